package com.dranoro.LearnWithVideos.spanish;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dranoro.LearnWithVideos.spanish.BLL.BVideoDetail;
import com.dranoro.LearnWithVideos.spanish.Data.model.Videodetail;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Base of the app's tests: the content server on BASE_URL's port, answering with the files of
 * stubs/server as the stand-in does, and a wait for answers that come back on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final List<String> requests = new CopyOnWriteArrayList<>();
    /** The server answers once this opens; a test may close it to see the screen before. */
    protected CountDownLatch answer = new CountDownLatch(0);
    private MockWebServer server;

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request.getPath());
                try {
                    answer.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                File file = new File("stubs/server", request.getPath().substring(1));
                try {
                    if (file.isFile()) {
                        return new MockResponse().setBody(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
                    }
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(500);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start(8089);
    }

    @After
    public void stopServer() throws Exception {
        if (server != null) {
            server.shutdown();
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    protected static View row(RecyclerView recyclerView, int position) {
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 480, 4000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the row's menu and picks the item. */
    protected static void choose(View row, int itemId) {
        row.findViewById(R.id.imgMenu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    /** Answers yes to the dialog on screen. */
    protected static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores the videos of a list, as the app does with the server's answer. */
    protected List<Videodetail> storeVideos(String listID, String... ids) {
        List<Videodetail> videos = new ArrayList<>();
        for (String id : ids) {
            Videodetail video = new Videodetail();
            video.setId(id);
            video.setVideoID("yt" + id);
            video.setVideosName("Video " + id);
            video.setVideoDuration("4:00");
            video.setFromList(listID);
            videos.add(video);
        }
        new BVideoDetail(context()).UpdateAllByGetFromList(listID, videos);
        return videos;
    }
}
