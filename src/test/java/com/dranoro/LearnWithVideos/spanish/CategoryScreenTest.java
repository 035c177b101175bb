/*
 * Opens the category screen for stored category id 3, which is titled "Greetings", and works each
 * tab through its rows and menus. Tests that need playlists start the server first, because the
 * playlists tab fetches them when it opens. tab() selects a page and idles the main looper so the
 * fragment's view exists. It then returns that fragment's RecyclerView. The helpers row, choose
 * and confirm come from AppTest.
 */
package com.dranoro.LearnWithVideos.spanish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dranoro.LearnWithVideos.spanish.Adapter.SectionsPagerAdapter;
import com.dranoro.LearnWithVideos.spanish.BLL.BCategory;
import com.dranoro.LearnWithVideos.spanish.BLL.BFavorite;
import com.dranoro.LearnWithVideos.spanish.BLL.BHistory;
import com.dranoro.LearnWithVideos.spanish.BLL.BListDetail;
import com.dranoro.LearnWithVideos.spanish.BLL.BStore;
import com.dranoro.LearnWithVideos.spanish.BLL.BVideoDetail;
import com.dranoro.LearnWithVideos.spanish.DTO.history;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

public class CategoryScreenTest extends AppTest {
    private ListVideoWithTabs activity;
    private ViewPager pager;

    private void open() {
        Intent intent = new Intent(context(), ListVideoWithTabs.class)
                .putExtra("category", new BCategory(context()).getByid(3));
        activity = Robolectric.buildActivity(ListVideoWithTabs.class, intent).setup().get();
        pager = (ViewPager) activity.findViewById(R.id.viewPager);
    }

    private RecyclerView tab(int position) {
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is taken from the pager's adapter, so it must have a view by now, which the
        // idle above gives it.
        View view = ((SectionsPagerAdapter) pager.getAdapter()).getItem(position).getView();
        return (RecyclerView) view.findViewById(R.id.my_recycler_view);
    }

    @Test
    public void playlistsComeFromTheServerAndAreStored() throws Exception {
        startServer();
        open();
        assertEquals("Greetings", activity.getTitle());
        final RecyclerView playlists = tab(0);
        // The adapter starts with what is stored, and the server's answer of two playlists
        // replaces it.
        waitFor(() -> playlists.getAdapter().getItemCount() == 2);
        assertEquals("Saying hello", text(row(playlists, 0), R.id.txtNameVideo));
        // The second text line of a playlist row holds its video count, which is 3 for this
        // playlist.
        assertEquals("3 Videos", text(row(playlists, 0), R.id.txtTimeVideo));
        // Both playlists are stored under category "3" by the time the rows show.
        assertEquals(2, new BListDetail(activity).getByCategoryID("3").size());
        // the usage log reaches the server too
        waitFor(() -> requests.contains("/?ac=Tabs&cat=3&tab=1&func=fetchData"));
    }

    @Test
    public void favouriteFromPlaylistMenuShowsInFavouritesAndIsRemoved() throws Exception {
        startServer();
        open();
        final RecyclerView playlists = tab(0);
        waitFor(() -> playlists.getAdapter().getItemCount() == 2);
        // The second playlist row is the one that gets marked as a favourite, and its stored
        // listdetail id is "32".
        choose(row(playlists, 1), R.id.favorite);
        assertEquals("32", new BFavorite(activity).getAll().get(0).getListDetail());
        // Opening the menu again shows that the favourite item now reads as a removal.
        row(playlists, 1).findViewById(R.id.imgMenu).performClick();
        assertEquals("Remove from favourites",
                ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.favorite).getTitle());

        RecyclerView favourites = tab(1);
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals("Formal greetings", text(row(favourites, 0), R.id.txtNameVideo));
        // Removing a favourite goes through a confirmation dialog, so the rows and the database
        // change only after confirm().
        choose(row(favourites, 0), R.id.favorite);
        confirm();
        assertEquals(0, favourites.getAdapter().getItemCount());
        assertTrue(new BFavorite(activity).getAll().isEmpty());
    }

    @Test
    public void historyTabListsWatchedVideosAndClears() {
        // Two videos are stored but only video "2" is in history, so the tab must show exactly one
        // row.
        storeVideos("PLx", "1", "2");
        new BHistory(context()).insert(new history(0, "2"));
        open();
        RecyclerView watched = tab(2);
        assertEquals(1, watched.getAdapter().getItemCount());
        assertEquals("Video 2", text(row(watched, 0), R.id.txtNameVideo));
        // Clearing history also asks for confirmation, and it empties both the tab and the table.
        choose(row(watched, 0), R.id.clear);
        confirm();
        assertEquals(0, watched.getAdapter().getItemCount());
        assertTrue(new BHistory(activity).getAll().isEmpty());
    }

    @Test
    public void payMarksTheStoreRowPaid() {
        open();
        RecyclerView store = tab(3);
        // The store tab lists the four rows of the bundled database.
        assertEquals(4, store.getAdapter().getItemCount());
        View pay = row(store, 0).findViewById(R.id.btnPay);
        pay.performClick();
        // Paying from the first row marks only row id 1, and row id 2 stays "false".
        assertEquals("true", new BStore(activity).getByid(1).getPaid());
        assertEquals("false", new BStore(activity).getByid(2).getPaid());
        // The pay button's background changes to the light button colour once the row is paid.
        assertEquals(activity.getResources().getColor(R.color.button_material_light),
                ((ColorDrawable) pay.getBackground()).getColor());
    }

    @Test
    public void playlistMenuUpdatesOpensAndShares() throws Exception {
        startServer();
        open();
        final RecyclerView playlists = tab(0);
        waitFor(() -> playlists.getAdapter().getItemCount() == 2);
        // Update fetches the videos of playlist PLgreetings-basics, and the wait ends when the
        // stored list is no longer null.
        choose(row(playlists, 0), R.id.update);
        final BVideoDetail videos = new BVideoDetail(activity);
        waitFor(() -> videos.getByGetFromList("PLgreetings-basics") != null);
        assertEquals(3, videos.getByGetFromList("PLgreetings-basics").size());

        // Open starts ListVideo in playlist mode, with "variable" set to "2".
        choose(row(playlists, 0), R.id.open);
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListVideo.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("variable"));

        choose(row(playlists, 0), R.id.share);
        // Share wraps a text intent holding the Play Store address in a chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.dranoro.LearnWithVideos.spanish",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // A null here shows that each menu action started exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
