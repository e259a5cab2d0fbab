/*
 * Shows a bar chart of income or expense totals for four day ranges in the month of a time passed
 * in the fragment arguments, for one category or for all of them. onCreateView reads the
 * arguments, and onViewCreated styles the chart and wires two tabs, then calls computeWeekRanges.
 * That method sets the range boundaries and starts LoadHistoryTask, which fetches the histories
 * off the UI thread. Its onPostExecute sums them into per-range totals and draws the selected tab.
 * Switching tabs later redraws from those cached totals without fetching again.
 */
package com.landeria.moneyoi.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.Category;
import com.landeria.moneyoi.model.History;
import com.landeria.moneyoi.utils.JarCategory;
import com.landeria.moneyoi.utils.AppHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChartFragment extends Fragment implements OnChartValueSelectedListener {
    private View rootView;
    protected BarChart barChart;
    private Activity activity;

    /**
     * Epoch millis from the "time" argument; only its month and year count, because
     * computeWeekRanges overwrites the day and time of day.
     */
    private long selectedTime;
    /**
     * Parcelable from the arguments; its id decides whether histories are fetched across all
     * categories or only within this one.
     */
    private Category category;

    /**
     * Range bounds set by computeWeekRanges: starts at 00:00:00.000, ends at 23:59:59.999 of the
     * last day. They are used in the pairs (week1Start, week1End2), (week2Start, week1End),
     * (week3Start, week3End) and (week4Start, week4End).
     */
    private long week1Start;
    private long week1End2;
    private long week2Start;
    private long week1End;
    private long week3Start;
    private long week3End;
    private long week4Start;
    private long week4End;

    /**
     * Lists are replaced by the background task; the totals below are summed from them in
     * onPostExecute and read again by updateChart on tab switches.
     */
    private List<History> week1History;
    private List<History> week2History;
    private List<History> week3History;
    private List<History> week4History;
    private double incomeWeek1;
    private double incomeWeek2;
    private double incomeWeek3;
    private double incomeWeek4;
    private double expenseWeek1;
    private double expenseWeek2;
    private double expenseWeek3;
    private double expenseWeek4;

    @BindView(R.id.txt_tab_one)
    TextView txt_tab_one;
    @BindView(R.id.txt_tab_two)
    TextView txt_tab_two;
    /**
     * 1 selects the income totals, 2 the expense totals; starts at 1 in onViewCreated.
     */
    private int selectedTab;

    /**
     * Plots four values at x positions 0 to 3 in the given color. It either refills the chart's
     * existing first data set or creates the chart data on the first call.
     */
    private void drawBars(double v1, double v2, double v3, double v4, int color) {

        ArrayList<BarEntry> values = new ArrayList<>();

        values.add(new BarEntry(0, (float) v1));
        values.add(new BarEntry(1, (float) v2));
        values.add(new BarEntry(2, (float) v3));
        values.add(new BarEntry(3, (float) v4));

        // On later calls the existing set is updated in place, so the formatter, text size and bar
        // width set in the else branch are kept.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            ((BarData) barChart.getData()).notifyDataChanged();
            set1.setColor(color);
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;

            set1 = new BarDataSet(values, "The year 2017");

            set1.setDrawIcons(false);
            set1.setColor(color);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);


            BarData data = new BarData(dataSets);
            // Bar values above each bar are drawn through AmountFormatter.
            data.setValueFormatter(new ChartFragment.AmountFormatter());
            data.setValueTextSize(10f);
            data.setValueTextColor(activity.getResources().getColor(R.color.text_color));
            data.setBarWidth(0.5f);

            barChart.setData(data);
        }
        // These settings and the 1400 ms animation run on every call, so each tab switch animates
        // the bars again.
        barChart.setTouchEnabled(false);
        barChart.getLegend().setEnabled(false);
        barChart.getAxisRight().setDrawLabels(false);
        barChart.getAxisRight().setDrawGridLines(true);
        barChart.getAxisRight().setGridLineWidth(0.1f);
        barChart.getAxisRight().setGridColor(activity.getResources().getColor(R.color.line_chart));
        barChart.animateXY(1400, 1400);

        final String[] titles = new String[]{activity.getResources().getString(R.string.st_week_one), activity.getResources().getString(R.string.st_week_two),
                activity.getResources().getString(R.string.st_week_three), activity.getResources().getString(R.string.st_week_four)};

        // Maps an x value to a range title by casting it to an index into titles. It depends on
        // the x labels staying on the whole values 0 to 3, which granularity 1 in onViewCreated
        // provides.
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return titles[(int) value];
            }
        };
        barChart.getXAxis().setValueFormatter(formatter);
    }

    /**
     * Splits the month of selectedTime into days 1–7, 8–15, 16–22 and 23 to the last day, then
     * starts loading. For example, in a 28-day month week 4 covers days 23–28, while week 2 covers
     * eight days.
     */
    private void computeWeekRanges() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedTime);
        // Seconds and milliseconds are zeroed once here, so each later end at 23:59 plus 59999 ms
        // lands on 23:59:59.999.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        week1Start = calendar.getTimeInMillis();

        // Only the day, hour and minute change from here on, so every bound stays in the month
        // chosen above.
        calendar.set(Calendar.DAY_OF_MONTH, 7);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        week1End2 = calendar.getTimeInMillis() + 59999;

        calendar.set(Calendar.DAY_OF_MONTH, 8);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        week2Start = calendar.getTimeInMillis();

        calendar.set(Calendar.DAY_OF_MONTH, 15);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        week1End = calendar.getTimeInMillis() + 59999;


        calendar.set(Calendar.DAY_OF_MONTH, 16);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        week3Start = calendar.getTimeInMillis();

        calendar.set(Calendar.DAY_OF_MONTH, 22);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        week3End = calendar.getTimeInMillis() + 59999;

        calendar.set(Calendar.DAY_OF_MONTH, 23);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        week4Start = calendar.getTimeInMillis();

        // getActualMaximum gives 28 to 31 depending on the month, so the last range always reaches
        // the month's final day.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        week4End = calendar.getTimeInMillis() + 59999;
        // The task is started only after all eight bounds are set, because doInBackground reads
        // them.
        new LoadHistoryTask().execute("");
    }

    /**
     * Picks the income totals with barColor for tab 1 and the expense totals with the expensive
     * color for any other value, then redraws. It uses whatever totals the fields hold at that
     * moment, which are zero until a load has finished.
     */
    public void updateChart(int tab) {

        double v1, v2, v3, v4;
        int color;
        if (tab == 1) {
            color = activity.getResources().getColor(R.color.barColor);
            v1 = incomeWeek1;
            v2 = incomeWeek2;
            v3 = incomeWeek3;
            v4 = incomeWeek4;
        } else {
            color = activity.getResources().getColor(R.color.expensive);
            v1 = expenseWeek1;
            v2 = expenseWeek2;
            v3 = expenseWeek3;
            v4 = expenseWeek4;
        }
        drawBars(v1, v2, v3, v4, color);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView, so a recreated view returns the same layout and
        // the arguments are read only once. The arguments must be set and carry
        // "data_add_transtaction" and "time".
        if (rootView == null) {
            activity = getActivity();
            rootView = inflater.inflate(R.layout.fragment_chart, container, false);
            ButterKnife.bind(this, rootView);
            category = getArguments().getParcelable("data_add_transtaction");
            selectedTime = getArguments().getLong("time");
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fresh empty lists mean the task and redraws never start from stale data after the view
        // is rebuilt.
        week1History = new ArrayList<>();
        week2History = new ArrayList<>();
        week3History = new ArrayList<>();
        week4History = new ArrayList<>();
        // Income is shown first; the tab one listener compares against this value.
        selectedTab = 1;
        barChart = rootView.findViewById(R.id.chart1);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        barChart.setMaxVisibleValueCount(60);
        // scaling can now only be done on x- and y-axis separately
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        barChart.getXAxis().setTextColor(activity.getResources().getColor(R.color.text_color));
        barChart.getAxisLeft().setTextColor(activity.getResources().getColor(R.color.text_color));
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps x labels on whole values, which the titles formatter needs in
        // order to index its array.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Both y axes start at zero, so bars of small totals still rise from a common baseline.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        // The legend is configured but disabled; drawBars disables it again on every draw.
        l.setEnabled(false);
        l.setTextColor(activity.getResources().getColor(R.color.text_color));
        l.setTextSize(11f);
        l.setXEntrySpace(4f);


        // Acts only when switching away from tab two. It swaps the pressed and normal backgrounds
        // and text colors, then redraws from the cached income totals.
        txt_tab_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTab != 1) {
                    txt_tab_one.setBackground(getResources().getDrawable(R.drawable.bg_tab_press_left_corner));
                    txt_tab_two.setBackground(getResources().getDrawable(R.drawable.bg_tab_normal_right_corner));
                    selectedTab = 1;
                    txt_tab_one.setTextColor(getResources().getColor(R.color.color_press));
                    txt_tab_two.setTextColor(getResources().getColor(R.color.color_normal));
                    updateChart(selectedTab);
                }
            }
        });
        // Mirror of the tab one listener: it switches to the expense totals only if tab two is not
        // already selected.
        txt_tab_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTab != 2) {
                    txt_tab_one.setBackground(getResources().getDrawable(R.drawable.bg_tab_normall_left_corner));
                    txt_tab_two.setBackground(getResources().getDrawable(R.drawable.bg_tab_press_right_corner));
                    txt_tab_one.setTextColor(getResources().getColor(R.color.color_normal));
                    txt_tab_two.setTextColor(getResources().getColor(R.color.color_press));
                    selectedTab = 2;
                    updateChart(selectedTab);
                }
            }
        });
        // Called last, so the chart and both tab listeners are configured before the load can
        // finish and draw.
        computeWeekRanges();
    }

    /**
     * Fetches histories for the four ranges on a background thread, then sums and draws them on
     * the UI thread.
     */
    private class LoadHistoryTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                // Lists and totals are reset here before fetching, so summing in onPostExecute
                // starts from zero on every load.
                week1History = new ArrayList<>();
                week2History = new ArrayList<>();
                week3History = new ArrayList<>();
                week4History = new ArrayList<>();
                incomeWeek1 = 0;
                incomeWeek2 = 0;
                incomeWeek3 = 0;
                incomeWeek4 = 0;
                expenseWeek1 = 0;
                expenseWeek2 = 0;
                expenseWeek3 = 0;
                expenseWeek4 = 0;
                // The category id equal to JarCategory.ALL_ID.getPercent() means all histories in
                // each range; any other id limits each query to that category.
                if (category.getCategoryId() == JarCategory.ALL_ID.getPercent()) {
                    week1History = AppHelper.getHistoriesInRange(week1Start, week1End2);
                    week2History = AppHelper.getHistoriesInRange(week2Start, week1End);
                    week3History = AppHelper.getHistoriesInRange(week3Start, week3End);
                    week4History = AppHelper.getHistoriesInRange(week4Start, week4End);
                } else {
                    week1History = AppHelper.getHistoriesInCategory(category, week1Start, week1End2);
                    week2History = AppHelper.getHistoriesInCategory(category, week2Start, week1End);
                    week3History = AppHelper.getHistoriesInCategory(category, week3Start, week3End);
                    week4History = AppHelper.getHistoriesInCategory(category, week4Start, week4End);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (week1History != null) {
                for (History history : week1History) {
                    // Type 1 counts as income; every other type is added to expense.
                    if (history.getType() == 1) {
                        incomeWeek1 += history.getMoney();
                    } else {
                        expenseWeek1 += history.getMoney();
                    }
                }
            }
            if (week2History != null) {
                for (History history : week2History) {
                    if (history.getType() == 1) {
                        incomeWeek2 += history.getMoney();
                    } else {
                        expenseWeek2 += history.getMoney();
                    }
                }
            }
            if (week3History != null) {
                for (History history : week3History) {
                    if (history.getType() == 1) {
                        incomeWeek3 += history.getMoney();
                    } else {
                        expenseWeek3 += history.getMoney();
                    }
                }
            }
            if (week4History != null) {
                for (History history : week4History) {
                    if (history.getType() == 1) {
                        incomeWeek4 += history.getMoney();
                    } else {
                        expenseWeek4 += history.getMoney();
                    }
                }
            }

            // Same selection as updateChart, applied to the tab that is selected when loading
            // ends.
            double v1, v2, v3, v4;
            int color;
            if (selectedTab == 1) {
                color = activity.getResources().getColor(R.color.barColor);
                v1 = incomeWeek1;
                v2 = incomeWeek2;
                v3 = incomeWeek3;
                v4 = incomeWeek4;
            } else {
                color = activity.getResources().getColor(R.color.expensive);
                v1 = expenseWeek1;
                v2 = expenseWeek2;
                v3 = expenseWeek3;
                v4 = expenseWeek4;
            }
            drawBars(v1, v2, v3, v4, color);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Formats bar values with digit groups of three and at most two decimals, using the default
     * locale's symbols. For example, 1234567.5 becomes "1,234,567.5" and 1500 becomes "1,500". A
     * new DecimalFormat is built on each call.
     */
    public class AmountFormatter implements IValueFormatter {

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            DecimalFormat decimalFormat = new DecimalFormat("####,###,###.##");
            return decimalFormat.format(value);
        }
    }
}
