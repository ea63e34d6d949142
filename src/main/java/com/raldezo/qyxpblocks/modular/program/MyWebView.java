/*
 * WebView whose touch handling can be switched off: while setTouchAble(false) is in effect,
 * onTouchEvent reports every touch as unhandled instead of passing it to WebView.
 */
package com.raldezo.qyxpblocks.modular.program;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class MyWebView extends WebView {
    /**
     * Starts true, so the view behaves as a plain WebView until told otherwise.
     */
    private boolean touchAble = true;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouchAble(boolean touchAble) {
        this.touchAble = touchAble;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchAble) {
            return super.onTouchEvent(event);
        }
        return false;
    }

}
