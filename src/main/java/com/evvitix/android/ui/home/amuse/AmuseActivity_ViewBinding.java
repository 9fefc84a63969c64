/*
 * Wires an AmuseActivity to its inflated layout. The constructor looks up 25 views in source by id
 * and stores each one in a field of the target. It gives 12 of them (six ImageViews and six
 * QMUIRelativeLayouts) a debounced click listener that forwards to target.onViewClicked. Those
 * twelve views are also kept in this object's own fields so unbind can detach their listeners
 * later. unbind may run once, and it leaves both the target's view fields and those references
 * null.
 */
package com.evvitix.android.ui.home.amuse;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.evvitix.android.R;

public class AmuseActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private AmuseActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the other eleven
   * View fields below.
   */
  private View viewPhotographImg;

  private View viewColorImg;

  private View viewKissImg;

  private View viewPwdImg;

  private View viewClubImg;

  private View viewPrayImg;

  private View viewPhotographLy;

  private View viewColorLy;

  private View viewKissLy;

  private View viewPwdLy;

  private View viewClubLy;

  private View viewPrayLy;

  /**
   * Every lookup is required: a missing id, or a view of another type than asked for, makes the
   * ButterKnife helper throw with the quoted field description in its message, so a layout
   * mismatch fails at bind time instead of leaving a null field.
   */
  public AmuseActivity_ViewBinding(final AmuseActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same looked-up object is cast into the target field,
    // saved for unbind and given its listener.
    View view;
    target.amuseListview = Utils.findRequiredViewAsType(source, R.id.amuse_listview, "field 'amuseListview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.photograph_img, "field 'photographImg' and method 'onViewClicked'");
    target.photographImg = Utils.castView(view, R.id.photograph_img, "field 'photographImg'", ImageView.class);
    viewPhotographImg = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // re-enabled it, so quick repeated taps reach onViewClicked once; all twelve listeners call
    // the same method, which tells the views apart by the v passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_img, "field 'colorImg' and method 'onViewClicked'");
    target.colorImg = Utils.castView(view, R.id.color_img, "field 'colorImg'", ImageView.class);
    viewColorImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kiss_img, "field 'kissImg' and method 'onViewClicked'");
    target.kissImg = Utils.castView(view, R.id.kiss_img, "field 'kissImg'", ImageView.class);
    viewKissImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_img, "field 'pwdImg' and method 'onViewClicked'");
    target.pwdImg = Utils.castView(view, R.id.pwd_img, "field 'pwdImg'", ImageView.class);
    viewPwdImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.club_img, "field 'clubImg' and method 'onViewClicked'");
    target.clubImg = Utils.castView(view, R.id.club_img, "field 'clubImg'", ImageView.class);
    viewClubImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pray_img, "field 'prayImg' and method 'onViewClicked'");
    target.prayImg = Utils.castView(view, R.id.pray_img, "field 'prayImg'", ImageView.class);
    viewPrayImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The six layouts get the same handler as the six images, so tapping either kind of view ends
    // in the same onViewClicked call with the tapped view as argument.
    view = Utils.findRequiredView(source, R.id.photograph_ly, "field 'photographLy' and method 'onViewClicked'");
    target.photographLy = Utils.castView(view, R.id.photograph_ly, "field 'photographLy'", QMUIRelativeLayout.class);
    viewPhotographLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_ly, "field 'colorLy' and method 'onViewClicked'");
    target.colorLy = Utils.castView(view, R.id.color_ly, "field 'colorLy'", QMUIRelativeLayout.class);
    viewColorLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kiss_ly, "field 'kissLy' and method 'onViewClicked'");
    target.kissLy = Utils.castView(view, R.id.kiss_ly, "field 'kissLy'", QMUIRelativeLayout.class);
    viewKissLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_ly, "field 'pwdLy' and method 'onViewClicked'");
    target.pwdLy = Utils.castView(view, R.id.pwd_ly, "field 'pwdLy'", QMUIRelativeLayout.class);
    viewPwdLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.club_ly, "field 'clubLy' and method 'onViewClicked'");
    target.clubLy = Utils.castView(view, R.id.club_ly, "field 'clubLy'", QMUIRelativeLayout.class);
    viewClubLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pray_ly, "field 'prayLy' and method 'onViewClicked'");
    target.prayLy = Utils.castView(view, R.id.pray_ly, "field 'prayLy'", QMUIRelativeLayout.class);
    viewPrayLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Background and mask images are bound as fields only and get no listener, so unbind has
    // nothing to detach for them.
    target.photoBg = Utils.findRequiredViewAsType(source, R.id.photograph_bg, "field 'photoBg'", ImageView.class);
    target.colorBg = Utils.findRequiredViewAsType(source, R.id.color_bg, "field 'colorBg'", ImageView.class);
    target.kissBg = Utils.findRequiredViewAsType(source, R.id.kiss_bg, "field 'kissBg'", ImageView.class);
    target.pwdBg = Utils.findRequiredViewAsType(source, R.id.pwd_bg, "field 'pwdBg'", ImageView.class);
    target.clubBg = Utils.findRequiredViewAsType(source, R.id.club_bg, "field 'clubBg'", ImageView.class);
    target.prayBg = Utils.findRequiredViewAsType(source, R.id.pray_bg, "field 'prayBg'", ImageView.class);
    target.photoMask = Utils.findRequiredViewAsType(source, R.id.photograph_mask, "field 'photoMask'", ImageView.class);
    target.colorMask = Utils.findRequiredViewAsType(source, R.id.color_mask, "field 'colorMask'", ImageView.class);
    target.kissMask = Utils.findRequiredViewAsType(source, R.id.kiss_mask, "field 'kissMask'", ImageView.class);
    target.pwdMask = Utils.findRequiredViewAsType(source, R.id.pwd_mask, "field 'pwdMask'", ImageView.class);
    target.clubMask = Utils.findRequiredViewAsType(source, R.id.club_mask, "field 'clubMask'", ImageView.class);
    target.prayMask = Utils.findRequiredViewAsType(source, R.id.pray_mask, "field 'prayMask'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the target can still be reached to null
    // its view references.
    AmuseActivity target = this.target;
    // A second call throws instead of passing quietly, because the first call already nulled the
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amuseListview = null;
    target.photographImg = null;
    target.colorImg = null;
    target.kissImg = null;
    target.pwdImg = null;
    target.clubImg = null;
    target.prayImg = null;
    target.photographLy = null;
    target.colorLy = null;
    target.kissLy = null;
    target.pwdLy = null;
    target.clubLy = null;
    target.prayLy = null;
    target.photoBg = null;
    target.colorBg = null;
    target.kissBg = null;
    target.pwdBg = null;
    target.clubBg = null;
    target.prayBg = null;
    target.photoMask = null;
    target.colorMask = null;
    target.kissMask = null;
    target.pwdMask = null;
    target.clubMask = null;
    target.prayMask = null;

    // The anonymous listeners capture the target, so removing them stops these views from keeping
    // the activity reachable; each View field is then nulled as well.
    viewPhotographImg.setOnClickListener(null);
    viewPhotographImg = null;
    viewColorImg.setOnClickListener(null);
    viewColorImg = null;
    viewKissImg.setOnClickListener(null);
    viewKissImg = null;
    viewPwdImg.setOnClickListener(null);
    viewPwdImg = null;
    viewClubImg.setOnClickListener(null);
    viewClubImg = null;
    viewPrayImg.setOnClickListener(null);
    viewPrayImg = null;
    viewPhotographLy.setOnClickListener(null);
    viewPhotographLy = null;
    viewColorLy.setOnClickListener(null);
    viewColorLy = null;
    viewKissLy.setOnClickListener(null);
    viewKissLy = null;
    viewPwdLy.setOnClickListener(null);
    viewPwdLy = null;
    viewClubLy.setOnClickListener(null);
    viewClubLy = null;
    viewPrayLy.setOnClickListener(null);
    viewPrayLy = null;
  }
}
