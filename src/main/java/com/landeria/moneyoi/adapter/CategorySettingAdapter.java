/*
 * Lists jars as rows where the user can change each jar's percentage and rename the jar. Each
 * change is reported to the listener and to ReportCategoryActivity. onCreateViewHolder inflates
 * the row through data binding and builds a ProjectViewHolder, which attaches its button, row and
 * text handlers once. onBindViewHolder sets the tinted background, the name and the percent, and
 * records the jar and position those handlers act on. Each percentage change is followed by the
 * activity's updateTotal.
 */
package com.landeria.moneyoi.adapter;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.ReportCategoryActivity;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.List;

import unnamed.AbstractJarCategoryBinding;

public class CategorySettingAdapter extends RecyclerView.Adapter {
    private List<Jar> jars;

    /**
     * Typed as ReportCategoryActivity rather than a plain context, because the handlers call its
     * updateTotal and hideKey.
     */
    private ReportCategoryActivity activity;
    private JarChangeListener listener;

    private LayoutInflater inflater;

    /**
     * Receives the changed jar and the position its holder was last bound to.
     */
    public interface JarChangeListener {
        void onJarChanged(Jar jar, int position);
    }

    public CategorySettingAdapter(ReportCategoryActivity activity, List<Jar> jars, JarChangeListener listener) {
        this.jars = jars;
        this.activity = activity;
        this.listener = listener;
        inflater = LayoutInflater.from(activity);
    }

    @Override public int getItemCount() {
        return jars != null ? jars.size() : 0;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Binding errors are printed and swallowed, which can leave a recycled row with part of
        // its previous content.
        try {
            Jar item;
            ProjectViewHolder viewHolder;
            if (holder instanceof ProjectViewHolder) {
                item = jars.get(position);
                viewHolder = (ProjectViewHolder) holder;
                viewHolder.jar = item;

                // The tint color comes from a key derived from the jar id. A null tint result
                // keeps the previous background.
                String key = AppHelper.getJarKey(item.getJarId());

                Drawable drawable = activity.getResources().getDrawable(R.drawable.bg_dark_jar);
                drawable = AppHelper.tintDrawable(drawable, AppHelper.getColorId(activity, key), activity);
                if (drawable != null) {
                    viewHolder.binding.jarBackgroundView.setBackground(drawable);
                }

                // The name goes to the binding's categoryNameView, not to the txt_category_name
                // field.
                AppHelper.setJarName(activity, item, viewHolder.binding.categoryNameView);

                // This setText fires the percentage watcher, which stores the value, notifies the
                // listener and calls updateTotal. The position is updated only afterwards.
                viewHolder.txt_percentage.setText("" + item.getPercent());

                viewHolder.position = position;
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractJarCategoryBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_wallet_setting_item, parent, false);
        return new ProjectViewHolder(binding.getRoot(), binding);
    }

    public class ProjectViewHolder extends RecyclerView.ViewHolder {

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
        /**
         * Set on each bind and read by the handlers when they fire.
         */
        int position;
        Jar jar;

        public ProjectViewHolder(View itemView, AbstractJarCategoryBinding binding) {
            super(itemView);
            rootView = itemView;
            this.binding = binding;
            // Fills the widget fields that the listeners below are attached to, so it must come
            // first.
            ButterKnife.bind(this, itemView);
            image_minus.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    // Above 5 the value drops by 5, so 12 becomes 7. Otherwise it is set to 0, so
                    // 5 or 3 becomes 0. Only the first case rebinds the row.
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
                    // Runs after the listener on both branches, so the activity sees the new
                    // percent.
                    activity.updateTotal();
                }
            });
            image_plus.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    long percent = jar.getPercent();
                    // The value grows by 5 while it is below 100, so 95 becomes 100. At 100 or
                    // more only the notifications run.
                    if (percent < 100) {
                        percent += 5;
                        jar.setPercent(percent);
                        txt_percentage.setText("" + percent);
                        txt_percentage.setSelection(txt_percentage.getText().length());
                    }
                    listener.onJarChanged(jar, position);
                    activity.updateTotal();
                }
            });
            // Tapping the row opens a rename dialog prefilled with the current name, with the
            // cursor at its end.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    // Dialog for renaming the category
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(activity.getResources().getString(R.string.st_category_edit));
                    final EditText nameInput = new EditText(activity);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    // A left margin of 20 pixels; LayoutParams margins are in pixels, not dp.
                    lp.setMargins(20, 0, 0, 0);
                    nameInput.setLayoutParams(lp);
                    builder.setView(nameInput);
                    AppHelper.setJarName(activity, jar, nameInput);
                    nameInput.setSelection(nameInput.getText().length());

                    builder.setPositiveButton(activity.getResources().getText(R.string.st_yes), new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int i) {
                            String name = nameInput.getText().toString();
                            // Whitespace-only input is ignored. A non-blank name is stored trimmed
                            // and the whole list is redrawn.
                            if (name.trim().length() > 0) {
                                jar.setName(name.trim());
                                CategorySettingAdapter.this.notifyDataSetChanged();
                            }
                            // The keyboard is hidden whichever button is pressed.
                            activity.hideKey(nameInput);
                        }
                    });
                    builder.setNegativeButton(activity.getResources().getText(R.string.st_no), new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            activity.hideKey(nameInput);
                        }
                    });
                    builder.show();
                }
            });
            txt_percentage.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override public void afterTextChanged(Editable s) {
                    try {
                        // Fires on every edit, including setText calls from onBindViewHolder and
                        // from this method itself, which re-enter it.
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
                            // An emptied field becomes 0 in both the jar and the view.
                            jar.setPercent(0);
                            txt_percentage.setText("" + 0);
                        }
                        txt_percentage.setSelection(txt_percentage.getText().length());
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    } finally {
                        // The listener and the total update run even when parsing failed.
                        listener.onJarChanged(jar, position);
                        activity.updateTotal();
                    }
                }
            });
        }

        /**
         * Gives the anonymous listeners access to the enclosing adapter, since their own this is
         * the listener.
         */
        final  CategorySettingAdapter outerAdapter() {
            return CategorySettingAdapter.this;
        }


    }
}
