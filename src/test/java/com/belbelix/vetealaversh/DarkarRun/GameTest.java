package com.belbelix.vetealaversh.DarkarRun;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
    static final int STILL = Color.RED, GROUND = Color.rgb(128, 96, 0), OBSTACLE = Color.rgb(64, 64, 64);
    j view;

    @Before
    public void launch() {
        j.j = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        view = (j) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    Bitmap frame() {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    @Test
    public void activityShowsScene() {
        Bitmap b = frame();
        assertEquals(STILL, b.getPixel(Bird.posX + 1, Bird.posY + 1));
        assertEquals(GROUND, b.getPixel(1, view.getHeight() - k.b / 2 - 1));
        assertEquals(OBSTACLE, b.getPixel(view.getWidth() / 2 + 1, view.getHeight() - k.b - 1));
    }
}
