// Stand-in for MagicCamera's (com.seu.magicfilter, not served) MagicParams, under its shrunk name.
package com.seu.magicfilter.d;

import android.content.Context;

public class a_2 {
    /** MagicParams.context: the application context the engine opens the camera with. */
    public static Context a;
}
