/*
 * Process-wide application object that builds one instance of each manager in onCreate and exposes
 * them through getters and a static getInstance. The managers call back into it: StorageManager
 * looks up the session environment on every keyed read or write, and OrderManager, SessionManager
 * and ReferralManager persist through StorageManager. It also registers itself for activity
 * lifecycle callbacks so the static isInBackground flag follows resume and pause.
 */
package com.velraria.guidepost.extras;

import android.app.Activity;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.velraria.guidepost.network.CompassApi;
import com.velraria.guidepost.utility.AppUtils;
import com.velraria.guidepost.utility.SharedPreferenceUtil;

import io.branch.referral.Branch;

public class Application extends MultiDexApplication implements android.app.Application.ActivityLifecycleCallbacks {

    /**
     * Static and written from lifecycle callbacks; it becomes false on any activity resume and
     * true on any activity pause.
     */
    public static boolean isInBackground = false;
    private static com.velraria.guidepost.extras.Application application;
    private SessionManager sessionManager;
    private CompassApi compassApi;
    private OrderManager orderManager;
    private StorageManager storageManager;
    private ReferralManager referralManager;
    private AnalyticsManager analyticsManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance returns this object to anything the managers trigger; before
        // onCreate runs it returns null.
        application = this;
        // SessionManager must exist before any StorageManager get or put runs, because
        // StorageManager builds its keys from getSessionManager().getEnvironment(); the
        // constructors below only store the reference and do not read storage.
        sessionManager = new SessionManager(this);
        compassApi = new CompassApi(this);
        storageManager = new StorageManager(this);
        orderManager = new OrderManager(this);
        referralManager = new ReferralManager(this);
        analyticsManager = new AnalyticsManager(this);
        SharedPreferenceUtil.init(getApplicationContext());
        // Registering this object means every activity's resume and pause update isInBackground.
        com.velraria.guidepost.extras.Application.this.registerActivityLifecycleCallbacks(this);
        Branch.enableLogging();
        Branch.getAutoInstance(this);
    }

    public static com.velraria.guidepost.extras.Application getInstance() {
        return application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        isInBackground = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // During a switch between activities the leaving one pauses before the next resumes, so
        // the flag is briefly true and then false again.
        isInBackground = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public CompassApi getCompassApi() {
        return compassApi;
    }

    public OrderManager getOrderManager() {
        return orderManager;
    }

    public StorageManager getStorageManager() {
        return storageManager;
    }

    public ReferralManager getReferralManager() { return referralManager; }

    public AnalyticsManager getAnalyticsManager() { return analyticsManager; }

    public void logout(Activity activity) {
        AppUtils.logout(activity, this);
    }
}
