/*
 * Vertical layout with a row of equal-width text tabs above a ViewPager of fragments. addItemViews
 * builds one TextView per title and a FragmentPagerAdapter over the fragment list. Tapping a tab
 * sets the pager item, and every page change, from a tap or a swipe, comes back through
 * onPageSelected to selectTab, which marks and recolors the tabs. The color and background setters
 * store values for tabs built later and also apply them to existing tabs.
 */
package com.neusoft.si.base.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 一行标签页在上、ViewPager在下；点击标签与左右滑动保持同步
 */
public class SiSlidingTabView extends LinearLayout {

    // 标签行
    private LinearLayout tabLayout;
    /**
     * Created in the constructor and exposed through getViewPager; its page listener is the only
     * path that updates tab selection after a swipe.
     */
    private ViewPager viewPager;

    private int tabTextColor = Color.DKGRAY;
    private int tabSelectColor = Color.BLUE;
    /**
     * 0 means tabs get no background resource when they are built.
     */
    private int tabBackgroundResource = 0;

    public SiSlidingTabView(Context context) {
        this(context, null);
    }

    public SiSlidingTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        viewPager = new ViewPager(context);
        // FragmentPagerAdapter 需要 ViewPager 有 id
        viewPager.setId(View.generateViewId());
        // Height 0 with weight 1 gives the pager all the vertical space left below the tab row.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    /**
     * 添加标签及对应的Fragment（宿主须为 FragmentActivity）
     */
    public void addItemViews(List<String> tabTexts, final List<Fragment> fragments) {
        // Clears tabs from any earlier call; the adapter is replaced below as well.
        tabLayout.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            // Captured per tab so each click selects its own page, e.g. the third tab sets item 2.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // 12dp of vertical padding, e.g. 36 px at density 3.0.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(0, padding, 0, padding);
            if (tabBackgroundResource != 0) {
                tab.setBackgroundResource(tabBackgroundResource);
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 makes all tabs share the row equally.
            tabLayout.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The cast requires the view to live in a FragmentActivity, otherwise it throws
        // ClassCastException.
        FragmentActivity activity = (FragmentActivity) getContext();
        viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Marks the current item right away, since setting the adapter fires no page-selected
        // event for the initial page.
        selectTab(viewPager.getCurrentItem());
    }

    /**
     * 标记选中的标签
     */
    private void selectTab(int position) {
        // The casts assume tabLayout holds only the TextViews built in addItemViews.
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabLayout.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? tabSelectColor : tabTextColor);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setTabTextColor(int color) {
        tabTextColor = color;
        // Reapplied at once so existing tabs pick up the new color.
        selectTab(viewPager.getCurrentItem());
    }

    public void setTabSelectColor(int color) {
        tabSelectColor = color;
        selectTab(viewPager.getCurrentItem());
    }

    public void setTabBackgroundResource(int resId) {
        tabBackgroundResource = resId;
        // Applied directly to existing tabs; a resId of 0 removes their backgrounds, and later
        // tabs then get none.
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabLayout.getChildAt(i).setBackgroundResource(resId);
        }
    }

    public void setTabLayoutBackgroundResource(int resId) {
        // Affects only the tab row behind the tabs, not the pager.
        tabLayout.setBackgroundResource(resId);
    }
}
