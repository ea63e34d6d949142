/*
 * Turns text operands into text results for arithmetic, math functions and the current clock time.
 * Every method takes and returns strings. When parsing fails, the exception is caught and an empty
 * string is returned, except in math, which returns its input unchanged. getCurrentValue reads a
 * fresh Calendar on each call, so its results follow the device's current time and default time
 * zone.
 */
package com.raldezo.qyxpblocks.modular.program;

import com.raldezo.qyxpblocks.utils.StringUtils;

import java.util.Calendar;
import java.util.Random;

public class OperatorUtil {

    /**
     * 指定范围生成随机数(包含上下限)
     *
     * @param startNum 最小值
     * @param endNum   最大值
     */
    public static String getRandomNum(String startNum, String endNum) {
        try {
            int start = Integer.parseInt(startNum);
            int end = Integer.parseInt(endNum);
            Random random = new Random();
            // The smaller bound is the base either way, so argument order does not matter; for 3
            // and 7, nextInt(5) yields 0 to 4, and adding 3 gives 3 to 7 inclusive.
            if (end > start) {
                return String.valueOf(start + random.nextInt(end + 1 - start));
            } else {
                // Equal bounds land here: nextInt(1) is always 0, so the shared value is returned.
                return String.valueOf(end + random.nextInt(start + 1 - end));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * 求模
     *
     * @param value1 被除数
     * @param value2 除数
     */
    public static String modulo(String value1, String value2) {
        try {
            // Integer remainder keeps the dividend's sign, so -7 and 3 give -1; a zero divisor
            // throws ArithmeticException, and the catch returns an empty string.
            return String.valueOf(Integer.parseInt(value1) % Integer.parseInt(value2));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * 四舍五入
     */
    public static String rounded(String value1) {
        try {
            // Math.round on a float returns an int, rounding halves upward: 2.5 gives 3, -2.5
            // gives -2 and 2.4 gives 2.
            return String.valueOf(Math.round(Float.parseFloat(value1)));

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 数学函数
     *
     * @param operator abs-绝对值；sqrt-二次方根；sin\cos\tan,asin\acos\atan三角函数
     */
    public static String math(String operator, String value) {
        if (StringUtils.isBlank(value)) {
            return "";
        }
        try {
            // An operator not listed falls out of the switch and, like a parse failure, yields the
            // original value string.
            switch (operator) {
                case "abs":
                    // abs parses as float, so its result prints in float precision, while every
                    // other case uses double.
                    return String.valueOf(Math.abs(Float.parseFloat(value)));
                case "floor":
                    return String.valueOf(Math.floor(Double.parseDouble(value)));
                case "ceiling":// 向上取整
                    return String.valueOf(Math.ceil(Double.parseDouble(value)));
                case "sqrt":
                    return String.valueOf(Math.sqrt(Double.parseDouble(value)));
                case "sin":
                    return String.valueOf(Math.sin(Double.parseDouble(value)));
                case "cos":
                    return String.valueOf(Math.cos(Double.parseDouble(value)));
                case "tan":
                    return String.valueOf(Math.tan(Double.parseDouble(value)));
                case "asin":
                    return String.valueOf(Math.asin(Double.parseDouble(value)));
                case "acos":
                    return String.valueOf(Math.acos(Double.parseDouble(value)));
                case "atan":
                    return String.valueOf(Math.atan(Double.parseDouble(value)));
                case "ln":
                    // Dividing by log(e), which is 1, leaves the natural logarithm; "log" below is
                    // base 10.
                    return String.valueOf(Math.log(Double.parseDouble(value)) / Math.log(Math.E));
                case "log":
                    return String.valueOf(Math.log10(Double.parseDouble(value)));
                case "e ^":
                    return String.valueOf(Math.exp(Double.parseDouble(value)));
                case "10 ^":
                    return String.valueOf(Math.pow(10, Double.parseDouble(value)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取当前系统时间
     *
     * @param field DATE":日期,"DAYOFWEEK":星期,"HOUR":小时,"MINUTE":分钟,"SECOND":秒,"YEAR":年,"MONTH":月
     */
    public static String getCurrentValue(String field) {
        if (StringUtils.isBlank(field)) {
            return "";
        }
        String value;
        Calendar calendar = Calendar.getInstance();
        switch (field) {
            case "DATE":
                value = String.valueOf(calendar.get(Calendar.DATE));
                break;
            case "DAYOFWEEK":
                // Calendar numbers days from 1 for Sunday to 7 for Saturday.
                value = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
                break;
            case "HOUR":
                // HOUR_OF_DAY gives the 24-hour value, 0 to 23.
                value = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
                break;
            case "MINUTE":
                value = String.valueOf(calendar.get(Calendar.MINUTE));
                break;
            case "SECOND":
                value = String.valueOf(calendar.get(Calendar.SECOND));
                break;
            case "YEAR":
                value = String.valueOf(calendar.get(Calendar.YEAR));
                break;
            case "MONTH":
                // Calendar months start at 0, so adding 1 makes January 1.
                value = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                break;
            default:
                // An unknown field name is echoed back unchanged rather than rejected.
                value = field;
                break;
        }
        return value;
    }


}
