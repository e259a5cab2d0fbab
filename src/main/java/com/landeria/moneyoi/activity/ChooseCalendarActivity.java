/*
 * Month picker opened by other screens. It reads a mode ("type_date"), a year and a month from the
 * intent. It shows the year with arrows to change it, and a six-column grid built by
 * CalendarAdapter. A tap on a grid item sends the current year and the tapped index back. In the
 * two broadcast modes this is a broadcast action; in the result mode it is the activity result.
 * The screen then closes through onBackPressed.
 */
package com.landeria.moneyoi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.adapter.CalendarAdapter;
import com.landeria.moneyoi.utils.AppHelper;

public class ChooseCalendarActivity extends BaseActivity {

    @BindView(R.id.recycler_calendar)
    RecyclerView recyclerView;

    @BindView(R.id.image_back)
    ImageButton imageBack;
    @BindView(R.id.image_next)
    ImageButton imageNext;

    @BindView(R.id.txt_year)
    TextView txtYear;

    CalendarAdapter adapter;

    private int year;
    private int month;

    private int dateType;
    /**
     * Never assigned, so it holds 0. This is also the mode used when the intent has no "type_date"
     * extra.
     */
    public static int TYPE_GET_MONTH;
    public static int TYPE_REPORT = 1;
    /**
     * With modes 0, 1 and 3, any other "type_date" value matches no branch. A tap then sends
     * nothing but still closes the screen.
     */
    public static int TYPE_RESULT = 3;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppHelper.slideBackTransition(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
        dateType = getIntent().getIntExtra("type_date",TYPE_GET_MONTH);
        // Year and month default to 0 when the caller omits them.
        year = getIntent().getIntExtra("year",0);
        month = getIntent().getIntExtra("month",0);
        txtYear.setText(year+"");
        adapter = new CalendarAdapter(this, month, new CalendarAdapter.OnDayClickListener() {
            @Override
            public void onDayClick(int i) {
                try {
                    Intent intent;
                    if (dateType == TYPE_GET_MONTH){
                        intent = new Intent("action.get.month");
                        intent.putExtra("year",year);
                        intent.putExtra("month",i);
                        sendBroadcast(intent);
                    }else if (dateType == TYPE_REPORT){
                        intent = new Intent("action.report.get.month");
                        intent.putExtra("year",year);
                        intent.putExtra("month",i);
                        sendBroadcast(intent);
                    }else if (dateType == TYPE_RESULT){
                        intent = new Intent();
                        intent.putExtra("year",year);
                        intent.putExtra("month",i);
                        // The result is set before onBackPressed finishes the activity, so the
                        // caller receives RESULT_OK with both extras.
                        setResult(RESULT_OK,intent);
                    }

                    // Runs in every mode, so the picker closes after any tap and plays the
                    // slide-back transition.
                    onBackPressed();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(this,6));
        recyclerView.setAdapter(adapter);

        // The arrows change only the year field and its label; the adapter is not rebuilt. A pick
        // made after pressing back twice from 2024 reports year 2022.
        imageBack.setOnClickListener(v -> {
            year--;
            txtYear.setText(year+"");
        });
        imageNext.setOnClickListener(v -> {
            year++;
            txtYear.setText(year+"");
        });

    }
}
