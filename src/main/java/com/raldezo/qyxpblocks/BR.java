/*
 * Integer IDs for data-binding variables, numbered 0 to 17. InnerBrLookup in DataBinderMapperImpl
 * maps each number back to the same name, so both tables must change together.
 */
package com.raldezo.qyxpblocks;

/**
 *
 * DataBinding自动生成的类
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int contactEn = 2;

  public static final int contactZh = 3;

  public static final int controlCB26 = 4;

  public static final int controlCB26_3 = 5;

  public static final int helpActivity = 6;

  public static final int home = 7;

  public static final int item = 8;

  public static final int list = 9;

  public static final int onClickListener = 10;

  public static final int programList = 11;

  public static final int select3 = 12;

  public static final int selectCB26 = 13;

  public static final int seriesFragment = 14;

  public static final int setCB26 = 15;

  public static final int setting = 16;

  public static final int webCB26 = 17;
}
