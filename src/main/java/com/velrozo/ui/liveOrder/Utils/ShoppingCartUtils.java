/*
 * Runs the order actions of the live-order screens: adding goods to the cart, cancelling,
 * deleting, confirming receipt and paying. Each order action picks one of two server endpoints
 * through isCustomOrder. The cancel, delete and receipt actions ask for confirmation first. Every
 * request shows the activity's progress dialog before it is sent and hides it in both success and
 * error, through showLoading. Success shows a toast and then calls the optional OnSuccessListener.
 * Payment instead passes the server's pay data on to PayManager or to a pay page.
 */
package com.velrozo.ui.liveOrder.Utils;

import android.content.Context;

import com.AppConstants;
import com.commonlib.entity.BaseEntity;
import com.commonlib.manager.DialogManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.velrozo.entity.liveOrder.AliOrderInfoEntity;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.PayManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;

/**
 * 购物车工具类，提供加购、取消订单、删除订单、确认收货、支付等功能
 */
public class ShoppingCartUtils {

    /**
     * 加入购物车
     * @param context 上下文
     * @param source 商品来源类型
     * @param anchorId 主播ID
     * @param goodsId 商品ID
     * @param buyNum 购买数量
     * @param goodsType 商品类型
     * @param skuId 商品SKU ID
     */
    public static void addToCart(Context context, int source, String anchorId, String goodsId, int buyNum, int goodsType, String skuId) {
        // The progress dialog goes up before the request and is taken down in both callbacks. A
        // null skuId is sent as an empty string.
        showLoading(context, true);
        RequestManager.liveCartAdd(source, anchorId, goodsId, StringUtils.nullToEmpty(skuId), goodsType, buyNum, new SimpleHttpCallback<BaseEntity>(context) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                showLoading(context, false);
                // The toast text is fixed and does not come from the response entity.
                ToastUtils.show(context, "已加入购物车");
            }

            @Override
            public void error(int type, String msg) {
                super.error(type, msg);
                showLoading(context, false);
                // The error path only shows the message it receives and has no listener to notify.
                ToastUtils.show(context, msg);
            }
        });
    }

    /**
     * 取消订单
     * @param context 上下文
     * @param orderId 订单ID
     * @param orderType 订单类型
     * @param listener 成功回调监听器
     */
    public static void cancelOrder(Context context, String orderId, int orderType, final OnSuccessListener listener) {
        // No request is sent until the user presses confirm, and the cancel button does nothing.
        // The progress dialog therefore never shows while the dialog is open.
        DialogManager.getInstance(context).showConfirmDialog("", "确定要取消订单吗？", "取消", "确认", new DialogManager.OnClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                showLoading(context, true);
                
                // 根据订单类型调用不同的接口
                if (isCustomOrder(orderType)) {
                    RequestManager.customCancelOrder(orderId, new SimpleHttpCallback<BaseEntity>(context) {
                        @Override
                        public void success(BaseEntity entity) {
                            super.success(entity);
                            showLoading(context, false);
                            ToastUtils.show(context, "订单已取消");
                            // The listener is optional. It runs only after a successful request,
                            // once the toast has been shown, so a caller can refresh its list
                            // there.
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void error(int type, String msg) {
                            super.error(type, msg);
                            showLoading(context, false);
                            // On failure the listener is not called, so a caller sees no change in
                            // its own state.
                            ToastUtils.show(context, msg);
                        }
                    });
                } else {
                    RequestManager.alibbCancelOrder(orderId, new SimpleHttpCallback<BaseEntity>(context) {
                        @Override
                        public void success(BaseEntity entity) {
                            super.success(entity);
                            showLoading(context, false);
                            ToastUtils.show(context, "订单已取消");
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void error(int type, String msg) {
                            super.error(type, msg);
                            showLoading(context, false);
                            ToastUtils.show(context, msg);
                        }
                    });
                }
            }
        });
    }

    /**
     * 删除订单
     * @param context 上下文
     * @param orderId 订单ID
     * @param orderType 订单类型
     * @param listener 成功回调监听器
     */
    public static void deleteOrder(Context context, String orderId, int orderType, final OnSuccessListener listener) {
        // Works like cancelOrder, with the same confirm-first flow and the same type split, but
        // calls the delete endpoints.
        DialogManager.getInstance(context).showConfirmDialog("", "确定要删除订单吗？", "取消", "确认", new DialogManager.OnClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                showLoading(context, true);
                
                // 根据订单类型调用不同的接口
                if (isCustomOrder(orderType)) {
                    RequestManager.customDelOrder(orderId, new SimpleHttpCallback<BaseEntity>(context) {
                        @Override
                        public void success(BaseEntity entity) {
                            super.success(entity);
                            showLoading(context, false);
                            ToastUtils.show(context, "订单已删除");
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void error(int type, String msg) {
                            super.error(type, msg);
                            showLoading(context, false);
                            ToastUtils.show(context, msg);
                        }
                    });
                } else {
                    RequestManager.alibbDelOrder(orderId, new SimpleHttpCallback<BaseEntity>(context) {
                        @Override
                        public void success(BaseEntity entity) {
                            super.success(entity);
                            showLoading(context, false);
                            ToastUtils.show(context, "订单已删除");
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void error(int type, String msg) {
                            super.error(type, msg);
                            showLoading(context, false);
                            ToastUtils.show(context, msg);
                        }
                    });
                }
            }
        });
    }

    /**
     * 确认收货
     * @param context 上下文
     * @param orderId 订单ID
     * @param orderType 订单类型
     * @param listener 成功回调监听器
     */
    public static void confirmReceipt(Context context, String orderId, int orderType, final OnSuccessListener listener) {
        // Custom orders get a longer warning that returns and refunds are no longer possible after
        // receipt. Type 1 gets the short question.
        String message = isCustomOrder(orderType) ? 
                "确定要确认收货吗？收货后将不能进行退货退款操作！" : "确定要确认收货吗？";
        
        DialogManager.getInstance(context).showConfirmDialog("", message, "取消", "确认", new DialogManager.OnClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // Loading starts only after confirmation, as in the other dialog-guarded actions.
                showLoading(context, true);
                
                // 根据订单类型调用不同的接口
                if (isCustomOrder(orderType)) {
                    RequestManager.customSureReceivingOrder(orderId, new SimpleHttpCallback<BaseEntity>(context) {
                        @Override
                        public void success(BaseEntity entity) {
                            super.success(entity);
                            showLoading(context, false);
                            ToastUtils.show(context, "已确认收货");
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void error(int type, String msg) {
                            super.error(type, msg);
                            showLoading(context, false);
                            ToastUtils.show(context, msg);
                        }
                    });
                } else {
                    RequestManager.alibbSureReceivingOrder(orderId, new SimpleHttpCallback<BaseEntity>(context) {
                        @Override
                        public void success(BaseEntity entity) {
                            super.success(entity);
                            showLoading(context, false);
                            ToastUtils.show(context, "已确认收货");
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void error(int type, String msg) {
                            super.error(type, msg);
                            showLoading(context, false);
                            ToastUtils.show(context, msg);
                        }
                    });
                }
            }
        });
    }

    /**
     * 订单支付
     * @param context 上下文
     * @param payType 支付方式
     * @param orderId 订单ID
     * @param orderType 订单类型
     * @param listener 成功回调监听器
     */
    public static void payOrder(Context context, int payType, String orderId, int orderType, final OnSuccessListener listener) {
        // Payment has no confirmation dialog, so loading starts as soon as the method is called.
        showLoading(context, true);
        
        // 根据订单类型调用不同的支付接口
        if (isCustomOrder(orderType)) {
            // The custom route hands the response to handlePayResult, which handles payType 1, 2
            // and 5.
            RequestManager.customPayOrder(orderId, payType, 0, new SimpleHttpCallback<AliOrderInfoEntity>(context) {
                @Override
                public void success(AliOrderInfoEntity entity) {
                    super.success(entity);
                    showLoading(context, false);
                    handlePayResult(context, payType, entity, listener);
                }

                @Override
                public void error(int type, String msg) {
                    super.error(type, msg);
                    showLoading(context, false);
                    ToastUtils.show(context, msg);
                }
            });
        } else {
            RequestManager.alibbPayOrder(orderId, payType, 0, new SimpleHttpCallback<AliOrderInfoEntity>(context) {
                @Override
                public void success(AliOrderInfoEntity entity) {
                    super.success(entity);
                    showLoading(context, false);
                    // The alibb route handles only payType 2 (a pay string for PayManager) and
                    // payType 5 (opening the pay page). For any other payType, nothing happens
                    // after loading is hidden.
                    String payStr = entity.getPayStr();
                    if (payType == 2) {
                        PayManager.payWithStr(context, payStr, new PayManager.PayListener() {
                            @Override
                            public void onResult(int payType, String msg) {
                                // onSuccess is called for whatever result PayManager reports,
                                // because neither payType nor msg is checked here.
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            }
                        });
                    } else if (payType == 5) {
                        PageManager.openPayPage(context, entity.getPayStr(), "");
                    }
                }

                @Override
                public void error(int type, String msg) {
                    super.error(type, msg);
                    showLoading(context, false);
                    ToastUtils.show(context, msg);
                }
            });
        }
    }

    /**
     * 按支付方式发起自定义订单的支付
     * @param context 上下文
     * @param payType 支付方式
     * @param entity 支付信息实体
     * @param listener 成功回调监听器
     */
    private static void handlePayResult(Context context, int payType, AliOrderInfoEntity entity, final OnSuccessListener listener) {
        // For payType 2 the pay string goes to PayManager.payWithStr. For payType 1 the pay object
        // goes to payWithObj. For payType 5 a pay page opens. Any other value does nothing.
        if (payType == 2) {
            String payStr = entity.getPayStr();
            PayManager.payWithStr(context, payStr, new PayManager.PayListener() {
                @Override
                public void onResult(int payType, String msg) {
                    // As with the alibb route, the listener fires on any reported result.
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            });
        } else if (payType == 1) {
            PayManager.payWithObj(context, entity.getPayObj(), new PayManager.PayListener() {
                @Override
                public void onResult(int payType, String msg) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            });
        } else if (payType == 5) {
            // The shared static flag is set before the page opens, so it is already true when the
            // pay page starts.
            AppConstants.payPageOpened = true;
            String payStr = entity.getPayStr();
            PageManager.openPayPage(context, payStr, "");
        }
    }

    /**
     * 显示/隐藏加载动画
     * @param context 上下文
     * @param showDialog 是否显示
     */
    private static void showLoading(Context context, boolean showDialog) {
        // A null context skips the dialog, but the caller's request still goes ahead.
        if (context == null) return;
        
        // Only a BaseActivity can show the progress dialog. Any other Context, such as an
        // application context, gets no loading indicator at all.
        if(context instanceof BaseActivity){
            BaseActivity activity = (BaseActivity) context;
            if (showDialog) {
                activity.showProgressDialog();
            } else {
                activity.dismissProgressDialog();
            }
        }
    }

    /**
     * 判断是否为自定义订单
     * @param orderType 订单类型
     * @return 是否为自定义订单
     */
    public static boolean isCustomOrder(int orderType) {
        // Only type 1 counts as non-custom. For example, 1 returns false, while 0, 2 and -1 all
        // return true.
        return orderType != 1;
    }

    /**
     * 成功回调接口
     */
    public interface OnSuccessListener {
        /**
         * Called only after a request or payment result, never when the user cancels a dialog.
         */
        void onSuccess();
    }
}
