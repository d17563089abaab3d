/*
 * Answers network questions from the active NetworkInfo of the ConnectivityManager, and the
 * carrier question from the SIM subscriber ID. Each network query fetches that NetworkInfo again
 * and treats a null result, meaning no active network, as a fixed fallback: false, "UNKNOWN" or
 * -1. Both noNetworkPromote overloads use isNetworkAvailable to decide whether to show a Toast or
 * a Dialog that the caller supplies.
 */
package com.neusoft.si.base.core.utils;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.widget.Toast;

/**
 * 网络工具类
 */
public class NetworkUtil {

	private static final String NONET = "您还没有连接网络，请检查您的网络设置";

	/**
	 * 获取网络连接信息
	 * 
	 * @param context
	 */
	private static NetworkInfo getNetworkInfo(Context context) {
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return connManager.getActiveNetworkInfo();
	}

	/**
	 * 网络是否可用
	 * 
	 * @param context
	 * @return {@link Boolean}
	 */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo networkInfo = getNetworkInfo(context);
		// When the result is null there is no active network, so false is returned without calling
		// isAvailable.
		return networkInfo != null ? networkInfo.isAvailable() : false;
	}

	/**
	 * 网络是否已连接
	 * 
	 * @param context
	 * @return {@link Boolean}
	 */
	public static boolean isNetworkConnected(Context context) {
		NetworkInfo networkInfo = getNetworkInfo(context);
		return networkInfo != null ? networkInfo.isConnected() : false;
	}

	/**
	 * 获取网络类型
	 * 
	 * @param context
	 * @return {@link String}
	 */
	public static String getNetworkType(Context context) {
		NetworkInfo networkInfo = getNetworkInfo(context);
		return networkInfo != null ? networkInfo.getTypeName() : "UNKNOWN";
	}

	/**
	 * 当前wifi网络是否可用
	 * 
	 * @param context
	 */
	public static boolean isWifiActive(Context context) {
		NetworkInfo networkInfo = getNetworkInfo(context);
		if (networkInfo == null)
			return false;
		// Only the network type is compared, so this does not check whether the Wi-Fi link is
		// connected.
		return networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * 无网络就提示一段文本
	 * 
	 * @param context
	 */
	public static void noNetworkPromote(Context context) {
		if (!isNetworkAvailable(context)) {
			Toast.makeText(context, NONET, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 无网络就弹出自定义Dialog
	 * 
	 * @param context
	 * @param dialog
	 */
	public static void noNetworkPromote(Context context, Dialog dialog) {
		if (!isNetworkAvailable(context)) {
			// The caller builds the dialog beforehand, and it is shown only when no network is
			// available.
			dialog.show();
		}
	}

	/**
	 * 获取详细网络类型名
	 * 
	 * @param context
	 */
	public static String getDetailNetTypeName(Context context) {
		NetworkInfo networkInfo = getNetworkInfo(context);
		return networkInfo == null ? "UNKNOWN" : networkInfo.getSubtypeName();
	}

	/**
	 * 获取详细网络类型值
	 * 
	 * @param context
	 */
	public static int getDetailNetTypeValue(Context context) {
		NetworkInfo networkInfo = getNetworkInfo(context);
		// -1 means there is no active network; otherwise the result is the subtype constant of
		// that NetworkInfo.
		return networkInfo == null ? -1 : networkInfo.getSubtype();
	}

	/**
	 * 获取详细网络类型
	 * 
	 * @param context
	 */
	public static String getDetailNetType(Context context) {
		NetworkInfo networkInfo = getNetworkInfo(context);
		// Returns the same value as getDetailNetTypeName.
		return networkInfo == null ? "UNKNOWN" : networkInfo.getSubtypeName();
	}

	/**
	 * @param context
	 * @return 手机移动运营商
	 */
	public static String getMobileCarrier(final Context context) {
		String provider = "";

		TelephonyManager phoneManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// 获取SIM 卡的IMSI码
		String operator = phoneManager.getSubscriberId();
		// SIM 卡采用的是CMCC 的网络
		if (operator != null) {
			// The prefixes are checked in order and the first match wins. A null IMSI, or one that
			// matches no prefix, leaves provider as the empty string.
			if (operator.startsWith("46000") || operator.startsWith("46002")
					|| operator.startsWith("46007")) {
				provider = "移动";
			}
			// SIM 卡采用的是联通网络
			else if (operator.startsWith("46001")) {
				provider = "联通";
			}
			// SIM 卡采用的是电信网络
			else if (operator.startsWith("46003")) {
				provider = "电信";
			}
		}

		return provider;
	}
}
