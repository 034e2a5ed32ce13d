package com.fensazo.takingphotos;

/**
 * Android 构建会生成此类；这里只保留 AdCode 用到的应用 id
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.fensazo.takingphotos";
}
