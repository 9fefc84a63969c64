/*
 * Pairs a pay result code with a description for reporting through PayCallback.
 */
package com.ximalaya.ting.android.xmpayordersdk;

import android.text.TextUtils;

public class PayFinishModel {
  private int code;
  private String description;

  public PayFinishModel(int code, String description) {
    this.code = code;
    this.description = description;
  }

  /**
   * 根据错误代码获取相应的提示信息
   *@param code 错误代码
   */
  public static PayFinishModel fromCode(int code) {
    String msg = PayCallback.MESSAGES.get(code);
    // A code with no entry, or with an empty message, gets a fixed fallback text, so fromCode
    // never returns an empty description.
    return new PayFinishModel(code, TextUtils.isEmpty(msg) ? "网络错误" : msg);
  }

  @Override
  public String toString() {
    return "PayFinishModel{" + "code=" + code + ", des='" + description + '\'' + '}';
  }
}
