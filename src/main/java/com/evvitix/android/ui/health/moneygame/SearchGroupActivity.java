/*
 * A search screen that reads a code typed into codeEd and sends it to searchGroup, handing the
 * reply to SearchGroupCallback. initViews sets up the title bar with an action listener and gives
 * the action and submit buttons their own listener objects, each holding this activity. The
 * private searchGroup is reachable from outside through the static triggerSearch.
 */
package com.evvitix.android.ui.health.moneygame;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.ActivitySearchGroupBinding;
import com.evvitix.android.http.ApiHelper;

/**
 * 搜索组
 */
public final class SearchGroupActivity extends AndiosBaseActivity<ActivitySearchGroupBinding> {

  @Override public int getLayoutId() {
    return 2131493053;
  }

  @Override public void initViews() {
    j.a.a.b_2 builder = new j.a.a.b_2(this);
    builder.a(2131756672);
    builder.a(2131755200, getResources().getColor(2131100009), new SearchGroupTitleActionListener(this));

    dataBinding.actionButton.setOnClickListener(new SearchGroupActionClickListener(this));
    dataBinding.submitButton.setOnClickListener(new SearchGroupSubmitClickListener(this));
    // When isAltStyle() is true, iconImage gets a different drawable; otherwise the layout's image
    // stays.
    if (isAltStyle()){
      dataBinding.iconImage.setImageResource(2131230912);
    }
  }

  private final void searchGroup() {
    EditText codeEd = dataBinding.codeEd;
    f.c.b.d_2.a((Object) codeEd, "dataBinding.codeEd");
    String code = codeEd.getText().toString();
    // TextUtils.isEmpty treats null and an empty field alike, but whitespace-only input such as "
    // " is not empty and is still sent as the code.
    if (TextUtils.isEmpty(code)) {//输入为空时不搜索
      return;
    }

    //按输入的 code 发起请求
    ApiHelper.apiManager.searchGroup(code).a(new SearchGroupCallback(this));
  }

  public static final class Companion {

    private Companion() {
    }

    public final void start(Context context) {
      f.c.b.d_2.b(context, "context");
      context.startActivity(new Intent(context, SearchGroupActivity.class));
    }

    public /* synthetic */ Companion(f.c.b.b_2 t) {
      this();
    }
  }

  public static final Companion Companion = new Companion(null);

  /**
   * Static entry that runs the private searchGroup on the given instance, with the same
   * empty-input check.
   */
  public static final /* synthetic */ void triggerSearch(SearchGroupActivity $this) {
    $this.searchGroup();
  }
}
