/*
 * Holds the action strings that tie broadcast senders to receivers in the app. For example,
 * BackWorkService sends REFRESH_NEW_DATA on every cycle. A receiver matches only if it registers
 * the exact same string.
 */
package com.renralix.huoxun.app;

/**
 * 常用Action
 */
public class IntentAction {

    //其余的数据刷新
    public static final String REFRESH_NEW_DATA = "com.renralix.huoxun.REFRESH_NEW_DATA";

    /**
     * As with every action here, sender and receiver must use this exact value, spelling included,
     * for the broadcast to be delivered.
     */
    public static final String MOVE_TO_HOME_NEWS_TABEL = "com.renralix.huoxun.MOVE_TO_HOME_NEWS_TABEL";

    //登录成功
    public static final String LOGIN_SUCCESS = "com.renralix.huoxun.loginSuccess";
    //注销成功
    public static final String LOGOUT_SUCCESS = "com.renralix.huoxun.logoutSuccess";
    //刷新用户头像
    public static final String UPDATE_USER_ICON = "com.renralix.huoxun.UPDATE_USER_ICON";

    //刷新未读消息
    public static final String REFRESH_UNREAD_MSG_COUNT = "com.renralix.huoxun.REFRESH_UNREAD_MSG_COUNT";

    //更多实时信息
    public static final String LOOK_MORE_FAST_MSG = "com.renralix.huoxun.LOOK_MORE_FAST_MSG";

    //刷新个人信息
    public static final String REFRESH_MY_INFO = "com.renralix.huoxun.REFRESH_MY_INFO";

    //注册的下一步
    public static final String REGISTER_STEP_2 = "com.renralix.huoxun.REGISTER_STEP_2";
    //忘记密码的的下一步
    public static final String FORGET_PWD_STEP_2 = "com.renralix.huoxun.FORGET_PWD_STEP_2";

    //注册结束
    public static final String REGISTER_FINISH = "com.renralix.huoxun.REGISTER_FINISH";

}
