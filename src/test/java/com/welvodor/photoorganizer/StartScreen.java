/*
 * Renders the screen a user first sees, on the host, without asserting anything. Its output is the
 * console text and the image file, and it fails only if a step throws. Native graphics mode is
 * what gives the drawing real pixels.
 */
package com.welvodor.photoorganizer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: runs the launcher under Robolectric (the host) with the replacement server running,
 * follows it to the first screen, prints that screen's texts and writes a picture of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    /**
     * Walks the view tree depth first and prints each visible TextView with text. Only the
     * TextView's own visibility is checked, so text inside a hidden container is still printed.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        PO_SplashActivity launcher = Robolectric.buildActivity(PO_SplashActivity.class).setup().get();
        Intent first = Shadows.shadowOf(launcher).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(first.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, first).setup().get();

        View decor = activity.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at exactly 1080x1920, the size of the
        // bitmap it is drawn into.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        // The path is relative to the working directory, whose target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("First screen: " + screen.getSimpleName());
        printTexts(decor);
        System.out.println("Picture: target/start-screen.png");
    }
}
