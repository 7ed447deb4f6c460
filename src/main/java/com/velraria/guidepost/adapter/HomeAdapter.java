/*
 * RecyclerView adapter listing tours, where each row shows a title and an image. Tapping a row
 * opens TourDetailActivity, and the row's Book Now button starts CommerceActivity for a result.
 * Both pass the tour as the serializable extra "tour". The adapter keeps the list it was given by
 * reference, and a null list shows no rows.
 */
package com.velraria.guidepost.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velraria.guidepost.R;
import com.velraria.guidepost.activity.CommerceActivity;
import com.velraria.guidepost.activity.TourDetailActivity;
import com.velraria.guidepost.databinding.HomeRowLayoutBinding;
import com.velraria.guidepost.extras.Application;
import com.velraria.guidepost.model.Tour;
import com.velraria.guidepost.utility.AppConstant;
import com.velraria.guidepost.utility.AppUtils;
import com.velraria.guidepost.utility.TourUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    private List<Tour> tourList;
    private Activity activity;
    /**
     * The application object is needed by TourUtils.getTourImageUrl in bind.
     */
    private Application app;

    public HomeAdapter(Activity activity, List<Tour> tourList) {
        this.activity = activity;
        this.app = (Application) activity.getApplication();
        this.tourList = tourList;
    }

    @Override
    public HomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeRowLayoutBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.home_row_layout,
                parent,
                false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(HomeAdapter.ViewHolder holder, int position) {
        // Both listeners capture the position at bind time, so a tap reads whatever tour sits at
        // that index of tourList when the tap happens.
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            Tour tour = tourList.get(position);
            bundle.putSerializable("tour", tour);
            AppUtils.callActivityWithExtras(activity, TourDetailActivity.class, false, bundle);
        });

        holder.binding.tvBookNow.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            Tour tour = tourList.get(position);
            bundle.putSerializable("tour", tour);
            Intent intent = new Intent(activity, CommerceActivity.class);
            intent.putExtras(bundle);
            // The request code is delivered to the hosting activity's onActivityResult, not to this
            // adapter.
            activity.startActivityForResult(intent, AppConstant.WEBVIEW_REDIRECT_REQUEST_CODE);
        });
        // bind runs after the listeners are set and fills only the title and the image.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, although bind and the listeners index tourList
        // directly.
        return tourList == null ? 0 : tourList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        HomeRowLayoutBinding binding;

        public ViewHolder(HomeRowLayoutBinding b) {
            super(b.getRoot());
            binding = b;
        }

        private void bind(int pos) {
            Tour tour = tourList.get(pos);
            // The title and image URL both come from TourUtils, and the URL lookup takes the
            // application object as well as the tour.
            binding.tvTitle.setText(TourUtils.getTourTitle(tour));
            String tourUrl = TourUtils.getTourImageUrl(app, tour);
            // Rows whose tour has no image URL start no load, and a recycled row's image and
            // pending load are cleared.
            if(tourUrl != null) {
                Picasso.get().load(tourUrl).centerCrop().fit().into(binding.ivImg);
            } else {
                Picasso.get().cancelRequest(binding.ivImg);
                binding.ivImg.setImageDrawable(null);
            }
        }
    }
}
