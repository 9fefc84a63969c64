package com.evvitix.android.base;

import com.ximalaya.ting.android.opensdk.util.Logger;

/**
 * Logs each request lifecycle event, such as start, waiting, success, error and finish, with a
 * "TingApplication" prefix.
 */
class TingRequestLogger implements c.i.a.a.a.d.a.c_2 {
  final MyApp app;

  TingRequestLogger(MyApp myApp) {
    this.app = myApp;
  }

  @Override
  public void a(c.i.a.a.a.d.h_2 params) {
    Logger.log("TingApplication : onStart " + params);
  }

  @Override
  public void b(c.i.a.a.a.d.h_2 params) {
    Logger.log("TingApplication : onWaiting " + params);
  }

  @Override
  public void a(c.i.a.a.a.d.c.c_2 request) {
    Logger.log("TingApplication : onRequestCreated " + request);
  }

  @Override
  public void a(c.i.a.a.a.d.c.c_2 request, Object obj) {
    Logger.log("TingApplication : onSuccess " + request + "   result = " + obj);
  }

  @Override
  public void a(c.i.a.a.a.d.c.c_2 request, Throwable th, boolean z) {
    // z reports whether the error came from the callback rather than from the request.
    Logger.log("TingApplication : onError " + request + "   ex = " + th + "   isCallbackError = " + z);
  }

  @Override
  public void c(c.i.a.a.a.d.c.c_2 request) {
    Logger.log("TingApplication : onFinished " + request);
  }

  @Override
  public void b(c.i.a.a.a.d.c.c_2 request) {
    Logger.log("TingApplication : onRemoved " + request);
  }
}
