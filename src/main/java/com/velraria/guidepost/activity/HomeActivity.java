package com.velraria.guidepost.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.velraria.guidepost.R;
import com.velraria.guidepost.adapter.NavigationAdapter;
import com.velraria.guidepost.databinding.ActivityHomeBinding;
import com.velraria.guidepost.fragment.HomeFragment;
import com.velraria.guidepost.model.Navigation;

import java.util.Arrays;
import java.util.List;

/**
 * Menu of Home, My tickets and Feedback. NavigationAdapter switches the fragment in the container
 * through loadFragment and changes the header views.
 */
public class HomeActivity extends BaseActivity {

    private ActivityHomeBinding binding;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // The order must match the positions NavigationAdapter handles: 0 home, 1 tickets, 2 feedback.
        List<Navigation> navList = Arrays.asList(
                new Navigation(R.drawable.ic_compass, "Home", true),
                new Navigation(R.drawable.ic_travel_guide, getString(R.string.my_tickets), false),
                new Navigation(R.drawable.ic_faq, "Feedback", false));
        binding.rvNavigation.setAdapter(new NavigationAdapter(this, navList, binding.ivLogo, binding.tvHeader, binding.headerFrame, binding.ivAdd));

        // Same header as the adapter sets for the first entry.
        binding.tvHeader.setVisibility(View.GONE);
        binding.ivAdd.setVisibility(View.GONE);
        loadFragment(new HomeFragment(), "HOME_FRAGMENT_TAG");
    }

    public void loadFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, tag).commit();
    }
}
