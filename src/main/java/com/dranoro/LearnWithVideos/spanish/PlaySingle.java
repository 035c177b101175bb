/*
 * Records the opened video in history, shows its name and plays it in a WebView through the
 * YouTube embed page. If a "dataSet" extra is present, the rest of the playlist is listed below.
 * Banner and interstitial ads are requested when the screen opens. The video field keeps the
 * opened video so the Report menu item can send it.
 */
package com.dranoro.LearnWithVideos.spanish;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import com.dranoro.LearnWithVideos.spanish.Adapter.AdapterVideoDetail_Recycle;
import com.dranoro.LearnWithVideos.spanish.BLL.BHistory;
import com.dranoro.LearnWithVideos.spanish.DTO.history;
import com.dranoro.LearnWithVideos.spanish.Data.model.Videodetail;
import com.dranoro.LearnWithVideos.spanish.service.QText;

import java.util.ArrayList;

/**
 * Plays the video in the "obj" extra and lists the rest of its playlist ("dataSet") below it.
 * Opening a video records it in history.
 */
public class PlaySingle extends Activity {

    Videodetail video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_single);
        // The extra must hold a Videodetail; every later step reads from it.
        video = (Videodetail) getIntent().getSerializableExtra("obj");
        // history keeps the videodetail id, which the history readers join on
        new BHistory(this).insert(new history(0, video.getId()));

        ((TextView) findViewById(R.id.txtNameVideo)).setText(video.getVideosName());
        WebView webView = findViewById(R.id.webView);
        // JavaScript must be enabled, or the embedded YouTube player does not run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/embed/" + video.getVideoID());

        // This is an unchecked cast of the extra. When the extra is absent the result is null and
        // no list is shown.
        ArrayList<Videodetail> dataSet = (ArrayList<Videodetail>) getIntent().getSerializableExtra("dataSet");
        if (dataSet != null) {
            RecyclerView recyclerView = findViewById(R.id.my_recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(new AdapterVideoDetail_Recycle(this, dataSet));
        }

        new QText().showAds(this);
        // AdsTest expects this to bring up a full-screen dialog on every second play for users who
        // have not paid.
        new QText().showAds_InterstitialAd(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item takes R.id.report as its id, and onOptionsItemSelected matches that id.
        menu.add(Menu.NONE, R.id.report, Menu.NONE, "Report");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.report) {
            new QText().report(this, video);
            return true;
        }
        // Other items are passed on to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
