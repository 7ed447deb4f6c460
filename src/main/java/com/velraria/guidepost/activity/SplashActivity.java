/*
 * Splash screen that waits three seconds in the foreground and then routes the user. A signed-in
 * Firebase user goes to the dashboard. With no user, it signs out and opens login one second
 * later. On create it requests a token and stores it as the FCM token. On each start and each new
 * intent it runs Branch, whose callback reads the latest referring parameters and stores an
 * employee referral and a pending order deep link when their keys are non-empty.
 */
package com.velraria.guidepost.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.velraria.guidepost.DashboardActivity;
import com.velraria.guidepost.R;
import com.velraria.guidepost.databinding.ActivitySplashBinding;
import com.velraria.guidepost.model.EmployeeReferral;
import com.velraria.guidepost.model.OrderDeepLink;

import io.branch.referral.Branch;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding binding;
    private FirebaseAuth mAuth;
    private Activity activity = this;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_splash);
        mAuth = FirebaseAuth.getInstance();
        app.getSessionManager().getToken(s -> app.getSessionManager().setFcmToken(s));
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(mAuth.getCurrentUser() == null) {
                // The redirect is posted before signOut runs, but login opens only after its own
                // 1000 ms delay.
                redirectToLanding();
                FirebaseAuth.getInstance().signOut();
            } else {
                startActivity(new Intent(activity, DashboardActivity.class));
                finish();
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelled here, with the further wait before login, so leaving before either ends
        // routes nowhere. Coming back restarts the full delay in onResume.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh 3000 ms route is posted on every resume, and onPause clears the earlier one so
        // that only one is ever pending.
        handler.postDelayed(runnable,3000);
    }

    private Branch.BranchReferralInitListener branchReferralInitListener = (referringParams, error) -> {
        // An error skips both the referral and the deep link.
        if (error != null) {
            return;
        }
        JSONObject data = Branch.getInstance().getLatestReferringParams();
        // The same parameters are parsed twice, once into each model, and each model is stored
        // only when its key field is non-empty.
        EmployeeReferral referral = new Gson().fromJson(data.toString(), EmployeeReferral.class);
        if(referral != null && referral.getHbRefCode() != null && !referral.getHbRefCode().isEmpty()) {
            app.getReferralManager().setEmployeeReferral(referral);
        }

        OrderDeepLink link = new Gson().fromJson(data.toString(), OrderDeepLink.class);
        if(link != null && link.getOrderId() != null && !link.getOrderId().isEmpty()) {
            new Gson().toJson(link);
            app.getOrderManager().addPendingOrder(link);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Branch init
        Branch.sessionBuilder(this)
                .withCallback(branchReferralInitListener)
                .withData(getIntent() != null ? this.getIntent().getData() : null)
                .init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, and reInit restarts Branch for an
        // activity that is already running.
        setIntent(intent);
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit();
    }

    /**
     * Counted from resume, a user who is not signed in waits 3000 + 1000 ms in total before login
     * opens.
     */
    private void redirectToLanding() {
        handler.postDelayed(() -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }, 1000);
    }
}
