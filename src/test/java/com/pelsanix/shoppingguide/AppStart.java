/*
 * Robolectric builds IndexActivity through setup, clicks one child of the tab bar and then lets
 * three seconds of wall-clock time pass in TestUtil.waitUntil. After that it prints the decor
 * view's shown texts, draws the view into an ARGB_8888 bitmap of its own size and writes the
 * bitmap out as PNG. The native graphics mode is there so that draw produces real pixels.
 */
package com.pelsanix.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: IndexActivity with the API server's stand-in, showing the tab
 * named by -Dtab (0 to 6); prints the shown texts and saves target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("API server's stand-in at " + TestUtil.server().baseUrl());
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.index_tab_bar)).getChildAt(Integer.getInteger("tab", 0)).performClick();
        long end = System.currentTimeMillis() + 3000;
        // The condition becomes true only after the 3000 ms deadline has passed.
        TestUtil.waitUntil(() -> System.currentTimeMillis() > end);
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen shows: " + TestUtil.shownTexts(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, because FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
