/*
 * Shows a small centered, focusable popup with a coin count and dims the host activity while it is
 * open. The constructor inflates the layout and wires the dismiss paths; show dims the window and
 * then centers the popup on the parent view, and onDismiss restores full brightness and closes it.
 * setText fills in the count and can be called before or after show.
 */
package com.garnovex.zhibo.popu;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnovex.zhibo.R;

public class CoinPopuwin extends PopupWindow implements PopupWindow.OnDismissListener {
    public PopupWindow Popu;
    FrameLayout fl_coine;
    Activity mContext;
    View mParent;
    TextView score;


    public CoinPopuwin(final Activity context, View parent) {
        this.mContext = context;
        this.mParent = parent;
        View appearView = LayoutInflater.from(context).inflate(R.layout.coin_popu, null);
        score = appearView.findViewById(R.id.score);
        fl_coine = appearView.findViewById(R.id.fl_coine);
        // The popup is held in Popu rather than shown through this object, so show and onDismiss
        // act on Popu. Registering this class as Popu's dismiss listener also sends outside
        // touches through onDismiss, which brings the host window back to full brightness.
        Popu = new PopupWindow(appearView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Popu.setFocusable(true);
        Popu.setOutsideTouchable(true);
        Popu.setOnDismissListener(this);
        fl_coine.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDismiss();
            }
        });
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
        backgroundAlpha(0.5f);
        Popu.showAtLocation(mParent, Gravity.CENTER, 0, 0);

    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
        Popu.dismiss();
    }

    public void setText(int coin) {
        score.setText(String.valueOf(coin));
    }
}
