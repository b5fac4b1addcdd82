/*
 * Defines shared integer codes, plus three string keys, that other code compares against to tell
 * message types, events and actions apart; the class holds only constants and has no behaviour.
 */
package com.hyphenate.easeui.config;

/**
 * Several codes share a value: VIDEO_TYPE and REFRESHMESSAGELIST are both 1, and
 * ACTIVITY_AGREEMENT repeats 20. A receiver that reads only the number cannot tell such pairs
 * apart, and Java rejects two case labels with the same constant in one switch.
 */
public class HandlerCode {

    public static final int PHOTO_TYPE = 0;
    public static final int VIDEO_TYPE = 1;
    public static final int REDWARS = 2;
    public static final int DEL_CONVERSATION = 3;
    public static final int ACCEPTROLESMESSAGE = 4;
    public static final int REFRESHMESSAGERECLVIEW = 5;
    public static final int ACCEPTLIKEMESSAGE = 6;
    public static final int SHOWGIFTDIALOG = 7;
    public static final int SENDLOCATIONMESSAGE = 8;
    public static final int INFORMATON = 9;
    /**
     * Same value as VIDEO_TYPE, so any check for 1 matches both names.
     */
    public static final int REFRESHMESSAGELIST = 1;
    public static final int DYNAMIC_COMMENTS_ID = 16;
    public static final int ACTIVITY_ID = 17;
    public static final int ACTIVITY_DETAILS_ID = 18;
    public static final int REALEASE_ACTIVITY_TIME = 19;
    public static final int MESSAGE_TO_ACTIVITY_STATUSE = 20;
    /**
     * Shares 20 with MESSAGE_TO_ACTIVITY_STATUSE.
     */
    public static final int ACTIVITY_AGREEMENT = 20;
    public static final int TOP_UP_AGREEMENT = 21;
    public static final int ABOULT_US = 22;
    public static final int PRIVACY_AGREEMENT = 23;
    public static final int USER_AGREEMENT = 24;
    public static final int CITY_LIST = 25;
    /**
     * Unlike the int codes, these three are text keys, so they are matched by string content
     * rather than by number.
     */
    public static final String CONVERSATION_TYPE = "conversationType";
    public static final String TARGET_ID = "targetId";
    public static final String TITLE = "title";
    public static final int MAN_WOMAN_SCREEN = 32;
    public static final int MINE_PIT = 33;
    public static final int MINE_TAGS = 34;
    public static final int MINE_THOBBYS = 35;
    public static final int SEND_ROLES_SUNCESS = 36;
    public static final int RERELEASE_ACTIVITY = 37;
    public static final int VIDEO_URL = 38;
    public static final int ZIDING = 39;
    public static final int VIP_PAY = 40;
    public static final int JIAOBI_PAY = 41;
    public static final int MINE_MESSAGE = 48;
    /**
     * Shares 48 with MINE_MESSAGE.
     */
    public static final int NOTIFY_CLOSE_PABLSIH_PAGE = 48;

    public static final int TO_LOGIN = 49;
    /**
     * Shares 49 with TO_LOGIN.
     */
    public static final int LAHEI_REFRASH = 49;
    //拉黑成功刷新列表

    public static final int UPLOAD_MINE = 50;

    public static final int RELEASE_DYNAMIC_FINISHE = 51;
    /**
     * Shares 51 with RELEASE_DYNAMIC_FINISHE.
     */
    public static final int TO_CHAT_ABOUT_PACKAGE_ACTIVITY = 51;

    public static final int FINEDE_REFREFRESHE_DATA = 52;
    public static final int TO_BACK_LIST = 53;
    public static final int TO_REPORT = 54;
    public static final int REFRESHE_ACTIVITY = 55;
    public static final int CHAT_RECHARGE_DESCRIPTION = 56;

    public static final int CHAT_ABOUT_THE_CONFIGURATION_PAY = 64;
    //从聊天页topbar跳转到打赏等二次付费界面
    public static final int RELEASE_CALCULATE_TALK_TIME = 65;
    //释放聊天计费通用显示条
    public static final int RELEASE_SHOW_PUPO = 66;
    //释放显示这些二次付费弹窗

    public static final int UPLOADE_CHART_TIME = 68;

    public static final int END_CALL = 70;
    /**
     * Shares 70 with END_CALL, and UP_CHART_TIME below is 69, so values are not declared in
     * numeric order.
     */
    public static final int REFRASH_WALL = 70;

    public static final int UP_CHART_TIME = 69;

    public static final int SCREEN_ACTIVITY = 71;

    public static final int REFRASH_FOR_THE_REST_OF = 72;

    /**
     * 81 is declared before CALL_CANCEL's 80; read the number itself rather than trusting the
     * position in the file.
     */
    public static final int BLANCE_NO = 81;

    public static final int CALL_CANCEL = 80;

    public static final int REFRESHE_UNREAD = 82;

    public static final int REFRESH_LOCATION = 83;

    public static final int SEND_LOCATION_MESSAGE = 84;

    public static final int TEAM_RULE = 85;
    /**
     * Shares 85 with TEAM_RULE.
     */
    public static final int SIGN_UP_SUCCESSFULLY = 85;

    /**
     * Sits far above every other code here, so it collides with none of them.
     */
    public static final int EDIT_NOTES = 4096;

}
