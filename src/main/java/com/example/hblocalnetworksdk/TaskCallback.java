/*
 * Completion callback. sendMessage calls it with null once the message is written.
 */
package com.example.hblocalnetworksdk;

public interface TaskCallback<T> {
    public void callbackCall(T response);
}
