/*
 * Static, native-backed store of values and counters, addressed by context, file name and key.
 * Most methods are static synchronized, so they share the class lock and run one at a time.
 * getValue, contains and putObject are not synchronized and can run alongside them. The counters
 * come as increase and get pairs keyed by a string.
 */
package com.mobile.auth.gatewayauth.worker;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.ConfigRule;

import java.util.HashMap;

/**
 * 本地配置与状态管理器
 */
public class PreferenceStore {

    // JNI 共享库加载
    // 静态初始化时加载本地的so库文件
	static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
	}

    /**
     * The result is cast to the type of defaultValue where it is assigned, so a stored value of
     * another type shows up as a ClassCastException at the call site.
     */
    public static native <T> T getValue(Context context, String fileName, String key, T defaultValue);

    public static synchronized native HashMap<String, Object> getAll(Context context, String fileName);

    public static synchronized native void init(Context context);

    /**
     * Unlike putObject, this takes a file name and a value but no key.
     */
    public static synchronized native <T> void putValue(Context context, String fileName, T value);

    public static synchronized native void putAll(Context context, HashMap<String, Object> values, String fileName);

    public static synchronized native void setEnabled(Context context, boolean enabled);

    /**
     * 检查SharedPreferences中是否存在特定键值对
     */
    public static native boolean contains(Context context, String storeName, String key);

    /**
     * Unlike getValue, this takes no file name, and it holds the class lock.
     */
    public static synchronized native <T> T readValue(Context context, String key, T defaultValue);

    public static synchronized native HashMap<String, Object> getCachedValues(Context context);

    public static synchronized native void markDirty(Context context, String fileName);

    public static synchronized native void remove(Context context, String fileName, String key);

    /**
     * Not synchronized, unlike putValue, so it can run while another method here holds the class
     * lock.
     */
    public static native <T> void putObject(Context context, String file, String key, T value);

    public static synchronized native int getCount(Context context, String fileName, String key);

    public static synchronized native String getVersion(Context context);

    public static synchronized native void clear(Context context, String fileName);

    /**
     * Each increase method has a get method with the same context and key arguments; as static
     * synchronized methods, an increase and a get never overlap.
     */
    public static synchronized native void increaseTokenCount(Context context, String key);

    public static synchronized native boolean isEnabled(Context context);

    public static synchronized native int getTokenCount(Context context, String key);

    public static synchronized native ConfigRule getConfigRule(Context context);

    public static synchronized native void reset(Context context);

    public static synchronized native void increaseLoginCount(Context context, String key);

    public static synchronized native int getLoginCount(Context context, String key);

    public static synchronized native void increaseAuthPageCount(Context context, String key);

    public static synchronized native int getAuthPageCount(Context context, String key);

    public static synchronized native void increasePreLoginCount(Context context, String key);

    public static synchronized native int getPreLoginCount(Context context, String key);

    public static synchronized native void increaseVerifyCount(Context context, String key);

    public static synchronized native int getVerifyCount(Context context, String key);

    public static synchronized native void increaseMaskNumberCount(Context context, String key);

    public static synchronized native int getMaskNumberCount(Context context, String key);

    public static synchronized native void increaseUploadCount(Context context, String key);

    public static synchronized native int getUploadCount(Context context, String key);

}
