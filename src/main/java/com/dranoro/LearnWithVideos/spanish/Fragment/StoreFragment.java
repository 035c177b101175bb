/*
 * Swipe-to-refresh tab listing store entries read from local storage through BStore. onCreateView
 * inflates the layout, initVariablen sets up the RecyclerView and listener, and fetchData puts the
 * entries into a new AdapterStore_Recycle. A pull to refresh runs fetchData again. Unlike the
 * other tabs, it logs nothing and catches no exceptions.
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

import com.dranoro.LearnWithVideos.spanish.Adapter.AdapterStore_Recycle;
import com.dranoro.LearnWithVideos.spanish.BLL.BStore;
import com.dranoro.LearnWithVideos.spanish.DTO.store;
import com.dranoro.LearnWithVideos.spanish.R;

import java.util.List;

public class StoreFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    // Create recyclermanager
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;
    View rootView;
    private SwipeRefreshLayout swipeRefreshLayout;
    BStore storeBll;
    List<store> stores;

    public StoreFragment() {
    }

    /**
     * Reads all store rows on each call; an exception from BStore propagates to the caller.
     */
    public void fetchData() {
        storeBll = new BStore(getContext());
        // The argument is an ORDER BY clause, so rows come back in ascending id order.
        stores = storeBll.getAll(" ORDER BY id ASC");

        // A null result keeps whatever adapter was already set.
        if (stores != null) {
            adapter = new AdapterStore_Recycle(stores);
            recyclerView.setAdapter(adapter);
        }
    }

    public void initVariablen() {
        recyclerView = rootView.findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefreshLayout = rootView.findViewById(R.id.refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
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
        // The reload is synchronous, so the spinner is turned on and off within this one call,
        // with no toast.
        swipeRefreshLayout.setRefreshing(true);
        refreshList();
    }
    public void refreshList() {
        fetchData();
        swipeRefreshLayout.setRefreshing(false);
    }
}
