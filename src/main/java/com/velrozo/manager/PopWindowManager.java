package com.velrozo.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velrozo.R;

/**
 * The app's pop-up menus, shown by the view they belong to.
 */
public class PopWindowManager {
    private static PopWindowManager instance;
    private final Context context;

    private PopWindowManager(Context context) {
        this.context = context;
    }

    public static PopWindowManager getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new PopWindowManager(context);
        }
        return instance;
    }

    public interface ChatPopOnClickListener {
        void onReport();
    }

    /**
     * The more menu under its button: report.
     */
    public void showMorePop(View anchor, final ChatPopOnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_live_more, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onReport();
                }
            }
        });
        popupWindow.showAsDropDown(anchor);
    }
}
