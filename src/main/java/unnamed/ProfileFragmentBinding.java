/*
 * Turns the 24 view slots of a profile layout into typed references for the superclass, keeping
 * the root constraint layout locally. The layout has a back row, an avatar header, an info block
 * with rating, star and like counts, tabs and a view pager. There are no variables, observed
 * fields or included layouts, so the binding methods update no views. dirtyFlags only records that
 * the first binding pass is pending: invalidateAll sets it in the constructor and executeBindings
 * clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;

public class ProfileFragmentBinding extends ActivityDetailExpertBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null.
        sIncludes = null;
        // Slots 1 to 23 run in declaration order; slot 0 is the root, so the array needs 24
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_back, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.layout_avatar, 3);
        sViewsWithIds.put(R.id.img_avatar_header, 4);
        sViewsWithIds.put(R.id.txt_name_header, 5);
        sViewsWithIds.put(R.id.layout_info, 6);
        sViewsWithIds.put(R.id.img_avatar, 7);
        sViewsWithIds.put(R.id.txt_name, 8);
        sViewsWithIds.put(R.id.txt_job_name, 9);
        sViewsWithIds.put(R.id.layout_rate, 10);
        sViewsWithIds.put(R.id.txt_num_rate, 11);
        sViewsWithIds.put(R.id.tv_rate_title, 12);
        sViewsWithIds.put(R.id.line_1, 13);
        sViewsWithIds.put(R.id.layout_star, 14);
        sViewsWithIds.put(R.id.txt_num_star, 15);
        sViewsWithIds.put(R.id.img_star, 16);
        sViewsWithIds.put(R.id.txt_star_num_title, 17);
        sViewsWithIds.put(R.id.line_2, 18);
        sViewsWithIds.put(R.id.layout_like, 19);
        sViewsWithIds.put(R.id.img_heart, 20);
        sViewsWithIds.put(R.id.tv_title_like, 21);
        sViewsWithIds.put(R.id.tabLayout, 22);
        sViewsWithIds.put(R.id.viewpager, 23);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProfileFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 24 is the highest slot, 23, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first two arguments are slots 7 and 4, both CircleImageView, and the ViewPager at
        // slot 23 comes last, following the superclass parameter order. A view whose layout type
        // differs from its cast throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[22]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[12]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[21]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[9]
            , (com.landeria.moneyoi.textview.TVBold) bindings[8]
            , (com.landeria.moneyoi.textview.TVBold) bindings[5]
            , (com.landeria.moneyoi.textview.TVBold) bindings[11]
            , (com.landeria.moneyoi.textview.TVBold) bindings[15]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[17]
            , (androidx.viewpager.widget.ViewPager) bindings[23]
            );
        // Slot 0 is the root that was passed in; it is not given to the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the only pending work is the binding pass itself.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending bit; no view is updated because there are no bound values.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
