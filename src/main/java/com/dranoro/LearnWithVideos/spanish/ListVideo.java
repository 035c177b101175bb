/*
 * Shows a vertical list of videos whose source depends on the "variable" extra. For a playlist it
 * first shows what is stored for that list, then asks the server, and a non-empty answer is stored
 * and replaces the rows. For "1" it shows whatever getNewest returns. Any other value, or no extra
 * at all, builds the watched list from history entries. Banner and interstitial ads are requested
 * after the list is in place.
 */
package com.dranoro.LearnWithVideos.spanish;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.dranoro.LearnWithVideos.spanish.Adapter.AdapterHistory_Recycle;
import com.dranoro.LearnWithVideos.spanish.Adapter.AdapterVideoDetail_Recycle;
import com.dranoro.LearnWithVideos.spanish.BLL.BHistory;
import com.dranoro.LearnWithVideos.spanish.BLL.BVideoDetail;
import com.dranoro.LearnWithVideos.spanish.DTO.history;
import com.dranoro.LearnWithVideos.spanish.Data.model.Listdetail;
import com.dranoro.LearnWithVideos.spanish.Data.model.Videodetail;
import com.dranoro.LearnWithVideos.spanish.Data.remote.ApiUtils;
import com.dranoro.LearnWithVideos.spanish.service.QText;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Video list. The "variable" extra picks it: "2" the videos of the playlist in "obj", "1" today's
 * videos, "0" the watched videos, newest first.
 */
public class ListVideo extends Activity {

    RecyclerView recyclerView;
    AdapterVideoDetail_Recycle adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_video);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A missing extra gives null here, and "2".equals(null) and "1".equals(null) are both
        // false, so the watched list is shown.
        String variable = getIntent().getStringExtra("variable");
        if ("2".equals(variable)) {
            // The "obj" extra must hold a Listdetail, because getListName on the next line needs
            // it non-null.
            Listdetail listdetail = (Listdetail) getIntent().getSerializableExtra("obj");
            setTitle(listdetail.getListName());
            List<Videodetail> videos = new BVideoDetail(this).getByGetFromList(listdetail.getListID());
            // getByGetFromList can give null when nothing is stored for the list yet, so an empty
            // list stands in and the server answer fills it later.
            adapter = new AdapterVideoDetail_Recycle(this, videos == null ? new ArrayList<Videodetail>() : videos);
            recyclerView.setAdapter(adapter);
            // The adapter field must be set before this call, because the callback calls updateNew
            // on it.
            loadData(listdetail);
        } else if ("1".equals(variable)) {
            adapter = new AdapterVideoDetail_Recycle(this, new BVideoDetail(this).getNewest());
            recyclerView.setAdapter(adapter);
        } else {
            BVideoDetail videodetailBll = new BVideoDetail(this);
            List<Videodetail> watched = new ArrayList<>();
            // This loop adds one row for each history entry it can resolve, so the order of the
            // rows and any removal of repeats come from getAll.
            for (history his : new BHistory(this).getAll()) {
                Videodetail video = videodetailBll.getByid(his.getVideoDetail());
                // An entry whose video is no longer stored gives null and is left out.
                if (video != null) {
                    watched.add(video);
                }
            }
            // The adapter field is not assigned in this branch and stays null here.
            recyclerView.setAdapter(new AdapterHistory_Recycle(watched));
        }

        new QText().showAds(this);
        new QText().showAds_InterstitialAd_next(this);
    }

    /**
     * A non-empty answer replaces the playlist's stored videos and the list on screen.
     */
    public void loadData(final Listdetail listdetail) {
        // The request is enqueued rather than run, so onCreate returns at once, and Retrofit on
        // Android delivers the answer on the main thread.
        ApiUtils.getVideodetailByListDetail(this).getByListDetail(listdetail.getListID())
                .enqueue(new Callback<List<Videodetail>>() {
                    @Override
                    public void onResponse(Call<List<Videodetail>> call, Response<List<Videodetail>> response) {
                        List<Videodetail> videos = response.body();
                        // A null body, for example from an error status, or an empty list leaves
                        // both the stored videos and the rows unchanged.
                        if (videos != null && videos.size() > 0) {
                            // The answer is stored before the rows change, so the next opening of
                            // the list starts from it.
                            new BVideoDetail(ListVideo.this).UpdateAllByGetFromList(listdetail.getListID(), videos);
                            adapter.updateNew(videos);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Videodetail>> call, Throwable t) {
                        // A failure is only logged, and the stored list stays on screen.
                        Log.d("loadData()", "Error loading videos: " + t.getMessage());
                    }
                });
    }
}
