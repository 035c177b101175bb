/*
 * Runs ListVideo in each of its three modes. Playlist mode needs the server and checks both the
 * rows and the stored copy, then sends a report from a row's menu. Today's videos and watched
 * videos are built from videos stored through storeVideos plus history entries, with no server
 * involved. The rows are read through the row and text helpers in AppTest.
 */
package com.dranoro.LearnWithVideos.spanish;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dranoro.LearnWithVideos.spanish.BLL.BHistory;
import com.dranoro.LearnWithVideos.spanish.BLL.BVideoDetail;
import com.dranoro.LearnWithVideos.spanish.DTO.history;
import com.dranoro.LearnWithVideos.spanish.Data.model.Listdetail;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ListVideoTest extends AppTest {

    private RecyclerView open(Intent intent) {
        ListVideo activity = Robolectric.buildActivity(ListVideo.class, intent).setup().get();
        return (RecyclerView) activity.findViewById(R.id.my_recycler_view);
    }

    private RecyclerView open(String variable) {
        return open(new Intent(context(), ListVideo.class).putExtra("variable", variable));
    }

    @Test
    public void playlistVideosComeFromTheServerAndAreStored() throws Exception {
        startServer();
        Listdetail list = new Listdetail();
        list.setListID("PLgreetings-basics");
        list.setListName("Saying hello");
        // The playlist only needs its listID and name here; the server answers with three videos
        // for this listID.
        final RecyclerView videos = open(new Intent(context(), ListVideo.class)
                .putExtra("variable", "2").putExtra("obj", list));
        waitFor(() -> videos.getAdapter().getItemCount() == 3);
        assertEquals("Saying hello - part 1", text(row(videos, 0), R.id.txtNameVideo));
        // The server's answer is stored under the listID, not only shown.
        assertEquals(3, new BVideoDetail(context()).getByGetFromList("PLgreetings-basics").size());

        // Reporting the second video sends a request to the server, and the wait checks that it
        // arrives.
        choose(row(videos, 1), R.id.report);
        waitFor(() -> requests.contains("/?videoIDError=spanish31200"));
    }

    @Test
    public void todaysVideosLeaveOutWatchedOnes() {
        storeVideos("PLx", "1", "2", "3");
        new BHistory(context()).insert(new history(0, "2"));
        // The rows are collected into a set because only which videos appear is checked, not their
        // order.
        RecyclerView videos = open("1");
        Set<String> names = new HashSet<>();
        for (int i = 0; i < videos.getAdapter().getItemCount(); i++) {
            names.add(text(row(videos, i), R.id.txtNameVideo));
        }
        assertEquals(new HashSet<>(Arrays.asList("Video 1", "Video 3")), names);
    }

    @Test
    public void watchedVideosComeNewestFirst() {
        storeVideos("PLx", "1", "2", "3");
        BHistory history = new BHistory(context());
        history.insert(new history(0, "1"));
        history.insert(new history(0, "3"));
        history.insert(new history(0, "2"));
        history.insert(new history(0, "1"));
        RecyclerView videos = open("0");
        assertEquals(3, videos.getAdapter().getItemCount());
        assertEquals("Video 1", text(row(videos, 0), R.id.txtNameVideo));
        assertEquals("Video 2", text(row(videos, 1), R.id.txtNameVideo));
        assertEquals("Video 3", text(row(videos, 2), R.id.txtNameVideo));
    }
}
