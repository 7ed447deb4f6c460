/*
 * Shows a list of guide schedules behind a stateful view. onCreateView inflates the layout, and
 * onViewCreated switches it to loading. The host then passes data through setSchedules and ends
 * loading with showLoading(false), which reveals the content and shows the empty view when there
 * are no schedules.
 */
package com.velraria.guidepost.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.velraria.guidepost.R;
import com.velraria.guidepost.adapter.ScheduleAdapter;
import com.velraria.guidepost.databinding.FragmentScheduleBinding;
import com.velraria.guidepost.model.GuideSchedule;

import java.util.ArrayList;
import java.util.List;

public class ScheduleFragment extends Fragment {
    private FragmentScheduleBinding binding;
    private ScheduleAdapter scheduleAdapter;
    private List<GuideSchedule> schedules = new ArrayList<>();


    public ScheduleFragment() {
        // Required empty public constructor
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts in the loading state so the empty view isn't shown before any data arrives.
        binding.stateful.showLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule, container, false);
        return binding.getRoot();
    }

    /**
     * Needs binding, so it can only be called after onCreateView; each call builds a new
     * ScheduleAdapter.
     */
    public void setSchedules(List<GuideSchedule> schedules) {
        this.schedules = schedules;
        binding.rvRecentAlerts.setAdapter(new ScheduleAdapter(getActivity(), schedules));
    }

    public void showLoading(Boolean show) {
        // A null show throws when it is unboxed.
        if (show) {
            binding.stateful.showLoading();
            return;
        }
        binding.stateful.showContent();
        // A null or empty list makes llEmpty VISIBLE; a list of one or more schedules hides it
        // (GONE).
        binding.llEmpty.setVisibility(schedules != null && !schedules.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
