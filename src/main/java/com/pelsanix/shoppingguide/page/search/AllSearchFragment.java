/*
 * Shows a search header screen that offers a search for text found on the clipboard and passes
 * keywords to AllSearchPresenterImpl. ButterKnife fills the view fields in onCreateView and clears
 * them in onDestroyView. initView wires the back button, marks the view prepared and calls
 * lazyLoad, which starts the presenter when the fragment is both visible and prepared. onResume,
 * onVisible and onInvisible share the resumed flag, so the clipboard prompt runs on resume and on
 * onVisible only while still resumed. The presenter reaches the header widgets through the
 * AllSearchView getters.
 */
package com.pelsanix.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.config.cache.ClipboardCache;
import com.pelsanix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.pelsanix.shoppingguide.page.search.presenter.AllSearchPresenter;
import com.pelsanix.shoppingguide.page.search.presenter.AllSearchPresenterImpl;
import com.pelsanix.shoppingguide.ui.fragment.base.BaseFragment;
import com.pelsanix.shoppingguide.ui.widget.CleanableEditText;
import com.pelsanix.shoppingguide.ui.widget.dialog.ConfirmDialog;
import com.pelsanix.shoppingguide.util.common.ClipboardReader;
import com.pelsanix.shoppingguide.util.common.KeyboardUtil;
import com.xckj.stat.sdk.core.StatAgent;

public class AllSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, AllSearchView {
    private static String TAG = AllSearchFragment.class.getSimpleName();
    @Bind(R.id.ns)
    LinearLayout linear_left_back;
    @Bind(R.id.pu)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.cq)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.pv)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.a1n)
    TextView tvSearchKeyword;
    @Bind(R.id.pn)
    LinearLayout linearRightIconSearchAll;

    private AllSearchPresenter presenter;
    /**
     * True from onResume until the next onInvisible; onVisible checks it so that it only prompts
     * from the clipboard while the page is resumed.
     */
    private boolean resumed = false;

    /**
     * Creates the fragment with the given tag saved in its arguments under "category_tag".
     */
    public static AllSearchFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", tag);
        AllSearchFragment allSearchFragment = new AllSearchFragment();
        allSearchFragment.setArguments(bundle);
        return allSearchFragment;
    }

    // Offers a search for clipboard text that differs from the last text handled
    private void promptClipboardKeyword() {
        String cachedKeyword = ClipboardCache.getLastKeyword();
        String keyword = ClipboardReader.getText();
        // Prompts only when the clipboard text is non-null, non-empty and different from the
        // cached keyword. For example, copying "shoes" prompts once, and later resumes with
        // "shoes" still copied do nothing because it was cached.
        if (!cachedKeyword.equals(keyword) && null != keyword && !keyword.equals("")) {
            showSearchDialog(keyword);
            // The text is cached as soon as the dialog is shown, so the same text is not offered
            // again whether the user confirms or cancels.
            ClipboardCache.setLastKeyword(keyword);
        }
    }

    /**
     * Builds the dialog only while a host activity exists. Confirming turns the keyword into a
     * search item and hands it to the presenter; cancelling only closes the dialog.
     */
    private void showSearchDialog(final String keyword) {
        if (null != mActivity) {
            final String confirmMessage = "" + keyword + "";
            SpannableString spannableString = new SpannableString(confirmMessage);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("")), 6, confirmMessage
                    .length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(mActivity);
            builder.setMessage(spannableString);
            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    Goods_Search_Hot_New goods_searchList = new Goods_Search_Hot_New();
                    goods_searchList.setAct(1);
                    goods_searchList.setName(keyword);
                    goods_searchList.setDescribe(keyword);

                    // The presenter is created in initPresenter; this check skips the search if
                    // that has not happened.
                    if (null != presenter) {
                        presenter.search(goods_searchList);
                    }
                }
            });
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, container only supplies layout parameters and the inflated view
        // is kept in rootView.
        rootView = inflater.inflate(R.layout.bp, container, false);
    }

    @Override
    protected void initView() {
        // The back button passes the edit field to KeyboardUtil.toggleSoftInput, skipping that
        // once the views are unbound, and then finishes the host activity.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != edtSearchKeyword) {
                    KeyboardUtil.toggleSoftInput(edtSearchKeyword, 0);
                }
                mActivity.finish();
            }
        });

        // isPrepared must be set before lazyLoad; otherwise lazyLoad's check fails and the
        // presenter is not initialised from here.
        isPrepared = true;
        lazyLoad();

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Fills both the edit field and the text view with the keyword, moves the cursor past its last
     * character and sends a search item to presenter.changeKeyword. Null or empty keywords are
     * ignored. It needs bound views and a created presenter, because neither is null-checked.
     */
    public void setKeyword(String keyword) {
        if (null != keyword && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New goods_Search_Hot = new Goods_Search_Hot_New();
            goods_Search_Hot.setAct(1);
            goods_Search_Hot.setName(keyword);
            goods_Search_Hot.setDescribe(keyword);
            // 搜索框显示搜索关键词
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length());
            presenter.changeKeyword(goods_Search_Hot);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // resumed is false from onInvisible until the next onResume, so a visibility change alone
        // does not prompt again.
        if (resumed) {
            promptClipboardKeyword();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the stat page only when isStatStarted is set; onResume opens it with
        // StatAgent.onPageStart.
        if (isStatStarted) {
            StatAgent.onPageEnd();
        }
        resumed = false;
    }

    @Override
    protected void lazyLoad() {
        // Calls presenter.init every time both flags are true; there is no once-only guard here.
        if (isVisibleToUser && isPrepared) {
            presenter.init();
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void initPresenter() {
        presenter = new AllSearchPresenterImpl(this);
    }

    /**
     * Returns the trimmed text of the edit field, or "" once the views are unbound. For example, "
     * bag " gives "bag".
     */
    public String getKeyword() {
        String strCleanableEditText = "";
        if (null != edtSearchKeyword) {
            strCleanableEditText += edtSearchKeyword.getText().toString();
            strCleanableEditText = strCleanableEditText.trim();
        }
        return strCleanableEditText;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The prompt runs before resumed is set; a later onVisible may prompt again, but the cache
        // prevents a repeat for the same text.
        promptClipboardKeyword();
        resumed = true;
        StatAgent.onPageStart(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view fields are null until this bind and null again after ButterKnife.unbind in
        // onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Activity getHostActivity() {
        // These getters give the presenter the host activity and the bound widgets; the widget
        // getters return null after onDestroyView.
        return mActivity;
    }

    @Override
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getSearchTvBackLayout() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getKeywordTextView() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getRightIconLayout() {
        return linearRightIconSearchAll;
    }
}
