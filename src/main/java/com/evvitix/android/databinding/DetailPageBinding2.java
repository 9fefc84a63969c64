/*
 * Declares fifty final view references for the R.layout.activity_planet screen, plus static
 * inflate entry points that build that layout through the data binding library. The protected
 * constructor copies each view parameter into the field of the same name and passes the component,
 * root and observed-field count to ViewDataBinding. The inflate methods return whatever binding
 * inflateInternal creates for the layout, cast to this type, so that binding must extend this
 * class.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public abstract class DetailPageBinding2 extends ViewDataBinding {
    // views
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.ImageView backImage;
    public final android.widget.ImageView shareImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView nameText;
    public final android.widget.RelativeLayout priceLayout;
    public final android.widget.TextView priceText;
    public final android.widget.TextView priceUnitText;
    public final com.qmuiteam.qmui.layout.QMUIRelativeLayout tagLayout;
    public final android.widget.RelativeLayout statusLayout;

    public final android.widget.RelativeLayout actionLayout;
    public final android.widget.TextView actionText;
    public final android.widget.TextView countText;
    public final android.widget.ImageView countIcon;
    public final android.widget.RelativeLayout footerLayout;
    /**
     * One of four fields typed as QMUIRelativeLayout rather than RelativeLayout. A subclass must
     * pass a view of that class or the cast in its constructor fails.
     */
    public final com.qmuiteam.qmui.layout.QMUIRelativeLayout cardLayout;
    public final android.widget.TextView cardText;
    public final android.widget.RelativeLayout bannerLayout;
    public final android.widget.TextView bannerText;
    public final android.widget.ImageView bannerImage;
    public final com.qmuiteam.qmui.layout.QMUIRelativeLayout bannerCardLayout;
    public final android.widget.TextView detailText;
    public final android.widget.TextView descText;
    public final android.widget.TextView dateText;
    public final android.widget.ImageView avatarImage;
    public final android.widget.ImageView badgeImage;
    public final android.widget.RelativeLayout listItemLayout;
    public final android.widget.RelativeLayout listFooterLayout;
    public final android.widget.TextView tipText;
    public final android.widget.TextView tipSubText;
    /**
     * In DetailPageContentBinding this field receives bindings[0], the root of the inflated
     * layout.
     */
    public final android.widget.RelativeLayout emptyLayout;
    public final android.widget.ImageView emptyImage;

    /**
     * The only RecyclerView field. Nothing in this class sets its adapter or layout manager, so
     * the caller must supply them.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ImageView arrowImage;
    public final android.widget.ImageView closeImage;

    /**
     * MyScrollView is a widget of this app in com.evvitix.android.widget.
     */
    public final com.evvitix.android.widget.MyScrollView scrollView;


    public final android.widget.LinearLayout bottomLayout;

    public final android.widget.TextView bottomText;
    public final android.widget.ImageView bottomIcon;

    public final android.widget.LinearLayout middleLayout;
    public final android.widget.TextView middleText;


    public final android.widget.ImageView middleIcon;


    public final android.widget.ImageView middleArrow;
    public final android.widget.RelativeLayout contentLayout;
    public final com.qmuiteam.qmui.layout.QMUIRelativeLayout contentCardLayout;
    public final android.widget.TextView contentText;
    public final android.widget.ImageView contentImage;
    public final android.widget.LinearLayout extraLayout;
    public final android.widget.TextView extraText;
    public final android.widget.RelativeLayout overlayLayout;

    /**
     * Fifty view parameters follow localFieldCount, and many neighbours share a type (runs of
     * TextView or ImageView). A swapped argument still compiles and only shows as the wrong view
     * on screen, so subclasses must pass them in exactly this order.
     */
    protected DetailPageBinding2(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout headerLayout
        , android.widget.ImageView backImage
        , android.widget.ImageView shareImage
        , android.widget.TextView titleText
        , android.widget.TextView nameText
        , android.widget.RelativeLayout priceLayout
        , android.widget.TextView priceText
        , android.widget.TextView priceUnitText
        , com.qmuiteam.qmui.layout.QMUIRelativeLayout tagLayout
        , android.widget.RelativeLayout statusLayout
        , android.widget.RelativeLayout actionLayout
        , android.widget.TextView actionText
        , android.widget.TextView countText
        , android.widget.ImageView countIcon
        , android.widget.RelativeLayout footerLayout
        , com.qmuiteam.qmui.layout.QMUIRelativeLayout cardLayout
        , android.widget.TextView cardText
        , android.widget.RelativeLayout bannerLayout
        , android.widget.TextView bannerText
        , android.widget.ImageView bannerImage
        , com.qmuiteam.qmui.layout.QMUIRelativeLayout bannerCardLayout
        , android.widget.TextView detailText
        , android.widget.TextView descText
        , android.widget.TextView dateText
        , android.widget.ImageView avatarImage
        , android.widget.ImageView badgeImage
        , android.widget.RelativeLayout listItemLayout
        , android.widget.RelativeLayout listFooterLayout
        , android.widget.TextView tipText
        , android.widget.TextView tipSubText
        , android.widget.RelativeLayout emptyLayout
        , android.widget.ImageView emptyImage
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ImageView arrowImage
        , android.widget.ImageView closeImage
        , com.evvitix.android.widget.MyScrollView scrollView
        , android.widget.LinearLayout bottomLayout
        , android.widget.TextView bottomText
        , android.widget.ImageView bottomIcon
        , android.widget.LinearLayout middleLayout
        , android.widget.TextView middleText
        , android.widget.ImageView middleIcon
        , android.widget.ImageView middleArrow
        , android.widget.RelativeLayout contentLayout
        , com.qmuiteam.qmui.layout.QMUIRelativeLayout contentCardLayout
        , android.widget.TextView contentText
        , android.widget.ImageView contentImage
        , android.widget.LinearLayout extraLayout
        , android.widget.TextView extraText
        , android.widget.RelativeLayout overlayLayout

        ) {
        // Runs first, as Java requires. ViewDataBinding records the root and sizes its observer
        // table from localFieldCount before any field here is assigned.
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.titleText = titleText;
        this.nameText = nameText;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.priceUnitText = priceUnitText;
        this.tagLayout = tagLayout;
        this.statusLayout = statusLayout;

        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.countText = countText;
        this.countIcon = countIcon;
        this.footerLayout = footerLayout;
        this.cardLayout = cardLayout;
        this.cardText = cardText;
        this.bannerLayout = bannerLayout;
        this.bannerText = bannerText;
        this.bannerImage = bannerImage;
        this.bannerCardLayout = bannerCardLayout;
        this.detailText = detailText;
        this.descText = descText;
        this.dateText = dateText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.listItemLayout = listItemLayout;
        this.listFooterLayout = listFooterLayout;
        this.tipText = tipText;
        this.tipSubText = tipSubText;
        this.emptyLayout = emptyLayout;
        this.emptyImage = emptyImage;

        this.recyclerView = recyclerView;
        this.arrowImage = arrowImage;
        this.closeImage = closeImage;


        this.scrollView = scrollView;

        this.bottomLayout = bottomLayout;
        this.bottomText = bottomText;
        this.bottomIcon = bottomIcon;

        this.middleLayout = middleLayout;
        this.middleText = middleText;
        this.middleIcon = middleIcon;
        this.middleArrow = middleArrow;
        this.contentLayout = contentLayout;
        this.contentCardLayout = contentCardLayout;
        this.contentText = contentText;
        this.contentImage = contentImage;
        this.extraLayout = extraLayout;
        this.extraText = extraText;
        this.overlayLayout = overlayLayout;
    }
    /**
     * Uses DataBindingUtil's application-wide default component, which is null unless one was set
     * with setDefaultComponent.
     */
    public static DetailPageBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DetailPageBinding2 inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast throws ClassCastException if the binding the library creates for
        // activity_planet is not a DetailPageBinding2.
        return (DetailPageBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.activity_planet, null, false, bindingComponent);
    }

}
