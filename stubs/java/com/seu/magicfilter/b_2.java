// Stand-in for MagicCamera's (com.seu.magicfilter, not served) MagicEngine, under its shrunk name.
package com.seu.magicfilter;

import com.seu.magicfilter.widget.MagicCameraView;

public class b_2 {
    private final MagicCameraView view;

    b_2(MagicCameraView view) {
        this.view = view;
    }

    /** setBeautyLevel(level): 0 switches the beauty filter off, 1..5 raise it. */
    public void a(int level) {
        view.setBeautyLevel(level);
    }

    /** MagicEngine.Builder. */
    public static class a_2 {
        /** build(view). */
        public b_2 a(MagicCameraView view) {
            com.seu.magicfilter.d.a_2.a = view.getContext().getApplicationContext();
            return new b_2(view);
        }
    }
}
