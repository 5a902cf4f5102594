/*
 * Runs a side-scrolling game on one view. The constructor loads the images. start() places the
 * bird, a row of ground tiles and three obstacles from the view's width. Each onDraw pass draws
 * them, wraps pieces that leave the left edge back to the right, checks the bird against every
 * obstacle and requests another frame. A press starts a fresh run when stopped and otherwise goes
 * to the bird.
 */
package com.belbelix.vetealaversh.DarkarRun;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

public class GameView extends View {
    /**
     * Static, so it is shared by every GameView; the constructor resets it.
     */
    static boolean stopped = true;          //game stopped
    int scrollSpeed = 0;                    //pixels to scroll each frame
    Bitmap[] frames;
    Bitmap tile;
    Bitmap obstacle;
    Bird bird;
    ScrollingTile[] tiles;
    ScrollingBitmap[] obstacles = new ScrollingBitmap[3];

    public GameView(Context context) {
        super(context);
        frames = new Bitmap[]{load(R.drawable.bird0), load(R.drawable.bird1), load(R.drawable.bird2)};
        tile = load(R.drawable.ground);
        obstacle = load(R.drawable.obstacle);
        // Published statically from the ground image's height.
        Ground.height = tile.getHeight();
        stopped = true;                     //a new view starts stopped, as scrollSpeed is 0
    }

    private Bitmap load(int id) {
        return BitmapFactory.decodeResource(getResources(), id);
    }

    //places the bird, the ground and the obstacles afresh
    void start() {
        bird = new Bird(this, frames[0], getWidth() / 8, 0, frames);
        // Covers the width plus two spare tiles, so the row still reaches the right edge while one
        // scrolls out; e.g. width 480, tile 64: 480/64+2 = 9 tiles.
        tiles = new ScrollingTile[getWidth() / tile.getWidth() + 2];
        for (int i = 0; i < tiles.length; i++)
            tiles[i] = new ScrollingTile(this, tile, i * tile.getWidth(), 0);
        for (int i = 0; i < obstacles.length; i++)
            obstacles[i] = new ScrollingBitmap(this, obstacle, (i + 1) * getWidth() / 2, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // start() needs the width, which is still 0 in the constructor.
        start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].draw(canvas);
            int left = tiles[i].getBounds().left;
            //off the left edge: back at the end of the row
            if (left + tile.getWidth() <= 0)
                tiles[i] = new ScrollingTile(this, tile, left + tiles.length * tile.getWidth(), 0);
        }
        for (ScrollingBitmap o : obstacles) {
            o.draw(canvas);
            if (o.getX() + obstacle.getWidth() <= 0)
                o.x += obstacles.length * getWidth() / 2;
        }
        bird.draw(canvas);
        for (ScrollingBitmap o : obstacles) {
            // A hit stops scrolling; drawing goes on, so the scene stays frozen until a tap.
            if (o.checkCollision(bird.getBounds(), o.getBounds())) {
                stopped = true;
                scrollSpeed = 0;
            }
        }
        // Schedules the next draw, which keeps the frame loop going.
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a press acts; other actions are still consumed.
        if (event.getAction() != MotionEvent.ACTION_DOWN)
            return true;
        if (stopped) {
            // Positions are reset before scrolling resumes.
            start();
            stopped = false;
            scrollSpeed = 4;
        } else
            bird.onTouch();
        return true;
    }
}
