/*
 * Static helpers that keep user and device settings in the default SPUtils preference store,
 * storing lists and the user as JSON. The logged-in user is also cached on BaseApplication.
 * getUserInfo and setUserInfo keep the cache and the stored copy in step, and isLogin falls back
 * to the stored copy when the cache is empty. Many keys end with the current product's pid from
 * AppConfig, so those settings are kept per product and need a selected product first.
 */
package com.raldezo.qyxpblocks.utils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldezo.qyxpblocks.base.AppConfig;
import com.raldezo.qyxpblocks.base.BaseApplication;
import com.raldezo.qyxpblocks.callback.Convert;
import com.raldezo.qyxpblocks.model.CommandModel;
import com.raldezo.qyxpblocks.model.UserModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UserInfoUtils {
    private final static String USERINFO = "userinfo";
    private static final String FIRSTLOAD = "firstload";

    /**
     * Command lists are stored under "CommandModel" plus the prefix, so prefix "A" gives key
     * "CommandModelA". When Convert.fromJson returns null, a new empty list is returned, so the
     * result is never null.
     */
    public static List<CommandModel> getLocalCommandList(String prefix){
        List<CommandModel> list= Convert.fromJson(SPUtils.getInstance().getString(String.format("CommandModel%s",prefix)),new TypeToken<List<CommandModel>>(){}.getType());
        if(list==null){
            list=new ArrayList<>();
        }
        return list;
    }
    /**
     * Replaces the whole stored list for that prefix, under the same key that getLocalCommandList
     * reads.
     */
    public static void setLocalActionList(List<CommandModel> list,String prefix){
        SPUtils.getInstance().put(String.format("CommandModel%s",prefix), Convert.toJson(list));
    }
    /**
     * Works like getLocalCommandList but uses the "Control" key family, so control lists and
     * program lists with the same prefix never overwrite each other.
     */
    public static List<CommandModel> getControlCommandList(String prefix){
        List<CommandModel> list= Convert.fromJson(SPUtils.getInstance().getString(String.format("Control%s",prefix)),new TypeToken<List<CommandModel>>(){}.getType());
        if(list==null){
            list=new ArrayList<>();
        }
        return list;
    }
    public static void setControlList(List<CommandModel> list,String prefix){
        SPUtils.getInstance().put(String.format("Control%s",prefix), Convert.toJson(list));
    }

    /**
     * When the stored JSON is non-blank, it is parsed and the application cache is refreshed as a
     * side effect; returns null when nothing is stored.
     */
    public static @Nullable UserModel getUserInfo(){
        String uesr_info=SPUtils.getInstance().getString(USERINFO,null);
        UserModel loginUser;
        if (StringUtils.isNotBlank(uesr_info)){
            loginUser=Convert.fromJson(uesr_info,UserModel.class);
            BaseApplication.getInstance().setLoginUser(loginUser);
            return loginUser;
        }
        return null;
    }

    /**
     * Saves and caches in one step, so isLogin is true right after this call.
     */
    public static void setUserInfo(UserModel loginUser){
        String userStr= new Gson().toJson(loginUser);
        SPUtils.getInstance().put(USERINFO,userStr);
        BaseApplication.getInstance().setLoginUser(loginUser);
    }
    /**
     * Checks the cache first and then storage; the storage path also fills the cache through
     * getUserInfo.
     */
    public static boolean isLogin() {
        if (BaseApplication.getInstance().getLoginUser() != null) {
            return true;
        } else return getUserInfo() != null;
    }
    /**
     * Clears both the cache and the stored JSON, so isLogin cannot bring the user back from
     * storage.
     */
    public static void signOut(){
        BaseApplication.getInstance().setLoginUser(null);
        SPUtils.getInstance().remove(USERINFO);
    }
    /**
     * Returns "0" when no user is known. When isLogin succeeds the cache has been filled with a
     * non-null user, so getLoginUser is safe to dereference here.
     */
    public static String getUid(){
        if(isLogin()){
            return BaseApplication.getInstance().getLoginUser().getEid();
        }else {
            return "0";
        }
    }
    /**
     * Reads true until setFirstLoad stores another value.
     */
    public static boolean isFirstLoad(){
        return SPUtils.getInstance().getBoolean(FIRSTLOAD, true);
    }
    public static void setFirstLoad(boolean b){
        SPUtils.getInstance().put(FIRSTLOAD, b);
    }

    /**
     * Falls back to the device locale's language code until a language is saved.
     */
    public static String getLanguage() {
        return SPUtils.getInstance().getString("LanguageAM", Locale.getDefault().getLanguage());
    }
    public static void setLanguage(String language) {
        SPUtils.getInstance().put("LanguageAM", language);
    }

    /**
     * Kept per actuator id, so id 3 uses key "LastTime3"; getLastTime returns 0 when nothing was
     * saved.
     */
    public static void setLastTime(Long time,int actuatorId){
        SPUtils.getInstance().put(String.format("LastTime%d",actuatorId),time);
    }
    public static Long getLastTime(int actuatorId){
        return SPUtils.getInstance().getLong(String.format("LastTime%d",actuatorId),0);
    }
    /**
     * Keyed by the current product's pid, so each product keeps its own bound device name.
     */
    public static String getBindingDevice(){
        return SPUtils.getInstance().getString(String.format("binding%s", AppConfig.productListModel.getPid()));
    }
    public static void setBindingDevice(String name){
        SPUtils.getInstance().put(String.format("binding%s", AppConfig.productListModel.getPid()),name);
    }

    /**
     * Returns ids 1 to 6 when no list has been saved.
     */
    public static List<Integer> getActuatorList(){
        return Convert.fromJson(SPUtils.getInstance().getString("ActuatorList","[1,2,3,4,5,6]"),new TypeToken<List<Integer>>(){}.getType());
    }
    public static void setActuatorList(List<Integer> actuatorIdList){
        SPUtils.getInstance().put("ActuatorList",Convert.toJson(actuatorIdList));
    }

    /**
     * Direction flags kept per product pid; both getters default to false.
     */
    public static void setAReverse(boolean b){
        SPUtils.getInstance().put(String.format("AReverse%s",AppConfig.productListModel.getPid()),b);
    }
    public static boolean getAReverse(){
        return SPUtils.getInstance().getBoolean(String.format("AReverse%s",AppConfig.productListModel.getPid()),false);
    }
    public static void setBReverse(boolean b){
        SPUtils.getInstance().put(String.format("BReverse%s",AppConfig.productListModel.getPid()),b);
    }
    public static boolean getBReverse() {
        return SPUtils.getInstance().getBoolean(String.format("BReverse%s",AppConfig.productListModel.getPid()),false);
    }
    /**
     * Sets a per-product flag; isShowTips returns true once this has run for the current product.
     */
    public static void hasShowTips(){
        SPUtils.getInstance().put(String.format("hasShowTips%s",AppConfig.productListModel.getPid()), true);
    }
    public static boolean isShowTips(){
        return SPUtils.getInstance().getBoolean(String.format("hasShowTips%s",AppConfig.productListModel.getPid()),false);
    }
    public static String getActivityCache(){
        return SPUtils.getInstance().getString("ActivityDate","");
    }
    public static void setActivityCache(String ActivityCache){
        SPUtils.getInstance().put("ActivityDate",ActivityCache);
    }
    /**
     * Stores false under "BusinessTips"; isBusinessFirst reads true until this runs.
     */
    public static void hasShowBusinessTips(){
        SPUtils.getInstance().put("BusinessTips",false);
    }
    public static boolean isBusinessFirst(){
        return SPUtils.getInstance().getBoolean("BusinessTips",true);
    }
    /**
     * Reverse flags keyed by a suffix the caller supplies instead of the pid, defaulting to false.
     */
    public static boolean getBoxReverseA(String suffix){
        return SPUtils.getInstance().getBoolean(String.format("ReverseA%s",suffix),false);
    }
    public static boolean getBoxReverseB(String suffix){
        return SPUtils.getInstance().getBoolean(String.format("ReverseB%s",suffix),false);
    }
    public static void setBoxReverseA(String suffix,boolean b){
        SPUtils.getInstance().put(String.format("ReverseA%s",suffix),b);
    }
    public static void setBoxReverseB(String suffix,boolean b){
        SPUtils.getInstance().put(String.format("ReverseB%s",suffix),b);
    }
    /**
     * Same pattern for a single CB26 reverse flag per suffix, defaulting to false.
     */
    public static boolean getReverseCB26(String suffix){
        return  SPUtils.getInstance().getBoolean(String.format("ReverseCB26%s",suffix),false);
    }
    public static void setReverseCB26(String suffix,boolean b){
        SPUtils.getInstance().put(String.format("ReverseCB26%s",suffix),b);
    }
}
