package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVSemibolde;

/**
 * Holds one final reference per view of the detail screen, all set once in the constructor.
 */
public abstract class ScreenDetailBinding extends ViewDataBinding {
    public final TVRegular titleText;
    public final ConstraintLayout searchLayout;
    public final TVRegular nameText;
    public final TextView messageText;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final LayoutKeyboardBinding includedInfo;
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
    public final TVRegular regularThree;
    public final TextView inputLabel;
    public final EditText inputField;
    public final TVRegular regularFour;
    public final TVRegular regularFive;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;

    /**
     * Fields are assigned by position. The seven row layouts, three dividers and the runs of
     * TVRegular and TVSemibolde views have matching types, so a misordered argument compiles and
     * binds the wrong view.
     */
    protected ScreenDetailBinding(Object component, View root, int index,
                                  TVRegular top, ConstraintLayout top2, TVRegular top3, TextView textView,
                                  ImageView top4, ImageView top5, ImageView top6, ImageView top7,
                                  LayoutKeyboardBinding top8, ConstraintLayout top9, ConstraintLayout top10,
                                  ConstraintLayout top11, ConstraintLayout top12, ConstraintLayout top13,
                                  ConstraintLayout top14, ConstraintLayout top15, TVSemibolde bottom,
                                  TVSemibolde bottom2, TVSemibolde bottom3, TVRegular bottom4,
                                  TVRegular bottom5, TVRegular bottom6, TextView textView2, EditText editText,
                                  TVRegular bottom7, TVRegular bottom8, View view1, View view2, View view3) {
        super(component, root, index);
        this.titleText = top;
        this.searchLayout = top2;
        this.nameText = top3;
        this.messageText = textView;
        this.iconOne = top4;
        this.iconTwo = top5;
        this.iconThree = top6;
        this.iconFour = top7;
        this.includedInfo = top8;
        // Registers the included keyboard binding with this one as its container, keeping that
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
        this.regularThree = bottom6;
        this.inputLabel = textView2;
        this.inputField = editText;
        this.regularFour = bottom7;
        this.regularFive = bottom8;
        this.dividerOne = view1;
        this.dividerTwo = view2;
        this.dividerThree = view3;
    }
}
