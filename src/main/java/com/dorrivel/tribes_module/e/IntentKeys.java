/*
 * Collects the string keys, event names and integer codes that tribe screens pass to each other,
 * for example as Intent extras or event tags. A sender and a receiver connect only when both use
 * the same string value, because keys are matched by their text, not by field name. Some fields
 * share a value, so it is the value, not the name, that decides which entry is read.
 */
package com.dorrivel.tribes_module.e;

public class IntentKeys {

    public static final String COMMENT_TYPE = "comment_type";
    public static final String ALBUM_ID = "album_id";
    public static final String CONTENT_IMG_PATH = "content_img_path";
    public static final String ALBUM_ITEM_INFO = "album_item_info";
    public static final String CREATE_TRIBE_INFO = "create_tribe_info";
    public static final String PAGE_RELEASE = "page_release";
    public static final String HOME = "home";
    public static final String SELECT_DATE_POSITION = "select_date_position";
    public static final String RANKING_TYPE = "ranking_type";
    public static final String TRIBE_INFO_EDIT = "tribe_info_edit";
    public static final String TRIBE_EDIT_ADDRESS = "tribe_edit_address";
    public static final String TRIBE_EDIT_CUSTOM_DIAGRAM = "tribe_edit_custom_diagram";
    public static final String TRIBE_EDIT_TRADE = "tribe_edit_trade";
    public static final String TRIBE_EDIT_INTRODUCE = "tribe_edit_introduce";
    public static final String CONTENT = "content";
    public static final String ADDRESS = "address";
    public static final String INDUSTRY = "industry";
    public static final String OWNER = "owner";
    public static final String IS_SHOW = "is_show";
    public static final String HOME_PAGE = "home_page";

    /**
     * Unlike its lower-case siblings, this value is upper case; it is matched exactly as written,
     * so "tribe_quit_tribe" would not find it.
     */
    public static final String TRIBE_QUIT_TRIBE_EVENT = "TRIBE_QUIT_TRIBE";
    public static final String FINISH_DIVISION_TRIBE_ACTIVITY = "finish_division_tribe_activity";
    public static final String FINISH_AND_RELOAD_HOME_DATA_ACTIVITY = "finish_and_reload_home_data_division_tribe_activity";
    public static final String RELOAD_TRIBES_HOME_DATA = "reload_tribes_home_data";
    public static final String TRIBE_MUTE = "tribe_mute";
    public static final String CIRCLE_DYNAMICS = "circle_dynamics";

    /**
     * Each code's name carries its own number, so a changed value also needs a renamed field to
     * stay readable.
     */
    public static final int CODE_10001 = 10001;
    /**
     * TYPE_KEY and TYPE further down both hold "type", so data written under one is read back
     * through the other.
     */
    public static final String TYPE_KEY = "type";
    public static final String COMMENT_ON = "comment_on";
    public static final int CODE_126 = 126;
    public static final String PRAISE = "praise";

    /**
     * Short, generic keys such as "index", "id" and "tag" can clash with another key of the same
     * text in the same bundle or map, where the later write replaces the earlier one.
     */
    public static final String INDEX_KEY = "index";
    public static final int CODE_18 = 18;
    public static final String DELETE = "delete";
    public static final String ADD = "add";
    public static final int CODE_19 = 19;

    public static final String DELETE_TOPIC_EVENT = "delete_topic";
    public static final String REMOVE = "remove";
    public static final int CODE_1001 = 1001;
    public static final String DELETE_COMMENT_EVENT = "delete_comment";
    public static final String ID_KEY = "id";
    public static final String TAG = "tag";
    public static final String UPDATE_TOPIC = "update_topic";

    public static final String USER_ID = "user_id";
    public static final String PRAISE_TOPIC = "praise_topic";
    public static final String USER_NAME = "user_name";
    public static final String TRIBAL_USER_ID = "tribal_user_id";
    public static final String LOGIN_USER_ID = "login_user_id";
    public static final String TRIBAL_FAMILY_ID = "tribal_family_id";
    /**
     * TRIBE_ID ("tribe_id") and TRIBAL_ID ("tribal_id") are different keys; reading with one what
     * was stored under the other finds nothing.
     */
    public static final String TRIBE_ID = "tribe_id";
    public static final String TRIBAL_FAMILY_CORP_STATUS = "tribal_family_corp_status";
    public static final String TRIBAL_ID = "tribal_id";
    public static final String TRIBAL_FAMILY_CORP_ID = "tribal_family_corp_id";
    public static final String TOPIC_ID = "topic_id";
    public static final String PERSONAL_HOMEPAGE_TYPE = "personal_homepage_type";
    public static final String CUSTOMER_ID = "customer_id";

    public static final String RECEIVE_ANNOUNCEMENT_SELECT = "receive_announcement_select";
    public static final String STAFF_ID = "staff_id";
    public static final String TRIBE_LIST = "tribe_list";
    public static final String TYPE = "type";
    public static final String TITLE = "title";
    public static final String USER_TYPE = "user_type";
    public static final String DISPLAY_CONTENT = "display_content";
    public static final String TRIBE_IS_HOST = "tribe_is_host";
    public static final String TRIBE_MANAGER_ID = "tribe_manager_id";
    public static final String TRIBE_REMAIN = "tribe_remain";
    public static final String TRIBE_UNAUDIT = "tribe_unaudit";
    public static final String REMOVE_TRIBES_MANAGE_COUNT = "remove_tribes_manage_count";
    public static final String TRIBE_MANAGE = "tribe_manage";
    public static final String OBJ_ID = "obj_id";
    public static final String COMMENT_ID = "comment_id";
    public static final String COMMENT_BE_RETURNED_NAME = "comment_be_returned_name";
}
