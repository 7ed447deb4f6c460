package com.velraria.guidepost.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.velraria.guidepost.R;
import com.velraria.guidepost.adapter.MyTicketsProductAdapter;
import com.velraria.guidepost.databinding.FragmentMyTicketsBinding;
import com.velraria.guidepost.extras.Application;
import com.velraria.guidepost.model.OrderModel;
import com.velraria.guidepost.model.ProductModel;
import com.velraria.guidepost.type.PassType;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Stored orders other than season passes, one row per product group of each order.
 * SeasonPassFragment overrides fetchOrderFromDb to show the season passes instead.
 */
public class MyTicketsFragment extends Fragment {
    public Application app;
    private FragmentMyTicketsBinding binding;

    public MyTicketsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_tickets, container, false);
        app = (Application) getActivity().getApplication();
        // Groups of all orders, in order, one after the other.
        List<List<ProductModel>> products = fetchOrderFromDb().stream()
                .flatMap(order -> order.getGroupedProducts().stream())
                .collect(Collectors.toList());
        binding.recyclerView.setAdapter(new MyTicketsProductAdapter(getActivity(), products));
        return binding.getRoot();
    }

    public List<OrderModel> fetchOrderFromDb() {
        return app.getOrderManager().getOrders(false, PassType.SEASONPASS);
    }
}
