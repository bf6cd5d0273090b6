/*
 * Holds a flat table of public int constants, one per id name, every one declared with the value
 * 0, in a final class that cannot be instantiated. A static initializer passes the class object
 * and the literal 25 to StringLookup.register once, when the JVM initializes the class. Apart from
 * that call, the class has no behaviour: no method reads or writes the fields, so callers use them
 * only by name, as R$id.someName.
 */
package com.sellerex.flood;

import app.nativebridge.StringLookup;

/**
 * Final, with only static members and a private constructor, so it acts purely as a namespace:
 * there is no instance state, and the field names are the whole surface other code sees.
 */
public final class R$id {
  /**
   * Fields are listed in strict character-code order of their names, which puts every
   * uppercase-initial name (codes 65 to 90) before every lowercase one (97 to 122); ALPHA through
   * TOP_START form the uppercase block, and keeping this order shows where a new name belongs and
   * makes a repeated name easy to spot.
   */
  public static final int ALPHA = 0;
  
  public static final int ALT = 0;
  
  public static final int BOTTOM_END = 0;
  
  public static final int BOTTOM_START = 0;
  
  public static final int BUTTON_01 = 0;
  
  public static final int CANCEL_BUTTON_01 = 0;
  
  public static final int CTRL = 0;
  
  public static final int FUNCTION = 0;
  
  /**
   * InfoBox sits between FUNCTION and META because names are compared character by character: 'I'
   * (73) falls between 'F' (70) and 'M' (77), and its lowercase tail never matters once the first
   * letters differ.
   */
  public static final int InfoBox = 0;
  
  public static final int META = 0;
  
  /**
   * NONE and the lowercase none further down are separate fields because Java identifiers are
   * case-sensitive; the same holds for SCALE and scale, so any rename that folds case would make
   * two fields collide.
   */
  public static final int NONE = 0;
  
  public static final int NO_DEBUG = 0;
  
  public static final int SCALE = 0;
  
  public static final int SHIFT = 0;
  
  public static final int SHOW_ALL = 0;
  
  public static final int SHOW_PATH = 0;
  
  public static final int SHOW_PROGRESS = 0;
  
  public static final int SYM = 0;
  
  public static final int TAB_SWITCH = 0;
  
  public static final int TOP_END = 0;
  
  public static final int TOP_START = 0;
  
  /**
   * First lowercase name; every name from here on starts with a letter whose code is above every
   * uppercase letter, so no uppercase-initial name may be added below this point.
   */
  public static final int accelerate = 0;
  
  public static final int acceptButton = 0;
  
  public static final int acceptMarketingCheckBox = 0;
  
  public static final int acceptMarketingCheckBoxRow = 0;
  
  public static final int acceptMarketingTextView = 0;
  
  public static final int accessibility_action_clickable_span = 0;
  
  /**
   * The numbered accessibility_custom_action fields run 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31,
   * then 4 to 9, because names are compared as text: at the first differing position '1' (49)
   * sorts before '2' (50) whatever digits follow, so _10 precedes _2. Counting 2 + 10 + 1 + 10 + 1
   * + 2 + 6 gives all 32 suffixes, 0 through 31, each exactly once.
   */
  public static final int accessibility_custom_action_0 = 0;
  
  public static final int accessibility_custom_action_1 = 0;
  
  public static final int accessibility_custom_action_10 = 0;
  
  public static final int accessibility_custom_action_11 = 0;
  
  public static final int accessibility_custom_action_12 = 0;
  
  public static final int accessibility_custom_action_13 = 0;
  
  public static final int accessibility_custom_action_14 = 0;
  
  public static final int accessibility_custom_action_15 = 0;
  
  public static final int accessibility_custom_action_16 = 0;
  
  public static final int accessibility_custom_action_17 = 0;
  
  public static final int accessibility_custom_action_18 = 0;
  
  public static final int accessibility_custom_action_19 = 0;
  
  public static final int accessibility_custom_action_2 = 0;
  
  public static final int accessibility_custom_action_20 = 0;
  
  public static final int accessibility_custom_action_21 = 0;
  
  public static final int accessibility_custom_action_22 = 0;
  
  public static final int accessibility_custom_action_23 = 0;
  
  public static final int accessibility_custom_action_24 = 0;
  
  public static final int accessibility_custom_action_25 = 0;
  
  public static final int accessibility_custom_action_26 = 0;
  
  public static final int accessibility_custom_action_27 = 0;
  
  public static final int accessibility_custom_action_28 = 0;
  
  public static final int accessibility_custom_action_29 = 0;
  
  public static final int accessibility_custom_action_3 = 0;
  
  public static final int accessibility_custom_action_30 = 0;
  
  public static final int accessibility_custom_action_31 = 0;
  
  public static final int accessibility_custom_action_4 = 0;
  
  public static final int accessibility_custom_action_5 = 0;
  
  public static final int accessibility_custom_action_6 = 0;
  
  public static final int accessibility_custom_action_7 = 0;
  
  public static final int accessibility_custom_action_8 = 0;
  
  public static final int accessibility_custom_action_9 = 0;
  
  public static final int accountRecoveryView = 0;
  
  public static final int account_image_view = 0;
  
  public static final int account_recovery_button = 0;
  
  public static final int account_recovery_icon = 0;
  
  public static final int account_recovery_label = 0;
  
  public static final int action0 = 0;
  
  /**
   * actionDown, actionDownUp and actionUp come before action_bar because, after the shared prefix
   * action, the next character decides: 'D' (68) and 'U' (85) are both below '_' (95). actionDown
   * precedes actionDownUp because a name that is a full prefix of a longer one sorts first.
   */
  public static final int actionDown = 0;
  
  public static final int actionDownUp = 0;
  
  public static final int actionUp = 0;
  
  /**
   * The action_ group starts here and is ordered on the characters after the underscore, so
   * action_bar through action_bar_title come before action_container ('b' 98 below 'c' 99).
   */
  public static final int action_bar = 0;
  
  public static final int action_bar_activity_content = 0;
  
  public static final int action_bar_container = 0;
  
  public static final int action_bar_root = 0;
  
  public static final int action_bar_spinner = 0;
  
  public static final int action_bar_subtitle = 0;
  
  public static final int action_bar_title = 0;
  
  public static final int action_container = 0;
  
  public static final int action_context_bar = 0;
  
  public static final int action_divider = 0;
  
  public static final int action_image = 0;
  
