package com.velraria.guidepost.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.velraria.guidepost.R;
import com.velraria.guidepost.databinding.FragmentFeedBackBinding;

/**
 * Feedback page of the home menu. Its layout holds no views that the code fills.
 */
public class FeedBackFragment extends Fragment {
    private FragmentFeedBackBinding binding;

    public FeedBackFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feed_back, container, false);
        return binding.getRoot();
    }
}
