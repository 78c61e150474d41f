/*
 * Builds every server endpoint URL by appending a fixed path to BASE_URL. BASE_URL is chosen once,
 * when the class is initialised, from App.isOnlineMode. The two candidate bases come from JVM
 * system properties, each falling back to a built-in default. Java runs static initialisers in
 * textual order, so the static block must stay between the base fields and the endpoint fields.
 * Changing App.isOnlineMode or BASE_URL after the class has loaded does not update any endpoint,
 * because each one was concatenated once.
 */
package com.renralix.huoxun.app;

/**
 * Only the APP_* page URLs are final. The url_* fields are non-final statics, so one can be
 * reassigned on its own, but none of them follows later changes to BASE_URL.
 */
public class HttpUrl {


    /**
     * System.getProperty returns the second argument when the property is not set. This base is
     * used only when App.isOnlineMode is false at class load.
     */
    public static String BASE_DEV = System.getProperty("huoxun.base_dev", "http://dev.newsapp.example");
    /**
     * This is the online base, chosen when App.isOnlineMode is true; it can be overridden with its
     * own system property.
     */
    public static String BASE_ON_LINE = System.getProperty("huoxun.base_online", "http://newsapp.example");

    /**
     * Starts empty and is overwritten by the static block below. Any field declared above that
     * block would have been concatenated with this empty value.
     */
    public static String BASE_URL = "";

    static {
        // App.isOnlineMode is read only here, the first time HttpUrl is touched; App's static
        // state must already be set by then for the right base to be used.
        if(App.isOnlineMode)
            BASE_URL = BASE_ON_LINE;
        else
            BASE_URL = BASE_DEV;
    }


    //app使用的规则
    public static final String APP_RULE = BASE_URL + "/m/sugar/rule";
    //兑换语
    public static final String APP_EXCHANGE = BASE_URL + "/m/sugar/exchange";
    //邀请语
    public static final String APP_INVITE = BASE_URL + "/m/sugar/cover/";
    //用户使用协议
    public static final String APP_PROTOCOL = BASE_URL + "/m/protocol";
    //直播间内容直播
    public static final String APP_SHARE_URL = BASE_URL + "/lives";
    //直播间内容分享到其他app
    public static final String APP_SHARE_URL_H5 = BASE_URL + "/m/lives/share/";
    //关于我们


    public static final String APP_ABOUT = BASE_URL + "/m/about?app=yes";
    //app好评的链接地址
    public static final String APP_MARKET_URL = BASE_URL + "/m/market?app=yes";


    //sign
    public static String url_sign = BASE_URL + "/api/v1/sign";
    //发送验证码的地址
    public static String url_sendcode = BASE_URL + "/api/v1/sendcode";
    //注册
    public static String url_register = BASE_URL + "/api/v1/register";
    //登录
    public static String url_login = BASE_URL + "/api/v1/login";
    //忘记密码
    public static String url_find_pwd = BASE_URL + "/api/v1/find_pwd";
    //获取banners
    public static String url_banners = BASE_URL + "/api/v1/slider";
    //获取热点导航
    public static String url_hot_nav = BASE_URL + "/api/v1/hot_nav";
    //获取热点滚动新闻
    public static String url_hot_list = BASE_URL + "/api/v1/hot_list";
    //获取热点新闻内容
    public static String url_hot_detail = BASE_URL + "/api/v1/hot_detail";

    //获取热点
    public static String url_heinfo = BASE_URL + "/api/v1/heinfo";
    //获取项目列表
    public static String url_project_list = BASE_URL + "/api/v1/project_list";
    //获取app版本号
    public static String url_common_version = BASE_URL + "/api/v1/version";
    //获取项目详情
    public static String url_project_detail = BASE_URL + "/api/v1/project_detail";
    //获取快报
    public static String url_fast = BASE_URL + "/api/v1/fast";
    //获取利空
    public static String url_fast_oppose = BASE_URL + "/api/v1/icefire";
    //获取聚合
    public static String url_juhe = BASE_URL + "/api/v1/juhe";
    //获取热议数据
    public static String url_heat_list = BASE_URL + "/api/v1/heat_list";
    //提交评论
    public static String url_add_comment = BASE_URL + "/api/v1/add_comment";
    //获取评论列表
    public static String url_comment_list = BASE_URL + "/api/v1/comment_list";
    //评论点赞
    public static String url_comment_praise = BASE_URL + "/api/v1/comment_praise";
    //微信绑定
    public static String url_bound_wechat = BASE_URL + "/api/v1/bound_wechat";
    //微信解除绑定
    public static String url_unbound_wechat = BASE_URL + "/api/v1/unbound_wechat";
    //是否绑定微信
    public static String url_is_bound_wechat = BASE_URL + "/api/v1/is_bound_wechat";
    //绑定手机号码
    public static String url_bound_phone = BASE_URL + "/api/v1/bound_phone";
    //糖礼物列表
    public static String url_sugar_notify = BASE_URL + "/api/v1/sugar_notify";
    //糖果记录
    public static String url_sugar_notes = BASE_URL + "/api/v1/sugar_notes";
    //糖礼物记录
    public static String url_sugar_rechargelog = BASE_URL + "/api/v1/sugar_rechargelog";
    //我的糖果信息
    public static String url_sugar_mysugar = BASE_URL + "/api/v1/sugar_mysugar";
    //公告
    public static String url_placard = BASE_URL + "/api/v1/placard";
    //获取充值规则
    public static String url_recharge_rule = BASE_URL + "/api/v1/recharge_rule";
    //获取充值的订单号
    public static String url_recharge_add = BASE_URL + "/api/v1/recharge_add";
    //获取公共计数count
    public static String url_get_count = BASE_URL + "/api/v1/get_count";
    //del_notify
    public static String url_del_notify = BASE_URL + "/api/v1/del_notify";
    //del_history
    public static String url_del_history = BASE_URL + "/api/v1/del_history";
    //isreg
    public static String url_isreg = BASE_URL + "/api/v1/isreg";
    //myinfo
    public static String url_myinfo = BASE_URL + "/api/v1/myinfo";
    //attention
    public static String url_attention = BASE_URL + "/api/v1/attention";
    //url_attention_list
    public static String url_attention_list = BASE_URL + "/api/v1/attention_list";
    //url_feedback
    public static String url_feedback = BASE_URL + "/api/v1/feedback";
    //url_set_pwd
    public static String url_set_pwd = BASE_URL + "/api/v1/set_pwd";
    //url_set_myinfo
    public static String url_set_myinfo = BASE_URL + "/api/v1/set_myinfo";
    //url_edit_phone
    public static String url_edit_phone = BASE_URL + "/api/v1/edit_phone";
    //url_set_face
    public static String url_set_face = BASE_URL + "/api/v1/set_face";
    //url_verified_type
    public static String url_verified_type = BASE_URL + "/api/v1/verified_type";
    //url_upload_img
    public static String url_upload_img = BASE_URL + "/api/v1/upload_img";
    //url_verified
    public static String url_verified = BASE_URL + "/api/v1/verified";
    public static String url_my_verified = BASE_URL + "/api/v1/my_verified";
    //收藏
    public static String url_collect = BASE_URL + "/api/v1/collect";
    //分享
    public static String url_share = BASE_URL + "/api/v1/share";
    //点赞
    public static String url_praise = BASE_URL + "/api/v1/praise";
    //我的列表
    public static String url_my_list = BASE_URL + "/api/v1/my_list";

    //获取头条的数据
    public static String url_heatnews = BASE_URL + "/api/v1/get_heatnews";

}
