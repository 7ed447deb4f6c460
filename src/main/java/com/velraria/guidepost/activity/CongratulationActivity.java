package com.velraria.guidepost.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.velraria.guidepost.R;
import com.velraria.guidepost.databinding.ActivityCongratulationBinding;

/**
 * End of the quiz: shows the score given under "score", such as "3/5".
 */
public class CongratulationActivity extends BaseActivity {

    private ActivityCongratulationBinding binding;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_congratulation);
        binding.tvScore.setText(getIntent().getStringExtra("score"));
    }
}
