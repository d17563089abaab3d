/*
 * Shows a progress dialog built from a custom layout whose image background animation starts once
 * the dialog appears, with a lighter dim behind it. Dismissal is gated on the owning activity
 * still being live. A dialog whose context is not one of the two known activity types stays on
 * screen when dismiss is called.
 */
package com.neusoft.si.base.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import com.neusoft.ihrss.nir.R;
import com.neusoft.si.base.ui.activity.SiActivity;
import com.neusoft.si.base.ui.activity.v4.SiFragmentActivity;

/**
 * 专用于自定义的Dialog,加载进度
 */

public class CustomPD extends ProgressDialog {
    private static CustomPD customProgressDialog = null;

    private Context context = null;

    public CustomPD(Context context) {
        super(context);
        this.context = context;
        // Only this constructor blocks cancelling by a touch outside; the themed constructor keeps
        // the default.
        this.setCanceledOnTouchOutside(false);
    }

    public CustomPD(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_wait_pd);

        setDimAmount();

        // 开始动画
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The image and its animated background are looked up in the show callback, after
                // setContentView has built the layout.
                ImageView image = (ImageView) findViewById(R.id.img);
                final AnimationDrawable animationDrawable = (AnimationDrawable) image.getBackground();
                animationDrawable.start();

            }

        });
    }

    private void setDimAmount() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.3f;
    }

    @Override
    public void dismiss() {
        // Dismisses only when the context is one of these activity types and reports itself live;
        // for any other context the call does nothing.
        if (context instanceof SiActivity) {
            if (((SiActivity) context).isLive()) {
                super.dismiss();
            }
        } else if (context instanceof SiFragmentActivity) {
            if (((SiFragmentActivity) context).isLive()) {
                super.dismiss();
            }
        }
    }
}
