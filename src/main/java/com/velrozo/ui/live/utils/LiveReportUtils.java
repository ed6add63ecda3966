/*
 * Shows a report dialog with seven fixed violation categories and, once the user picks one, sends
 * a report for the given room and user. The report carries the chosen category's display text. A
 * toast confirms success. The room id, the user id and the live flag are captured by the nested
 * callbacks, so they are read when the request is sent and not when the dialog opens.
 */
package com.velrozo.ui.live.utils;

import android.content.Context;

import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.common.ReasonBean;
import com.commonlib.manager.DialogManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.velrozo.manager.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报工具类
 */
public class LiveReportUtils {
    public static void showReportDialog(Context context, boolean isLive, String room_id, String user_id) {
        // Every reason has an empty id, so only the display text is meaningful here and is what
        // gets reported.
        List<ReasonBean> reason_list = new ArrayList<>();
        reason_list.add(new ReasonBean("", "违法涉政内容"));
        reason_list.add(new ReasonBean("", "色情低俗暴力内容"));
        reason_list.add(new ReasonBean("", "长时间空镜头挂机行为"));
        reason_list.add(new ReasonBean("", "引导线下交易行为"));
        reason_list.add(new ReasonBean("", "涉嫌侵权行为"));
        reason_list.add(new ReasonBean("", "假货/违禁品"));
        reason_list.add(new ReasonBean("", "其他违法行为"));

        DialogManager.getInstance(context)
                .showReasonDialog(reason_list, "举报", "请选择您认为的违规类型", new DialogManager.OnCancelOrderDialogListener() {
                    @Override
                    public void onReasonSelected(final ReasonBean bean) {
                        // The picked category's text becomes the report content, and a null value
                        // is sent as an empty string.
                        String value = StringUtils.nullToEmpty(bean.getValue());

                        // isLive true maps to report type 1 and false to type 2; a null room_id is
                        // sent as an empty string, while user_id is passed through unchanged.
                        RequestManager.liveReport(isLive ? 1 : 2, StringUtils.nullToEmpty(room_id), user_id, value, new SimpleHttpCallback<BaseEntity>(context) {
                            @Override
                            public void success(BaseEntity baseEntity) {
                                super.success(baseEntity);
                                ToastUtils.show(context, "举报成功,我们将尽快核查");
                            }

                            @Override
                            public void error(int type, String message) {
                                // Failures get only the base callback's handling, and no extra
                                // toast is shown here.
                                super.error(type, message);
                            }
                        });
                    }
                });
    }
}
