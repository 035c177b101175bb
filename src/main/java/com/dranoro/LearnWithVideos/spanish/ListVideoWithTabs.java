/*
 * Builds a four-page pager for the category passed in the intent and titles the screen with its
 * name. The playlists page gets the whole Category object, while the favourites and history pages
 * get only its id. Each fragment is given its data before it is added to the adapter. The pages
 * are added in a fixed order, so positions 0 to 3 are Playlists, Favourites, History and Store,
 * and the tests pick tabs by these positions.
 */
package com.dranoro.LearnWithVideos.spanish;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.dranoro.LearnWithVideos.spanish.Adapter.SectionsPagerAdapter;
import com.dranoro.LearnWithVideos.spanish.Data.model.Category;
import com.dranoro.LearnWithVideos.spanish.Fragment.FavoriteFragment;
import com.dranoro.LearnWithVideos.spanish.Fragment.HistoryFragment;
import com.dranoro.LearnWithVideos.spanish.Fragment.ListVideosFragment;
import com.dranoro.LearnWithVideos.spanish.Fragment.StoreFragment;
import com.dranoro.LearnWithVideos.spanish.service.QText;

/**
 * Category screen: the playlists of the category given in the "category" extra, then the
 * favourites, history and store tabs.
 */
public class ListVideoWithTabs extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_video_with_tabs);
        // The extra must hold a Category, because getCategoryName on the next line needs it
        // non-null.
        Category category = (Category) getIntent().getSerializableExtra("category");
        setTitle(category.getCategoryName());

        ListVideosFragment listVideosFragment = new ListVideosFragment();
        listVideosFragment.setCategory(category);
        FavoriteFragment favoriteFragment = new FavoriteFragment();
        favoriteFragment.setID(category.getId());
        HistoryFragment historyFragment = new HistoryFragment();
        historyFragment.setID(category.getId());

        // getSupportFragmentManager comes from FragmentActivity, which this screen extends for
        // that reason.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        sectionsPagerAdapter.addFragment(listVideosFragment, "Playlists");
        sectionsPagerAdapter.addFragment(favoriteFragment, "Favourites");
        sectionsPagerAdapter.addFragment(historyFragment, "History");
        sectionsPagerAdapter.addFragment(new StoreFragment(), "Store");
        ((ViewPager) findViewById(R.id.viewPager)).setAdapter(sectionsPagerAdapter);

        // Only the banner is requested here, with no interstitial.
        new QText().showAds(this);
    }
}
