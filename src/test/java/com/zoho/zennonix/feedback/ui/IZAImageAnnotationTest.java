package com.zoho.zennonix.feedback.ui;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zoho.zennonix.feedback.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The screenshot's annotation screen (IZAImageAnnotationActivity) on its own: what the user draws, across a turn of
 * the device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IZAImageAnnotationTest {

    /**
     * A blur tapped without moving leaves no crop to carry to the other orientation: after the device turns, the
     * pen stroke drawn before it still shows on the screenshot.
     */
    @Test
    public void aPenStrokeStillShowsAfterABlurTapAndARotation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap shot = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.WHITE);
        File file = new File(app.getCacheDir(), "ZohoZennonixReportBug.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityController<IZAImageAnnotationActivity> screen = Robolectric.buildActivity(IZAImageAnnotationActivity.class,
                new Intent(app, IZAImageAnnotationActivity.class).setData(Uri.fromFile(file))).setup();
        draw(screen.get().scribblingView, 100, 100, 200, 200);
        View blur = screen.get().findViewById(R.id.blur);
        blur.setTag("1");
        screen.get().onBlurClicked(blur);
        draw(screen.get().scribblingView, 150, 300, 150, 300);
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange(app.getResources().getConfiguration()).visible();
        ShadowLooper.idleMainLooper();

        Bitmap annotated = screen.get().scribblingView.getBitmapOfZAImageAnnotation();
        // The screenshot is white: the pen stroke is what is not.
        int stroke = 0;
        for (int x = 0; x < annotated.getWidth(); x++) {
            for (int y = 0; y < annotated.getHeight(); y++) {
                if (annotated.getPixel(x, y) != Color.WHITE) stroke++;
            }
        }
        assertTrue("the pen stroke is drawn on the turned screenshot", stroke > 0);
    }

    /** A finger drawn across the annotation view from (x1, y1) to (x2, y2), in ten steps. */
    private static void draw(View canvas, int x1, int y1, int x2, int y2) {
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 10; step++) {
            MotionEvent event = MotionEvent.obtain(down, down + step * 16L, step == 0 ? MotionEvent.ACTION_DOWN
                    : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * step / 10f, y1 + (y2 - y1) * step / 10f, 0);
            canvas.dispatchTouchEvent(event);
        }
    }
}
