/*
 * Draws a ground tile that moves left by the parent's scrollSpeed every time it is drawn. Its
 * bottom edge rests at the view height minus half of Ground.height, the same line Bird lands on. y
 * is set only inside scroll, so it stays 0 until the first draw.
 */
package com.belbelix.vetealaversh.DarkarRun;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class ScrollingTile {
    private Bitmap bitmap;
    private int x = 0;
    private int y = 0;
    private GameView parent;
    private Rect srcRect;
    private Rect dstRect;

    public Rect getBounds() {
        return new Rect(x, y,x + bitmap.getWidth(), y + bitmap.getHeight());
    }

    public ScrollingTile(GameView parent, Bitmap bitmap, int x, int y) {
        this.parent = parent;
        this.bitmap = bitmap;
        this.x = x;
    }

    /**
     * Scrolls before building the destination, so each draw also moves the tile.
     */
    public void draw(Canvas canvas) {
        scroll();
        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect dst = new Rect(x, y, x + bitmap.getWidth(), y + bitmap.getHeight());
        canvas.drawBitmap(bitmap, src, dst, null);
    }

    /**
     * Stores both rectangles and returns whether they overlap.
     */
    public boolean checkCollision(Rect src, Rect dst) {
        srcRect = src;
        dstRect = dst;
        return Rect.intersects(src, dst);
    }

    public void scroll() {
        x -= parent.scrollSpeed;
        // Uses half of Ground.height, unlike ScrollingBitmap, which uses the full height.
        y = parent.getHeight() - Ground.height/2 - bitmap.getHeight();
    }
}
