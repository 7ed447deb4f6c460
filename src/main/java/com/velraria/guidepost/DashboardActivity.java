/*
 * Shows the home screen: a greeting and background color taken from DateUtils' current day type,
 * the signed-in Firebase user's display name, and six menu tiles that open web views, the
 * schedules screen or a snackbar. On creation it asks the session manager for the user session
 * twice: once to verify the token and load the user's properties, and once to register the device.
 * Property loading chains two Apollo queries, run on an IO thread with results on the main thread,
 * and both are tracked in the inherited mCompositeDisposable. It ends by storing the property list
 * and the chosen property in the session manager.
 */
package com.velraria.guidepost;

import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.apollographql.apollo.ApolloQueryCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.collect.Collections2;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.velraria.guidepost.activity.BaseActivity;
import com.velraria.guidepost.activity.CommerceActivity;
import com.velraria.guidepost.activity.SchedulesActivity;
import com.velraria.guidepost.databinding.ActivityDashboardBinding;
import com.velraria.guidepost.extras.UserPermission;
import com.velraria.guidepost.fragment.PropertyBottomDialogFragment;
import com.velraria.guidepost.model.Property;
import com.velraria.guidepost.model.UserSessionModel;
import com.velraria.guidepost.model.WebviewModel;
import com.velraria.guidepost.utility.AppUtils;
import com.velraria.guidepost.utility.DateUtils;
import com.velraria.guidepost.utility.PermissionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class DashboardActivity extends BaseActivity {

    private ActivityDashboardBinding binding;
    /**
     * The property currently chosen, set only through setProperty, either automatically or from
     * the bottom sheet.
     */
    private Property property;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before configureUI runs, because configureUI reaches every tile
        // view through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
        configureUI();
    }

    private void configureUI() {
        // The greeting text here and the background color further down both come from the same day
        // type.
        binding.tvIntro.setText(DateUtils.getCurrentDayType().getTitle());

        binding.llLogout.ivIcon.setImageDrawable(getDrawable(R.drawable.ic_exit));
        binding.llGuidePortal.ivIcon.setImageDrawable(getDrawable(R.drawable.ic_travel_guide));
        binding.llAudioGuide.ivIcon.setImageDrawable(getDrawable(R.drawable.ic_audio_guide));
        binding.llProfile.ivIcon.setImageDrawable(getDrawable(R.drawable.ic_man));
        binding.llGuideAdmin.ivIcon.setImageDrawable(getDrawable(R.drawable.ic_news_admin));
        binding.llNotifications.ivIcon.setImageDrawable(getDrawable(R.drawable.ic_notification_bell));

        binding.llLogout.tvTitle.setText(getResources().getString(R.string.logout));
        binding.llGuidePortal.tvTitle.setText(getResources().getString(R.string.guide_portal));
        binding.llAudioGuide.tvTitle.setText(getResources().getString(R.string.live_audio_guide));
        binding.llProfile.tvTitle.setText(getResources().getString(R.string.profile));
        binding.llGuideAdmin.tvTitle.setText(getResources().getString(R.string.guide_admin));
        binding.llNotifications.tvTitle.setText(getResources().getString(R.string.notifications));

        binding.llLogout.getRoot().setOnClickListener(v -> {
            app.logout(DashboardActivity.this);
        });

        binding.llGuidePortal.getRoot().setOnClickListener(v -> {
            // Web destinations go to CommerceActivity as a serialized WebviewModel under the key
            // "webview"; the guide portal, profile and guide admin tiles differ only in their
            // WebviewPath.
            WebviewModel model = new WebviewModel(WebviewModel.WebviewPath.GUIDE_PORTAL);
            Bundle bundle = new Bundle();
            bundle.putSerializable("webview", model);
            AppUtils.callActivityWithExtras(DashboardActivity.this, CommerceActivity.class, false, bundle);
        });

        binding.llNotifications.getRoot().setOnClickListener(v -> {
            Snackbar.make(binding.getRoot(), getResources().getString(R.string.feature_coming_soon), Snackbar.LENGTH_LONG).show();
        });

        binding.llProfile.getRoot().setOnClickListener(v -> {
            WebviewModel model = new WebviewModel(WebviewModel.WebviewPath.PROFILE);
            Bundle bundle = new Bundle();
            bundle.putSerializable("webview", model);
            AppUtils.callActivityWithExtras(DashboardActivity.this, CommerceActivity.class, false, bundle);
        });

        binding.llGuideAdmin.getRoot().setOnClickListener(v -> {
            // The admin page opens only when the permission check reports access; otherwise a
            // no-access snackbar shows and no activity starts.
            PermissionUtils.isPermissionEnabled(UserPermission.guideAdmin, mCompositeDisposable, app, (hasAccess) -> {
                if (!hasAccess) {
                    Snackbar.make(binding.getRoot(), getResources().getString(R.string.no_access), Snackbar.LENGTH_LONG).show();
                    return;
                }

                WebviewModel model = new WebviewModel(WebviewModel.WebviewPath.GUIDE_ADMIN);
                Bundle bundle = new Bundle();
                bundle.putSerializable("webview", model);
                AppUtils.callActivityWithExtras(DashboardActivity.this, CommerceActivity.class, false, bundle);
            });
        });

        binding.llAudioGuide.getRoot().setOnClickListener(v -> {
            AppUtils.callActivity(DashboardActivity.this, SchedulesActivity.class);
        });

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            binding.tvName.setText(user.getDisplayName());
        }

        binding.clBackground.setBackgroundColor(DateUtils.getCurrentDayType().getColor());

        // Session lookups take callbacks. fetchUserProperties starts the verify-then-fetch chain
        // that fills the property list the location picker below reads.
        app.getSessionManager().getUserSession(this::fetchUserProperties);
        binding.tvLocation.setOnClickListener(v -> {
            // The sheet lists whatever properties the session manager holds at the moment of the
            // tap, and the picked one goes through setProperty just like an automatic pick.
            PropertyBottomDialogFragment dialog = new PropertyBottomDialogFragment(app, app.getSessionManager().getProperties(), property -> {
                setProperty(property);
            });
            dialog.show(getSupportFragmentManager(), "frgmnt");
        });

        app.getSessionManager().getUserSession(this::updateFcmToken);
    }

    public void setProperty(Property property) {
        // Keeps the field, the label and the stored property id in step. property must be
        // non-null, since its name and id are read.
        this.property = property;
        binding.tvLocation.setText(property.getName());
        app.getSessionManager().setProppertyId(property.getPropertyId());
    }

    private void fetchUserProperties(UserSessionModel userSessionModel) {
        // Without a session there is no token to verify, so nothing is fetched and the location
        // label keeps its default.
        if (userSessionModel == null) {
            return;
        }

        VerifyTokenQuery query = VerifyTokenQuery.builder().token(userSessionModel.getToken()).build();
        ApolloQueryCall call = app.getCompassApi().getApolloClient().query(query);

        // Network work runs on the IO scheduler and callbacks run on the main thread, so the
        // handlers can show toasts and touch views. The subscription joins the composite
        // disposable so it is disposed along with the others.
        mCompositeDisposable.add((Disposable) Rx2Apollo.from(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Response<VerifyTokenQuery.Data>>() {

                    @Override
                    public void onNext(Response<VerifyTokenQuery.Data> dataResponse) {
                        // A missing response, data or verifyToken result counts as no access, and
                        // the property list is then never requested.
                        if (dataResponse == null || dataResponse.getData() == null || dataResponse.getData().verifyToken == null) {
                            Toast.makeText(app, "Unaothorized access. Please contact us for access", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Property ids are granted through props named "propertyId.<id>" with value "true"
                        List<String> propIds = Collections2
                                .filter(dataResponse.getData().verifyToken.props,
                                        p -> p.id().contains("propertyId.")
                                                && p.value != null
                                                && p.value.toLowerCase().compareToIgnoreCase("true") == 0
                                )
                                .stream()
                                .map(p -> p.id.replaceAll("propertyId\\.", ""))
                                .collect(Collectors.toList());

                        // Example: a prop with id "propertyId.42" and value "TRUE" plus one with
                        // id "propertyId.7" and value "false" give propIds ["42"], because the
                        // value test ignores case and the prefix is stripped from the id.
                        fetchProperties(userSessionModel, propIds);

                        try {
                            // Permissions are stored after the property fetch has started; an
                            // exception here is caught and does not reach onError.
                            app.getSessionManager().setUserPermissions(dataResponse.getData()
                                    .verifyToken()
                                    .permissions());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(app, "Authentication failed 4", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void fetchProperties(UserSessionModel userSessionModel, List<String> propertyIds) {
        // Requests every property and narrows the list on the device to the ids granted by the
        // verified token.
        GetPropertiesQuery query = GetPropertiesQuery.builder().build();
        ApolloQueryCall call = app.getCompassApi().getApolloClient().query(query);

        mCompositeDisposable.add((Disposable) Rx2Apollo.from(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Response<GetPropertiesQuery.Data>>() {
                    @Override
                    public void onNext(Response<GetPropertiesQuery.Data> dataResponse) {
                        if (dataResponse.data() == null || dataResponse.data().properties == null) {
                            Toast.makeText(app, "Authentication failed 4", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ArrayList<GetPropertiesQuery.Property> properties = new ArrayList<>(Collections2.filter(dataResponse.data().properties, item -> propertyIds.contains(item.propertyId)));
                        // Converts the generated query type into the app's Property model by a
                        // Gson round trip through JSON. Gson matches fields by name, so a value
                        // carries over only where both classes use the same field name.
                        String json = new Gson().toJson(properties);
                        List<Property> modelProperties = new ArrayList<>(Arrays.asList(new Gson().fromJson(json, Property[].class)));
                        // With no matching property nothing is stored and the location stays
                        // unset.
                        if (modelProperties.size() < 1) {
                            return;
                        }

                        app.getSessionManager().setProperties(modelProperties);

                        // Example: ids ["42","7"], where the server returns only property 42, give
                        // one property, which is picked directly; two or more open the bottom
                        // sheet so the user can choose.
                        if (modelProperties.size() == 1) {
                            Property property = modelProperties.get(0);
                            setProperty(property);
                        } else {
                            PropertyBottomDialogFragment dialog = new PropertyBottomDialogFragment(app, app.getSessionManager().getProperties(), property -> {
                                setProperty(property);
                            });
                            dialog.show(getSupportFragmentManager(), "frgmnt");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // A failed fetch leaves the location unset and shows the failure message.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(app, "Authentication failed 4", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Without a session there is no token to send, so the device update is skipped.
     */
    private void updateFcmToken(UserSessionModel userSession) {
        if (userSession == null) {
            return;
        }
        // Passes the session token and the current Firebase user; the empty callback ignores the
        // result, so this call changes nothing on the screen.
        upsertCustomerDevice(userSession.getToken(), FirebaseAuth.getInstance().getCurrentUser(), mutationData -> {

        });
    }
}
