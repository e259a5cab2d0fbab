/*
 * Connects the views of a layout rooted in a NestedScrollView to fields declared in the library's
 * DialogBuyVipBinding. The public constructor lets mapBindings fill a 16-slot array from the id
 * map. The private constructor casts slots 1 to 15 into the base constructor and keeps slot 0 as
 * the root. No variables or observed fields are bound, so a single dirty bit, set by invalidateAll
 * and cleared by executeBindings, is the only state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVRegular16;

public class SettingsBinding extends com.landeria.library.databinding.DialogBuyVipBinding {

    /**
     * Constructor
     *
     * @param bindingComponent bindingComponent
     * @param root             root
     */
    public SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count. Slot 0 is the root view and slots 1 to 15 come from sViewsWithIds,
        // so the count must grow with any added id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludesLayouts, sViewsWithIds));}
    // view holders
    private final NestedScrollView scrollRoot;
    // views
    private static final ViewDataBinding.IncludedLayouts sIncludesLayouts = null;
    /**
     * Maps each view id to its slot index; the layout has no includes, so sIncludesLayouts stays
     * null.
     */
    private static final SparseIntArray sViewsWithIds;
    static {sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.imageView20, 1);
            sViewsWithIds.put(R.id.img_back, 2);
            sViewsWithIds.put(R.id.imageView19, 3);
            sViewsWithIds.put(R.id.txt_desc, 4);
            sViewsWithIds.put(R.id.txt_no_limit, 5);
            sViewsWithIds.put(R.id.view1, 6);
            sViewsWithIds.put(R.id.txt_asset_manager, 7);
            sViewsWithIds.put(R.id.view2, 8);
            sViewsWithIds.put(R.id.txt_user_account, 9);
            sViewsWithIds.put(R.id.view3, 10);
            sViewsWithIds.put(R.id.txt_data_backup, 11);
            sViewsWithIds.put(R.id.view4, 12);
            sViewsWithIds.put(R.id.txt_excel, 13);
            sViewsWithIds.put(R.id.recycler_category, 14);
            sViewsWithIds.put(R.id.txt_contact, 15);}
    /**
     * Every bit is set at first; the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    /**
     * @param bindingComponent bindingComponent
     * @param root             root
     * @param bindings         bindings
     */
    private SettingsBinding(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root,
        @NonNull Object[] bindings)
    {
        // 0 observed fields. The casts follow the base parameter order, not slot order (slot 3
        // first, then 1 and 2), and a view of the wrong type at a slot fails here with
        // ClassCastException.
        super(bindingComponent,
          root,
              0,
              (ImageView) bindings[3],
              (ImageView) bindings[1],
                  (ImageView) bindings[2],
              (RecyclerView) bindings[14],
                  (TVRegular16) bindings[7],
                  (TVRegular16) bindings[15],
              (TVRegular16) bindings[11],
                  (TVRegular) bindings[4],
              (TVRegular16) bindings[13],
              (TVRegular16) bindings[5],
                  (TVRegular16) bindings[9],
              (View) bindings[6],
                  (View) bindings[8],
                      (View) bindings[10],
                          (View) bindings[12]);
        // Slot 0 is the inflated root, so it must be a NestedScrollView for this cast to succeed.
        scrollRoot = (NestedScrollView) bindings[0];
        scrollRoot.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the base constructor was told 0 local fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
return true;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame.
        requestRebind();
    }

    /**
     * @return hasPendingBinding
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // Clearing the bit is the whole pass; with no bound expressions, no view is touched.
            this.dirtyFlags = 0;
        }

    }
}
