/*
 * Callbacks a WebRTCClient uses to hand out signaling JSON and report connection-state changes.
 */
package com.velraria.hbwebrtcsdk;

public interface WebRTCClientListener {
    public  void  sendMessage(String msg);
    public  void  didNewConnection();
    public  void  didConnecting();
    public  void  didConnected();
    public  void  didDisconnected();
    public  void  didFailed();
    public  void  didClosed();
}
