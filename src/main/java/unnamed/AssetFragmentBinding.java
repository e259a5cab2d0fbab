/*
 * Connects the layout's views to the ContentOverviewBinding fields and keeps the included back bar
 * in step with them. A 36-slot table built once per class lets mapBindings place the root, the
 * include and every view with an id, and the private constructor casts and hands slots 1 to 35 to
 * the superclass. One observed field, the bar held in includedInfo, drives the dirty bits, and
 * each binding pass only forwards to that bar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;

/**
 * Binds activity_details_asset_chird. Its only observed field is the included back bar.
 */
public class AssetFragmentBinding extends ContentOverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 36 slots: 0 for the root, 1 for the included action bar, and 2 to 35 for views found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // Tells mapBindings that the root (index 0) holds an include tagged layout_back_actionbar,
        // inflated from that layout, whose binding goes in slot 1.
        sIncludes.setIncludes(0,
                new String[] {"layout_back_actionbar"},
                new int[] {1},
                new int[] {R.layout.layout_back_actionbar});
        // Slot numbers decide which constructor argument each view becomes; bindings[21], for
        // example, must be the line_chart_asset view because it is cast to LineChart.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.layout_header, 3);
        sViewsWithIds.put(R.id.txt_emoij, 4);
        sViewsWithIds.put(R.id.image_asset, 5);
        sViewsWithIds.put(R.id.txt_asset_name, 6);
        sViewsWithIds.put(R.id.txt_asset_type, 7);
        sViewsWithIds.put(R.id.txt_asset_value, 8);
        sViewsWithIds.put(R.id.txt_asset_detail, 9);
        sViewsWithIds.put(R.id.txt_exchange, 10);
        sViewsWithIds.put(R.id.progress_target, 11);
        sViewsWithIds.put(R.id.layout_summary, 12);
        sViewsWithIds.put(R.id.image_edit, 13);
        sViewsWithIds.put(R.id.image_delete, 14);
        sViewsWithIds.put(R.id.image_add, 15);
        sViewsWithIds.put(R.id.image_history, 16);
        sViewsWithIds.put(R.id.layout_chart, 17);
        sViewsWithIds.put(R.id.txt_chart_title, 18);
        sViewsWithIds.put(R.id.txt_chart_from, 19);
        sViewsWithIds.put(R.id.txt_chart_to, 20);
        sViewsWithIds.put(R.id.line_chart_asset, 21);
        sViewsWithIds.put(R.id.layout_stats, 22);
        sViewsWithIds.put(R.id.txt_stats_title, 23);
        sViewsWithIds.put(R.id.txt_stats_total, 24);
        sViewsWithIds.put(R.id.layout_list, 25);
        sViewsWithIds.put(R.id.txt_list_title, 26);
        sViewsWithIds.put(R.id.view_list_divider, 27);
        sViewsWithIds.put(R.id.recycler_history_asset, 28);
        sViewsWithIds.put(R.id.layout_empty, 29);
        sViewsWithIds.put(R.id.layout_buttons, 30);
        sViewsWithIds.put(R.id.layout_footer, 31);
        sViewsWithIds.put(R.id.image_close_detail, 32);
        sViewsWithIds.put(R.id.pgLoading, 33);
        sViewsWithIds.put(R.id.txtError, 34);
        sViewsWithIds.put(R.id.txtEntry, 35);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flags
    private long mDirtyFlags = -1L;

    public AssetFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of the view tree with 36 slots fills the array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private AssetFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to ButtonBarBinding and passed first; the local field count of 1 covers
        // it alone.
        super(bindingComponent, root, 1
            , (ButtonBarBinding) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.landeria.moneyoi.textview.TVBold) bindings[6]
            , (com.landeria.moneyoi.textview.TVSemibolde) bindings[7]
            , (com.landeria.moneyoi.textview.TVBold) bindings[8]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[9]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[18]
            , (com.landeria.moneyoi.textview.TVRegular12) bindings[19]
            , (com.landeria.moneyoi.textview.TVRegular12) bindings[20]
            , (com.github.mikephil.charting.charts.LineChart) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.landeria.moneyoi.textview.TVSemibolde) bindings[23]
            , (com.landeria.moneyoi.textview.TVSemibolde) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.landeria.moneyoi.textview.TVSemibolde) bindings[26]
            , (android.view.View) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ProgressBar) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.Button) bindings[35]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is the ConstraintLayout in slot 0; its layout tag is cleared once it is mapped,
        // and setRootTag ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the initial dirty state and asks for the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the whole-binding bit; 0x1 is left for the included bar, and onFieldChange
            // never sets 0x2.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the binding in includedInfo makes the next pass rebuild its views as well.
        includedInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Example: with mDirtyFlags 0 and includedInfo idle this returns false; a change reported
        // by the bar sets 0x1 and makes it true until executeBindings runs.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bar gets the same owner, so both bindings observe under one lifecycle.
        includedInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 stands for all fields of an included binding
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 1) {
            synchronized (this) {
                // Local field 0 is the only one accepted (0 <= id < 1), so only bit 0x1 is ever
                // set here; returning true asks the base class to rebind.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are zeroed under the lock first, so a change that arrives while includedInfo
            // runs its bindings is recorded for the next pass.
            mDirtyFlags = 0;
        }
        // The included bar's pending work runs here; this binding applies no expressions of its
        // own.
        executeBindingsOn(includedInfo);
    }
}
