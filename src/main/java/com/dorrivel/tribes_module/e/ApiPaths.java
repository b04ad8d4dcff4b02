/*
 * Holds the relative server paths of the tribes module as string constants, each formed by joining
 * a private folder prefix such as "Tribe/" or "User/" with an action segment. Every public field
 * is a static final String built only from literals and other constants, so each is a compile-time
 * constant that the compiler copies into the classes that use it. After a value changes, those
 * classes must be recompiled too. No path starts with a slash. Segment case and underscores vary
 * from path to path, so each must be copied exactly.
 */
package com.dorrivel.tribes_module.e;

public class ApiPaths
{
	/**
	 * Shared by most constants below; for example, HOME becomes "Tribe/Home" and ANNOUNCEMENT_LIST
	 * becomes "Tribe/Announcement_list".
	 */
	private static final String TRIBE_PREFIX = "Tribe/";

	public static final String HOME = TRIBE_PREFIX + "Home";
	public static final String ANNOUNCEMENT_LIST = TRIBE_PREFIX + "Announcement_list";
	public static final String ACTIVITY_LIST = TRIBE_PREFIX + "Activity_list";
	public static final String CHECK_ACTIVITY = TRIBE_PREFIX + "check_activity";
	public static final String SIGNUP_TRIBE = TRIBE_PREFIX + "signup_tribe";
	public static final String TRIBE_PRODUCT = TRIBE_PREFIX + "tribe_product";
	public static final String RECOMMENDED_TRIBE_LIST = TRIBE_PREFIX + "recommended_tribe_list";
	public static final String APPLY_VIEW = TRIBE_PREFIX + "apply_view";
	public static final String INVITE = TRIBE_PREFIX + "invite";
	public static final String WX_SHARE = TRIBE_PREFIX + "wx_share";
	public static final String SORT_TRIBE = TRIBE_PREFIX + "sort_tribe";
	public static final String UPDATE_SHOW_MOBILE = TRIBE_PREFIX + "updateShowMobile";
	public static final String UPDATE_SHOW_DOB = TRIBE_PREFIX + "updateShowDob";
	public static final String UPDATE_SHOW_ADDRESS = TRIBE_PREFIX + "updateShowAddress";
	public static final String CREATE_INVITE_CODE = TRIBE_PREFIX + "Create_Invite_Code";
	public static final String COMMERCE_CHAMBER_FRIEND = TRIBE_PREFIX + "commerceChamber_Friend";
	public static final String COMMERCE_INVITE_FRIEND = TRIBE_PREFIX + "Commerce_Invite_Friend";
	public static final String SWEEP_INVITE_CODE = TRIBE_PREFIX + "Sweep_Invite_Code";
	public static final String STAFF_BRIEF = TRIBE_PREFIX + "staff_brief";
	public static final String ACTIVITY_DETAIL = TRIBE_PREFIX + "activity_detaile";
	public static final String ANNOUNCEMENT_DETAIL = TRIBE_PREFIX + "announcement_detaile";
	public static final String GET_ACTIVITY_BY_TRIBE = TRIBE_PREFIX + "getActivityByTribe";
	public static final String GET_ANNOUNCE_BY_TRIBE = TRIBE_PREFIX + "getAnnounceByTribe";
	public static final String VALIDATE_ARTICLE = TRIBE_PREFIX + "validatArticle";
	public static final String SAVE_NOTICE = TRIBE_PREFIX + "save_notice";
	public static final String SAVE_ACTIVITY = TRIBE_PREFIX + "save_activity";
    public static final String EDITOR_UPLOADS = TRIBE_PREFIX + "editor_uploads";
    /**
     * These three paths write their "Tribe_activity/" folder as a literal, so changing
     * TRIBE_PREFIX or any other prefix leaves them untouched.
     */
    public static final String SAVE_ACTIVITY_BACK = "Tribe_activity/save_activity_back";
	public static final String GET_ACTIVITY_BACK = "Tribe_activity/get_activity_back";
	public static final String DELETE_ACTIVITY_BACK = "Tribe_activity/delete_activity_back";
	public static final String CHECK_TRIBE_OWNER = TRIBE_PREFIX + "check_tribe_owner";
	public static final String SAVE_TOPIC = TRIBE_PREFIX + "save_topic";
	public static final String SAVE_TOPIC_NEW = TRIBE_PREFIX + "save_topic_new";
	public static final String TAXONOMIC_GROUPS = TRIBE_PREFIX + "taxonomicGroups";
	public static final String DELETE_GROUPING_GROUP_CHAT = TRIBE_PREFIX + "deleteGroupingGroupChat";
	public static final String UPDATE = TRIBE_PREFIX + "update";
	public static final String CREATE = TRIBE_PREFIX + "create";
	public static final String TRIBE_DETAIL = TRIBE_PREFIX + "tribe_detail";
	/**
	 * Declared above its first use in CHECK_IS_HOST. Java rejects a static initializer that names
	 * a static field by simple name above that field's declaration, so each prefix must stay above
	 * the constants that use it.
	 */
	private static final String COMMERCE_PREFIX = "Commerce/";
	public static final String QUIT_TRIBE = TRIBE_PREFIX + "quit_tribe";
	public static final String CHECK_IS_HOST = COMMERCE_PREFIX + "check_is_host";
	public static final String MANAGING_TRIBES = TRIBE_PREFIX + "managingtribes";
	/**
	 * Commerce paths are mixed in among Tribe paths; a constant's folder shows only in its
	 * initializer, not in its position in the file.
	 */
	public static final String ANNOUNCEMENT_SEND_LIST = COMMERCE_PREFIX + "announcement_send_list";
	public static final String ACTIVITY_MANAGEMENT = TRIBE_PREFIX + "Activity_management";
	/**
	 * COMMERCE_TOPIC_LIST, TRIBE_TOPIC_LIST, RAIL_CIRCLE_TOPIC_LIST and
	 * CORPORATION_STYLE_TOPIC_LIST are four different paths: "Commerce/topic_list",
	 * "Tribe/topic_list", "RailCircle/Topic_List" and "Corporation_style/Topic_List". They differ
	 * in both folder and case.
	 */
	public static final String COMMERCE_TOPIC_LIST = COMMERCE_PREFIX + "topic_list";
	private static final String RAIL_CIRCLE_PREFIX = "RailCircle/";
	public static final String ANNOUNCEMENTS = TRIBE_PREFIX + "announcements";
	private static final String CORPORATION_STYLE_PREFIX = "Corporation_style/";
	public static final String RAIL_CIRCLE_TOPIC_LIST = RAIL_CIRCLE_PREFIX + "Topic_List";
	public static final String TRIBE_TOPIC_LIST = TRIBE_PREFIX + "topic_list";
	public static final String CORPORATION_STYLE_TOPIC_LIST = CORPORATION_STYLE_PREFIX + "Topic_List";
	/**
	 * Similar names can give different paths: RAIL_CIRCLE_DEL_TOPIC is "RailCircle/Del_Topic",
	 * TRIBE_DELETE_TOPIC is "Tribe/Delete_Topic", and DEL_TOPIC further down is "Tribe/del_topic".
	 */
	public static final String RAIL_CIRCLE_DEL_TOPIC = RAIL_CIRCLE_PREFIX + "Del_Topic";
	public static final String TRIBE_DELETE_TOPIC = TRIBE_PREFIX + "Delete_Topic";
	public static final String CORPORATION_STYLE_ADD_UPVOTE = CORPORATION_STYLE_PREFIX + "Add_Upvote";
	/**
	 * The RailCircle upvote pair uses camel case ("AddUpvote", "CancelUpvote"), while the
	 * Corporation_style one uses an underscore ("Add_Upvote").
	 */
	public static final String RAIL_CIRCLE_CANCEL_UPVOTE = RAIL_CIRCLE_PREFIX + "CancelUpvote";
	public static final String APPLY_LIST = TRIBE_PREFIX + "apply_list";
	public static final String CORPORATION_STYLE_CREATE_TOPIC = CORPORATION_STYLE_PREFIX + "Create_Topic";
	public static final String RAIL_CIRCLE_ADD_UPVOTE = RAIL_CIRCLE_PREFIX + "AddUpvote";
	public static final String FAMILY_MEMBER = TRIBE_PREFIX + "Family_member";
	public static final String CORPORATION_STYLE_CREATE_TOPIC_NEW = CORPORATION_STYLE_PREFIX + "Create_Topic_new";
	/**
	 * RAIL_CIRCLE_ADD_TOPIC_COMMENT and ADD_TOPIC_COMMENT further down share the segment
	 * "add_topic_comment" and differ only in folder: "RailCircle/" versus "Tribe/".
	 */
	public static final String RAIL_CIRCLE_ADD_TOPIC_COMMENT = RAIL_CIRCLE_PREFIX + "add_topic_comment";
	public static final String STAFF_AUDIT = TRIBE_PREFIX + "staff_audit";
	public static final String CORPORATION_STYLE_ADD_COMMENT = CORPORATION_STYLE_PREFIX + "Add_Comment";
	public static final String RAIL_CIRCLE_DELETE_COMMENT = RAIL_CIRCLE_PREFIX + "Delete_Comment";
	public static final String MANAGING_TRIBE_LIST = TRIBE_PREFIX + "managingtribeList";
	public static final String CORPORATION_STYLE_DELETE_TOPIC = CORPORATION_STYLE_PREFIX + "Delete_Topic";
	public static final String RAIL_CIRCLE_TOPIC_DETAIL = RAIL_CIRCLE_PREFIX + "Topic_Detail";
	public static final String GET_EASY_PRODUCT_TRUE_TRIBE = TRIBE_PREFIX + "getEasyProductTrueTribe";
	public static final String CORPORATION_STYLE_USER_TOPIC = CORPORATION_STYLE_PREFIX + "User_Topic";
	public static final String RAIL_CIRCLE_TOPIC_COMMENT = RAIL_CIRCLE_PREFIX + "Topic_Comment";
	public static final String UPDATE_STAFF_JOIN = TRIBE_PREFIX + "update_staff_join";
	public static final String CORPORATION_STYLE_NOT_READ_NUM = CORPORATION_STYLE_PREFIX + "NotReadNum";
	public static final String RAIL_CIRCLE_RELEASE_TRIBES = RAIL_CIRCLE_PREFIX + "Release_Tribes";
	public static final String UPDATE_TRIBE_VISITOR_MODE = TRIBE_PREFIX + "updateTribeVisitorMode";
	public static final String CORPORATION_STYLE_MY_MESSAGE = CORPORATION_STYLE_PREFIX + "My_Message";
	public static final String RAIL_CIRCLE_DYNAMIC_TOPIC_LIST = RAIL_CIRCLE_PREFIX + "DynamicTopic_List";
	public static final String SET_MEMBER_ROLE = TRIBE_PREFIX + "set_member_role";
	public static final String CORPORATION_STYLE_TOPIC_DETAIL = CORPORATION_STYLE_PREFIX + "TopicDetail";
	public static final String TRIBE_MEMBER_LIST = TRIBE_PREFIX + "tribe_memberList";
	public static final String MANAGER_LIST = TRIBE_PREFIX + "manager_list";
	public static final String CORPORATION_STYLE_DELETE_COMMENT = CORPORATION_STYLE_PREFIX + "DeleteComment";
	public static final String SEARCH_MEMBER = TRIBE_PREFIX + "search_member";
	public static final String CHECK_TRIBE_NAME = TRIBE_PREFIX + "check_tribe_name";

