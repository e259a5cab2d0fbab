/*
 * Shows a horizontal row of jars where the user picks one at a time. setJars replaces the list and
 * redraws every row, and each bind picks the pressed or normal jar image from the jar's check
 * flag. A tap flips the check flags on the shared Jar objects and asks RecyclerView to rebind the
 * affected rows so their images change. It then records the index in selectedPosition and reports
 * the jar and index to the JarSelectListener.
 */
package com.landeria.moneyoi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.List;

import unnamed.ItemJarHorizontalBinding;

public class JarHorizontalAdapter extends RecyclerView.Adapter {

    private List<Jar> jars;
    private LayoutInflater inflater;
    private Activity activity;
    private String label;
    /**
     * Index of the last tapped jar, -1 while nothing has been tapped since the adapter was built.
     */
    private int selectedPosition = -1;
    private JarSelectListener selectionListener;

    public JarHorizontalAdapter(Activity activity) {
        this.activity = activity;
        this.label = label;
        inflater = LayoutInflater.from(activity);
    }

    public void setSelectionListener(JarSelectListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemCount() {
        // Before setJars is first called the list is null and the view shows no rows.
        if (jars != null) {
            return jars.size();
        }
        return 0;
    }

    public void setJars(List<Jar> jars) {
        this.jars = jars;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof JarHorizontalViewHolder) {
                // The holder keeps the jar and its index so the click handler, set once in the
                // holder's constructor, acts on whatever row the holder currently shows.
                Jar jar = jars.get(position);
                ((JarHorizontalViewHolder) holder).jar = jar;
                ((JarHorizontalViewHolder) holder).position = position;
                String jarKey = AppHelper.getJarKey(jar.getJarId());
                String jarPressKey = AppHelper.getJarPressKey(jar.getJarId());
                // Both drawable names come from AppHelper and the jar id; the pressed variant is
                // used while the jar's check flag is set.
                if (jar.isCheck()) {
                    ((JarHorizontalViewHolder) holder).binding.imgJar.setImageResource(AppHelper.getDrawableId(activity, jarPressKey));
                } else {
                    ((JarHorizontalViewHolder) holder).binding.imgJar.setImageResource(AppHelper.getDrawableId(activity, jarKey));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemJarHorizontalBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_jar_horizontal, parent, false);
        return new JarHorizontalViewHolder(binding);
    }

    public class JarHorizontalViewHolder extends RecyclerView.ViewHolder {

        ItemJarHorizontalBinding binding;
        Jar jar;
        int position;

        public JarHorizontalViewHolder(ItemJarHorizontalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // uncheck the previously selected jar when another one is chosen
                        if (selectedPosition != -1) {
                            // Example: with jar 2 selected, tapping jar 5 with another id clears
                            // jar 2's flag and sets jar 5's, rebinding rows 2 and 5 so both images
                            // swap. Tapping the selected jar again only sets its flag once more
                            // and rebinds it.
                            if (jars.get(selectedPosition).getJarId() != jar.getJarId()) {
                                jars.get(selectedPosition).setCheck(false);
                                notifyItemChanged(selectedPosition);
                                jar.setCheck(true);
                                notifyItemChanged(position);
                            } else {
                                jars.get(position).setCheck(true);
                                notifyItemChanged(position);
                            }
                        } else {
                            jars.get(position).setCheck(true);
                            notifyItemChanged(position);
                        }
                        selectedPosition = position;
                        // With no listener set this call throws after the flags have already
                        // changed, and the catch only prints the trace.
                        selectionListener.onJarSelected(jar, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public interface JarSelectListener {
        void onJarSelected(Jar jar, int position);
    }

}