  public static final int action_menu_divider = 0;
  
  public static final int action_menu_presenter = 0;
  
  public static final int action_mode_bar = 0;
  
  public static final int action_mode_bar_stub = 0;
  
  public static final int action_mode_close_button = 0;
  
  public static final int action_text = 0;
  
  public static final int actions = 0;
  
  public static final int activity_chooser_view_content = 0;
  
  public static final int add = 0;
  
  public static final int addAllFriendsButton = 0;
  
  public static final int addAllFriendsView = 0;
  
  public static final int addButton = 0;
  
  public static final int addFriendsButton = 0;
  
  public static final int addFriendsButtonNotification = 0;
  
  public static final int addFriendsButtonPlusSign = 0;
  
  public static final int addFriendsIcon = 0;
  
  public static final int addFriendsIllustration = 0;
  
  public static final int addFriendsPlusIcon = 0;
  
  public static final int addFriendsSpace = 0;
  
  public static final int add_friends_friend_requests_icon = 0;
  
  public static final int adjust_height = 0;
  
  public static final int adjust_width = 0;
  
  public static final int alertTitle = 0;
  
  public static final int aligned = 0;
  
  public static final int all = 0;
  
  public static final int allSentIconView = 0;
  
  public static final int allStates = 0;
  
  public static final int all_friends_button = 0;
  
  public static final int always = 0;
  
  public static final int animateToEnd = 0;
  
  public static final int animateToStart = 0;
  
  public static final int antiClockwise = 0;
  
  public static final int anticipate = 0;
  
  public static final int arrowImageView = 0;
  
  public static final int arrow_right = 0;
  
  public static final int asConfigured = 0;
  
  public static final int async = 0;
  
  public static final int authentication = 0;
  
  public static final int auto = 0;
  
  public static final int autoComplete = 0;
  
  public static final int autoCompleteToEnd = 0;
  
  public static final int autoCompleteToStart = 0;
  
  public static final int avatarImageView = 0;
  
  public static final int avatar_backgrounds = 0;
  
  public static final int avatar_images = 0;
  
  public static final int backgroundIconView = 0;
  
  public static final int backgroundView = 0;
  
  public static final int background_image = 0;
  
  public static final int background_outer_circle = 0;
  
  public static final int background_selected = 0;
  
  public static final int barrier = 0;
  
  public static final int baseline = 0;
  
  public static final int beginOnFirstDraw = 0;
  
  public static final int beginning = 0;
  
  public static final int bestChoice = 0;
  
  public static final int blocking = 0;
  
  public static final int body = 0;
  
  public static final int body_dimmer = 0;
  
  public static final int bottom = 0;
  
  public static final int bottomGuide = 0;
  
  public static final int bottomStartGuide = 0;
  
  public static final int bounce = 0;
  
  public static final int bounceBoth = 0;
  
  public static final int bounceEnd = 0;
  
  public static final int bounceStart = 0;
  
  public static final int browser_actions_header_text = 0;
  
  public static final int browser_actions_menu_item_icon = 0;
  
  public static final int browser_actions_menu_item_text = 0;
  
  public static final int browser_actions_menu_items = 0;
  
  public static final int browser_actions_menu_view = 0;
  
  public static final int button = 0;
  
  public static final int buttonPanel = 0;
  
  public static final int buttonRowSpace = 0;
  
  public static final int buttonSeparator = 0;
  
  public static final int buttonView = 0;
  
  public static final int button_container = 0;
  
  public static final int button_report_image = 0;
  
  public static final int button_report_image_title = 0;
  
  public static final int button_report_name = 0;
  
  public static final int button_report_name_title = 0;
  
  public static final int button_row_space = 0;
  
  public static final int button_share_link = 0;
  
  public static final int button_share_link_title = 0;
  
  public static final int button_show_qr_code = 0;
  
  public static final int button_show_qr_code_title = 0;
  
  public static final int cache_measures = 0;
  
  public static final int cadpa_text_id = 0;
  
  public static final int callMeasure = 0;
  
  public static final int camera_view = 0;
  
  public static final int cancel = 0;
  
  /**
   * cancelButton, cancel_button below and CANCEL_BUTTON_01 near the top are three distinct
   * constants whose names differ only in case, underscores and suffix; nothing here maps one to
   * another, so code must name the exact field it means.
   */
  public static final int cancelButton = 0;
  
  public static final int cancel_action = 0;
  
  public static final int cancel_button = 0;
  
  public static final int cancel_custom_image_button = 0;
  
  public static final int carryVelocity = 0;
  
  public static final int center = 0;
  
  public static final int centerCrop = 0;
  
  public static final int center_horizontal = 0;
  
  public static final int center_vertical = 0;
  
  public static final int chain = 0;
  
  public static final int chain2 = 0;
  
  public static final int chains = 0;
  
  public static final int change_email_button = 0;
  
  public static final int change_name_button = 0;
  
  public static final int checkbox = 0;
  
  public static final int checked = 0;
  
  public static final int checkmark = 0;
  
  public static final int checkmark_quide = 0;
  
  public static final int checkmarkstripCenterCircle = 0;
  
  public static final int checkmarkstripCheckmark = 0;
  
  public static final int checkmarkstripLeft = 0;
  
  public static final int checkmarkstripRight = 0;
  
  public static final int chip = 0;
  
  public static final int chip1 = 0;
  
  public static final int chip2 = 0;
  
  public static final int chip3 = 0;
  
  public static final int chip_group = 0;
  
  public static final int choose = 0;
  
  public static final int chronometer = 0;
  
  public static final int clear_text = 0;
  
  public static final int clip_horizontal = 0;
  
  public static final int clip_vertical = 0;
  
  public static final int clockwise = 0;
  
  public static final int closeButton = 0;
  
  public static final int close_panel = 0;
  
  public static final int closest = 0;
  
  public static final int codesSavedCheckBox = 0;
  
  public static final int codesSavedCheckBoxRow = 0;
  
  public static final int codesSavedInfoButton = 0;
  
  public static final int codesSavedTextView = 0;
  
  public static final int codes_label = 0;
  
  public static final int collapseActionView = 0;
  
  public static final int confirmButton = 0;
  
  public static final int confirmEditText = 0;
  
  public static final int confirmValidImageView = 0;
  
  public static final int confirm_button = 0;
  
  public static final int connectButton = 0;
  
  public static final int consentCheckBox = 0;
  
  public static final int constraint = 0;
  
