/*
 * Data-binding class for a guide screen: the constructor maps 22 view slots, including an included
 * back action bar binding, and passes them to the base class, which exposes the bar as
 * headerInclude. Invalidation, pending-binding checks, the lifecycle owner and binding passes are
 * all forwarded to that included binding, and a change it reports marks this binding dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVRegular;

public class GuideFragmentBinding extends ConnectUsBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // The slot count matches the 22 passed to mapBindings; the include entry says the
        // layout_back_actionbar include inside slot 0, the root, is bound into slot 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(22);
        INCLUDES.setIncludes(0, new String[]{"layout_back_actionbar"}, new int[]{1}, new int[]{R.layout.layout_back_actionbar});
        VIEW_IDS = new SparseIntArray();
        // Each view id gets the slot the constructor reads back, e.g. image_comunity is slot 18
        // and becomes the first argument after the action bar.
        VIEW_IDS.put(R.id.txt_title_guide, 2);
        VIEW_IDS.put(R.id.layout_setting_code, 3);
        VIEW_IDS.put(R.id.layout_guide, 4);
        VIEW_IDS.put(R.id.image_guide, 5);
        VIEW_IDS.put(R.id.txt_guide, 6);
        VIEW_IDS.put(R.id.layout_video_guide, 7);
        VIEW_IDS.put(R.id.view_video_guide, 8);
        VIEW_IDS.put(R.id.txt_policy, 9);
        VIEW_IDS.put(R.id.layout_policy, 10);
        VIEW_IDS.put(R.id.layout_rate, 11);
        VIEW_IDS.put(R.id.image_policy, 12);
        VIEW_IDS.put(R.id.txt_rate_money, 13);
        VIEW_IDS.put(R.id.layout_bug, 14);
        VIEW_IDS.put(R.id.view_input_code, 15);
        VIEW_IDS.put(R.id.layout_comunity_compare, 16);
        VIEW_IDS.put(R.id.view_comunity, 17);
        VIEW_IDS.put(R.id.image_comunity, 18);
        VIEW_IDS.put(R.id.layout_rank, 19);
        VIEW_IDS.put(R.id.view_rank, 20);
        VIEW_IDS.put(R.id.image_rank, 21);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public GuideFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                22, INCLUDES, VIEW_IDS));
    }

    private GuideFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included action bar binding, tracked
        // as local field 0.
        super(bindingComponent, root, 1,
                (ButtonBarBinding) bindings[1],
                (ImageView) bindings[18],
                (ImageView) bindings[5],
                (ImageView) bindings[12],
                (ImageView) bindings[21],
                (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[16],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[19],
                (ConstraintLayout) bindings[11],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[7],
                (TVRegular) bindings[6],
                (TVRegular) bindings[9],
                (TVRegular) bindings[13],
                (TVRegular) bindings[2],
                (View) bindings[17],
                (View) bindings[15],
                (View) bindings[20],
                (View) bindings[8]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks this binding dirty as a whole; bit 0x1 is reserved for changes
            // reported by the action bar include.
            dirtyFlags = 2;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, so the screen is not reported as bound while its
        // action bar still has changes.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBackActionbar((ButtonBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBackActionbar(ButtonBarBinding BackActionbar, int fieldId) {
        // Field id 0 is the id data binding uses for a change to all properties; only that case
        // sets bit 0x1, and returning true makes the binding schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to the include so its own observers follow the same lifecycle.
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The flags are cleared first, since this layout binds nothing of its own, and then the
        // include's bindings run as part of this pass.
        executeBindingsOn(headerInclude);
    }
}
