/*
 * Shows the jar list handed to the constructor, each row with the jar's name and a rounded
 * background tinted in the jar's color. The adapter uses the caller's list directly, so later
 * changes to it appear only after a notify call from outside. A binding error is printed, and the
 * fields already set for that row stay as they are.
 */
package com.landeria.moneyoi.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.List;

import unnamed.ItemJarHomeBinding;

public class JarListAdapter extends RecyclerView.Adapter {

    private List<Jar> jars;
    private LayoutInflater inflater;
    private Activity activity;
    private String label;

    public JarListAdapter(Activity activity, List<Jar> jars) {
        this.activity = activity;
        this.label = label;
        this.inflater = LayoutInflater.from(activity);
        this.jars = jars;
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty view.
        if (jars != null) {
            return jars.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof JarListViewHolder) {
                Jar jar = jars.get(position);

                // AppHelper writes the name into the row's text view from the jar id, and the tint
                // color is looked up by the key AppHelper derives from the same id.
                AppHelper.setJarNameById(activity, jar.getJarId(), ((JarListViewHolder) holder).binding.jarName);
                String jarKey = AppHelper.getJarKey(jar.getJarId());
                Drawable drawable = AppHelper.tintDrawable(activity.getResources().getDrawable(R.drawable.bg_corber_4_33414d), AppHelper.getColorId(activity, jarKey), activity);
                // Without a tinted drawable the row keeps whatever background its view had before.
                if (drawable != null) {
                    ((JarListViewHolder) holder).binding.jarBackground.setBackground(drawable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemJarHomeBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_jar_home, parent, false);
        return new JarListViewHolder(binding);
    }

    public class JarListViewHolder extends RecyclerView.ViewHolder {

        ItemJarHomeBinding binding;

        public JarListViewHolder(ItemJarHomeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