  /**
   * contactDetailLabel and contact_detail_label, two lines down, are likewise separate fields,
   * kept apart in the ordering only by 'D' (68) sorting below '_' (95).
   */
  public static final int contactDetailLabel = 0;
  
  public static final int contact_detail_label = 0;
  
  public static final int container = 0;
  
  public static final int content = 0;
  
  public static final int contentList = 0;
  
  public static final int contentPanel = 0;
  
  public static final int content_container = 0;
  
  public static final int continue_button = 0;
  
  public static final int continuousVelocity = 0;
  
  public static final int coordinator = 0;
  
  public static final int copy_to_clipboard_button = 0;
  
  public static final int cos = 0;
  
  public static final int cover_title = 0;
  
  public static final int crop_image = 0;
  
  public static final int crop_view = 0;
  
  public static final int currentState = 0;
  
  public static final int custom = 0;
  
  public static final int customPanel = 0;
  
  public static final int custom_view = 0;
  
  public static final int cut = 0;
  
  public static final int dark = 0;
  
  public static final int date_picker_actions = 0;
  
  public static final int deactivate_button = 0;
  
  public static final int debug_log_message = 0;
  
  public static final int decelerate = 0;
  
  public static final int decelerateAndComplete = 0;
  
  public static final int declineButton = 0;
  
  public static final int decor_content_parent = 0;
  
  public static final int default_activity_button = 0;
  
  public static final int deleteAccountButton = 0;
  
  public static final int deleteAccountCross = 0;
  
  public static final int deltaRelative = 0;
  
  public static final int dependency_ordering = 0;
  
  public static final int description = 0;
  
  public static final int descriptionContainer = 0;
  
  public static final int descriptionDivider = 0;
  
  public static final int descriptionGroup = 0;
  
  public static final int descriptionLabel = 0;
  
  public static final int descriptionLogo = 0;
  
  public static final int descriptionSpacer = 0;
  
  public static final int descriptionTextView = 0;
  
  public static final int descriptionToButtonSpacer = 0;
  
  public static final int design_bottom_sheet = 0;
  
  public static final int design_menu_item_action_area = 0;
  
  public static final int design_menu_item_action_area_stub = 0;
  
  public static final int design_menu_item_text = 0;
  
  public static final int design_navigation_view = 0;
  
  public static final int dialogContainer = 0;
  
  public static final int dialogIcon = 0;
  
  public static final int dialogTail = 0;
  
  public static final int dialogTailStart = 0;
  
  public static final int dialogTextTextView = 0;
  
  public static final int dialogTitleTextView = 0;
  
  public static final int dialog_button = 0;
  
  public static final int dialog_container = 0;
  
  public static final int dimensions = 0;
  
  public static final int dimmer = 0;
  
  public static final int direct = 0;
  
  public static final int disableHome = 0;
  
  public static final int disableIntraAutoTransition = 0;
  
  public static final int disablePostScroll = 0;
  
  public static final int disableScroll = 0;
  
  public static final int dismissButton = 0;
  
  public static final int divider = 0;
  
  public static final int donateBarrier = 0;
  
  public static final int donateButton = 0;
  
  public static final int donateButtonGroup = 0;
  
  public static final int donateIcon = 0;
  
  public static final int donateLabel = 0;
  
  public static final int donatePending = 0;
  
  public static final int donatePendingGroup = 0;
  
  public static final int donatePendingIcon = 0;
  
  public static final int donate_container = 0;
  
  public static final int donate_guide = 0;
  
  public static final int donate_label = 0;
  
  public static final int donation_accept_button = 0;
  
  public static final int donation_decline_button = 0;
  
  public static final int donation_friend_name = 0;
  
  public static final int donation_friend_profile_image = 0;
  
  public static final int donation_icon = 0;
  
  public static final int donation_message = 0;
  
  public static final int donation_message_container = 0;
  
  public static final int donation_message_separator = 0;
  
  public static final int donation_time = 0;
  
  public static final int dragAnticlockwise = 0;
  
  public static final int dragClockwise = 0;
  
  public static final int dragDown = 0;
  
  public static final int dragEnd = 0;
  
  public static final int dragLeft = 0;
  
  public static final int dragRight = 0;
  
  public static final int dragStart = 0;
  
  public static final int dragUp = 0;
  
  public static final int drop_down_dialog_content = 0;
  
  public static final int dropdown_menu = 0;
  
  public static final int easeIn = 0;
  
  public static final int easeInOut = 0;
  
  public static final int easeOut = 0;
  
  public static final int east = 0;
  
  public static final int editMessageView = 0;
  
  public static final int edit_query = 0;
  
  public static final int emailEditText = 0;
  
  public static final int end = 0;
  
  public static final int end_padder = 0;
  
  public static final int end_system_inset_guide = 0;
  
  public static final int enterAlways = 0;
  
  public static final int enterAlwaysCollapsed = 0;
  
  public static final int envTextView = 0;
  
  public static final int errorContainer = 0;
  
  public static final int errorOkButton = 0;
  
  public static final int errorRetryButton = 0;
  
  public static final int errorTextTextView = 0;
  
  public static final int errorTitleTextView = 0;
  
  public static final int exitUntilCollapsed = 0;
  
  public static final int expand_activities_button = 0;
  
  public static final int expanded_menu = 0;
  
  public static final int fade = 0;
  
  public static final int fair_play_text_view = 0;
  
  public static final int faqButton = 0;
  
  public static final int faqButtonDivider = 0;
  
  public static final int faqContainer = 0;
  
  public static final int faqScrollView = 0;
  
  public static final int faq_content = 0;
  
  public static final int fastscroll = 0;
  
  public static final int fastscroll_bubble = 0;
  
  public static final int fastscroll_bubble_button = 0;
  
  public static final int fastscroll_bubble_tail = 0;
  
  public static final int fastscroll_thumb = 0;
  
  public static final int fastscroll_track = 0;
  
  public static final int fbExclamationMark = 0;
  
  public static final int fbIcon = 0;
  
  public static final int fill = 0;
  
  public static final int fill_horizontal = 0;
  
  public static final int fill_vertical = 0;
  
  public static final int filled = 0;
  
  public static final int fitCenter = 0;
  
  public static final int fitToContents = 0;
  
  public static final int fitXY = 0;
  
  public static final int fixed = 0;
  
  public static final int flip = 0;
  
  public static final int floating = 0;
  
  public static final int flowPager = 0;
  
  public static final int flowProgressBar = 0;
  
