/*
 * Defines integer codes for whole-order status and for payment channel, and turns a status code
 * into display text and a color resource id.
 */
package com.neusoft.si.inspay.global;

import com.neusoft.ihrss.nir.R;

import java.util.HashMap;
import java.util.Map;

public class StatusVar {
    // 0: 待付款; 1: 已付款; 2: 已缴费; 3: 正在退款; 4: 已退款; 5: 已取消
    public static final int WHOLE_UNPAID = 0;
    public static final int WHOLE_PAID = 1;
    public static final int WHOLE_SUCCESS = 2;
    public static final int WHOLE_FAILED = 3;
    public static final int WHOLE_REFUND = 4;
    public static final int WHOLE_CANCEL = 5;
    // 0 : 微信支付; 1 : 支付宝支付; 2 : 银联支付
    public static final int PAY_WX = 0;
    public static final int PAY_ZFB = 1;
    public static final int PAY_YL = 2;

    //解析status，并返回对应statusStr与statusTextColor
    public static Map<String, Object> parseStatusStr(int status) {
        String statusStr;
        int statusTextColor;
        // Only the unpaid status (0) gets color_order_status_unpay; every other value, unknown
        // ones included, uses color_order_status_paid. An unknown code such as 9 falls to the
        // default branch and yields an empty StatusStr.
        switch (status) {
            case WHOLE_UNPAID:
                statusStr = "待付款";
                statusTextColor = R.color.color_order_status_unpay;
                break;
            case WHOLE_PAID:
                statusStr = "已付款";
                statusTextColor = R.color.color_order_status_paid;
                break;
            case WHOLE_SUCCESS:
                statusStr = "已缴费";
                statusTextColor = R.color.color_order_status_paid;
                break;
            case WHOLE_FAILED:
                statusStr = "正在退款";
                statusTextColor = R.color.color_order_status_paid;
                break;
            case WHOLE_REFUND:
                statusStr = "已退款";
                statusTextColor = R.color.color_order_status_paid;
                break;
            case WHOLE_CANCEL:
                statusStr = "已取消";
                statusTextColor = R.color.color_order_status_paid;
                break;
            default:
                statusStr = "";
                statusTextColor = R.color.color_order_status_paid;
        }
        // Results are returned under the keys "StatusStr" (a String) and "StatusTextColor" (an
        // Integer resource id, not a resolved color), so callers cast each value by its key. For
        // example, status 2 gives 已缴费 with the paid color.
        Map<String, Object> res = new HashMap<>();
        res.put("StatusStr", statusStr);
        res.put("StatusTextColor", statusTextColor);
        return res;
    }
}
