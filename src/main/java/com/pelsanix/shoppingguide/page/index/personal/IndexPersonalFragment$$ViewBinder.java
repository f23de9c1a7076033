/*
 * Copies the personal page's views out of its inflated layout into the fragment's annotated
 * fields, and clears those fields again. bind asks the ButterKnife Finder for each id with
 * findRequiredView, then passes the view to castView to get the field's declared type. Either call
 * fails with the description string, which names the field, if the view is missing or of another
 * type. unbind sets each of those same fields to null. The fragment calls ButterKnife.bind from
 * onCreateView and ButterKnife.unbind from onDestroyView, so the fields hold views only between
 * those two calls.
 */
package com.pelsanix.shoppingguide.page.index.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.ui.widget.NotifyingScrollView;

/**
 * The bound on T lets one binder serve IndexPersonalFragment and any subclass, because it only
 * writes fields declared there. Those fields have no access modifier, so this class must stay in
 * the same package to reach them.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required. If one id is absent from source, bind throws at that line and
        // the fields after it stay unset, so the layout must hold every id listed here. The id is
        // passed to castView a second time only so its error message can name it.
        target.linear_personal_title_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.op, "field 'linear_personal_title_base'"), R.id.op, "field 'linear_personal_title_base'");
        target.linear_personal_to_setting = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.oq, "field 'linear_personal_to_setting'"), R.id.oq, "field 'linear_personal_to_setting'");
        // Bound as NotifyingScrollView because the fragment registers an OnScrollChangedListener
        // on it; a plain ScrollView at this id would fail the cast.
        target.scrollPersonal = (NotifyingScrollView) finder.castView((View) finder.findRequiredView(source, R.id.ua, "field 'scrollPersonal'"), R.id.ua, "field 'scrollPersonal'");
        target.img_personal_user_logo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.fw, "field 'img_personal_user_logo'"), R.id.fw, "field 'img_personal_user_logo'");
        target.tv_personal_login_register = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.za, "field 'tv_personal_login_register'"), R.id.za, "field 'tv_personal_login_register'");
        target.tv_personal_user_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.zc, "field 'tv_personal_user_name'"), R.id.zc, "field 'tv_personal_user_name'");
        // The fragment exposes this row and the value text bound on the next line through separate
        // getters, getSaveMoneyBaseLayout and getSaveMoneyValue.
        target.linear_personal_save_money_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ol, "field 'linear_personal_save_money_base'"), R.id.ol, "field 'linear_personal_save_money_base'");
        target.tv_personal_save_money_value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.zb, "field 'tv_personal_save_money_value'"), R.id.zb, "field 'tv_personal_save_money_value'");
        // In initView the fragment becomes the click listener for this row and the rows after it
        // up to the share row. Its onClick switch dispatches on these same ids, so an id changed
        // here must also change there.
        target.linearToMyOrder = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.qq, "field 'linearToMyOrder'"), R.id.qq, "field 'linearToMyOrder'");
        target.linearToMyCar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.qp, "field 'linearToMyCar'"), R.id.qp, "field 'linearToMyCar'");
        target.linear_personal_favorite = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.oh, "field 'linear_personal_favorite'"), R.id.oh, "field 'linear_personal_favorite'");
        target.linearPersonalFoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.oi, "field 'linearPersonalFoot'"), R.id.oi, "field 'linearPersonalFoot'");
        target.linearPersonalSuggestion = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.oo, "field 'linearPersonalSuggestion'"), R.id.oo, "field 'linearPersonalSuggestion'");
        target.linearPersonalService = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.om, "field 'linearPersonalService'"), R.id.om, "field 'linearPersonalService'");
        target.linear_personal_help = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.oj, "field 'linear_personal_help'"), R.id.oj, "field 'linear_personal_help'");
        target.linearPersonalShare = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.on, "field 'linearPersonalShare'"), R.id.on, "field 'linearPersonalShare'");
        // Five views make up the older-version update entry: the row, a version-name layout and
        // three texts. The fragment exposes the row and all three texts through PersonalView
        // getters, but not linearVersionNameOld.
        target.linearPersonalUpdateOld = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.or, "field 'linearPersonalUpdateOld'"), R.id.or, "field 'linearPersonalUpdateOld'");
        target.linearVersionNameOld = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.r_, "field 'linearVersionNameOld'"), R.id.r_, "field 'linearVersionNameOld'");
        target.tvPersonalVersionNameRemindOld = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.zh, "field 'tvPersonalVersionNameRemindOld'"), R.id.zh, "field 'tvPersonalVersionNameRemindOld'");
        target.tvPersonalVersionNameOld = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.zf, "field 'tvPersonalVersionNameOld'"), R.id.zf, "field 'tvPersonalVersionNameOld'");
        target.tvPersonalVersionNameNotificationOld = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.zd, "field 'tvPersonalVersionNameNotificationOld'"), R.id.zd, "field 'tvPersonalVersionNameNotificationOld'");
        // The Pro group has the same row, layout and text shape as the group above, plus the
        // download-status row and text that follow it. Each of these seven Pro views has a
        // PersonalView getter.
        target.linearPersonalUpdatePro = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.os, "field 'linearPersonalUpdatePro'"), R.id.os, "field 'linearPersonalUpdatePro'");
        target.linearVersionNamePro = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ra, "field 'linearVersionNamePro'"), R.id.ra, "field 'linearVersionNamePro'");
        target.tvPersonalVersionNameRemindPro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.zi, "field 'tvPersonalVersionNameRemindPro'"), R.id.zi, "field 'tvPersonalVersionNameRemindPro'");
        target.tvPersonalVersionNamePro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.zg, "field 'tvPersonalVersionNamePro'"), R.id.zg, "field 'tvPersonalVersionNamePro'");
        target.tvPersonalVersionNameNotificationPro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ze, "field 'tvPersonalVersionNameNotificationPro'"), R.id.ze, "field 'tvPersonalVersionNameNotificationPro'");
        target.linearDownloadStatusPro = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'linearDownloadStatusPro'"), R.id.lv, "field 'linearDownloadStatusPro'");
        target.tv_personal_app_update_download_status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.z9, "field 'tv_personal_app_update_download_status'"), R.id.z9, "field 'tv_personal_app_update_download_status'");
        // This last binding must stay in step with the final null assignment in unbind, so that
        // every bound field is also cleared.
        target.linearPersonalAboutUs = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.oe, "field 'linearPersonalAboutUs'"), R.id.oe, "field 'linearPersonalAboutUs'");
    }

    /**
     * Sets every field that bind filled back to null, in the same order, so the fragment drops its
     * references to the old view tree. After this, the fragment's view getters return null until
     * bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.linear_personal_title_base = null;
        target.linear_personal_to_setting = null;
        target.scrollPersonal = null;
        target.img_personal_user_logo = null;
        target.tv_personal_login_register = null;
        target.tv_personal_user_name = null;
        target.linear_personal_save_money_base = null;
        target.tv_personal_save_money_value = null;
        target.linearToMyOrder = null;
        target.linearToMyCar = null;
        target.linear_personal_favorite = null;
        target.linearPersonalFoot = null;
        target.linearPersonalSuggestion = null;
        target.linearPersonalService = null;
        target.linear_personal_help = null;
        target.linearPersonalShare = null;
        target.linearPersonalUpdateOld = null;
        target.linearVersionNameOld = null;
        target.tvPersonalVersionNameRemindOld = null;
        target.tvPersonalVersionNameOld = null;
        target.tvPersonalVersionNameNotificationOld = null;
        target.linearPersonalUpdatePro = null;
        target.linearVersionNamePro = null;
        target.tvPersonalVersionNameRemindPro = null;
        target.tvPersonalVersionNamePro = null;
        target.tvPersonalVersionNameNotificationPro = null;
        target.linearDownloadStatusPro = null;
        target.tv_personal_app_update_download_status = null;
        target.linearPersonalAboutUs = null;
    }
}
