/*
 * Submits the register-or-reset form. It shows a progress dialog, then collects the country code,
 * the password from contentInput, the phone and the code from the codeEd view. It passes them to
 * the presenter's register or resetPassword, chosen by isRegister().
 */
package com.evvitix.android.ui.startup;

import android.view.View;
import android.widget.EditText;

import com.evvitix.android.R;
import com.evvitix.android.smell.presenter.LoginPresenterImpl;

import kotlin.jvm.internal.Intrinsics;

final class RegisterSubmitClickListener
implements View.OnClickListener {
    final RegisterForgetActivity activity;

    RegisterSubmitClickListener(RegisterForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is shown before either presenter call, in both branches; nothing in this
        // listener dismisses it.
        this.activity.showProgressDialog(R.string.dia_title_modifying);
        if (activity.isRegister()) {
            LoginPresenterImpl loginPresenterImpl = activity.getPresenter();
            String countryCode = this.activity.getCountryCode();
            EditText editText = this.activity.binding.contentInput;
            Intrinsics.checkExpressionValueIsNotNull(editText, "dataBinding.contentInput");
            String password = editText.getText().toString();
            String phone = this.activity.getPhone();
            // The code field is looked up with findViewById on each click instead of through
            // binding. Intrinsics throws if no view with R.id.codeEd is found.
            EditText codeEditText = (EditText)this.activity.findViewById(R.id.codeEd);
            Intrinsics.checkExpressionValueIsNotNull(codeEditText, "codeEd");
            loginPresenterImpl.register(countryCode, password, phone, codeEditText.getText().toString());
        } else {
            // Same inputs and argument order as the register branch (country code, password,
            // phone, then code); only the presenter method differs.
            LoginPresenterImpl loginPresenterImpl = this.activity.getPresenter();
            String countryCode = this.activity.getCountryCode();
            EditText editText = this.activity.binding.contentInput;
            Intrinsics.checkExpressionValueIsNotNull(editText, "dataBinding.contentInput");
            String password = editText.getText().toString();
            String phone = this.activity.getPhone();
            EditText codeEditText = (EditText)this.activity.findViewById(R.id.codeEd);
            Intrinsics.checkExpressionValueIsNotNull(codeEditText, "codeEd");
            loginPresenterImpl.resetPassword(countryCode, password, phone, codeEditText.getText().toString());
        }
    }
}
