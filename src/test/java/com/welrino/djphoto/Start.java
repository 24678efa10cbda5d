/*
 * Entry point for one run, plus launch helpers for the other tests. launcherIntent asks the
 * package manager for the app's launch intent, and launch builds that activity through setup,
 * idles the looper, and returns it typed as the caller expects. start adds the -Ddata number when
 * one is given, draws the window's decor view into a bitmap and writes it as a PNG.
 */
package com.welrino.djphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android would, with Robolectric as its host: the launcher activity, given the
 * frame index of -Ddata (if any) as the int extra "data". Writes a screenshot of its screen and
 * prints the file's path. Run: mvn -q test -Dtest=Start [-Ddata=N]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /** The launcher intent of the app, as the home screen would start it. */
    static Intent launcherIntent() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Null if the package has no launcher activity, in which case launch fails on
        // getComponent.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        // Unchecked: T comes from the caller's assignment, so a mismatched activity class fails
        // there with a ClassCastException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void start() throws Exception {
        Intent intent = launcherIntent();
        // Integer.parseInt throws NumberFormatException if the value is not a number.
        String data = System.getProperty("data");
        if (data != null) {
            intent.putExtra("data", Integer.parseInt(data));
        }
        View screen = launch(intent).getWindow().getDecorView();
        // The decor view must be laid out, since createBitmap throws on a zero width or height.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File file = new File("target/screenshot.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
