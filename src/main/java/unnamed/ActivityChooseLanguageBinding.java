/*
 * Holds typed references into the language-choice layout and delegates all binding work to the
 * included back / save bar, its single observed field. The public constructor asks mapBindings for
 * a three-entry array: the root at 0, the bar at 1 and the language recycler at 2. In each rebind
 * cycle, invalidateAll or onFieldChange sets dirty bits, then executeBindings clears them and
 * binds the bar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;

/**
 * Binds activity_choose_language: the back / title / save bar and the language list. Its only
 * observed field is the included bar.
 */
public class ActivityChooseLanguageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include lives inside the root view (slot 0) and is written to slot 1, where the
        // constructor casts it to LayoutBackSaveBinding.
        sIncludes.setIncludes(0,
                new String[] {"lay_back_save"},
                new int[] {1},
                new int[] {R.layout.lay_back_save});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_language, 2);
    }

    public final LayoutBackSaveBinding toolbar;

    public final RecyclerView recyclerLanguage;

    @NonNull
    private final LinearLayout mboundView0;

    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityChooseLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityChooseLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.toolbar = (LayoutBackSaveBinding) bindings[1];
        // Marking the bar as contained routes its rebind requests through this binding rather than
        // letting it schedule its own.
        setContainedBinding(this.toolbar);
        this.recyclerLanguage = (RecyclerView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root view so it can be looked up from there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the bar as well makes sure its bindings run on the next pass, not only this
        // binding's empty set.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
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
        // The bar gets the same owner, so any LiveData it observes follows the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 stands for all fields of an included binding
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 1) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
