/*
 * Shows tours in a pager with two tabs, "Today" and "All", each a ScheduleFragment that gets its
 * own filtered slice of one tour list. Once the pager has laid out, it asks the session manager
 * for the user session. With no session, the cached tours fill both tabs. Otherwise schedules are
 * fetched, written to the cache and then split across the tabs. Either path then hides the loading
 * state in both fragments.
 */
package com.velraria.guidepost.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velraria.guidepost.R;
import com.velraria.guidepost.adapter.TabAdapter;
import com.velraria.guidepost.databinding.ActivitySchedulesBinding;
import com.velraria.guidepost.fragment.ScheduleFragment;
import com.velraria.guidepost.model.GuideSchedule;
import com.velraria.guidepost.utility.ScheduleUtils;

import java.util.List;

public class SchedulesActivity extends BaseActivity {

    ActivitySchedulesBinding binding;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabAdapter adapter;

    /**
     * Both fragments are kept as fields after the adapter takes them, so that setTours and
     * showLoading can reach them later.
     */
    private ScheduleFragment recentAlertsFragment;
    private ScheduleFragment pastAlertsFragment;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_schedules);
        binding.layoutToolbar.tvTitle.setText("Audio Tours");
        binding.layoutToolbar.tvTitle.setTextColor(getResources().getColor(R.color.colorPrimary, app.getTheme()));
        viewPager = binding.viewPager;
        tabLayout = binding.tabLayout;
        adapter = new TabAdapter(getSupportFragmentManager());

        recentAlertsFragment = new ScheduleFragment();
        pastAlertsFragment = new ScheduleFragment();
        adapter.addFragment(recentAlertsFragment, "Today");
        adapter.addFragment(pastAlertsFragment, "All");

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // The tabs' fragments get their views when the pager first lays out; fetch after that.
        viewPager.post(this::fecthTours);
    }

    private void showLoading(Boolean b) {
        recentAlertsFragment.showLoading(b);
        pastAlertsFragment.showLoading(b);
    }

    private void fecthTours() {
        app.getSessionManager().getUserSession(userSessionModel -> {
            if (userSessionModel == null) {
                // With no session nothing is fetched, and the tabs show whatever was last written
                // to the cache.
                fetchCachedTours();
                showLoading(false);
            } else {
                ScheduleUtils.fetchSchedules(userSessionModel, app, mCompositeDisposable, guideSchedules -> {
                    // The cache is written before the tabs are filled, so a later start with no
                    // session shows this same list.
                    ScheduleUtils.storeCachedTours(app, guideSchedules);
                    setTours(guideSchedules);
                    showLoading(false);
                });
            }
        });
    }

    /**
     * The flag picks the slice: true fills the "Today" tab and false fills the "All" tab, both
     * taken from the same list.
     */
    private void setTours(List<GuideSchedule> menu) {
        recentAlertsFragment.setSchedules(ScheduleUtils.filterTours(menu, true));
        pastAlertsFragment.setSchedules(ScheduleUtils.filterTours(menu, false));
    }

    private void fetchCachedTours(){
        setTours(ScheduleUtils.getCachedTours(app));
    }
}
