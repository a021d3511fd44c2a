/*
 * Builds each real screen with native graphics at a 360 × 640 dp, xhdpi size and writes a PNG of
 * it. save idles the main looper, draws the activity's decor view into a bitmap, then, if a dialog
 * is showing, dims the picture and draws the dialog centred over it. Files go to
 * target/screens/<name>.png.
 */
package com.zenteren.clickpic;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (see README): launches the real screens and saves a picture of each under
 * target/screens/. Not part of the normal test run; run it with -Dtest=ShowScreens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShowScreens {

    @Test
    public void mainScreen() throws Exception {
        // The licence stand-in refuses after onCreate: the main screen ends behind the unlicensed dialog.
        save(Robolectric.buildActivity(Launch_Activity.class).setup().get(), "main");
    }

    @Test
    public void countInput() throws Exception {
        save(Robolectric.buildActivity(Count_input.class).setup().get(), "count_input");
    }

    @Test
    public void aboutScreen() throws Exception {
        save(Robolectric.buildActivity(about.class).setup().get(), "about");
    }

    private static void save(Activity activity, String name) throws Exception {
        // Runs posted work first, such as a dialog shown after onCreate, so it is in the picture.
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // A dialog has its own window, outside the activity's decor view, so it must be drawn
        // separately.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogDecor = dialog.getWindow().getDecorView();
            // Black at alpha 0x99 (153 of 255) dims the screen behind the dialog.
            canvas.drawColor(0x99000000);
            // Centres the dialog: a 720-wide bitmap and a 600-wide dialog shift it by (720 − 600)
            // / 2 = 60.
            canvas.translate((bitmap.getWidth() - dialogDecor.getWidth()) / 2f, (bitmap.getHeight() - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + new File(dir, name + ".png").getAbsolutePath());
    }
}
