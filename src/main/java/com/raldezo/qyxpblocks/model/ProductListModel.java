/*
 * Carries one product record as a Serializable bean whose getters and setters store and return
 * fields unchanged, with no checks and no links between fields. Int fields read 0 and String
 * fields null until they are set.
 */
package com.raldezo.qyxpblocks.model;

import java.io.Serializable;

public class ProductListModel implements Serializable {

    /**
     * Several fields are declared per line; each still has its own getter and setter pair below.
     */
    private String sid,pid,productName,productImage,articleNumber,
            addtime,is_foot,productManual;
    /**
     * type, productType and proType are three independent ints; nothing here keeps them
     * consistent.
     */
    private int productType,type,bluetooth,productRelease;
    private String productModelCode,productModel,scriptName;
    private int controlType;
    private int proType;

    // 指令url
    private String commandUrl;
    // 指令类型
    private int commandType;
    // 是否激活
    private int is_activation;

    /**
     * productNewImage, productImage and appImg are separate strings; none falls back to another
     * when null.
     */
    private String productNewImage;
    /**
     * Boxed, so a missing value stays null and does not become 0 the way the int flags around it
     * do.
     */
    private Integer is_new;

    private String appImg;

    private int is_set;

    private int have_package;

    public int getHave_package() {
        return have_package;
    }

    public void setHave_package(int have_package) {
        this.have_package = have_package;
    }

    public int getIs_set() {
        return is_set;
    }

    public void setIs_set(int is_set) {
        this.is_set = is_set;
    }

    public String getAppImg() {
        return appImg;
    }

    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

    /**
     * Returns the box as stored; unboxing a null here into an int throws NullPointerException.
     */
    public Integer getIs_new() {
        return is_new;
    }

    public void setIs_new(Integer is_new) {
        this.is_new = is_new;
    }

    public String getProductNewImage() {
        return productNewImage;
    }

    public void setProductNewImage(String productNewImage) {
        this.productNewImage = productNewImage;
    }

    public String getCommandUrl() {
        return commandUrl;
    }

    public void setCommandUrl(String commandUrl) {
        this.commandUrl = commandUrl;
    }

    public int getCommandType() {
        return commandType;
    }

    public void setCommandType(int commandType) {
        this.commandType = commandType;
    }

    public int getIs_activation() {
        return is_activation;
    }

    public void setIs_activation(int is_activation) {
        this.is_activation = is_activation;
    }

    public int getProType() {
        return proType;
    }

    public void setProType(int proType) {
        this.proType = proType;
    }

    /**
     * is_foot is a String, unlike the int flags is_set and is_activation, so callers compare it as
     * text.
     */
    public String getIs_foot() {
        return is_foot;
    }

    public void setIs_foot(String is_foot) {
        this.is_foot = is_foot;
    }

    /**
     * addtime is kept as a raw string; the class never parses it.
     */
    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public void setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
    }

    public int getBluetooth() {
        return bluetooth;
    }

    public void setBluetooth(int bluetooth) {
        this.bluetooth = bluetooth;
    }

    public String getProductManual() {
        return productManual;
    }

    public void setProductManual(String productManual) {
        this.productManual = productManual;
    }

    public int getProductRelease() {
        return productRelease;
    }

    public void setProductRelease(int productRelease) {
        this.productRelease = productRelease;
    }

    public String getProductModelCode() {
        return productModelCode;
    }

    public void setProductModelCode(String productModelCode) {
        this.productModelCode = productModelCode;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public String getScriptName() {
        return scriptName;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    public String getSid() {
        return sid;
    }

    /**
     * sid is stored as given. The class has no equals or hashCode, so two instances with the same
     * sid are still distinct in sets and maps.
     */
    public void setSid(String sid) {
        this.sid = sid;
    }
}
