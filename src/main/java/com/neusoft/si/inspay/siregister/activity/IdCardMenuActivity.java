/*
 * Guides a user through scanning both sides of an ID card and then a liveness check. On create it
 * clears the stored ID and face images in Singleton. It then licenses the card-quality SDK over
 * the network on a worker thread, and mHandler either reveals the scan buttons or shows a retry
 * button. Each scan result is shown in the ImageView for its side and stored Base64-encoded in
 * Singleton. The next button turns on once both sides are stored. Next opens
 * SimpleLivenessActivity, and its "result" string is passed to AgentInfoActivity.
 */
package com.neusoft.si.inspay.siregister.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.megvii.idcard.IDCardScanActivity;
import com.megvii.idcard.util.Util;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.idcardquality.bean.IDCardAttr;
import com.megvii.licensemanager.Manager;
import com.megvii.liveness.SimpleLivenessActivity;
import com.neusoft.ihrss.nir.R;
import com.neusoft.si.base.ui.activity.SiPermissionActivity;
import com.neusoft.si.inspay.global.Singleton;

public class IdCardMenuActivity extends SiPermissionActivity implements View.OnClickListener {

	/**
	 * These request codes are how onActivityResult tells a card-scan result from a liveness
	 * result.
	 */
	private final static int INTO_IDCARDSCAN_PAGE = 100;        // 身份证扫描
	private final static int INTO_FACESCAN_PAGE = 200;          // 人脸扫描

	private LinearLayout btnLinear;
	private LinearLayout barLinear;
	private TextView WarrantyText;
	private ProgressBar WarrantyBar;
	private Button againWarrantyBtn;
	private Button selectBtn;
	private Button loading_layout_nextBtn;
	private ActionBar actionBar;
	/**
	 * Sent to the scanner as "isvertical". The selectBtn click flips it, and initData relabels the
	 * button to offer the other mode.
	 */
	boolean isVertical = true;// 竖屏或者横屏
	/**
	 * Set in init and sent with the license request, so init must run before netWorkWarranty.
	 */
	private String uuid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		// init must come first because it finds the views and sets uuid, which initData and
		// netWorkWarranty use.
		init();
		initData();
		netWorkWarranty();

