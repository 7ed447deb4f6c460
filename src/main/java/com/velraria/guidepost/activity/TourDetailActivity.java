/*
 * Shows one Tour passed as the serializable extra "tour": its title, its image and up to three
 * HTML sections. Each section's container is made visible only when that section's text is
 * non-null. Book Now forwards the same tour under "tour" to CommerceActivity.
 */
package com.velraria.guidepost.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.velraria.guidepost.R;
import com.velraria.guidepost.databinding.ActivityTourDetailBinding;
import com.velraria.guidepost.model.Tour;
import com.velraria.guidepost.utility.AppUtils;
import com.velraria.guidepost.utility.TourUtils;
import com.squareup.picasso.Picasso;

public class TourDetailActivity extends BaseActivity {

    private ActivityTourDetailBinding binding;
    private Activity activity = this;
    private Tour tour;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_tour_detail);
        init();
        // Without the extra, setupUI never runs, so the layout stays as inflated and Book Now has
        // no listener.
        if (getIntent().hasExtra("tour")) {
            tour = (Tour) getIntent().getSerializableExtra("tour");
            setupUI(tour);
        }
    }

    private void init() {

    }

    private void setupUI(Tour tour) {
        binding.tvTitle.setText(TourUtils.getTourTitle(tour));
        String tourUrl = TourUtils.getTourImageUrl(app, tour);
        // A null image URL skips the load and leaves the ImageView as the layout set it.
        if(tourUrl != null) {
            Picasso.get().load(tourUrl).centerCrop().fit().into(binding.ivImg);
        }
        if(tour.getOverviewTour() != null) {
            // This code only ever sets VISIBLE, so a missing section keeps the visibility the
            // layout gave it.
            binding.llOverview.setVisibility(View.VISIBLE);
            AppUtils.setHtmlText(tour.getOverviewTour(), binding.tvOverview);
        }
        if(tour.getAboutTour() != null) {
            binding.llIncluded.setVisibility(View.VISIBLE);
            AppUtils.setHtmlText(tour.getAboutTour(), binding.tvIncluded);
        }
        if(tour.getLocationTour() != null) {
            binding.llLocation.setVisibility(View.VISIBLE);
            AppUtils.setHtmlText(tour.getLocationTour(), binding.tvLocation);
        }

        binding.tvBookNow.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The tour is passed on under the same "tour" key under which this activity received
            // it.
            bundle.putSerializable("tour", tour);
            AppUtils.callActivityWithExtras(activity, CommerceActivity.class, false, bundle);
        });
    }

    private class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
