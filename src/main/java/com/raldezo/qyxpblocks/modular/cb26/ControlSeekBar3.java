/*
 * Draws three equal cells and keeps the selected one in position, which touches change and onDraw
 * highlights. Each change of cell calls the listener once, and subclasses read position directly.
 */
package com.raldezo.qyxpblocks.modular.cb26;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Bar of three equal cells labelled 1 to 3; pressing or sliding onto a cell selects it. The gear
 * is the cell index 0 to 2, i.e. the Bluetooth slot the screen sends to.
 */
public class ControlSeekBar3 extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int position;
    private OnChangerListener changerListener;

    public ControlSeekBar3(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // The size 16 is scaled by screen density, so labels keep the same physical size across
        // screens.
        paint.setTextSize(16 * getResources().getDisplayMetrics().density);
    }

    public int getGear() {
        return position;
    }

    public void setChangerListener(OnChangerListener listener) {
        changerListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // With width 300, an x of 250 gives 250*3/300 = 2.5, cut to cell 2. A finger slid past
            // either edge is clamped to 0 or 2.
            int cell = Math.max(0, Math.min(2, (int) (ev.getX() * 3 / getWidth())));
            if (cell != position) {
                position = cell;
                invalidate();
                if (changerListener != null) {
                    changerListener.onChange();
                }
            }
        }
        // Returning true for ACTION_DOWN keeps the later MOVE events coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 3f;
        for (int i = 0; i < 3; i++) {
            paint.setColor(i == position ? 0xFF2E7D32 : 0xFF607D8B);
            canvas.drawRect(i * w + 2, 0, (i + 1) * w - 2, getHeight(), paint);
            paint.setColor(0xFFFFFFFF);
            // The baseline sits a third of the text size below the middle, so the digits look
            // vertically centred.
            canvas.drawText(String.valueOf(i + 1), i * w + w / 2, getHeight() / 2f + paint.getTextSize() / 3, paint);
        }
    }

    public interface OnChangerListener {
        void onChange();
    }
}
