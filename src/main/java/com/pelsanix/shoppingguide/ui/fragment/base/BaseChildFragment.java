/*
 * Adds one class-wide reference to the host activity, overwritten each time any subclass is
 * attached.
 */
package com.pelsanix.shoppingguide.ui.fragment.base;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the index activity's pages. activity is static: the pages' static methods use the host
 * of the most recently attached page.
 */
public abstract class BaseChildFragment extends BaseFragment {
    protected static FragmentActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set after super.onAttach, so getActivity already returns the host.
        activity = getActivity();
    }
}
