package com.evvitix.android.ui.health.sport.moneygame;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.SearchBarBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.widget.titlebar.TitleBarHelper;

/**
 * Lets the user look up a group by code, open the records or start creating a game.
 */
public final class SearchGroupActivity extends AndiosBaseActivity<SearchBarBinding> {
  public static final SearchGroupActivity.Launcher launcher = new SearchGroupActivity.Launcher(null);

  @Override
  protected int getLayoutId() {
    return 2131493046;
  }

  @Override
  protected void initViews() {
    TitleBarHelper titleBar = new TitleBarHelper(this);
    titleBar.setTitleRes(2131756734);
    // The title bar's right text opens the application records.
    titleBar.setRightText(2131755189, this.getResources().getColor(2131100002), new OpenApplyRecordClickListener(this));
    ((SearchBarBinding) this.binding).labelText.setOnClickListener(new SearchClickListener(this));
    ((SearchBarBinding) this.binding).sectionLayout.setOnClickListener(new OpenCreateGameClickListener(this));
    // The English locale uses a different icon image.
    if (this.isEnglishLocale()) {
      ((SearchBarBinding) this.binding).iconView.setImageResource(2131230905);
    }
  }

  private final void search() {
    EditText codeInput = ((SearchBarBinding) this.binding).inputField;
    Intrinsics.checkExpressionValueIsNotNull(codeInput, "dataBinding.codeEd");
    String code = codeInput.getText().toString();
    // An empty code sends no request.
    if (code.length() == 0) {
      return;
    }
    ApiRequests.instance.searchGroup(code).a(new SearchResultCallback(this));
  }

  /**
   * Static entry so click listeners can run the private search.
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

    public Launcher(DefaultConstructorMarker marker) {
      this();
    }
  }
}
