/*
 * Fills the view fields of a RankingFragment from an inflated layout and later clears them. The
 * constructor looks up each view by id and casts it to its field's type. unbind nulls those same
 * five fields so the fragment stops holding the views, and it can succeed only once per binding.
 */
package com.landeria.moneyoi.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class RankingFragment_ViewBinding implements Unbinder {
    private RankingFragment target;

    /**
     * Each required lookup throws if the id is absent from source or the view has another type,
     * and the message names the field. The layout must therefore hold all five ids.
     */
    public RankingFragment_ViewBinding(RankingFragment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_users, "field 'recyclerView'", RecyclerView.class);
        target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
        target.txtEntry = Utils.findRequiredViewAsType(source, R.id.txtEntry, "field 'txtEntry'", Button.class);
        target.pgLoading = Utils.findRequiredViewAsType(source, R.id.pgLoading, "field 'pgLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        RankingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.recyclerView = null;
        target.txtError = null;
        target.txtEntry = null;
        target.pgLoading = null;
    }
}
