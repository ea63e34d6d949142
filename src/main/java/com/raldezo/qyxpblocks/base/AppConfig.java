/*
 * Holds app-wide shared state and constants: cached command and product models, the language
 * selection, string keys and the backend endpoint URLs. Every URL field is built by joining HOST
 * with a relative path when the class is initialized, so later changes to HOST do not reach those
 * fields. CURRENT_LANGUAGE is written by BaseApplication at startup and read by BaseActivity when
 * it picks a locale. BaseApplication also replaces productListModel with a new model whose pid is
 * "0".
 */
package com.raldezo.qyxpblocks.base;

import com.raldezo.qyxpblocks.model.CommandModel;
import com.raldezo.qyxpblocks.model.ProductListModel;

import java.util.List;

public class AppConfig {

    /**
     * Shared mutable cache that stays null until something assigns it, so readers must check for
     * null first.
     */
    public static List<CommandModel> cacheList;
    public static ProductListModel productListModel;

    public static final String ELEC_A = "ELEC_A";
    public static final String ELEC_B = "ELEC_B";
    public static final String GET_MOTOR_DATA = "ElectricData";

    public static final String GET_PRODATA = "CommandModel";
    public static final String GET_GROUP = "GroupDataModel";

    /**
     * Read once from the qyxp.host system property, otherwise the default is used; the paths below
     * are appended without a leading slash, so the value needs a trailing slash.
     */
    public static String HOST = System.getProperty("qyxp.host", "https://backend.example/");

    public static final String LANGUAGE = "LanguageAM";

    public static final String TAG = "QyXpBlocks";
    /**
     * A value of 1 selects Chinese; BaseApplication stores 2 for any other saved language, and
     * BaseActivity treats every value other than 1 as English.
     */
    public static int CURRENT_LANGUAGE;

    /**
     * final fixes only the array reference, so any caller can still overwrite the elements of
     * these shared arrays.
     */
    public static final int[] data245 = new int[]{186, 221, 245};
    public static final int[] data255 = new int[]{186, 221, 255};
    public static final int[] data10 = new int[]{58, 23, 10};
    public static final int[] data0 = new int[]{58, 23, 0};

    //设备绑定
    public static String EQUIPMENTBINDING = HOST + "api/Equipment/EquipmentBinding";
    public static String PRODUCTLIST = HOST + "api/Product/ProductList";
    public static String ALLPRODUCTLIST = HOST + "api/Product/AllProductList";
    //编程新建并保存指令
    public static String DiyCommandAddSave = HOST + "api/Product/DiyCommandAddSave";
    public static String ACTION = HOST + "api/QrCode/action";
    //我的指令
    public static String DiyCommandList = HOST + "api/Product/DiyCommandList";
    //指令上传
    public static String UploadSetting = HOST + "api/QySetting/UploadSetting";
    public static String StatusSetting = HOST + "api/QySetting/StatusSetting";
    //指令详情
    public static String ProductDetails = HOST + "api/Product/ProductDetails";
    //国家列表
    public static String COUNTRIESLIST = HOST + "api/Message/countriesList";
    //添加留言
    public static String ADDMESSAGE = HOST + "api/Message/Addmessage";
    //课程系列
    public static String TYPELIST = HOST + "api/CourseShop/typeList";
    //课程列表
    public static String COURSELIST = HOST + "api/CourseShop/courseList";
    //课程详情
    public static String COURSEINFO = HOST + "api/CourseShop/courseInfo";
    //科技盒列表
    public static String BOXMODELLIST = HOST + "api/CourseShop/boxModelList";
    public static String STEPSINFO = HOST + "api/CourseShop/stepsInfo";
    //套餐列表
    public static String PACKAGELIST = HOST + "api/CourseShop/packageList";
    //套餐详情
    public static String PACKAGEMODELLIST = HOST + "api/CourseShop/packageModelList";
    public static String COURSEMODELLIST = HOST + "api/CourseShop/courseModelList";

    //查询众筹记录
    public static String CROWDFUNDINGRECORD = HOST + "api/CourseShop/crowdfundingRecord";
    public static String NEWESTACTIVITY = HOST + "api/CourseShop/newestActivity";
    public static String ProductSeries = HOST + "api/Product/ProductSeries";
    //获取文章栏目
    public static String ARTICLEIMAGEARR = HOST + "api/Article/articleImageArr";
    public static String ARTICLEIMAGE = HOST + "api/Article/articleImage";
    //查询用户历史浏览课程
    public static String HISTORYCOURSELIST = HOST + "api/CourseShop/historyCourseList";
    //获取官方指令数据
    public static String OFFICIALCOMMANDLIST = HOST + "api/Product/OfficialCommandList";

    //删除我的指令
    public static String DiyCommandDel = HOST + "api/Product/DiyCommandDel";


    public static final int DATA_ADD = 18;
    public static final int DATA_EDIT = 28;


}
