/*
 * Binds one jar's group in the hashtag report: a jar header layout with the jar name and a
 * RecyclerView of that jar's hashtags. mapBindings fills four slots from the inflated item. The
 * private constructor casts slots 1 to 3 into public fields, keeps slot 0 as the LinearLayout
 * root, then marks the binding dirty. A rebind sets nothing on the views; it only clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVBold;

/**
 * Binds layout_item_hashtag_report_recycler, one jar's group of hashtags: the jar's header and
 * the list of its hashtags. No variables, includes or observed fields.
 */
public class LayoutItemHashtagReportRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutJar;

    @NonNull
    public final TVBold txtJarName;

    @NonNull
    public final RecyclerView rvHashtag;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        // layout_jar, txt_jar_name and rv_hashtag take slots 1, 2 and 3, which the casts below
        // read back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_jar, 1);
        sViewsWithIds.put(R.id.txt_jar_name, 2);
        sViewsWithIds.put(R.id.rv_hashtag, 3);
    }

    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * constructor
     *
     * @param root root view
     */
    public LayoutItemHashtagReportRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 is the root, 1 to 3 the views with ids.
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * constructor
     */
    private LayoutItemHashtagReportRecyclerBinding(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutJar = (ConstraintLayout) bindings[1];
        this.txtJarName = (TVBold) bindings[2];
        // Only the reference is exposed; no adapter or layout manager is set on rvHashtag by this
        // class.
        this.rvHashtag = (RecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes 0x1 whatever the previous value, so calling this twice still leaves one pending
        // rebind.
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
        // Reports success for any id, though no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock ends the pending state; hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
