/*
 * Lists the views and host activity that a presenter needs from the personal page, so presentation
 * code can read and change them without touching the fragment's fields. IndexPersonalFragment
 * implements it by returning its bound fields and hands itself to IndexPersonalPresenterImpl.
 */
package com.pelsanix.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * In IndexPersonalFragment each getter returns a bound field that is null before binding and after
 * unbinding, so callers should use them only while that view exists.
 */
public interface PersonalView {
    // 获取节省的金额控件
    TextView getSaveMoneyValue();

    // 获取旧版本更新布局
    LinearLayout getUpdateOldLayout();

    // 获取旧版本版本名控件
    TextView getVersionNameOld();

    // 获取旧版本更新通知控件
    TextView getVersionNameNotificationOld();

    // 获取用户头像控件
    ImageView getUserLogoView();

    // 获取登录注册控件
    TextView getLoginRegisterView();

    // 获取用户名控件
    TextView getUserNameView();

    // 获取节省金额布局
    LinearLayout getSaveMoneyBaseLayout();

    // 获取分享布局
    LinearLayout getShareLayout();

    // 获取旧版本提示控件
    TextView getVersionNameRemindOld();

    // 获取Pro版本更新布局
    LinearLayout getUpdateProLayout();

    // 获取Pro版本名布局
    LinearLayout getVersionNameProLayout();

    // 获取Pro版本提示控件
    TextView getVersionNameRemindPro();

    // 获取Pro版本名控件
    TextView getVersionNamePro();

    // 获取Pro版本更新通知控件
    TextView getVersionNameNotificationPro();

    // 获取下载状态布局
    LinearLayout getDownloadStatusLayout();

    // 获取下载状态提示控件
    TextView getDownloadStatusText();

    //获取宿主Activity
    Activity getHostActivity();
}
