/*
 * Builds a WebView in code, makes it the whole content of the screen and loads the address the
 * caller put in the intent.
 */
package com.pelsanix.shoppingguide.page.personal.web;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the web page whose address comes in the extra "url".
 */
public class WebPageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is created with this activity as its context, so it lives only as long as the
        // screen.
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
