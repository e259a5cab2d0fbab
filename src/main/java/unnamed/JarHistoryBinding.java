/*
 * Binds a layout with one included action bar to 21 view slots, and declares no variables. The
 * static tables feed mapBindings, and the private constructor casts each slot to the type the base
 * class expects. The onFieldChange, invalidateAll and executeBindings methods share dirtyFlags
 * under the lock on this binding. The toolbar binding is included in each of those steps, so the
 * bar is invalidated, checked, given the lifecycle owner and rebound along with the outer layout.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landeria.moneyoi.R;

public class JarHistoryBinding extends BaseJarHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // views
    private final RelativeLayout rootView;
    // bit 0: included action bar changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    static {
        // Twenty-one slots: the root at 0, the action bar binding at 1, and nineteen views with
        // ids at 2 to 20.
        includes = new ViewDataBinding.IncludedLayouts(21);
        // Parent index 0 puts the include directly under the root, and its binding takes slot 1.
        includes.setIncludes(0, new String[] {"layout_back_actionbar"},
                new int[] {1}, new int[] {R.layout.layout_back_actionbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swipe_refresh_layout, 2);
        viewsWithIds.put(R.id.coordinator_layout, 3);
        viewsWithIds.put(R.id.layout_category, 4);
        viewsWithIds.put(R.id.layout_cate, 5);
        viewsWithIds.put(R.id.image_category, 6);
        viewsWithIds.put(R.id.tv_choose_jar, 7);
        viewsWithIds.put(R.id.tv_jarname, 8);
        viewsWithIds.put(R.id.imageView, 9);
        viewsWithIds.put(R.id.layout_tab, 10);
        viewsWithIds.put(R.id.tab_all, 11);
        viewsWithIds.put(R.id.tab_income, 12);
        viewsWithIds.put(R.id.tab_expense, 13);
        viewsWithIds.put(R.id.txt_title_hashtag, 14);
        viewsWithIds.put(R.id.menu_touch, 15);
        viewsWithIds.put(R.id.recyclerHistory, 16);
        viewsWithIds.put(R.id.layout_chart, 17);
        viewsWithIds.put(R.id.pgLoading, 18);
        viewsWithIds.put(R.id.txtError, 19);
        viewsWithIds.put(R.id.txtEntry, 20);
    }

    public JarHistoryBinding(final DataBindingComponent bindingComponent,
            final View root) {
        // The public constructor maps the views first, because the base constructor needs them as
        // arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }
    private JarHistoryBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One observed local field, the ButtonBarBinding from slot 1, which is passed seventh. A
        // cast throws ClassCastException if the inflated view at that slot has another type.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (ButtonBarBinding) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ProgressBar) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
                , (com.landeria.moneyoi.textview.TVSemibolde) bindings[11]
                , (com.landeria.moneyoi.textview.TVSemibolde) bindings[13]
                , (com.landeria.moneyoi.textview.TVSemibolde) bindings[12]
                , (com.landeria.moneyoi.textview.TVRegular) bindings[7]
                , (com.landeria.moneyoi.textview.TVRegular16) bindings[8]
                , (android.widget.Button) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (com.landeria.moneyoi.textview.TVBold) bindings[14]
        );
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later, after
        // the root's mapping tag is cleared.
        setRootTag(root);
        // Requests the first rebind only after the base fields and rootView are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bit 0, because a full rebind covers it.
            dirtyFlags = 0x2L;
        }
        // The include keeps its own flags, so it must be invalidated separately, or it could skip
        // its first bind.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock, and the include is then checked outside it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist here, so every id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included bar's observers use the same lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // Only local field 0 is registered, and any other id returns false, which reports that
        // nothing became dirty.
        switch (localFieldId) {
            case 0 :
                return onBackActionbarChanged(((ButtonBarBinding) object), fieldId);
        }
        return false;
    }

    private boolean onBackActionbarChanged(ButtonBarBinding BackActionbar, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to single fields inside the include return false here, so they leave this
        // binding's flags alone.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first under the lock, so a change arriving while the bar rebinds sets a new
            // bit.
            this.dirtyFlags = 0;
        }
        // Runs the bar's pending bindings, because this layout has no expressions of its own.
        executeBindingsOn(toolbar);
    }
}
