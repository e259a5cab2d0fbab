/*
 * Builds one walkthrough page per title, passing the title, subtitle and icon at the same index to
 * WalkThroughFragment.
 */
package com.landeria.moneyoi.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.landeria.moneyoi.fragment.WalkThroughFragment;

public class WalkThroughPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private String[] subtitles;
    private int[] icons;

    public WalkThroughPagerAdapter(FragmentManager fm, String[] titles, String[] subtitles, int[] icons) {
        super(fm);
        this.titles = titles;
        this.subtitles = subtitles;
        this.icons = icons;
    }

    @Override
    public Fragment getItem(int position) {
        // The three arrays are parallel: subtitles and icons need at least as many elements as
        // titles, whose length sets the page count, or this index throws.
        return WalkThroughFragment.newInstance(titles[position], subtitles[position], icons[position]);
    }

    // -2 marks every page position as changed so the pages are rebuilt
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
