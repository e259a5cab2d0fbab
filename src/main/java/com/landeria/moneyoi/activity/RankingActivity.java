/*
 * Shows ranking lists under three image tabs, and the first image tab also shows a row of
 * time-period tabs. Choosing week, month or year computes startMillis and endMillis through the
 * matching range method, then passes those fields to a new FilterRankingFragment. Each range call
 * must therefore come before the fragment is built, and the fourth period passes 0 for both
 * bounds. The second and third image tabs hide the period row and show a RankingFragment instead.
 * updateTabState highlights the chosen image tab and sets the description text from the ranks
 * string array.
 */
package com.landeria.moneyoi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.fragment.FilterRankingFragment;
import com.landeria.moneyoi.fragment.RankingFragment;
import com.landeria.moneyoi.utils.AppConstants;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.Calendar;

public class RankingActivity extends BaseActivity {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.image_back)
    ImageButton imageBack;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.txt_ranking_desc)
    TextView txt_ranking_desc;

    @BindView(R.id.image_tab_one)
    ImageView image_tab_one;

    @BindView(R.id.image_tab_two)
    ImageView image_tab_two;

    @BindView(R.id.image_tab_three)
    ImageView image_tab_three;


    /**
     * Written by the range methods and read right afterwards to build a FilterRankingFragment.
     * They keep the last range computed.
     */
    private long startMillis;
    private long endMillis;
    /**
     * Loaded in onCreate before the first updateTabState call. That method indexes it by image tab
     * position 0 to 2, so the array needs at least three entries.
     */
    String[] rankNames;
    /**
     * Starts on day 1 of the current month at 00:00:00.000 and ends on its last day at
     * 23:59:59.999. For February of a non-leap year, getActualMaximum gives 28.
     */
    private void setMonthRange() {
        Calendar startTime = Calendar.getInstance();
        int year = startTime.get(Calendar.YEAR);
        int month = startTime.get(Calendar.MONTH);
        // Bắt đầu từ ngày 1 của tháng
        startTime.set(Calendar.DAY_OF_MONTH, 1);
        // SECOND and MILLISECOND are reset in all three ranges, so each bound covers its whole
        // minute.
        startTime.set(Calendar.HOUR_OF_DAY, 0);
        startTime.set(Calendar.MINUTE, 0);
        startTime.set(Calendar.SECOND, 0);
        startTime.set(Calendar.MILLISECOND, 0);
        Calendar endTime = Calendar.getInstance();
        // The maximum is taken from the current month, because endTime has not been moved.
        int maxDay = endTime.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Kết thúc vào ngày cuối của tháng
        endTime.set(Calendar.DAY_OF_MONTH, maxDay);
        endTime.set(Calendar.HOUR_OF_DAY, 23);
        endTime.set(Calendar.MINUTE, 59);
        endTime.set(Calendar.SECOND, 59);
        endTime.set(Calendar.MILLISECOND, 999);

        startMillis = startTime.getTimeInMillis();
        endMillis = endTime.getTimeInMillis();
    }

    /**
     * Starts on the locale's first day of the current week at 00:00. The end is six days after
     * the start, at 23:59.
     */
    private void setWeekRange() {
        Calendar startTime = Calendar.getInstance();

        // Setting DAY_OF_WEEK keeps the current week, so the start may fall a few days before
        // today.
        startTime.set(Calendar.DAY_OF_WEEK, startTime.getFirstDayOfWeek());
        startTime.set(Calendar.HOUR_OF_DAY, 0);
        startTime.set(Calendar.MINUTE, 0);
        startTime.set(Calendar.SECOND, 0);
        startTime.set(Calendar.MILLISECOND, 0);
        Calendar endTime = (Calendar) startTime.clone();
        // Adding to DAY_OF_MONTH carries into the next month, so a start on 28 January ends on 3
        // February.
        endTime.add(Calendar.DAY_OF_MONTH, 6);
        endTime.set(Calendar.HOUR_OF_DAY, 23);
        endTime.set(Calendar.MINUTE, 59);
        endTime.set(Calendar.SECOND, 59);
        endTime.set(Calendar.MILLISECOND, 999);
        startMillis = startTime.getTimeInMillis();
        endMillis = endTime.getTimeInMillis();
    }

    /**
     * Covers 1 January 00:00:00.000 to 31 December 23:59:59.999 of the current year.
     */
    private void setYearRange() {
        Calendar startTime = Calendar.getInstance();
        int year = startTime.get(Calendar.YEAR);
        int month = startTime.get(Calendar.MONTH);
        // Bắt đầu từ ngày 1 tháng 1 của năm nay
        startTime.set(Calendar.DAY_OF_MONTH, 1);
        startTime.set(Calendar.HOUR_OF_DAY, 0);
        startTime.set(Calendar.MINUTE, 0);
        startTime.set(Calendar.SECOND, 0);
        startTime.set(Calendar.MILLISECOND, 0);
        // DAY_OF_MONTH was set to 1 first, so moving the month to January cannot leave a day that
        // January lacks.
        startTime.set(Calendar.MONTH, Calendar.JANUARY);
        Calendar endTime = Calendar.getInstance();
        // Kết thúc vào tháng 12
        endTime.set(Calendar.MONTH, Calendar.DECEMBER);
        // Measured after the month is set to December, so maxDay is 31.
        int maxDay = endTime.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Kết thúc vào ngày cuối của tháng
        endTime.set(Calendar.DAY_OF_MONTH, maxDay);
        endTime.set(Calendar.HOUR_OF_DAY, 23);
        endTime.set(Calendar.MINUTE, 59);
        endTime.set(Calendar.SECOND, 59);
        endTime.set(Calendar.MILLISECOND, 999);

        startMillis = startTime.getTimeInMillis();
        endMillis = endTime.getTimeInMillis();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        ButterKnife.bind(this);

        String rankWeek = getResources().getString(R.string.st_week);
        String rankMonth = getResources().getString(R.string.st_month);
        String rankYear = getResources().getString(R.string.st_year);
        String rankForever = getResources().getString(R.string.st_forever);
        tabs.addTab(tabs.newTab().setText(rankWeek));
        tabs.addTab(tabs.newTab().setText(rankMonth));
        tabs.addTab(tabs.newTab().setText(rankYear));
        tabs.addTab(tabs.newTab().setText(rankForever));
        // Must run before updateTabState, which reads this array.
        rankNames = getResources().getStringArray(R.array.ranks);

        tabs.setVisibility(View.VISIBLE);
        updateTabState(0);

        // TabLayout selects the first tab when it is added, but the listener is registered later,
        // so that selection never reaches onTabSelected. The first week fragment is therefore
        // shown here.
        setWeekRange();
        showFragment(FilterRankingFragment.newInstance(AppConstants.TAG_NAMES[0], startMillis, endMillis));

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // All four periods use the first tag name, and only the range differs. Tab 3
                // passes 0 and 0 instead of a computed range.
                if (tabs.getSelectedTabPosition() == 0) {
                    setWeekRange();
                    showFragment(FilterRankingFragment.newInstance(AppConstants.TAG_NAMES[0], startMillis, endMillis));
                } else if (tabs.getSelectedTabPosition() == 1) {
                    setMonthRange();
                    showFragment(FilterRankingFragment.newInstance(AppConstants.TAG_NAMES[0], startMillis, endMillis));
                } else if (tabs.getSelectedTabPosition() == 2) {
                    setYearRange();
                    showFragment(FilterRankingFragment.newInstance(AppConstants.TAG_NAMES[0], startMillis, endMillis));
                } else if (tabs.getSelectedTabPosition() == 3) {
                    showFragment(FilterRankingFragment.newInstance(AppConstants.TAG_NAMES[0], 0, 0));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        textView.setText(getResources().getString(R.string.st_rank));

        image_tab_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the week fragment here because select() reaches onTabSelected only when
                // another period tab was chosen. If tab 0 is already selected, the empty
                // onTabReselected runs instead.
                updateTabState(0);
                setWeekRange();
                showFragment(FilterRankingFragment.newInstance(AppConstants.TAG_NAMES[0], startMillis, endMillis));
                tabs.setVisibility(View.VISIBLE);
                tabs.getTabAt(0).select();
            }
        });

        image_tab_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateTabState(1);
                showFragment(RankingFragment.newInstance(AppConstants.TAG_NAMES[1]));
                // Hiding the period tabs leaves their selection as it was. Returning through the
                // first image tab resets it to week.
                tabs.setVisibility(View.GONE);
            }
        });

        image_tab_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateTabState(2);
                tabs.setVisibility(View.GONE);
                showFragment(RankingFragment.newInstance(AppConstants.TAG_NAMES[2]));
            }
        });
    }

    /**
     * Each call replaces whatever fragment is in R.id.content. commit schedules the change rather
     * than running it at once.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, fragment);
        transaction.commit();
    }

    /**
     * Positions 0 to 2 move the rounded background to one image tab and clear it from the other
     * two. Any other value still sets the text but changes no background.
     */
    private void updateTabState(int position) {
        txt_ranking_desc.setText(rankNames[position]);

        if (position == 0) {
            image_tab_one.setBackground(getResources().getDrawable(R.drawable.bg_corner_4_1d2732));
            image_tab_two.setBackgroundColor(getResources().getColor(R.color.transparent));
            image_tab_three.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else if (position == 1) {
            image_tab_one.setBackgroundColor(getResources().getColor(R.color.transparent));
            image_tab_two.setBackground(getResources().getDrawable(R.drawable.bg_corner_4_1d2732));
            image_tab_three.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else if (position == 2) {
            image_tab_one.setBackgroundColor(getResources().getColor(R.color.transparent));
            image_tab_two.setBackgroundColor(getResources().getColor(R.color.transparent));
            image_tab_three.setBackground(getResources().getDrawable(R.drawable.bg_corner_4_1d2732));
        }
    }

    /**
     * The slide-back animation is applied after the activity has started finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppHelper.slideBackTransition(RankingActivity.this);
    }
}
