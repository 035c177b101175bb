/*
 * Swipe-to-refresh tab listing watched videos kept in local history. After onCreateView inflates
 * the layout and initVariablen wires the RecyclerView, fetchData reads up to 1000 history entries
 * through BHistory. It looks up each video through BVideoDetail, shows the ones found in a new
 * AdapterHistory_Recycle, and deletes entries whose video is gone. categoryId, set by setID, is
 * only read by getID and the SyncData log lines. Each time the tab becomes visible, the fragment
 * is re-attached to rerun this chain.
 */
package com.dranoro.LearnWithVideos.spanish.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dranoro.LearnWithVideos.spanish.Adapter.AdapterHistory_Recycle;
import com.dranoro.LearnWithVideos.spanish.BLL.BHistory;
import com.dranoro.LearnWithVideos.spanish.BLL.BVideoDetail;
import com.dranoro.LearnWithVideos.spanish.DTO.history;
import com.dranoro.LearnWithVideos.spanish.Data.model.Videodetail;
import com.dranoro.LearnWithVideos.spanish.R;
import com.dranoro.LearnWithVideos.spanish.service.SyncData;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    // Create recyclermanager
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;
    View rootView;
    private SwipeRefreshLayout swipeRefreshLayout;
    BHistory historyBll;
    List<history> histories;
    ArrayList<Videodetail> videoDetails;
    /**
     * Filled by setID; if left unset, it appears as cat=null in the logged text.
     */
    String categoryId;
    public HistoryFragment() {
    }

    /**
     * Builds a new list on every call. Any exception is caught and ignored, so the view keeps its
     * previous adapter.
     */
    public void fetchData() {
        try {
            historyBll = new BHistory(getContext());
            // A null result leaves the list untouched; an empty one shows an empty list.
            histories = historyBll.getAllLimit(1000);
            if (histories != null) {
                videoDetails = new ArrayList<>();
                BVideoDetail videodetailBll = new BVideoDetail(rootView.getContext());
                for (history temp : histories) {
                    Videodetail tempData = videodetailBll.getByid(temp.getVideoDetail());
                    if (tempData != null) {
                        videoDetails.add(tempData);
                    } else {
                        // Entries whose video id BVideoDetail cannot resolve are deleted, so
                        // history does not keep ids that lead nowhere.
                        historyBll.delete(temp);
                    }
                }
                // Items keep the order BHistory returned, minus the deleted entries.
                adapter = new AdapterHistory_Recycle(videoDetails);
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
        }
    }

    public String getID() {
        return categoryId;
    }

    /**
     * Needs rootView from onCreateView; fetchData depends on the recyclerView assigned here.
     */
    public void initVariablen() {
        recyclerView = rootView.findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefreshLayout = rootView.findViewById(R.id.refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        SyncData syncData = new SyncData(getContext());
        // tab=3 marks the history tab in the log; the line is sent again on every view rebuild.
        syncData.log("ac=Tabs&cat="+categoryId+"&tab=3");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recycle,container,false);
        initVariablen();
        fetchData();
        return rootView;
    }

    @Override
    public void onRefresh() {
        // Loading is synchronous, so by the time refreshList returns the spinner is already off
        // and Done is shown.
        swipeRefreshLayout.setRefreshing(true);
        refreshList();
        SyncData syncData = new SyncData(getContext());
        syncData.log("ac=Tabs&cat="+categoryId+"&tab=3&func=onRefresh");
    }
    public void refreshList() {
        fetchData();
        swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(getContext(), "Done", Toast.LENGTH_SHORT).show();
    }

    public void setID(String id) {
        this.categoryId = id;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Detaching and then attaching recreates the view, rerunning onCreateView, initVariablen
        // and fetchData against current history.
        if (isVisibleToUser) {
            // Re-attach to rebuild the view with fresh data
            getFragmentManager()
                    .beginTransaction()
                    .detach(this)
                    .attach(this)
                    .commit();
        }
    }
}
