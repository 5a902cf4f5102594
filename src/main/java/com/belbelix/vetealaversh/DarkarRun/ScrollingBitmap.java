/*
 * Draws a bitmap that moves left by the parent view's scrollSpeed each time it is drawn. Its y is
 * recomputed on every scroll, so it sits above the ground by offset and follows changes in view
 * height. y stays 0 until the first draw.
 */
package com.belbelix.vetealaversh.DarkarRun;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class ScrollingBitmap {
    Bitmap bitmap;
    int x = 0, y = 0;

    public Rect getBounds() {
        // Taken from the current x and y, so it reflects the last scroll.
        return new Rect(x, y,x + bitmap.getWidth(), y + bitmap.getHeight());
    }

    int offset;
    GameView parent;
    private Rect srcRect;
    private Rect dstRect;

    public ScrollingBitmap(GameView parent, Bitmap bitmap, int x, int offset) {
        this.parent = parent;
        this.bitmap = bitmap;
        this.x = x;
        this.offset = offset;
    }
    public void draw(Canvas canvas) {
        scroll();
        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect dst = new Rect(x, y, x + bitmap.getWidth(), y + bitmap.getHeight());
        canvas.drawBitmap(bitmap, src, dst, null);
    }

    /**
     * Keeps both rectangles, then reports whether they overlap.
     */
    public boolean checkCollision(Rect src, Rect dst) {
        srcRect = src;
        dstRect = dst;
        return Rect.intersects(src, dst);
    }

    public void scroll() {
        // Moves the bitmap left by scrollSpeed, so it goes off screen once x drops below minus its
        // width.
        x -= parent.scrollSpeed;
        // Places the bottom edge a full Ground.height above the view bottom, raised further by
        // offset.
        y = (parent.getHeight() - Ground.height - bitmap.getHeight()) - offset;
    }

    public int getX() {
        return x;
    }
}
