/*
 * Shows a three-page first-run walkthrough and, at launch, posts any pending recurring or one-time
 * money entries whose time has passed. onCreate loads the loop-name strings and default
 * categories, then starts a background thread. For each due HistoryPending record, that thread
 * saves History rows, adds them to category income or expense (or spreads income through
 * AppHelper), and then either moves the record to its next run time or deletes it. On later
 * launches the saved "seccond_in_app" flag sends the user to SplashActivity. Finishing the
 * walkthrough sets that flag and opens MainActivity or ChooseMoneyTypeActivity, depending on
 * whether a money type is stored.
 */
package com.landeria.moneyoi.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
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

public class WalkFirstThroughActivity extends BaseActivity {

    private WalkThroughPagerAdapter adapter;
    private ViewPager viewPager;
    private CirclePageIndicator indicator;
    @BindView(R.id.txt_cancel)
    TextView txt_cancel;
    @BindView(R.id.txt_next)
    TextView txt_next;
    /**
     * Its length sets the page count that the next button checks. It is filled from
     * R.array.walk_first_title in onCreate.
     */
    String[] titles;
    String[] descriptions;
    /**
     * Follows the pager through onPageSelected, so the next button moves on from whichever page
     * the user swiped to.
     */
    int currentPage = 0;
    /**
     * Indexed by a pending record's loop type value to word daily entry names. It must be loaded
     * before loadPendingHistories starts, which is the order onCreate uses.
     */
    private String[] loopNames;

    private int[] walkImages = {
            R.drawable.walk_dark_one_new,
            R.drawable.walk_dark_two_new,
            R.drawable.walk_dark_three_new
    };

