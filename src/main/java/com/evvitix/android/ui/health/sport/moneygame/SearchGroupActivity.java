/*
 * Search screen that looks up bounty groups by code. initViews wires the title bar's right text to
 * the application record list, labelText to the search and sectionLayout to game creation. The
 * search reads the code field and sends a searchBounty request, and SearchResultCallback handles
 * the reply.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import com.evvitix.android.R;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.SearchBarBinding2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.widget.titlebar.TitleBarHelper;

public final class SearchGroupActivity extends AndiosBaseActivity<SearchBarBinding2> {
  public static final SearchGroupActivity.Launcher launcher = new SearchGroupActivity.Launcher(null);

  @Override
  protected int getLayoutId() {
    return R.layout.activity_search_group;
  }

  @Override
  protected void initViews() {
    TitleBarHelper titleBar = new TitleBarHelper(this);
    titleBar.setTitleRes(R.string.search_group_title_p09);
    titleBar.setRightText(R.string.apply_records_title_p09, this.getResources().getColor(R.color.order_dark), new OpenApplyRecordClickListener(this));
    this.binding.labelText.setOnClickListener(new SearchClickListener(this));
    this.binding.sectionLayout.setOnClickListener(new OpenCreateGameClickListener(this));
    // In an English locale, the icon is swapped for the English drawable.
    if (this.isEnglishLocale()) {
      this.binding.iconView.setImageResource(R.drawable.bg_font_en);
    }
  }

  private final void search() {
    EditText codeInput = this.binding.inputField;
    Intrinsics.checkExpressionValueIsNotNull(codeInput, "dataBinding.codeEd");
    String code = codeInput.getText().toString();
    // An empty code sends no request and gives no feedback; the text is not trimmed, so a code of
    // only spaces is still sent.
    if (code.length() == 0) {
      return;
    }
    ApiRequests.instance.searchBounty(code).enqueue(new SearchResultCallback(this));
  }

  /**
   * Static bridge that lets listeners in this package reach the private search method.
   */
  public static final void triggerSearch(SearchGroupActivity activity) {
    activity.search();
  }

  public static final class Launcher {
    public final void launch(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intent intent = new Intent(context, SearchGroupActivity.class);
      context.startActivity(intent);
    }

    private Launcher() {
    }

    /**
     * Ignores its marker argument and delegates to the private constructor; the static launcher is
     * built with null.
     */
    public Launcher(DefaultConstructorMarker marker) {
      this();
    }
  }
}
