// Stand-in for TRTC's video view (the renderer is not served here): a FrameLayout in which
// TRTCCloud shows a plain label naming whose stream it renders, so a screen shows it.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TXCloudVideoView extends FrameLayout {
    private final TextView label;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(0xFF455A64);
        label.setGravity(Gravity.CENTER);
        label.setVisibility(GONE);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Called by TRTCCloud: the stream now rendered here, or null when none is. */
    public void showStream(String text) {
        label.setText(text);
        label.setVisibility(text == null ? GONE : VISIBLE);
    }
}
