/*
 * Bottom action sheet with take-photo, choose-photo, save, delete and cancel entries, whose
 * visible rows and labels depend on an integer mode. The constructor makes the dialog itself the
 * click handler for the five entries, then applies the starting mode. setMode applies a mode again
 * and shows the dialog. Mode 4 is the only mode that rewrites the title and save labels. It keeps
 * their previous text in two fields so that a later mode other than 4 can put that text back.
 */
package com.evvitix.android.utils.quote.photoalbum;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;

public class ActionSheetDialog extends BaseDialog {

    /** Title and save texts from before mode 4 replaced them; null while mode 4 is not applied. */
    private CharSequence titleBeforeMode4;
    private CharSequence saveBeforeMode4;

    public ActionSheetDialog(Context context, int mode) {
        super(context, true, true);

        findViewById2(R.id.choose_take_photo).setOnClickListener(this);
        findViewById2(R.id.choose_photo).setOnClickListener(this);
        findViewById2(R.id.choose_cancel).setOnClickListener(this);
        findViewById2(R.id.choose_delete).setOnClickListener(this);
        findViewById2(R.id.choose_save_photo).setOnClickListener(this);

        applyMode(mode);
    }

    /**
     * Sets the visibility and text of every row from mode. The title, its divider and the save row
     * show in modes 2, 4 and 5. Delete and its divider show only in mode 3. The divider under the
     * photo row shows only in modes 2 and 4.
     */
    private void applyMode(int mode) {

        this.findViewById2(R.id.choose_photo_title).setVisibility(
                (mode == 5 || mode == 2 || mode == 4) ? View.VISIBLE : View.GONE);
        this.findViewById2(R.id.choose_photo_title_split_line).setVisibility(
                (mode == 5 || mode == 2 || mode == 4) ? View.VISIBLE : View.GONE);

        if (mode == 4) {
            // Only the first of several mode-4 calls in a row captures the text, so applying 4
            // twice never stores the replaced label as the original. For example, modes 4, 4, then
            // 2 restore the text from before the first 4.
            if (titleBeforeMode4 == null) {
                titleBeforeMode4 = ((TextView) findViewById2(R.id.choose_photo_title)).getText();
            }
            ((TextView) findViewById2(R.id.choose_photo_title)).setText(R
                    .string.str_moment_choose_editormoment);
        } else if (titleBeforeMode4 != null) {
            ((TextView) findViewById2(R.id.choose_photo_title)).setText(titleBeforeMode4);
            titleBeforeMode4 = null;
        }

        this.findViewById2(R.id.choose_delete).setVisibility(
                (mode == 3) ? View.VISIBLE :
                        View.GONE);
        this.findViewById2(R.id.choose_delete_split_line).setVisibility(
                (mode == 3) ? View.VISIBLE :
                        View.GONE);

        this.findViewById2(R.id.choose_save_photo).setVisibility(
                (mode == 5 || mode == 2 || mode == 4) ? View.VISIBLE :
                        View.GONE);
        this.findViewById2(R.id.choose_photo_split_line).setVisibility(
                (mode == 2 || mode == 4) ? View.VISIBLE :
                        View.GONE);

        // Same capture-and-restore as for the title, applied to the save row's label.
        if (mode == 4) {
            if (saveBeforeMode4 == null) {
                saveBeforeMode4 = ((TextView) findViewById2(R.id.choose_save_photo)).getText();
            }
            ((TextView) findViewById2(R.id.choose_save_photo)).setText(R.string
                    .str_moment_choose_save_img);
        } else if (saveBeforeMode4 != null) {
            ((TextView) findViewById2(R.id.choose_save_photo)).setText(saveBeforeMode4);
            saveBeforeMode4 = null;
        }


        ((TextView) findViewById2(R.id.choose_take_photo)).setText((mode == 6
                || mode == 5
                || mode == 2
                || mode == 1
                || mode == 4) ? R.string
                .str_moment_choose_takephoto : R.string
                .str_common_take_photo);

        ((TextView) findViewById2(R.id.choose_photo)).setText((mode == 6
                || mode == 2
                || mode == 1
                || mode == 4) ? R.string
                .str_common_photo_album : R.string.str_common_choose_photo);

        ((TextView) findViewById2(R.id.choose_photo)).setText((mode == 1) ? R.string
                .str_common_photo_album : (mode == 5 || mode == 2 || mode == 4) ? R.string
                .str_moment_choose_album : R.string.str_common_choose_photo);
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.view_bottom_popupwindow_dynamic,
                null);
    }

    /**
     * Applies the layout for mode before showing, so one dialog instance can serve several modes.
     */
    public void setMode(int mode) {
        applyMode(mode);
        show2();
    }
}
