package com.dranoro.LearnWithVideos.spanish;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command runs this: it launches the home screen against the content server
 * on this machine, lets the server's answer arrive and prints what the grid shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 100; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        GridView grid = (GridView) activity.findViewById(R.id.gridView);
        System.out.println("The home screen shows:");
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView name = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.txtName);
            System.out.println("  " + i + ": " + name.getText());
        }
    }
}
