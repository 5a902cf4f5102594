/*
 * Shows a freshly built GameView as the activity's whole content each time the activity is
 * created.
 */
package com.belbelix.vetealaversh.DarkarRun;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new GameView(this));
    }
}
