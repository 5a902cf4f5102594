/*
 * Controls a player sprite that falls under gravity, lands on a floor line and jumps on touch,
 * drawing one of several frame bitmaps each pass. The floor line is the view height minus half of
 * Ground.height minus the sheet height. Each draw call, unless GameView.stopped is set, runs
 * update (gravity, then state, then sheet frame) before choosing the frame to show. Position,
 * speed and gravity are static, so every Bird instance shares them.
 */
package com.belbelix.vetealaversh.DarkarRun;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;

public class Bird {
    /**
     * Static, so a second Bird would overwrite the first one's position.
     */
    static int posX = 0;
    static int posY = 0;

    static int gravity = 2;
    static int speed = 1;
    private Bitmap[] frames;                //stores the animation frames
    private int currentFrame = 0;           //current animation frame
    private int frameWidth;                 //width of a frame
    private int frameHeight;                //height of a frame
    private int frameCols = 3;              //number of frames to distribute evenly though the sheets width
    private int frameRange = 0;             //count cols in sequence
    private int frameRows = 1;              //number of frames to distribute evenly though the sheets height
    private int frameColumn = 0;            //current column on the sheet
    private int frameRow = 0;               //current row on the sheet
    private int animState = 0;
    private int startY = 0;
    private boolean jumping = false;
    int tick = 0;
    GameView view;
    Bitmap sheet;
    static int bitmapHeight;
    /**
     * Negative because screen y grows downward, so this moves the bird up.
     */
    static int jumpSpeed = -25;

    public Bird(GameView view, Bitmap bitmap, int x, int y, Bitmap[] frames) {
        posX = x;
        posY = y;
        startY = y;
        frameRow = y;
        this.view = view;
        this.sheet = bitmap;
        this.frames = frames;
        // Frame size is the sheet size split evenly into frameCols columns and frameRows rows.
        this.frameWidth = bitmap.getWidth() / frameCols;
        this.frameHeight = bitmap.getHeight() / frameRows;
        bitmapHeight = bitmap.getHeight();
    }

    /**
     * Hit box from the current top-left corner and one sheet frame's size.
     */
    public Rect getBounds() {
        return new Rect(posX, posY, posX + frameWidth, posY + frameHeight);
    }


    public void draw(Canvas canvas) {
        int srcX = frameColumn * sheet.getWidth();
        int srcY = frameRow * 48;

        Rect src = new Rect(srcX, srcY, srcX + sheet.getWidth(), srcY + frameHeight);
        Rect src1 = new Rect(0, 0, sheet.getWidth(), frameHeight);
        Rect dst = new Rect(posX, posY, posX + sheet.getWidth(), posY + frameHeight);
        Rect bounds = new Rect(posX, posY, frames[0].getWidth(), dst.height());

        int index = 0;
        // While stopped, the state is not updated and frame 0 is always shown.
        if (!GameView.stopped) {
            update();

            // every third tick shows the flap frame
            if (++tick % 3 == 0) {
                index = 1;

            }
            // Jumping takes priority over the flap frame.
            if (jumping)
                index = 2;

        } else index = 0;

        Log.d("ANIMATION", String.format("animation %d  speed %d y %d", index, speed, posY));
        canvas.drawBitmap(frames[index], src1, dst, null);
    }

    public void updateState() {
        if (speed > 0) {

            animState = 1;
        } else
            animState = 0;
    }

    public void applyGravity() {
        // Only accelerates while above the floor line; e.g. view height 1000, Ground.height 200,
        // bitmapHeight 100 gives a floor at 800.
        if (posY < (view.getHeight() - (Ground.height / 2) - bitmapHeight)) {
            speed += gravity;


            //dont descend
            if (posY > (view.getHeight() - (Ground.height / 2) - bitmapHeight) - speed) {
                speed = view.getHeight() - (Ground.height / 2) - bitmapHeight - posY;
            }

        } else if (speed > 0) {
            //reset the character
            jumping = false;
            speed = 0;
            posY = view.getHeight() - (Ground.height / 2) - bitmapHeight;
        }
        // Applied after any clamping, so the position never passes the floor.
        posY = posY + speed;
    }

    public void onTouch() {
        Log.d("TOUCH", String.format("ontouch: %d", posY));

        // A jump starts only within half a bitmap height of the floor, e.g. posY at least 750 for
        // a floor at 800.
        if (posY >= ((view.getHeight() - (Ground.height / 2) - bitmapHeight - (bitmapHeight / 2)))) {


            // Gravity then adds 2 per update, so the rise slows and turns into a fall after about
            // 13 updates.
            speed = jumpSpeed;
            jumping = true;
        }

    }

    public void advanceFrame(){
        // State 0 cycles columns 0 to 3 on row 0; the other states pin a fixed cell on row 1.
        if (animState == 0) {
            frameRange = 4;
            frameRow = 0;
            if (frameColumn >= frameRange - 1)
                frameColumn = 0; //wrap around
            else
                frameColumn++;
        } else if (animState == 1) {
            frameColumn = 0;
            frameRange=0;
            frameRow = 1;
        }
        else if (animState == 2) {
            frameColumn = 1;
            frameRow = 1;
            frameRange=0;
        }

    }

    public void update() {
        applyGravity();
        updateState();
        advanceFrame();

        Log.d("TOUCH", String.format("ontouch: %d", posY));
    }


}
