/*
 * A view whose knob slides along a ring around its centre, turning a drag into an angle and a
 * speed level. onSizeChanged must run before any touch or resetPoint, because it sets the centre,
 * the ring radius and the knob's rest spot. A press that lands on the knob starts tracking. Each
 * move becomes a whole-degree angle in getRockerAngle, which also places the knob, and each change
 * goes to the OnAngleListener with a (type, level) pair from getSpeedLevel. Angles use screen
 * axes: 0 points right, 90 points straight down, and the upper arc between 210 and 330 is ignored.
 */
package com.raldezo.qyxpblocks.modular.cb26;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.raldezo.qyxpblocks.R;

public class KnobRockerView3 extends View {

    /**
     * Set on every press, so moves count only while the press began on the knob.
     */
    private boolean isOnClick = false;
    private int edge;
    private int mRockerRadius;
    int radius;//方向选择的圆的半径
    int viewH;//控件高度
    private Point mCenterPoint;
    private Point rockerPoint = new Point();

    Paint paint = new Paint();
    float tempAngle;//记录角度

    public KnobRockerView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        //xml中定义的属性，赋默认值
        initAttribute(context, attrs);
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        TypedArray tl = context.obtainStyledAttributes(attrs, R.styleable.KnobRockerView3);
        // The knob diameter (48dp default) is halved here to get its radius.
        mRockerRadius = tl.getDimensionPixelOffset(R.styleable.KnobRockerView3_knobSize, ConvertUtils.dp2px(48)) / 2;
        edge = tl.getDimensionPixelOffset(R.styleable.KnobRockerView3_knobEdge, ConvertUtils.dp2px(18));
        tl.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewH = h;
        mCenterPoint = new Point();
        //初始化中心点坐标和摇杆点坐标
        mCenterPoint.set(w / 2, h / 2);
        // The knob centre travels at this distance from the view centre, which leaves edge plus
        // one knob radius above and below the ring.
        radius = mCenterPoint.y - edge - mRockerRadius;
        // The rest spot is the bottom of the ring, at the 90-degree position.
        rockerPoint.set(mCenterPoint.x, viewH - edge - mRockerRadius);

        paint.setColor(Color.RED);
        paint.setStrokeWidth(50);
    }

    /**
     * Puts the knob back at rest and sets the cached type and level to -1, so the next level
     * always reaches the listener, even if it is unchanged.
     */
    public void resetPoint(){
        rockerPoint.set(mCenterPoint.x, viewH - edge - mRockerRadius);
        tempLevel = -1;
        tempType = -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // The hit test uses the knob's bounding square rather than its circle.
            case MotionEvent.ACTION_DOWN:
                //按下点是否落在摇杆上
                isOnClick = ev.getX() >= (rockerPoint.x - mRockerRadius)
                        && ev.getX() <= (rockerPoint.x + mRockerRadius)
                        && ev.getY() >= (rockerPoint.y - mRockerRadius)
                        && ev.getY() <= (rockerPoint.y + mRockerRadius);
                //继续按移动处理
            case MotionEvent.ACTION_MOVE:
                if (angleListener != null && isOnClick) {
                    float angle = getRockerAngle(ev.getX(), ev.getY());
                    if (isInRange(angle)) {
                        // Angles are rounded to whole degrees, so moves within the same degree
                        // send nothing.
                        if (tempAngle != angle) {
                            tempAngle = angle;
                            angleListener.angle(angle);
                            // getSpeedLevel calls the listener without its own null check and
                            // relies on the check above.
                            getSpeedLevel(angle);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * @param xTouch
     * @param yTouch
     * @return return 0~360度的角度
     */
    private float getRockerAngle(float xTouch, float yTouch) {
        double ang;
//**********************************************************
// 方法二，利用余弦定理求角度
//**********************************************************
        float disX = xTouch - mCenterPoint.x;
        float disY = yTouch - mCenterPoint.y;//一点y轴坐标要反向，屏幕往下Y增加
        double dis = Math.sqrt(disX * disX + disY * disY);
        // Exactly at the centre there is no angle, so the last one is kept and the knob stays.
        if (dis == 0) {
            return tempAngle;
        }
        // acos gives 0 to 180 degrees from the rightward axis, and a touch above the centre is
        // negated, so angles run clockwise on screen. Example: a touch left and up (dx = dy = -50)
        // gives -135, which wraps to 225 and falls in the dead arc.
        ang = Math.acos(disX / dis);
        if (yTouch < mCenterPoint.y) {
            ang = -ang;
        }
        float angle = Math.round(ang / Math.PI * 180);
        if (angle < 0) {
            angle = 360 + angle;
        }

        //得到摇杆坐标
        if (isInRange(angle)) {
            // The knob goes onto the ring at the unrounded angle, whatever the touch distance.
            int x = (int) (mCenterPoint.x + radius * Math.cos(ang));
            int y = (int) (mCenterPoint.y + radius * Math.sin(ang));
            rockerPoint.set(x, y);
        }
        return angle;
    }

    private OnAngleListener angleListener;

    //摇杆方向监听
    public interface OnAngleListener {
        void angle(float angle);

        void onSpeedLevel(int type,int grade);
    }

    public void setOnAngleListener(OnAngleListener listener) {
        angleListener = listener;
    }

    /**
     * Type 0 covers 90 to 210 inclusive in 20-degree bands, from level 0 at 90 to 109 up to level
     * 5 at 190 to 210, so 135 gives 2. Type 1 covers the rest: 71 to 89 gives 0, down to 0 to 10
     * giving 4; 330 to 350 gives 5 and above 350 gives 4. For example, 40 gives 2.
     */
    private void getSpeedLevel(float angle){
        int type = 0;//0：90~210度一侧，1：另一侧

        int level = 3;//速度档位0~5
        if (angle >= 90 && angle<=210) {
            if (angle < 110){
                level = 0;
            }else if (angle < 130){
                level = 1;
            }else if (angle < 150){
                level = 2;
            }else if (angle < 170){
                level = 3;
            }else if (angle < 190){
                level = 4;
            }else{
                level = 5;
            }
        }else{
            type = 1;
            if (angle < 90) {
                if (angle > 70) {
                    level = 0;
                } else if(angle > 50) {
                    level = 1;
                } else if(angle > 30) {
                    level = 2;
                } else if(angle > 10) {
                    level = 3;
                }else {
                    level = 4;
                }
            } else if (angle <= 350) {
                level = 5;
            } else {
                level = 4;
            }
        }
        // Only changes in type or level are reported, and the -1 starting values let the first one
        // through.
        if (type != tempType || level != tempLevel){
            tempType = type;
            tempLevel = level;
            angleListener.onSpeedLevel(type,level);
        }
    }

    /**
     * 角度在210~330度之间时不可操作
     */
    private boolean isInRange(float angle) {
        boolean in = true;
        // Both bounds are exclusive, so 210 and 330 themselves stay usable.
        if (angle > 210 && angle < 330) {
            in = false;
        }
        return in;
    }

    private int tempType = -1;
    private int tempLevel = -1;
}
