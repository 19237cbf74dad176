/*
 * Reads boolean switches by name from static fields of a configuration class through
 * CommonUtils.getStaticFieldValue. Each flag passes its own third argument: false for DEBUG, true
 * for the others. Every call reads the field again and casts the result to Boolean.
 */
package com.syvezo.taxidriver.utils;

/**
 * 应用程序的开关定义
 */
public class AppFlags {

    private static String configClassName = "nordano.waybook.taxi.driver.AppConfig";

    public static Boolean isDebug() {
        return (Boolean) CommonUtils.getStaticFieldValue(configClassName,
                "DEBUG", false);
    }

    public static Boolean isRegistVerify() {
        return (Boolean) CommonUtils.getStaticFieldValue(configClassName,
                "REGIST_VERIFY", true);
    }

    public static Boolean isSpecial() {
        return (Boolean) CommonUtils.getStaticFieldValue(configClassName,
                "SPECIAL", true);
    }

}
