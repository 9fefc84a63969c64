/*
 * Abstract binding for a screen that holds thirty-seven references. These include plain widgets,
 * three SleepDurationView charts, a WebView and three nested bindings for included layouts. A
 * subclass constructor supplies every reference from its mapped view array. The constructor links
 * each nested binding to this one through setContainedBinding, so the nested bindings' rebinds are
 * driven from the enclosing binding. The inflate helpers inflate fragment_sleep without a parent
 * and cast the result to this type.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.view.SleepDurationView;

public abstract class FragmentSleepBinding extends ViewDataBinding {

    @NonNull
    public final SleepDurationView sleepDurationChart;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final SleepDurationView sleepDurationBar;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView qualityText;

    @NonNull
    public final TextView stageText;

    @NonNull
    public final SleepDurationView sleepDurationSummary;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView remarkText;

    /**
     * This field and haveDataLayout and situationLayout are nested bindings rather than views.
     * Each one owns the widgets of its own included layout.
     */
    @NonNull
    public final StatsCardBinding emptyRecordLayout;

    @NonNull
    public final AbstractSleepStatusBinding haveDataLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final RelativeLayout firstItemLayout;

    @NonNull
    public final RelativeLayout secondItemLayout;

    @NonNull
    public final RelativeLayout thirdItemLayout;

    @NonNull
    public final RelativeLayout fourthItemLayout;

    @NonNull
    public final AbstractLinearBinding situationLayout;

    @NonNull
    public final RelativeLayout fifthItemLayout;

    @NonNull
    public final RelativeLayout sixthItemLayout;

    @NonNull
    public final RelativeLayout seventhItemLayout;

    @NonNull
    public final ImageView firstItemIcon;

    @NonNull
    public final ImageView secondItemIcon;

    @NonNull
    public final ImageView thirdItemIcon;

    @NonNull
    public final ImageView fourthItemIcon;

    @NonNull
    public final TextView firstValueText;

    @NonNull
    public final TextView secondValueText;

    @NonNull
    public final TextView thirdValueText;

    @NonNull
    public final WebView webView;

    /**
     * All thirty-seven parameters are matched by position. For example, FragmentSleepDetailBinding
     * passes its slot 17 first, which becomes sleepDurationChart, and slot 33 second, which
     * becomes titleText.
     */
    protected FragmentSleepBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SleepDurationView sleepDurationChart
        , TextView titleText
        , TextView subtitleText
        , TextView dateText
        , TextView timeText
        , SleepDurationView sleepDurationBar
        , LinearLayout contentLayout
        , TextView noteText
        , LinearLayout footerLayout
        , RelativeLayout headerLayout
        , TextView scoreText
        , TextView durationText
        , TextView qualityText
        , TextView stageText
        , SleepDurationView sleepDurationSummary
        , View dividerView
        , TextView remarkText
        , StatsCardBinding emptyRecordLayout
        , AbstractSleepStatusBinding haveDataLayout
        , ScrollView scrollView
        , TextView summaryText
        , RelativeLayout firstItemLayout
        , RelativeLayout secondItemLayout
        , RelativeLayout thirdItemLayout
        , RelativeLayout fourthItemLayout
        , AbstractLinearBinding situationLayout
        , RelativeLayout fifthItemLayout
        , RelativeLayout sixthItemLayout
        , RelativeLayout seventhItemLayout
        , ImageView firstItemIcon
        , ImageView secondItemIcon
        , ImageView thirdItemIcon
        , ImageView fourthItemIcon
        , TextView firstValueText
        , TextView secondValueText
        , TextView thirdValueText
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sleepDurationChart = sleepDurationChart;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.sleepDurationBar = sleepDurationBar;
        this.contentLayout = contentLayout;
        this.noteText = noteText;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.scoreText = scoreText;
        this.durationText = durationText;
        this.qualityText = qualityText;
        this.stageText = stageText;
        this.sleepDurationSummary = sleepDurationSummary;
        this.dividerView = dividerView;
        this.remarkText = remarkText;
        this.emptyRecordLayout = emptyRecordLayout;
        // setContainedBinding records this binding as the nested binding's container, so a rebind
        // request on the nested binding is routed up to this binding.
        setContainedBinding(this.emptyRecordLayout);
        this.haveDataLayout = haveDataLayout;
        // The same containment link is made for the second nested binding, which is assigned just
        // before this line.
        setContainedBinding(this.haveDataLayout);
        this.scrollView = scrollView;
        this.summaryText = summaryText;
        this.firstItemLayout = firstItemLayout;
        this.secondItemLayout = secondItemLayout;
        this.thirdItemLayout = thirdItemLayout;
        this.fourthItemLayout = fourthItemLayout;
        this.situationLayout = situationLayout;
        // The third nested binding is linked the same way. FragmentSleepDetailBinding relies on
        // these three fields being non-null when it calls invalidateAll and executeBindingsOn on
        // them.
        setContainedBinding(this.situationLayout);
        this.fifthItemLayout = fifthItemLayout;
        this.sixthItemLayout = sixthItemLayout;
        this.seventhItemLayout = seventhItemLayout;
        this.firstItemIcon = firstItemIcon;
        this.secondItemIcon = secondItemIcon;
        this.thirdItemIcon = thirdItemIcon;
        this.fourthItemIcon = fourthItemIcon;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.thirdValueText = thirdValueText;
        this.webView = webView;
    }

    @NonNull
    public static FragmentSleepBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent view, so the inflated root is neither attached nor given a parent's
        // layout parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSleepBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        // Passes a null parent and attachToRoot false. The cast holds only if the binding class
        // registered for fragment_sleep extends FragmentSleepBinding.
        return (FragmentSleepBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sleep, null, false, _bindingComponent);
    }
}
