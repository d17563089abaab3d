/*
 * Returns a device identifier. It uses the telephony device ID when one is given; otherwise it
 * uses a random UUID that is created once and kept in a private preferences file, so later calls
 * return the same value.
 */
package com.neusoft.si.base.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * 设备信息工具类
 */
public class DeviceUtil {
	public final static String DEVICEID = "com.neusoft.si.base.DEVICEID";

	/**
	 * @return IMEI（手机）
	 */
	@Deprecated
	public static String getIMEI(final Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId(); // Requires READ_PHONE_STATE
	}

	/**
	 * @return IMEI（手机）或者UUID
	 */
	public static String getIMEIOrUuid(final Context context) throws Exception {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		// Requires READ_PHONE_STATE
		String ret = tm.getDeviceId();

		// The fallback order is device ID, then the stored value, then a new UUID. The key is the
		// crc32 of DEVICEID, and the UUID is 32 hex characters, its 36 characters less the four
		// hyphens.
		if (ret == null || ret.isEmpty() || ret.equals("")) {
			ret = getSharedPreferences(context).getString(HashUtil.crc32(DEVICEID), "");
			if (ret == null || ret.isEmpty() || ret.equals("")) {
				ret = UUID.randomUUID().toString().replace("-", "");
				// commit writes synchronously, so an immediate second call reads this value back.
				getSharedPreferences(context).edit().putString(HashUtil.crc32(DEVICEID), ret).commit();
			}
		}

		return ret;
	}

	private static SharedPreferences getSharedPreferences(final Context context) {
		return context.getSharedPreferences("com.neusoft.si.base.GLOBAL", Context.MODE_PRIVATE);
	}
}
