/*
 * Lists relative request paths for passport endpoints (login, activation, token refresh, existence
 * and update checks) and payserver endpoints (insurance info, order info and calculation, payment
 * submission, authorization checks, PDF download and the 24-hour payment services). Segments in
 * braces, such as {region} or {orderid}, are placeholders that must be replaced with real values
 * before a request is sent. The 24-hour payment paths embed the fixed segment ai210500, which
 * equals Constants.SCOPE_USER_EXISTS.
 */
package com.neusoft.si.inspay.global;

public class Urls {

    /**
     * login and auth hold the same path, so both reach one endpoint.
     */
    public static final String login = "/passport/auth.action";
    public static final String auth = "/passport/auth.action";

    public static final String activate = "/passport/aiActivate.action";//用户激活

    /**
     * This path already carries grant_type and scope query parameters, so any further parameter
     * has to be joined with & rather than a second ?.
     */
    public final static String tokenrefresh = "/passport/refresh.action?grant_type=password&scope=mobile";

    /**
     * Both the region and the ID number go into the path; for example, region 210500 matches
     * Constants.THIS_APP_REGION.
     */
    public final static String exist = "/passport/exist/{region}/{idno}.action";

    public static final String update = "/passport/app/{aiid}/update.action";

    public final static String checkupdate = "/passport/app/udp/chk/{pkgid}.action";// 获取最新的版本信息

    //参保信息查询
    public final static String info = "/payserver/info/{region}";

    //缴费信息确认
    public final static String orderInfo = "/payserver/order/info/{region}";

    //费用计算
    public final static String orderCalc = "/payserver/order/calc/{region}";

    //支付信息获取
    public final static String payInfo = "/payserver/pay/submit/{orderid}/{payType}";

    //获取单位信息
    public final static String orgInfo = "/payserver/pensqfy/orginfo/{region}/{queryregion}";

    //全省可查询授权检查
    public final static String pensqfyInfo = "/payserver/pensqfy/check/{region}";

    //参保人才可查询授权检查
    public final static String perauthAuthInfo = "/payserver/pensqfy/auth/{region}";

    //参保人信息勾选查询
    public final static String perauthPerauthInfo = "/payserver/pensqfy/perauth/{region}";

    //pdf报表文件下载
    public final static String pdfdownload = "/payserver/pdf/qry/{region}/{type}/{sn}";

    /*************************************************
     * 业务关联24小时缴费 Url goes here
     ***************************************************/
    //人脸信息上传
    public final static String uploadFaceAndPhoto = "/payserver/ai210500/uploadFaceAndPhoto";

    //签字服务化
    public final static String autograph = "/payserver/ai210500/autograph";

    //代理服务化
    public final static String addPeopleList = "/payserver/ai210500/addPeopleList";

    //可代理和可查询人员校验接口
    public final static String authPeople = "/payserver/ai210500/authPeople";

    //保险账户人员分类
    public final static String bxAddPeople = "/payserver/ai210500/addPeople";

    //代理人信息更新保存接口
    public final static String agentPersonnelUpdate = "/payserver/ai210500/agentPersonnelUpdate";

    /*************************************************
     * 业务关联24小时缴费 Url goes here
     ***************************************************/
}
