package com.evvitix.android;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubs.device.StandInRing;
import stubs.server.ServerStub;

/**
 * The start command: server and ring stand-ins up, the launcher activity of the manifest started
 * the way the phone's launcher starts it (MyApp is created first by Robolectric), its texts printed
 * and a PNG written to target/start-&lt;Screen&gt;.png; then the same for the screen the start flow
 * lands on. Run: {@code mvn -B test -Dtest=StartCommand}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommand {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        ServerStub.shared();
        new StandInRing("C0:FF:EE:00:00:01", "Evvitix Ring", "EV0001", "1.0.0").install().advertise();
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // which the assertion below turns into a readable failure.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no launcher activity", launch);
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // buildActivity needs a Class rather than a component name, so the launcher's class is
        // loaded by name; this cast is the unchecked one the annotation covers.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        // Robolectric's main looper is paused, so work posted during setup runs only when idled;
        // idling here lets it land before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        show(screen);

        // follow the start flow (init request, advert, guide, permissions) to the screen it opens
        Intent next = null;
        // Polls every 20 ms against a 15-second wall-clock deadline, idling the main looper each
        // round so posted work and answers from background threads can run. getNextStartedActivity
        // removes the intent it returns, and the loop stops at the first one.
        for (long end = System.currentTimeMillis() + 15000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
        }
        // Only an explicit intent for this app's package is followed. An implicit intent, another
        // package, or no intent within 15 seconds ends the run after the first screen without a
        // failure.
        if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
            Class<? extends Activity> target = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity landed = Robolectric.buildActivity(target, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            show(landed);
        }
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getName());
        System.out.print(texts);
        // A fixed 1080x1920 size with EXACTLY specs forces the decor view to that size whatever
        // its content, and layout places it at the origin, so draw has bounds without a real
        // window.
        int width = 1080;
        int height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The ARGB_8888 bitmap starts fully transparent, so it is filled white first; otherwise
        // areas with no background would come out transparent in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // The name comes from the simple class name, so a second run of the same screen overwrites
        // its picture; the path is relative to the working directory.
        File out = new File("target", "start-" + activity.getClass().getSimpleName() + ".png");
        // The mkdirs result is not checked; if the directory cannot be made, the FileOutputStream
        // constructor throws instead.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   picture: " + out.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder out) {
        // An INVISIBLE or GONE view drops its whole subtree, so a visible child of a hidden parent
        // is never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint, and a hint is printed in brackets only when the text is empty;
            // an empty EditText with hint Phone prints "   [Phone]".
            if (text != null && text.length() > 0) out.append("   ").append(text).append('\n');
            else if (hint != null && hint.length() > 0) out.append("   [").append(hint).append("]\n");
        }
        // Buttons and EditTexts are TextViews too, so their labels are included; children are
        // visited in index order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }
}
