package com.raldezo.qyxpblocks.modular.program

object UrlUtil {

    /**
     * Matches pid as an exact string, so a value such as "04" falls through to the empty result. 5
     * and 23 share one page, and so do 17 and 22, while 10, 19, 24, 32 and 33 all give BC01.html.
     */
    @JvmStatic
    fun getUrl(pid:String):String{
        var customUrl: String? = null
        when(pid){
            "4"->{
                customUrl = "file:///android_asset/yinyuetaozhuangA.html%s"
            }
            "6"->{
                customUrl = "file:///android_asset/kejiaotaozhuangA.html%s"
            }
            "7"->{
                customUrl = "file:///android_asset/yinyuetaozhuangB.html%s"
            }
            "8"->{
                customUrl = "file:///android_asset/yinyuetaozhuangC.html%s"
            }
            "9"->{
                customUrl = "file:///android_asset/kejiaotaozhuangC.html%s"
            }
            "23"->{
                customUrl = "file:///android_asset/kejiaotaozhuangB.html%s"
            }
            "5"->{
                customUrl = "file:///android_asset/kejiaotaozhuangB.html%s"
            }
            "32"->{
                customUrl = "file:///android_asset/BC01.html%s"
            }
            "33"->{
                customUrl = "file:///android_asset/BC01.html%s"
            }

            "15"->{
                customUrl = "file:///android_asset/CB20.html%s"
            }
            "17"->{
                customUrl = "file:///android_asset/CB51.html%s"
            }
            "22"->{
                customUrl = "file:///android_asset/CB51.html%s"
            }
            "25"->{
                //横置版本
                customUrl = "file:///android_asset/CB10_horizontal.html%s"
            }
            "16"->{
                customUrl = "file:///android_asset/CB40.html%s"
            }
            "18"->{
                customUrl = "file:///android_asset/CB10.html%s"
            }
            //BC01
            "10"->{
                customUrl = "file:///android_asset/BC01.html%s"
            }
            "24"->{
                customUrl = "file:///android_asset/BC01.html%s"
            }
            "12"->{
                customUrl = "file:///android_asset/BC66.html%s"
            }
            "11"->{
                customUrl = "file:///android_asset/BC65.html%s"
            }

            "13"->{
                customUrl = "file:///android_asset/BC68.html%s"
            }
            "14"->{
                customUrl = "file:///android_asset/BC69.html%s"
            }
            "19"->{
                customUrl = "file:///android_asset/BC01.html%s"
            }
        }
        // No matching branch leaves customUrl null, which becomes "", so callers should test for
        // an empty string.
        return customUrl?:""
    }

    /**
     * A separate table covering only pids 4 to 9, each with its own page; for example, pid "4"
     * gives a different file here than in getUrl. Any other pid, including ones that getUrl maps,
     * returns "".
     */
    @JvmStatic
    fun getMixedUrl(pid:String):String{
        var customUrl: String? = null
        when(pid){
            //混编
            "4"->{
                customUrl = "file:///android_asset/yinyuetaozhuanghunbianA.html%s"
            }
            "5"->{
                customUrl = "file:///android_asset/kejiaotaozhuanghunbianB.html%s"
            }
            "6"->{
                customUrl = "file:///android_asset/kejiaotaozhuanghunbianA.html%s"
            }
            "7"->{
                customUrl = "file:///android_asset/yinyuetaozhuanghunbianB.html%s"
            }
            "8"->{
                customUrl = "file:///android_asset/yinyuetaozhuanghunbianC.html%s"
            }
            "9"->{
                customUrl = "file:///android_asset/kejiaotaozhuanghunbianC.html%s"
            }
        }
        return customUrl?:""
    }

    /**
     * Keyed by an Int type rather than a pid string, and starts from "" instead of null.
     */
    @JvmStatic
    fun getUrl(type: Int?): String {
        var customUrl = ""
        type.let {
            // type.let also runs for null, because it is not ?.let; a null type matches no branch
            // and keeps "".
            when (it) {
                0 -> {
                    customUrl = "file:///android_asset/CB01_ExpandA_JC.html%s"
                }
                1 -> {
                    customUrl = "file:///android_asset/CB01_ExpandA_SXT.html%s"
                }
                2 -> {
                    //电磁
                    customUrl = "file:///android_asset/CB01_ExpandA_DC.html%s"
                }

                3 -> {
                    //巡线传感器
                    customUrl = "file:///android_asset/CB01_ExpandA_XDJ.html%s"
                }

                4 -> {
                    //声音传感器
                    customUrl = "file:///android_asset/CB01_ExpandA_SJ.html%s"
                }
                5 -> {
                    //展示
                    customUrl = "file:///android_asset/CB01_ExpandA_ZSJ.html%s"
                }
                // Types 6 and 7 share the page that getUrl gives for pid "25".
                6,7 -> {
                    //横置版本
                    customUrl = "file:///android_asset/CB10_horizontal.html%s"
                }
                8 -> {
                    customUrl = "file:///android_asset/CB10_ExpandA_SXT.html%s"
                }
                // Branches are matched by value and none overlap, so 10 coming before 9 changes
                // nothing.
                10 -> {
                    customUrl = "file:///android_asset/CB05_ExpandA_SXT.html%s"
                }
                // These four types use the same page as pids 5 and 23 in the String overload.
                9, 11, 12, 13 -> {
                    customUrl = "file:///android_asset/kejiaotaozhuangB.html%s"
                }
            }
        }
        // Unlisted types, such as 14 or -1, return the initial "".
        return customUrl
    }
}
