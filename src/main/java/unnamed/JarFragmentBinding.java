/*
 * Binds a layout holding tabs, a list, a loading indicator, a total and confirm and error texts,
 * turning its 14 view slots into typed references for the superclass. There are no variables,
 * observed fields or includes. So dirtyFlags only records that the initial binding pass is
 * pending, and executeBindings clears it without updating any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;

public class JarFragmentBinding extends DialogInputJarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no other layout is included.
        sIncludes = null;
        // Slots 1 to 13 index the array from mapBindings; slot 0 is the root scroll view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.tab1, 2);
        sViewsWithIds.put(R.id.tab2, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.recycler_jar, 5);
        sViewsWithIds.put(R.id.pgLoading, 6);
        sViewsWithIds.put(R.id.txtError, 7);
        sViewsWithIds.put(R.id.txtEntry, 8);
        sViewsWithIds.put(R.id.TVRegular, 9);
        sViewsWithIds.put(R.id.layout_total, 10);
        sViewsWithIds.put(R.id.txt_total, 11);
        sViewsWithIds.put(R.id.tv_confirm, 12);
        sViewsWithIds.put(R.id.tv_error_jar, 13);
    }
    // views
    private final androidx.core.widget.NestedScrollView rootScrollView;

    public JarFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is one root slot plus the 13 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private JarFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields. Arguments follow the superclass parameter order, so the first
        // is slot 9 cast to TVRegular. A cast that disagrees with the layout's view type throws
        // ClassCastException at inflation.
        super(bindingComponent, root, 0
            , (com.landeria.moneyoi.textview.TVRegular) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.tabs.TabItem) bindings[2]
            , (com.google.android.material.tabs.TabItem) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (com.landeria.moneyoi.textview.TVBold) bindings[12]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[13]
            , (com.landeria.moneyoi.textview.TVBold) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.landeria.moneyoi.textview.TVSemibolde) bindings[11]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the single pending bit and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is all a binding pass does; hasPendingBindings then returns false
            // until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
