/*
 * Shows a centered sign-in popup over a dimmed activity; tapping its image reports the sign-in
 * through SigninInterface and then closes the popup. show dims the window and centers Popu on the
 * parent view. onDismiss, which Popu's dismiss listener also reaches on outside touches, restores
 * brightness and dismisses.
 */
package com.garnovex.zhibo.popu;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.garnovex.zhibo.R;

public class SigninPopuwin extends PopupWindow implements PopupWindow.OnDismissListener {
    Activity mContext;
    View mParent;
    public PopupWindow Popu;
    ImageView sigin_iv;
    /**
     * Must be set with setSigninInterface before the image can be tapped, because the click calls
     * it with no null check.
     */
    SigninInterface signinInterface;

    public void setSigninInterface(SigninInterface signinInterface) {
        this.signinInterface = signinInterface;
    }

    public interface SigninInterface {
        void signin();
    }


    public SigninPopuwin(Activity context, View parent) {
        this.mContext = context;
        this.mParent = parent;
        View appearView = LayoutInflater.from(context).inflate(R.layout.sing_popu, null);
        sigin_iv = appearView.findViewById(R.id.sigin_iv);
        Popu = new PopupWindow(appearView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Popu.setFocusable(true);
        Popu.setOutsideTouchable(true);
        Popu.setOnDismissListener(this);
        sigin_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The callback runs first; onDismiss then restores the window alpha and closes the
                // popup.
                signinInterface.signin();
                onDismiss();
            }
        });
    }


    public void backgroundAlpha(Float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Any alpha other than exactly 1 turns on FLAG_DIM_BEHIND, and 1 clears it.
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
}
