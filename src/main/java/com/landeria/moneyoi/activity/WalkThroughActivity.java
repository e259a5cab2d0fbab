/*
 * Runs the first-launch walkthrough and, on every creation, settles scheduled money entries in the
 * background. onCreate loads the loop-type names, prepares default categories and starts
 * processPendingEntries on its own thread. That thread turns each due HistoryPending row into
 * History records and category income or expense totals. Repeating rows get a later next time and
 * are saved again; one-off rows are deleted. If the "seccond_in_app" preference is already set,
 * the activity forwards to SplashActivity. Otherwise it shows a ViewPager of walkthrough pages,
 * and leaving it sets that preference and opens ChooseMoneyTypeActivity.
 */
package com.landeria.moneyoi.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.adapter.WalkThroughPagerAdapter;
import com.landeria.moneyoi.model.Category;
import com.landeria.moneyoi.model.History;
import com.landeria.moneyoi.model.HistoryPending;
import com.landeria.moneyoi.utils.AppConstants;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.JarCategory;
import com.landeria.moneyoi.utils.RepeatInterval;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Calendar;
import java.util.List;

public class WalkThroughActivity extends BaseActivity {
    private ViewPager viewPager;
    private WalkThroughPagerAdapter pagerAdapter;
    private CirclePageIndicator pageIndicator;
    /**
     * Loaded in onCreate; its length fixes which page counts as the last for both the page
     * listener and the next button.
     */
    String[] walkTitles;
    String[] walkDescs;
    /**
     * Index of the shown page, kept by onPageSelected and by the next button so a tap on next
     * knows where to move.
     */
    int currentPosition;
    /**
     * Indexed by a pending entry's loop type value to build history names, so it must hold an
     * element for every loop type value used.
     */
    private String[] loopTypeNames;
    /**
     * Static, so every instance of this activity shares it and runs of processPendingEntries queue
     * instead of reading and updating the same pending rows at the same time.
     */
    static final Object PENDING_LOCK = new Object();

    @BindView(R.id.txt_cancel)
    TextView txt_cancel;

    @BindView(R.id.txt_next)
    TextView txt_next;

    /**
     * Passed to the pager adapter together with the title and description arrays.
     */
    private int[] walkImages = {R.drawable.walk_one, R.drawable.walk_two, R.drawable.walk_three
            , R.drawable.walk_four, R.drawable.walk_five, R.drawable.walk_six
            , R.drawable.walk_seven, R.drawable.walk_eight, R.drawable.walk_nine};

