/*
 * Translates the string codes of program blocks into the numbers, resource names and yes/no
 * answers that running a program needs. Most methods are self-contained switch tables that fall
 * back to 0, -1, an empty string or false for an unknown code. The touch, colour and gesture
 * checks instead read the latest sensor fields kept on the BleSendUtil singleton, so their answers
 * depend on whatever that object last stored. The tilt and ultrasonic checks take their readings
 * as arguments. getNameSoundPlay and getTimeByPlay are paired: each non-empty name the first
 * returns is also a key of the second.
 */
package com.raldezo.qyxpblocks.modular.program;

import com.raldezo.qyxpblocks.base.LogUtil;
import com.raldezo.qyxpblocks.blueutils.BleSendUtil;

/**
 * Holds only static methods and no state of its own.
 */
public class ProgramGetValueUtils {


    /**
     * 获取分组
     *
     * @param group 组
     * @return int
     */
    public static int getStartGroupValue(String group) {
        // Maps GROUPING_B to GROUPING_J onto 1 to 9 in letter order; any other string, GROUPING_A
        // included, gets 0. A null group throws NullPointerException, because a switch on a String
        // calls hashCode on it.
        switch (group) {
            case "GROUPING_B":
                return 1;
            case "GROUPING_C":
                return 2;
            case "GROUPING_D":
                return 3;
            case "GROUPING_E":
                return 4;
            case "GROUPING_F":
                return 5;
            case "GROUPING_G":
                return 6;
            case "GROUPING_H":
                return 7;
            case "GROUPING_I":
                return 8;
            case "GROUPING_J":
                return 9;
        }
        return 0;
    }


