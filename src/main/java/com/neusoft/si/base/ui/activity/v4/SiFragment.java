/*
 * Abstract fragment contract: subclasses implement view, data and event setup steps and accept
 * data pushed in from the host.
 */
package com.neusoft.si.base.ui.activity.v4;

import android.support.v4.app.Fragment;

/**
 * Fragment基类：子类在 onCreateView 中自行调用 initView、initData、initEvent
 */
public abstract class SiFragment extends Fragment {

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvent();

    /**
     * 由宿主传入数据
     */
    public abstract <T> void setData(T data);
}
