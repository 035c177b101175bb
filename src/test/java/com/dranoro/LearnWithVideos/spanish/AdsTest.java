/*
 * Checks the ad rules kept in store row 1. The banner on the home screen is shown only for free
 * users, while a full-screen ad dialog follows a play counter in countads. play() opens PlaySingle
 * with stored video "1" and runs the main looper. It then reports whether the latest dialog is
 * showing. Each test stores that video first, because play() loads it by id.
 */
package com.dranoro.LearnWithVideos.spanish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dranoro.LearnWithVideos.spanish.BLL.BStore;
import com.dranoro.LearnWithVideos.spanish.BLL.BVideoDetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class AdsTest extends AppTest {

    private boolean bannerShown() {
        // setup() runs the whole lifecycle, and idling the main looper lets posted ad work finish
        // before the visibility is read.
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home.findViewById(R.id.adView).getVisibility() == View.VISIBLE;
    }

    /** Plays a video and says whether a full-screen ad came up. */
    private boolean play() {
        // Clearing the dialog record keeps a dialog from an earlier play from counting for this
        // one.
        ShadowAlertDialog.reset();
        Intent play = new Intent(context(), PlaySingle.class).putExtra("obj", new BVideoDetail(context()).getByid("1"));
        Robolectric.buildActivity(PlaySingle.class, play).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        return ad != null && ad.isShowing();
    }

    private String count() {
        // countads is kept as a String, so the test compares "1" and "0".
        return new BStore(context()).getByid(1).getCountads();
    }

    @Test
    public void freeUsersSeeTheBannerAndAnAdEverySecondPlay() {
        storeVideos("PLx", "1");
        assertTrue(bannerShown());
        // Trace: the first play shows no ad and the count becomes "1", the second shows an ad and
        // it becomes "0", and the third shows no ad again.
        assertFalse(play());
        assertEquals("1", count());
        assertTrue(play());
        assertEquals("0", count());
        assertFalse(play());
    }

    @Test
    public void removingAdsHidesThemWhileTheCountGoesOn() {
        storeVideos("PLx", "1");
        BStore store = new BStore(context());
        // After paying, the count still changes at each play, but no dialog is ever created.
        store.paid(store.getByid(1));
        assertFalse(bannerShown());
        assertFalse(play());
        assertEquals("1", count());
        assertFalse(play());
        assertEquals("0", count());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
