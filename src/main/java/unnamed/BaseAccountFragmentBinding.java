/*
 * Holds final references to the views of an account screen layout, including avatars, many
 * ConstraintLayout sections, tab labels and text fields. A concrete subclass passes them in once
 * through the constructor. Two fields hold bindings of included layouts rather than views, and the
 * constructor registers each with setContainedBinding right after storing it. Nothing here reads
 * or changes the views; it only makes them reachable as typed fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVRegular14;
import com.landeria.moneyoi.textview.TVSemibolde;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View references of the layout that AccountFragmentBinding binds.
 */
public abstract class BaseAccountFragmentBinding extends ViewDataBinding {
  /**
   * Fields are public and final, so callers reach each view directly and none can be replaced
   * after construction.
   */
  public final TVBold tvSemibolde5;

  /**
   * This is the binding object of an included layout, not a View; the views inside it are reached
   * through its own fields.
   */
  public final LayoutActionbarBinding actionbarLayout;

  public final ImageView imageAbout;

  /**
   * CircleImageView draws its image clipped to a circle; imageMoneyoi below uses the same type.
   */
  public final CircleImageView imageCircleAvatar;

  public final ImageView imageComunity;

  public final ImageView imageConnect;

  public final ImageView imageEditProfile;

  public final ImageView imageExpert;

  public final ImageView imageIntroCode;

  public final ImageView imageLogout;

  public final CircleImageView imageMoneyoi;

  public final ImageView imageProfile;

  public final ImageView imageQuestion;

  public final ImageView imageRank;

  public final ImageView imageView29;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView imageView5;

  /**
   * The ConstraintLayout fields from here to layoutVip, except accountPointLayout, are containers
   * whose children are placed by constraints.
   */
  public final ConstraintLayout layoutAbout;

  public final ConstraintLayout layoutAboutMoneyoi;

  /**
   * This is a second included-layout binding, registered as contained in the constructor like
   * actionbarLayout.
   */
  public final AccountPointLayoutBinding accountPointLayout;

  public final ConstraintLayout layoutCodeInput;

  public final ConstraintLayout layoutCommonSetting;

  public final ConstraintLayout layoutComunityCompare;

  public final ConstraintLayout layoutConnect;

  public final ConstraintLayout layoutConnectQuestion;

  public final ConstraintLayout layoutContentSetting;

  public final ConstraintLayout layoutExcelCommon;

  public final ConstraintLayout layoutExcelPerson;

  public final ConstraintLayout layoutExpert;

  public final ConstraintLayout layoutIntroCode;

  public final ConstraintLayout layoutProfile;

  public final ConstraintLayout layoutQuestion;

  public final ConstraintLayout layoutRank;

  public final ConstraintLayout layoutRegister;

  public final ConstraintLayout layoutSetting;

  public final ConstraintLayout layoutSettingCode;

  public final ConstraintLayout layoutSettingGeneral;

  public final ConstraintLayout layoutTab;

  public final ConstraintLayout layoutTrans;

  public final ConstraintLayout layoutUpdate;

  public final ConstraintLayout layoutVip;

  public final ImageView nextExport;

  public final TVSemibolde tabAccount;

  public final TVSemibolde tabSetting;

  public final TVBold txtDesc;

  public final TVRegular14 txtExpired;

  public final TVBold txtNameUser;

  public final TVRegular txtReferralCode;

  public final TVRegular txtVipType;

  /**
   * These fields are typed only as View, so code using them gets just the generic View API, such
   * as visibility and click listeners.
   */
  public final View view1;

  public final View view2;

  public final View view3;

  public final View viewComunity;

  public final View viewConnect;

  public final View viewInputCode;

  public final View viewRank;

