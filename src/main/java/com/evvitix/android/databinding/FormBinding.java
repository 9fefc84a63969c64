/*
 * Holds typed references to the views of a form layout. These include two EditTexts, text views
 * for the date, number, target and time number values, several icon and divider views, and the
 * containers around them. A subclass finds the views and passes all 22 to the protected
 * constructor, which stores each once. Nothing here reacts to input, so reading what the user
 * typed and setting displayed values happen in the calling screen through these fields.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

/**
 * Holds the create-game form: amount input, remark, player count, target and date rows.
 */
public abstract class FormBinding extends ViewDataBinding {
    public final QMUIRelativeLayout bottomLy;
    /**
     * line23 is an ImageView, unlike line1, line21, line22 and line3, which are plain Views.
     */
    public final ImageView line23;
    public final ImageView cbOnly2;
    public final ImageView item1B;
    public final QMUIRelativeLayout topLy;
    public final TextView dateTv;
    public final RelativeLayout bottomLayout;
    public final ImageView item1;
    /**
     * The binding keeps no copy of the typed text; read it from the EditText each time.
     */
    public final EditText inputEdit;
    public final View line1;
    /**
     * Typed only as View, so only View methods such as setVisibility are available on it without a
     * cast.
     */
    public final View line21;
    public final View line3;
    public final View line22;
    /**
     * Also a plain View, so any concrete widget type behind it is hidden from callers.
     */
    public final View items;
    public final EditText remarkEdit;
    public final TextView numberTv;
    /**
     * Kept as a field so screen code can scroll the form, for example to bring an input into view.
     */
    public final ScrollView scrollView;
    public final RelativeLayout cancelLayout;
    public final TextView targetTv;
    public final RelativeLayout dateLayout;
    public final TextView timeNumberTv;
    public final QMUILinearLayout inputContainer;

    /**
     * Twenty-two views in a fixed order that mixes types, so the subclass must pass them exactly
     * in this sequence. Several neighbouring parameters share a type and would still compile if
     * swapped.
     */
    protected FormBinding(Object bindingComponent, View root, int localFieldCount, QMUIRelativeLayout bottomLy, ImageView line23, ImageView cbOnly2, ImageView item1B, QMUIRelativeLayout topLy, TextView dateTv, RelativeLayout bottomLayout, ImageView item1, EditText inputEdit, View line1, View line21, View line3, View line22, View items, EditText remarkEdit, TextView numberTv, ScrollView scrollView, RelativeLayout cancelLayout, TextView targetTv, RelativeLayout dateLayout, TextView timeNumberTv, QMUILinearLayout inputContainer) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLy = bottomLy;
        this.line23 = line23;
        this.cbOnly2 = cbOnly2;
        this.item1B = item1B;
        this.topLy = topLy;
        this.dateTv = dateTv;
        this.bottomLayout = bottomLayout;
        this.item1 = item1;
        this.inputEdit = inputEdit;
        this.line1 = line1;
        this.line21 = line21;
        this.line3 = line3;
        this.line22 = line22;
        this.items = items;
        this.remarkEdit = remarkEdit;
        this.numberTv = numberTv;
        this.scrollView = scrollView;
        this.cancelLayout = cancelLayout;
        this.targetTv = targetTv;
        this.dateLayout = dateLayout;
        this.timeNumberTv = timeNumberTv;
        this.inputContainer = inputContainer;
    }

}
