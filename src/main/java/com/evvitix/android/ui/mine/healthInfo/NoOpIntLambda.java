package com.evvitix.android.ui.mine.healthInfo;

/**
 * Function of one argument whose result is discarded; a shared singleton is enough because it
 * holds no state.
 */
final class NoOpIntLambda extends f.c.b.e_2 implements f.c.a.b_2 {
   public static final NoOpIntLambda INSTANCE = new NoOpIntLambda();

   NoOpIntLambda() {
      super(1);
   }

   @Override
   public Object a(Object value) {
      this.ignoreValue(((Number)value).intValue());
      // The input must be a Number, otherwise the cast throws; the unit value is always returned.
      return f.h_2.a;
   }

   public final void ignoreValue(int value) {
   }
}
