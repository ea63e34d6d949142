package com.raldezo.qyxpblocks.modular.cb26;

/**
 * All callbacks have empty bodies, so subclasses override only what they need.
 */
public abstract class OnShakeListener {

    /**
     * 方向
     * @param direction 方向标识
     */
    public void direction(Direction direction){}

    /**
     * 方向,通道
     * @param direction 方向标识
     * @param channel 通道
     */
    public void direction(Direction direction,int channel){}

    /**
     * 手机组距离变化
     * @param distance 距离
     */
    public void onDistanceChange(float distance){}

    /**
     * 手机晃动开始
     */
    public void onStart(){}

    /**
     * 手机晃动结束
     */
    public void onFinish(){}

}
