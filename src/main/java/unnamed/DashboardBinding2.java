/*
 * Connects the dashboard layout's views to the fields of DashboardBindingBase and wraps the
 * binding of the included layout_income_expense. The public constructor has mapBindings walk the
 * inflated tree into a 47-slot array, using the static include table and id map. The private
 * constructor casts those slots into the base constructor and then starts a first rebind. Work on
 * the included binding is folded into this one: invalidateAll, hasPendingBindings, executeBindings
 * and setLifecycleOwner all reach summaryLayout as well. One dirtyFlags field, read and written
 * under synchronized(this), records what is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.landeria.library.ads.AdsView;
import com.landeria.library.flow.FlowView;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVRegular14;
import com.landeria.moneyoi.textview.TVSemibolde;
import com.landeria.moneyoi.utils.CircularRedTextView;

public class DashboardBinding2 extends DashboardBindingBase {

    /**
     * Constructor
     *
     * @param bindingComponent bindingComponent
     * @param root             root
     */
    public DashboardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 47 slots: slot 0 is the root, slot 1 the view that holds the include, slot 2
        // the included binding, and slots 3 to 46 the ids in sViewsWithIds. An id mapped above 46
        // needs this count and the IncludedLayouts size raised together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludesLayouts, sViewsWithIds));}
    // view holders
    private final RelativeLayout rootLayout;
    // views
    private static final ViewDataBinding.IncludedLayouts sIncludesLayouts;
    /**
     * Maps each view id to its slot. mapBindings puts a view found with that id at that index, and
     * a slot whose id is not found stays null.
     */
    private static final SparseIntArray sViewsWithIds;
    static {sIncludesLayouts = new ViewDataBinding.IncludedLayouts(47);
            // The view at slot 1 contains the include of layout_income_expense. The binding built
            // for it is stored at slot 2 and reaches the base class as an IncomeExpenseBinding.
            sIncludesLayouts.setIncludes(1, new String[]{"layout_income_expense"}, new int[] {2}, new int[] {R.layout.layout_income_expense});
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
            sViewsWithIds.put(R.id.scrollview, 4);
            sViewsWithIds.put(R.id.layout_top, 5);
            sViewsWithIds.put(R.id.layout_noti, 6);
            sViewsWithIds.put(R.id.image_notify, 7);
            sViewsWithIds.put(R.id.tv_tab_home_number, 8);
            sViewsWithIds.put(R.id.txt_hello, 9);
            sViewsWithIds.put(R.id.tv_name_user, 10);
            sViewsWithIds.put(R.id.recyclerListDashboard, 11);
            sViewsWithIds.put(R.id.layout_flow, 12);
            sViewsWithIds.put(R.id.layout_ads_lib, 13);
            sViewsWithIds.put(R.id.tv_title_jars, 14);
            sViewsWithIds.put(R.id.layout_category, 15);
            // This id and the one for slot 21 come from the library's R class rather than the
            // app's, so the view in the layout must carry the library id.
            sViewsWithIds.put(com.landeria.library.R.id.recyclerView, 16);
            sViewsWithIds.put(R.id.TVSemibolde3, 17);
            sViewsWithIds.put(R.id.layout_history, 18);
            sViewsWithIds.put(R.id.layout_more_history, 19);
            sViewsWithIds.put(R.id.imageView11, 20);
            sViewsWithIds.put(com.landeria.library.R.id.TVSemibolde5, 21);
            sViewsWithIds.put(R.id.tv_title_history, 22);
            sViewsWithIds.put(R.id.recyclerHistory, 23);
            sViewsWithIds.put(R.id.tv_no_history, 24);
            sViewsWithIds.put(R.id.barrieHistory, 25);
            sViewsWithIds.put(R.id.tv_hashtag, 26);
            sViewsWithIds.put(R.id.layout_hashtag, 27);
            sViewsWithIds.put(R.id.layout_more_hashtag, 28);
            sViewsWithIds.put(R.id.imageView12, 29);
            sViewsWithIds.put(R.id.TVSemibolde6, 30);
            sViewsWithIds.put(R.id.tv_title_hastag, 31);
            sViewsWithIds.put(R.id.tv_no_hashtag, 32);
            sViewsWithIds.put(R.id.barrieHastag, 33);
            sViewsWithIds.put(R.id.recycler_hashtag, 34);
            sViewsWithIds.put(R.id.tv_chart, 35);
            sViewsWithIds.put(R.id.txt_time_chart, 36);
            sViewsWithIds.put(R.id.chart, 37);
            sViewsWithIds.put(R.id.layout_more_chart, 38);
            sViewsWithIds.put(R.id.tv_chart_jar, 39);
            sViewsWithIds.put(R.id.layout_chart_jar, 40);
            sViewsWithIds.put(R.id.piechart, 41);
            sViewsWithIds.put(R.id.recycler_jar, 42);
            sViewsWithIds.put(R.id.layout_more_jar_config, 43);
            sViewsWithIds.put(R.id.pgLoading, 44);
            sViewsWithIds.put(R.id.txtError, 45);
            sViewsWithIds.put(R.id.txtEntry, 46);}
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x2. Bit 0x1 is set by a change in the included layout.
     */
    private long dirtyFlags = -1L;

    /**
     * @param bindingComponent bindingComponent
     * @param root             root
     * @param bindings         bindings
     */
    private DashboardBinding2(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root,
        @NonNull Object[] bindings)
    {
        // The 1 is the number of observed local fields and matches the single case in
        // onFieldChange. The casts follow the base constructor's parameter order, not slot order
        // (slot 17 first, then 21 and 30), so a swap here assigns the wrong view to a field.
        super(bindingComponent,
          root,
              1,
              (TVSemibolde) bindings[17],
              (TVSemibolde) bindings[21],
              (TVSemibolde) bindings[30],
              (Barrier) bindings[33],
              (Barrier) bindings[25],
              (BarChart) bindings[37],
              (ImageView) bindings[7],
              (ImageView) bindings[20],
              (ImageView) bindings[29],
              (AdsView) bindings[13],
              (ConstraintLayout) bindings[15],
              (ConstraintLayout) bindings[40],
              (IncomeExpenseBinding) bindings[2],
              (FlowView) bindings[12],
              (ConstraintLayout) bindings[27],
              (ConstraintLayout) bindings[18],
              (ConstraintLayout) bindings[38],
              (ConstraintLayout) bindings[28],
              (ConstraintLayout) bindings[19],
              (ConstraintLayout) bindings[43],
              (ConstraintLayout) bindings[6],
              (ConstraintLayout) bindings[1],
              (ConstraintLayout) bindings[5],
              (ProgressBar) bindings[44],
              (PieChart) bindings[41],
                  (ConstraintLayout) bindings[34],
              (RecyclerView) bindings[23],
                  (RecyclerView) bindings[42],
              (RecyclerView) bindings[11],
                  (RecyclerView) bindings[16],
              (NestedScrollView) bindings[4],
                  (SwipeRefreshLayout) bindings[3],
              (TVSemibolde) bindings[35],
                  (TVSemibolde) bindings[39],
              (TVSemibolde) bindings[26],
                  (TVBold) bindings[10],
              (TVRegular14) bindings[32],
                  (TVRegular14) bindings[24],
              (CircularRedTextView) bindings[8],
                  (TVSemibolde) bindings[31],
              (TVSemibolde) bindings[22],
                  (TVSemibolde) bindings[14],
              (Button) bindings[46],
                  (TextView) bindings[45],
              (TVRegular) bindings[9],
                  (TVSemibolde) bindings[36]);
        // Clears the tag left on this view from the layout, as is done for the root just below.
        layoutIncomeExpenseParent.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // Comes last because invalidateAll calls summaryLayout.invalidateAll, which needs the base
        // fields already set by super.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, per the count of 1 given to the base constructor; any other
        // id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeIncomeExpenseData((IncomeExpenseBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * @param incomeExpense incomeExpense
     * @param fieldId fieldId
     * @return whether the change of the included layout marks this binding dirty
     */
    private boolean onChangeIncomeExpenseData(IncomeExpenseBinding incomeExpense, int fieldId)
    {
        // Only fieldId 0 marks this binding dirty. For any other id it returns false and no rebind
        // is requested.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                // ORs the bit in so a pending 0x2 from invalidateAll survives, e.g. 0x2 becomes
                // 0x3.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
// Stores nothing and returns true for every variableId.
return true;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns instead of ORing, so a pending 0x1 is replaced; 0x2 alone still makes
            // hasPendingBindings return true.
            dirtyFlags = 0x2L;
        }
        // The included layout is invalidated too, since executeBindings here only forwards to it.
        summaryLayout.invalidateAll();
        // Schedules executeBindings for a later frame rather than running it at once.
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
        // Checked after the lock is released. Pending work in the included binding keeps this one
        // pending even with dirtyFlags at 0.
        if (summaryLayout.hasPendingBindings()){return true;}
        return false;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // Cleared before the child runs, so a bit set by a change during the child's pass is
            // not lost.
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending work now, inside this binding's pass.
        ViewDataBinding.executeBindingsOn(summaryLayout);
    }

    /**
     * Passes the owner on to the included layout as well.
     *
     * @param owner owner
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner owner)
    {
        super.setLifecycleOwner(owner);
        summaryLayout.setLifecycleOwner(owner);
    }
}
