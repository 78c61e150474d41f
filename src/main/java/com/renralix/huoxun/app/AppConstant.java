/*
 * Holds a single mutable static int shared across the app, starting at zero.
 */
package com.renralix.huoxun.app;

public class AppConstant {

    //极光别名操作的序号，每次设置别名前自增
    public static int JPUSH_OPERATE_SEQUENCE = 0;
}