  public static final int flowProgressTitle0 = 0;
  
  public static final int flowProgressTitle1 = 0;
  
  public static final int flowProgressTitle2 = 0;
  
  public static final int forever = 0;
  
  public static final int fragment_container_view_tag = 0;
  
  public static final int frame = 0;
  
  public static final int friendContainer = 0;
  
  public static final int friendFbExclamationMark = 0;
  
  public static final int friendFbIcon = 0;
  
  public static final int friendFbIconContainer = 0;
  
  public static final int friendImageView = 0;
  
  public static final int friendNameLabel = 0;
  
  public static final int friendPlayingNameLabel = 0;
  
  public static final int friendRequestLabel = 0;
  
  public static final int friendRequestStatusSeparator = 0;
  
  /**
   * friendStatusLabel precedes friend_container for the same reason as the action names: 'S' (83)
   * is below '_' (95), so the camel-case friend names end before the underscore group begins.
   */
  public static final int friendStatusLabel = 0;
  
  public static final int friend_container = 0;
  
  public static final int friend_image_view = 0;
  
  public static final int friend_name_label = 0;
  
  public static final int friend_playing_name_label = 0;
  
  public static final int friend_requests = 0;
  
  public static final int friend_requests_fab = 0;
  
  public static final int friend_requests_icon = 0;
  
  public static final int friend_requests_notification = 0;
  
  public static final int friend_requests_notification_placeholder = 0;
  
  public static final int friend_requests_title = 0;
  
  public static final int friendsList = 0;
  
  public static final int friendsToAddView = 0;
  
  public static final int friends_header_container = 0;
  
  public static final int friends_list = 0;
  
  public static final int friends_selected_text_view = 0;
  
  public static final int friends_title_view = 0;
  
  public static final int frost = 0;
  
  public static final int gameAccountContainer = 0;
  
  public static final int gameButton = 0;
  
  public static final int gameIconView = 0;
  
  public static final int gameIcons = 0;
  
  public static final int gameNameContainer = 0;
  
  public static final int gamePassesHeader = 0;
  
  public static final int games = 0;
  
  public static final int gamesList = 0;
  
  public static final int generalScrollView = 0;
  
  public static final int generalSubscribeSwitch = 0;
  
  public static final int ghost_view = 0;
  
  public static final int ghost_view_holder = 0;
  
  public static final int glowGuide = 0;
  
  public static final int glow_one = 0;
  
  public static final int glow_two = 0;
  
  public static final int gone = 0;
  
  public static final int graph = 0;
  
  public static final int graph_wrap = 0;
  
  public static final int group_divider = 0;
  
  public static final int grouping = 0;
  
  public static final int groups = 0;
  
  public static final int guide_0 = 0;
  
  public static final int guide_1 = 0;
  
  public static final int guideline = 0;
  
  /**
   * head precedes every head_ name because it is their full prefix; the head_ group then runs in
   * order on its remaining characters, from head_background down to
   * head_upload_custom_image_button.
   */
  public static final int head = 0;
  
  public static final int head_background = 0;
  
  public static final int head_cancel_custom_image_button = 0;
  
  public static final int head_logo = 0;
  
  public static final int head_messages_button = 0;
  
  public static final int head_messages_indicator = 0;
  
  public static final int head_messages_indicator_container = 0;
  
  public static final int head_my_code_info_button = 0;
  
  public static final int head_online_status_indicator = 0;
  
  public static final int head_online_status_text = 0;
  
  public static final int head_profile_button_guide = 0;
  
  public static final int head_profile_content = 0;
  
  public static final int head_profile_image = 0;
  
  public static final int head_profile_image_center_guide = 0;
  
  public static final int head_profile_name = 0;
  
  public static final int head_qr_code = 0;
  
  public static final int head_settings_button = 0;
  
  public static final int head_tab_bar = 0;
  
  public static final int head_tab_bar_background = 0;
  
  public static final int head_tab_bar_divider = 0;
  
  public static final int head_tab_friends = 0;
  
  public static final int head_tab_my_games = 0;
  
  public static final int head_upload_custom_image_button = 0;
  
  public static final int headingTextView = 0;
  
  public static final int height_guide = 0;
  
  public static final int hideable = 0;
  
  public static final int hole = 0;
  
  public static final int home = 0;
  
  public static final int homeAsUp = 0;
  
  public static final int honorRequest = 0;
  
  public static final int horizontal_only = 0;
  
  public static final int hs__chat_fragment_layout = 0;
  
  public static final int hs__chat_image = 0;
  
  public static final int hs__container = 0;
  
  public static final int hs__error_image = 0;
  
  public static final int hs__helpcenter_layout = 0;
  
  public static final int hs__helpcenter_view = 0;
  
  public static final int hs__loading_view = 0;
  
  public static final int hs__loading_view_close_btn = 0;
  
  public static final int hs__progress = 0;
  
  public static final int hs__retry_button = 0;
  
  public static final int hs__retry_view = 0;
  
  public static final int hs__retry_view_close_btn = 0;
  
  public static final int hs__webchat_webview = 0;
  
  public static final int hs__webview_layout = 0;
  
  public static final int icon = 0;
  
  public static final int iconView = 0;
  
  public static final int icon_group = 0;
  
  public static final int icon_only = 0;
  
  public static final int ifRoom = 0;
  
  public static final int ignore = 0;
  
  public static final int ignoreRequest = 0;
  
  public static final int illustrationImageView = 0;
  
  public static final int image = 0;
  
  public static final int imagePager = 0;
  
  public static final int imageToTitleSpacer = 0;
  
  public static final int imageView = 0;
  
  public static final int image_outer_circle = 0;
  
  public static final int image_under_review_icon = 0;
  
  public static final int image_under_review_text = 0;
  
  public static final int image_view = 0;
  
  public static final int immediateStop = 0;
  
  public static final int included = 0;
  
  public static final int indicator = 0;
  
  public static final int info = 0;
  
  public static final int infoBoxButton = 0;
  
  public static final int infoBoxText = 0;
  
  public static final int infoButtonFaq = 0;
  
  public static final int infoButtonHelp = 0;
  
  public static final int infoButtonPrivacyPolicy = 0;
  
  public static final int infoButtonSupercellId = 0;
  
  public static final int infoButtonTermsOfService = 0;
  
  public static final int infoButtonTutorial = 0;
  
  public static final int infoSpacerHelp = 0;
  
