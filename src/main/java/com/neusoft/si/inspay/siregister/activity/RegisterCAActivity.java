/*
 * Shows a handwriting signature dialog for a caller that starts this screen for a result with four
 * string parameters. onCreate reads those parameters; if any is empty it shows a toast and
 * finishes. Otherwise initData builds a CA helper from the channel and the listener, seeds it with
 * the keyword, numeric offset, serial number and the agent's name and ID number from Singleton,
 * then opens the dialog. The signature result goes back through Singleton, not through the result
 * intent.
 */
package com.neusoft.si.inspay.siregister.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.org.bjca.anysign.android.R2.api.Interface.OnSignatureResultListener;

import com.neusoft.ihrss.nir.R;
import com.neusoft.si.base.core.utils.LogUtil;
import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.base.ui.activity.SiPermissionActivity;
import com.neusoft.si.inspay.global.CA;
import com.neusoft.si.inspay.global.Singleton;

public class RegisterCAActivity extends SiPermissionActivity {
	/**
	 * Request code the caller matches in its onActivityResult.
	 */
	public static final int INTO_REGISTER_CA = 300;
	/**
	 * 从intent获取页面参数的key
	 */
	public static final String INTENT_REGISTER_CA_ACTIVITY_PARAM_KEYWORD = " com.neusoft.si.inspay.siregister.activity.RegisterCAActivity.keyword";
	/**
	 * Written by both startActivity4Result overloads and read back in onCreate, so the strings
	 * must match exactly, including the leading space.
	 */
	public static final String INTENT_REGISTER_CA_ACTIVITY_PARAM_KEYOFFSET = " com.neusoft.si.inspay.siregister.activity.RegisterCAActivity.keyOffset";
	public static final String INTENT_REGISTER_CA_ACTIVITY_PARAM_BUSSINESS_CHANNEL = " com.neusoft.si.inspay.siregister.activity.RegisterCAActivity.bussinessChannel";
	public static final String INTENT_REGISTER_CA_ACTIVITY_PARAM_BUSSINESS_SN = " com.neusoft.si.inspay.siregister.activity.RegisterCAActivity.sn";

	final String TAG = getClass().getSimpleName();


	private String thisKeyword;
	private String thisKeywordOffset;
	private String thisBussinessChannel;
	private String thisSn;
	public CA ca;

	/**
	 * With this overload the result goes to the fragment's onActivityResult, not the host
	 * activity's.
	 */
	public static void startActivity4Result(Context context,
			Fragment fromComponent, String thisKeyword, String thisKeywordOffset,String thisBussinessChannel,String thisSn) {
		Intent intent = new Intent();
		intent.setClass(context, RegisterCAActivity.class);
		intent.putExtra(INTENT_REGISTER_CA_ACTIVITY_PARAM_KEYWORD, thisKeyword);
		intent.putExtra(INTENT_REGISTER_CA_ACTIVITY_PARAM_KEYOFFSET, thisKeywordOffset);
		intent.putExtra(INTENT_REGISTER_CA_ACTIVITY_PARAM_BUSSINESS_CHANNEL, thisBussinessChannel);
		intent.putExtra(INTENT_REGISTER_CA_ACTIVITY_PARAM_BUSSINESS_SN, thisSn);
		fromComponent.startActivityForResult(intent, INTO_REGISTER_CA);
	}

	public static void startActivity4Result(Activity context,
										 String thisKeyword, String thisKeywordOffset,String thisBussinessChannel,String thisSn) {
		Intent intent = new Intent();
		intent.setClass(context, RegisterCAActivity.class);
		intent.putExtra(INTENT_REGISTER_CA_ACTIVITY_PARAM_KEYWORD, thisKeyword);
		intent.putExtra(INTENT_REGISTER_CA_ACTIVITY_PARAM_KEYOFFSET, thisKeywordOffset);
		intent.putExtra(INTENT_REGISTER_CA_ACTIVITY_PARAM_BUSSINESS_CHANNEL, thisBussinessChannel);
		intent.putExtra(INTENT_REGISTER_CA_ACTIVITY_PARAM_BUSSINESS_SN, thisSn);
		context.startActivityForResult(intent, INTO_REGISTER_CA);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_ca);
		thisKeyword = getIntent().getStringExtra(
				RegisterCAActivity.INTENT_REGISTER_CA_ACTIVITY_PARAM_KEYWORD);
		thisKeywordOffset=getIntent().getStringExtra(
				RegisterCAActivity.INTENT_REGISTER_CA_ACTIVITY_PARAM_KEYOFFSET);
		thisBussinessChannel=getIntent().getStringExtra(
				RegisterCAActivity.INTENT_REGISTER_CA_ACTIVITY_PARAM_BUSSINESS_CHANNEL);
		thisSn=getIntent().getStringExtra(
				RegisterCAActivity.INTENT_REGISTER_CA_ACTIVITY_PARAM_BUSSINESS_SN);
		// When a parameter is missing the screen finishes without setResult, so the caller
		// receives RESULT_CANCELED.
		if (StrUtil.isEmpty(thisKeyword) || StrUtil.isEmpty(thisKeywordOffset)|| StrUtil.isEmpty(thisBussinessChannel)
				|| StrUtil.isEmpty(thisSn)) {
			showToast("param missing");
			finish();
		}else {
			initView();
			initData();
			initEvent();
		}
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {
		// The listener field is assigned at construction, so it is already non-null when passed
		// here.
		ca=new CA(this,thisBussinessChannel,onSignatureResultListener);
		/**
		 * 初始化签名接口并弹出签名框
		 **/
		ca.initApi(thisKeyword,Integer.valueOf(thisKeywordOffset),thisSn, Singleton.getInstance().getAgentInfo().getName(), Singleton.getInstance().getAgentInfo().getIdno());
		ca.popSignatureDialog();
	}

	@Override
	public void initEvent() {

	}

	//签名结果监听
	private OnSignatureResultListener onSignatureResultListener = new OnSignatureResultListener() {
		@Override
		public void onSignatureResult(int data_type, Bitmap signature) {
			// The returned intent carries no extras; callers read the data and the signature image
			// from Singleton after RESULT_OK.
			Intent intent=new Intent();
			Singleton.getInstance().setCaData(ca.getData());
			Singleton.getInstance().setCaSignature(signature);
			setResult(RESULT_OK,intent);
			finish();
		}

		@Override
		public void onSignTrack(int trackType, String trackData) {
		}

		@Override
		public void onDialogCancel(int data_type) {
			LogUtil.d(TAG, "onDialogCancel");
			finish();
		}

		@Override
		public void onDialogDismiss(int data_type) {
			// A plain dismissal leaves the screen open; only a signature result or a cancel
			// finishes it.
			LogUtil.d(TAG, "onDialogDismiss");
		}

		@Override
		public void onBufferSaved(boolean saveRes) {
			LogUtil.d(TAG, "onBufferSaved");
		}

		@Override
		public void onDataDeleted(int data_type, boolean deleteRes) {
			LogUtil.d(TAG, "onDataDeleted");
		}

		@Override
		public void onLowMemory() {
			LogUtil.d(TAG, "onLowMemory");
		}

	};
}
