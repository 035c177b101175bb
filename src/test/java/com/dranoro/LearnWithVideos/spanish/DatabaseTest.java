/*
 * Checks the on-device database and the BLL helpers that read and write it. It covers the first
 * copy of the bundled database and keeping data across later helpers. It also covers video counts
 * per playlist, cleaning quotes from names, lookups by id, inserting and deleting store rows,
 * single-row updates and the URL of the usage log request. Every test starts from the bundled
 * data, which the category and store assertions depend on.
 */
package com.dranoro.LearnWithVideos.spanish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dranoro.LearnWithVideos.spanish.BLL.BCategory;
import com.dranoro.LearnWithVideos.spanish.BLL.BHistory;
import com.dranoro.LearnWithVideos.spanish.BLL.BListDetail;
import com.dranoro.LearnWithVideos.spanish.BLL.BStore;
import com.dranoro.LearnWithVideos.spanish.BLL.BVideoDetail;
import com.dranoro.LearnWithVideos.spanish.DTO.history;
import com.dranoro.LearnWithVideos.spanish.DTO.store;
import com.dranoro.LearnWithVideos.spanish.Data.model.Category;
import com.dranoro.LearnWithVideos.spanish.Data.model.Listdetail;
import com.dranoro.LearnWithVideos.spanish.Data.model.Videodetail;
import com.dranoro.LearnWithVideos.spanish.Data.remote.ApiUtils;

import org.junit.Test;

import java.util.Collections;

public class DatabaseTest extends AppTest {

    @Test
    public void firstStartCopiesTheAssetDatabase() {
        StringBuilder names = new StringBuilder();
        for (Category category : new BCategory(context()).getAll()) {
            names.append(category.getStt()).append(' ').append(category.getCategoryName()).append('|');
        }
        // The four categories come back ordered by stt, from 0 to 3.
        assertEquals("0 Watched videos|1 Today's videos|2 Greetings|3 Numbers|", names.toString());
        assertEquals("Remove ads", new BStore(context()).getByid(1).getName());
        // A file over 6 × 1024 = 6144 bytes shows the bundled file was copied, not an empty
        // database created.
        assertTrue(context().getDatabasePath(BCategory.DATABASE_NAME).length() > 6 * 1024);
    }

    @Test
    public void laterHelpersKeepWhatWasWritten() {
        // Making another BCategory after a write must not copy the bundled database over the
        // existing one, so the history row "7" survives.
        new BHistory(context()).insert(new history(0, "7"));
        new BCategory(context());
        assertEquals("7", new BHistory(context()).getAll().get(0).getVideoDetail());
    }

    @Test
    public void listsCountTheirStoredVideos() {
        // The three videos stored under PLx give the playlist a count of "3", even though the
        // playlist row itself has no count set.
        storeVideos("PLx", "1", "2", "3");
        Listdetail list = new Listdetail();
        list.setId("9");
        list.setListID("PLx");
        list.setListName("List");
        list.setCategoryID("3");
        new BListDetail(context()).UpdateAllByCategoryId("3", Collections.singletonList(list));
        assertEquals("3", new BListDetail(context()).getByid("9").getCountVideos());
    }

    @Test
    public void videosAreStoredWithoutQuotes() {
        storeVideos("PLx", "1");
        BVideoDetail videos = new BVideoDetail(context());
        Videodetail video = videos.getByid("1");
        // Each double quote becomes a space and the apostrophe is dropped, so "Say \"hola\" it's
        // easy" is stored as "Say  hola  its easy" with two spaces.
        video.setVideosName("Say \"hola\" it's easy");
        videos.UpdateAllByGetFromList("PLx", Collections.singletonList(video));
        assertEquals("Say  hola  its easy", videos.getByid("1").getVideosName());
    }

    @Test
    public void historyIsFoundById() {
        BHistory histories = new BHistory(context());
        histories.insert(new history(0, "7"));
        histories.insert(new history(0, "8"));
        // Index 1 of getAll is the first insert, "7", so getAll puts the newest row first.
        int id = histories.getAll().get(1).getId();
        assertEquals("7", histories.getByid(id).getVideoDetail());
        // An id with no row gives null rather than an exception.
        assertNull(histories.getByid(id + 99));
    }

    @Test
    public void storeRowsAreInsertedAndDeleted() {
        BStore stores = new BStore(context());
        store extra = new store(0, "Extra", "More", "1$", "false");
        extra.setCountads("0");
        stores.insert(extra);
        // getAll puts the new row first, ahead of the four bundled rows.
        store inserted = stores.getAll().get(0);
        assertEquals("Extra", inserted.getName());
        assertEquals("false", inserted.getPaid());
        stores.delete(inserted);
        assertNull(stores.getByid(inserted.getId()));
        // After the delete, only the four bundled rows are left.
        assertEquals(4, stores.getAll().size());
    }

    @Test
    public void videoUpdateKeepsAChangeOfOneField() {
        storeVideos("PLx", "1");
        BVideoDetail videos = new BVideoDetail(context());
        Videodetail video = videos.getByid("1");
        video.setVideosName("Renamed");
        videos.Update(video);
        assertEquals("Renamed", videos.getByid("1").getVideosName());
    }

    @Test
    public void usageLogReachesTheContentServer() throws Exception {
        startServer();
        // The query text is URL-encoded into the k parameter of index.php, so "ac=Main" is sent as
        // "ac%3DMain".
        ApiUtils.getVideodetailByListDetail(context()).sendLog("ac=Main").execute();
        assertEquals("/index.php?k=ac%3DMain", requests.get(0));
    }
}