	/**
	 * User paths follow; for example, UPDATE_AVATAR resolves to "User/update_avatar".
	 */
	private static final String USER_PREFIX = "User/";
	/**
	 * Only REGION_CHANGE_SECOND_LEVEL uses this prefix, giving "region_change/second_level".
	 */
	private static final String REGION_CHANGE_PREFIX = "region_change/";

	public static final String DELETE_SAFTTS = TRIBE_PREFIX + "delete_saftts";
	public static final String UPDATE_AVATAR = USER_PREFIX + "update_avatar";
	public static final String REGION_CHANGE_SECOND_LEVEL = REGION_CHANGE_PREFIX + "second_level";
	public static final String CHECK_MESSAGE = TRIBE_PREFIX + "check_message";
	public static final String USER_BRIEF = USER_PREFIX + "user_brief";

	public static final String USER_COMMENT = USER_PREFIX + "user_comment";
	public static final String MESSAGE_LIST = TRIBE_PREFIX + "message_list";
	/**
	 * The modifier order "public final static" means the same as "public static final", so this is
	 * still an inlined compile-time constant.
	 */
	public final static String DELETE_HISTORY_MESSAGE = TRIBE_PREFIX + "del_history_message";
	public static final String COMMENT_USER = USER_PREFIX + "comment_user";

