/*
 * Fixes the lifecycle order for subclasses and turns four signals into a single visible or
 * invisible change: resume, pause, the pager hint and the hidden state. Every signal recomputes
 * visibility in updateVisibility, which acts only on a change and uses isStatStarted as the
 * remembered state. A subclass that overrides onVisible must call super; otherwise that state
 * stays false, and onVisible and lazyLoad repeat on every signal.
 */
package com.pelsanix.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. onCreate runs initPresenter; onCreateView runs inflateLayout, which
 * sets rootView, binds the @Bind fields and runs initView. The page counts as visible while it is
 * resumed, its pager hint is set and it is not hidden; each change calls onVisible and lazyLoad,
 * or onInvisible.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected Activity mActivity;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    /**
     * Set by onVisible and cleared once onInvisible has run, so start and end records pair up.
     */
    protected boolean isStatStarted;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so presenters exist by the time initView wires them.
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateLayout(inflater, container, savedInstanceState);
        // inflateLayout must assign rootView; it is bound here and returned as the fragment's
        // view.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    private void updateVisibility() {
        // Example: a resumed page in a pager with a false hint stays invisible. When the hint
        // turns true, the page becomes visible and onVisible runs, then lazyLoad.
        boolean visible = isResumed() && getUserVisibleHint() && !isHidden();
        // No change since the last signal means nothing runs, so repeated signals do no harm.
        if (visible == isStatStarted) {
            return;
        }
        isVisibleToUser = visible;
        if (visible) {
            onVisible();
            // lazyLoad runs every time the page turns visible, not only the first time; a subclass
            // that loads once must guard itself.
            lazyLoad();
        } else {
            onInvisible();
            // Cleared after onInvisible, so the next change to visible runs the callbacks again.
            isStatStarted = false;
        }
    }

    public void initPresenter() {
    }

    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initView() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
        // updateVisibility depends on this to treat the page as visible.
        isStatStarted = true;
    }

    protected void onInvisible() {
    }
}
