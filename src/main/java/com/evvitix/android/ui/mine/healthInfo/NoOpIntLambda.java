/*
 * A Kotlin one-argument callback that casts its argument to Number, discards the int value and
 * returns Unit. A non-Number argument throws ClassCastException. The shared INSTANCE fits wherever
 * a callback is required but nothing should happen.
 */
package com.evvitix.android.ui.mine.healthInfo;

final class NoOpIntLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
   public static final NoOpIntLambda INSTANCE = new NoOpIntLambda();

   NoOpIntLambda() {
      super(1);
   }

   @Override
   public kotlin.Unit invoke(Object value) {
      this.ignoreValue(((Number)value).intValue());
      return kotlin.Unit.INSTANCE;
   }

   public final void ignoreValue(int value) {
   }
}
