/*
 * Shows one row per group of products, and each row names the group by its first product's tour
 * product name. The adapter takes a list of groups at construction. onCreateViewHolder inflates a
 * row binding, and onBindViewHolder hands the position to the holder's bind, which sums the
 * quantities in the group. The row reads "Nx name" when that sum is at least one and "Refunded
 * name" otherwise.
 */
package com.velraria.guidepost.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velraria.guidepost.R;
import com.velraria.guidepost.databinding.RowMyTicketsProductBinding;
import com.velraria.guidepost.model.ProductModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class MyTicketsProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<List<ProductModel>> ticketsProductModelList;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public MyTicketsProductAdapter(Activity activity, List<List<ProductModel>> ticketsProductModelList) {
        this.activity = activity;
        this.ticketsProductModelList = ticketsProductModelList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RowMyTicketsProductBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_my_tickets_product, viewGroup, false);
        return new MyTicketsProductAdapter.MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof MyViewHolder) {
            ((MyViewHolder) viewHolder).bind(i);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return ticketsProductModelList != null ? ticketsProductModelList.size() : 0;
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        private RowMyTicketsProductBinding binding;

        private MyViewHolder(@NonNull RowMyTicketsProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bind(int i) {
            try {
                List<ProductModel> productModelList = ticketsProductModelList.get(i);
                // Starts from 0 and adds each product's quantity, so quantities 2 and 3 give 5 and
                // an empty group gives 0; the third lambda only combines partial sums.
                Integer quantity = productModelList.stream().reduce(0, (counter, item) -> counter + item.getQuantity(), (amountOne, amountTwo) -> amountOne + amountTwo);
                // An empty group throws IndexOutOfBoundsException here, which the catch below
                // turns into a blank row.
                String productName = productModelList.get(0).getTourProductName();
                // A sum of 0, as from quantities 1 and -1, shows "Refunded Tour" for a product
                // named Tour; a sum of 2 shows "2x Tour".
                if (quantity < 1) {
                    binding.tvProductName.setText("Refunded " + productName);
                } else {
                    binding.tvProductName.setText(quantity + "x " + productName);
                }

            } catch (Exception e) {
                // Any failure blanks the text so a recycled row never keeps the name from its
                // previous group.
                binding.tvProductName.setText("");
            }
        }
    }

}
