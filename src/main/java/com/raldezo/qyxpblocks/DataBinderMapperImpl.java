/*
 * Turns an inflated layout's root view into its generated binding object. getDataBinder maps the
 * layout resource ID to a local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the one string expected for that layout, and builds the matching BindingImpl.
 * getLayoutId and convertBrIdToString do the reverse lookups (tag string to resource ID, BR number
 * to variable name) through two holder classes. The lookup table, the switch, InnerLayoutIdLookup
 * and InnerBrLookup must all list the same 18 layouts and match BR, so adding a layout means
 * editing each of them.
 */
package com.raldezo.qyxpblocks;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldezo.qyxpblocks.databinding.ActivityAgreementBindingImpl;
import com.raldezo.qyxpblocks.databinding.ActivityContactEnBindingImpl;
import com.raldezo.qyxpblocks.databinding.ActivityContactZhBindingImpl;
import com.raldezo.qyxpblocks.databinding.ActivityControlCb262BindingImpl;
import com.raldezo.qyxpblocks.databinding.ActivityControlCb263BindingImpl;
import com.raldezo.qyxpblocks.databinding.ActivityControlCb26BindingImpl;
import com.raldezo.qyxpblocks.databinding.ActivityControlSetCb26BindingImpl;
import com.raldezo.qyxpblocks.databinding.ActivityHelpBindingImpl;
import com.raldezo.qyxpblocks.databinding.ActivityMainBindingImpl;
import com.raldezo.qyxpblocks.databinding.ActivityProductListBindingImpl;
import com.raldezo.qyxpblocks.databinding.ActivityProgramListBindingImpl;
import com.raldezo.qyxpblocks.databinding.ActivityProgramWebCb26BindingImpl;
import com.raldezo.qyxpblocks.databinding.ActivitySelect3BindingImpl;
import com.raldezo.qyxpblocks.databinding.ActivitySelectCb26BindingImpl;
import com.raldezo.qyxpblocks.databinding.ActivitySettingBindingImpl;
import com.raldezo.qyxpblocks.databinding.FragmentSeriesBindingImpl;
import com.raldezo.qyxpblocks.databinding.ItemProductListBindingImpl;
import com.raldezo.qyxpblocks.databinding.ItemSeriesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//DataBinder的具体实现类
//根据layout的资源ID和View的Tag创建对应的ViewDataBinding
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes 1 to 18, one per layout, used only as switch labels in this class. They start at 1
   * because SparseIntArray.get returns 0 for a missing key, so 0 must stay free to mean an unknown
   * layout.
   */
  private static final int LAYOUT_ACTIVITYAGREEMENT = 1;

  private static final int LAYOUT_ACTIVITYCONTACTEN = 2;

  private static final int LAYOUT_ACTIVITYCONTACTZH = 3;

  private static final int LAYOUT_ACTIVITYCONTROLCB26 = 4;

  private static final int LAYOUT_ACTIVITYCONTROLCB262 = 5;

  private static final int LAYOUT_ACTIVITYCONTROLCB263 = 6;

  private static final int LAYOUT_ACTIVITYCONTROLSETCB26 = 7;

  private static final int LAYOUT_ACTIVITYHELP = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYPRODUCTLIST = 10;

  private static final int LAYOUT_ACTIVITYPROGRAMLIST = 11;

  private static final int LAYOUT_ACTIVITYPROGRAMWEBCB26 = 12;

  private static final int LAYOUT_ACTIVITYSELECT3 = 13;

  private static final int LAYOUT_ACTIVITYSELECTCB26 = 14;

  private static final int LAYOUT_ACTIVITYSETTING = 15;

  private static final int LAYOUT_FRAGMENTSERIES = 16;

  private static final int LAYOUT_ITEMPRODUCTLIST = 17;

  private static final int LAYOUT_ITEMSERIES = 18;

  /**
   * Resource ID to local code; the initial capacity of 18 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each R.layout ID must appear exactly once here and have a case with the same local code in
    // getDataBinder, or its views get no binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_en, LAYOUT_ACTIVITYCONTACTEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_zh, LAYOUT_ACTIVITYCONTACTZH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_cb26, LAYOUT_ACTIVITYCONTROLCB26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_cb26_2, LAYOUT_ACTIVITYCONTROLCB262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_cb26_3, LAYOUT_ACTIVITYCONTROLCB263);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_set_cb26, LAYOUT_ACTIVITYCONTROLSETCB26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_list, LAYOUT_ACTIVITYPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_program_list, LAYOUT_ACTIVITYPROGRAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_program_web_cb26, LAYOUT_ACTIVITYPROGRAMWEBCB26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select3, LAYOUT_ACTIVITYSELECT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_cb26, LAYOUT_ACTIVITYSELECTCB26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series, LAYOUT_FRAGMENTSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_list, LAYOUT_ITEMPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_series, LAYOUT_ITEMSERIES);
  }

  //根据资源ID 返回内容View的根节点的ViewDataBinding信息
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout ID not in the table the lookup yields 0, which skips the whole block and ends
    // in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view from some other layout with no tag
      // returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag string, the same string used as a key in
      // InnerLayoutIdLookup; any other tag for that layout, including a tag from a different
      // layout, throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAGREEMENT: {
          // Comparing from the literal side keeps the check correct for tags that are not Strings:
          // equals just returns false, and the throw below follows.
          if ("layout/activity_agreement_0".equals(tag)) {
            // The binding is built on the given view with the caller's component; this mapper
            // keeps no reference to either.
            return new ActivityAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTEN: {
          if ("layout/activity_contact_en_0".equals(tag)) {
            return new ActivityContactEnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_en is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTZH: {
          if ("layout/activity_contact_zh_0".equals(tag)) {
            return new ActivityContactZhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_zh is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTROLCB26: {
          if ("layout/activity_control_cb26_0".equals(tag)) {
            return new ActivityControlCb26BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_control_cb26 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTROLCB262: {
          if ("layout/activity_control_cb26_2_0".equals(tag)) {
            return new ActivityControlCb262BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_control_cb26_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTROLCB263: {
          if ("layout/activity_control_cb26_3_0".equals(tag)) {
            return new ActivityControlCb263BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_control_cb26_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTROLSETCB26: {
          if ("layout/activity_control_set_cb26_0".equals(tag)) {
            return new ActivityControlSetCb26BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_control_set_cb26 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTLIST: {
          if ("layout/activity_product_list_0".equals(tag)) {
            return new ActivityProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROGRAMLIST: {
          if ("layout/activity_program_list_0".equals(tag)) {
            return new ActivityProgramListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_program_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROGRAMWEBCB26: {
          if ("layout/activity_program_web_cb26_0".equals(tag)) {
            return new ActivityProgramWebCb26BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_program_web_cb26 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECT3: {
          if ("layout/activity_select3_0".equals(tag)) {
            return new ActivitySelect3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCB26: {
          if ("layout/activity_select_cb26_0".equals(tag)) {
            return new ActivitySelectCb26BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_cb26 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERIES: {
          if ("layout/fragment_series_0".equals(tag)) {
            return new FragmentSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_series is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTLIST: {
          if ("layout/item_product_list_0".equals(tag)) {
            return new ItemProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERIES: {
          if ("layout/item_series_0".equals(tag)) {
            return new ItemSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_series is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout ID is not in the table; every known layout either returns a
    // binding or throws above.
    return null;
  }

  /**
   * Overload for a layout whose content is an array of root views; no layout here has a case in
   * it, so it can only return null or throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a known layout ID; a missing tag throws
      // RuntimeException just as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, for known and unknown layouts alike.
    return null;
  }

  //根据layout名称字符串 返回 layout资源ID
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_main_0" gives R.layout.activity_main; a tag not among the keys
    // gives null from the map, which is returned as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  //根据BR的ID 返回对应的变量名称
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 9 gives "list" and 0 gives "_all"; an ID with no entry, such as 18, makes
    // SparseArray.get return null, and that null is passed straight back.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A list holding one other mapper, from the androidx base adapters library, so the framework
    // can also ask it for bindings that this class returns null for.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  //以 layout 的Tag字符串为键，以 R.layout 资源ID为值
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 18 matches the entries below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Keys must match, character for character, the tag strings tested in getDataBinder, and
      // values must be the same R.layout IDs used in INTERNAL_LAYOUT_ID_LOOKUP; otherwise a round
      // trip from tag to ID gives a different layout or 0.
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_contact_en_0", R.layout.activity_contact_en);
      sKeys.put("layout/activity_contact_zh_0", R.layout.activity_contact_zh);
      sKeys.put("layout/activity_control_cb26_0", R.layout.activity_control_cb26);
      sKeys.put("layout/activity_control_cb26_2_0", R.layout.activity_control_cb26_2);
      sKeys.put("layout/activity_control_cb26_3_0", R.layout.activity_control_cb26_3);
      sKeys.put("layout/activity_control_set_cb26_0", R.layout.activity_control_set_cb26);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_product_list_0", R.layout.activity_product_list);
      sKeys.put("layout/activity_program_list_0", R.layout.activity_program_list);
      sKeys.put("layout/activity_program_web_cb26_0", R.layout.activity_program_web_cb26);
      sKeys.put("layout/activity_select3_0", R.layout.activity_select3);
      sKeys.put("layout/activity_select_cb26_0", R.layout.activity_select_cb26);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/fragment_series_0", R.layout.fragment_series);
      sKeys.put("layout/item_product_list_0", R.layout.item_product_list);
      sKeys.put("layout/item_series_0", R.layout.item_series);
    }
  }

  //以 BR 的ID为键，以 BR 变量的字符串名称为值
  private static class InnerBrLookup {
    /**
     * Capacity 18 covers IDs 0 to 17.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Each number and name pair must match the field of that name in BR; a renumbered BR field
      // without the same change here makes convertBrIdToString report the wrong name.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "contactEn");
      sKeys.put(3, "contactZh");
      sKeys.put(4, "controlCB26");
      sKeys.put(5, "controlCB26_3");
      sKeys.put(6, "helpActivity");
      sKeys.put(7, "home");
      sKeys.put(8, "item");
      sKeys.put(9, "list");
      sKeys.put(10, "onClickListener");
      sKeys.put(11, "programList");
      sKeys.put(12, "select3");
      sKeys.put(13, "selectCB26");
      sKeys.put(14, "seriesFragment");
      sKeys.put(15, "setCB26");
      sKeys.put(16, "setting");
      sKeys.put(17, "webCB26");
    }
  }
}
