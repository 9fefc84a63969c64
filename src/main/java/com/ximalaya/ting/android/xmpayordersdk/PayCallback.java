/*
 * Receives the final pay result as a PayFinishModel.
 */
package com.ximalaya.ting.android.xmpayordersdk;

import java.util.Map;

public interface PayCallback {

  /**
   * Shared code-to-message table that PayFinishModel.fromCode reads descriptions from.
   */
  Map<Integer,String> MESSAGES = new PayMessages();

  /**
   * 支付结果回调
   *@param payFinishModel 数据模型
   */
  void onResult(PayFinishModel payFinishModel);

}
