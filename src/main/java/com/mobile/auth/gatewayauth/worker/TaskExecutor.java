/*
 * Keeps a fixed pool of five threads per instance and hands upload tasks and named tasks to native
 * code. The constructor is private, so instances come only from the native getInstance.
 */
package com.mobile.auth.gatewayauth.worker;

import android.content.Context;

import com.mobile.auth.gatewayauth.UploadTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    // 单例模式：确保全局只有一个线程池实例
    private static volatile TaskExecutor instance;

    // 线程池：固定大小为5个线程
    private ExecutorService executor = Executors.newFixedThreadPool(5);

    // 上下文
    private Context context;

    // JNI 共享库加载
    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }

    // 私有构造函数，防止外部直接实例化
    private TaskExecutor(Context context) {
        this.context = context;
    }

    // 获取单例实例
    public static native TaskExecutor getInstance(Context context);

    public native void upload(UploadTask task, String name);

    public native void runTask(String taskName);

}
