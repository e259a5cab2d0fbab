/*
 * Shows the walkthrough pages again from inside the app, using the same layout and text arrays as
 * the first-launch walkthrough but a list of eleven images. It sets no preference and opens no
 * other screen: both cancel and next on the last page simply close the activity.
 */
package com.landeria.moneyoi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.adapter.WalkThroughPagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;

public class WalkThroughInAppActivity extends BaseActivity {
    private ViewPager viewPager;
    private WalkThroughPagerAdapter pagerAdapter;
    private CirclePageIndicator pageIndicator;
    String[] walkTitles;
    String[] walkDescs;
    /**
     * Index of the shown page, set by onPageSelected and advanced by the next button.
     */
    int currentPosition;

    @BindView(R.id.txt_cancel)
    TextView txt_cancel;

    @BindView(R.id.txt_next)
    TextView txt_next;

    /**
     * Passed to the pager adapter with the title and description arrays loaded in onCreate.
     */
    private int[] walkImages = {R.drawable.walk_one, R.drawable.walk_two, R.drawable.walk_three
            , R.drawable.walk_four, R.drawable.walk_five, R.drawable.walk_six
            , R.drawable.walk_seven, R.drawable.walk_eight, R.drawable.walk_nine
            , R.drawable.walk_ten, R.drawable.walk_eleven};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walk_through);
        ButterKnife.bind(this);

        walkTitles = getResources().getStringArray(R.array.walk_title);
        walkDescs = getResources().getStringArray(R.array.walk_desc);
        viewPager = findViewById(R.id.mPager);
        pagerAdapter = new WalkThroughPagerAdapter(getSupportFragmentManager(), walkTitles, walkDescs, walkImages);
        viewPager.setAdapter(pagerAdapter);

        pageIndicator = findViewById(R.id.indicator);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Only the button color changes on the last page; its text stays as set in the
                // layout.
                if (position == walkTitles.length - 1) {
                    txt_next.setTextColor(getResources().getColor(R.color.colorCalendar));
                } else {
                    txt_next.setTextColor(getResources().getColor(R.color.normal_walk));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        pageIndicator.setViewPager(viewPager);

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the activity and returns to the screen that opened it.
                finish();
            }
        });

        txt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Moves forward one page until the last, where a further tap closes the activity.
                if (currentPosition < walkTitles.length - 1) {
                    currentPosition++;
                    viewPager.setCurrentItem(currentPosition);
                } else {
                    finish();
                }
            }
        });
    }
}
