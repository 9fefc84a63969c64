/*
 * Callback for a good's detail request. A successful response with a non-null bean is passed to
 * GoodDetailActivity.bindDetail. API errors and failures get only the base class handling.
 */
package com.evvitix.android.ui.mountain;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.GoodDetailBean;

import retrofit2.Call;

public final class GoodDetailCallback extends BaseCallback<GoodDetailBean> {
   final GoodDetailActivity activity;

   GoodDetailCallback(GoodDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onApiError(BaseBean<GoodDetailBean> bean) {
      super.onApiError(bean);
   }

   @Override
   public void onSuccess(GoodDetailBean bean) {
      super.onSuccess(bean);
      // A null body binds nothing and leaves the screen as it is.
      if (bean != null) {
         GoodDetailActivity.bindDetail(this.activity, bean);
      }

   }

   @Override
   public void onFailure(Call<BaseBean<GoodDetailBean>> call, Throwable t) {
      super.onFailure(call, t);
   }
}
