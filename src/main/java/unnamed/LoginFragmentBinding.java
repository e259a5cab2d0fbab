/*
 * Turns the 14 view slots of a login layout into typed references for the superclass, keeping the
 * root constraint layout locally. The layout has a logo, a description, two sign-in buttons, a
 * register-later text, a loading indicator, and support and email rows. There are no variables,
 * observed fields or includes, so the dirty flag only marks the initial binding pass as pending,
 * and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zyyoona7.wheel.R;

public class LoginFragmentBinding extends ActivityLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Unlike the other ids, this one comes from the imported R class. The view at slot 1 is
        // cast to LinearLayout.
        sViewsWithIds.put(R.id.center, 1);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.img_logo, 2);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_login_desc, 3);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.btn_login_google, 4);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.btn_login_fb, 5);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_later_register, 6);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.pgLoading, 7);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_support, 8);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.imageView25, 9);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.textView4, 10);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_email, 11);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.imageView26, 12);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.textView5, 13);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LoginFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 covers the root at slot 0 plus the 13 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. The first two arguments are slots 5 and 4, both ImageView, because
        // arguments follow the superclass parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[10]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[13]
            , (com.landeria.moneyoi.textview.TVRegular16) bindings[6]
            , (com.landeria.moneyoi.textview.MavenProVFBeta) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the single pending bit and schedules a
        // rebind.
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
        // Stores nothing; every variable id is reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never mark this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; clearing the flag ends the pending pass.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
