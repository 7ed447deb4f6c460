package com.velraria.guidepost.activity;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.velraria.guidepost.R;
import com.velraria.guidepost.databinding.ActivityPdfviewerBinding;

/**
 * Shows the PDF given under "url_key". A WebView cannot render a PDF itself, so the document is
 * opened through the Google Docs viewer.
 */
public class PDFViewerActivity extends BaseActivity {

    private ActivityPdfviewerBinding binding;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdfviewer);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(getIntent().getStringExtra("url_key")));
    }
}
