/*
 * Shows a full-screen loading popup with an animated indicator over a dimmed activity. show starts
 * the indicator, dims the window and centers Popu on the parent, and onDismiss restores brightness
 * and closes the popup.
 */
package com.garnovex.zhibo.popu;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.garnovex.zhibo.R;
import com.wang.avi.AVLoadingIndicatorView;

public class dialogPopu extends PopupWindow implements PopupWindow.OnDismissListener {
    Activity mContext;
    View mParent;
    public PopupWindow Popu;
    AVLoadingIndicatorView av;

    public dialogPopu(Activity context, View parent) {
        this.mContext = context;
        this.mParent = parent;
        View appearView = LayoutInflater.from(context).inflate(R.layout.diaolog_popu, null);
        av = appearView.findViewById(R.id.av);
        // MATCH_PARENT in both directions makes the popup cover the whole parent window. With
        // outside touches disabled, touches around the popup do not close it, so it stays up until
        // onDismiss or Popu's own dismissal runs.
        Popu = new PopupWindow(appearView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        Popu.setFocusable(true);
        Popu.setOutsideTouchable(false);
        Popu.setOnDismissListener(this);
    }


    public void backgroundAlpha(Float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }

    public void show() {
        // The indicator is started on every show, before the window is dimmed.
        av.show();
        backgroundAlpha(0.5f);
        Popu.showAtLocation(mParent, Gravity.CENTER, 0, 0);

    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
        Popu.dismiss();
    }
}
