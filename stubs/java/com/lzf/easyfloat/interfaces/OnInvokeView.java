// Stand-in for EasyFloat 1.x (com.lzf.easyfloat, not served): called with the float's inflated view.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
