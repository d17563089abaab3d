/*
 * Collects app-wide constants: authentication grant and scope values, the region code, codes that
 * tell pay-order screen transitions apart, broadcast action names and the defaults used for
 * signature capture.
 */
package com.neusoft.si.inspay.global;

public class Constants {
    public static final String USER_GRANT_TYPE = "password";
    public static final String SCOPE_USER_EXISTS = "ai210500";// 用于身份证的判用
    public static final String SCOPE_USER_AUTH = "faceAi210500";// 用于认证接口
    /**
     * These digits also appear in both scope values above and in the ai210500 segment of the paths
     * in Urls.
     */
    public static final String THIS_APP_REGION = "210500";// 标识app地区

    /**
     * 是否以模块方式启动
     */
    public static final boolean IS_STARTED_AS_MODULR = false;
    public static final String ERROR_REFRESH_TOKEN = "ERROR_REFRESH_TOKEN";

    public static final String MAP_TYPE = "1";//地图类型

    /**
     * The values 101, 102 and 103 are kept distinct so that each transition can be told apart.
     */
    public static final int Info2PayOrder = 101;// 结果对话框点击后到缴费记录
    public static final int History2PayOrder = 102;// 缴费历史点击缴费记录

    public static final int PayOrder2PayActive = 103;

    public static final String BROADCAST_RECEIVER_AUTH_EXIST = "com.neusoft.BroadcastReceiver.AuthExist";
    public static final String BROADCAST_RECEIVER_AUTH_LOGIN = "com.neusoft.BroadcastReceiver.AuthLogin";

    /*************************************************
     * CA Goes here
     ***************************************************/
    public final static String CA_SIGN_DIALOG_TITLE = "请签字";
    public final static String CA_SIGN_DEFAULT_CHANNEL = "999999";
    public final static String CA_CHANNEL_LIAOYANG_INSURANCE = "1000000001";
    public final static String MEDICAL_INSURANCE_LIAONING_LIAOYANG = "1460430478552";
    public final static String MEDICAL_INSURANCE_LIAONING_LIAOYANG_KEYWORD_RULE = "参保人签字：";
    /**
     * Stored as a string while CA.initApi takes an int, so callers convert it first;
     * Integer.parseInt("10") gives 10.
     */
    public final static String CA_SIGN_DEFAULT_KEYWORD_OFFSET = "10";
    /*************************************************
     * CA Goes here
     ***************************************************/
}
