/*
 * Package-private Runnable that binds an UploadTask to the TaskExecutor it belongs to; both fields
 * are final, and the work runs in the native run method.
 */
package com.mobile.auth.gatewayauth.worker;

import com.mobile.auth.gatewayauth.UploadTask;

class UploadRunnable implements Runnable{

    // 当前任务所属的执行器实例
    final TaskExecutor taskExecutor;

    // 当前任务绑定的上传任务
    final UploadTask uploadTask;

    // JNI 共享库加载
    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }

    // 创建任务与所属执行器之间的关联
    UploadRunnable(TaskExecutor taskExecutor, UploadTask uploadTask) {
        this.taskExecutor = taskExecutor;
        this.uploadTask = uploadTask;
    }

    @Override
    public native void run();

}
