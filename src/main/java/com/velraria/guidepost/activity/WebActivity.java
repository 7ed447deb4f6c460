package com.velraria.guidepost.activity;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.velraria.guidepost.R;
import com.velraria.guidepost.databinding.ActivityWebBinding;

/**
 * Shows the page given under "more_info_url" with the title given under "more_info_title".
 */
public class WebActivity extends BaseActivity {

    private ActivityWebBinding binding;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        binding.layoutToolbar.tvTitle.setText(getIntent().getStringExtra("more_info_title"));
        binding.webview.getSettings().setJavaScriptEnabled(true);
        // Keeps links and redirects inside this screen instead of opening a browser.
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.loadUrl(getIntent().getStringExtra("more_info_url"));
    }
}
