/*
 * Finds the five id-carrying views of a rating row once, through mapBindings, and keeps them as
 * final fields that adapter code fills directly. Since nothing is bound from data, the dirty flags
 * only record whether the first binding pass has run. Construction and invalidateAll set them,
 * executeBindings clears them, and hasPendingBindings reads them, all under the same lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds layout_rating_item, one rating of an expert: the rater's avatar and name, the stars,
 * the comment and the time. No variables, includes or observed fields.
 */
public class LayoutRatingItemBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView imageAvatar;

    @NonNull
    public final TVBold txtName;

    @NonNull
    public final RecyclerView rvStars;

    @NonNull
    public final TVRegular txtContent;

    @NonNull
    public final TVRegular txtTime;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its index in the array that mapBindings returns, and the private
        // constructor reads every view back from the same index. Changing a number here without
        // changing the matching cast ends in a ClassCastException or a wrong view in a field.
        sViewsWithIds.put(R.id.image_avatar, 1);
        sViewsWithIds.put(R.id.txt_name, 2);
        sViewsWithIds.put(R.id.rv_stars, 3);
        sViewsWithIds.put(R.id.txt_content, 4);
        sViewsWithIds.put(R.id.txt_time, 5);
    }

    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * constructor
     *
     * @param root root view
     */
    public LayoutRatingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 is the root, 1 to 5 the views with ids.
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * constructor
     */
    private LayoutRatingItemBinding(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        // Zero local fields means no observable is ever registered, so onFieldChange is never
        // reached for real data.
        super(bindingComponent, root, 0);
        this.imageAvatar = (CircleImageView) bindings[1];
        this.txtName = (TVBold) bindings[2];
        this.rvStars = (RecyclerView) bindings[3];
        this.txtContent = (TVRegular) bindings[4];
        this.txtTime = (TVRegular) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared, then setRootTag records this binding on the root view
        // so it can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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

    /**
     * Accepts any id while storing nothing, as the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags; the avatar, texts and stars are set by the code that holds this
     * binding.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
