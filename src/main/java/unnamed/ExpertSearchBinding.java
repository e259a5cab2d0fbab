/*
 * Holds the views of a search layout for data binding: an EditText, two ImageViews, a
 * ConstraintLayout, an included CommonErrorBinding, a RecyclerView and a medium-weight title view.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.textview.TVMedium;

public abstract class ExpertSearchBinding extends ViewDataBinding {
    public final EditText searchInput;

    public final ImageView clearButton;

    public final ImageView iconView;

    public final ConstraintLayout container;

    public final CommonErrorBinding emptyState;

    public final RecyclerView list;

    public final TVMedium title;

    protected ExpertSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText searchInput, ImageView clearButton, ImageView iconView,
        ConstraintLayout container, CommonErrorBinding emptyState, RecyclerView list,
        TVMedium title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.iconView = iconView;
        this.container = container;
        this.emptyState = emptyState;
        // The included emptyState binding is registered as contained right after assignment, so
        // its pending bindings are executed through this parent binding; the remaining views are
        // stored as passed.
        setContainedBinding(this.emptyState);
        this.list = list;
        this.title = title;
    }
}
