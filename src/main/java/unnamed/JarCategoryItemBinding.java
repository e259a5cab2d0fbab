/*
 * Data binding for a jar category row that shows the jar's income number in a text view and keeps
 * it live. setJar stores the jar and marks it dirty. executeBindings then reads
 * jar.getNumberIncome(), registers a listener on that ObservableField and writes its value to
 * txtNumberIncome. When the field changes later, onFieldChange sets a bit and the base class
 * schedules a rebind that pulls in the new value. Dirty bits: 0x1 for a field change, 0x2 for a
 * new jar, 0x4 for a full invalidate.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVSemibolde;

public class JarCategoryItemBinding extends AbstractJarCategoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so the first executeBindings passes the 0x7 mask and writes the
     * text.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_category_name, 2);
        sViewsWithIds.put(R.id.image_check, 3);
        sViewsWithIds.put(R.id.layout_cate, 4);
        sViewsWithIds.put(R.id.image_category, 5);
        sViewsWithIds.put(R.id.image_plus, 6);
        sViewsWithIds.put(R.id.txt_percentage, 7);
        sViewsWithIds.put(R.id.image_minus, 8);
        sViewsWithIds.put(R.id.layout_income, 9);
    }

    public JarCategoryItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // 10 slots: the root at 0, the bound text at 1, and id views at 2 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private JarCategoryItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] objects) {
        // The 1 is the number of observed local fields. It is the numberIncome ObservableField,
        // registered under local id 0 in executeBindings.
        super(bindingComponent, view, 1, (ImageView) objects[5], (ImageView) objects[3], (ImageView) objects[8], (ImageView) objects[6], (ConstraintLayout) objects[4], (LinearLayout) objects[9], (ConstraintLayout) objects[0], (TVSemibolde) objects[1], (TVBold) objects[2], (EditText) objects[7]);
        // The root and the bound text view were found by binding tag. Their tags are cleared once
        // they are mapped.
        this.layoutItem.setTag(null);
        this.txtNumberIncome.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    private boolean onNumberIncomeChanged(final ObservableField<String> numberIncome, final int n) {
        // Only property id 0 from the observed field is treated as a change. Other ids return
        // false and set no bit.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public void setJar(final Jar jar) {
        this.jar = jar;
        synchronized (this) {
            // 0x2 records a new jar. notifyPropertyChanged(1) uses the same id that setVariable
            // accepts for the jar.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets a new bit for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Jar jar = this.jar;
        String str = null;
        // 0x7 covers all three bits. Example: setJar alone leaves flags at 0x2, and 0x2 & 0x7 = 2,
        // so the value is reloaded.
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            ObservableField<String> numberIncome = null;
            if (jar != null) {
                numberIncome = jar.getNumberIncome();
            }
            // Moves the listener on local id 0 to the current jar's field, or drops it when there
            // is no jar, so a later set() on that field reaches onFieldChange.
            this.updateRegistration(0, numberIncome);
            if (numberIncome != null) {
                // If the jar or its field is null, str stays null and that null is passed to
                // setText.
                str = numberIncome.get();
            }
        }
        // Uses the same mask as the check above, so the text is written whenever the value was
        // reloaded.
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            TextViewBindingAdapter.setText(this.txtNumberIncome, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidate bit. It passes the 0x7 mask, so the text is always
            // refreshed.
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // This binding observes only local field 0. Any other id reports no change.
        if (n != 0) {
            return false;
        }
        return this.onNumberIncomeChanged((ObservableField) o, n2);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean variable = true;
        // Variable id 1 is the jar. Any other id leaves state unchanged and returns false.
        if (1 == n) {
            this.setJar((Jar) o);
        } else {
            variable = false;
        }
        return variable;
    }
}
