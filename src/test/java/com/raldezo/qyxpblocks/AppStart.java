/*
 * Launches the app's main screen under Robolectric against the shared test backend, clicks yes on
 * the first-launch dialog if one is up, and waits until the series request has reached the server.
 * It then prints the first text of each home-list row that has been laid out, and renders the
 * whole window into a PNG file.
 */
package com.raldezo.qyxpblocks;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start command (README): boots BaseApplication and MainActivity under Robolectric against the
 * backend stand-in, accepts the first-launch dialog, prints the series the home screen lists and
 * saves a screenshot to target/home.png. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
public class AppStart {

    @Test
    public void start() throws Exception {
        backend.BackendServer server = TestBackend.get();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The check lets the run go on when no dialog is showing.
        if (dialog != null && dialog.isShowing()) dialog.findViewById(R.id.btn_yes).performClick();
        TestBackend.await(() -> server.requests().contains("api/Product/ProductSeries"));

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        System.out.println("Home screen, series from " + server.baseUrl() + ":");
        // getChildCount counts only the row views laid out on screen, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + firstText(list.getChildAt(i)));
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and createBitmap rejects a zero width
        // or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // This is a relative path, so it resolves against the working directory and needs an
        // existing target folder.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
    }

    /**
     * Searches depth-first for the first non-empty TextView text. For example, a row holding an
     * empty TextView and then one reading "A" returns "A", and a row with no text at all returns
     * "".
     */
    private static String firstText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (!(view instanceof android.view.ViewGroup)) return "";
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            String text = firstText(group.getChildAt(i));
            if (!text.isEmpty()) return text;
        }
        return "";
    }
}
