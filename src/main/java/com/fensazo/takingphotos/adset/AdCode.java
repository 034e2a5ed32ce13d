/*
 * Maps the application id of the current build to string keys for ad placements and an ad switch
 * code. Each getter compares BuildConfig.APPLICATION_ID with the package-name constants in a
 * string switch. App-id, splash and switch lookups fall back to the PZFY key for an unknown id.
 * The three screen-level lookups have a key only for the PZFY build and return an empty string for
 * every other build.
 */
package com.fensazo.takingphotos.adset;

import com.fensazo.takingphotos.BuildConfig;

public class AdCode {
    /**
     * Package names of the builds; the string switches below compare the application id against
     * these values.
     */
    public static final String TPFY = "com.ziye.pictutrtrans";//图片翻译
    public static final String WZSMDS = "com.fensazo.textscanmaster";//文字扫描大师
    public static final String PTSZFY = "com.fensazo.paitushizi";//拍图识字翻译
    public static final String PZFY = "com.fensazo.tptranslation";//拍照翻译
    public static final String TPWZSMW = "com.kuaifanxin.imagescanking";//图片文字识别王
    public static final String PZSWZ = "com.fensazo.takingphotos";//拍照识文字


    /**
     * Returns the app-id key for this build, or AD_APP_ID_PZFY when the application id matches
     * none of the constants.
     */
    public static String getAdAppId() {
        // Fixed at build time, so every getter returns the same value throughout a run.
        String adCode = BuildConfig.APPLICATION_ID;

        String getAdAppId = "AD_APP_ID_PZFY";//广告应用id
        switch (adCode) {
            case TPFY:
                getAdAppId = "AD_APP_ID_TPFY";//图片翻译
                break;
            case PZSWZ:
                getAdAppId = "AD_APP_ID_PZSWZ";//拍照识文字
                break;
            case PZFY:
                getAdAppId = "AD_APP_ID_PZFY";//拍照翻译
                break;
            case PTSZFY:
                getAdAppId = "AD_APP_ID_PTSZFY";//拍图识字翻译
                break;
            case WZSMDS:
                getAdAppId = "AD_APP_ID_WZSMDS";//文字扫描大师
                break;
            case TPWZSMW:
                getAdAppId = "AD_APP_ID_TPWZSMW";//图片文字识别王
                break;
        }
        return getAdAppId;
    }

    /**
     * Same pattern as getAdAppId. For example, the application id com.fensazo.takingphotos equals
     * PZSWZ and returns SPLASH_AD_ID_PZSWZ.
     */
    public static String getSplashId() {
        String adCode = BuildConfig.APPLICATION_ID;

        String getAdAppId = "SPLASH_AD_ID_PZFY";//首页开屏广告
        switch (adCode) {
            case TPFY:
                getAdAppId = "SPLASH_AD_ID_TPFY";//图片翻译
                break;
            case PZSWZ:
                getAdAppId = "SPLASH_AD_ID_PZSWZ";//拍照识文字
                break;
            case PZFY:
                getAdAppId = "SPLASH_AD_ID_PZFY";//拍照翻译
                break;
            case PTSZFY:
                getAdAppId = "SPLASH_AD_ID_PTSZFY";//拍图识字翻译
                break;
            case WZSMDS:
                getAdAppId = "SPLASH_AD_ID_WZSMDS";//文字扫描大师
                break;
            case TPWZSMW:
                getAdAppId = "SPLASH_AD_ID_TPWZSMW";//图片文字识别王
                break;
        }
        return getAdAppId;
    }

    /**
     * Only the PZFY build has a key here; any other application id, including PZSWZ, gets the
     * empty string.
     */
    public static String getDiscernResultActivityId() {
        String adCode = BuildConfig.APPLICATION_ID;

        String getAdAppId = "";//识别结果
        switch (adCode) {
            case PZFY:
                getAdAppId = "DISCERN_RESULT_AD_ID_PZFY";//拍照翻译
                break;
        }
        return getAdAppId;
    }

    /**
     * Same single-case pattern as getDiscernResultActivityId: TRANSLATION_AD_ID_PZFY for PZFY and
     * an empty string for every other build.
     */
    public static String getTranslationActivityId() {
        String adCode = BuildConfig.APPLICATION_ID;

        String getAdAppId = "";//翻译结果
        switch (adCode) {
            case PZFY:
                getAdAppId = "TRANSLATION_AD_ID_PZFY";//拍照翻译
                break;
        }
        return getAdAppId;
    }

    /**
     * Same single-case pattern again, returning CROP_IMAGE_AD_ID_PZFY only for the PZFY build.
     */
    public static String getCropImageActivityId() {
        String adCode = BuildConfig.APPLICATION_ID;

        String getAdAppId = "";//翻译裁剪
        switch (adCode) {
            case PZFY:
                getAdAppId = "CROP_IMAGE_AD_ID_PZFY";//拍照翻译
                break;
        }
        return getAdAppId;
    }

    /**
     * Covers the same six package names as getAdAppId in a different case order, which does not
     * affect a string switch. Unmatched ids fall back to AD_SWITCH_CODE_PZFY.
     */
    public static String getAdSwtCode() {
        String adCode = BuildConfig.APPLICATION_ID;

        String getAdSwtCode = "AD_SWITCH_CODE_PZFY";//广告开关id
        switch (adCode) {
            case PZFY:
                getAdSwtCode = "AD_SWITCH_CODE_PZFY";//拍照翻译
                break;
            case PZSWZ:
                getAdSwtCode = "AD_SWITCH_CODE_PZSWZ";//拍照识字
                break;
            case WZSMDS:
                getAdSwtCode = "AD_SWITCH_CODE_WZSMDS";//文字扫描
                break;
            case TPWZSMW:
                getAdSwtCode = "AD_SWITCH_CODE_TPWZSMW";//图片文字识别王
                break;
            case PTSZFY:
                getAdSwtCode = "AD_SWITCH_CODE_PTSZFY";//拍图识字翻译
                break;
            case TPFY:
                getAdSwtCode = "AD_SWITCH_CODE_TPFY";//图片翻译
                break;
        }
        return getAdSwtCode;
    }
}
