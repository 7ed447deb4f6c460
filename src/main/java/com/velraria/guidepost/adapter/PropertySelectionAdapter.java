/*
 * Lists properties by name, one per row. Tapping a row hands that row's Property object to the
 * owning PropertyBottomDialogFragment through selectProperty. The adapter holds only the list and
 * the fragment, and each bind looks up the property for its position.
 */
package com.velraria.guidepost.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velraria.guidepost.R;
import com.velraria.guidepost.databinding.RowPropertyBinding;
import com.velraria.guidepost.extras.Application;
import com.velraria.guidepost.fragment.PropertyBottomDialogFragment;
import com.velraria.guidepost.model.Property;

import java.util.List;

public class PropertySelectionAdapter extends RecyclerView.Adapter<PropertySelectionAdapter.ViewHolder> {

    private Application app;

    private List<Property> properties;

    private PropertyBottomDialogFragment fragment;

    public PropertySelectionAdapter(Application app, PropertyBottomDialogFragment fragment, List<Property> properties) {
        this.app = app;
        this.properties = properties;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RowPropertyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_property, viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return properties == null ? 0 : properties.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RowPropertyBinding binding;

        public ViewHolder(RowPropertyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The listener captures the Property resolved at bind time. Each rebind replaces it, so a
         * recycled row reports the property it currently shows.
         */
        private void bind(int position) {
            Property property = properties.get(position);
            binding.tvName.setText(property.getName());
            // The click is set on the whole row root, not only on the name text.
            binding.getRoot().setOnClickListener(v -> fragment.selectProperty(property));
        }

    }//End of ViewHolder class
}
