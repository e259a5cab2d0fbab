/*
 * Binds a list-and-chart screen of 19 slots under a RelativeLayout root. One included layout sits
 * inside slot 1 and is bound into slot 2. The other slots are found by id: a progress bar, error
 * text, a swipe-refresh container, a RecyclerView and a PieChart. A two-bit dirty word tracks
 * rebinds, with 0x2 for this binding and 0x1 for the child, whose changes arrive through
 * onFieldChange. executeBindings clears the word and runs the child.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVSemibolde;

public class AssetListBindingImpl extends DashboardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final RelativeLayout mboundView0;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Slot 1 holds the view that contains the include and has no id entry below, so it is
        // found by its tag. The child binding is stored at slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_back"}, new int[]{2}, new int[]{R.layout.layout_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pgLoading, 3);
        sViewsWithIds.put(R.id.txtError, 4);
        sViewsWithIds.put(R.id.txtEntry, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.txt_title, 7);
        sViewsWithIds.put(R.id.txt_money_value, 8);
        sViewsWithIds.put(R.id.btn_buy_assets, 9);
        sViewsWithIds.put(R.id.img_add, 10);
        sViewsWithIds.put(R.id.txt_buy_assets, 11);
        sViewsWithIds.put(R.id.img_vip, 12);
        sViewsWithIds.put(R.id.txt_list_assets, 13);
        sViewsWithIds.put(R.id.layout_list_asset, 14);
        sViewsWithIds.put(R.id.recycler_list_assets, 15);
        sViewsWithIds.put(R.id.tv_chart_jar, 16);
        sViewsWithIds.put(R.id.layout_chart_jar, 17);
        sViewsWithIds.put(R.id.piechart, 18);
    }

    public AssetListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 equals the highest slot index plus one; slot 18 is the PieChart.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private AssetListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the included child, which is id 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[12]
                , (TitleBadgeBinding2) bindings[2]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[1]
                , (ProgressBar) bindings[3]
                , (PieChart) bindings[18]
                , (RecyclerView) bindings[15]
                , (SwipeRefreshLayout) bindings[6]
                , (TVSemibolde) bindings[16]
                , (TVRegular) bindings[11]
                , (Button) bindings[5]
                , (TextView) bindings[4]
                , (TVSemibolde) bindings[13]
                , (TVBold) bindings[8]
                , (TVRegular) bindings[7]
        );
        // Clears the mapping tag on the include's container. The root gets its own tag from
        // setRootTag below.
        this.layoutContent.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets this binding's bit only. The child bit is dropped because
                // toolbar.invalidateAll right after makes the child track its own pending state.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the whole screen.
        if (toolbar.hasPendingBindings()) {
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
        // Forwarded so the child binding observes with the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 is observed; unknown ids fall through and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBack((TitleBadgeBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBack(TitleBadgeBinding2 LayoutBack, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-binding change (fieldId 0) in the child sets 0x1 and asks for a
                    // rebind. Any other field id is ignored.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the child runs, so changes raised during execution are kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, in the same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // 0x1L for the included layout, 0x2L for the binding itself
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
