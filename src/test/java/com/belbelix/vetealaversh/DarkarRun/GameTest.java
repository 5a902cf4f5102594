/*
 * Drives the game through Robolectric with native graphics. Each test builds the activity and
 * renders frames into a bitmap to advance the game. It then checks pixel colours together with the
 * view's and bird's static state. Taps are sent as touch-down events. The tests cover the start
 * screen, scrolling and falling, jumping, crashing and restarting, and wrapping.
 */
package com.belbelix.vetealaversh.DarkarRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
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
    /**
     * Colours the tests expect at probed pixels of each bird image, the ground and the obstacle.
     */
    static final int STILL = Color.RED, FLAP = Color.GREEN, JUMP = Color.BLUE,
            GROUND = Color.rgb(128, 96, 0), OBSTACLE = Color.rgb(64, 64, 64);
    GameView view;

    @Before
    public void launch() {
        // Static state survives between tests, so the bird's speed is cleared before each one.
        Bird.speed = 0;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The game view is the first child of the content frame that setContentView filled.
        view = (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    Bitmap frame() {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing runs onDraw, so each call also advances the game by one frame.
        view.draw(new Canvas(b));
        return b;
    }

    //colour of the bird in the next frame, drawn where it stood before the frame's update
    int birdColour() {
        // The position is read before drawing, because the frame moves the bird.
        int y = Bird.posY;
        return frame().getPixel(Bird.posX + 1, y + 1);
    }

    void frames(int n) {
        for (int i = 0; i < n; i++)
            frame();
    }

    void tap() {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    int ground() {
        // Bird top when its bottom sits halfway into the ground band; e.g. height 800, ground 64,
        // bird 32 gives 736.
        return view.getHeight() - Ground.height / 2 - Bird.bitmapHeight;
    }

    @Test
    public void activityShowsScene() {
        Bitmap b = frame();
        assertEquals(STILL, b.getPixel(Bird.posX + 1, Bird.posY + 1));
        // One pixel inside the ground band's upper half, then one pixel above the band at the
        // first obstacle's left edge.
        assertEquals(GROUND, b.getPixel(1, view.getHeight() - Ground.height / 2 - 1));
        assertEquals(OBSTACLE, b.getPixel(view.getWidth() / 2 + 1, view.getHeight() - Ground.height - 1));
    }

    @Test
    public void tapStartsRunThatScrollsAndFalls() {
        tap();
        assertFalse(GameView.stopped);
        assertTrue(view.scrollSpeed > 0);
        int tileX = view.tiles[1].getBounds().left, obstacleX = view.obstacles[0].getX();
        // This frame should move tiles and obstacles left by exactly scrollSpeed.
        assertEquals(STILL, birdColour());
        assertEquals(tileX - view.scrollSpeed, view.tiles[1].getBounds().left);
        assertEquals(obstacleX - view.scrollSpeed, view.obstacles[0].getX());
        assertTrue(Bird.posY > 0);
        assertEquals(STILL, birdColour());
        // The third frame after the tap switches to the flap image.
        assertEquals(FLAP, birdColour());
        frames(20);
        // Twenty frames are enough to land, and landing does not stop the run.
        assertEquals(ground(), Bird.posY);
        assertFalse(GameView.stopped);
        launch();                           //activity made anew mid-run, e.g. on rotation
        tap();
        // The new view starts stopped, so the tap must start a run again.
        assertTrue(view.scrollSpeed > 0);
    }

    @Test
    public void tapJumpsNearGroundOnly() {
        tap();
        frames(20);
        tap();
        // A tap on the ground sets the jump speed and shows the jump image.
        assertEquals(Bird.jumpSpeed, Bird.speed);
        assertEquals(JUMP, birdColour());
        frames(3);
        int speed = Bird.speed;
        tap();
        // Three frames later the bird is airborne, and a tap leaves its speed unchanged.
        assertEquals(speed, Bird.speed);
        frames(30);
        assertEquals(ground(), Bird.posY);
        assertFalse(GameView.stopped);
    }

    @Test
    public void obstacleEndsRunAndTapRestarts() {
        tap();
        // Allows up to 40 frames to reach the first obstacle, leaving the loop at the crash.
        for (int i = 0; i < 40 && !GameView.stopped; i++)
            frame();
        assertTrue(GameView.stopped);
        assertEquals(0, view.scrollSpeed);
        int x = view.obstacles[0].getX();
        assertEquals(STILL, birdColour());
        // A further frame no longer moves the obstacle.
        assertEquals(x, view.obstacles[0].getX());
        tap();
        assertFalse(GameView.stopped);
        // The restart puts the first obstacle back at half the width.
        assertEquals(view.getWidth() / 2, view.obstacles[0].getX());
    }

    @Test
    public void offScreenPartsComeBackOnTheRight() {
        tap();
        frames(10);
        // After wrapping, the first tile begins where the last one ends.
        assertEquals(view.tiles[view.tiles.length - 1].getBounds().right, view.tiles[0].getBounds().left);
        // Places the obstacle just fully past the left edge, so the next frame wraps it.
        view.obstacles[0].x = -view.obstacle.getWidth();
        frame();
        assertTrue(view.obstacles[0].getX() >= view.getWidth());
    }
}
