/*
 * Screen for picking a category ("jar"). It binds its views, then loads every Category row through
 * an ActiveAndroid Select into a local list and asks the adapter to refresh. For transaction types
 * other than 1, the first row is left out. The back icon closes the screen with the slide-back
 * transition.
 */
package com.landeria.moneyoi.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.adapter.JarSelectionAdapter;
import com.landeria.moneyoi.model.Category;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class ChooseCategoryActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.textView)
    TextView textView;

    @BindView(R.id.image_back)
    ImageView image_back;

    JarSelectionAdapter adapter;

    private int transactionType;

    private List<Category> categories;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppHelper.slideBackTransition(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_category);
        ButterKnife.bind(this);
        // The extra key is spelled "type_transtaction", and callers must use that exact spelling.
        // If the extra is missing, the type defaults to 1, which keeps every category.
        transactionType = getIntent().getIntExtra("type_transtaction", 1);
        textView.setText(getResources().getString(R.string.st_choose_jar_activity));
        categories = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        try {
            List<Category> list = new Select().from(Category.class).execute();
            categories.addAll(list);
            // Drops the item at index 0 in query order. With an empty table remove(0) throws
            // IndexOutOfBoundsException, which the catch below logs, so the list stays empty.
            if (transactionType != 1) categories.remove(0);
            adapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }


        // Routes through onBackPressed so the icon gets the same slide-back transition as the
        // system back key.
        image_back.setOnClickListener(v -> onBackPressed());

    }

}
