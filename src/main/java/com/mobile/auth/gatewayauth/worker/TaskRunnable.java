/*
 * Package-private Runnable pairing a TaskExecutor with a task name; both are final, and run is
 * native.
 */
package com.mobile.auth.gatewayauth.worker;

class TaskRunnable implements Runnable {

    final TaskExecutor taskExecutor;
    final String taskName;

    // JNI 共享库加载
    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }

    TaskRunnable(TaskExecutor taskExecutor, String taskName) {
        this.taskExecutor = taskExecutor;
        this.taskName = taskName;
    }

    @Override
    public native void run();
    
}
