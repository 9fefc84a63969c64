/*
 * Keeps pay order numbers as a list in shared preferences, plus static slots for an activity and a
 * PayOrderListener.
 */
package com.ximalaya.ting.android.xmpayordersdk;

import android.app.Activity;
import android.content.Context;

import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;

import java.util.ArrayList;

public class SharedPayOrderStore {

  public static Activity activity;
  protected static PayOrderListener listener;

  /**
   * 删除订单号，如果SP中原来的数组不存在这个订单号，则什么都不做
   * @param context
   * @param orderNo 订单号
   */
  public static void removeOrderNo(Context context,String orderNo){
    ArrayList<String> orderNos = SharedPreferencesUtil.getInstance(context).getArrayList("share_pay_order_no");
    if(null == orderNos){
      return;
    }
    // ArrayList.remove drops only the first equal entry, so other copies of a duplicated number
    // stay stored. The list is written back only when something was removed.
    boolean remove = orderNos.remove(orderNo);
    if(remove){
      SharedPreferencesUtil.getInstance(context).saveArrayList("share_pay_order_no",orderNos);
    }
  }

}
