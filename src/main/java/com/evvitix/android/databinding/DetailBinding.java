/*
 * Abstract holder for twenty views of a detail screen, among them a view pager, a page indicator
 * and many text and layout views. It also has static factories that inflate R.layout.fragment_ai
 * and cast the result to this type. The constructor fills the fields once and nothing reassigns
 * them.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.evvitix.android.R;

public abstract class DetailBinding extends ViewDataBinding {
  public final TextView titleText;

  public final RelativeLayout headerLayout;

  public final RelativeLayout bodyLayout;

  public final TextView subtitleText;

  public final RelativeLayout footerLayout;

  /**
   * Kept only as a reference; this class does not link it to viewPager.
   */
  public final ViewPagerIndicator pageIndicator;

  public final TextView priceText;

  public final TextView originText;

  public final TextView discountText;

  public final TextView ratingText;

  public final TextView reviewText;

  public final TextView addressText;

  public final TextView phoneText;

  public final RelativeLayout mapLayout;

  public final TextView descriptionText;

  public final ImageView photoOne;

  public final ImageView photoTwo;

  public final TextView tagText;

  public final RelativeLayout actionLayout;

  public final ViewPager viewPager;

  /**
   * Arguments match the fields one to one and in order. A subclass that swaps two arguments of the
   * same type, such as two TextViews, still compiles but wires the wrong views.
   */
  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RelativeLayout headerLayout, RelativeLayout bodyLayout,
      TextView subtitleText, RelativeLayout footerLayout, ViewPagerIndicator pageIndicator,
      TextView priceText, TextView originText, TextView discountText, TextView ratingText,
      TextView reviewText, TextView addressText, TextView phoneText, RelativeLayout mapLayout,
      TextView descriptionText, ImageView photoOne, ImageView photoTwo, TextView tagText,
      RelativeLayout actionLayout, ViewPager viewPager) {
    // The third argument is the count of observed fields; DetailPageBinding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.pageIndicator = pageIndicator;
    this.priceText = priceText;
    this.originText = originText;
    this.discountText = discountText;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.mapLayout = mapLayout;
    this.descriptionText = descriptionText;
    this.photoOne = photoOne;
    this.photoTwo = photoTwo;
    this.tagText = tagText;
    this.actionLayout = actionLayout;
    this.viewPager = viewPager;
  }

  /**
   * Passes DataBindingUtil's default component to the overload below, which does the inflation.
   */
  public static DetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_ai with no parent and attachToRoot false, so the caller must
   * add the root view itself; the result is cast to this type and fails if the layout maps to
   * another binding.
   */
  @Deprecated
  public static DetailBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (DetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ai, null, false, bindingComponent);
  }
}
