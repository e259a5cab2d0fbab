/*
 * Exposes the asset-history screen's views as typed fields: the back image, swipe-refresh
 * container, list, progress bar, message text and retry button. mapBindings collects them by id
 * into a seven-entry array, and the private constructor casts each slot. Nothing here is observed
 * or computed, so the binding cycle only sets and clears a single dirty bit.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landeria.moneyoi.R;

/**
 * Binds activity_history_asset: a back button, the pull-to-refresh history list and its loading,
 * message and retry views. It has no variables, includes or observed fields.
 */
public class ActivityHistoryAssetBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 hold the id-matched views and slot 0 holds the root, which is why
        // mapBindings is called with 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_back, 1);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recyclerHistory, 3);
        sViewsWithIds.put(R.id.pgLoading, 4);
        sViewsWithIds.put(R.id.txtError, 5);
        sViewsWithIds.put(R.id.txtEntry, 6);
    }

    public final ImageView backButton;

    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView recyclerView;

    public final ProgressBar progressBar;

    /**
     * stateText comes from the view with id txtError.
     */
    public final TextView stateText;

    /**
     * retryButton comes from the view with id txtEntry. If the layout changes either view's type,
     * the cast in the private constructor fails.
     */
    public final Button retryButton;

    @NonNull
    private final RelativeLayout mboundView0;

    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityHistoryAssetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityHistoryAssetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed local fields to the base class.
        super(bindingComponent, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.progressBar = (ProgressBar) bindings[4];
        this.stateText = (TextView) bindings[5];
        this.retryButton = (Button) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single invalid bit is 0x1. The constructor sets it, and executeBindings is the
            // only place that returns it to 0.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notification is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
