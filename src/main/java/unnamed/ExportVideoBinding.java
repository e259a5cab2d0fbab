/*
 * Binds a layout whose root ConstraintLayout includes a layout_back header plus two id-mapped
 * views. It forwards invalidation, lifecycle and rebinding to that included binding. mDirtyFlags
 * tracks this binding's own state: bit 0x2 marks a full invalidate, bit 0x1 a change reported by
 * the included binding, and zero means nothing is pending. No variables are bound, so
 * executeBindings only clears the flags and runs the child's pending bindings.
 */
package unnamed;

import android.view.View;

public class ExportVideoBinding extends SectionListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: index 0 is the root, index 1 the included layout_back binding declared
        // inside the view at index 0, and indexes 2 and 3 the views looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"layout_back"},
            new int[] {1},
            new int[] {com.landeria.moneyoi.R.layout.layout_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txtExport, 2);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.rlVideoTutorial, 3);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ExportVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExportVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the included header, which onFieldChange
        // sees as localFieldId 0.
        super(bindingComponent, root, 1
            , (TitleBadgeBinding2) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that data binding used to locate the root view in mapBindings.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any 0x1 bit from an earlier child change is folded
                // into the full invalidate.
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
                return onChangeLayoutBack((TitleBadgeBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBack(TitleBadgeBinding2 LayoutBack, int fieldId) {
        // Field id 0 means the whole included binding changed; other field ids are ignored and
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
            // Flags are cleared before the child runs, so a change reported during execution sets
            // them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }
}
