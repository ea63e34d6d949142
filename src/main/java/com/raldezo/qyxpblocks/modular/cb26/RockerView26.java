package com.raldezo.qyxpblocks.modular.cb26;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Four-way joystick: up, down, left or right with a level 0 to 10 that grows with the distance
 * from the centre; reports onStart, onDistanceChange on each move, direction when either changes,
 * onFinish on release. While locked it ignores touches, so a held stick keeps its speed.
 */
public class RockerView26 extends RockerView {

    private boolean lock;
    private int lastLevel;

    public RockerView26(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This is the overload without a mode; the mode is unused here anyway.
     */
    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While locked, the base view never sees the event, so the knob stays put and no onFinish
        // fires.
        return !lock && super.onTouchEvent(ev);
    }

    @Override
    protected void onMove(float dx, float dy, float percent) {
        Direction direction = getDirection(dx, dy, 4);
        // The level truncates: percent 0.99 gives 9, and only full travel gives 10.
        int level = (int) (percent * 10);
        if (listener != null) {
            listener.onDistanceChange(percent);
            // After a release lastDirection is null, so the first move of a new press always
            // reports.
            if (direction != lastDirection || level != lastLevel) {
                lastDirection = direction;
                lastLevel = level;
                listener.direction(direction, level);
            }
        }
    }
}