    /**
     * Reads all pending rows on a new thread and books those whose time has come. Daily, weekly
     * and monthly entries are booked from their stored time up to the current month, yearly
     * entries once. The stored time is then moved past what was booked and written back through
     * updatePendingTime.
     */
    private void processPendingEntries() {
        new Thread() {
            @Override
            public void run() {
                synchronized (PENDING_LOCK) {
                try {
                    List<HistoryPending> entries = new Select().from(HistoryPending.class).execute();
                    // An empty table ends the run before any date work.
                    if (entries != null && entries.size() <= 0) {
                        return;
                    }
                    for (HistoryPending pending : entries) {
                        Calendar todayCalendar = Calendar.getInstance();

                        // Only rows whose stored time is now or earlier are handled; later rows
                        // wait for a later run.
                        if (todayCalendar.getTimeInMillis() >= pending.getTime()) {
                            // Looked up once per due row; only the one-off branch further down
                            // uses it directly.
                            Category category = AppHelper.getCategoryById(pending.getCategoryId());

                            /**
                             * DAILY
                             */
                            if (pending.getLoopType() == RepeatInterval.EVERY_DAY.getValue()) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(pending.getTime());

                                int maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                                int startDay = calendar.get(Calendar.DAY_OF_MONTH);
                                // The first month is charged from the start day through the
                                // month's end. For example, a start on the 20th of a 30-day month
                                // gives 30 - 20 + 1 = 11 days, so a daily amount of 5 books 55.
                                int dayCount = maxDayOfMonth - startDay + 1;

                                double moneyPerDay = pending.getMoney();

                                double totalMoneyPerMonth = dayCount * moneyPerDay;
                                // The name is the entry name, the loop type name, the day range
                                // and the 1-based month, e.g. "... 20-30/4" for April.
                                String historyName = pending.getHistoryName() + " "
                                        + loopTypeNames[pending.getLoopType()] + " "
                                        + startDay + "-" + maxDayOfMonth + "/" + (calendar.get(Calendar.MONTH) + 1);

                                // Entries for ALL_ID are split by distributeIncome; all others
                                // become one History on their own category.
                                if (pending.getCategoryId() == JarCategory.ALL_ID.getPercent()) {
                                    AppHelper.distributeIncome(totalMoneyPerMonth, historyName, calendar.getTimeInMillis(), pending.getType());
                                } else {
                                    History history = createHistory(pending, historyName, totalMoneyPerMonth, calendar.getTimeInMillis());
                                    history.save();
                                    applyToCategory(totalMoneyPerMonth, history);
                                }

                                int month = calendar.get(Calendar.MONTH);
                                // Month indexes within one year are subtracted. For a March start
                                // and a May today this gives 2, so April and May are each booked
                                // in full. If today's month index is lower, the difference is
                                // negative and the loop does not run.
                                int diffMonth = todayCalendar.get(Calendar.MONTH) - month;
                                for (int i = 0; i < diffMonth; i++) {
                                    // The day is set to 1 before the month changes so that a day
                                    // such as the 31st does not roll the date into the month
                                    // after.
                                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                                    month++;
                                    calendar.set(Calendar.MONTH, month);

                                    // Each later month is counted in full, from its first day
                                    // to that month's end.
                                    dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

                                    totalMoneyPerMonth = dayCount * pending.getMoney();
                                    historyName = pending.getHistoryName() + " "
                                            + loopTypeNames[pending.getLoopType()] + " "
                                            + "1-" + dayCount + "/" + (calendar.get(Calendar.MONTH) + 1);

                                    if (pending.getCategoryId() == JarCategory.ALL_ID.getPercent()) {
                                        AppHelper.distributeIncome(totalMoneyPerMonth, historyName, calendar.getTimeInMillis(), pending.getType());
                                    } else {
                                        History history = createHistory(pending, historyName, totalMoneyPerMonth, calendar.getTimeInMillis());
                                        history.save();
                                        applyToCategory(totalMoneyPerMonth, history);
                                    }
                                }

                                // The next run starts on the first day of the month after the last
                                // one booked.
                                calendar.set(Calendar.DAY_OF_MONTH, 1);
                                calendar.add(Calendar.MONTH, 1);
                                pending.setTime(calendar.getTimeInMillis());
                            } else if (pending.getLoopType() == RepeatInterval.EVERY_WEEK.getValue()) {
                                /**
                                 * WEEKLY
                                 */
                                double moneyPerWeek = pending.getMoney();
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(pending.getTime());

                                int startDay = calendar.get(Calendar.DAY_OF_MONTH);
                                // Counts the start day and each 7-day step after it that stays
                                // within AppConstants.DEFAULT_DAY. For example, a gap of 15 days
                                // gives 15 / 7 + 1 = 3 weekly entries.
                                int weekPerMonth = ((AppConstants.DEFAULT_DAY - startDay) / 7) + 1;
                                for (int i = 0; i < weekPerMonth; i++) {
                                    long time;
                                    if (i == 0) {
                                        time = calendar.getTimeInMillis();
                                    } else {
                                        Calendar calendar1 = Calendar.getInstance();
                                        calendar1.setTimeInMillis(calendar.getTimeInMillis());
                                        // Each later week is a copy of the start date moved
                                        // forward by i * 7 days within the same month.
                                        calendar1.set(Calendar.DAY_OF_MONTH, startDay + i * 7);
                                        time = calendar1.getTimeInMillis();
                                    }

                                    if (pending.getCategoryId() == JarCategory.ALL_ID.getPercent()) {
                                        AppHelper.distributeIncome(moneyPerWeek, pending.getHistoryName(), time, pending.getType());
                                    } else {
                                        History history = createHistory(pending, pending.getHistoryName(), moneyPerWeek, time);
                                        history.save();
                                        applyToCategory(moneyPerWeek, history);
                                    }
                                }

                                // Later months are only booked when the start is in the current
                                // year. Each of those months gets up to four entries: on
                                // startDay and 7, 14 and 21 days after it, within that month.
                                if (todayCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                                    int month = calendar.get(Calendar.MONTH);
                                    int diffMonth = todayCalendar.get(Calendar.MONTH) - month;
                                    calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

                                    for (int i = 0; i < diffMonth; i++) {
                                        month++;
                                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                                        calendar.set(Calendar.MONTH, month);
                                        // Moves to the start day in the new month, clamped to that
                                        // month's length. A start on the 31st falls on the 30th in
                                        // a 30-day month.
                                        calendar.set(Calendar.DAY_OF_MONTH, Math.min(startDay, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));

                                        for (int j = 0; j < 4; j++) {
                                            long time;
                                            if (j == 0) {
                                                time = calendar.getTimeInMillis();
                                            } else {
                                                // Stops once the next weekly date would pass the
                                                // month's end. For example, a start on the 10th in a
                                                // 30-day month books the 10th, 17th and 24th, then
                                                // 31 > 30 ends the loop.
                                                if (startDay + j * 7 > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                                                    break;
                                                }
                                                Calendar calendar1 = Calendar.getInstance();
                                                calendar1.setTimeInMillis(calendar.getTimeInMillis());
                                                calendar1.set(Calendar.DAY_OF_MONTH, startDay + j * 7);
                                                time = calendar1.getTimeInMillis();
                                            }

                                            if (pending.getCategoryId() == JarCategory.ALL_ID.getPercent()) {
                                                AppHelper.distributeIncome(moneyPerWeek, pending.getHistoryName(), time, pending.getType());
                                            } else {
                                                History history = createHistory(pending, pending.getHistoryName(), moneyPerWeek, time);
                                                history.save();
                                                applyToCategory(moneyPerWeek, history);
                                            }
                                        }
                                    }
                                }

                                // The calendar still points at the last month handled, so the next
                                // run starts one month later on that day.
                                calendar.add(Calendar.MONTH, 1);
                                pending.setTime(calendar.getTimeInMillis());
                            } else if (pending.getLoopType() == RepeatInterval.EVERY_MONTH.getValue()) {
                                /**
                                 * MONTHLY
                                 */
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(pending.getTime());
                                int startDay = calendar.get(Calendar.DAY_OF_MONTH);

                                double money = pending.getMoney();

                                // The entry's own stored time is booked first, before any catch-up
                                // months.
                                if (pending.getCategoryId() == JarCategory.ALL_ID.getPercent()) {
                                    AppHelper.distributeIncome(money, pending.getHistoryName(), pending.getTime(), pending.getType());
                                } else {
                                    History history = createHistory(pending, pending.getHistoryName(), money, pending.getTime());
                                    history.save();
                                    applyToCategory(money, history);
                                }

                                // When the start lies in another year than today, only that one
                                // month is booked in this run, and the time moves forward one
                                // month for the next call.
                                if (todayCalendar.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)) {
                                    calendar.add(Calendar.MONTH, 1);
                                    pending.setTime(calendar.getTimeInMillis());
                                } else {
                                    int month = calendar.get(Calendar.MONTH);
                                    int diffMonth = todayCalendar.get(Calendar.MONTH) - month;

                                    for (int i = 0; i < diffMonth; i++) {
                                        month++;
                                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                                        // The day is reset to 1 before the month changes, then
                                        // clamped back to the start day, so a start on the 31st
                                        // books the 30th or the 28th or 29th in shorter months.
                                        calendar.set(Calendar.MONTH, month);
                                        calendar.set(Calendar.DAY_OF_MONTH, Math.min(startDay, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                                        // The pending time follows each booked month so the
                                        // History rows carry that month's date.
                                        pending.setTime(calendar.getTimeInMillis());
                                        if (pending.getCategoryId() == JarCategory.ALL_ID.getPercent()) {
                                            AppHelper.distributeIncome(money, pending.getHistoryName(), pending.getTime(), pending.getType());
                                        } else {
                                            History history1 = createHistory(pending, pending.getHistoryName(), money, pending.getTime());
                                            history1.save();
                                            applyToCategory(money, history1);
                                        }
                                    }
                                    // After the catch-up months, the next due time is one month
                                    // past the last booked one.
                                    calendar.add(Calendar.MONTH, 1);
                                    pending.setTime(calendar.getTimeInMillis());
                                }
                            } else if (pending.getLoopType() == RepeatInterval.EVERY_YEAR.getValue()) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(pending.getTime());

                                double money = pending.getMoney();

                                if (pending.getCategoryId() == JarCategory.ALL_ID.getPercent()) {
                                    AppHelper.distributeIncome(money, pending.getHistoryName(), pending.getTime(), pending.getType());
                                } else {
                                    History history = createHistory(pending, pending.getHistoryName(), money, pending.getTime());
                                    history.save();
                                    applyToCategory(money, history);
                                }
                                // Yearly entries book one amount per run and move forward exactly
                                // one year.
                                calendar.add(Calendar.YEAR, 1);
                                pending.setTime(calendar.getTimeInMillis());
                            } else {
                                // No repeat interval: a type 1 (income) entry is written as
                                // History with its own name, money and time.
                                if (pending.getType() == 1) {
                                    History history = new History();
                                    if (pending.getAlias() != null && pending.getAlias().length() > 0) {
                                        history.setAlias(pending.getAlias());
                                    }
                                    history.setCategoryName(pending.getCategoryName());
                                    history.setCategoryId(pending.getCategoryId());
                                    history.setHistoryName(pending.getHistoryName());
                                    history.setMoney(pending.getMoney());
                                    history.setTime(pending.getTime());
                                    history.setType(pending.getType());
                                    history.save();

                                    if (pending.getCategoryId() == JarCategory.ALL_ID.getPercent()) {
                                        // ALL_ID income is split by distributePendingIncome instead
                                        // of being credited to one category.
                                        AppHelper.distributePendingIncome(pending.getMoney(), pending);
                                    } else {
                                        category.setIncome(category.getIncome() + pending.getMoney());
                                        AppHelper.updateCategoryIncome(category);
                                    }
                                } else if (pending.getType() == 2) {
                                    History history = createHistory(pending, pending.getHistoryName(), pending.getMoney(), pending.getTime());
                                    history.save();
                                    category.setExpensive(category.getExpensive() + pending.getMoney());
                                    AppHelper.updateCategoryExpensive(category);
                                }
                                // One-off rows are removed once booked, and continue skips the
                                // time update below, which applies only to repeating rows.
                                AppHelper.deletePending(pending.getId());
                                continue;
                            }
                            // Saves the advanced next time so the same period is not booked again
                            // on a later run.
                            AppHelper.updatePendingTime(pending);
                        }
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                }
            }
        }.start();
    }

    /**
     * Builds an unsaved History from a pending row, taking the name, amount and time from the
     * arguments and the category and type from the row. The alias is copied only when it is
     * non-empty; callers save the result themselves.
     */
    private History createHistory(HistoryPending pending, String name, double money, long time) {
        History history = new History();
        if (pending.getAlias() != null && pending.getAlias().length() > 0) {
            history.setAlias(pending.getAlias());
        }
        history.setCategoryName(pending.getCategoryName());
        history.setCategoryId(pending.getCategoryId());
        history.setHistoryName(name);
        history.setMoney(money);
        history.setTime(time);
        history.setType(pending.getType());
        return history;
    }

    private void initEmpty() {
    }

    /**
     * Adds money to the category with the history's category id. Type 1 goes to income. Every
     * other type goes to expense and also through checkSpecialCategory.
     */
    private void applyToCategory(double money, History history) {
        // Looks up the category again by the history's id for each booked amount, then adds to its
        // totals.
        Category category = AppHelper.getCategoryById(history.getCategoryId());
        if (history.getType() == 1) {
            category.setIncome(category.getIncome() + money);
            AppHelper.updateCategoryIncome(category);
        } else {
            category.setExpensive(category.getExpensive() + money);
            AppHelper.updateCategoryExpensive(category);
            AppHelper.checkSpecialCategory(WalkThroughActivity.this, category, money);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loaded before processPendingEntries starts, since its thread reads this array when
        // naming daily entries.
        loopTypeNames = getResources().getStringArray(R.array.list_loop);

        initEmpty();
        // Runs on the main thread before the background thread for pending entries is started.
        AppHelper.initDefaultCategories(WalkThroughActivity.this);
        processPendingEntries();

        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Once the walkthrough has been left through cancel or start, later launches go to
        // SplashActivity. finish() does not end onCreate, so the layout and listeners below are
        // still set up.
        if (AppHelper.getBooleanPref("seccond_in_app", this, "code_pin")) {
            startActivity(new Intent(this, SplashActivity.class));
            AppHelper.slideInTransition(this);
            finish();
        }

        setContentView(R.layout.activity_walk_through);
        ButterKnife.bind(this);

        walkTitles = getResources().getStringArray(R.array.walk_title);
        walkDescs = getResources().getStringArray(R.array.walk_desc);
        viewPager = findViewById(R.id.mPager);
        // Builds the pages from the title, description and image arrays.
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
                // On the last page the next button is recolored and reads as a start button; every
                // other page shows the normal next label.
                if (position == walkTitles.length - 1) {
                    txt_next.setTextColor(getResources().getColor(R.color.colorCalendar));
                    txt_next.setText(getResources().getString(R.string.st_start));
                } else {
                    txt_next.setTextColor(getResources().getColor(R.color.normal_walk));
                    txt_next.setText(getResources().getString(R.string.st_next));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        pageIndicator.setViewPager(viewPager);

        // Cancel skips the remaining pages but, like finishing on the last page, sets the
        // preference so the walkthrough is not shown again, then opens ChooseMoneyTypeActivity
        // with "first" set to true.
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.saveBooleanPref("seccond_in_app", true, WalkThroughActivity.this, "code_pin");
                Intent intent = new Intent(WalkThroughActivity.this, ChooseMoneyTypeActivity.class);
                intent.putExtra("first", true);
                startActivity(intent);
                AppHelper.slideInTransition(WalkThroughActivity.this);
                finish();
            }
        });

        txt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Before the last page the button moves forward one page. On the last page it sets
                // the same preference as cancel and leaves to ChooseMoneyTypeActivity.
                if (currentPosition < walkTitles.length - 1) {
                    currentPosition++;
                    viewPager.setCurrentItem(currentPosition);
                } else {
                    AppHelper.saveBooleanPref("seccond_in_app", true, WalkThroughActivity.this, "code_pin");
                    Intent intent = new Intent(WalkThroughActivity.this, ChooseMoneyTypeActivity.class);
                    intent.putExtra("first", true);
                    startActivity(intent);
                    AppHelper.slideInTransition(WalkThroughActivity.this);
                    finish();
                }
            }
        });
    }
}
