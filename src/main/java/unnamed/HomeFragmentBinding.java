/*
 * Data binding for the home screen layout. It maps 28 views, three of them included child
 * bindings, and keeps those children in step with itself. It has no expressions of its own, so its
 * dirty flags only record which child reported a change (bits 0x1, 0x2 and 0x4) or a full
 * invalidation (0x8). invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner
 * each fan out to all three children, and onFieldChange routes the children's change notifications
 * by local field id.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVSemibolde;
import com.landeria.moneyoi.utils.CircularRedTextView;

public class HomeFragmentBinding extends AbstractHomeFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Slot 1 hosts two included layouts whose bindings land in slots 3 and 4. Slot 2 hosts one
        // whose binding lands in slot 5. The size 28 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, new String[]{"item_home_dashboard", "layout_income_expense"}, new int[]{3, 4}, new int[]{R.layout.item_home_dashboard, R.layout.layout_income_expense});
        sIncludes.setIncludes(2, new String[]{"layout_income_expense"}, new int[]{5}, new int[]{R.layout.layout_income_expense});
        // The views below are found by id and fill slots 6 to 27. Together with the root and the
        // include slots, this covers all 28 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.layout_noti, 7);
        sViewsWithIds.put(R.id.image_notify, 8);
        sViewsWithIds.put(R.id.tv_tab_home_number, 9);
        sViewsWithIds.put(R.id.txt_hello, 10);
        sViewsWithIds.put(R.id.tv_name_user, 11);
        sViewsWithIds.put(R.id.tv_title_jars, 12);
        sViewsWithIds.put(R.id.layout_list_asset, 13);
        sViewsWithIds.put(R.id.recycler_assets, 14);
        sViewsWithIds.put(R.id.tv_chart_time, 15);
        sViewsWithIds.put(R.id.layout_time_chart, 16);
        sViewsWithIds.put(R.id.linechart_setting, 17);
        sViewsWithIds.put(R.id.tv_report_asset_dept, 18);
        sViewsWithIds.put(R.id.txt_report_asset_dept, 19);
        sViewsWithIds.put(R.id.chart, 20);
        sViewsWithIds.put(R.id.tv_chart, 21);
        sViewsWithIds.put(R.id.layout_setting_asset, 22);
        sViewsWithIds.put(R.id.txt_time_chart, 23);
        sViewsWithIds.put(R.id.piechart, 24);
        sViewsWithIds.put(R.id.pgLoading, 25);
        sViewsWithIds.put(R.id.txtError, 26);
        sViewsWithIds.put(R.id.txtEntry, 27);
    }

    public HomeFragmentBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBinding(final DataBindingComponent bindingComponent, final View view, final Object[] objects) {
        // The 3 is the number of observed local fields: the three child bindings, watched under
        // ids 0, 1 and 2. Slots 4 and 5 are cast to IncomeExpenseBinding and slot 3 to
        // GaugeCardBinding.
        super(bindingComponent, view, 3, (BarChart) objects[20], (ImageView) objects[8], (IncomeExpenseBinding) objects[4], (IncomeExpenseBinding) objects[5], (GaugeCardBinding) objects[3], (ConstraintLayout) objects[13], (ConstraintLayout) objects[7], (ConstraintLayout) objects[2], (ConstraintLayout) objects[22], (ConstraintLayout) objects[16], (ConstraintLayout) objects[1], (LineChart) objects[17], (ProgressBar) objects[25], (PieChart) objects[24], (RecyclerView) objects[14], (SwipeRefreshLayout) objects[6], (TVSemibolde) objects[21], (TVBold) objects[15], (TVBold) objects[11], (TVSemibolde) objects[18], (CircularRedTextView) objects[9], (TVBold) objects[12], (Button) objects[27], (TextView) objects[26], (TVRegular) objects[10], (TVSemibolde) objects[19], (TVSemibolde) objects[23]);
        // The tags on these two containers and on the root are cleared once mapped, and setRootTag
        // then attaches this binding to the root.
        this.layoutDashboard.setTag(null);
        this.layoutChartSummary.setTag(null);
        this.mboundView0 = (RelativeLayout) objects[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        // Invalidation runs last so that the first rebind, and the child invalidations inside it,
        // act on a fully built object.
        this.invalidateAll();
    }

    private boolean onExpenseChanged(final IncomeExpenseBinding incomeExpenseBinding, final int n) {
        // Only property id 0 counts as a change. Any other id from the child returns false and
        // leaves the flags untouched.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            // Example: flags at 0 become 0x4, so hasPendingBindings reports true until
            // executeBindings clears them.
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    private boolean onIncomeChanged(final IncomeExpenseBinding incomeExpenseBinding, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onGaugeChanged(final GaugeCardBinding gaugeCardBinding, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a child notification that arrives
            // during the pass sets a fresh bit for the next one.
            this.mDirtyFlags = 0L;
        }
        // executeBindingsOn runs each child's pending bindings. The parent has nothing else of its
        // own to bind.
        ViewDataBinding.executeBindingsOn(this.dashboardCard);
        ViewDataBinding.executeBindingsOn(this.assetSummary);
        ViewDataBinding.executeBindingsOn(this.chartSummary);
    }

    @Override
    public boolean hasPendingBindings() {
        // The loop body always returns on its first pass. The parent's own flags are checked
        // first; otherwise the result is true if any of the three children still has pending
        // bindings.
        while (true) {
            synchronized (this) {
                if (this.mDirtyFlags != 0L) {
                    return true;
                }
            }
            if (!dashboardCard.hasPendingBindings()) {
                if (!assetSummary.hasPendingBindings()) {
                    if (!chartSummary.hasPendingBindings()) {
                        return false;
                    }
                    return true;
                }
                return true;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 sits above the three per-child bits and marks everything stale.
            this.mDirtyFlags = 8L;
        }
        // Each child is invalidated too, so it rebinds all of its own views rather than only the
        // parts it had marked dirty.
        this.dashboardCard.invalidateAll();
        this.assetSummary.invalidateAll();
        this.chartSummary.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local id 0 goes to the income handler, 1 to the gauge handler and 2 to the expense
        // handler. Any other id reports no change.
        switch (n) {
            case 2:
                return this.onExpenseChanged((IncomeExpenseBinding) o, n2);
            case 1:
                return this.onGaugeChanged((GaugeCardBinding) o, n2);
            case 0:
                return this.onIncomeChanged((IncomeExpenseBinding) o, n2);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Returns true for any variable id without storing anything.
        return true;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Passing the owner on to the children lets any LiveData expressions they hold observe the
        // same lifecycle as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        this.dashboardCard.setLifecycleOwner(lifecycleOwner);
        this.assetSummary.setLifecycleOwner(lifecycleOwner);
        this.chartSummary.setLifecycleOwner(lifecycleOwner);
    }
}
