/*
 * Gathers view id constants as static int fields in one class with no other members. Most are
 * fixed integer literals, while toast_icon and toast_text take their values from R.id. Code can
 * refer to these names instead of spelling out the numbers.
 */
package unnamed;

import com.landeria.moneyoi.R;

/**
 * The class is final, so it cannot be subclassed; it has only static constants and no shown
 * constructor or methods.
 */
public final class ViewIds {

    /**
     * Each literal field is a compile-time constant, so it can be used in switch case labels, and
     * Java copies its value into the code that uses it.
     */
    public static final int action_bar = 2131361869;
    public static final int action_bar_activity_content = 2131361870;
    public static final int action_bar_container = 2131361871;
    public static final int action_bar_root = 2131361872;
    public static final int action_bar_spinner = 2131361873;
    public static final int action_bar_subtitle = 2131361874;
    public static final int action_bar_title = 2131361875;
    public static final int action_container = 2131361876;
    public static final int action_context_bar = 2131361877;
    public static final int action_divider = 2131361878;
    public static final int action_image = 2131361879;
    public static final int action_menu_divider = 2131361880;
    public static final int action_menu_presenter = 2131361881;
    public static final int action_mode_bar = 2131361882;
    public static final int action_mode_bar_stub = 2131361883;
    public static final int action_mode_close_button = 2131361884;
    public static final int action_text = 2131361885;
    public static final int actions = 2131361886;
    public static final int activity_chooser_view_content = 2131361887;
    /**
     * The literal values are all distinct and rise in the same order as the field names sorted
     * character by character, with gaps between some neighbours.
     */
    public static final int add = 2131361889;
    public static final int alertTitle = 2131361892;
    public static final int async = 2131361903;
    public static final int blocking = 2131361916;
    public static final int bottom = 2131361917;
    public static final int buttonPanel = 2131361938;
    public static final int checkbox = 2131361956;
    public static final int chronometer = 2131361963;
    public static final int contentPanel = 2131362002;
    public static final int custom = 2131362019;
    public static final int customPanel = 2131362020;
    public static final int decor_content_parent = 2131362031;
    public static final int default_activity_button = 2131362032;
    public static final int edit_query = 2131362084;
    public static final int end = 2131362088;
    public static final int expand_activities_button = 2131362095;
    public static final int expanded_menu = 2131362096;
    public static final int forever = 2131362109;
    public static final int home = 2131362130;
    public static final int icon = 2131362135;
    public static final int icon_group = 2131362136;
    public static final int image = 2131362141;
    public static final int info = 2131362257;
    public static final int italic = 2131362261;
    public static final int left = 2131362401;
    public static final int line1 = 2131362405;
    public static final int line3 = 2131362406;
    public static final int listMode = 2131362414;
    public static final int list_item = 2131362415;
    public static final int message = 2131362443;
    public static final int multiply = 2131362478;
    public static final int none = 2131362487;
    public static final int normal = 2131362488;
    public static final int notification_background = 2131362490;
    public static final int notification_main_column = 2131362491;
    public static final int notification_main_column_container = 2131362492;
    public static final int parentPanel = 2131362514;
    public static final int progress_circular = 2131362534;
    public static final int progress_horizontal = 2131362537;
    public static final int radio = 2131362540;
    public static final int right = 2131362581;
    public static final int right_icon = 2131362583;
    public static final int right_side = 2131362584;
    public static final int screen = 2131362597;
    public static final int scrollIndicatorDown = 2131362599;
    public static final int scrollIndicatorUp = 2131362600;
    public static final int scrollView = 2131362601;
    public static final int search_badge = 2131362604;
    public static final int search_bar = 2131362605;
    public static final int search_button = 2131362606;
    public static final int search_close_btn = 2131362607;
    public static final int search_edit_frame = 2131362608;
    public static final int search_go_btn = 2131362609;
    public static final int search_mag_icon = 2131362610;
    public static final int search_plate = 2131362611;
    public static final int search_src_text = 2131362612;
    public static final int search_voice_btn = 2131362613;
    public static final int select_dialog_listview = 2131362614;
    public static final int shortcut = 2131362619;
    public static final int spacer = 2131362638;
    public static final int split_action_bar = 2131362642;
    public static final int src_atop = 2131362647;
    public static final int src_in = 2131362648;
    public static final int src_over = 2131362649;
    public static final int start = 2131362651;
    public static final int submenuarrow = 2131362660;
    public static final int submit_area = 2131362661;
    public static final int tabMode = 2131362671;
    public static final int tag_transition_group = 2131362695;
    public static final int text = 2131362703;
    public static final int text2 = 2131362704;
    public static final int textSpacerNoButtons = 2131362706;
    public static final int textSpacerNoTitle = 2131362707;
    public static final int time = 2131362735;
    public static final int title = 2131362736;
    public static final int titleDividerNoCustom = 2131362737;
    public static final int title_template = 2131362738;
    /**
     * Unlike its neighbours, this value is read from R.id rather than written as a literal, so it
     * always follows R.id.toast_icon.
     */
    public static final int toast_icon = R.id.toast_icon;
    /**
     * Sits between the two R.id-based fields but is a literal, so it does not follow R.id.
     */
    public static final int toast_root = 2131362741;
    /**
     * Read from R.id like toast_icon, so it always has the same value as R.id.toast_text.
     */
    public static final int toast_text = R.id.toast_text;
    public static final int top = 2131362744;
    public static final int topPanel = 2131362745;
    public static final int uniform = 2131362992;
    public static final int up = 2131362995;
    /**
     * The last and largest literal value in the class.
     */
    public static final int wrap_content = 2131363050;
}
