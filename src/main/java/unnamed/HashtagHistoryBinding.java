/*
 * Binds a screen layout with a RelativeLayout root and an inner ConstraintLayout that includes
 * layout_actionbar. It also maps nineteen views by id, among them a swipe refresh layout, two
 * recycler lists, an ad view, a progress bar and error and entry views. mapBindings collects the
 * views once into an array whose indexes match the static tables, and the array is handed to the
 * superclass constructor. The only observed item is the included action bar binding. mDirtyFlags
 * records a full invalidate (0x2) or a child change (0x1), and executeBindings clears the flags
 * and runs the child's pending bindings.
 */
package unnamed;

import android.view.View;

public class HashtagHistoryBinding extends HomeScreenBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 slots: index 0 is the root, 1 the ConstraintLayout that holds the include, 2 the
        // action bar binding, and 3 to 21 the id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // The first argument, 1, places the include inside the view at index 1 rather than the
        // root, so mapBindings searches that container for it.
        sIncludes.setIncludes(1, 
            new java.lang.String[] {"layout_actionbar"},
            new int[] {2},
            new int[] {com.landeria.moneyoi.R.layout.layout_actionbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landeria.moneyoi.R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_category, 4);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_cate, 5);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_category, 6);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.tv_choose_jar, 7);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.tv_jarname, 8);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.imageView, 9);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_hashtag, 10);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_your_hashtag, 11);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_view_all, 12);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.recycler_hashtag, 13);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_content, 14);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_time, 15);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_time, 16);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.recyclerHistory, 17);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.adView, 18);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.pgLoading, 19);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txtError, 20);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txtEntry, 21);
    }
    /**
     * -1 sets every bit, which keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout2;

    public HashtagHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private HashtagHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameters. A mismatched
        // index would fail the cast or bind the wrong view; for example, bindings[18] is the
        // adView slot from the id table.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (LayoutActionbarBinding) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[7]
            , (com.landeria.moneyoi.textview.TVRegular16) bindings[8]
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (com.landeria.moneyoi.textview.TVMedium16) bindings[16]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[12]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[11]
            );
        // The inherited rootLayout loses its binding tag here, as the outer root does next;
        // mapBindings found both through those tags.
        this.rootLayout.setTag(null);
        this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment also drops a pending 0x1, since a full rebind covers a child
                // change.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so its own views rebind in the same pass.
        summaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the action bar binding counts as pending here even when this binding's
        // own flags are zero.
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe lifecycle-aware data on its
        // own.
        summaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the one local field declared to the superclass constructor, the
        // included action bar.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutActionbar((LayoutActionbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutActionbar(LayoutActionbarBinding LayoutActionbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reset under the lock before the child runs, so a change raised meanwhile marks this
        // binding dirty again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(summaryBinding);
    }
}
