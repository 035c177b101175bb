/*
 * Checks the home screen grid under Robolectric: stored categories are shown at once, a category
 * from the content server is appended later and saved, a failed request leaves the four stored
 * tiles, and tile clicks start the right screens or show a toast. The two helpers build each tile
 * through the grid's adapter, so names can be read and clicks performed without a layout pass.
 */
package com.dranoro.LearnWithVideos.spanish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.dranoro.LearnWithVideos.spanish.BLL.BCategory;
import com.dranoro.LearnWithVideos.spanish.BLL.BHistory;
import com.dranoro.LearnWithVideos.spanish.DTO.history;
import com.dranoro.LearnWithVideos.spanish.Data.model.Category;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

public class MainActivityTest extends AppTest {

    /**
     * Puts a '|' after every name, the last one included, so four tiles give "Watched
     * videos|Today's videos|Greetings|Numbers|".
     */
    private static String names(GridView grid) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.append(((TextView) tile(grid, i).findViewById(R.id.txtName)).getText()).append('|');
        }
        return names.toString();
    }

    /**
     * Asks the adapter for a new view with no recycled one, so each call builds a fresh tile whose
     * click listener belongs to that position.
     */
    private static android.view.View tile(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void showsStoredCategoriesThenTheServers() throws Exception {
        // The latch is opened only after the stored grid has been checked, and only then does the
        // test wait for a fifth tile.
        answer = new CountDownLatch(1);
        startServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final GridView grid = (GridView) activity.findViewById(R.id.gridView);
        assertEquals("Watched videos|Today's videos|Greetings|Numbers|", names(grid));

        answer.countDown();
        // Polls until the server's category has been added to the adapter.
        waitFor(() -> grid.getAdapter().getCount() == 5);
        assertEquals("Watched videos|Today's videos|Greetings|Numbers|Food and drink|", names(grid));
        // Index 4 of the stored categories proves the server's category was written to storage,
        // not only shown.
        assertEquals("Food and drink", new BCategory(activity).getAll().get(4).getCategoryName());
    }

    @Test
    public void failedRequestKeepsTheStoredGrid() throws Exception {
        // No server is started here, so the category request cannot be answered.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gridView);
        // Twenty rounds of 50 ms give about one second, and each round runs whatever the main
        // looper holds, so a late failure callback has run before the grid is checked.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals("Watched videos|Today's videos|Greetings|Numbers|", names(grid));
        assertEquals(4, new BCategory(activity).getAll().size());
    }

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gridView);

        // With no history, the watched-videos tile starts nothing and only shows a toast.
        tile(grid, 0).findViewById(R.id.icons).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("You don't have watched Videos right now", ShadowToast.getTextOfLatestToast());

        // One history row is enough for the same tile to start a screen, with "0" as its extra.
        new BHistory(activity).insert(new history(0, "1"));
        tile(grid, 0).findViewById(R.id.icons).performClick();
        assertEquals("0", shadowOf(activity).getNextStartedActivity().getStringExtra("variable"));

        tile(grid, 1).findViewById(R.id.icons).performClick();
        Intent today = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListVideo.class.getName(), today.getComponent().getClassName());
        assertEquals("1", today.getStringExtra("variable"));

        // Tile 3 is the stored "Numbers" category, which travels to the tabbed list as a
        // serializable extra.
        tile(grid, 3).findViewById(R.id.icons).performClick();
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListVideoWithTabs.class.getName(), category.getComponent().getClassName());
        assertEquals("Numbers", ((Category) category.getSerializableExtra("category")).getCategoryName());
    }
}
