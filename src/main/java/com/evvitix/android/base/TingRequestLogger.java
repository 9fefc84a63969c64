/*
 * Implements the downloader's RequestTracker by writing one log line through the SDK Logger for
 * each request lifecycle event. Each line has the same "TingApplication" prefix, the event name
 * and the string form of the parameters or request.
 */
package com.evvitix.android.base;

import com.ximalaya.ting.android.opensdk.util.Logger;
import com.ximalaya.ting.android.sdkdownloader.http.RequestParams;
import com.ximalaya.ting.android.sdkdownloader.http.app.RequestTracker;
import com.ximalaya.ting.android.sdkdownloader.http.request.UriRequest;

class TingRequestLogger implements RequestTracker {
  /**
   * Reference passed in at construction and kept for the lifetime of this tracker.
   */
  final MyApp app;

  TingRequestLogger(MyApp myApp) {
    this.app = myApp;
  }

  @Override
  public void onStart(RequestParams params) {
    Logger.log("TingApplication : onStart " + params);
  }

  @Override
  public void onWaiting(RequestParams params) {
    Logger.log("TingApplication : onWaiting " + params);
  }

  @Override
  public void onRequestCreated(UriRequest request) {
    Logger.log("TingApplication : onRequestCreated " + request);
  }

  @Override
  public void onSuccess(UriRequest request, Object result) {
    // String concatenation prints a null result as "null" rather than throwing.
    Logger.log("TingApplication : onSuccess " + request + "   result = " + result);
  }

  @Override
  public void onError(UriRequest request, Throwable ex, boolean isCallbackError) {
    // isCallbackError reports whether the error came from the callback rather than from the request.
    Logger.log("TingApplication : onError " + request + "   ex = " + ex + "   isCallbackError = " + isCallbackError);
  }

  @Override
  public void onFinished(UriRequest request) {
    Logger.log("TingApplication : onFinished " + request);
  }

  @Override
  public void onRemoved(UriRequest request) {
    // Logged in the same format as the other events, with only the request.
    Logger.log("TingApplication : onRemoved " + request);
  }
}
