/*
 * A wallet screen: initViews sets the title and attaches a listener object holding this activity
 * to each of its two buttons. onResume runs queryWallet and passes the reply to
 * WalletInfoCallback. Companion.start opens the screen from a Context.
 */
package com.evvitix.android.ui.health.moneygame;

import android.content.Context;
import android.content.Intent;

import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.ActivityWalletBinding;
import com.evvitix.android.http.ApiHelper;

/**
 * 钱包
 */
public final class WalletActivity extends AndiosBaseActivity<ActivityWalletBinding> {

  @Override public int getLayoutId() {
    return 2131493010;
  }

  @Override public void initViews() {
    new j.a.a.b_2(this).a(2131756234);

    dataBinding.primaryButton.setOnClickListener(new WalletPrimaryClickListener(this));
    dataBinding.secondaryButton.setOnClickListener(new WalletSecondaryClickListener(this));
  }

  @Override public void onResume() {
    super.onResume();
    // Because the query sits in onResume rather than initViews, it repeats each time the activity
    // comes back to the foreground, including after a screen it opened returns, not only once at
    // creation.
    ApiHelper.apiManager.queryWallet().a(new WalletInfoCallback(this));
  }

  public static final class Companion {

    private Companion() {
    }

    public final void start(Context context) {
      f.c.b.d_2.b(context, "context");
      context.startActivity(new Intent(context, WalletActivity.class));
    }

    public /* synthetic */ Companion(f.c.b.b_2 t) {
      this();
    }
  }

  public static final Companion Companion = new Companion(null);
}