	public static final String TOPIC_COMMENT_LIST = TRIBE_PREFIX + "topic_comment_list";
	public final static String USER_IDENTITY = USER_PREFIX + "user_identity";

	public final static String TOPIC_DETAIL = TRIBE_PREFIX + "topic_detail";
	public final static String UPDATE_BRIEF = USER_PREFIX + "update_brief";
	public final static String DEL_TOPIC = TRIBE_PREFIX + "del_topic";
	public final static String USER_MERIT = USER_PREFIX+"user_merit";
	public final static String UPVOTE_TOPIC = TRIBE_PREFIX + "upvote_topic";
	public final static String USER_REAL_NAME = USER_PREFIX+"user_real_name";

	public final static String ADD_TOPIC_COMMENT = TRIBE_PREFIX + "add_topic_comment";
	public final static String UPVOTE_USER = USER_PREFIX+"upvote_user";
	/**
	 * DELETE_COMMENT resolves to "Tribe/del_comment", while RAIL_CIRCLE_DELETE_COMMENT and
	 * CORPORATION_STYLE_DELETE_COMMENT resolve to "RailCircle/Delete_Comment" and
	 * "Corporation_style/DeleteComment".
	 */
	public final static String DELETE_COMMENT = TRIBE_PREFIX + "del_comment";
	public final static String EDIT_USER_INFO = USER_PREFIX + "edit_user_info";
	public final static String ADD_TOPIC_COMPLAINT = TRIBE_PREFIX + "add_topic_complaint";
	public final static String CUSTOMER_LABEL_CONFIG = USER_PREFIX + "CustomerLabelConfig";
	public final static String CIRCLE_TOPIC_LIST = TRIBE_PREFIX + "circle_topic_list";
	public final static String CUSTOMER_LABEL_ADD = USER_PREFIX + "CustomerLabelAdd";
	public final static String SORT_TOPIC = TRIBE_PREFIX + "sort_topic";
	public final static String USER_PRESERVATION = USER_PREFIX + "userPreservation";
	public final static String MEMBER_DETAIL = TRIBE_PREFIX + "member_detail";
	public final static String GET_PRIVACY_DATA = USER_PREFIX + "get_privacy_data";
	public final static String HIDE_TRIBE_SET = TRIBE_PREFIX + "hide_tribe_set";
	public final static String PRIVACY_SETTINGS = USER_PREFIX + "privacy_settings";

