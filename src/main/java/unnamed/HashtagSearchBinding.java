/*
 * Binds a search screen layout: a RelativeLayout root, an inner ConstraintLayout holding an
 * included layout_back_actionbar, and eleven id-mapped views. These include a search field, a
 * clear icon, two recycler lists and loading, error and entry views. mapBindings builds the view
 * array once, and the constructor casts each slot to the type the superclass expects. The included
 * binding is the only observed field, so invalidation, pending checks, lifecycle and execution all
 * forward to headerBinding. mDirtyFlags tracks a full invalidate (0x2) and a child change (0x1).
 */
package unnamed;

import android.view.View;

public class HashtagSearchBinding extends ListScreenBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 slots: 0 is the root, 1 the container of the include, 2 the back action bar binding,
        // and 3 to 13 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The include is searched for inside the view at index 1, and its binding is stored in
        // slot 2.
        sIncludes.setIncludes(1, 
            new java.lang.String[] {"layout_back_actionbar"},
            new int[] {2},
            new int[] {com.landeria.moneyoi.R.layout.layout_back_actionbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_total_hashtag, 3);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_edit_search, 4);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.img_search, 5);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.edit_name, 6);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_close, 7);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.swipe_refresh_layout, 8);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.recycler_all_hashtag, 9);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.recycler_search_hashtag, 10);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.pgLoading, 11);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txtError, 12);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txtEntry, 13);
    }
    /**
     * All bits are set, so the first hasPendingBindings call reports work.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout;

    public HashtagSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HashtagSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[6]
            , (ButtonBarBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[3]
            );
        // contentContainer is an inherited field; its binding tag is cleared here like the root's
        // below.
        this.contentContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since a full rebind subsumes a pending child change.
                mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending while the header binding still has unexecuted work.
        if (headerBinding.hasPendingBindings()) {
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
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBackActionbar((ButtonBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBackActionbar(ButtonBarBinding LayoutBackActionbar, int fieldId) {
        // Only a whole-object change (field id 0) marks this binding dirty; property-level ids
        // return false.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings after the local flags are reset.
        executeBindingsOn(headerBinding);
    }
}