  public static final int infoTextView = 0;
  
  public static final int info_dialog_content = 0;
  
  public static final int ingame_head_separator = 0;
  
  public static final int ingame_head_title_text_view = 0;
  
  public static final int ingress_text_view = 0;
  
  public static final int intro_continue_button = 0;
  
  public static final int intro_subtext_view = 0;
  
  public static final int intro_title_view = 0;
  
  public static final int invisible = 0;
  
  public static final int inviteButton = 0;
  
  public static final int invite_all_button = 0;
  
  public static final int invite_all_container = 0;
  
  public static final int invite_ingame_friends = 0;
  
  public static final int invite_ingame_friends_icon = 0;
  
  public static final int invite_ingame_friends_notification = 0;
  
  public static final int invite_ingame_friends_notification_placeholder = 0;
  
  public static final int invite_ingame_friends_title = 0;
  
  public static final int invitesList = 0;
  
  public static final int italic = 0;
  
  public static final int item_touch_helper_previous_elevation = 0;
  
  public static final int jumpToEnd = 0;
  
  public static final int jumpToStart = 0;
  
  public static final int labelView = 0;
  
  public static final int labeled = 0;
  
  public static final int largeLabel = 0;
  
  public static final int layout = 0;
  
  public static final int left = 0;
  
  public static final int legacy = 0;
  
  public static final int light = 0;
  
  public static final int line1 = 0;
  
  public static final int line3 = 0;
  
  public static final int linear = 0;
  
  public static final int list = 0;
  
  public static final int listDivider = 0;
  
  public static final int listMode = 0;
  
  public static final int list_item = 0;
  
  public static final int logOutButton = 0;
  
  public static final int logged_in_with_label = 0;
  
  public static final int loginButton = 0;
  
  public static final int loginContainer = 0;
  
  public static final int loginEnterEmailScrollView = 0;
  
  public static final int loginWithAnotherIdButton = 0;
  
  public static final int logo = 0;
  
  public static final int logoImageView = 0;
  
  public static final int logoSubtitle = 0;
  
  public static final int logo_background = 0;
  
  public static final int logo_container = 0;
  
  public static final int logo_tall_guide = 0;
  
  public static final int ltrLeft = 0;
  
  public static final int ltrRight = 0;
  
  public static final int maintenance_mode = 0;
  
  public static final int masked = 0;
  
  public static final int match_constraint = 0;
  
  public static final int match_parent = 0;
  
  public static final int media_actions = 0;
  
  public static final int message = 0;
  
  public static final int messageContainer = 0;
  
  public static final int messageLabel = 0;
  
  public static final int messageTextView = 0;
  
  public static final int message_image = 0;
  
  public static final int message_text = 0;
  
  public static final int messagesList = 0;
  
  public static final int middle = 0;
  
  public static final int middleGuide = 0;
  
  public static final int mini = 0;
  
  public static final int month_grid = 0;
  
  public static final int month_navigation_bar = 0;
  
  public static final int month_navigation_fragment_toggle = 0;
  
  public static final int month_navigation_next = 0;
  
  public static final int month_navigation_previous = 0;
  
  public static final int month_title = 0;
  
  public static final int motion_base = 0;
  
  public static final int mtrl_calendar_day_selector_frame = 0;
  
  public static final int mtrl_calendar_days_of_week = 0;
  
  public static final int mtrl_calendar_frame = 0;
  
  public static final int mtrl_calendar_main_pane = 0;
  
  public static final int mtrl_calendar_months = 0;
  
  public static final int mtrl_calendar_selection_frame = 0;
  
  public static final int mtrl_calendar_text_input_frame = 0;
  
  public static final int mtrl_calendar_year_selector_frame = 0;
  
  public static final int mtrl_card_checked_layer_id = 0;
  
  public static final int mtrl_child_content_container = 0;
  
  public static final int mtrl_internal_children_alpha_tag = 0;
  
  public static final int mtrl_motion_snapshot_view = 0;
  
  public static final int mtrl_picker_fullscreen = 0;
  
  public static final int mtrl_picker_header = 0;
  
  public static final int mtrl_picker_header_selection_text = 0;
  
  public static final int mtrl_picker_header_title_and_selection = 0;
  
  public static final int mtrl_picker_header_toggle = 0;
  
  public static final int mtrl_picker_text_input_date = 0;
  
  public static final int mtrl_picker_text_input_range_end = 0;
  
  public static final int mtrl_picker_text_input_range_start = 0;
  
  public static final int mtrl_picker_title_text = 0;
  
  public static final int multiply = 0;
  
  public static final int my_code_container = 0;
  
  public static final int my_code_icon = 0;
  
  public static final int my_code_info_button = 0;
  
  public static final int my_code_title = 0;
  
  public static final int my_friends = 0;
  
  public static final int my_games = 0;
  
  public static final int my_nickname = 0;
  
  public static final int navigation = 0;
  
  public static final int navigation_back_button = 0;
  
  public static final int navigation_bar_background = 0;
  
  public static final int navigation_close_button = 0;
  
  public static final int navigation_divider = 0;
  
  public static final int navigation_header_container = 0;
  
  public static final int navigation_logo = 0;
  
  public static final int negative_button = 0;
  
  public static final int never = 0;
  
  public static final int neverCompleteToEnd = 0;
  
  public static final int neverCompleteToStart = 0;
  
  public static final int newFriendIndicator = 0;
  
  public static final int newSystemImageView = 0;
  
  public static final int nickname_continue_button = 0;
  
  public static final int nickname_edit_text = 0;
  
  public static final int nickname_edit_text_container = 0;
  
  public static final int nickname_scrollview = 0;
  
  public static final int nickname_text_view = 0;
  
  public static final int nickname_title_view = 0;
  
  public static final int noOptOutTextView = 0;
  
  public static final int noScroll = 0;
  
  public static final int noState = 0;
  
  /**
   * Distinct from NONE near the top; lowercase none sorts here, between noState and normal, since
   * 'n','o','n' beats 'n','o','r' at the third character ('n' 110 below 'r' 114).
   */
  public static final int none = 0;
  
  public static final int normal = 0;
  
  public static final int normalLoginIntroView = 0;
  
  public static final int normalRegisterIntroView = 0;
  
  public static final int north = 0;
  
  public static final int notification_background = 0;
  
  public static final int notification_main_column = 0;
  
  public static final int notification_main_column_container = 0;
  
  public static final int off = 0;
  
  public static final int okButton = 0;
  
