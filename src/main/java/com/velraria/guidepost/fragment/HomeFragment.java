/*
 * Builds the home list from the cached schedules each time the view is created. It reads the
 * schedules through the Application, takes each schedule's tour, drops the nulls and hands the
 * tours, in cache order, to a HomeAdapter on the recycler view. Because the list is read once per
 * view creation, later cache changes show only when the view is rebuilt.
 */
package com.velraria.guidepost.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.velraria.guidepost.R;
import com.velraria.guidepost.adapter.HomeAdapter;
import com.velraria.guidepost.databinding.FragmentHomeBinding;
import com.velraria.guidepost.extras.Application;
import com.velraria.guidepost.model.GuideSchedule;
import com.velraria.guidepost.model.Tour;
import com.velraria.guidepost.utility.ScheduleUtils;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Lists the tours of the cached schedules. Schedules without a tour are left out.
 */
public class HomeFragment extends Fragment {
    private FragmentHomeBinding binding;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // ScheduleUtils takes the app's own Application type, so the activity's application is
        // cast to it.
        Application app = (Application) getActivity().getApplication();
        List<Tour> tours = ScheduleUtils.getCachedTours(app).stream()
                .map(GuideSchedule::getTour)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        binding.recyclerView.setAdapter(new HomeAdapter(getActivity(), tours));
        return binding.getRoot();
    }
}
