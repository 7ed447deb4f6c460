/*
 * Single-method callback that receives one result of type T.
 */
package com.example.hblocalnetworksdk;

public interface NetworkCallback<T> {
    public void callbackCall(T response);
}
