package com.ximalaya.ting.android.xmpayordersdk;

/**
 * Called with the order number once it is obtained.
 */
public interface PayOrderListener {

  /**
   * 本接口方法被调用时，获取到的是订单号
   *@param orderNo 订单号
   */
  void onOrderNoReceived(String orderNo);
}
