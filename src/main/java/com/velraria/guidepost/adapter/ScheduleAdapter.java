/*
 * Lists the signed-in guide's scheduled tours. Each row shows the start date and time, the current
 * Firebase user's display name as the guide, and the tour title and image resolved through
 * ScheduleUtils. Tapping a row opens LiveTourActivity with the schedule's tour event id under the
 * key "tour". The Firebase user is read once, when the adapter is built, and every row uses that
 * same user.
 */
package com.velraria.guidepost.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.velraria.guidepost.R;
import com.velraria.guidepost.activity.LiveTourActivity;
import com.velraria.guidepost.databinding.RowScheduledTourBinding;
import com.velraria.guidepost.extras.Application;
import com.velraria.guidepost.model.GuideSchedule;
import com.velraria.guidepost.utility.AppUtils;
import com.velraria.guidepost.utility.DateUtils;
import com.velraria.guidepost.utility.ScheduleUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private LayoutInflater layoutInflater;
    private Application app;
    List<GuideSchedule> schedules;
    /**
     * Captured at construction; a null user makes getDisplayName throw inside bind's try, so that
     * row's title and image are left unset.
     */
    FirebaseUser user;

    public ScheduleAdapter(Activity activity, List<GuideSchedule> schedules) {
        this.activity = activity;
        this.layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.schedules = schedules;
        this.user = FirebaseAuth.getInstance().getCurrentUser();
        this.app = (Application) activity.getApplication();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RowScheduledTourBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_scheduled_tour, viewGroup, false);
        return new ScheduleAdapter.MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof MyViewHolder) {
            ((MyViewHolder) viewHolder).bind(i);
        }
    }

    @Override
    public int getItemCount() {
        return schedules != null ? schedules.size() : 0;
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        private RowScheduledTourBinding binding;

        private MyViewHolder(@NonNull RowScheduledTourBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bind(int i) {

            GuideSchedule schedule = schedules.get(i);
            // The click listener is attached before the try block, so it works even when filling
            // the fields fails.
            binding.getRoot().setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("tour", schedule.getTourEventId());
                AppUtils.callActivityWithExtras(activity, LiveTourActivity.class, false, bundle);
            });
            try {
                // The start date is truncated to an int before formatting with month/day/year and
                // a 12-hour clock with AM/PM.
                binding.tvDateTime.setText(DateUtils.convertTimestampToString(schedule.getStartDate().intValue(), "MM/dd/yyyy hh:mm a", false));
                binding.tvGuide.setText(user.getDisplayName());
                String tourName = ScheduleUtils.getTourTitle(schedule.getTour());
                // With no title, the text is cleared, so a recycled row shows no title from before.
                // The same applies to the image below.
                if(tourName != null ) {
                    binding.tvTitle.setText(tourName);
                } else {
                    binding.tvTitle.setText("");
                }
                // Both a null and an empty URL take the clearing branch below.
                String tourImage = ScheduleUtils.getTourImageUrl(app, schedule.getTour());

                // Serialises the full image list to JSON on every bind, only for logging.
                Log.d("hbappguidepost", "images: " + new Gson().toJson(ScheduleUtils.getTourImages(app, schedule.getTour())));
                if (tourImage != null && !tourImage.isEmpty()) {
                    Picasso.get().load(tourImage).centerCrop().fit().into(binding.ivPicture);
                } else {
                    // Cancelling first stops a load started by an earlier bind of this recycled
                    // view from filling it later.
                    Picasso.get().cancelRequest(binding.ivPicture);
                    binding.ivPicture.setImageDrawable(null);
                }

            } catch (Exception e) {
                // On failure, fields set before the exception keep their new values, and later
                // ones keep what the recycled row showed before.
                e.printStackTrace();
                Log.d("hbappguidepost", new Gson().toJson(schedule));
            }
        }
    }

}
