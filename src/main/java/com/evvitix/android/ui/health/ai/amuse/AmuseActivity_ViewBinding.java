/*
 * Connects AmuseActivity's fields to the views of its layout and routes clicks on the five option
 * images and five cards to onViewClicked. The constructor looks up every view by id and casts it
 * to the field's type. For each clickable view it installs a listener and keeps the view so that
 * unbind can detach it. unbind clears every field on the activity and every listener, and it may
 * run only once.
 */
package com.evvitix.android.ui.health.ai.amuse;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.evvitix.android.R;

public class AmuseActivity_ViewBinding implements Unbinder
{
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private AmuseActivity target;

    /**
     * Each of the ten kept views is clickable and is held so unbind can remove its listener after
     * the activity fields are already null.
     */
    private View photographImgView;

    private View colorImgView;

    private View kissImgView;

    private View pwdImgView;

    private View clubImgView;

    private View photographLyView;

    private View colorLyView;

    private View kissLyView;

    private View pwdLyView;

    private View clubLyView;

    @UiThread
    public AmuseActivity_ViewBinding(final AmuseActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field when the id is missing from the
        // layout, so a renamed id fails at bind time and never turns into a later null.
        target.amuseListview = Utils.findRequiredViewAsType(source, R.id.amuse_listview, "field 'amuseListview'", ListView.class);
        // The same pattern repeats for each clickable view: find it, cast it into the activity
        // field, keep the view, then attach a listener that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.photograph_img, "field 'photographImg' and method 'onViewClicked'");
        target.photographImg = Utils.castView(view, R.id.photograph_img, "field 'photographImg'", ImageView.class);
        photographImgView = view;
        view.setOnClickListener(new PhotographImgClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.color_img, "field 'colorImg' and method 'onViewClicked'");
        target.colorImg = Utils.castView(view, R.id.color_img, "field 'colorImg'", ImageView.class);
        colorImgView = view;
        view.setOnClickListener(new ColorImgClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.kiss_img, "field 'kissImg' and method 'onViewClicked'");
        target.kissImg = Utils.castView(view, R.id.kiss_img, "field 'kissImg'", ImageView.class);
        kissImgView = view;
        view.setOnClickListener(new KissImgClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.pwd_img, "field 'pwdImg' and method 'onViewClicked'");
        target.pwdImg = Utils.castView(view, R.id.pwd_img, "field 'pwdImg'", ImageView.class);
        pwdImgView = view;
        view.setOnClickListener(new PwdImgClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.club_img, "field 'clubImg' and method 'onViewClicked'");
        target.clubImg = Utils.castView(view, R.id.club_img, "field 'clubImg'", ImageView.class);
        clubImgView = view;
        // Every listener receives this binding and the target; onViewClicked tells the views apart
        // by id, so one method serves all ten.
        view.setOnClickListener(new AmuseViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.photograph_ly, "field 'photographLy' and method 'onViewClicked'");
        target.photographLy = Utils.castView(view, R.id.photograph_ly, "field 'photographLy'", QMUIRelativeLayout.class);
        photographLyView = view;
        view.setOnClickListener(new AmuseViewClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.color_ly, "field 'colorLy' and method 'onViewClicked'");
        target.colorLy = Utils.castView(view, R.id.color_ly, "field 'colorLy'", QMUIRelativeLayout.class);
        colorLyView = view;
        view.setOnClickListener(new AmuseViewClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.kiss_ly, "field 'kissLy' and method 'onViewClicked'");
        target.kissLy = Utils.castView(view, R.id.kiss_ly, "field 'kissLy'", QMUIRelativeLayout.class);
        kissLyView = view;
        view.setOnClickListener(new AmuseViewClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.pwd_ly, "field 'pwdLy' and method 'onViewClicked'");
        target.pwdLy = Utils.castView(view, R.id.pwd_ly, "field 'pwdLy'", QMUIRelativeLayout.class);
        pwdLyView = view;
        view.setOnClickListener(new AmuseViewClickListener5(this, target));
        view = Utils.findRequiredView(source, R.id.club_ly, "field 'clubLy' and method 'onViewClicked'");
        target.clubLy = Utils.castView(view, R.id.club_ly, "field 'clubLy'", QMUIRelativeLayout.class);
        clubLyView = view;
        view.setOnClickListener(new ClubLyClickListener(this, target));
        // Backgrounds and masks take no clicks, so they are bound with the combined find-and-cast
        // helper and no view is kept for them.
        target.photoBg = Utils.findRequiredViewAsType(source, R.id.photo_bg, "field 'photoBg'", ImageView.class);
        target.colorBg = Utils.findRequiredViewAsType(source, R.id.color_bg, "field 'colorBg'", ImageView.class);
        target.kissBg = Utils.findRequiredViewAsType(source, R.id.kiss_bg, "field 'kissBg'", ImageView.class);
        target.pwdBg = Utils.findRequiredViewAsType(source, R.id.pwd_bg, "field 'pwdBg'", ImageView.class);
        target.clubBg = Utils.findRequiredViewAsType(source, R.id.club_bg, "field 'clubBg'", ImageView.class);
        // The masks are switched on by ImageMaskRunnable and off by hideOptionMask, marking
        // whether a card shows a custom background.
        target.photoMask = Utils.findRequiredViewAsType(source, R.id.photo_mask, "field 'photoMask'", ImageView.class);
        target.colorMask = Utils.findRequiredViewAsType(source, R.id.color_mask, "field 'colorMask'", ImageView.class);
        target.kissMask = Utils.findRequiredViewAsType(source, R.id.kiss_mask, "field 'kissMask'", ImageView.class);
        target.pwdMask = Utils.findRequiredViewAsType(source, R.id.pwd_mask, "field 'pwdMask'", ImageView.class);
        target.clubMask = Utils.findRequiredViewAsType(source, R.id.club_mask, "field 'clubMask'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        // Copied into a local so the field can be cleared first; a second call finds null and
        // throws.
        AmuseActivity target = this.target;
        if( target == null )
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity keeps no view references after unbinding.
        target.amuseListview = null;
        target.photographImg = null;
        target.colorImg = null;
        target.kissImg = null;
        target.pwdImg = null;
        target.clubImg = null;
        target.photographLy = null;
        target.colorLy = null;
        target.kissLy = null;
        target.pwdLy = null;
        target.clubLy = null;
        target.photoBg = null;
        target.colorBg = null;
        target.kissBg = null;
        target.pwdBg = null;
        target.clubBg = null;
        target.photoMask = null;
        target.colorMask = null;
        target.kissMask = null;
        target.pwdMask = null;
        target.clubMask = null;

        // Listeners are removed through the kept views, since the activity fields were just
        // cleared.
        photographImgView.setOnClickListener(null);
        photographImgView = null;
        colorImgView.setOnClickListener(null);
        colorImgView = null;
        kissImgView.setOnClickListener(null);
        kissImgView = null;
        pwdImgView.setOnClickListener(null);
        pwdImgView = null;
        clubImgView.setOnClickListener(null);
        clubImgView = null;
        photographLyView.setOnClickListener(null);
        photographLyView = null;
        colorLyView.setOnClickListener(null);
        colorLyView = null;
        kissLyView.setOnClickListener(null);
        kissLyView = null;
        pwdLyView.setOnClickListener(null);
        pwdLyView = null;
        clubLyView.setOnClickListener(null);
        clubLyView = null;
    }
}
