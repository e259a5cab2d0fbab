/*
 * Holds the views of an expert detail layout for data binding: an included CommonErrorBinding,
 * four RecyclerViews, a SwipeRefreshLayout and four bold text views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landeria.moneyoi.textview.TVBold;

public abstract class ExpertDetailBinding extends ViewDataBinding {
    public final CommonErrorBinding emptyState;

    public final RecyclerView certsList;

    public final RecyclerView experiencesList;

    public final RecyclerView educationList;

    public final RecyclerView listView;

    public final SwipeRefreshLayout refreshLayout;

    public final TVBold introText;

    public final TVBold certsHeader;

    public final TVBold experiencesHeader;

    public final TVBold educationHeader;

    protected ExpertDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonErrorBinding emptyState, RecyclerView certsList, RecyclerView experiencesList,
        RecyclerView educationList, RecyclerView listView, SwipeRefreshLayout refreshLayout,
        TVBold introText, TVBold certsHeader, TVBold experiencesHeader, TVBold educationHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
        // setContainedBinding registers the included binding with this one right after it is
        // assigned, so requests to execute its pending bindings are routed through this parent
        // binding; the other views are plain references stored as passed.
        setContainedBinding(this.emptyState);
        this.certsList = certsList;
        this.experiencesList = experiencesList;
        this.educationList = educationList;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.introText = introText;
        this.certsHeader = certsHeader;
        this.experiencesHeader = experiencesHeader;
        this.educationHeader = educationHeader;
    }
}
