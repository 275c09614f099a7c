package com.telbetia.vpn.thanksgodforeverything;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the address passed under the "url" extra; the home screen's YouTube tile sends one, as its
 * test shows.
 */
public class Facebook extends Activity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook);
        webView = findViewById(R.id.webView1);
        // Links that the page follows open in this web view, not in a browser
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
