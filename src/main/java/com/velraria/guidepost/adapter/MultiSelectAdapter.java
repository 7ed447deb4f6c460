/*
 * RecyclerView adapter of checkbox rows over Generic items. The checkbox is shown only for
 * available items, its icon follows the selected state, and the title turns grey when an item is
 * unavailable. Tapping the checkbox flips the item's selection in place and hands the item to the
 * callback. The adapter issues no change notice itself, so the icon changes only when the row is
 * bound again.
 */
package com.velraria.guidepost.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velraria.guidepost.R;
import com.velraria.guidepost.databinding.RowCheckboxBinding;
import com.velraria.guidepost.extras.Application;
import com.velraria.guidepost.extras.RLCallback;
import com.velraria.guidepost.model.Generic;

import java.util.List;

public class MultiSelectAdapter extends RecyclerView.Adapter<MultiSelectAdapter.ViewHolder> {

    /**
     * The wildcard lets any list of a Generic subtype be passed in, because the adapter touches
     * items only through Generic's methods.
     */
    private List<? extends Generic> items;
    private Application app;
    private RLCallback<Generic> callback;

    public MultiSelectAdapter(Application app, List<? extends Generic> items, RLCallback<Generic> callback) {
        this.app = app;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public MultiSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowCheckboxBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.row_checkbox,
                parent,
                false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MultiSelectAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowCheckboxBinding binding;

        public ViewHolder(RowCheckboxBinding b) {
            super(b.getRoot());
            binding = b;
        }

        private void bind(int pos) {
            Generic generic = items.get(pos);
            binding.ivCheck.setVisibility(generic.isAvailable() ? View.VISIBLE : View.GONE);
            // Both the icon and the text colour are set on every bind, so a recycled row never
            // keeps the previous item's state.
            binding.ivCheck.setImageResource(generic.isSelected() ? R.drawable.ic_check_box : R.drawable.ic_uncheck_box);
            binding.tvTitle.setText(generic.title());
            binding.tvTitle.setTextColor(app.getResources().getColor(generic.isAvailable() ? R.color.black : R.color.grey, app.getTheme()));
            binding.ivCheck.setOnClickListener(view -> {
                // The item object itself is changed, so the caller's list sees the new selection
                // before the callback runs.
                generic.setSelected(!generic.isSelected());
                callback.callbackCall(generic);
            });
        }
    }
}
