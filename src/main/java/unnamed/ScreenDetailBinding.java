/*
 * Keeps final references to the views of a detail screen: an included back/save toolbar binding,
 * seven row containers, one editable amount field, four ImageViews and many labels. The
 * constructor takes the views in an order unrelated to the field order and copies each one to its
 * field once, so code can reach every view without a lookup.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVSemibolde;

public abstract class ScreenDetailBinding extends ViewDataBinding {
    public final TVRegular titleText;
    public final ConstraintLayout layoutChecked;
    public final TVRegular editExchangeRate;
    public final TextView editName;
    public final ImageView btnMinus;
    public final ImageView btnPlus;
    public final ImageView iconThree;
    public final ImageView imageIcon;
    public final LayoutBackSaveBinding toolbar;
    public final ConstraintLayout rowOne;
    public final ConstraintLayout rowTwo;
    public final ConstraintLayout rowThree;
    public final ConstraintLayout rowFour;
    public final ConstraintLayout rowFive;
    public final ConstraintLayout rowSix;
    public final ConstraintLayout rowSeven;
    public final TVSemibolde semiboldOne;
    public final TVSemibolde semiboldTwo;
    public final TVSemibolde semiboldThree;
    public final TVRegular regularOne;
    public final TVRegular regularTwo;
    public final TVRegular txtCurrency;
    public final TextView txtIcon;
    /**
     * editAmount is the only EditText here; editName is a plain TextView and editExchangeRate is a
     * TVRegular.
     */
    public final EditText editAmount;
    public final TVRegular regularFour;
    public final TVRegular regularFive;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;

    /**
     * Argument order must match this list exactly, since many neighbours share a type and a swap
     * would compile but bind the wrong view. For example, top9 through top15 fill rowOne through
     * rowSeven in order. bottom6, which sits between top3 and view2, becomes txtCurrency.
     */
    protected ScreenDetailBinding(Object component, View root, int index,
                                  LayoutBackSaveBinding top8, TVRegular top, ConstraintLayout top2, TextView textView2,
                                  ImageView top7, TextView textView, ConstraintLayout top9, TVSemibolde bottom,
                                  ImageView top4, EditText editText, ImageView top5, View view1,
                                  ConstraintLayout top10, TVSemibolde bottom2, TVRegular top3, TVRegular bottom6,
                                  View view2, ConstraintLayout top11, TVSemibolde bottom3, TVRegular bottom4,
                                  ConstraintLayout top12, ImageView top6, TVRegular bottom5, ConstraintLayout top13,
                                  TVRegular bottom7, ConstraintLayout top14, TVRegular bottom8, ConstraintLayout top15,
                                  View view3) {
        // Hands the component, root and index to ViewDataBinding before the fields are set.
        super(component, root, index);
        this.titleText = top;
        this.layoutChecked = top2;
        this.editExchangeRate = top3;
        this.editName = textView;
        this.btnMinus = top4;
        this.btnPlus = top5;
        this.iconThree = top6;
        this.imageIcon = top7;
        this.toolbar = top8;
        // Registers the included back/save bar binding with this one as its container, keeping that
        // nested layout tied to this parent binding.
        setContainedBinding(top8);
        this.rowOne = top9;
        this.rowTwo = top10;
        this.rowThree = top11;
        this.rowFour = top12;
        this.rowFive = top13;
        this.rowSix = top14;
        this.rowSeven = top15;
        this.semiboldOne = bottom;
        this.semiboldTwo = bottom2;
        this.semiboldThree = bottom3;
        this.regularOne = bottom4;
        this.regularTwo = bottom5;
        this.txtCurrency = bottom6;
        this.txtIcon = textView2;
        this.editAmount = editText;
        this.regularFour = bottom7;
        this.regularFive = bottom8;
        // The three dividers come from view1, view2 and view3, which are spread through the
        // argument list.
        this.dividerOne = view1;
        this.dividerTwo = view2;
        this.dividerThree = view3;
    }
}
