/*
 * Supplies a ViewPager with fragments and tab titles held in two parallel lists that addFragment
 * fills together, so index i in one matches index i in the other. The page count is the fragment
 * count, and each position returns the fragment and title stored at that index.
 */
package com.dranoro.LearnWithVideos.spanish.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class SectionsPagerAdapter extends FragmentPagerAdapter
{
    ArrayList<Fragment> fragments;
    ArrayList<String> titles;

    public void addFragment(Fragment f, String title)
    {
        fragments.add(f);
        titles.add(title);
    }

    public SectionsPagerAdapter(FragmentManager fm)
    {
        super(fm);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position)
    {
        return fragments.get(position);
    }

    @Override
    public int getCount()
    {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return titles.get(position);
    }
}
