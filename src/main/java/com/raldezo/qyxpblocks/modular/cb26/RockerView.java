/*
 * A round joystick whose knob follows the finger, clamped to a travel radius of a third of the
 * view's smaller side. DOWN calls onStart and falls through to move, which places the knob,
 * redraws and hands the raw offset to onMove. onMove turns the offset into a direction and reports
 * only changes, tracked in lastDirection. UP, CANCEL or onPause lead to release, which recentres
 * the knob, clears lastDirection and calls onFinish. Subclasses replace onMove and share listener
 * and lastDirection.
 */
package com.raldezo.qyxpblocks.modular.cb26;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Joystick: pressed anywhere in the view, the knob follows the finger within a third of the
 * smaller side around the centre; reports one of eight directions when it changes, onFinish on
 * release.
 */
public class RockerView extends View {

    public enum DirectionMode {
        DIRECTION_8
    }

    /**
     * Ordered counterclockwise from right in 45 degree steps, matching the sector numbers
     * getDirection computes.
     */
    private static final Direction[] DIRECTIONS = {Direction.DIRECTION_RIGHT, Direction.DIRECTION_UP_RIGHT,
            Direction.DIRECTION_UP, Direction.DIRECTION_UP_LEFT, Direction.DIRECTION_LEFT,
            Direction.DIRECTION_DOWN_LEFT, Direction.DIRECTION_DOWN, Direction.DIRECTION_DOWN_RIGHT};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PointF knob = new PointF();
    /**
     * Only a DOWN sets it, so a MOVE or UP without a preceding DOWN is ignored, as is an UP after
     * onPause already released.
     */
    private boolean touching;
    protected OnShakeListener listener;
    protected Direction lastDirection;

    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnShakeListener(DirectionMode mode, OnShakeListener listener) {
        this.listener = listener;
    }

    /**
     * 界面暂停：按住中的摇杆按松手处理，并移除监听（onResume时重新设置）
     */
    public void onPause() {
        if (touching) {
            release();
        }
        listener = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        knob.set(w / 2f, h / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        paint.setColor(0xFFB0BEC5);
        // The base radius is half the smaller side and the knob's is a sixth, so a knob pushed the
        // full third out just touches the rim: 1/3 + 1/6 = 1/2.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, size / 2, paint);
        paint.setColor(0xFF1E88E5);
        canvas.drawCircle(knob.x, knob.y, size / 6, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (listener != null) {
                    listener.onStart();
                }
                //按下点也按移动处理
            case MotionEvent.ACTION_MOVE:
                if (touching) {
                    move(ev.getX(), ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touching) {
                    release();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void move(float x, float y) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) / 3f;
        float dx = x - cx;
        float dy = y - cy;
        float dis = (float) Math.hypot(dx, dy);
        // For a 300 by 300 view, r is 100. A finger at (400, 150) gives dx 250, dis 250 and scale
        // 0.4, so the knob is drawn at (250, 150) with percent 1.
        float scale = dis > r ? r / dis : 1;
        knob.set(cx + dx * scale, cy + dy * scale);
        invalidate();
        onMove(dx, dy, Math.min(dis / r, 1));
    }

    /**
     * @param percent distance from the centre over the travel radius, 0 to 1
     */
    protected void onMove(float dx, float dy, float percent) {
        Direction direction = getDirection(dx, dy, 8);
        if (direction != lastDirection) {
            lastDirection = direction;
            if (listener != null) {
                listener.direction(direction);
            }
        }
    }

    /**
     * Splits the circle into parts (8 or 4) sectors centred on right, up, left and down (and the
     * diagonals); a boundary angle goes to the next sector counterclockwise. The exact centre is
     * DIRECTION_CENTER.
     */
    static Direction getDirection(float dx, float dy, int parts) {
        if (dx == 0 && dy == 0) {
            return Direction.DIRECTION_CENTER;
        }
        //屏幕y向下，取反后0度为右，90度为上
        double angle = Math.toDegrees(Math.atan2(-dy, dx)) + 360;
        // With the finger up-right, dx is 10 and dy is -10, so the angle is 405. With 8 parts,
        // 405*8/360 = 9 and 9 % 8 = 1, giving UP_RIGHT. With 4 parts, 4.5 rounds up to 5 and 5 % 4
        // = 1, giving index 2, UP.
        int sector = (int) (Math.round(angle * parts / 360) % parts);
        return DIRECTIONS[sector * 8 / parts];
    }

    private void release() {
        touching = false;
        // Cleared so the next press reports its direction even when it matches the last one.
        lastDirection = null;
        knob.set(getWidth() / 2f, getHeight() / 2f);
        invalidate();
        if (listener != null) {
            listener.onFinish();
        }
    }
}
