/*
 * Fills the home grid from the categories stored on the device, so the grid shows without a
 * network. It then asks the server, and a non-empty answer is stored and replaces the grid. On
 * every creation it also schedules a repeating broadcast to ShowNotification. The adapter is
 * created before loadData runs, because the callback writes into it.
 */
package com.dranoro.LearnWithVideos.spanish;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;

import com.dranoro.LearnWithVideos.spanish.Adapter.GridAdapter;
import com.dranoro.LearnWithVideos.spanish.BLL.BCategory;
import com.dranoro.LearnWithVideos.spanish.Data.model.Category;
import com.dranoro.LearnWithVideos.spanish.Data.remote.ApiUtils;
import com.dranoro.LearnWithVideos.spanish.service.QText;
import com.dranoro.LearnWithVideos.spanish.service.ShowNotification;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen: a grid of the stored categories, refreshed from the server. It also schedules the
 * daily reminder.
 */
public class MainActivity extends Activity {

    GridView gridView;
    GridAdapter gridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        gridView = findViewById(R.id.gridView);
        // The grid starts with whatever BCategory has stored, and the first start gets these rows
        // from the bundled database.
        gridAdapter = new GridAdapter(this, new BCategory(this).getAll(), new String[0]);
        gridView.setAdapter(gridAdapter);
        // This runs after setAdapter, because the callback calls updateNew on gridAdapter.
        loadData();
        new QText().showAds(this);
        setAlarm();
    }

    /**
     * A non-empty answer replaces the stored categories and the grid; a failure keeps both.
     */
    public void loadData() {
        ApiUtils.getAllCategory(this).getAllCategory().enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                List<Category> categories = response.body();
                if (categories != null && categories.size() > 0) {
                    // The answer is stored before the grid changes, so the next start shows it
                    // even when offline.
                    new BCategory(MainActivity.this).UpdateAll(categories);
                    gridAdapter.updateNew(categories);
                }
            }

            @Override
            public void onFailure(Call<List<Category>> call, Throwable t) {
                Log.d("loadData()", "Error loading categories: " + t.getMessage());
            }
        });
    }

    /**
     * The reminder fires about once a day, starting a day from now.
     */
    public void setAlarm() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // A PendingIntent with the same component and request code 0 is matched again on each
        // call, so AlarmManager replaces the earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                new Intent(this, ShowNotification.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP wakes the device, the first trigger is 86,400,000 ms from now, and the
        // inexact timing lets the system move it to batch it with other alarms.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
