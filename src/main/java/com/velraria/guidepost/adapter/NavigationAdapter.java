/*
 * Drives a navigation menu in which one entry at a time is marked checked, and ties each entry to
 * a screen of the host activity. The constructor receives the header views it changes: logo, title
 * text, add button and header frame. Tapping an entry's text stores its position in lastPosition
 * and rebinds every row, so the check flags are recomputed. It then swaps the fragment through
 * HomeActivity.loadFragment and sets the header for that screen. The activity passed in must be a
 * HomeActivity, because loadFragment casts it.
 */
package com.velraria.guidepost.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velraria.guidepost.R;
import com.velraria.guidepost.activity.HomeActivity;
import com.velraria.guidepost.databinding.NavigationRecyclerviewLayoutBinding;
import com.velraria.guidepost.fragment.FeedBackFragment;
import com.velraria.guidepost.fragment.HomeFragment;
import com.velraria.guidepost.fragment.MyTicketsFragment;
import com.velraria.guidepost.model.Navigation;

import java.util.List;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.ViewHolder> {

    private List<Navigation> navList;
    Typeface boldText, normalText;
    private Activity activity;
    private AppCompatImageView ivLogo, ivAdd;
    private AppCompatTextView tvHeader;
    private FrameLayout headerFrame;
    /**
     * Index of the selected entry; starting at 0 makes the first entry checked on the first bind.
     */
    private int lastPosition = 0;

    public NavigationAdapter(Activity activity, List<Navigation> navList, AppCompatImageView ivLogo, AppCompatTextView tvHeader, FrameLayout headerFrame, AppCompatImageView ivAdd) {
        this.activity = activity;
        this.navList = navList;
        this.ivLogo = ivLogo;
        this.tvHeader = tvHeader;
        this.headerFrame = headerFrame;
        this.ivAdd = ivAdd;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        NavigationRecyclerviewLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.navigation_recyclerview_layout, viewGroup, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Navigation navigation = navList.get(position);
        viewHolder.binding.text.setText(navigation.getNavText());
        viewHolder.binding.ivIcon.setImageResource(navigation.getIcon());

        // The check flag is derived from lastPosition on every bind, so exactly the row at
        // lastPosition is checked and all others are cleared.
        if (lastPosition == position) {
            navigation.setCheck(true);
        } else {
            navigation.setCheck(false);
        }

        viewHolder.binding.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                navigation.setCheck(true);
                // Recording the position before the refresh lets the rebind below uncheck the
                // previously selected row.
                lastPosition = position;

                // A full refresh is needed because both the old and the new selected row change
                // state.
                notifyDataSetChanged();

                loadFragment(position);
            }
        });
    }

    /**
     * Positions 0, 1 and 2 open home, my tickets and feedback; any other position changes nothing.
     */
    private void loadFragment(int position) {

        // Home shows only the logo on a white header.
        if (position == 0) {

            headerFrame.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            ivLogo.setVisibility(View.VISIBLE);
            tvHeader.setVisibility(View.GONE);
            ivAdd.setVisibility(View.GONE);
            ((HomeActivity) activity).loadFragment(new HomeFragment(), "HOME_FRAGMENT_TAG");

        } else if (position == 1) {

            // My tickets shows the title text and the add button on a white header, and hides the
            // logo.
            headerFrame.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));

            ivLogo.setVisibility(View.GONE);
            tvHeader.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.VISIBLE);

            tvHeader.setText(activity.getString(R.string.my_tickets));
            ((HomeActivity) activity).loadFragment(new MyTicketsFragment(), "MY_TICKETS_FRAGMENT_TAG");

        } else if (position == 2) {

            // Feedback hides all three header views and colours the header with the primary
            // colour.
            ivLogo.setVisibility(View.GONE);
            tvHeader.setVisibility(View.GONE);
            ivAdd.setVisibility(View.GONE);
            headerFrame.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            ((HomeActivity)activity).loadFragment(new FeedBackFragment(), "FFEDBACK_FRAGMENT_TAG");


        }

    }


    @Override
    public int getItemCount() {
        // Unlike the other counts, this does not guard against a null list.
        return navList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        NavigationRecyclerviewLayoutBinding binding;

        public ViewHolder(@NonNull NavigationRecyclerviewLayoutBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }
    }


}
