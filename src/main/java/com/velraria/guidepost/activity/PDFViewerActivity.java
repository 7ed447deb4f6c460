/*
 * Loads the URL passed under "url_key" into a WebView with JavaScript enabled.
 */
package com.velraria.guidepost.activity;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.velraria.guidepost.R;
import com.velraria.guidepost.databinding.ActivityPdfviewerBinding;

/**
 * Shows the document given under "url_key".
 */
public class PDFViewerActivity extends BaseActivity {

    private ActivityPdfviewerBinding binding;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdfviewer);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links and redirects load in this view rather than in a
        // browser.
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.loadUrl(getIntent().getStringExtra("url_key"));
    }
}
