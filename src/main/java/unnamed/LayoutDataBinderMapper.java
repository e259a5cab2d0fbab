/*
 * Maps inflated layouts to their ViewDataBinding classes for the androidx data binding library. A
 * layout resource id is first turned into a dense local index, 1 to 103, through layoutIds. That
 * index picks one of three switch methods in groups of fifty, and the chosen case checks the
 * view's tag string before it constructs the binding. getLayoutId works the other way, from a tag
 * string to a resource id through LayoutIdMap. convertBrIdToString names the two variable ids held
 * in BrIdMap, and collectDependencies hands back two more mappers.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.library.DataBinderMapperImpl;
import com.landeria.moneyoi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * No instance fields; every instance reads the same static tables, so any instance gives the same
 * answers. Three things must stay in step: the indices in layoutIds, the case labels in the three
 * createBindings methods, and the keys in LayoutIdMap. Adding a layout means a new put in the
 * static block, a new case in the method for its group of fifty, and a new LayoutIdMap entry.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {

    /**
     * Keyed by R.layout resource id, valued by the local index 1 to 103 that the switch methods
     * use. It is filled once in the static block at the end of the class. A resource id that was
     * never put reads back as 0 from SparseIntArray.get, and getDataBinder treats that as a layout
     * this class does not handle.
     */
    private static final SparseIntArray layoutIds;
    /**
     * Handles local indices 1 to 50, the first group chosen in getDataBinder. For each index it
     * compares the view's tag with one fixed string and, on a match, builds that case's binding
     * from the component and the root view. Any other tag, including a non-String object, fails
     * the equals test and raises IllegalArgumentException. An index outside 1 to 50 falls to the
     * default and yields null.
     */
    private final ViewDataBinding createBindingsFirst(DataBindingComponent dataBindingComponent, View view, int i, Object obj) {
        // i is the value read from layoutIds, not the resource id, so the labels here run 1 to 50
        // in the same order as the first fifty puts in the static block.
        switch (i) {
            case 1:
                // The literal sits on the left of equals, so a null obj makes the test false
                // instead of throwing NullPointerException. getDataBinder already rejects null
                // tags before calling here.
                if ("layout/activity_about_0".equals(obj)) {
                    // The root view and the component go straight to the binding constructor; this
                    // class keeps no reference to the binding it returns.
                    return new ActivityAboutBinding(dataBindingComponent, view);
                }
                // Reached when the index names activity_about but the tag differs. For example, a
                // view tagged layout/activity_login_0 that arrives with index 1 ends here, and the
                // message ends with "Received: layout/activity_login_0", which shows which layout
                // was really inflated.
                throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + obj);
            // Every later case repeats this pattern: one expected tag string, one binding class,
            // and one IllegalArgumentException naming the layout. Only the string and the class
            // change from case to case.
            case 2:
                if ("layout/activity_add_asset_0".equals(obj)) {
                    // The class built here is AssetInputBinding for the activity_add_asset tag.
                    // Class names in these switches do not always echo the layout name, so the tag
                    // string is what identifies the layout a case serves.
                    return new AssetInputBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_asset is invalid. Received: " + obj);
            case 3:
                if ("layout/activity_add_dream_0".equals(obj)) {
                    return new AddAssetBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_dream is invalid. Received: " + obj);
            case 4:
                if ("layout/activity_add_liability_0".equals(obj)) {
                    return new ActivityAddLiabilityBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_liability is invalid. Received: " + obj);
            case 5:
                if ("layout/activity_add_transaction_0".equals(obj)) {
                    return new TransactionFormBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_transaction is invalid. Received: " + obj);
            case 6:
                if ("layout/activity_all_hashtag_0".equals(obj)) {
                    return new HashtagSearchBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_all_hashtag is invalid. Received: " + obj);
            case 7:
                if ("layout/activity_choose_emoij_0".equals(obj)) {
                    return new ActivityChooseEmoijBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_choose_emoij is invalid. Received: " + obj);
            case 8:
                if ("layout/activity_choose_language_0".equals(obj)) {
                    return new ActivityChooseLanguageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_choose_language is invalid. Received: " + obj);
            case 9:
                if ("layout/activity_choose_new_type_0".equals(obj)) {
                    return new EducationSearchBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_choose_new_type is invalid. Received: " + obj);
            case 10:
                if ("layout/activity_common_setting_0".equals(obj)) {
                    return new ActivitySettingsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_common_setting is invalid. Received: " + obj);
            case 11:
                if ("layout/activity_connect_us_0".equals(obj)) {
                    return new GuideFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_connect_us is invalid. Received: " + obj);
            case 12:
                if ("layout/activity_detail_category_0".equals(obj)) {
                    return new FragmentHomeBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_detail_category is invalid. Received: " + obj);
            case 13:
                if ("layout/activity_detail_expert_0".equals(obj)) {
                    return new ProfileFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_detail_expert is invalid. Received: " + obj);
            case 14:
                if ("layout/activity_detail_hashtag_0".equals(obj)) {
                    return new HistoryBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_detail_hashtag is invalid. Received: " + obj);
            case 15:
                if ("layout/activity_details_asset_chird_0".equals(obj)) {
                    return new AssetFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_details_asset_chird is invalid. Received: " + obj);
            case 16:
                if ("layout/activity_details_assets_0".equals(obj)) {
                    return new AssetListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_details_assets is invalid. Received: " + obj);
            case 17:
                if ("layout/activity_edit_transaction_0".equals(obj)) {
                    return new TransactionInputBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_transaction is invalid. Received: " + obj);
            case 18:
                if ("layout/activity_example_cal_0".equals(obj)) {
                    return new AssetCalculatorBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_example_cal is invalid. Received: " + obj);
            case 19:
                if ("layout/activity_export_choose_0".equals(obj)) {
                    return new ExportVideoBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_export_choose is invalid. Received: " + obj);
            case 20:
                if ("layout/activity_factory_reset_0".equals(obj)) {
                    return new ActivityFactoryResetBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_factory_reset is invalid. Received: " + obj);
            case 21:
                if ("layout/activity_finalized_0".equals(obj)) {
                    return new ActivityFinalizedBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_finalized is invalid. Received: " + obj);
            case 22:
                if ("layout/activity_financial_experts_0".equals(obj)) {
                    return new CategoryTabBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_financial_experts is invalid. Received: " + obj);
            case 23:
                if ("layout/activity_history_asset_0".equals(obj)) {
                    return new ActivityHistoryAssetBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_history_asset is invalid. Received: " + obj);
            case 24:
                if ("layout/activity_history_pending_0".equals(obj)) {
                    return new HistoryFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_history_pending is invalid. Received: " + obj);
            case 25:
                if ("layout/activity_list_notify_0".equals(obj)) {
                    return new HistoryBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_list_notify is invalid. Received: " + obj);
            case 26:
                if ("layout/activity_login_0".equals(obj)) {
                    return new LoginFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + obj);
            case 27:
                if ("layout/activity_plus_asset_0".equals(obj)) {
                    return new AddTransactionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_plus_asset is invalid. Received: " + obj);
            case 28:
                if ("layout/activity_plus_other_asset_0".equals(obj)) {
                    return new AssetEditBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_plus_other_asset is invalid. Received: " + obj);
            case 29:
                if ("layout/activity_question_moneyoi_0".equals(obj)) {
                    return new GuideBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_question_moneyoi is invalid. Received: " + obj);
            case 30:
                if ("layout/activity_report_hashtag_0".equals(obj)) {
                    return new JarHistoryBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_report_hashtag is invalid. Received: " + obj);
            case 31:
                if ("layout/activity_search_activity_0".equals(obj)) {
                    return new ActivitySearchActivityBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_activity is invalid. Received: " + obj);
            case 32:
                if ("layout/activity_video_tutorial_0".equals(obj)) {
                    return new VideoTutorialBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_tutorial is invalid. Received: " + obj);
            case 33:
                if ("layout/dialog_buy_vip_0".equals(obj)) {
                    return new SettingsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_buy_vip is invalid. Received: " + obj);
            case 34:
                if ("layout/dialog_choose_emoij_0".equals(obj)) {
                    return new DialogChooseEmoijBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_choose_emoij is invalid. Received: " + obj);
            case 35:
                if ("layout/dialog_choose_jar_0".equals(obj)) {
                    return new FragmentJarBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_choose_jar is invalid. Received: " + obj);
            case 36:
                if ("layout/dialog_choose_jar_asset_0".equals(obj)) {
                    return new JarSelectionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_choose_jar_asset is invalid. Received: " + obj);
            case 37:
                if ("layout/dialog_confirm_factory_0".equals(obj)) {
                    return new CodeDialogBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_confirm_factory is invalid. Received: " + obj);
            case 38:
                if ("layout/dialog_edit_history_0".equals(obj)) {
                    return new EditDeleteMenuBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_edit_history is invalid. Received: " + obj);
            case 39:
                if ("layout/dialog_input_jar_0".equals(obj)) {
                    return new JarFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_input_jar is invalid. Received: " + obj);
            case 40:
                if ("layout/dialog_rate_expert_0".equals(obj)) {
                    return new RateDialogBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rate_expert is invalid. Received: " + obj);
            case 41:
                if ("layout/dialog_setting_money_type_0".equals(obj)) {
                    return new ItemMenuBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_setting_money_type is invalid. Received: " + obj);
            case 42:
                if ("layout/fragment_ads_0".equals(obj)) {
                    return new AdsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ads is invalid. Received: " + obj);
            case 43:
                if ("layout/fragment_experience_expert_0".equals(obj)) {
                    return new ExpertProfileBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_experience_expert is invalid. Received: " + obj);
            case 44:
                if ("layout/fragment_expert_doc_0".equals(obj)) {
                    return new FragmentExpertDocBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_expert_doc is invalid. Received: " + obj);
            case 45:
                if ("layout/fragment_history_0".equals(obj)) {
                    return new HashtagHistoryBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + obj);
            case 46:
                if ("layout/fragment_home_0".equals(obj)) {
                    return new DashboardBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + obj);
            case 47:
                if ("layout/fragment_list_expert_0".equals(obj)) {
                    return new FragmentListExpertBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_list_expert is invalid. Received: " + obj);
            case 48:
                if ("layout/fragment_list_package_0".equals(obj)) {
                    return new FragmentListPackageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_list_package is invalid. Received: " + obj);
            case 49:
                if ("layout/fragment_manager_assets_0".equals(obj)) {
                    return new HomeFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_manager_assets is invalid. Received: " + obj);
            case 50:
                // Index 50 is the last one this method receives: in getDataBinder, (50 - 1) / 50
                // is 0, while index 51 gives 50 / 50 = 1 and goes to createBindingsSecond.
                if ("layout/fragment_rate_expert_0".equals(obj)) {
                    return new RateFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rate_expert is invalid. Received: " + obj);
            // Through getDataBinder this default is never reached for values from layoutIds,
            // because every index from 1 to 50 has a case above. Null is the fallback for any
            // other index.
            default:
                return null;
        }
    }

    /**
     * Second group, indices 51 to 100, chosen when (index - 1) / 50 equals 1. It follows the same
     * rules as createBindingsFirst: an exact tag match builds the binding, any other tag throws
     * IllegalArgumentException, and an index outside its range returns null.
     */
    private final ViewDataBinding createBindingsSecond(DataBindingComponent dataBindingComponent, View view, int i, Object obj) {
        switch (i) {
            // Index 51 is the first of this group and matches the put of R.layout.fragment_report
            // in the static block.
            case 51:
                if ("layout/fragment_report_0".equals(obj)) {
                    return new ReportBinding(dataBindingComponent, view);
                }
                // Index 51 with a view tagged layout/fragment_home_0 ends here, with the message
                // "The tag for fragment_report is invalid. Received: layout/fragment_home_0".
                throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + obj);
            case 52:
                if ("layout/fragment_setting_profile_0".equals(obj)) {
                    return new AccountFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting_profile is invalid. Received: " + obj);
            case 53:
                if ("layout/item_bottom_load_more_0".equals(obj)) {
                    return new SingleLinearLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_bottom_load_more is invalid. Received: " + obj);
            case 54:
                if ("layout/item_buy_vip_0".equals(obj)) {
                    // This case builds a binding from the com.landeria.library.databinding
                    // package, written fully qualified. The layout is still registered through
                    // R.layout.item_buy_vip in this class's own tables, so getDataBinder resolves
                    // it here, not in a dependency mapper.
                    return new com.landeria.library.databinding.ItemBuyVipBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_buy_vip is invalid. Received: " + obj);
            case 55:
                if ("layout/item_export_excel_0".equals(obj)) {
                    return new ItemSelectBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_export_excel is invalid. Received: " + obj);
            case 56:
                if ("layout/item_export_excel_footer_0".equals(obj)) {
                    return new TransferItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_export_excel_footer is invalid. Received: " + obj);
            case 57:
                if ("layout/item_finalized_layout_0".equals(obj)) {
                    return new ItemFinalizedLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_finalized_layout is invalid. Received: " + obj);
            case 58:
                if ("layout/item_home_dashboard_0".equals(obj)) {
                    return new OverviewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_dashboard is invalid. Received: " + obj);
            case 59:
                if ("layout/item_jar_home_0".equals(obj)) {
                    return new ImageTitleItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_jar_home is invalid. Received: " + obj);
            case 60:
                if ("layout/item_jar_horizontal_0".equals(obj)) {
                    return new ItemJarHorizontalBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_jar_horizontal is invalid. Received: " + obj);
            case 61:
                if ("layout/item_notify_list_0".equals(obj)) {
                    return new ItemNotifyListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_notify_list is invalid. Received: " + obj);
            case 62:
                if ("layout/item_title_video_tutorial_0".equals(obj)) {
                    return new ExpandableVideoItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_title_video_tutorial is invalid. Received: " + obj);
            case 63:
                if ("layout/item_video_tutorial_0".equals(obj)) {
                    return new ItemVideoTutorialBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_video_tutorial is invalid. Received: " + obj);
            case 64:
                if ("layout/lay_back_save_0".equals(obj)) {
                    return new TitleSaveCancelBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for lay_back_save is invalid. Received: " + obj);
            case 65:
                if ("layout/layout_accout_point_0".equals(obj)) {
                    return new PointDetailBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_accout_point is invalid. Received: " + obj);
            case 66:
                if ("layout/layout_actionbar_0".equals(obj)) {
                    return new ToolbarBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_actionbar is invalid. Received: " + obj);
            case 67:
                if ("layout/layout_ads_jar_item_0".equals(obj)) {
                    return new ItemImageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_ads_jar_item is invalid. Received: " + obj);
            case 68:
                if ("layout/layout_assets_chirld_list_item_0".equals(obj)) {
                    return new ItemNoteBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_assets_chirld_list_item is invalid. Received: " + obj);
            case 69:
                if ("layout/layout_assets_list_item_0".equals(obj)) {
                    return new LayoutAssetsListItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_assets_list_item is invalid. Received: " + obj);
            case 70:
                if ("layout/layout_back_0".equals(obj)) {
                    return new LayoutBackBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_back is invalid. Received: " + obj);
            case 71:
                if ("layout/layout_back_actionbar_0".equals(obj)) {
                    return new LayoutBackActionbarBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_back_actionbar is invalid. Received: " + obj);
            case 72:
                if ("layout/layout_back_news_0".equals(obj)) {
                    return new ToolbarBackBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_back_news is invalid. Received: " + obj);
            case 73:
                if ("layout/layout_big_star_item_0".equals(obj)) {
                    return new LayoutBigStarItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_big_star_item is invalid. Received: " + obj);
            case 74:
                if ("layout/layout_common_error_0".equals(obj)) {
                    return new LayoutCommonErrorBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_common_error is invalid. Received: " + obj);
            case 75:
                if ("layout/layout_expert_category_item_0".equals(obj)) {
                    return new CategoryItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_expert_category_item is invalid. Received: " + obj);
            case 76:
                if ("layout/layout_expert_course_item_0".equals(obj)) {
                    return new LayoutExpertCourseItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_expert_course_item is invalid. Received: " + obj);
            case 77:
                if ("layout/layout_expert_experience_item_0".equals(obj)) {
                    return new UserItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_expert_experience_item is invalid. Received: " + obj);
            case 78:
                if ("layout/layout_expert_item_0".equals(obj)) {
                    return new ProfileHeaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_expert_item is invalid. Received: " + obj);
            case 79:
                if ("layout/layout_expert_link_item_0".equals(obj)) {
                    return new ProfileHeaderBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_expert_link_item is invalid. Received: " + obj);
            case 80:
                if ("layout/layout_expert_study_item_0".equals(obj)) {
                    return new LayoutExpertStudyItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_expert_study_item is invalid. Received: " + obj);
            case 81:
                if ("layout/layout_expert_video_item_0".equals(obj)) {
                    return new ItemVideoBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_expert_video_item is invalid. Received: " + obj);
            case 82:
                if ("layout/layout_hash_report_item_0".equals(obj)) {
                    return new LayoutHashReportItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_hash_report_item is invalid. Received: " + obj);
            case 83:
                if ("layout/layout_hashtag_add_item_0".equals(obj)) {
                    return new LayoutHashtagAddItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_hashtag_add_item is invalid. Received: " + obj);
            case 84:
                if ("layout/layout_hashtag_item_0".equals(obj)) {
                    return new SingleTextBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_hashtag_item is invalid. Received: " + obj);
            case 85:
                if ("layout/layout_history_item_0".equals(obj)) {
                    return new TransactionItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_history_item is invalid. Received: " + obj);
            case 86:
                if ("layout/layout_income_expense_0".equals(obj)) {
                    return new LayoutIncomeExpenseBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_income_expense is invalid. Received: " + obj);
            case 87:
                if ("layout/layout_item_emoij_0".equals(obj)) {
                    return new LayoutItemEmoijBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_emoij is invalid. Received: " + obj);
            case 88:
                if ("layout/layout_item_hashtag_report_0".equals(obj)) {
                    return new HashtagItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_hashtag_report is invalid. Received: " + obj);
            case 89:
                if ("layout/layout_item_hashtag_report_recycler_0".equals(obj)) {
                    return new LayoutItemHashtagReportRecyclerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_hashtag_report_recycler is invalid. Received: " + obj);
            case 90:
                if ("layout/layout_keyboard_0".equals(obj)) {
                    return new CalculatorBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_keyboard is invalid. Received: " + obj);
            case 91:
                if ("layout/layout_money_type_item_news_0".equals(obj)) {
                    return new MoneyOptionItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_money_type_item_news is invalid. Received: " + obj);
            case 92:
                if ("layout/layout_package_advisory_item_0".equals(obj)) {
                    return new PackageItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_package_advisory_item is invalid. Received: " + obj);
            case 93:
                if ("layout/layout_rating_item_0".equals(obj)) {
                    return new LayoutRatingItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_rating_item is invalid. Received: " + obj);
            case 94:
                if ("layout/layout_service_package_item_0".equals(obj)) {
                    return new ItemPackageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_service_package_item is invalid. Received: " + obj);
            case 95:
                if ("layout/layout_star_0".equals(obj)) {
                    return new LayoutStarBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_star is invalid. Received: " + obj);
            case 96:
                if ("layout/layout_star_item_0".equals(obj)) {
                    return new LayoutStarItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_star_item is invalid. Received: " + obj);
            case 97:
                if ("layout/layout_star_view_0".equals(obj)) {
                    return new LayoutStarViewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_star_view is invalid. Received: " + obj);
            case 98:
                if ("layout/layout_tranfer_0".equals(obj)) {
                    return new TransferBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_tranfer is invalid. Received: " + obj);
            case 99:
                if ("layout/layout_wallet_choose_tem_0".equals(obj)) {
                    return new LayoutWalletChooseTemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_wallet_choose_tem is invalid. Received: " + obj);
            // Index 100 closes this group: (100 - 1) / 50 is 1, while 101 gives 2 and moves on to
            // createBindingsThird.
            case 100:
                if ("layout/layout_wallet_list_item_0".equals(obj)) {
                    return new LayoutWalletListItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_wallet_list_item is invalid. Received: " + obj);
            // Unreached for indices 51 to 100, since each one has a case above; it returns null
            // for anything else.
            default:
                return null;
        }
    }

    /**
     * Names the other mappers the data binding library can consult alongside this one: the
     * androidx base adapters mapper and the mapper from com.landeria.library. A new list and new
     * mapper instances are built on each call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        // Written fully qualified because the import already binds the simple name
        // DataBinderMapperImpl to the com.landeria.library class.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // This unqualified DataBinderMapperImpl is the imported com.landeria.library class, not
        // the androidx one added on the previous line.
        arrayList.add(new DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Third and last group, indices 101 to 103, chosen when (index - 1) / 50 equals 2; for 103,
     * (103 - 1) / 50 is 102 / 50 = 2. It applies the same tag check and exception rule as the
     * other two groups.
     */
    private final ViewDataBinding createBindingsThird(DataBindingComponent dataBindingComponent, View view, int i, Object obj) {
        switch (i) {
            case 101:
                if ("layout/layout_wallet_setting_item_0".equals(obj)) {
                    return new JarCategoryItemBinding(dataBindingComponent, view);
                }
                // Index 101 with any tag other than layout/layout_wallet_setting_item_0 throws
                // here, with the received value at the end of the message.
                throw new IllegalArgumentException("The tag for layout_wallet_setting_item is invalid. Received: " + obj);
            case 102:
                if ("layout/layout_wallet_setting_money_0".equals(obj)) {
                    return new LayoutWalletSettingMoneyBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_wallet_setting_money is invalid. Received: " + obj);
            case 103:
                // progress_item at index 103 is the highest index put in layoutIds, so it is the
                // last case any of the three switches needs.
                if ("layout/progress_item_0".equals(obj)) {
                    return new ProgressBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for progress_item is invalid. Received: " + obj);
            // Returns null for any index other than 101, 102 or 103.
            default:
                return null;
        }
    }

    /**
     * Turns a binding variable id into its name by reading BrIdMap. Only ids 0 and 1 are present,
     * and SparseArray.get returns null for any other key, so convertBrIdToString(5) yields null.
     */
    @Override
    public String convertBrIdToString(int i) {
        // Under Java's class initialization rules, the first read of BrIdMap here is what loads
        // that nested class and runs its static block.
        return BrIdMap.brIdNames.get(i);
    }

    /**
     * Reverse lookup from a tag string such as layout/fragment_home_0 to its R.layout id. Null
     * input and unknown strings both return 0, so the result alone does not tell them apart. A
     * bare name such as fragment_home, without the layout/ prefix and _0 suffix, is not a key and
     * also returns 0.
     */
    @Override
    public int getLayoutId(String str) {
        // 0 is the result for any string that no LayoutIdMap entry covers.
        int num = 0;
        // Null is answered with 0 without touching LayoutIdMap, so a null argument never triggers
        // that class's initialization.
        if (str == null) {
            return 0;
        }
        // HashMap.get returns null for a missing key, so the boxed Integer is checked before
        // unboxing; unboxing null directly would throw NullPointerException.
        Integer num2 = LayoutIdMap.layoutNameToId.get(str);
        if (num2 != null) {
            return num2.intValue();
        }
        // Reached for strings such as layout/unknown_0 that are not keys in LayoutIdMap.
        return num;
    }

    /**
     * Main entry point. It resolves the layout resource id i to a local index through layoutIds,
     * then builds the binding for the root view. It returns null when the layout is not in this
     * table. It throws RuntimeException when the view has no tag, and IllegalArgumentException
     * when the tag does not match the layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // An unknown resource id reads back 0 from SparseIntArray, so i2 is either 0 or a value
        // from 1 to 103.
        int i2 = layoutIds.get(i);
        // This check runs before the tag is read, so an untagged view of a layout this class does
        // not know returns null instead of throwing.
        if (i2 <= 0) {
            return null;
        }
        // The root view's tag is the string each case compares; without it the method cannot
        // confirm that the view matches the requested layout.
        Object tag = view.getTag();
        if (tag != null) {
            // Binding creation is split into groups of 50 layout indices
            switch ((i2 - 1) / 50) {
                // Subtracting one before dividing by 50 puts 1 to 50 in group 0, 51 to 100 in
                // group 1 and 101 to 150 in group 2. Index 50 gives 49 / 50 = 0, and index 51
                // gives 50 / 50 = 1. Without the minus one, 50 and 100 would land one group too
                // high and reach a default that returns null.
                case 0:
                    return createBindingsFirst(dataBindingComponent, view, i2, tag);
                case 1:
                    return createBindingsSecond(dataBindingComponent, view, i2, tag);
                // Only 101, 102 and 103 reach this group with the current table.
                case 2:
                    return createBindingsThird(dataBindingComponent, view, i2, tag);
                // Unreachable for values from layoutIds: they top out at 103, and (103 - 1) / 50
                // gives at most 2.
                default:
                    return null;
            }
        } else {
            // Any layout this table knows requires a tagged root view. Because the check comes
            // after the index lookup, untagged views of unknown layouts never reach this throw.
            throw new RuntimeException("view must have a tag");
        }
    }

    /**
     * Overload for a layout whose root yields several views. For a null or empty array, and for an
     * unknown layout, it returns null. For a known layout it throws RuntimeException when the
     * first view has no tag and otherwise returns null, so no binding is built here for any input.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // Checking length before indexing keeps viewArr[0] below from throwing
        // ArrayIndexOutOfBoundsException on an empty array.
        if (viewArr == null || viewArr.length == 0) {
            return null;
        }
        // Read as: throw when the layout is known (index above 0) and the first view's tag is
        // null. Only viewArr[0] is examined; the other views in the array are not looked at.
        if (!(layoutIds.get(i) <= 0 || viewArr[0].getTag() != null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    static {
        // Initial capacity 103 equals the number of puts below.
        SparseIntArray sparseIntArray = new SparseIntArray(103);
        // The field is assigned before the first put because the rest of the block writes through
        // layoutIds; both names refer to the same array.
        layoutIds = sparseIntArray;
        // Each put maps a resource id to its local index, and the indices follow the case order of
        // the three switch methods. Put order and case order must match when entries are added or
        // removed. A duplicate resource id would overwrite the earlier index in the
        // SparseIntArray.
        sparseIntArray.put(R.layout.activity_about, 1);
        layoutIds.put(R.layout.activity_add_asset, 2);
        layoutIds.put(R.layout.activity_add_dream, 3);
        layoutIds.put(R.layout.activity_add_liability, 4);
        layoutIds.put(R.layout.activity_add_transaction, 5);
        layoutIds.put(R.layout.activity_all_hashtag, 6);
        layoutIds.put(R.layout.activity_choose_emoij, 7);
        layoutIds.put(R.layout.activity_choose_language, 8);
        layoutIds.put(R.layout.activity_choose_new_type, 9);
        layoutIds.put(R.layout.activity_common_setting, 10);
        layoutIds.put(R.layout.activity_connect_us, 11);
        layoutIds.put(R.layout.activity_detail_category, 12);
        layoutIds.put(R.layout.activity_detail_expert, 13);
        layoutIds.put(R.layout.activity_detail_hashtag, 14);
        layoutIds.put(R.layout.activity_details_asset_chird, 15);
        layoutIds.put(R.layout.activity_details_assets, 16);
        layoutIds.put(R.layout.activity_edit_transaction, 17);
        layoutIds.put(R.layout.activity_example_cal, 18);
        layoutIds.put(R.layout.activity_export_choose, 19);
        layoutIds.put(R.layout.activity_factory_reset, 20);
        layoutIds.put(R.layout.activity_finalized, 21);
        layoutIds.put(R.layout.activity_financial_experts, 22);
        layoutIds.put(R.layout.activity_history_asset, 23);
        layoutIds.put(R.layout.activity_history_pending, 24);
        layoutIds.put(R.layout.activity_list_notify, 25);
        layoutIds.put(R.layout.activity_login, 26);
        layoutIds.put(R.layout.activity_plus_asset, 27);
        layoutIds.put(R.layout.activity_plus_other_asset, 28);
        layoutIds.put(R.layout.activity_question_moneyoi, 29);
        layoutIds.put(R.layout.activity_report_hashtag, 30);
        layoutIds.put(R.layout.activity_search_activity, 31);
        layoutIds.put(R.layout.activity_video_tutorial, 32);
        layoutIds.put(R.layout.dialog_buy_vip, 33);
        layoutIds.put(R.layout.dialog_choose_emoij, 34);
        layoutIds.put(R.layout.dialog_choose_jar, 35);
        layoutIds.put(R.layout.dialog_choose_jar_asset, 36);
        layoutIds.put(R.layout.dialog_confirm_factory, 37);
        layoutIds.put(R.layout.dialog_edit_history, 38);
        layoutIds.put(R.layout.dialog_input_jar, 39);
        layoutIds.put(R.layout.dialog_rate_expert, 40);
        layoutIds.put(R.layout.dialog_setting_money_type, 41);
        layoutIds.put(R.layout.fragment_ads, 42);
        layoutIds.put(R.layout.fragment_experience_expert, 43);
        layoutIds.put(R.layout.fragment_expert_doc, 44);
        layoutIds.put(R.layout.fragment_history, 45);
        layoutIds.put(R.layout.fragment_home, 46);
        layoutIds.put(R.layout.fragment_list_expert, 47);
        layoutIds.put(R.layout.fragment_list_package, 48);
        layoutIds.put(R.layout.fragment_manager_assets, 49);
        layoutIds.put(R.layout.fragment_rate_expert, 50);
        // Index 50 on the previous put ends the group handled by createBindingsFirst;
        // fragment_report at 51 starts the second.
        layoutIds.put(R.layout.fragment_report, 51);
        layoutIds.put(R.layout.fragment_setting_profile, 52);
        layoutIds.put(R.layout.item_bottom_load_more, 53);
        layoutIds.put(R.layout.item_buy_vip, 54);
        layoutIds.put(R.layout.item_export_excel, 55);
        layoutIds.put(R.layout.item_export_excel_footer, 56);
        layoutIds.put(R.layout.item_finalized_layout, 57);
        layoutIds.put(R.layout.item_home_dashboard, 58);
        layoutIds.put(R.layout.item_jar_home, 59);
        layoutIds.put(R.layout.item_jar_horizontal, 60);
        layoutIds.put(R.layout.item_notify_list, 61);
        layoutIds.put(R.layout.item_title_video_tutorial, 62);
        layoutIds.put(R.layout.item_video_tutorial, 63);
        layoutIds.put(R.layout.lay_back_save, 64);
        layoutIds.put(R.layout.layout_accout_point, 65);
        layoutIds.put(R.layout.layout_actionbar, 66);
        layoutIds.put(R.layout.layout_ads_jar_item, 67);
        layoutIds.put(R.layout.layout_assets_chirld_list_item, 68);
        layoutIds.put(R.layout.layout_assets_list_item, 69);
        layoutIds.put(R.layout.layout_back, 70);
        layoutIds.put(R.layout.layout_back_actionbar, 71);
        layoutIds.put(R.layout.layout_back_news, 72);
        layoutIds.put(R.layout.layout_big_star_item, 73);
        layoutIds.put(R.layout.layout_common_error, 74);
        layoutIds.put(R.layout.layout_expert_category_item, 75);
        layoutIds.put(R.layout.layout_expert_course_item, 76);
        layoutIds.put(R.layout.layout_expert_experience_item, 77);
        layoutIds.put(R.layout.layout_expert_item, 78);
        layoutIds.put(R.layout.layout_expert_link_item, 79);
        layoutIds.put(R.layout.layout_expert_study_item, 80);
        layoutIds.put(R.layout.layout_expert_video_item, 81);
        layoutIds.put(R.layout.layout_hash_report_item, 82);
        layoutIds.put(R.layout.layout_hashtag_add_item, 83);
        layoutIds.put(R.layout.layout_hashtag_item, 84);
        layoutIds.put(R.layout.layout_history_item, 85);
        layoutIds.put(R.layout.layout_income_expense, 86);
        layoutIds.put(R.layout.layout_item_emoij, 87);
        layoutIds.put(R.layout.layout_item_hashtag_report, 88);
        layoutIds.put(R.layout.layout_item_hashtag_report_recycler, 89);
        layoutIds.put(R.layout.layout_keyboard, 90);
        layoutIds.put(R.layout.layout_money_type_item_news, 91);
        layoutIds.put(R.layout.layout_package_advisory_item, 92);
        layoutIds.put(R.layout.layout_rating_item, 93);
        layoutIds.put(R.layout.layout_service_package_item, 94);
        layoutIds.put(R.layout.layout_star, 95);
        layoutIds.put(R.layout.layout_star_item, 96);
        layoutIds.put(R.layout.layout_star_view, 97);
        layoutIds.put(R.layout.layout_tranfer, 98);
        layoutIds.put(R.layout.layout_wallet_choose_tem, 99);
        layoutIds.put(R.layout.layout_wallet_list_item, 100);
        // From 101 on, indices are handled by createBindingsThird.
        layoutIds.put(R.layout.layout_wallet_setting_item, 101);
        layoutIds.put(R.layout.layout_wallet_setting_money, 102);
        // progress_item is the last of the 103 entries. A new layout would take 104, which (104 -
        // 1) / 50 = 2 still sends to createBindingsThird, where it would need a case of its own.
        layoutIds.put(R.layout.progress_item, 103);
    }

    /**
     * Holds the variable names read only by convertBrIdToString. As a nested class it is
     * initialized on first access, not when LayoutDataBinderMapper loads.
     */
    private static class BrIdMap {
        /**
         * Capacity 2 for the two names stored below.
         */
        static final SparseArray<String> brIdNames = new SparseArray<>(2);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "data");
        }
    }

    /**
     * Holds the tag-string-to-resource-id table that only getLayoutId reads; like BrIdMap, it is
     * initialized on first access.
     */
    private static class LayoutIdMap {
        /**
         * Built with initial capacity 103. Its keys are the same strings the switch cases compare
         * against, so a tag accepted by a createBindings case also resolves here, and both lists
         * must be edited together.
         */
        static final HashMap<String, Integer> layoutNameToId = new HashMap<>(103);

        static {
            // Each entry pairs a tag string with its R.layout id; for example,
            // getLayoutId("layout/activity_about_0") returns R.layout.activity_about.
            layoutNameToId.put("layout/activity_about_0", Integer.valueOf(R.layout.activity_about));
            layoutNameToId.put("layout/activity_add_asset_0", Integer.valueOf(R.layout.activity_add_asset));
            layoutNameToId.put("layout/activity_add_dream_0", Integer.valueOf(R.layout.activity_add_dream));
            layoutNameToId.put("layout/activity_add_liability_0", Integer.valueOf(R.layout.activity_add_liability));
            layoutNameToId.put("layout/activity_add_transaction_0", Integer.valueOf(R.layout.activity_add_transaction));
            layoutNameToId.put("layout/activity_all_hashtag_0", Integer.valueOf(R.layout.activity_all_hashtag));
            layoutNameToId.put("layout/activity_choose_emoij_0", Integer.valueOf(R.layout.activity_choose_emoij));
            layoutNameToId.put("layout/activity_choose_language_0", Integer.valueOf(R.layout.activity_choose_language));
            layoutNameToId.put("layout/activity_choose_new_type_0", Integer.valueOf(R.layout.activity_choose_new_type));
            layoutNameToId.put("layout/activity_common_setting_0", Integer.valueOf(R.layout.activity_common_setting));
            layoutNameToId.put("layout/activity_connect_us_0", Integer.valueOf(R.layout.activity_connect_us));
            layoutNameToId.put("layout/activity_detail_category_0", Integer.valueOf(R.layout.activity_detail_category));
            layoutNameToId.put("layout/activity_detail_expert_0", Integer.valueOf(R.layout.activity_detail_expert));
            layoutNameToId.put("layout/activity_detail_hashtag_0", Integer.valueOf(R.layout.activity_detail_hashtag));
            layoutNameToId.put("layout/activity_details_asset_chird_0", Integer.valueOf(R.layout.activity_details_asset_chird));
            layoutNameToId.put("layout/activity_details_assets_0", Integer.valueOf(R.layout.activity_details_assets));
            layoutNameToId.put("layout/activity_edit_transaction_0", Integer.valueOf(R.layout.activity_edit_transaction));
            layoutNameToId.put("layout/activity_example_cal_0", Integer.valueOf(R.layout.activity_example_cal));
            layoutNameToId.put("layout/activity_export_choose_0", Integer.valueOf(R.layout.activity_export_choose));
            layoutNameToId.put("layout/activity_factory_reset_0", Integer.valueOf(R.layout.activity_factory_reset));
            layoutNameToId.put("layout/activity_finalized_0", Integer.valueOf(R.layout.activity_finalized));
            layoutNameToId.put("layout/activity_financial_experts_0", Integer.valueOf(R.layout.activity_financial_experts));
            layoutNameToId.put("layout/activity_history_asset_0", Integer.valueOf(R.layout.activity_history_asset));
            layoutNameToId.put("layout/activity_history_pending_0", Integer.valueOf(R.layout.activity_history_pending));
            layoutNameToId.put("layout/activity_list_notify_0", Integer.valueOf(R.layout.activity_list_notify));
            layoutNameToId.put("layout/activity_login_0", Integer.valueOf(R.layout.activity_login));
            layoutNameToId.put("layout/activity_plus_asset_0", Integer.valueOf(R.layout.activity_plus_asset));
            layoutNameToId.put("layout/activity_plus_other_asset_0", Integer.valueOf(R.layout.activity_plus_other_asset));
            layoutNameToId.put("layout/activity_question_moneyoi_0", Integer.valueOf(R.layout.activity_question_moneyoi));
            layoutNameToId.put("layout/activity_report_hashtag_0", Integer.valueOf(R.layout.activity_report_hashtag));
            layoutNameToId.put("layout/activity_search_activity_0", Integer.valueOf(R.layout.activity_search_activity));
            layoutNameToId.put("layout/activity_video_tutorial_0", Integer.valueOf(R.layout.activity_video_tutorial));
            layoutNameToId.put("layout/dialog_buy_vip_0", Integer.valueOf(R.layout.dialog_buy_vip));
            layoutNameToId.put("layout/dialog_choose_emoij_0", Integer.valueOf(R.layout.dialog_choose_emoij));
            layoutNameToId.put("layout/dialog_choose_jar_0", Integer.valueOf(R.layout.dialog_choose_jar));
            layoutNameToId.put("layout/dialog_choose_jar_asset_0", Integer.valueOf(R.layout.dialog_choose_jar_asset));
            layoutNameToId.put("layout/dialog_confirm_factory_0", Integer.valueOf(R.layout.dialog_confirm_factory));
            layoutNameToId.put("layout/dialog_edit_history_0", Integer.valueOf(R.layout.dialog_edit_history));
            layoutNameToId.put("layout/dialog_input_jar_0", Integer.valueOf(R.layout.dialog_input_jar));
            layoutNameToId.put("layout/dialog_rate_expert_0", Integer.valueOf(R.layout.dialog_rate_expert));
            layoutNameToId.put("layout/dialog_setting_money_type_0", Integer.valueOf(R.layout.dialog_setting_money_type));
            layoutNameToId.put("layout/fragment_ads_0", Integer.valueOf(R.layout.fragment_ads));
            layoutNameToId.put("layout/fragment_experience_expert_0", Integer.valueOf(R.layout.fragment_experience_expert));
            layoutNameToId.put("layout/fragment_expert_doc_0", Integer.valueOf(R.layout.fragment_expert_doc));
            layoutNameToId.put("layout/fragment_history_0", Integer.valueOf(R.layout.fragment_history));
            layoutNameToId.put("layout/fragment_home_0", Integer.valueOf(R.layout.fragment_home));
            layoutNameToId.put("layout/fragment_list_expert_0", Integer.valueOf(R.layout.fragment_list_expert));
            layoutNameToId.put("layout/fragment_list_package_0", Integer.valueOf(R.layout.fragment_list_package));
            layoutNameToId.put("layout/fragment_manager_assets_0", Integer.valueOf(R.layout.fragment_manager_assets));
            layoutNameToId.put("layout/fragment_rate_expert_0", Integer.valueOf(R.layout.fragment_rate_expert));
            // layout/fragment_report_0 here lines up with index 51 in layoutIds, the first layout
            // of the second switch group.
            layoutNameToId.put("layout/fragment_report_0", Integer.valueOf(R.layout.fragment_report));
            layoutNameToId.put("layout/fragment_setting_profile_0", Integer.valueOf(R.layout.fragment_setting_profile));
            layoutNameToId.put("layout/item_bottom_load_more_0", Integer.valueOf(R.layout.item_bottom_load_more));
            layoutNameToId.put("layout/item_buy_vip_0", Integer.valueOf(R.layout.item_buy_vip));
            layoutNameToId.put("layout/item_export_excel_0", Integer.valueOf(R.layout.item_export_excel));
            layoutNameToId.put("layout/item_export_excel_footer_0", Integer.valueOf(R.layout.item_export_excel_footer));
            layoutNameToId.put("layout/item_finalized_layout_0", Integer.valueOf(R.layout.item_finalized_layout));
            layoutNameToId.put("layout/item_home_dashboard_0", Integer.valueOf(R.layout.item_home_dashboard));
            layoutNameToId.put("layout/item_jar_home_0", Integer.valueOf(R.layout.item_jar_home));
            layoutNameToId.put("layout/item_jar_horizontal_0", Integer.valueOf(R.layout.item_jar_horizontal));
            layoutNameToId.put("layout/item_notify_list_0", Integer.valueOf(R.layout.item_notify_list));
            layoutNameToId.put("layout/item_title_video_tutorial_0", Integer.valueOf(R.layout.item_title_video_tutorial));
            layoutNameToId.put("layout/item_video_tutorial_0", Integer.valueOf(R.layout.item_video_tutorial));
            layoutNameToId.put("layout/lay_back_save_0", Integer.valueOf(R.layout.lay_back_save));
            layoutNameToId.put("layout/layout_accout_point_0", Integer.valueOf(R.layout.layout_accout_point));
            layoutNameToId.put("layout/layout_actionbar_0", Integer.valueOf(R.layout.layout_actionbar));
            layoutNameToId.put("layout/layout_ads_jar_item_0", Integer.valueOf(R.layout.layout_ads_jar_item));
            layoutNameToId.put("layout/layout_assets_chirld_list_item_0", Integer.valueOf(R.layout.layout_assets_chirld_list_item));
            layoutNameToId.put("layout/layout_assets_list_item_0", Integer.valueOf(R.layout.layout_assets_list_item));
            layoutNameToId.put("layout/layout_back_0", Integer.valueOf(R.layout.layout_back));
            layoutNameToId.put("layout/layout_back_actionbar_0", Integer.valueOf(R.layout.layout_back_actionbar));
            layoutNameToId.put("layout/layout_back_news_0", Integer.valueOf(R.layout.layout_back_news));
            layoutNameToId.put("layout/layout_big_star_item_0", Integer.valueOf(R.layout.layout_big_star_item));
            layoutNameToId.put("layout/layout_common_error_0", Integer.valueOf(R.layout.layout_common_error));
            layoutNameToId.put("layout/layout_expert_category_item_0", Integer.valueOf(R.layout.layout_expert_category_item));
            layoutNameToId.put("layout/layout_expert_course_item_0", Integer.valueOf(R.layout.layout_expert_course_item));
            layoutNameToId.put("layout/layout_expert_experience_item_0", Integer.valueOf(R.layout.layout_expert_experience_item));
            layoutNameToId.put("layout/layout_expert_item_0", Integer.valueOf(R.layout.layout_expert_item));
            layoutNameToId.put("layout/layout_expert_link_item_0", Integer.valueOf(R.layout.layout_expert_link_item));
            layoutNameToId.put("layout/layout_expert_study_item_0", Integer.valueOf(R.layout.layout_expert_study_item));
            layoutNameToId.put("layout/layout_expert_video_item_0", Integer.valueOf(R.layout.layout_expert_video_item));
            layoutNameToId.put("layout/layout_hash_report_item_0", Integer.valueOf(R.layout.layout_hash_report_item));
            layoutNameToId.put("layout/layout_hashtag_add_item_0", Integer.valueOf(R.layout.layout_hashtag_add_item));
            layoutNameToId.put("layout/layout_hashtag_item_0", Integer.valueOf(R.layout.layout_hashtag_item));
            layoutNameToId.put("layout/layout_history_item_0", Integer.valueOf(R.layout.layout_history_item));
            layoutNameToId.put("layout/layout_income_expense_0", Integer.valueOf(R.layout.layout_income_expense));
            layoutNameToId.put("layout/layout_item_emoij_0", Integer.valueOf(R.layout.layout_item_emoij));
            layoutNameToId.put("layout/layout_item_hashtag_report_0", Integer.valueOf(R.layout.layout_item_hashtag_report));
            layoutNameToId.put("layout/layout_item_hashtag_report_recycler_0", Integer.valueOf(R.layout.layout_item_hashtag_report_recycler));
            layoutNameToId.put("layout/layout_keyboard_0", Integer.valueOf(R.layout.layout_keyboard));
            layoutNameToId.put("layout/layout_money_type_item_news_0", Integer.valueOf(R.layout.layout_money_type_item_news));
            layoutNameToId.put("layout/layout_package_advisory_item_0", Integer.valueOf(R.layout.layout_package_advisory_item));
            layoutNameToId.put("layout/layout_rating_item_0", Integer.valueOf(R.layout.layout_rating_item));
            layoutNameToId.put("layout/layout_service_package_item_0", Integer.valueOf(R.layout.layout_service_package_item));
            layoutNameToId.put("layout/layout_star_0", Integer.valueOf(R.layout.layout_star));
            layoutNameToId.put("layout/layout_star_item_0", Integer.valueOf(R.layout.layout_star_item));
            layoutNameToId.put("layout/layout_star_view_0", Integer.valueOf(R.layout.layout_star_view));
            layoutNameToId.put("layout/layout_tranfer_0", Integer.valueOf(R.layout.layout_tranfer));
            layoutNameToId.put("layout/layout_wallet_choose_tem_0", Integer.valueOf(R.layout.layout_wallet_choose_tem));
            layoutNameToId.put("layout/layout_wallet_list_item_0", Integer.valueOf(R.layout.layout_wallet_list_item));
            layoutNameToId.put("layout/layout_wallet_setting_item_0", Integer.valueOf(R.layout.layout_wallet_setting_item));
            layoutNameToId.put("layout/layout_wallet_setting_money_0", Integer.valueOf(R.layout.layout_wallet_setting_money));
            // Last of the 103 entries, matching progress_item at index 103 in layoutIds and case
            // 103 in createBindingsThird.
            layoutNameToId.put("layout/progress_item_0", Integer.valueOf(R.layout.progress_item));
        }
    }
}
