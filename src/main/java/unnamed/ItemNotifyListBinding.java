/*
 * Maps a five-slot array by view id and stores the avatar, title, body and time views in public
 * fields for the list adapter to fill. The root ConstraintLayout from slot 0 is kept only to clear
 * its tag. mDirtyFlags is the only state shared by invalidateAll, hasPendingBindings and
 * executeBindings. It goes from set to clear with no view being written.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds item_notify_list, one notification: the sender's avatar, title, body and time. No
 * variables, includes or observed fields.
 */
public class ItemNotifyListBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView imgAvatar;

    @NonNull
    public final TVBold tvTitle;

    @NonNull
    public final TVRegular tvBody;

    @NonNull
    public final TVRegular tvTime;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Slots 1 to 4 follow the order of the fields above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_avatar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_body, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
    }

    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * constructor
     *
     * @param root root view
     */
    public ItemNotifyListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 is the root, 1 to 4 the views with ids.
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * constructor
     */
    private ItemNotifyListBinding(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the layout's view type, or the constructor throws
        // ClassCastException.
        this.imgAvatar = (CircleImageView) bindings[1];
        this.tvTitle = (TVBold) bindings[2];
        this.tvBody = (TVRegular) bindings[3];
        // tvBody and tvTime are both TVRegular, so swapping their slots would compile and bind the
        // wrong views.
        this.tvTime = (TVRegular) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Schedules the first bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings on a later frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag ends the bind.
            mDirtyFlags = 0;
        }
    }
}
