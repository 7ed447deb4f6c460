/*
 * RecyclerView adapter of InfoMenu rows, each showing a title and an icon. Tapping a row opens
 * WebActivity with the item's URL and title as the extras "more_info_url" and "more_info_title".
 */
package com.velraria.guidepost.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velraria.guidepost.R;
import com.velraria.guidepost.activity.WebActivity;
import com.velraria.guidepost.databinding.MoreInfoRowLayoutBinding;
import com.velraria.guidepost.extras.InfoMenu;
import com.velraria.guidepost.utility.AppUtils;

import java.util.List;

public class MoreInfoAdapter extends RecyclerView.Adapter<MoreInfoAdapter.ViewHolder> {

    private List<InfoMenu> navList;
    private Activity activity;

    public MoreInfoAdapter(Activity activity,List<InfoMenu> navList) {
        this.activity = activity;
        this.navList = navList;
    }

    @Override
    public MoreInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MoreInfoRowLayoutBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.more_info_row_layout,
                parent,
                false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MoreInfoAdapter.ViewHolder holder, int position) {
        InfoMenu infoMenu = navList.get(position);
        holder.binding.text.setText(infoMenu.getTitle());
        // getIcon is used as a drawable resource id.
        holder.binding.ivIcon.setImageResource(infoMenu.getIcon());
        // The listener sits on the lnr view rather than on itemView, so only that view starts
        // WebActivity.
        holder.binding.lnr.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("more_info_url", infoMenu.getUrl());
            bundle.putString("more_info_title",infoMenu.getTitle());
            AppUtils.callActivityWithExtras(activity, WebActivity.class, false, bundle);
        });
    }

    @Override
    public int getItemCount() {
        // navList is read with no null check, so it must be non-null whenever the list is laid
        // out.
        return navList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MoreInfoRowLayoutBinding binding;

        public ViewHolder(MoreInfoRowLayoutBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
