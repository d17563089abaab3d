/*
 * Static helpers that turn a platform ActionBar into a custom title bar. Each one hides the home
 * icon, built-in title and logo, then inflates one layout as the custom view. It writes the given
 * title into that layout's textViewTitle and wires the supplied click listeners onto the layout's
 * icons. The same ActionBar that was passed in is returned, so calls can be chained. Each method
 * looks up only the view ids of its own layout.
 */
package com.neusoft.si.base.actionbar;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.os.Build;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ihrss.nir.R;

public class SiActionBar {

	/**
	 * ActionBar 标题
	 * 
	 * @param actionbar
	 * @param title
	 */
	@SuppressLint("NewApi")
	public static ActionBar getTitleActionBar(ActionBar actionbar, String title) {
		// The custom view is displayed only while setDisplayShowCustomEnabled is true, and
		// clearing the other three flags leaves the custom layout alone in the bar.
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setDisplayUseLogoEnabled(false);
		// 去掉阴影
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			actionbar.setElevation(0);

		// setCustomView inflates the layout, and getCustomView returns that inflated view, so the
		// lookup below searches only inside it.
		actionbar.setCustomView(R.layout.actionbar_title);
		((TextView) actionbar.getCustomView().findViewById(R.id.textViewTitle))
				.setText(title);
		return actionbar;
	}

	/**
	 * ActionBar 标题和一个返回按钮
	 * 
	 * @param actionbar
	 * @param backOnClickListener
	 * @param title
	 */
	@SuppressLint("NewApi")
	public static ActionBar getTitleAndBackActionBar(ActionBar actionbar,
			OnClickListener backOnClickListener, String title) {
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setDisplayUseLogoEnabled(false);
		// 去掉阴影
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			actionbar.setElevation(0);

		// A null listener is accepted, and a tap on the back icon then does nothing.
		actionbar.setCustomView(R.layout.actionbar_title_and_back);
		((ImageView) actionbar.getCustomView().findViewById(R.id.imageViewBack))
				.setOnClickListener(backOnClickListener);
		((TextView) actionbar.getCustomView().findViewById(R.id.textViewTitle))
				.setText(title);
		return actionbar;
	}

	/**
	 * ActionBar 标题和一个消息按钮
	 * 
	 * @param actionbar
	 * @param title
	 */
	@SuppressLint("NewApi")
	public static ActionBar getTitleAndMessageActionBar(ActionBar actionbar,
			String title) {
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setDisplayUseLogoEnabled(false);
		// 去掉阴影
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			actionbar.setElevation(0);

		// Only the title is set, because this method takes no listener and wires nothing to the
		// layout.
		actionbar.setCustomView(R.layout.actionbar_title_and_message);
		((TextView) actionbar.getCustomView().findViewById(R.id.textViewTitle))
				.setText(title);
		return actionbar;
	}

	/**
	 * ActionBar 标题和一个查询按钮
	 * 
	 * @param actionbar
	 * @param searchOnClickListener
	 * @param fireSearchOnClickListener
	 * @param backOnClickListener
	 * @param title
	 */
	public static ActionBar getHomeAndSearchActionBar(ActionBar actionbar,
			OnClickListener searchOnClickListener,
			OnClickListener fireSearchOnClickListener,
			OnClickListener backOnClickListener, String title) {
		// This method and the two below it do not zero the elevation, so the bar keeps whatever
		// elevation the theme gives it.
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setDisplayUseLogoEnabled(false);
		// Three listeners go to three different views: the search icon, the back icon and the
		// btnFireSearch button.
		actionbar.setCustomView(R.layout.actionbar_title_and_search);
		((TextView) actionbar.getCustomView().findViewById(R.id.textViewTitle))
				.setText(title);
		((ImageView) actionbar.getCustomView().findViewById(R.id.imageViewSearch))
				.setOnClickListener(searchOnClickListener);
		((ImageView) actionbar.getCustomView().findViewById(R.id.imageViewBack))
				.setOnClickListener(backOnClickListener);
		((Button) actionbar.getCustomView().findViewById(R.id.btnFireSearch))
				.setOnClickListener(fireSearchOnClickListener);
		return actionbar;
	}

	/**
	 * 主界面专用
	 * 
	 * @param actionbar
	 * @param title
	 * @param meOnClickListener
	 */
	public static ActionBar getHomeAndMeActionBar(ActionBar actionbar,
			String title, OnClickListener meOnClickListener) {
		// 标题栏
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setDisplayUseLogoEnabled(false);
		// The listener is the last parameter here, after the title, while the other methods take
		// their listeners before the title.
		actionbar.setCustomView(R.layout.actionbar_home);
		((TextView) actionbar.getCustomView().findViewById(R.id.textViewTitle))
				.setText(title);
		((ImageView) actionbar.getCustomView().findViewById(R.id.imageViewMe))
				.setOnClickListener(meOnClickListener);
		return actionbar;
	}

	/**
	 * ActionBar 标题和一个向下按钮
	 * 
	 * @param actionbar
	 * @param listOnClickListener
	 * @param backOnClickListener
	 * @param title
	 */
	public static ActionBar getHomeAndListActionBar(ActionBar actionbar,
			OnClickListener listOnClickListener,
			OnClickListener backOnClickListener, String title) {
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setDisplayUseLogoEnabled(false);
		// Both listeners share one type, so swapping the two arguments still compiles but swaps
		// which icon does what.
		actionbar.setCustomView(R.layout.actionbar_title_and_list);
		((TextView) actionbar.getCustomView().findViewById(R.id.textViewTitle))
				.setText(title);
		((ImageView) actionbar.getCustomView().findViewById(R.id.imageViewList))
				.setOnClickListener(listOnClickListener);
		((ImageView) actionbar.getCustomView().findViewById(R.id.imageViewBack))
				.setOnClickListener(backOnClickListener);
		return actionbar;
	}

}
