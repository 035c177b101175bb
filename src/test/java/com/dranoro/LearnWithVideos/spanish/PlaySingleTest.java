/*
 * Follows a video from the list screen into the player. Clicking a row of a stored three-video
 * list yields the intent that PlaySingle opens with; the player then records history, loads the
 * embed URL and lists the same three videos with the played one marked. A report from the menu
 * must reach the server with the video's id. A second test opens one video twice and expects a
 * single history row.
 */
package com.dranoro.LearnWithVideos.spanish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.dranoro.LearnWithVideos.spanish.BLL.BHistory;
import com.dranoro.LearnWithVideos.spanish.BLL.BVideoDetail;
import com.dranoro.LearnWithVideos.spanish.Data.model.Listdetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

public class PlaySingleTest extends AppTest {

    @Test
    public void playingRecordsHistoryAndMarksTheVideoWatched() throws Exception {
        // Stores three videos, with ids "1", "2" and "3", under the list id "PLx".
        storeVideos("PLx", "1", "2", "3");
        Listdetail list = new Listdetail();
        list.setListID("PLx");
        list.setListName("List");
        ActivityController<ListVideo> listScreen = Robolectric.buildActivity(ListVideo.class,
                new Intent(context(), ListVideo.class).putExtra("variable", "2").putExtra("obj", list)).setup();
        RecyclerView videos = (RecyclerView) listScreen.get().findViewById(R.id.my_recycler_view);
        // Row 1 is video "2", as the history check below confirms.
        row(videos, 1).findViewById(R.id.txtNameVideo).performClick();
        Intent play = shadowOf(listScreen.get()).getNextStartedActivity();

        PlaySingle player = Robolectric.buildActivity(PlaySingle.class, play).setup().get();
        assertEquals("2", new BHistory(player).getAll().get(0).getVideoDetail());
        // The player loads the YouTube embed address built from the played video's yt2 key.
        assertEquals("https://www.youtube.com/embed/yt2",
                shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl());
        RecyclerView rest = (RecyclerView) player.findViewById(R.id.my_recycler_view);
        assertEquals(3, rest.getAdapter().getItemCount());
        // Only the played row (index 1) gains the "| Watched" suffix; row 0 keeps its bare time.
        assertEquals("4:00 | Watched", text(row(rest, 1), R.id.txtTimeVideo));
        assertEquals("4:00", text(row(rest, 0), R.id.txtTimeVideo));

        // The server starts only now, because only the report needs it.
        startServer();
        player.onOptionsItemSelected(new RoboMenuItem(R.id.report));
        // The report request carries the video's key in its query, so its path is "/?yt2".
        waitFor(() -> requests.contains("/?yt2"));
    }

    @Test
    public void playingAgainKeepsOneHistoryRow() {
        storeVideos("PLx", "1");
        Intent play = new Intent(context(), PlaySingle.class)
                .putExtra("obj", new BVideoDetail(context()).getByid("1"));
        // Both launches use the same intent, so the second play repeats video "1" exactly.
        Robolectric.buildActivity(PlaySingle.class, play).setup();
        Robolectric.buildActivity(PlaySingle.class, play).setup();
        assertEquals(1, new BHistory(context()).getAll().size());
    }
}