  public static final int on = 0;
  
  public static final int onInterceptTouchReturnSwipe = 0;
  
  public static final int onlineStatusIndicator = 0;
  
  public static final int onlineStatusSwitch = 0;
  
  public static final int onlineStatusView = 0;
  
  public static final int online_friend_count_label = 0;
  
  public static final int online_status_indicator = 0;
  
  public static final int online_status_text = 0;
  
  public static final int openButton = 0;
  
  public static final int outline = 0;
  
  public static final int overshoot = 0;
  
  public static final int ownGameIconView = 0;
  
  public static final int ownGameNameContainer = 0;
  
  public static final int ownImageView = 0;
  
  public static final int ownNameLabel = 0;
  
  public static final int ownPlayingNameLabel = 0;
  
  public static final int ownScoreContainer = 0;
  
  public static final int ownScoreIconView = 0;
  
  public static final int ownScoreTextView = 0;
  
  public static final int ownTagLabel = 0;
  
  public static final int packed = 0;
  
  public static final int pager = 0;
  
  public static final int panel = 0;
  
  public static final int parallax = 0;
  
  public static final int parent = 0;
  
  public static final int parentPanel = 0;
  
  public static final int parentRelative = 0;
  
  public static final int parent_matrix = 0;
  
  public static final int pass_guide = 0;
  
  public static final int pass_icon = 0;
  
  public static final int pass_inventory_full = 0;
  
  public static final int pass_label = 0;
  
  public static final int passesIcon = 0;
  
  public static final int passesLabel = 0;
  
  public static final int passes_container = 0;
  
  public static final int passes_count = 0;
  
  public static final int password_toggle = 0;
  
  public static final int path = 0;
  
  public static final int pathRelative = 0;
  
  public static final int peekHeight = 0;
  
  public static final int percent = 0;
  
  public static final int phoneEditText = 0;
  
  public static final int phoneInfoButton = 0;
  
  public static final int phoneRegionButton = 0;
  
  public static final int pin = 0;
  
  public static final int pinEditText = 0;
  
  public static final int position = 0;
  
  public static final int positive_button = 0;
  
  public static final int postLayout = 0;
  
  public static final int privacyTextView = 0;
  
  public static final int productBackground = 0;
  
  public static final int productCard = 0;
  
  public static final int productCardGuide = 0;
  
  public static final int productDescriptionBottomGuide = 0;
  
  public static final int productDescriptionTextView = 0;
  
  public static final int productImageToTitleGuide = 0;
  
  public static final int productImageView = 0;
  
  public static final int productLogoBottomGuide = 0;
  
  public static final int productLogoImageView = 0;
  
  public static final int productLogoTopGuide = 0;
  
  public static final int productTextGuide = 0;
  
  public static final int productTitleTextView = 0;
  
  public static final int productTitleToDescriptionGuide = 0;
  
  public static final int profileAccountView = 0;
  
  public static final int profileInfoView = 0;
  
  public static final int profileList = 0;
  
  public static final int profileName = 0;
  
  public static final int profileSubscriptionsContainer = 0;
  
  public static final int profileSubscriptionsErrorTextView = 0;
  
  public static final int profileSubscriptionsLoadingContainer = 0;
  
  public static final int profileSubscriptionsTitle = 0;
  
  public static final int profileSubscriptionsViewAnimator = 0;
  
  public static final int profile_container = 0;
  
  public static final int profile_container_background = 0;
  
  public static final int profile_container_shadow = 0;
  
  public static final int profile_content = 0;
  
  public static final int profile_continue_button = 0;
  
  public static final int profile_image = 0;
  
  public static final int profile_image_center_guide = 0;
  
  public static final int profile_image_container = 0;
  
  public static final int profile_image_guide = 0;
  
  public static final int profile_image_list_item = 0;
  
  public static final int profile_messages_button = 0;
  
  public static final int profile_messages_indicator = 0;
  
  public static final int profile_name = 0;
  
  public static final int profile_progress_bar = 0;
  
  public static final int profile_settings_button = 0;
  
  public static final int profile_status_button = 0;
  
  public static final int profile_status_button_guide = 0;
  
  public static final int profile_status_image = 0;
  
  public static final int profile_status_indicator = 0;
  
  public static final int profile_status_text = 0;
  
  public static final int profile_tag = 0;
  
  public static final int profile_title_text_view = 0;
  
  public static final int progressBar = 0;
  
  public static final int progress_bar = 0;
  
  public static final int progress_circular = 0;
  
  public static final int progress_horizontal = 0;
  
  public static final int progress_indicator = 0;
  
  public static final int public_profile_content = 0;
  
  public static final int public_profile_progress_bar = 0;
  
  public static final int qr_code = 0;
  
  public static final int qr_code_quide_bottom = 0;
  
  public static final int qr_code_quide_top = 0;
  
  public static final int qr_code_title = 0;
  
  public static final int qr_code_view = 0;
  
  public static final int quantityGroup = 0;
  
  public static final int quantityTextView = 0;
  
  public static final int quantityToDescriptionSpacer = 0;
  
  public static final int radio = 0;
  
  public static final int ratio = 0;
  
  public static final int receiveFriendRequestsSwitch = 0;
  
  public static final int rectangles = 0;
  
  public static final int region_code = 0;
  
  public static final int region_flag = 0;
  
  public static final int region_header_title = 0;
  
  public static final int region_header_title_sticky = 0;
  
  public static final int region_name_and_country_code = 0;
  
  public static final int region_selected = 0;
  
  public static final int register = 0;
  
  public static final int registerEnterEmailScrollView = 0;
  
  public static final int rejectButton = 0;
  
  public static final int rememberCheckBox = 0;
  
  public static final int rememberCheckBoxRow = 0;
  
  public static final int rememberInfoButton = 0;
  
  public static final int rememberTextView = 0;
  
  public static final int remoteresources_tag_id = 0;
  
  public static final int requestStatusLabel = 0;
  
  public static final int reset_button = 0;
  
  public static final int reverseSawtooth = 0;
  
  public static final int rewardDescription = 0;
  
  public static final int rewardHeader = 0;
  
  public static final int rewardImage = 0;
  
  public static final int rewardTitle = 0;
  
  public static final int right = 0;
  
  public static final int right_icon = 0;
  
  public static final int right_side = 0;
  
  public static final int root = 0;
  
  public static final int root_layout = 0;
  
  public static final int rounded = 0;
  
