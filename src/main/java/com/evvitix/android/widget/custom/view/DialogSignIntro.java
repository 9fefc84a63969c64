/*
 * Fixed-width intro dialog whose text has one phrase colored pink. The constructor inflates the
 * layout into this view, loads the sign_intro string and colors the first match of
 * sign_intro_pink1 through highlightText. Companion.show puts the view in an AlertDialog and shows
 * it, then passes the dialog to setDialog. setDialog sets a 280 dp width, makes the dialog
 * cancelable and wires iconImage and subtitleText to two dismiss listeners.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.evvitix.android.R;
import com.evvitix.android.databinding.ItemSimpleBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DialogSignIntro extends RelativeLayout {
  public static final Companion Companion = new Companion(null);
  private Context context;
  private ItemSimpleBinding binding;
  private final String logTag;

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final void show(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      DialogSignIntro cv = new DialogSignIntro(context, null, 0, 6, null);
      AlertDialog.Builder dlg = new AlertDialog.Builder(context);
      dlg.setView(cv);
      dlg.setCancelable(false);
      AlertDialog c = dlg.show();
      Intrinsics.checkExpressionValueIsNotNull(c, "AlertDialog.Builder(cont\u2026tCancelable(false).show()");
      // setDialog needs the dialog returned by show(), since it sizes that dialog's window and
      // attaches listeners that close it.
      cv.setDialog(c);
    }
  }

  public DialogSignIntro(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public DialogSignIntro(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.logTag = "DialogSignIntro-->";
    initView(context);
  }

  private final void initView(Context context) {
    this.context = context;
    ItemSimpleBinding inflate = ItemSimpleBinding.inflate(LayoutInflater.from(context), this, true);
    Intrinsics.checkExpressionValueIsNotNull(inflate, "DialogSignIntroBinding.i\u2026rom(context), this, true)");
    this.binding = inflate;
    // Each nested branch throws UninitializedPropertyAccessException when its field is null; the
    // normal path ends at the return after highlighting.
    Context context2 = this.context;
    if (context2 != null) {
      String totalString = context2.getString(R.string.sign_intro);
      ItemSimpleBinding binding = this.binding;
      if (binding != null) {
        TextView textView = binding.titleText;
        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.contentTv");
        Intrinsics.checkExpressionValueIsNotNull(totalString, "totalString");
        // Exactly one phrase is highlighted; highlightText takes a varargs array, so more sections
        // would mean a longer array here.
        String[] sections = new String[1];
        Context context3 = this.context;
        if (context3 != null) {
          String pinkText = context3.getString(R.string.sign_intro_pink1);
          Intrinsics.checkExpressionValueIsNotNull(pinkText, "mContext.getString(R.string.sign_intro_pink1)");
          sections[0] = pinkText;
          highlightText(textView, totalString, R.color.pink, sections);
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
      }
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    Intrinsics.throwUninitializedPropertyAccessException("mContext");
    throw null;
  }

  /**
   * Wraps the text in a SpannableString and adds one foreground color span per section, resolving
   * the color resource each time.
   */
  private final void highlightText(TextView textView, String totalString, int color, String... sections) {
    SpannableString ss = new SpannableString(totalString);
    for (String section : sections) {
      // A case-sensitive search from index 0 finds only the first occurrence: in "earn pink
      // points", "pink" starts at 5 and gets span 5 to 9. A section not in the text returns -1,
      // which setSpan rejects with an exception.
      int startIndex = StringsKt.indexOf(totalString, section, 0, false);
      // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored.
      ss.setSpan(new ForegroundColorSpan(getResources().getColor(color)), startIndex, startIndex + section.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    textView.setText(ss);
  }

  public final void setDialog(AlertDialog dialog) {
    Intrinsics.checkParameterIsNotNull(dialog, "dialog");
    Window window = dialog.getWindow();
    Context context = this.context;
    if (context != null) {
      // -2 is WRAP_CONTENT; dp2px turns 280 dp into pixels for the current display density.
      window.setLayout(QMUIDisplayHelper.dp2px(context, 280), -2);
      // Overrides the builder's non-cancelable setting now that the dialog is up.
      dialog.setCancelable(true);
      ItemSimpleBinding itemSimpleBinding = this.binding;
      if (itemSimpleBinding != null) {
        itemSimpleBinding.iconImage.setOnClickListener(new DismissAlertListener2(dialog));
        itemSimpleBinding.subtitleText.setOnClickListener(new DismissAlertCloseListener(dialog));
        return;
      }
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    Intrinsics.throwUninitializedPropertyAccessException("mContext");
    throw null;
  }
}
