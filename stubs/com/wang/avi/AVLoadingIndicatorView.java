// Stand-in for the loading-indicator library (not served here): a plain view that show() makes visible.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFFFC107);
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
