/*
 * Data-binding class for a package list item that binds no variables and only exposes the layout's
 * views. The constructor has mapBindings collect 13 views (the root plus the 12 ids registered
 * below), hands them by slot to the base class, tags the root and marks everything dirty.
 * mDirtyFlags records pending work, and executeBindings only clears it because there is nothing to
 * set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVRegular14;

import de.hdodenhof.circleimageview.CircleImageView;

public class PackageItemBindingImpl extends PackageItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Each id maps to a slot in the array filled by mapBindings; slot 0 is the root, which is
        // why the constructor asks for 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_package, 1);
        sViewsWithIds.put(R.id.txt_name_package, 2);
        sViewsWithIds.put(R.id.txt_package_desc, 3);
        sViewsWithIds.put(R.id.txt_expert_dert, 4);
        sViewsWithIds.put(R.id.image_avatar, 5);
        sViewsWithIds.put(R.id.txt_expert_name, 6);
        sViewsWithIds.put(R.id.view10, 7);
        sViewsWithIds.put(R.id.layout_bottom, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.img_time, 10);
        sViewsWithIds.put(R.id.TVRegular143, 11);
        sViewsWithIds.put(R.id.tv_price, 12);
    }
    
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    
    public PackageItemBindingImpl(final DataBindingComponent f, final View view) {
        this(f, view, ViewDataBinding.mapBindings(f, view, 13, PackageItemBindingImpl.sIncludes, PackageItemBindingImpl.sViewsWithIds));
    }
    
    private PackageItemBindingImpl(final DataBindingComponent f, final View view, final Object[] array) {
        // Each argument casts the view from its registered slot; for example, image_package sits
        // in slot 1 and is passed as the RoundedImageView.
        super(f, view, 0, (TVRegular14)array[11], (CircleImageView)array[5], (RoundedImageView)array[1], (ImageView)array[10], (ConstraintLayout)array[8], (TVBold)array[12], (TVRegular)array[9], (TVBold)array[4], (TVBold)array[6], (TVBold)array[2], (TVBold)array[3], (View)array[7]);
        // -1 sets every flag bit, so bindings count as pending until the first executeBindings.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)array[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings use when writing
            // the flags.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // There are no observed fields here, so no change ever triggers a rebind.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // Accepts any variable id without storing anything.
        return true;
    }
}