    /**
     * 判断当前行为是否是需要的动作  UP：向上倾斜 DOWN：向下倾斜 LEFT：向左倾斜 RIGHT：向右倾斜 LEFTORRIGHT：摇一摇
     *
     * @param type 动作类型
     * @param sv   传感器数值
     * @return boolean
     */
    public static boolean isTheNeedSensType(String type, float[] sv) {
        // result stays false unless the chosen axis passes its threshold. The switch sits inside
        // the try, so an unknown type, a null type or an array too short for the index read all
        // end as false through the catch.
        boolean result = false;
        try {
            switch (type) {
                case "UP":
                    // UP and DOWN read sv[0] and fire beyond -6 and 6; LEFT and RIGHT read sv[1]
                    // with the narrower bounds -5 and 5. A reading exactly on a bound does not
                    // count, for example sv[0] = -6 is not UP.
                    if (sv[0] < -6) {
                        LogUtil.Log("===向上倾斜");
                        result = true;
                    }
                    break;
                case "DOWN":
                    if (sv[0] > 6) {
                        LogUtil.Log("===向下倾斜");
                        result = true;
                    }
                    break;
                case "LEFT":
                    if (sv[1] < -5) {
                        LogUtil.Log("===向左倾斜");
                        result = true;
                    }
                    break;
                case "RIGHT":
                    if (sv[1] > 5) {
                        LogUtil.Log("===向右倾斜");
                        result = true;
                    }
                    break;
                case "LEFTORRIGHT":
                    // Shake needs any one of the three axes to exceed 11 in either direction, so a
                    // strong tilt on one axis, e.g. sv[0] = -12, would also satisfy UP for the
                    // same sample.
                    if (Math.abs(sv[0]) > 11 || Math.abs(sv[1]) > 11 || Math.abs(sv[2]) > 11) {
                        LogUtil.Log("=====摇一摇");
                        result = true;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 获取分组值
     *
     * @param type 类型
     * @return int
     */
    public static int getValueByGroupTask(String type) {
        // Same letter-to-number table as getStartGroupValue but for the GROUP_TASK_MENU_ prefix: B
        // to J give 1 to 9, anything else 0.
        switch (type) {
            case "GROUP_TASK_MENU_B":
                return 1;
            case "GROUP_TASK_MENU_C":
                return 2;
            case "GROUP_TASK_MENU_D":
                return 3;
            case "GROUP_TASK_MENU_E":
                return 4;
            case "GROUP_TASK_MENU_F":
                return 5;
            case "GROUP_TASK_MENU_G":
                return 6;
            case "GROUP_TASK_MENU_H":
                return 7;
            case "GROUP_TASK_MENU_I":
                return 8;
            case "GROUP_TASK_MENU_J":
                return 9;
        }
        return 0;
    }

    /**
     * 判断超声波的阀值
     *
     * @param symbol    符号 分别是1:大于等于, 2:大于,3:小于等于,4:小于,5:等于
     * @param threshold 门槛
     * @param value     超声波测得的值
     * @return boolean
     */
    static boolean judgeByUltrasonic(String symbol, String threshold, int value) {
        // The threshold is parsed again in each case and compared as a float against the integer
        // reading, so "20.5" with symbol 2 is true for 21 and false for 20. A threshold that is
        // not a number makes parseFloat throw, and the catch leaves result false.
        boolean result = false;
        try {
            switch (symbol) {
                case "1":
                    if (value >= Float.parseFloat(threshold)) {
                        result = true;
                    }
                    break;
                case "2":
                    if (value > Float.parseFloat(threshold)) {
                        result = true;
                    }
                    break;
                case "3":
                    if (value <= Float.parseFloat(threshold)) {
                        result = true;
                    }
                    break;
                case "4":
                    if (value < Float.parseFloat(threshold)) {
                        result = true;
                    }
                    break;
                case "5":
                    // Equality compares numbers, like the other operators, so "20.0" matches 20.
                    if (value == Float.parseFloat(threshold)) {
                        result = true;
                    }
                    break;
                // An unknown symbol returns false before any parsing happens.
                default:
                    return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 获取播放的声音名称
     *
     * @param type 类型
     * @return {@link String}
     */
    public static String getNameSoundPlay(String type) {
        // Block keys SOUND_PLAY_1 to 12 map to animal sounds and SOUND_PLAYUNTILDONE_1 to 8 to
        // note names; anything else yields an empty string, which getTimeByPlay turns into 0.
        switch (type) {
            case "SOUND_PLAY_1":
                return "animal_bear";
            case "SOUND_PLAY_2":
                return "animal_bird";
            case "SOUND_PLAY_3":
                return "animal_chicken";
            case "SOUND_PLAY_4":
                return "animal_cattle";
            case "SOUND_PLAY_5":
                return "animal_dog";
            case "SOUND_PLAY_6":
                return "animal_elephant";
            case "SOUND_PLAY_7":
                return "animal_giraffe";
            case "SOUND_PLAY_8":
                return "animal_horse";
            case "SOUND_PLAY_9":
                return "animal_lion";
            case "SOUND_PLAY_10":
                return "animal_monkey";
            case "SOUND_PLAY_11":
                return "animal_pig";
            case "SOUND_PLAY_12":
                return "animal_tiger";
            case "SOUND_PLAYUNTILDONE_1":
                return "c5";
            case "SOUND_PLAYUNTILDONE_2":
                return "d5";
            case "SOUND_PLAYUNTILDONE_3":
                return "e5";
            case "SOUND_PLAYUNTILDONE_4":
                return "f5";
            case "SOUND_PLAYUNTILDONE_5":
                return "g5";
            case "SOUND_PLAYUNTILDONE_6":
                return "a5";
            case "SOUND_PLAYUNTILDONE_7":
                return "b5";
            case "SOUND_PLAYUNTILDONE_8":
                return "c6";
        }
        return "";
    }

    /**
     * 获取播放的声音时间
     *
     * @param optionB 选项b
     * @return int
     */
    public static int getTimeByPlay(String optionB) {
        // Accepts either a block key or the name getNameSoundPlay produced for it, and each such
        // pair shares one duration. The sound_cars names have no block key here. Unknown input
        // gives 0.
        switch (optionB) {
            case "animal_bear":
            case "SOUND_PLAY_1":  //熊
                return 1300;
            case "animal_bird":
            case "SOUND_PLAY_2":  //鸟
                return 1000;
            case "animal_chicken":
            case "SOUND_PLAY_3": //鸡
                return 2700;
            case "animal_cattle":
            case "SOUND_PLAY_4"://牛
                return 2100;
            case "animal_dog":
            case "SOUND_PLAY_5"://狗
                return 1200;
            case "animal_elephant":
            case "SOUND_PLAY_6"://大象
                return 2300;
            case "animal_giraffe":
            case "SOUND_PLAY_7"://长颈鹿
                return 1500;
            case "animal_horse":
            case "SOUND_PLAY_8"://马
                return 1200;
            case "animal_lion":
            case "SOUND_PLAY_9"://狮子
                return 2800;
            case "SOUND_PLAY_10"://猴
            case "animal_monkey":
                return 1000;
            case "SOUND_PLAY_11"://猪
            case "animal_pig":
                return 1000;
            case "animal_tiger":
            case "SOUND_PLAY_12"://老虎
                return 1700;
            case "c5":
            case "SOUND_PLAYUNTILDONE_1":
                return 2500;
            case "d5":
            case "SOUND_PLAYUNTILDONE_2":
                return 3200;
            case "e5":
            case "SOUND_PLAYUNTILDONE_3":
                return 2800;
            case "f5":
            case "SOUND_PLAYUNTILDONE_4":
                return 2800;
            case "g5":
            case "SOUND_PLAYUNTILDONE_5":
                return 1700;
            case "a5":
            case "SOUND_PLAYUNTILDONE_6":
                return 1700;
            case "b5":
            case "SOUND_PLAYUNTILDONE_7":
                return 1500;
            case "SOUND_PLAYUNTILDONE_8":
            case "c6":
                return 1100;
            case "sound_cars_1":
                return 40041;
            case "sound_cars_2":
                return 53181;
            case "sound_cars_3":
                return 43280;
            case "sound_cars_4":
                return 32858;
            case "sound_cars_5":
                return 5560;
            case "sound_cars_6":
                return 5873;
            case "sound_cars_7":
                return 34347;
            case "sound_cars_8":
                return 43254;
        }
        return 0;
    }

    /**
     * 获取单个音的名称
     *
     * @param note 音符序号
     * @return {@link String}
     */
    public static String getValuePlayNote(String note) {
        try {
            // A non-numeric note makes parseInt throw, and the catch returns an empty string.
            int noteInt = Integer.parseInt(note);
            // The note splits into a group of twelve and a position inside it; for example "14"
            // gives group 1 and remainder 2, so "guitar_d2". Java's % keeps the sign, so a
            // negative note such as "-1" has remainder -1, matches no case and returns an empty
            // string.
            int group = noteInt / 12;
            switch (noteInt % 12) {
                case 0:
                    return String.format("guitar_c%d", group + 1);
                case 1:
                    return String.format("guitar_c%d", group + 2);
                case 2:
                    return String.format("guitar_d%d", group + 1);
                case 3:
                    return String.format("guitar_e%d", group);
                case 4:
                    return String.format("guitar_e%d", group + 1);
                case 5:
                    return String.format("guitar_eh%d", group + 1);
                case 6:
                    return String.format("guitar_eh%d", group + 2);
                case 7:
                    return String.format("guitar_g%d", group + 1);
                case 8:
                    return String.format("guitar_g%d", group + 2);
                case 9:
                    return String.format("guitar_a%d", group + 1);
                case 10:
                    return String.format("guitar_b%d", group);
                case 11:
                    return String.format("guitar_b%d", group + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获取触摸传感器的值
     *
     * @param type 类型
     * @return boolean
     */
    public static boolean getResultTouch(String type) {
        // "1" to "8" and the padded "01" to "04" both parse to 1 to 8, so "03" and "3" test the
        // same bit. "9" only asks whether any touch is active at all.
        switch (type) {
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
            case "01":
            case "02":
            case "03":
            case "04":
                try {
                    // The sensor byte is written as eight binary digits with the highest bit
                    // first, so index 8 - n picks bit n - 1 from the right. Example: touchSensor
                    // 0x05 gives "00000101"; type "3" reads index 5, a '1', so true, while type
                    // "2" reads index 6, a '0'.
                    int index = 8 - Integer.parseInt(type);
                    // The & 0xFF keeps only the low eight bits, so toBinaryString never yields
                    // more than eight digits, and the %8s padding with spaces turned into zeros
                    // always makes exactly eight.
                    String indexValue = String.valueOf(String.format("%8s", Integer.toBinaryString(BleSendUtil.getInstance().touchSensor & 0xFF)).replace(" ", "0").charAt(index));
                    if (indexValue.equals("1")) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "9":
                // Any positive value counts as touched, whichever bits are set.
                if (BleSendUtil.getInstance().touchSensor > 0) {
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * 获取触摸传感器的值
     *
     * @param type 类型
     * @return boolean
     */
    public static boolean getResultTouch2(String type) {
        // Same bit test as getResultTouch, but only for "01" to "04" and "9"; "1" to "8" without
        // the leading zero return false here.
        switch (type) {
            case "01":
            case "02":
            case "03":
            case "04":
                try {
                    int index = 8 - Integer.parseInt(type);
                    String indexValue = String.valueOf(String.format("%8s", Integer.toBinaryString(BleSendUtil.getInstance().touchSensor & 0xFF)).replace(" ", "0").charAt(index));
                    if (indexValue.equals("1")) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "9":
                if (BleSendUtil.getInstance().touchSensor > 0) {
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * 获取定义块的组Id
     *
     * @param groupType 组类型
     * @return int
     */
    public static int getGroupId(String groupType) {
        // class_b to class_i give 1 to 8; any other group type, class_a included, gives 0.
        switch (groupType) {
            case "class_b":
                return 1;
            case "class_c":
                return 2;
            case "class_d":
                return 3;
            case "class_e":
                return 4;
            case "class_f":
                return 5;
            case "class_g":
                return 6;
            case "class_h":
                return 7;
            case "class_i":
                return 8;
        }
        return 0;
    }

    /**
     * 获取触摸把位置
     *
     * @param mode 模式
     * @return int
     */
    public static int getTouchPosition(String mode) {
        // Maps mode "1" to "14" onto a rearranged set of positions 0 to 13, each used once; an
        // unknown mode gives -1.
        switch (mode) {
            case "1":
                return 11;
            case "2":
                return 12;
            case "3":
                return 7;
            case "4":
                return 8;
            case "5":
                return 13;
            case "6":
                return 10;
            case "7":
                return 9;
            case "8":
                return 4;
            case "9":
                return 5;
            case "10":
                return 0;
            case "11":
                return 1;
            case "12":
                return 6;
            case "13":
                return 3;
            case "14":
                return 2;
        }
        return -1;
    }

    /**
     * 检测颜色传感器是否检测到指定颜色
     *
     * @param mode 模式
     * @return boolean
     */
    public static boolean hasGetColor(String mode) {
        boolean result = false;
        // Reads the three colour channels stored on the BleSendUtil singleton and classifies them
        // once. The mode then only selects which name must match, and an unknown mode stays false.
        // A reading classified as "未知" matches no mode.
        String color = detectColor(BleSendUtil.getInstance().colorR, BleSendUtil.getInstance().colorG, BleSendUtil.getInstance().colorB);
        switch (mode) {
            case "1":
                result = color.equals("红");
                break;
            case "2":
                result = color.equals("橙");
                break;
            case "3":
                result = color.equals("黄");
                break;
            case "4":
                result = color.equals("绿");
                break;
            case "5":
                result = color.equals("蓝");
                break;
            case "6":
                result = color.equals("紫");
                break;
            case "7":
                result = color.equals("黑");
                break;
            case "8":
                result = color.equals("白");
                break;
            case "9":
                result = color.equals("青");
                break;
        }
        return result;
    }

    /**
     * 通过三参数用来深入  颜色判断策略
     *
     * @param red   红色
     * @param green 绿色
     * @param blue  蓝色
     */
    private static String detectColor(int red, int green, int blue) {
        //将R、G、B转换为HSV
        int max = 0;
        int min = 0;
        float H;
        float S;
        float V;
        float delta;
        String mColorName;

        // Exactly one branch runs for any input, since whichever channel is largest passes its
        // test; ties go to red first, then green.
        if (red >= green && red >= blue) {
            max = red;
            min = green >= blue ? blue : green;
        } else if (green >= red && green >= blue) {
            max = green;
            min = red >= blue ? blue : red;
        } else if (blue >= red && blue >= green) {
            max = blue;
            min = red >= green ? green : red;
        }

        // V and S are both scaled to 0 to 100; for (255,0,0) max is 255 and min is 0, so V is 100
        // and S is 100.
        V = (float) max / 255f * 100f;
        delta = (max - min);
        // An all-zero reading would divide by zero here, so S is set to 0 instead; (0,0,0) then
        // gives V 0 and lands on black.
        if (max != 0) {
            S = delta / (float) max;
        } else {
            S = 0;
        }

        S = S * 100;
        // When all three channels are equal, delta is 0 and H becomes NaN. If black or white does
        // not catch that grey first, every hue comparison is false and the result is "未知".
        // Example: (128,128,128) gives S 0 and V about 50, so "未知".
        if (max == red && green >= blue) {
            // Hue is in degrees. With red as max it lies in 0 to 60 when green is at least blue,
            // and in 300 to 360 otherwise; e.g. (255,0,100) gives 360 - 60·100/255 ≈ 336.5. With
            // green as max it spans 60 to 180, and with blue as max 180 to 300.
            H = 0 + 60.f * (green - blue) / delta;
        } else if (max == red) {
            H = 360 + 60.f * (green - blue) / delta;
        } else if (max == green) {
            H = 120 + 60.f * (blue - red) / delta;
        } else {
            H = 240 + 60.f * (red - green) / delta;
        }


        // Black and white are tested before hue, so a dark or washed-out reading is named by its
        // brightness whatever its hue. Example (255,100,0): S 100 and V 100 skip both tests, and H
        // = 60·100/255 ≈ 23.5, so "橙".
        if ((S < 30) && (V < 30)) {
            mColorName = "黑";
        } else {
            if ((S < 5) && (V > 95)) {
                mColorName = "白";
            } else {
                // The bands run in ascending hue, with red wrapping around both ends of the
                // circle: above 315 or below 10.
                if (H <= 360 && H > 315 || H < 10 && H >= 0) {
                    mColorName = "红";
                } else if (H <= 30 && H > 10) {
                    mColorName = "橙";
                } else if (H <= 65 && H > 30) {
                    mColorName = "黄";
                } else if (H <= 165 && H > 65) {
                    mColorName = "绿";
                } else if (H <= 180 && H > 165) {
                    mColorName = "青";
                } else if (H <= 265 && H > 180) {
                    mColorName = "蓝";
                } else if (H <= 315 && H > 265) {
                    mColorName = "紫";
                } else {
                    mColorName = "未知";
                }
            }
        }
        return mColorName;
    }


    /**
     * 是否检测到指定的手势
     *
     * @param type 类型
     * @return boolean
     */
    public static boolean hasGetGesture(String type) {
        // Each type is compared with one code stored on the BleSendUtil singleton: "1" with 2, "2"
        // with 3, "3" with 5 and "4" with 4; any other type gives false.
        boolean result = false;
        switch (type) {
            case "1":
                result = BleSendUtil.getInstance().gesture == 2;
                break;
            case "2":
                result = BleSendUtil.getInstance().gesture == 3;
                break;
            case "3":
                result = BleSendUtil.getInstance().gesture == 5;
                break;
            case "4":
                result = BleSendUtil.getInstance().gesture == 4;
                break;
        }
        return result;
    }

}