  /**
   * Parameters are stored in declaration order, and many share a type, so a subclass passing two
   * ConstraintLayouts or ImageViews in swapped positions still compiles but binds the wrong views.
   */
  protected BaseAccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TVBold tvSemibolde5, LayoutActionbarBinding actionbarLayout, ImageView imageAbout, CircleImageView imageCircleAvatar, ImageView imageComunity, ImageView imageConnect, ImageView imageEditProfile, ImageView imageExpert, ImageView imageIntroCode, ImageView imageLogout, CircleImageView imageMoneyoi, ImageView imageProfile, ImageView imageQuestion, ImageView imageRank, ImageView imageView29, ImageView imageView3, ImageView imageView4, ImageView imageView5, ConstraintLayout layoutAbout, ConstraintLayout layoutAboutMoneyoi, AccountPointLayoutBinding accountPointLayout, ConstraintLayout layoutCodeInput, ConstraintLayout layoutCommonSetting, ConstraintLayout layoutComunityCompare, ConstraintLayout layoutConnect, ConstraintLayout layoutConnectQuestion, ConstraintLayout layoutContentSetting, ConstraintLayout layoutExcelCommon, ConstraintLayout layoutExcelPerson, ConstraintLayout layoutExpert, ConstraintLayout layoutIntroCode, ConstraintLayout layoutProfile, ConstraintLayout layoutQuestion, ConstraintLayout layoutRank, ConstraintLayout layoutRegister, ConstraintLayout layoutSetting, ConstraintLayout layoutSettingCode, ConstraintLayout layoutSettingGeneral, ConstraintLayout layoutTab, ConstraintLayout layoutTrans, ConstraintLayout layoutUpdate, ConstraintLayout layoutVip, ImageView nextExport, TVSemibolde tabAccount, TVSemibolde tabSetting, TVBold txtDesc, TVRegular14 txtExpired, TVBold txtNameUser, TVRegular txtReferralCode, TVRegular txtVipType, View view1, View view2, View view3, View viewComunity, View viewConnect, View viewInputCode, View viewRank) {
    // This call must come first in the constructor; the component, root view and local field count
    // go unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSemibolde5 = tvSemibolde5;
    this.actionbarLayout = actionbarLayout;
    // Marks the included binding as contained in this one, which ViewDataBinding uses to tie the
    // child binding to its parent. It runs after the assignment, so the stored reference is the
    // one that gets registered.
    setContainedBinding(this.actionbarLayout);
    this.imageAbout = imageAbout;
    this.imageCircleAvatar = imageCircleAvatar;
    this.imageComunity = imageComunity;
    this.imageConnect = imageConnect;
    this.imageEditProfile = imageEditProfile;
    this.imageExpert = imageExpert;
    this.imageIntroCode = imageIntroCode;
    this.imageLogout = imageLogout;
    this.imageMoneyoi = imageMoneyoi;
    this.imageProfile = imageProfile;
    this.imageQuestion = imageQuestion;
    this.imageRank = imageRank;
    this.imageView29 = imageView29;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.layoutAbout = layoutAbout;
    this.layoutAboutMoneyoi = layoutAboutMoneyoi;
    this.accountPointLayout = accountPointLayout;
    // Same registration for the second included binding; each included binding needs its own call
    // to be tied to this parent.
    setContainedBinding(this.accountPointLayout);
    this.layoutCodeInput = layoutCodeInput;
    this.layoutCommonSetting = layoutCommonSetting;
    this.layoutComunityCompare = layoutComunityCompare;
    this.layoutConnect = layoutConnect;
    this.layoutConnectQuestion = layoutConnectQuestion;
    this.layoutContentSetting = layoutContentSetting;
    this.layoutExcelCommon = layoutExcelCommon;
    this.layoutExcelPerson = layoutExcelPerson;
    this.layoutExpert = layoutExpert;
    this.layoutIntroCode = layoutIntroCode;
    this.layoutProfile = layoutProfile;
    this.layoutQuestion = layoutQuestion;
    this.layoutRank = layoutRank;
    this.layoutRegister = layoutRegister;
    this.layoutSetting = layoutSetting;
    this.layoutSettingCode = layoutSettingCode;
    this.layoutSettingGeneral = layoutSettingGeneral;
    this.layoutTab = layoutTab;
    this.layoutTrans = layoutTrans;
    this.layoutUpdate = layoutUpdate;
    this.layoutVip = layoutVip;
    this.nextExport = nextExport;
    this.tabAccount = tabAccount;
    this.tabSetting = tabSetting;
    this.txtDesc = txtDesc;
    this.txtExpired = txtExpired;
    this.txtNameUser = txtNameUser;
    this.txtReferralCode = txtReferralCode;
    this.txtVipType = txtVipType;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewComunity = viewComunity;
    this.viewConnect = viewConnect;
    this.viewInputCode = viewInputCode;
    this.viewRank = viewRank;
  }
}
