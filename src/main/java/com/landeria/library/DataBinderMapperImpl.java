/*
 * Connects the data binding runtime to the binding classes for four layouts of this library.
 * getDataBinder turns a layout resource id into a small internal constant, checks the root view's
 * tag against the expected "layout/<name>_0" string, and builds the matching binding
 * implementation. getLayoutId does the reverse lookup from tag to resource id. Two nested holder
 * classes keep the tag and property-name tables; the JVM initializes each one only when it is
 * first used. collectDependencies adds the base adapters mapper, so the runtime also asks that
 * mapper about layouts this one does not know.
 */
package com.landeria.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.library.databinding.DialogBuyVipBindingImpl;
import com.landeria.library.databinding.FragmentAdsLibBindingImpl;
import com.landeria.library.databinding.ItemBuyVipBindingImpl;
import com.landeria.library.databinding.LayoutAdsBannerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGBUYVIP = 1;

  private static final int LAYOUT_FRAGMENTADSLIB = 2;

  private static final int LAYOUT_ITEMBUYVIP = 3;

  private static final int LAYOUT_LAYOUTADSBANNER = 4;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the internal constants start at 1 and 0
   * means "not a layout of this module".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy_vip, LAYOUT_DIALOGBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ads_lib, LAYOUT_FRAGMENTADSLIB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_vip, LAYOUT_ITEMBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ads_banner, LAYOUT_LAYOUTADSBANNER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id yields 0 and falls through to return null, which leaves the layout for
    // another mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root view with no tag cannot be matched to a binding class, so this is treated as an
        // error rather than a miss.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGBUYVIP: {
          // Only this exact tag is accepted; any other tag on a dialog_buy_vip root throws instead
          // of returning null.
          if ("layout/dialog_buy_vip_0".equals(tag)) {
            return new DialogBuyVipBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADSLIB: {
          if ("layout/fragment_ads_lib_0".equals(tag)) {
            return new FragmentAdsLibBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ads_lib is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYVIP: {
          if ("layout/item_buy_vip_0".equals(tag)) {
            return new ItemBuyVipBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADSBANNER: {
          if ("layout/layout_ads_banner_0".equals(tag)) {
            return new LayoutAdsBannerBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_ads_banner is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // Multi-root variant: it returns null for a null or empty array and reads the tag of the first
    // view only. The switch has no cases, so each known layout still ends in null after the tag
    // check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so every id other than 0 gives null here,
    // including BR.data (1).
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-id-to-name table used by convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout-resource table; the keys are the same tag strings that
   * getDataBinder expects.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_buy_vip_0", R.layout.dialog_buy_vip);
      sKeys.put("layout/fragment_ads_lib_0", R.layout.fragment_ads_lib);
      sKeys.put("layout/item_buy_vip_0", R.layout.item_buy_vip);
      sKeys.put("layout/layout_ads_banner_0", R.layout.layout_ads_banner);
    }
  }
}
