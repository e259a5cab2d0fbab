/*
 * Shows jars as selectable cards, each with a background, a name, an amount and a check mark, and
 * keeps one jar checked at a time. Each pick is reported to an OnJarSelectedListener. The check
 * state is kept on the Jar objects through setCheck. A tap updates the models and asks
 * RecyclerView to rebind the changed rows, and onBindViewHolder then shows the check mark from
 * isCheck.
 */
package com.landeria.moneyoi.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.List;

import unnamed.LayoutWalletChooseTemBinding;

public class JarSelectionAdapter extends RecyclerView.Adapter {
    private OnJarSelectedListener listener;
    private List<Jar> jars;
    private Activity activity;
    LayoutInflater inflater;
    /**
     * Index of the last picked jar, or -1 for none. Any other value is read back with jars.get on
     * the next tap.
     */
    public int selectedPosition = -1;

    public JarSelectionAdapter(Activity activity, List<Jar> jars, OnJarSelectedListener listener) {
        this.jars = jars;
        this.activity = activity;
        this.listener = listener;
        inflater = LayoutInflater.from(activity);
    }

    public interface OnJarSelectedListener {
        void onJarSelected(Jar jar);
    }

    @Override
    public int getItemCount() {
        if (jars != null) {
            return jars.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof JarSelectionAdapter.JarSelectionViewHolder) {
                Jar jar = jars.get(position);
                ((JarSelectionViewHolder) holder).jar = jar;
                ((JarSelectionViewHolder) holder).position = position;
                // A jar with a positive id gets bg_dark_jar tinted with the color AppHelper
                // resolves for the jar's key. An id of zero or below gets the untinted
                // bg_dark_jar_0. A null drawable leaves the previous background in place.
                if (jar.getJarId() > 0) {
                    String jarKey = AppHelper.getJarKey(jar.getJarId());
                    Drawable drawable = AppHelper.tintDrawable(activity.getResources().getDrawable(R.drawable.bg_dark_jar), AppHelper.getColorId(activity, jarKey), activity);
                    if (drawable != null) {
                        ((JarSelectionViewHolder) holder).binding.layoutJar.setBackground(drawable);
                    }
                    AppHelper.setJarName(activity, jar, ((JarSelectionViewHolder) holder).binding.txtJarName);
                } else {
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.bg_dark_jar_0);
                    if (drawable != null) {
                        ((JarSelectionViewHolder) holder).binding.layoutJar.setBackground(drawable);
                    }
                    AppHelper.setJarName(activity, jar, ((JarSelectionViewHolder) holder).binding.txtJarName);
                }
                activity.getResources();
                ((JarSelectionViewHolder) holder).binding.getRoot().setVisibility(View.VISIBLE);
                ((JarSelectionViewHolder) holder).binding.imgCheck.setVisibility(jar.isCheck() ? View.VISIBLE : View.GONE);
                // The raw stored amount is shown, with no currency conversion.
                AppHelper.setFormattedMoney(activity, ((JarSelectionViewHolder) holder).binding.txtAmount, jar.getAmount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutWalletChooseTemBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_wallet_choose_tem, parent, false);
        return new JarSelectionAdapter.JarSelectionViewHolder(binding);
    }

    public class JarSelectionViewHolder extends RecyclerView.ViewHolder {

        LayoutWalletChooseTemBinding binding;
        Jar jar;
        int position;

        public JarSelectionViewHolder(LayoutWalletChooseTemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // uncheck the previously selected jar, then check this one
                        if (selectedPosition != -1 && jars.get(selectedPosition).getJarId() != jar.getJarId()) {
                            jars.get(selectedPosition).setCheck(false);
                            notifyItemChanged(selectedPosition);
                            jar.setCheck(true);
                            notifyItemChanged(position);
                        } else {
                            jars.get(position).setCheck(true);
                            notifyItemChanged(position);
                        }
                        // selectedPosition moves to this row before the listener is told. Any
                        // exception during the tap, such as a stale index, is printed and skips
                        // the listener call.
                        selectedPosition = position;
                        listener.onJarSelected(jar);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
