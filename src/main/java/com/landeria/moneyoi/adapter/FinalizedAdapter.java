/*
 * Shows finalized entries as cards with an avatar and a name derived from the entry's jar id, a
 * formatted amount, and a horizontal nested list of the entry's jars. Picking a jar in that list
 * checks only that jar within the entry's own jar list. It then refreshes the nested list and
 * writes the jar's name into the card footer.
 */
package com.landeria.moneyoi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.Finalized;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.List;

import unnamed.ExpertCardBinding;

public class FinalizedAdapter extends RecyclerView.Adapter {
    private List<Finalized> finalizedList;
    private LayoutInflater inflater;
    private Activity activity;
    private String title;

    public class FinalizedViewHolder extends RecyclerView.ViewHolder {
        ExpertCardBinding binding;
        /**
         * Each holder builds its own layout manager and selection listener once. Binding gives the
         * card a fresh jar adapter with the entry's jar list.
         */
        JarHorizontalAdapter jarAdapter;
        JarHorizontalAdapter.JarSelectListener jarSelectListener;
        public FinalizedViewHolder(ExpertCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            binding.itemList.setLayoutManager(linearLayoutManager);
            // This first adapter only serves until the first bind installs its own.
            jarAdapter = new JarHorizontalAdapter(activity);
            jarSelectListener = new JarHorizontalAdapter.JarSelectListener() {
                @Override
                public void onJarSelected(Jar jar, int position) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION while the card is
                    // detached or being rebound, and the list lookup that follows then fails and
                    // is caught and logged.
                    try {
                        // A rebound card's jar adapter starts with nothing selected, so the jar
                        // checked before is unchecked here.
                        for (Jar other : finalizedList.get(getAdapterPosition()).getJarList()) {
                            // Jars are compared by identity, so only the exact Jar object passed
                            // in becomes checked. The flags live on the model objects in the
                            // entry's list, so they survive rebinding.
                            other.setCheck(other == jar);
                        }
                        // The holder field is read when this runs, so this refreshes the adapter
                        // installed by the latest bind rather than the one built in the
                        // constructor.
                        jarAdapter.notifyDataSetChanged();
                        AppHelper.getJarKey(jar.getJarId());
                        AppHelper.setJarName(activity, jar, binding.footerText);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            jarAdapter.setSelectionListener(jarSelectListener);
            binding.itemList.setAdapter(jarAdapter);
        }
    }

    public FinalizedAdapter(Activity activity, List<Finalized> finalizedList) {
        this.finalizedList = finalizedList;
        this.activity = activity;
        this.title = title;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ExpertCardBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_finalized_layout, parent, false);
        return new FinalizedViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof FinalizedViewHolder) {
                Finalized finalized = finalizedList.get(position);
                ((FinalizedViewHolder) holder).jarAdapter = new JarHorizontalAdapter(activity);
                ((FinalizedViewHolder) holder).jarAdapter.setSelectionListener(((FinalizedViewHolder) holder).jarSelectListener);
                ((FinalizedViewHolder) holder).jarAdapter.setJars(finalized.getJarList());
                ((FinalizedViewHolder) holder).binding.itemList.setAdapter(((FinalizedViewHolder) holder).jarAdapter);
                // The jar key looked up by id also names the drawable used for the avatar below.
                String expert = AppHelper.getJarKey(finalized.getJarId());
                AppHelper.getJarPressKey(finalized.getJarId());
                AppHelper.setJarNameById(activity, finalized.getJarId() , ((FinalizedViewHolder) holder).binding.detailText);

                ((FinalizedViewHolder) holder).binding.avatar.setImageResource(AppHelper.getDrawableId(activity, expert));
                AppHelper.setFormattedMoney(activity, ((FinalizedViewHolder) holder).binding.titleText, finalized.getAmount());

            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards.
        if (finalizedList != null) {
            return finalizedList.size();
        }
        return 0;
    }
}
