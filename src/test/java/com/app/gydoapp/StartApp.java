/*
 * Runs the app once as a manual launcher rather than as a check: it asserts nothing and only
 * prints and saves. The splash activity is created and the main looper's clock is advanced so its
 * timers fire. If the splash finished after starting another activity, that activity is built from
 * the same intent. Then print walks the visible view tree, and save renders either the showing
 * dialog or the activity into a PNG.
 */
package com.app.gydoapp;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.gydoapp.activities.SplashActivity;
import com.facebook.internal.FacebookInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn test -Dtest=StartApp), not a test: opens the launcher activity in
 * Robolectric with the backend stand-in running, lets the main looper settle, then prints what is on
 * screen and saves it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server is started before the activity so any request made during setup has somewhere
        // to go.
        BackendServer.start();
        // The platform creates the manifest's providers at start; Robolectric leaves that to the run.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.app.getyourdrinkon.FacebookInitProvider");
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds of main looper time let the splash's delayed work run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity shown = activity;
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        // Follows only when the splash both started something and is finishing. Otherwise the
        // splash itself is what is on screen.
        if (next != null && activity.isFinishing()) {
            // Robolectric does not launch started activities, so the next one is built from the
            // recorded intent and set up here.
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("On screen: " + shown.getClass().getName());
        print(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog is used only while it is showing. A dismissed latest dialog falls back to the
        // activity's view.
        View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogRoot != null) {
            System.out.println("Dialog on top:");
            print(dialogRoot);
        }
        save(dialogRoot != null ? dialogRoot : root, new File("target/screen.png"));
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with its whole subtree, so hidden children
        // are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextViews with non-empty text are printed, which includes buttons and edit fields.
        // The order is depth first, in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View view, File file) throws Exception {
        int width = 1080;
        int height = 1920;
        // Measuring and laying out at exactly 1080x1920 gives the tree a fixed size before
        // drawing, whatever size it had on screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling with white first makes transparent areas come out white instead of clear.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file.getAbsolutePath());
    }
}