  public static final int rowSeparator = 0;
  
  public static final int row_index_key = 0;
  
  public static final int rowsContainer = 0;
  
  public static final int rtlLeft = 0;
  
  public static final int rtlRight = 0;
  
  public static final int saveButton = 0;
  
  public static final int save_non_transition_alpha = 0;
  
  public static final int save_overlay_view = 0;
  
  public static final int saved_logins = 0;
  
  public static final int sawtooth = 0;
  
  /**
   * Distinct from the uppercase SCALE; as declared both hold 0, so the value alone never tells
   * which of the two names was used.
   */
  public static final int scale = 0;
  
  public static final int scan_friends_code = 0;
  
  public static final int scan_friends_code_icon = 0;
  
  public static final int scan_friends_code_title = 0;
  
  public static final int scoreContainer = 0;
  
  public static final int scoreIconView = 0;
  
  public static final int scoreTextView = 0;
  
  public static final int screen = 0;
  
  public static final int scroll = 0;
  
  public static final int scrollIndicatorDown = 0;
  
  public static final int scrollIndicatorUp = 0;
  
  public static final int scrollView = 0;
  
  public static final int scroll_view = 0;
  
  public static final int scrollable = 0;
  
  public static final int searchField = 0;
  
  public static final int search_badge = 0;
  
  public static final int search_bar = 0;
  
  public static final int search_button = 0;
  
  public static final int search_close_btn = 0;
  
  public static final int search_edit_frame = 0;
  
  public static final int search_go_btn = 0;
  
  public static final int search_mag_icon = 0;
  
  public static final int search_plate = 0;
  
  public static final int search_src_text = 0;
  
  public static final int search_voice_btn = 0;
  
  public static final int season_container = 0;
  
  public static final int season_description = 0;
  
  public static final int season_ends = 0;
  
  public static final int season_pass_activate = 0;
  
  public static final int season_pass_active = 0;
  
  public static final int season_pass_active_icon = 0;
  
  public static final int season_pass_not_active = 0;
  
  public static final int season_progress = 0;
  
  public static final int selectButton = 0;
  
  public static final int select_dialog_listview = 0;
  
  public static final int select_friend = 0;
  
  public static final int selected = 0;
  
  public static final int sendMessageButton = 0;
  
  public static final int sendMessageContainer = 0;
  
  public static final int senderGuide = 0;
  
  public static final int senderImageView = 0;
  
  public static final int senderNameLabel = 0;
  
  public static final int senderProfileImageView = 0;
  
  public static final int senderTextView = 0;
  
  public static final int separator_1 = 0;
  
  public static final int separator_2 = 0;
  
  public static final int separator_3 = 0;
  
  public static final int share_icon = 0;
  
  public static final int share_invite = 0;
  
  public static final int share_profile_bg = 0;
  
  public static final int share_profile_title = 0;
  
  public static final int share_title = 0;
  
  public static final int sharedAvatarImageView = 0;
  
  public static final int sharedProfileAccountView = 0;
  
  public static final int sharedProfileName = 0;
  
  public static final int sharedValueSet = 0;
  
  public static final int sharedValueUnset = 0;
  
  public static final int shared_accounts = 0;
  
  public static final int shortcut = 0;
  
  public static final int showCustom = 0;
  
  public static final int showHome = 0;
  
  public static final int showTitle = 0;
  
  public static final int sin = 0;
  
  public static final int skipCollapsed = 0;
  
  public static final int skip_button = 0;
  
  public static final int skipped = 0;
  
  public static final int slide = 0;
  
  public static final int smallLabel = 0;
  
  public static final int snackbar_action = 0;
  
  public static final int snackbar_text = 0;
  
  public static final int snap = 0;
  
  public static final int snapMargins = 0;
  
  public static final int snoozeButton = 0;
  
  public static final int south = 0;
  
  public static final int spacer = 0;
  
  public static final int special_effects_controller_view_tag = 0;
  
  public static final int spline = 0;
  
  public static final int split_action_bar = 0;
  
  public static final int spread = 0;
  
  public static final int spread_inside = 0;
  
  public static final int spring = 0;
  
  public static final int square = 0;
  
  public static final int src_atop = 0;
  
  public static final int src_in = 0;
  
  public static final int src_over = 0;
  
  public static final int stage = 0;
  
  public static final int standard = 0;
  
  public static final int start = 0;
  
  public static final int startHorizontal = 0;
  
  public static final int startVertical = 0;
  
  public static final int staticLayout = 0;
  
  public static final int staticPostLayout = 0;
  
  public static final int statusGuide = 0;
  
  public static final int status_bar_latest_event_content = 0;
  
  public static final int sticky_header_container = 0;
  
  public static final int stop = 0;
  
  public static final int stretch = 0;
  
  public static final int submenuarrow = 0;
  
  public static final int submit_area = 0;
  
  public static final int subscriptionsScrollView = 0;
  
  public static final int subtitleTextView = 0;
  
  public static final int supercellStoreStartGuide = 0;
  
  public static final int supercellStoreTextView = 0;
  
  public static final int supportScrollUp = 0;
  
  public static final int switchAccountButton = 0;
  
  public static final int systemImageView = 0;
  
  public static final int systemLevelLabel = 0;
  
  public static final int systemNameLabel = 0;
  
  public static final int systemNicknameContainer = 0;
  
  public static final int systemNicknameLabel = 0;
  
  public static final int systemProgressLabel = 0;
  
  public static final int systemRowView = 0;
  
  public static final int tabFriends = 0;
  
  public static final int tabMode = 0;
  
  public static final int tabMyGames = 0;
  
  public static final int tab_container = 0;
  
  public static final int tab_icon = 0;
  
  public static final int tab_icon_left = 0;
  
  public static final int tab_icon_right = 0;
  
  public static final int tab_indicator = 0;
  
  public static final int tab_indicator_guide = 0;
  
  public static final int tab_pager = 0;
  
  public static final int tab_title = 0;
  
  public static final int tabs = 0;
  
  public static final int tag_accessibility_actions = 0;
  
  public static final int tag_accessibility_clickable_spans = 0;
  
  public static final int tag_accessibility_heading = 0;
  
  public static final int tag_accessibility_pane_title = 0;
  
  public static final int tag_on_apply_window_listener = 0;
  
  public static final int tag_on_receive_content_listener = 0;
  
  public static final int tag_on_receive_content_mime_types = 0;
  
  public static final int tag_screen_reader_focusable = 0;
  
