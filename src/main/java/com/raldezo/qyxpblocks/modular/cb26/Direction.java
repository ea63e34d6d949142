/*
 * Names the nine directions passed to OnShakeListener's direction callbacks: four straight moves,
 * four diagonal moves, and DIRECTION_CENTER for a return to the middle.
 */
package com.raldezo.qyxpblocks.modular.cb26;

public enum Direction {
    /**
     * 左移动
     */
    DIRECTION_LEFT,
    /**
     * 右移动
     */
    DIRECTION_RIGHT,
    /**
     * 上移动
     */
    DIRECTION_UP,
    /**
     * 下移动
     */
    DIRECTION_DOWN,
    /**
     * 左上移动
     */
    DIRECTION_UP_LEFT,
    /**
     * 右上移动
     */
    DIRECTION_UP_RIGHT,
    /**
     * 左下移动
     */
    DIRECTION_DOWN_LEFT,
    /**
     * 右下移动
     */
    DIRECTION_DOWN_RIGHT,
    /**
     * 还原
     */
    DIRECTION_CENTER,
}
