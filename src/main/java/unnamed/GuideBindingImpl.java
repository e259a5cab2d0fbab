/*
 * Binds a screen layout of 18 slots. A header layout is included under the root and bound into
 * slot 1. Slots 2 to 17 are found by id and hold images, TVRegular texts, ConstraintLayout
 * containers and plain View items. A two-bit dirty word drives rebinding, with 0x2 for this
 * binding and 0x1 for the header child, whose changes arrive through onFieldChange.
 * executeBindings clears the word and runs the header.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVRegular;

public class GuideBindingImpl extends HomeScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The include's parent is the root at slot 0, and its binding goes to slot 1. That is why
        // bindings[1] is cast to ButtonBarBinding in the constructor.
        sIncludes.setIncludes(0, new String[]{"layout_back_actionbar"}, new int[]{1}, new int[]{R.layout.layout_back_actionbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title_guide, 2);
        sViewsWithIds.put(R.id.layout_setting_code, 3);
        sViewsWithIds.put(R.id.layout_guide, 4);
        sViewsWithIds.put(R.id.image_guide, 5);
        sViewsWithIds.put(R.id.txt_guide, 6);
        sViewsWithIds.put(R.id.layout_video_guide, 7);
        sViewsWithIds.put(R.id.view_video, 8);
        sViewsWithIds.put(R.id.layout_question, 9);
        sViewsWithIds.put(R.id.view_question, 10);
        sViewsWithIds.put(R.id.txt_policy, 11);
        sViewsWithIds.put(R.id.layout_policy_term, 12);
        sViewsWithIds.put(R.id.layout_term, 13);
        sViewsWithIds.put(R.id.image_policy, 14);
        sViewsWithIds.put(R.id.txt_term, 15);
        sViewsWithIds.put(R.id.layout_policy, 16);
        sViewsWithIds.put(R.id.view1, 17);
    }
    // views
    private final ConstraintLayout mRoot;

    public GuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 covers slots 0 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private GuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the header child, matching id 0 in onFieldChange. Arguments
        // follow the parent's parameter order, not the slot numbers.
        super(bindingComponent, root, 1
                , (ButtonBarBinding) bindings[1]
                , (ImageView) bindings[5]
                , (ImageView) bindings[14]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[7]
                , (TVRegular) bindings[6]
                , (TVRegular) bindings[11]
                , (TVRegular) bindings[15]
                , (TVRegular) bindings[2]
                , (View) bindings[17]
                , (View) bindings[10]
                , (View) bindings[8]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Only the root's mapping tag is cleared here, because the include's parent is the root
        // itself. setRootTag then tags the root with this binding.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets this binding's bit only. headerInclude.invalidateAll below makes the child
                // track its own pending state.
                mDirtyFlags = 0x2L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for the whole screen.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and ignores the value, since the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header child observes with the same owner.
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the header, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBackActionbar((ButtonBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBackActionbar(ButtonBarBinding LayoutBackActionbar, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-binding change (fieldId 0) in the header sets 0x1 and asks for a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the header runs, so changes raised during execution are kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings in this same pass.
        ViewDataBinding.executeBindingsOn(headerInclude);
    }
    // 0x1L for the included layout, 0x2L for the binding itself
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
