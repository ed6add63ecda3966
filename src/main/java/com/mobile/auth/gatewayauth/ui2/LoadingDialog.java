/*
 * Dialog whose Java constructors only choose a theme and keep the context, while view setup,
 * onCreate, show and dismiss are native. The one-argument constructor looks up a style resource by
 * name and passes it to the two-argument one.
 */
package com.mobile.auth.gatewayauth.ui2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mobile.auth.gatewayauth.utils.ResourceUtils;

/**
 * 认证加载弹窗组件，用于显示认证过程中的加载状态。
 * 继承自Dialog。
 * 
 */
public class LoadingDialog extends Dialog {

    // 上下文：用于UI操作和资源访问
    private Context context;

    // 加载动画
    private Animation rotateAnimation;

    // 加载图标
    private ImageView loadingImage; 

    // JNI 共享库加载
    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }

    /**
     * 使用默认样式创建加载弹窗。
     * 
     * context 应用上下文，用于UI操作
     */
    public LoadingDialog(@NonNull Context context) {
        // The style id is looked up by name at run time; the lookup is static because the
        // arguments to this() cannot use the instance under construction.
        this(context, ResourceUtils.getResId(context, "authsdk_loading_dialog", "style"));
    }

    // 构造函数，创建 LoadingDialog 实例
    // 这是核心构造函数，其他构造函数最终都调用此函数
    // 样式资源ID
    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The context is saved after super because nothing may run before the super call.
        this.context = context;
    }

    private native void initView();

    @Override
    public native void dismiss();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void show();

}