		// 清除身份证照片及人脸照片
		Singleton.getInstance().resetIdAndRegFaceImg();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 设定下一步按钮状态
		refreshNextBtnStatus();
	}

	/**
	 * 刷新下一步按钮状态,方法内部只置入可用按钮状态，置灰状态不判断
	 */
	private void refreshNextBtnStatus() {
		// Called from onResume and after each scan, so the button turns on as soon as both sides
		// are in Singleton. Because onCreate clears the images, a new screen starts with both
		// null.
		if (Singleton.getInstance().getIdCardBackImg() != null
				&& Singleton.getInstance().getIdCardFrontImg() != null) {
			loading_layout_nextBtn.setEnabled(true);
		}
	}

	ImageView loading_front, face_loading_front, loading_back, face_loading_back;

	/**
	 * 初始化控件
	 */
	private void init() {
		actionBar = getActionBar();
		actionBar.setTitle("代办人身份扫描");
		uuid = Util.getUUIDString(this);
		btnLinear = (LinearLayout) findViewById(R.id.loading_layout_btnLinear);
		barLinear = (LinearLayout) findViewById(R.id.loading_layout_barLinear);
		WarrantyText = (TextView) findViewById(R.id.loading_layout_WarrantyText);
		WarrantyBar = (ProgressBar) findViewById(R.id.loading_layout_WarrantyBar);
		againWarrantyBtn = (Button) findViewById(R.id.loading_layout_againWarrantyBtn);
		selectBtn = (Button) findViewById(R.id.loading_layout_isVerticalBtn);
		loading_layout_nextBtn = (Button) findViewById(R.id.loading_layout_nextBtn);
		againWarrantyBtn.setOnClickListener(this);
		selectBtn.setOnClickListener(this);
		loading_layout_nextBtn.setOnClickListener(this);

		loading_front = (ImageView) findViewById(R.id.loading_front);
		face_loading_front = (ImageView) findViewById(R.id.face_loading_front);
		loading_back = (ImageView) findViewById(R.id.loading_back);
		face_loading_back = (ImageView) findViewById(R.id.face_loading_back);

		findViewById(R.id.layout_loading_front).setOnClickListener(this);
		findViewById(R.id.layout_loading_back).setOnClickListener(this);
	}

	/**
	 * 联网授权身份证扫描SDK，结果通过mHandler通知
	 */
	private void netWorkWarranty() {
		// The scan buttons stay hidden while licensing runs, so no scan can start before the SDK
		// is licensed.
		btnLinear.setVisibility(View.GONE);
		barLinear.setVisibility(View.VISIBLE);
		againWarrantyBtn.setVisibility(View.GONE);
		WarrantyText.setText("正在联网授权中...");
		WarrantyBar.setVisibility(View.VISIBLE);

		// The network request runs off the main thread. The worker does not touch views; it only
		// posts message 1 or 2 to mHandler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Manager manager = new Manager(IdCardMenuActivity.this);
				IDCardQualityLicenseManager idLicenseManager = new IDCardQualityLicenseManager(
						IdCardMenuActivity.this);
				manager.registerLicenseManager(idLicenseManager);
				manager.takeLicenseFromNetwork(uuid);
				// A cached-license value above zero counts as success. Zero or a negative value
				// sends the failure message.
				if (idLicenseManager.checkCachedLicense() > 0) {
					mHandler.sendEmptyMessage(1);
				} else {
					mHandler.sendEmptyMessage(2);
				}

			}
		}).start();
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, so
	 * handleMessage runs where views may be changed.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) { // 联网授权成功
				btnLinear.setVisibility(View.VISIBLE);
				barLinear.setVisibility(View.GONE);
			} else if (msg.what == 2) { // 授权失败
				// On failure the retry button appears; its click runs netWorkWarranty again.
				againWarrantyBtn.setVisibility(View.VISIBLE);
				WarrantyText.setText("联网授权失败！请检查网络或找服务商");
				WarrantyBar.setVisibility(View.GONE);
				btnLinear.setVisibility(View.GONE);
			}
		}
	};

	@Override
	public void initData() {
		// Called from onCreate and again after each toggle, so the label always offers the mode
		// that is not current.
		if (isVertical) {
			selectBtn.setText("切换至横屏拍摄");
		} else {
			selectBtn.setText("切换至竖屏拍摄");
		}
	}

	@Override
	public void initEvent() {
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.loading_layout_nextBtn : // 下一步
				intent = new Intent(this, SimpleLivenessActivity.class); // 活体检测
				startActivityForResult(intent, INTO_FACESCAN_PAGE);
				break;
			case R.id.layout_loading_front:         // 身份证正面 扫描
				intent = new Intent(this, IDCardScanActivity.class);
				intent.putExtra("side", 0/*被调用需要的参数，正面0反面1*/);
				intent.putExtra("isvertical", isVertical/*被调用需要的参数，竖屏true横屏false*/);//竖屏或横屏拍摄
				startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);   // 跳转至身份证扫描页面
				break;
			case R.id.layout_loading_back:          // 身份证反面 扫描
				intent = new Intent(this, IDCardScanActivity.class);
				intent.putExtra("side", 1/*被调用需要的参数，正面0反面1*/);
				intent.putExtra("isvertical", isVertical/*被调用需要的参数，竖屏true横屏false*/);//竖屏或横屏拍摄
				startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);   // 跳转至身份证扫描页面
				break;
			case R.id.loading_layout_againWarrantyBtn:  // 再次联网授权
				netWorkWarranty();
				break;
			case R.id.loading_layout_isVerticalBtn:     // 横竖屏切换
				// Only the flag and label change; the new mode applies to the next scan started.
				isVertical = !isVertical;
				initData();
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == INTO_IDCARDSCAN_PAGE && resultCode == RESULT_OK) {   // 身份证照片获取
			// A "side" of 0 means front and any other value means back; a missing extra defaults
			// to 0, so it counts as front.
			refreshIdCardImg(data.getIntExtra("side", 0) == 0 ? IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT :
					IDCardAttr.IDCardSide.IDCARD_SIDE_BACK, data.getByteArrayExtra("idcardImg"));
		} else if (requestCode == INTO_FACESCAN_PAGE && resultCode == RESULT_OK) {  // 人脸识别成功判断
			// 人脸识别比对
			String result = data.getStringExtra("result");
			// The liveness "result" string is passed on as is; this screen does not read it.
			AgentInfoActivity.startActivity(this, result);
		}

	}

	/**
	 * 刷新身份证图像
	 *
	 * @param side             刷新面别
	 * @param idcardImgData    身份证图像数据
	 */
	private void refreshIdCardImg(IDCardAttr.IDCardSide side, byte[] idcardImgData) {
		// The raw bytes are decoded for display. The stored copy is Base64-encoded first, so
		// Singleton never holds the raw bytes. The placeholder for the scanned side is hidden, and
		// the preview view is shown.
		Bitmap idcardBmp = BitmapFactory.decodeByteArray(idcardImgData, 0, idcardImgData.length);
		if (side == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
			loading_front.setVisibility(View.GONE);
			face_loading_front.setVisibility(View.VISIBLE);
			face_loading_front.setImageBitmap(idcardBmp);
		} else {
			loading_back.setVisibility(View.GONE);
			face_loading_back.setVisibility(View.VISIBLE);
			face_loading_back.setImageBitmap(idcardBmp);
		}

		// 保存图像至Singleton
		saveIdCardImgSingleton(side, Base64.encode(idcardImgData, Base64.DEFAULT));

		// 刷新按钮
		refreshNextBtnStatus();
	}

	/**
	 * 保存身份证图像，为图像数据
	 * @param mIDCardSide 身份证面别
	 * @param idCardImg   Base64编码后的图像数据
	 */
	private void saveIdCardImgSingleton(IDCardAttr.IDCardSide mIDCardSide, byte[] idCardImg) {
		// Any side other than FRONT is stored as the back image.
		if (mIDCardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
			Singleton.getInstance().setIdCardFrontImg(idCardImg);
		} else {
			Singleton.getInstance().setIdCardBackImg(idCardImg);
		}
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		switch (item.getItemId()) {
			// The title bar's home button acts like the system back key; other items go to the
			// superclass.
			case android.R.id.home: //标题后退按钮
				onBackPressed();
				ret = true;
				break;
			default:
				ret = super.onOptionsItemSelected(item);
				break;
		}
		return ret;
	}

	@Override
	public void initView() {
	}

}
