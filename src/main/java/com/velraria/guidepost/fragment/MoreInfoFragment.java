/*
 * Shows a fixed two-column grid of info menu entries. onCreateView inflates the layout through
 * data binding and then calls init, which stores the host activity and fills the RecyclerView with
 * five InfoMenu values through MoreInfoAdapter.
 */
package com.velraria.guidepost.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.velraria.guidepost.R;
import com.velraria.guidepost.adapter.MoreInfoAdapter;
import com.velraria.guidepost.databinding.FragmentMoreInfoBinding;
import com.velraria.guidepost.extras.InfoMenu;

import java.util.ArrayList;
import java.util.Arrays;

public class MoreInfoFragment extends Fragment {
    private FragmentMoreInfoBinding binding;
    private Activity activity;
    private MoreInfoAdapter moreInfoAdapter;

    public MoreInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // binding must be assigned before init runs, because setAdapter reaches
        // binding.recyclerView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more_info, container, false);
        init();

        return binding.getRoot();
    }

    private void onClick() {
    }

    private void init() {
        // The host activity serves as context for both the layout manager and the adapter.
        activity = getActivity();
        setAdapter();
    }

    private void setAdapter() {
        // List order is display order. With two columns this gives PLANNING and FAQ in the first
        // row, DIRECTIONS and ACCESSIBILITY in the second, and PRIVACY_POLICY alone in the third.
        ArrayList<InfoMenu> infoMenuList = new ArrayList<>(Arrays.asList(InfoMenu.PLANNING,
                InfoMenu.FAQ,
                InfoMenu.DIRECTIONS,
                InfoMenu.ACCESSIBILITY,
                InfoMenu.PRIVACY_POLICY));

        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        moreInfoAdapter = new MoreInfoAdapter(activity, infoMenuList);
        binding.recyclerView.setAdapter(moreInfoAdapter);
    }
}