    /**
     * Runs on a new thread, so it does not block onCreate. Category and history changes land after
     * the activity has already been drawn.
     */
    private void loadPendingHistories() {
        new Thread() {
            @Override
            public void run() {
                // Every run of this processing holds the lock shared with WalkThroughActivity, so
                // two passes over the same pending records cannot interleave.
                synchronized (WalkThroughActivity.PENDING_LOCK) {
                try {
                    List<HistoryPending> items = new Select().from(HistoryPending.class).execute();
                    // An empty table ends the pass at once.
                    if (items != null && items.size() <= 0) {
                        return;
                    }
                    for (HistoryPending p : items) {
                        Calendar cal = Calendar.getInstance();
                        long now = cal.getTimeInMillis();
                        long moment = p.getTime();
                        // Only records whose scheduled time is now or earlier are handled. Future
                        // ones are left for a later launch.
                        if (now >= moment) {
                            // This lookup is used only by the one-time branch below. The recurring
                            // branches look categories up through applyToCategory.
                            Category category = AppHelper.getCategoryById(p.getCategoryId());
                            // A daily record turns into one lump sum for the rest of its month,
                            // then one lump for each whole month after it up to the current month.
                            if (p.getLoopType() == RepeatInterval.EVERY_DAY.getValue()) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(p.getTime());
                                int last = calendar.getActualMaximum(Calendar.DATE);
                                int first = calendar.get(Calendar.DATE);//ngay bat dau
                                int total = 0;
                                // Counts the days from the start day to the month's end,
                                // inclusive. For example, a start on the 20th of a 30-day month
                                // gives 30 - 20 + 1 = 11 days, so a daily amount of 10 posts 110.
                                total = last - first + 1;
                                double totalMoney = total * p.getMoney() * 1.0d;
                                // The entry name holds the history name, the loop word, the day
                                // range and a 1-based month, for example "Rent <loop> 20-30/6".
                                String nameLoop = p.getHistoryName() + " " + loopNames[p.getLoopType()] + " " + first + "-" + last + "/" + (calendar.get(Calendar.MONTH) + 1);
                                // A category id equal to JarCategory.ALL_ID's value means the
                                // income is split by AppHelper.distributeIncome rather than posted
                                // to one category.
                                if (p.getCategoryId() == JarCategory.ALL_ID.getPercent()) {
                                    AppHelper.distributeIncome(totalMoney, nameLoop, calendar.getTimeInMillis(), p.getType());
                                } else {
                                    History history = buildHistory(p, nameLoop, totalMoney, calendar.getTimeInMillis());
                                    history.save();
                                    applyToCategory(totalMoney, history);
                                }
                                int currentMonth = calendar.get(Calendar.MONTH);
                                int controlMonth = cal.get(Calendar.MONTH);
                                // Compares month indexes only. For example, a record from March
                                // (2) seen in May (4) gives rear 2, so April and May are each
                                // posted as whole months. A zero or negative difference posts no
                                // extra months.
                                int rear = controlMonth - currentMonth;
                                if (rear >= 1) {
                                    for (int i = 0; i < rear; i++) {
                                        currentMonth++;
                                        // The day is set to 1 before the month changes. Otherwise
                                        // a day such as the 31st would roll into the following
                                        // month when moved into a shorter one.
                                        calendar.set(Calendar.DATE, 1);
                                        calendar.set(Calendar.MONTH, currentMonth);
                                        total = calendar.getActualMaximum(Calendar.DATE);
                                        totalMoney = total * p.getMoney() * 1.0d;
                                        // Catch-up months always cover day 1 to the month's last
                                        // day, for example "1-31/5".
                                        nameLoop = p.getHistoryName() + " " + loopNames[p.getLoopType()] + " 1-" + total + "/" + (calendar.get(Calendar.MONTH) + 1);
                                        if (p.getCategoryId() == JarCategory.ALL_ID.getPercent()) {
                                            AppHelper.distributeIncome(totalMoney, nameLoop, calendar.getTimeInMillis(), p.getType());
                                        } else {
                                            History history = buildHistory(p, nameLoop, totalMoney, calendar.getTimeInMillis());
                                            history.save();
                                            applyToCategory(totalMoney, history);
                                        }
                                    }
                                }
                                // next run starts on the first day of the following month
                                calendar.set(Calendar.DATE, 1);
                                calendar.add(Calendar.MONTH, 1);
                                p.setTime(calendar.getTimeInMillis());
                            } else if (p.getLoopType() == RepeatInterval.EVERY_WEEK.getValue()) {
                                // A weekly record posts one entry of its amount for each week, not
                                // a lump sum.
                                double money = p.getMoney() * 1.0d;
                                Calendar beginCalender = Calendar.getInstance();
                                beginCalender.setTimeInMillis(p.getTime());
                                // Counts the weekly dates from the start day up to
                                // AppConstants.DEFAULT_DAY, and always at least one.
                                int total = (AppConstants.DEFAULT_DAY - beginCalender.get(Calendar.DATE)) / 7 + 1;
                                int userDate = beginCalender.get(Calendar.DATE);
                                for (int i = 0; i < total; i++) {
                                    long timePending = 0;
                                    if (i == 0) {
                                        timePending = beginCalender.getTimeInMillis();
                                    } else {
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTimeInMillis(beginCalender.getTimeInMillis());
                                        // Later weeks fall on the start day plus 7, 14 and so on.
                                        // Calendar's lenient default carries a day beyond the
                                        // month's end into the next month.
                                        calendar.set(Calendar.DATE, userDate + i * 7);
                                        timePending = calendar.getTimeInMillis();
                                    }
                                    if (p.getCategoryId() == JarCategory.ALL_ID.getPercent()) {
                                        AppHelper.distributeIncome(money, p.getHistoryName(), timePending, p.getType());
                                    } else {
                                        History history = buildHistory(p, p.getHistoryName(), money, timePending);
                                        history.save();
                                        applyToCategory(money, history);
                                    }
                                }
                                int controlYear = beginCalender.get(Calendar.YEAR);
                                int yearNow = cal.get(Calendar.YEAR);
                                // Extra months are caught up only when the record's year equals
                                // the current year. Within that year, each month from the next one
                                // through the current month is posted.
                                if (yearNow == controlYear) {
                                    int currentMonth = beginCalender.get(Calendar.MONTH);
                                    int controlMonth = cal.get(Calendar.MONTH);
                                    int rear = controlMonth - currentMonth;
                                    beginCalender.getActualMaximum(Calendar.DATE);
                                    if (rear >= 1) {
                                        for (int i = 0; i < rear; i++) {
                                            currentMonth++;
                                            beginCalender.set(Calendar.DATE, 1);
                                            beginCalender.set(Calendar.MONTH, currentMonth);
                                            // Clamps the start day to the month's length, so a
                                            // start on the 31st falls on the 30th in a 30-day
                                            // month.
                                            beginCalender.set(Calendar.DATE, Math.min(userDate, beginCalender.getActualMaximum(Calendar.DATE)));
                                            // Each caught-up month posts up to four weekly
                                            // entries from the start day, within that month.
                                            for (int j = 0; j < 4; j++) {
                                                long timePending = 0;
                                                if (j == 0) {
                                                    timePending = beginCalender.getTimeInMillis();
                                                } else {
                                                    // Stops before a date past the month's end. For
                                                    // example, a start day of 10 in a 30-day month posts
                                                    // the 10th, 17th and 24th, and stops because 31 >
                                                    // 30.
                                                    if (userDate + j * 7 > beginCalender.getActualMaximum(Calendar.DATE)) {
                                                        break;
                                                    }
                                                    Calendar calendar = Calendar.getInstance();
                                                    calendar.setTimeInMillis(beginCalender.getTimeInMillis());
                                                    calendar.set(Calendar.DATE, userDate + j * 7);
                                                    timePending = calendar.getTimeInMillis();
                                                }
                                                if (p.getCategoryId() == JarCategory.ALL_ID.getPercent()) {
                                                    AppHelper.distributeIncome(money, p.getHistoryName(), timePending, p.getType());
                                                } else {
                                                    History history = buildHistory(p, p.getHistoryName(), money, timePending);
                                                    history.save();
                                                    applyToCategory(money, history);
                                                }
                                            }
                                        }
                                    }
                                }
                                // The next run is one month after the last month handled.
                                beginCalender.add(Calendar.MONTH, 1);
                                p.setTime(beginCalender.getTimeInMillis());
                            } else if (p.getLoopType() == RepeatInterval.EVERY_MONTH.getValue()) {
                                // A monthly record posts its amount once at its scheduled time,
                                // then once more for each later month of the same year up to the
                                // current month.
                                Calendar beginCalender = Calendar.getInstance();
                                beginCalender.setTimeInMillis(p.getTime());
                                int startDay = beginCalender.get(Calendar.DATE);
                                double money = p.getMoney() * 1.0d;
                                if (p.getCategoryId() == JarCategory.ALL_ID.getPercent()) {
                                    AppHelper.distributeIncome(money, p.getHistoryName(), p.getTime(), p.getType());
                                } else {
                                    History history = buildHistory(p, p.getHistoryName(), money, p.getTime());
                                    history.save();
                                    applyToCategory(money, history);
                                }
                                int controlYear = beginCalender.get(Calendar.YEAR);
                                int yearNow = cal.get(Calendar.YEAR);
                                if (yearNow == controlYear) {
                                    int currentMonth = beginCalender.get(Calendar.MONTH);
                                    int controlMonth = cal.get(Calendar.MONTH);
                                    int rear = controlMonth - currentMonth;
                                    if (rear >= 1) {
                                        for (int i = 0; i < rear; i++) {
                                            currentMonth++;
                                            beginCalender.set(Calendar.DATE, 1);
                                            beginCalender.set(Calendar.MONTH, currentMonth);
                                            // Keeps the original start day where the month allows
                                            // it. A start on 31 January caught up through March
                                            // posts on the last day of February and on 31 March.
                                            beginCalender.set(Calendar.DATE, Math.min(startDay, beginCalender.getActualMaximum(Calendar.DATE)));
                                            // The pending time is moved to each posted month, so
                                            // entries that go through distributeIncome use that
                                            // month's date.
                                            p.setTime(beginCalender.getTimeInMillis());
                                            if (p.getCategoryId() == JarCategory.ALL_ID.getPercent()) {
                                                AppHelper.distributeIncome(money, p.getHistoryName(), p.getTime(), p.getType());
                                            } else {
                                                History history = buildHistory(p, p.getHistoryName(), money, p.getTime());
                                                history.save();
                                                applyToCategory(money, history);
                                            }
                                        }
                                    }
                                }
                                beginCalender.add(Calendar.MONTH, 1);
                                p.setTime(beginCalender.getTimeInMillis());
                            } else if (p.getLoopType() == RepeatInterval.EVERY_YEAR.getValue()) {
                                // A yearly record posts once at its scheduled time and moves
                                // forward exactly one year, with no catch-up of skipped years.
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(p.getTime());
                                double money = p.getMoney() * 1.0d;
                                if (p.getCategoryId() == JarCategory.ALL_ID.getPercent()) {
                                    AppHelper.distributeIncome(money, p.getHistoryName(), calendar.getTimeInMillis(), p.getType());
                                } else {
                                    History history = buildHistory(p, p.getHistoryName(), money, calendar.getTimeInMillis());
                                    history.save();
                                    applyToCategory(money, history);
                                }
                                calendar.add(Calendar.YEAR, 1);
                                p.setTime(calendar.getTimeInMillis());
                            } else {
                                // Any other loop type is a one-time entry. Type 1 is income and
                                // type 2 is expense. The record is removed after it is posted.
                                if (p.getType() == 1) {
                                    // Builds the same fields that buildHistory would set, using
                                    // the record's own name, amount and time.
                                    History history = new History();
                                    if (p.getAlias() != null && p.getAlias().length() > 0) {
                                        history.setAlias(p.getAlias());
                                    }
                                    history.setCategoryName(p.getCategoryName());
                                    history.setCategoryId(p.getCategoryId());
                                    history.setHistoryName(p.getHistoryName());
                                    history.setMoney(p.getMoney());
                                    history.setTime(p.getTime());
                                    history.setType(p.getType());
                                    history.save();
                                    if (p.getCategoryId() == JarCategory.ALL_ID.getPercent()) {
                                        // All-jars income is split by distributePendingIncome
                                        // rather than added to one category.
                                        AppHelper.distributePendingIncome(p.getMoney(), p);
                                    } else {
                                        category.setIncome(category.getIncome() + p.getMoney());
                                        AppHelper.updateCategoryIncome(category);
                                    }

                                } else if (p.getType() == 2) {
                                    History history = buildHistory(p, p.getHistoryName(), p.getMoney(), p.getTime());
                                    history.save();
                                    // Expense is added straight to the category and saved. Unlike
                                    // applyToCategory, this path does not call
                                    // checkSpecialCategory.
                                    category.setExpensive(category.getExpensive() + p.getMoney());
                                    AppHelper.updateCategoryExpensive(category);
                                }
                                // Deletion covers every one-time record, including types other
                                // than 1 and 2, which post nothing. The continue skips
                                // updatePendingTime, because the record no longer exists.
                                AppHelper.deletePending(p.getId());
                                continue;//xoa bo item khi hoan thanh day du
                            }

                            // Saves the advanced run time of a recurring record, so the next
                            // launch starts from there instead of posting the same period again.
                            AppHelper.updatePendingTime(p);
                        }
                    }
                } catch (Resources.NotFoundException e) {
                    // Only Resources.NotFoundException is caught and printed. Any other exception
                    // ends the thread and leaves the remaining records for a later pass.
                    e.printStackTrace();
                }
                }
            }
        }.start();
    }

    /**
     * Copies the category, type and a non-empty alias from the pending record. Name, amount and
     * time come from the caller, so daily lumps can carry their own range name and date. The
     * result is not saved; callers call save() themselves.
     */
    private History buildHistory(HistoryPending pending, String historyName, double money, long time) {
        History history = new History();
        if (pending.getAlias() != null && pending.getAlias().length() > 0) {
            history.setAlias(pending.getAlias());
        }
        history.setCategoryName(pending.getCategoryName());
        history.setCategoryId(pending.getCategoryId());
        history.setHistoryName(historyName);
        history.setMoney(money);
        history.setTime(time);
        history.setType(pending.getType());
        return history;
    }

    private void placeholder() {
    }

    /**
     * Type 1 adds to the category's income. Any other type counts as an expense and is also passed
     * to checkSpecialCategory.
     */
    private void applyToCategory(double money, History history) {
        // Looks up the category by the history's id for each call and writes it back through the
        // matching AppHelper update, so each posted entry adds onto the stored totals.
        Category category = AppHelper.getCategoryById(history.getCategoryId());
        if (history.getType() == 1) {
            category.setIncome(category.getIncome() + money);
            AppHelper.updateCategoryIncome(category);
        } else {
            category.setExpensive(category.getExpensive() + money);
            AppHelper.updateCategoryExpensive(category);
            AppHelper.checkSpecialCategory(this, category, money);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded first, because the background pass started a few lines below reads loopNames to
        // name daily entries.
        loopNames = getResources().getStringArray(R.array.list_loop);
        placeholder();
        // Default categories are set up before pending records are processed, since that
        // processing looks categories up by id.
        AppHelper.initDefaultCategories(this);
        loadPendingHistories();
        // Lets AppCompat load vector drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // A returning user, whose flag was saved by finishing or skipping the walkthrough, is sent
        // to SplashActivity.
        if (AppHelper.getBooleanPref("seccond_in_app", this, "code_pin")) {
            startActivity(new Intent(WalkFirstThroughActivity.this, SplashActivity.class));
            AppHelper.slideInTransition(this);
            finish();
        }
        setContentView(R.layout.activity_walk_through);
        ButterKnife.bind(this);
        titles = getResources().getStringArray(R.array.walk_first_title);
        descriptions = getResources().getStringArray(R.array.walk_first_desc);
        viewPager = findViewById(R.id.mPager);
        // The pager shows one page for each title, along with the matching description and one of
        // the three walkImages.
        adapter = new WalkThroughPagerAdapter(getSupportFragmentManager(), titles, descriptions, walkImages);
        viewPager.setAdapter(adapter);
        indicator = findViewById(R.id.indicator);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrolled(int pos, float posOffset,
                                       int posOffsetPixel) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        indicator.setViewPager(viewPager);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping sets the returning-user flag right away. A stored money type leads to
                // MainActivity, and otherwise the user must choose one first. Both paths pass
                // "first" as true.
                String strType = AppHelper.getStringPref("money_type_v2", WalkFirstThroughActivity.this, "code_pin");
                Intent intent = null;
                AppHelper.saveBooleanPref("seccond_in_app", true, WalkFirstThroughActivity.this, "code_pin");
                if (strType != null && strType.length() > 0) {
                    intent = new Intent(WalkFirstThroughActivity.this, MainActivity.class);
                } else {
                    AppHelper.saveBooleanPref("seccond_in_app", true, WalkFirstThroughActivity.this, "code_pin");
                    intent = new Intent(WalkFirstThroughActivity.this, ChooseMoneyTypeActivity.class);
                }
                intent.putExtra("first", true);
                startActivity(intent);
                AppHelper.slideInTransition(WalkFirstThroughActivity.this);
                finish();
            }
        });
        txt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the last page, next only moves the pager on. On the last page it runs the
                // same exit as skipping.
                if (currentPage < titles.length - 1) {
                    currentPage = currentPage + 1;
                    viewPager.setCurrentItem(currentPage);
                } else {
                    String strType = AppHelper.getStringPref("money_type_v2", WalkFirstThroughActivity.this, "code_pin");
                    Intent intent = null;
                    AppHelper.saveBooleanPref("seccond_in_app", true, WalkFirstThroughActivity.this, "code_pin");
                    if (strType != null && strType.length() > 0) {
                        intent = new Intent(WalkFirstThroughActivity.this, MainActivity.class);
                    } else {
                        intent = new Intent(WalkFirstThroughActivity.this, ChooseMoneyTypeActivity.class);
                    }
                    intent.putExtra("first", true);
                    startActivity(intent);
                    AppHelper.slideInTransition(WalkFirstThroughActivity.this);
                    finish();
                }
            }
        });

    }
}
