/*
 * Serializable record for one program step: string fields carry action, steering, angle, delay and
 * two spare parameters, three lists hold nested steps, and two DOM elements, an int count and a
 * selected id go alongside.
 */
package com.raldezo.qyxpblocks.modular.program;

import java.io.Serializable;
import java.util.List;

import org.w3c.dom.Element;

/**
 * 此文件用于：创建数据模型
 */
public class NormalBlueDataModel implements Serializable {
    public String action;//动作
    public String steering;//旋转
    public String angle;//角度
    public String delay;//延迟
    public String parameter1;//保留参数
    public String parameter2;//保留参数
    public List<NormalBlueDataModel> list;
    public List<NormalBlueDataModel> list1;
    public List<NormalBlueDataModel> list2;
    public Element value;
    public Element block;
    public int times;
    public String selected_id;
}