  public static final int tag_state_description = 0;
  
  public static final int tag_text_view = 0;
  
  public static final int tag_transition_group = 0;
  
  public static final int tag_unhandled_key_event_manager = 0;
  
  public static final int tag_unhandled_key_listeners = 0;
  
  public static final int tag_window_insets_animation_callback = 0;
  
  public static final int take = 0;
  
  public static final int termsTextView = 0;
  
  public static final int test_checkbox_android_button_tint = 0;
  
  public static final int test_checkbox_app_button_tint = 0;
  
  public static final int test_radiobutton_android_button_tint = 0;
  
  public static final int test_radiobutton_app_button_tint = 0;
  
  public static final int text = 0;
  
  public static final int text2 = 0;
  
  public static final int textContainer = 0;
  
  public static final int textEnd = 0;
  
  public static final int textGuide = 0;
  
  public static final int textSpacerNoButtons = 0;
  
  public static final int textSpacerNoTitle = 0;
  
  public static final int textStart = 0;
  
  public static final int text_input_end_icon = 0;
  
  public static final int text_input_start_icon = 0;
  
  public static final int textinput_counter = 0;
  
  public static final int textinput_error = 0;
  
  public static final int textinput_helper_text = 0;
  
  public static final int textinput_placeholder = 0;
  
  public static final int textinput_prefix_text = 0;
  
  public static final int textinput_suffix_text = 0;
  
  public static final int time = 0;
  
  public static final int timestampTextView = 0;
  
  public static final int title = 0;
  
  public static final int titleArrow = 0;
  
  public static final int titleDividerNoCustom = 0;
  
  public static final int titleRow = 0;
  
  public static final int titleTextView = 0;
  
  public static final int titleToQuantitySpacer = 0;
  
  public static final int title_template = 0;
  
  public static final int toggle = 0;
  
  public static final int toolbar = 0;
  
  public static final int toolbarGuide = 0;
  
  public static final int toolbar_back_button = 0;
  
  public static final int toolbar_background = 0;
  
  public static final int toolbar_container = 0;
  
  public static final int toolbar_divider = 0;
  
  public static final int toolbar_faq_button = 0;
  
  public static final int toolbar_logo = 0;
  
  public static final int toolbar_logo_end = 0;
  
  public static final int toolbar_shadow = 0;
  
  public static final int toolbar_skip_button = 0;
  
  public static final int toolbar_tabs = 0;
  
  public static final int toolbar_title = 0;
  
  public static final int toolbar_wrapper = 0;
  
  public static final int top = 0;
  
  public static final int topBarrier = 0;
  
  public static final int topEndGuide = 0;
  
  public static final int topGuide = 0;
  
  public static final int topPanel = 0;
  
  public static final int topStartGuide = 0;
  
  public static final int topToTitleSpacer = 0;
  
  public static final int top_friends_label = 0;
  
  public static final int top_guideline = 0;
  
  public static final int touchInterceptor = 0;
  
  public static final int touch_outside = 0;
  
  public static final int transitionToEnd = 0;
  
  public static final int transitionToStart = 0;
  
  public static final int transition_current_scene = 0;
  
  public static final int transition_layout_save = 0;
  
  public static final int transition_position = 0;
  
  public static final int transition_scene_layoutid_cache = 0;
  
  public static final int transition_transform = 0;
  
  public static final int triangle = 0;
  
  public static final int trustedAdultInfoTextView = 0;
  
  public static final int unchecked = 0;
  
  public static final int under_review = 0;
  
  public static final int uniform = 0;
  
  public static final int unlabeled = 0;
  
  public static final int up = 0;
  
  public static final int upload_custom_image_button = 0;
  
  public static final int useLogo = 0;
  
  public static final int validImageView = 0;
  
  public static final int versionLabel = 0;
  
  public static final int vertical_only = 0;
  
  public static final int view_offset_helper = 0;
  
  public static final int view_transition = 0;
  
  public static final int view_tree_lifecycle_owner = 0;
  
  public static final int view_tree_on_back_pressed_dispatcher_owner = 0;
  
  public static final int view_tree_saved_state_registry_owner = 0;
  
  public static final int view_tree_view_model_store_owner = 0;
  
  public static final int viewpump_layout_res = 0;
  
  public static final int viewpump_tag_id = 0;
  
  public static final int visible = 0;
  
  public static final int visible_removing_fragment_view_tag = 0;
  
  public static final int warningTextView = 0;
  
  public static final int west = 0;
  
  public static final int wide = 0;
  
  public static final int withText = 0;
  
  public static final int withinBounds = 0;
  
  public static final int wrap = 0;
  
  public static final int wrap_content = 0;
  
  public static final int wrap_content_constrained = 0;
  
  public static final int x_left = 0;
  
  public static final int x_right = 0;
  
  public static final int ypLoginIntroView = 0;
  
  public static final int ypRegisterIntroView = 0;
  
  public static final int zero_corner_chip = 0;
  
  public static final int zorder_tag_id = 0;
  
  public static final int zxing_back_button = 0;
  
  public static final int zxing_barcode_scanner = 0;
  
  public static final int zxing_barcode_surface = 0;
  
  public static final int zxing_camera_closed = 0;
  
  public static final int zxing_camera_error = 0;
  
  public static final int zxing_decode = 0;
  
  public static final int zxing_decode_failed = 0;
  
  public static final int zxing_decode_succeeded = 0;
  
  public static final int zxing_possible_result_points = 0;
  
  public static final int zxing_preview_failed = 0;
  
  public static final int zxing_prewiew_size_ready = 0;
  
  public static final int zxing_status_view = 0;
  
  /**
   * Last name in the ordering; a new name whose text sorts after zxing_viewfinder_view goes below
   * this line, before the static block.
   */
  public static final int zxing_viewfinder_view = 0;
  
  // Field values are filled in at class load time by the native side.
  static {
    // Runs once, during class initialization; the JVM initializes a class at most once per class
    // loader, so register receives R$id.class a single time per loader. If register throws,
    // initialization fails with ExceptionInInitializerError, and later attempts to use the class
    // in that loader get NoClassDefFoundError. The literal 25 is passed unchanged and appears
    // nowhere else in this class.
    StringLookup.register(R$id.class, 25);
  }
  
  /**
   * Private and empty, so no code outside the class can create an instance; together with the
   * final modifier this keeps R$id a holder of static fields only.
   */
  private R$id() {}
}
