/*
 * Process-wide lookup of pay callbacks by string key, created lazily on the first getInstance
 * call.
 */
package com.ximalaya.ting.android.xmpayordersdk;

import java.util.HashMap;
import java.util.Map;

public class PayCallbackRegistry {

  private static PayCallbackRegistry instance;

  private Map<String,PayCallback> callbacks = new HashMap<>();

  public static PayCallbackRegistry getInstance(){
    if(null == instance){
      // The null check is repeated inside the lock, so two threads that both pass the first check
      // still create only one instance.
      synchronized (PayCallbackRegistry.class){
        if(null == instance){
          instance = new PayCallbackRegistry();
        }
      }
    }
    return instance;
  }

  public PayCallback getCallback(String key){
    // Returns null for a key with no entry.
    return callbacks.get(key);
  }

}
