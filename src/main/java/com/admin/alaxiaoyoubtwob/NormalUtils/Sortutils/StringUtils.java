/*
 * Static helpers for Chinese display strings and decimal arithmetic. They fill string resources,
 * format epoch milliseconds as dates, and split a span of time into days, hours, minutes and
 * seconds for order-deadline messages. add, sub and multiply convert each Double to BigDecimal
 * through its decimal string, so the result follows the printed digits rather than the binary
 * value.
 */
package com.admin.alaxiaoyoubtwob.NormalUtils.Sortutils;

import android.content.Context;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 计算小数点
 */

public class StringUtils {

    /**
     * Fills the two %s slots of the string resource res with a and b in that order.
     */
    public static String format(Context context, int res, String a, String b) {

        return String.format(context.getResources().getString(res), a, b);
    }


    public static String format(Context context, int res, String a) {

        return String.format(context.getResources().getString(res), a);
    }

    //获取标准时间
    public static String getFormatDate(String longdata) {
        // The literal text "null" yields an empty string. A real null longdata throws
        // NullPointerException at this call.
        if (longdata.equals("null")) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // longdata must be epoch milliseconds as decimal text, otherwise Long.valueOf throws
        // NumberFormatException.
        return sdf.format(new Date(Long.valueOf(longdata)));
    }


    //倒计时计算
    public static String secondToTime(long targetTime) {
        long nowTime = System.currentTimeMillis();
        // Example: 90061 seconds left gives day 1, hour 1 (3661 / 3600), minute 1 and second 1.
        long distanceTime = (targetTime - nowTime) / 1000;// 时间单位为秒(s)
        long day = distanceTime / 86400;
        long hour = distanceTime % 86400 / 3600;
        long minute = distanceTime % 86400 % 3600 / 60;
        long second = distanceTime % 86400 % 3600 % 60;
        // 计算天数，小时数，分钟数，秒数
        String TimeStr = "";
        // When at least one day remains, seconds are left out. Under one day, the day part is left
        // out instead.
        if (day > 0) {
            TimeStr = "还剩" + day + "天" + hour + "小时" + minute + "分" + "系统将自动关闭订单";
        } else {
            TimeStr = "还剩" + hour + "小时" + minute + "分" + second + "秒" + "系统将自动关闭订单";
        }

        return TimeStr;
    }



    //this 显示天的数量
    public static String secondToTimes(long targetTime, long nowTime) {
        // Both arguments are epoch milliseconds. A gap of 172800000 ms gives "还剩2天0小时0分…".
        long s = targetTime - nowTime;
        long l = s / 1000;
        long d = l / 86400;
        String dd = l % 86400 + "";
        long h = Long.parseLong(dd) / 3600;
        String hh = Long.parseLong(dd) % 3600 + "";
        long m = Long.parseLong(hh) / 60;
        String mm = Long.parseLong(hh) % 60 + "";
        long ss = Long.parseLong(mm);
        String result = "";
        result = "还剩" + d + "天" + h + "小时" + m + "分" + "系统将自动关闭订单";

        return result;
    }


    //timeResult  显示天的数量
    public static String secondToTime2(long timeCount) {
        String result = "";
        // timeCount is a duration in milliseconds. For example, 3723000 ms gives t 0, h 1 and m 2,
        // so the result shows 0天1小时2分.
        long seconds = timeCount / 1000;
        long t = seconds / 86400;
        long s = seconds % 86400;
        long h = s / 3600;
        long s2 = s % 3600;
        long m = s2 / 60;
        long s3 = s2 % 60;
        long d = Long.parseLong(s3 + "");

        result = "还剩" + t + "天" + h + "小时" + m + "分" + "系统将自动确认收货";

        return result;
    }

    /*
             * * 提供（相对）精确的加法运算。 * *
                      * @param v1
            * 被加数 * @param v2
            * 加数 * * @return 两个参数的和
     */
    public static Double add(Double v1, Double v2) {
        // Building from toString keeps the shown decimal, so 0.1 + 0.2 returns 0.3. A null
        // argument throws NullPointerException.
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        return b1.add(b2).doubleValue();
    }

    /*
     * 提供（相对）精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     *
     * @return 两个参数的差
     */

    public static Double sub(Double v1, Double v2) {
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        return b1.subtract(b2).doubleValue();
    }

    /*
     * 提供（相对）精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     *
     * @return 两个参数的积
     */
    public static Double multiply(Double v1, int v2) {
        BigDecimal b1 = new BigDecimal(v1.toString());
        // The int constructor is exact, so only v1's decimal string affects precision.
        BigDecimal b2 = new BigDecimal(v2);

        return b1.multiply(b2).doubleValue();
    }

}
