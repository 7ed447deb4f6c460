/*
 * Signs a customer in and registers this device with the backend, using Firebase Auth for identity
 * and Apollo GraphQL mutations run through RxJava. Each mutation helper reads the stored device id
 * and FCM token from the application's session manager and builds a DeviceInput. It runs the call
 * on the io scheduler, handles results on the main thread, and keeps the subscription in
 * mCompositeDisposable so onDestroy can drop it. Device ids taken from the login response's JWT or
 * from a Firebase ID-token claim are written back to the session manager under the user's email.
 * Successful sign-in paths end in processRedirect.
 */
package com.velraria.guidepost.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.ApolloMutationCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.auth0.android.jwt.Claim;
import com.auth0.android.jwt.JWT;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.velraria.guidepost.CustomerLoginMutation;
import com.velraria.guidepost.DashboardActivity;
import com.velraria.guidepost.UpdateCustomerDeviceMutation;
import com.velraria.guidepost.UpsertUserDeviceTokenMutation;
import com.velraria.guidepost.extras.Application;
import com.velraria.guidepost.extras.RLCallback;
import com.velraria.guidepost.model.JwtClaimResponse;
import com.velraria.guidepost.type.DeviceInput;
import com.velraria.guidepost.utility.AppUtils;
import com.velraria.guidepost.utility.DeviceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class BaseActivity extends AppCompatActivity {

    public Application app;
    /**
     * Holds every in-flight mutation subscription; onDestroy clears it, which also stops their
     * pending callbacks from firing.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ApolloClient apolloClient;
    private FirebaseAuth mAuth;

    /**
     * Resolved at construction, before onCreate runs; only exchangeTokenToFirebaseToken reads it,
     * while its sign-out path calls FirebaseAuth.getInstance() directly.
     */
    public BaseActivity() {
        mAuth = FirebaseAuth.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the manifest's application class to be this package's Application, or a
        // ClassCastException is thrown here; app stays null until this line, so subclasses may use
        // it only after super.onCreate.
        app = (Application) getApplication();
        this.apolloClient = app.getCompassApi().getApolloClient();
    }

    /**
     * Registers or refreshes this device's FCM token and calls callback with null on every path
     * that finishes. It calls back at once when there is no user, no token or no sync needed, and
     * otherwise after the mutation errors or completes. Completion follows onNext, so by then any
     * returned device id and the token just sent are already stored. If onDestroy clears the
     * subscription first, the callback never runs.
     */
    protected void upsertCustomerDevice(String startingToken, FirebaseUser user, RLCallback<Object> callback){
        if (user == null){
            callback.callbackCall(null);
            return;
        }

        String oldId = app.getSessionManager().getDeviceToken();
        String token = app.getSessionManager().getFcmToken();

        // syncFcmTokenRequired is asked only once a token exists; if either check fails, no
        // network call is made.
        if(token == null || !app.getSessionManager().syncFcmTokenRequired()){
            callback.callbackCall(null);
            return;
        }

        DeviceInput deviceInput;
        // An id is sent only when a non-empty one is stored, so a first registration goes out
        // without one and the id is taken from the response.
        if(oldId != null && !oldId.isEmpty()) {
            deviceInput =  DeviceInput.builder().id(oldId).deviceInfo(DeviceUtils.getDeviceInfo(app)).deviceToken(token).build();
        } else {
            deviceInput =  DeviceInput.builder().deviceInfo(DeviceUtils.getDeviceInfo(app)).deviceToken(token).build();
        }

        UpsertUserDeviceTokenMutation mutation = UpsertUserDeviceTokenMutation.builder().token(startingToken).device(deviceInput).correlationId(app.getSessionManager().getCorrelationId()).build();

        ApolloMutationCall<UpsertUserDeviceTokenMutation.Data> call = app.getCompassApi().getApolloClient().mutate(mutation);

        mCompositeDisposable.add(
                Rx2Apollo.from(call)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<Response<UpsertUserDeviceTokenMutation.Data>>() {
                            @Override
                            public void onNext(Response<UpsertUserDeviceTokenMutation.Data> result) {
                                Log.d("hbappguidepost", "update mutation result: " + new Gson().toJson(result));
                                // Each link of the chain is null-checked; a response without an id
                                // leaves both the stored device id and the last stored token
                                // unchanged.
                                if (result.getData() != null && result.getData().upsertUserDeviceToken() != null
                                        && result.getData().upsertUserDeviceToken().id() != null) {
                                    String deviceId = result.getData().upsertUserDeviceToken().id();
                                    app.getSessionManager().setDeviceToken(deviceId, user.getEmail());
                                    app.getSessionManager().setLastStoredFcmToken(token);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.d("hbappguidepost", "error is: " + e.toString());
                                e.printStackTrace();
                                callback.callbackCall(null);
                            }

                            @Override
                            public void onComplete() {
                                callback.callbackCall(null);

                            }
                        }));
    }

    /**
     * Updates an existing device record. Unlike upsertCustomerDevice, it returns without calling
     * callback when the user, stored device id or FCM token is null, so callers cannot wait on the
     * callback in those cases. An empty stored id is still sent. onNext only logs; callback fires
     * on error, after a toast, or on completion.
     */
    protected void updateCustomerDevice(String startingToken, FirebaseUser user, RLCallback<Object> callback){
        if (user == null){
            return;
        }

        String oldId = app.getSessionManager().getDeviceToken();
        String token = app.getSessionManager().getFcmToken();

        if(oldId == null || token == null){
            return;
        }

        DeviceInput deviceInput =  DeviceInput.builder().id(oldId).deviceInfo(DeviceUtils.getDeviceInfo(app)).deviceToken(token).build();

        UpdateCustomerDeviceMutation mutation = UpdateCustomerDeviceMutation.builder().token(startingToken).device(deviceInput).correlationId(app.getSessionManager().getCorrelationId()).build();

        ApolloMutationCall<UpdateCustomerDeviceMutation.Data> call = app.getCompassApi().getApolloClient().mutate(mutation);

        mCompositeDisposable.add(
                Rx2Apollo.from(call)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<Response<UpdateCustomerDeviceMutation.Data>>() {
                            @Override
                            public void onNext(Response<UpdateCustomerDeviceMutation.Data> result) {
                                Log.d("hbappguidepost", "update mutation result: " + result);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(app, "Authentication failed 4", Toast.LENGTH_SHORT).show();
                                callback.callbackCall(null);
                            }

                            @Override
                            public void onComplete() {
                                callback.callbackCall(null);
                            }
                        }));
    }

    /**
     * Logs the customer in with the starting token and device details. Neither callback runs when
     * user is null. Unlike upsertCustomerDevice, the FCM token is not null-checked and goes into
     * the DeviceInput as it is.
     */
    protected void setCustomerLogin(String startingToken, FirebaseUser user, RLCallback<Object> startCallback, RLCallback<Object> callback){
        if (user == null){
            return;
        }

        String oldId = app.getSessionManager().getDeviceToken();
        String token = app.getSessionManager().getFcmToken();

        DeviceInput deviceInput;
        if(oldId != null && !oldId.isEmpty()) {
             deviceInput =  DeviceInput.builder().id(oldId).deviceInfo(DeviceUtils.getDeviceInfo(app)).deviceToken(token).build();
        } else {
             deviceInput =  DeviceInput.builder().deviceInfo(DeviceUtils.getDeviceInfo(app)).deviceToken(token).build();
        }

        CustomerLoginMutation mutation = CustomerLoginMutation.builder().token(startingToken).device(deviceInput).correlationId(app.getSessionManager().getCorrelationId()).build();

        ApolloMutationCall<CustomerLoginMutation.Data> call = app.getCompassApi().getApolloClient().mutate(mutation);
        // Invoked synchronously before the call is subscribed, so it precedes any result or error
        // from the mutation.
        startCallback.callbackCall(null);

        mCompositeDisposable.add(
                Rx2Apollo.from(call)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<Response<CustomerLoginMutation.Data>>() {
                            @Override
                            public void onNext(Response<CustomerLoginMutation.Data> result) {
                                // A response without a customerLogin token shows a toast and skips
                                // the redirect, but onComplete still calls callback.
                                if (result.data() == null || result.data().customerLogin() == null) {
                                    Toast.makeText(app, "Authentication failed 4", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                String tokenString = result.data().customerLogin();
                                // The device id is stored before the redirect; this path passes
                                // true as forceCacheSearch.
                                extractDeviceId(user, tokenString, o -> {
                                    processRedirect(user, true);
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(app, "Authentication failed 4", Toast.LENGTH_SHORT).show();
                                callback.callbackCall(null);
                            }

                            @Override
                            public void onComplete() {
                                callback.callbackCall(null);
                            }
                        }));
    }

    /**
     * Decodes token, reads its "claims" claim and stores the deviceId found there; callback runs
     * whether or not an id is found. new JWT throws if the string is not a well-formed JWT, and
     * then nothing is stored and callback is not called.
     */
    private void extractDeviceId(FirebaseUser user, String token, RLCallback<Object> callback) {
        JWT jwt = new JWT(token);
        Claim claimJson = jwt.getClaim("claims");

        Gson gson = new Gson();
        // Serializing the library's Claim object and parsing it back maps it onto
        // JwtClaimResponse, whose getValue() holds the claim content; any gap in that chain falls
        // to the null check below.
        String json = gson.toJson(claimJson);

        JwtClaimResponse claims = gson.fromJson(json, JwtClaimResponse.class);

        if (claims == null || claims.getValue() == null || claims.getValue().getDeviceId() == null) {
            callback.callbackCall(null);
            return;
        }

        String deviceId = claims.getValue().getDeviceId();

        app.getSessionManager().setDeviceToken(deviceId, user.getEmail());
        callback.callbackCall(null);
    }

    /**
     * Signs in to Firebase with a custom token and force-refreshes the ID token, then refreshes it
     * again to read its deviceId claim. Every failure shows the same toast and stops, and a null
     * or empty token fails before any network call. A missing deviceId claim also signs the
     * Firebase user out. On success the id is stored under the email of the user argument, not of
     * the newly signed-in account, and processRedirect runs with false.
     */
    protected void exchangeTokenToFirebaseToken(String tokenToStorage, FirebaseUser user){

        if(tokenToStorage == null || tokenToStorage.isEmpty() ){
            Toast.makeText(app, "Authentication failed", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.d("hbappguidepost", "exchange HB TOKEN");
        mAuth.signInWithCustomToken(tokenToStorage).addOnCompleteListener(task -> {
            if (!task.isSuccessful()){
                Toast.makeText(app, "Authentication failed", Toast.LENGTH_SHORT).show();
                return;
            }
            // getIdToken(true) fetches a fresh token from the server instead of the cached one, so
            // its claims reflect the current server state.
            task.getResult().getUser().getIdToken(true).addOnCompleteListener(command -> {
                if (!command.isSuccessful()){
                    Toast.makeText(app, "Authentication failed", Toast.LENGTH_SHORT).show();
                }else{

                    Log.d("hbappguidepost", "custom exchange token");

                    // The claim is read from this second refreshed token; the first refresh is
                    // checked only for success.
                    task.getResult().getUser().getIdToken(true).addOnCompleteListener(task2 -> {
                        if (!task2.isSuccessful()){
                            Toast.makeText(app, "Authentication failed", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Object deviceId = task2.getResult().getClaims().get("deviceId");
                        Log.d("hbappguidepost", "id token");

                        if(deviceId == null){
                            FirebaseAuth.getInstance().signOut();
                            Toast.makeText(app, "Authentication failed", Toast.LENGTH_SHORT).show();
                            return;
                        }else{
                            app.getSessionManager().setDeviceToken(deviceId.toString(), user.getEmail());
                            processRedirect(user, false);
                        }

                    });
                }
            });
        });
    }

    /**
     * Starts DashboardActivity through AppUtils.callActivityWithFinish when there is a user and
     * does nothing otherwise. Subclasses may override it: the login path passes true as
     * forceCacheSearch and the custom-token path passes false.
     */
    protected void processRedirect(FirebaseUser currentUser, Boolean forceCacheSearch) {

        if (currentUser == null){
            return;
        }
        AppUtils.callActivityWithFinish(this, DashboardActivity.class, true);
    }

    @Override
    protected void onDestroy() {
        // clear disposes every pending subscription but leaves the container reusable; it runs
        // before super.onDestroy so no mutation observer acts on a torn-down activity.
        mCompositeDisposable.clear();
        super.onDestroy();
    }

}
