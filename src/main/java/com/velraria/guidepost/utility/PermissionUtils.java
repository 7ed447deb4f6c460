/*
 * Decides whether the signed-in user holds a given permission and reports the answer through a
 * callback. Permissions already cached in the session manager are checked at once. Otherwise the
 * stored session token is sent in a VerifyToken GraphQL query, the returned permissions are cached
 * for later calls, and the check runs on them.
 */
package com.velraria.guidepost.utility;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.google.common.collect.Collections2;
import com.velraria.guidepost.VerifyTokenQuery;
import com.velraria.guidepost.extras.Application;
import com.velraria.guidepost.extras.RLCallback;
import com.velraria.guidepost.extras.UserPermission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.List;

public class PermissionUtils {


    public static void isPermissionEnabled(UserPermission userPermission, CompositeDisposable compositeDisposable, Application application, final RLCallback<Boolean> callback) {
        List<VerifyTokenQuery.Permission> permissions = application.getSessionManager().getUserPermissions();

        // An empty cached list counts the same as none, so the check goes to the server again.
        if (permissions != null && permissions.size() > 0) {
            boolean isPermissionEnabled = isPermissionEnabled(permissions, userPermission);
            // On this path the callback runs synchronously on the caller's thread.
            callback.callbackCall(isPermissionEnabled);
            return;
        }

        application.getSessionManager().getUserSession(userSessionModel -> {
            if (userSessionModel == null) return;

            VerifyTokenQuery verifyTokenQuery = VerifyTokenQuery.builder().token(userSessionModel.getToken()).build();
            // The query runs on the io scheduler, and the result is delivered on the main thread.
            Disposable disposable = Rx2Apollo.from(application.getCompassApi().getApolloClient().query(verifyTokenQuery))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Response<VerifyTokenQuery.Data>>() {
                        @Override
                        public void onNext(Response<VerifyTokenQuery.Data> response) {
                            try {
                                // A missing data or verifyToken field throws here, and the catch
                                // below reports false.
                                List<VerifyTokenQuery.Permission> permissionList = response.getData().verifyToken().permissions();
                                application.getSessionManager().setUserPermissions(permissionList);
                                boolean isPermissionEnabled = isPermissionEnabled(permissionList, userPermission);
                                callback.callbackCall(isPermissionEnabled);
                            } catch (Exception e) {
                                callback.callbackCall(false);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // A network or query error is reported as not permitted, not passed on
                            // to the caller.
                            callback.callbackCall(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            // The subscription is added to the caller's composite, so disposing it cancels a
            // pending query and the callback for it.
            compositeDisposable.add(disposable);
        });

    }

    private static boolean isPermissionEnabled(List<VerifyTokenQuery.Permission> permissions, UserPermission userPermission) {
        if (permissions == null) return false;

        boolean isPermissionEnabled = false;
        // A permission matches when its id equals the permission name, ignoring case, and it has
        // at least one operation. For example, an id of "flights" with the operations ["read"]
        // matches FLIGHTS, but the same id with no operations does not.
        Collection<VerifyTokenQuery.Permission> collection = Collections2.filter(permissions, permission -> permission.id().compareToIgnoreCase(userPermission.name()) == 0 && permission.operations().size() > 0);
        isPermissionEnabled = collection.size() > 0;
        return isPermissionEnabled;
    }
}
