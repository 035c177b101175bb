/*
 * Swipe-to-refresh tab that shows the video lists of one category, first from local storage and
 * then from the server. setCategory must be called before the view is created, because fetchData
 * and loadData read category.getId(). fetchData fills AdapterListDetail_Recycle from BListDetail
 * and then calls loadData, which requests the category's lists through ServiceListdetail. A
 * non-empty reply replaces the stored rows for that category and is pushed into the same adapter.
 * Each step logs a tab=1 event through SyncData.
 */
package com.dranoro.LearnWithVideos.spanish.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dranoro.LearnWithVideos.spanish.Adapter.AdapterListDetail_Recycle;
import com.dranoro.LearnWithVideos.spanish.BLL.BListDetail;
import com.dranoro.LearnWithVideos.spanish.Data.model.Category;
import com.dranoro.LearnWithVideos.spanish.Data.model.Listdetail;
import com.dranoro.LearnWithVideos.spanish.Data.remote.ApiUtils;
import com.dranoro.LearnWithVideos.spanish.Data.remote.ServiceListdetail;
import com.dranoro.LearnWithVideos.spanish.R;
import com.dranoro.LearnWithVideos.spanish.service.SyncData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListVideosFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    // Create recyclermanager
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Kept as the concrete type so the loadData callback can call updateNew. The callback relies
     * on fetchData having created it first.
     */
    private AdapterListDetail_Recycle adapter;
    private RecyclerView recyclerView;
    Category category;
    View rootView;
    private ServiceListdetail mService;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Captured in initVariablen and reused by the toasts and the Retrofit callback.
     */
    Context context;

    public ListVideosFragment() {
    }

    public void fetchData() {
        try {
            List<Listdetail> listdetails;
            BListDetail listDetailBll = new BListDetail(getContext());
            // If category was never set, this throws, and the catch shows the error_install toast
            // instead of a list.
            listdetails = listDetailBll.getByCategoryID(category.getId());
            if (listdetails == null) {
                // Swaps null for an empty list so the adapter always receives a list.
                listdetails = new ArrayList<>(0);
            }
            adapter = new AdapterListDetail_Recycle(getContext(), listdetails);
            recyclerView.setAdapter(adapter);
            // Started only after the adapter exists, since the response callback updates it.
            loadData();
            SyncData syncData = new SyncData(getContext());
            syncData.log("ac=Tabs&cat="+category.getId()+"&tab=1&func=fetchData");
        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.error_install), Toast.LENGTH_SHORT).show();
        }

    }

    public void initVariablen() {
        context = getContext();
        recyclerView = rootView.findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefreshLayout = rootView.findViewById(R.id.refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    public void loadData() {
        // Goes through RetrofitClient's shared instance, so when offline the request is served
        // only from cache, up to a week stale.
        mService = ApiUtils.getListdetailByCategory(context);
        // Uses the JSON-file endpoint with the category id in the path. enqueue returns at once,
        // and the callbacks run later on the main thread under Retrofit's Android defaults.
        mService.getListdetailByCategory(category.getId()).enqueue(new Callback<List<Listdetail>>() {
            @Override
            public void onResponse(Call<List<Listdetail>> call, Response<List<Listdetail>> response) {
                List<Listdetail> listdetails = response.body();
                // A null body, such as from an error status or the 504 of an uncached offline
                // request, leaves storage and the adapter as they were. An empty list does the
                // same.
                if (listdetails != null && listdetails.size() > 0) {
                        // Stored before the adapter is updated, so a later fetchData from storage
                        // shows the same rows the server sent.
                        new BListDetail(context).UpdateAllByCategoryId(category.getId(),listdetails);
                        adapter.updateNew(listdetails);
                    Log.d("loadData()", "ListVideosFragement loadData()-> onResponse() success");
                }
            }

            @Override
            public void onFailure(Call<List<Listdetail>> call, Throwable t) {
                Log.d("loadData()", "Error loading listvideo: " + t.getMessage());
                // The failure message goes into the mes field of the log string.
                SyncData syncData = new SyncData(getContext());
                syncData.log("ac=Tabs&cat="+category.getId()+"&tab=1&func=failLoadData&mes="+t.getMessage());
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_recycle, container, false);
        initVariablen();
        fetchData();
        return rootView;
    }

    /**
     * Must be called before the fragment's view is created.
     */
    public void setCategory(Category category) {
        this.category = category;
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared and Done is shown before the request even starts; fresh rows
        // arrive later through the loadData callback.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(context, "Done", Toast.LENGTH_SHORT).show();
        loadData();
        SyncData syncData = new SyncData(getContext());
        syncData.log("ac=Tabs&cat="+category.getId()+"&tab=1&func=onRefresh");
    }
}
