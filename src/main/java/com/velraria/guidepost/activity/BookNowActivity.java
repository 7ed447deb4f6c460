/*
 * Shows a screen with a collapsing app bar whose toolbar appears only while the bar is fully
 * collapsed; onCreate binds the layout, runs the empty init and then attaches that listener.
 */
package com.velraria.guidepost.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.velraria.guidepost.R;
import com.velraria.guidepost.databinding.ActivityBookNowBinding;

public class BookNowActivity extends AppCompatActivity {
    private ActivityBookNowBinding binding;
    private Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_book_now);

        init();
        onClick();

    }

    private void onClick() {

        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // isShow makes each show or hide happen once per state change; scrollRange is read on
            // the first callback and cached from then on.
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 (expanded) down to minus the scroll range, so the sum
                // is zero only when fully collapsed: with a range of 300, -300 shows the toolbar
                // and -120 hides it.
                if (scrollRange + verticalOffset == 0) {
                    if (isShow) return;
                    binding.toolbar.setTitle(" ");
                    binding.toolbar.setVisibility(View.VISIBLE);
                    isShow = true;
                } else if (isShow) {
                    binding.toolbar.setVisibility(View.GONE);
                    isShow = false;
                }
            }
        });
    }

    private void init() {

    }

    /**
     * Shadows android.webkit.WebViewClient by name and defers to it, whose default returns false
     * so the WebView loads each URL itself.
     */
    private class WebViewClient extends android.webkit.WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
