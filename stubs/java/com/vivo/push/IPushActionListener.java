// Stand-in for Vivo push (com.vivo.push, not served): a plain stand-in; turning push on fails, there is no reg id.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