	public final static String ALBUM_INFO = TRIBE_PREFIX + "album_info";
	public final static String SAVE_CUSTOMER_ROW = USER_PREFIX + "save_customer_row";
	public final static String ALBUM_LIST = TRIBE_PREFIX + "albumList";

	/**
	 * Social paths live under "Tribe_social/", a folder distinct from "Tribe/"; for example,
	 * SOCIAL_VIP_LIST is "Tribe_social/tribe_vip_list", not "Tribe/tribe_vip_list".
	 */
	private static final String SOCIAL_PREFIX = "Tribe_social/";

	public final static String TOP_ALBUM = TRIBE_PREFIX + "topAlbum";
    /**
     * Prefix and segment are joined with no separator added, so the trailing slash in each prefix
     * is the only one between folder and action.
     */
    public final static String DELETE_TRIBE_SOCIAL_COMMENT = SOCIAL_PREFIX + "delete_tribe_social_comment";
	public final static String DELETE_ALBUM = TRIBE_PREFIX + "del_album";
	public final static String SOCIAL_VIP_LIST = SOCIAL_PREFIX + "tribe_vip_list";
	public final static String ALBUM_DETAIL = TRIBE_PREFIX + "album_detail";
	public final static String SOCIAL_VIP_DETAIL = SOCIAL_PREFIX + "tribe_vip_detail";
	public final static String EDIT_ALBUM = TRIBE_PREFIX + "edit_album";
	public final static String SOCIAL_VIP_UPDATE_CARD = SOCIAL_PREFIX + "tribe_vip_ajax_update_card";
	public final static String UPLOAD_ALBUM = TRIBE_PREFIX + "upload_album";
	public final static String SOCIAL_VIP_AJAX_EDIT = SOCIAL_PREFIX + "tribe_vip_ajax_edit";
    public final static String UPDATE_BACKGROUND = TRIBE_PREFIX + "Update_Background";
	public final static String SOCIAL_VIP_ROLE_LIST = SOCIAL_PREFIX + "tribe_vip_role_list";
    public final static String SOCIAL_VIP_ID_CARD = SOCIAL_PREFIX + "tribe_vip_id_card";
    public final static String WECHAT_SHARE_COOKIE = TRIBE_PREFIX + "wechatShareCookie";
	public final static String SOCIAL_VIP_AUTH_LIST = SOCIAL_PREFIX + "tribe_vip_auth_list";
	public final static String STAFF_ALBUM_INFO = TRIBE_PREFIX + "staff_album_info";
	public final static String STAFF_ALBUM_UPLOAD = TRIBE_PREFIX + "staff_album_upload";
	public final static String SOCIAL_VIP_AUTH_DETAIL = SOCIAL_PREFIX + "tribe_vip_auth_detail";
	public final static String DELETE_STAFF_ALBUM = TRIBE_PREFIX + "del_staff_album";
	public final static String SOCIAL_VIP_UPDATE_AUTH = SOCIAL_PREFIX + "tribe_vip_ajax_update_auth";
	public final static String EDIT_STAFF_ALBUM = TRIBE_PREFIX + "edit_staff_album";
	public final static String SOCIAL_VIP_EDIT_INDEX = SOCIAL_PREFIX + "tribe_vip_edit_index";
	public final static String TRIBE_TAB = TRIBE_PREFIX + "tribeTab";
	public final static String SOCIAL_VIP_AUTH_SEARCH_LIST = SOCIAL_PREFIX + "tribe_vip_auth_search_list";
	public final static String TRIBE_ARTICLE_LIST = TRIBE_PREFIX + "tribe_article_list";
	public final static String SOCIAL_VIP_AUTHENTICATION_LIST = SOCIAL_PREFIX + "tribe_vip_authentication_list";
	public final static String GET_USER_PROPERTY_LOG = TRIBE_PREFIX + "getUserPropertyLog";
	public final static String SOCIAL_EPIDEMIC_MAP = SOCIAL_PREFIX + "tribe_epidemic_map";
	/**
	 * GET_USER_PROPERTY_LOG and this constant are separate paths, "Tribe/getUserPropertyLog" and
	 * "Tribe/getUserPropertyLogOld".
	 */
	public final static String GET_USER_PROPERTY_LOG_OLD = TRIBE_PREFIX + "getUserPropertyLogOld";
	public final static String SOCIAL_EPIDEMIC_MAP_LIST = SOCIAL_PREFIX + "tribe_epidemic_map_list";
	/**
	 * Written as a literal with lower-case "tribe/", which is a different string from
	 * TRIBE_PREFIX's "Tribe/", so it does not follow changes to that prefix.
	 */
	public final static String GET_TRIBE_MESSAGE = "tribe/getTribeMessage";
	public final static String SOCIAL_GET_TRIBE_ID = SOCIAL_PREFIX + "get_tribe_id";
	public final static String RANKING_LIST = TRIBE_PREFIX + "ranking_list";
	public final static String SOCIAL_EPIDEMIC_FROM = SOCIAL_PREFIX + "tribe_epidemic_from";
	public final static String CARGOPACKAGE_SEND_SAVE = TRIBE_PREFIX + "cargopackage_send_save";
	public final static String SOCIAL_CARD_SELECT_TRIBE = SOCIAL_PREFIX + "card_select_tribe";
	 public final static String SOCIAL_UPDATE_TRIBE_SHOW = SOCIAL_PREFIX + "update_tribe_show";
	public final static String SOCIAL_VIP_UPDATE_IS_APP_ENTRY = SOCIAL_PREFIX + "tribe_vip_ajax_update_is_app_entry";

	/**
	 * The "Maparea/" folder appears only here and is written inline rather than through a prefix
	 * constant.
	 */
	public static final String MAPAREA_WX_SHARE_DATA = "Maparea/wx_share_data";
}
