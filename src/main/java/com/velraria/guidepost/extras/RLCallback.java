/*
 * Single-method callback for asynchronous results; callers in this package pass null to signal
 * failure.
 */
package com.velraria.guidepost.extras;

public interface RLCallback<T> {

  void callbackCall(T result);

}
