/*
 * Holds typed references to the views of one screen, so callers reach each as a final field. The
 * views include progress rings, text views, section and panel layouts, a scroll view, a web view
 * and custom widgets. A subclass maps the inflated tree and passes every view to the protected
 * constructor, which stores them after handing the binding component, root and field count to
 * ViewDataBinding. The static inflate methods build the binding from the fragment_sport layout
 * resource with no parent.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.evvitix.android.ui.health.sport.motionstep.RaiseNumberAnimTextView;
import com.evvitix.android.widget.CircleProgressView;
import com.evvitix.android.widget.custom.view.ItemMainBountyGame;

public abstract class HomePageBinding extends ViewDataBinding {
  /**
   * progressRing, secondaryProgress and goalProgress share a type, so only their position in the
   * constructor call tells them apart.
   */
  public final CircleProgressView progressRing;

  public final TextView titleText;

  /**
   * The four section layouts share a type as well; swapping two in a subclass would still compile
   * and bind the wrong view.
   */
  public final RelativeLayout sectionOne;

  public final RelativeLayout sectionTwo;

  public final RelativeLayout sectionThree;

  public final RelativeLayout sectionFour;

  public final ImageView iconImage;

  public final TextView valueText;

  public final TextView captionText;

  public final CircleProgressView secondaryProgress;

  public final RelativeLayout panelOne;

  public final TextView panelTitle;

  public final RelativeLayout panelTwo;

  /**
   * The binding only holds these custom widgets; any data they show is set by code that reads the
   * fields.
   */
  public final ItemMainBountyGame bountyGame;

  public final TextView rewardText;

  public final TextView rewardCountText;

  public final TextView rewardLabelText;

  public final RelativeLayout stripOne;

  public final RelativeLayout stripTwo;

  public final TextView footerText;

  public final ScrollView scrollContent;

  public final TextView detailText;

  public final TextView summaryText;

  public final RaiseNumberAnimTextView animatedNumber;

  public final CircleProgressView goalProgress;

  public final TextView goalText;

  /**
   * Stored like the other views; nothing here loads content into it.
   */
  public final WebView webView;

  /**
   * Arguments are assigned by position only, so the parameter order is the contract subclasses
   * must follow.
   */
  protected HomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView progressRing, TextView titleText, RelativeLayout sectionOne,
      RelativeLayout sectionTwo, RelativeLayout sectionThree, RelativeLayout sectionFour,
      ImageView iconImage, TextView valueText, TextView captionText,
      CircleProgressView secondaryProgress, RelativeLayout panelOne, TextView panelTitle,
      RelativeLayout panelTwo, ItemMainBountyGame bountyGame, TextView rewardText,
      TextView rewardCountText, TextView rewardLabelText, RelativeLayout stripOne,
      RelativeLayout stripTwo, TextView footerText, ScrollView scrollContent, TextView detailText,
      TextView summaryText, RaiseNumberAnimTextView animatedNumber, CircleProgressView goalProgress,
      TextView goalText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressRing = progressRing;
    this.titleText = titleText;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.captionText = captionText;
    this.secondaryProgress = secondaryProgress;
    this.panelOne = panelOne;
    this.panelTitle = panelTitle;
    this.panelTwo = panelTwo;
    this.bountyGame = bountyGame;
    this.rewardText = rewardText;
    this.rewardCountText = rewardCountText;
    this.rewardLabelText = rewardLabelText;
    this.stripOne = stripOne;
    this.stripTwo = stripTwo;
    this.footerText = footerText;
    this.scrollContent = scrollContent;
    this.detailText = detailText;
    this.summaryText = summaryText;
    this.animatedNumber = animatedNumber;
    this.goalProgress = goalProgress;
    this.goalText = goalText;
    this.webView = webView;
  }

  /**
   * Delegates with the default component held by DataBindingUtil.
   */
  public static HomePageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToRoot false mean the root comes back detached, for the caller to
   * attach.
   */
  @Deprecated
  public static HomePageBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<HomePageBinding>inflateInternal(inflater, R.layout.fragment_sport, null, false, component);
  }
}
