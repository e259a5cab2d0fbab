/*
 * Shows a list of jars as rows whose percentage can be edited, and reports each change to a
 * JarChangeListener. onCreateViewHolder inflates the row through data binding and passes it to
 * ProjectViewHolder, which binds its widgets and attaches the minus, plus, row-click and text
 * handlers once. onBindViewHolder then points the holder at the jar and position it shows, so the
 * handlers act on whichever jar is bound when they fire. Edits are written straight into the Jar
 * objects of the list passed in.
 */
package com.landeria.moneyoi.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.List;

import unnamed.AbstractJarCategoryBinding;

public class CategoryPercentSettingAdapter extends RecyclerView.Adapter {

    /**
     * Called after any percent or check change in a row, with the changed jar and the position its
     * holder was last bound to.
     */
    public interface JarChangeListener {
        void onJarChanged(Jar jar, int position);
    }

    private List<Jar> jars;
    private Activity activity;
    private JarChangeListener listener;
    private LayoutInflater inflater;

    public CategoryPercentSettingAdapter(Activity activity, List<Jar> jars) {
        this.jars = jars;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // This constructor installs an empty listener, so the handlers can call it without a null
        // check.
        this.listener = new JarChangeListener() {
            @Override
            public void onJarChanged(Jar jar, int position) {
            }
        };
    }

    public CategoryPercentSettingAdapter(Activity activity, List<Jar> jars, JarChangeListener listener) {
        this.jars = jars;
        this.activity = activity;
        this.listener = listener;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        return jars != null ? jars.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Any exception during binding is printed and swallowed, so a recycled row can keep part
        // of what it showed before.
        try {
            final Jar item;
            final ProjectViewHolder viewHolder;
            if (holder instanceof ProjectViewHolder) {
                item = jars.get(position);
                viewHolder = (ProjectViewHolder) holder;
                viewHolder.jar = item;
                viewHolder.position = position;

                // The jar id selects a color key, and the dark jar background is tinted with that
                // color. If tinting yields null, the row keeps its previous background.
                String key = AppHelper.getJarKey(item.getJarId());
                Drawable drawable = activity.getResources().getDrawable(R.drawable.bg_dark_jar);
                drawable = AppHelper.tintDrawable(drawable, AppHelper.getColorId(activity, key), activity);
                if (drawable != null) {
                    viewHolder.binding.jarBackgroundView.setBackground(drawable);
                }
                AppHelper.setJarName(activity, item, viewHolder.txt_category_name);

                // Setting the text fires the percentage watcher, which writes the value back to
                // the jar and notifies the listener.
                viewHolder.txt_percentage.setText("" + item.getPercent());
                // A checked jar gets its income formatted with the currency and stored in its
                // number-income holder, the jar is handed to the data binding, and the income area
                // is shown. An unchecked jar hides that area entirely.
                if (item.isCheck()) {
                    viewHolder.txt_percentage.setText("" + item.getPercent());

                    String number = AppHelper.formatMoneyWithCurrency(activity, item.getIncome());
                    item.getNumberIncome().set(number);

                    viewHolder.binding.setJar(item);
                    viewHolder.binding.incomeLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.binding.incomeLayout.setVisibility(View.GONE);
                }

                viewHolder.position = position;
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractJarCategoryBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_wallet_setting_item, parent, false);
        return new ProjectViewHolder(binding.getRoot(), binding);
    }

    public class ProjectViewHolder extends RecyclerView.ViewHolder {

        /**
         * The data binding drives the background, the income area and the jar; the ButterKnife
         * fields drive the text and the buttons.
         */
        AbstractJarCategoryBinding binding;

        View rootView;
        @BindView(R.id.txt_category_name)
        TextView txt_category_name;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.txt_percentage)
        EditText txt_percentage;
        @BindView(R.id.image_category)
        ImageView imageCategory;
        @BindView(R.id.image_minus)
        ImageView image_minus;
        @BindView(R.id.image_plus)
        ImageView image_plus;
        int position;
        Jar jar;

        public ProjectViewHolder(View itemView, AbstractJarCategoryBinding binding) {
            super(itemView);
            rootView = itemView;
            this.binding = binding;
            // Must run before the listeners are attached, because it fills the image_minus,
            // image_plus and txt_percentage fields they are set on.
            ButterKnife.bind(this, itemView);
            image_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Above 5 the value drops by 5, so 12 becomes 7. Otherwise it clamps to 0, so
                    // 5 or 3 becomes 0. Only the first branch rebinds the row.
                    long percent = jar.getPercent();
                    if (percent > 5) {
                        percent -= 5;
                        jar.setPercent(percent);
                        txt_percentage.setText("" + percent);
                        outerAdapter().notifyItemChanged(position);
                    } else {
                        jar.setPercent(0);
                        txt_percentage.setText("" + 0);
                    }
                    txt_percentage.setSelection(txt_percentage.getText().length());
                    listener.onJarChanged(jar, position);
                }
            });
            image_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The value grows by 5 while it is below 100, so 95 becomes 100. At 100 or
                    // more it is left alone, but the listener is still notified.
                    long percent = jar.getPercent();
                    if (percent < 100) {
                        percent += 5;
                        jar.setPercent(percent);
                        txt_percentage.setText("" + percent);
                        txt_percentage.setSelection(txt_percentage.getText().length());
                    }
                    listener.onJarChanged(jar, position);
                }
            });
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Toggling the check and rebinding the row shows or hides the income area
                        // through onBindViewHolder.
                        jar.setCheck(!jar.isCheck());
                        notifyItemChanged(position);
                        listener.onJarChanged(jar, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            txt_percentage.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // Runs on every edit, including those made by setText here and in
                        // onBindViewHolder.
                        if (txt_percentage.getText().toString().length() > 0) {

                            String text = txt_percentage.getText().toString();
                            // Drop a leading zero
                            if (text.length() > 1 && text.startsWith("0")) {
                                // The setText re-enters this watcher with the shortened text, so
                                // "007" loses one zero per pass.
                                text = text.substring(1, text.length());
                                txt_percentage.setText(text);
                            }
                            // Text that is not a whole number makes Integer.valueOf throw; the
                            // catch prints it and the jar keeps its old percent.
                            jar.setPercent(Integer.valueOf(text));
                        } else {
                            // An emptied field stores 0 and writes "0" back, so the field never
                            // stays blank.
                            jar.setPercent(0);
                            txt_percentage.setText("" + 0);
                        }
                        txt_percentage.setSelection(txt_percentage.getText().length());
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    } finally {
                        // Runs after every edit, even one that failed to parse, so the listener
                        // may see an unchanged percent.
                        listener.onJarChanged(jar, position);
                    }
                }
            });
        }

        /**
         * Gives the anonymous listeners access to the enclosing adapter, since their own this is
         * the listener.
         */
        final CategoryPercentSettingAdapter outerAdapter() {
            return CategoryPercentSettingAdapter.this;
        }


    }
}
