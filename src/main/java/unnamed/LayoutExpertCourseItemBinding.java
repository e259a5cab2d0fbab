/*
 * Binds one course row of an expert's profile, holding the image, title, duration and price views
 * itself rather than in a parent class. The public constructor has mapBindings walk the row into
 * five slots. The private one casts slots 1 to 4 into the public fields, keeps slot 0 as the root,
 * then marks the binding dirty. Without variables or observed fields, a scheduled rebind just
 * resets the dirty flag.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds layout_expert_course_item, one course of an expert: its image, title, duration and
 * price. No variables, includes or observed fields.
 */
public class LayoutExpertCourseItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView imageCourse;

    @NonNull
    public final TVBold txtTitle;

    @NonNull
    public final TVRegular txtTime;

    @NonNull
    public final TVBold txtPrice;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Views whose ids are not listed here get no slot, so only these four are reachable as
        // fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_course, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.txt_time, 3);
        sViewsWithIds.put(R.id.txt_price, 4);
    }

    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * constructor
     *
     * @param root root view
     */
    public LayoutExpertCourseItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 is the root, 1 to 4 the views with ids.
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * constructor
     */
    private LayoutExpertCourseItemBinding(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        // Passes 0 as the local field count because the layout observes no fields, which is also
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.imageCourse = (RoundedImageView) bindings[1];
        this.txtTitle = (TVBold) bindings[2];
        this.txtTime = (TVRegular) bindings[3];
        this.txtPrice = (TVBold) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding marker left on the root after mapBindings has read it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing, since there is no variable to hold.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag: there are no expressions to push into the views, so a pending
        // rebind ends with hasPendingBindings returning false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
