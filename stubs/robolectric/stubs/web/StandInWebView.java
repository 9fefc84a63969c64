// Stand-in for the phone's web engine where it places a WebView on the screen, on Robolectric's WebView shadow.
package stubs.web;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A WebView hands the frame its layout gives it to the web engine, which keeps it (the engine calls
 * back View.setFrame); Robolectric's engine stand-in drops it, so every WebView stayed 0x0 however it
 * was laid out. This keeps the frame as the engine does; all else (loaded URLs, settings, clients) is
 * Robolectric's ShadowWebView. Registered in src/test/resources/robolectric.properties.
 */
@Implements(WebView.class)
public class StandInWebView extends ShadowWebView {
    @RealObject
    private WebView webView;

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        // Calls View.setFrame directly, which stores the frame and reports whether it changed;
        // unlike a real WebView, no web engine is told.
        return reflector(ViewFrame.class, webView).setFrame(left, top, right, bottom);
    }

    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
