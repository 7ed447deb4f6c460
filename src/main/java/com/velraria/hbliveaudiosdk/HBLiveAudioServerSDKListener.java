/*
 * Callbacks the host app receives from HBLiveAudioServerSDK; within that class only
 * didConnectionChange is called, after a client is added or removed.
 */
package com.velraria.hbliveaudiosdk;

import org.webrtc.PeerConnection;

public interface HBLiveAudioServerSDKListener  {
    void didConnectionChange();
    void didReceiveClientPeerId(String peerId);
    void didFailConnection(PeerConnection peerConnection);
    void didReadyConnection(PeerConnection peerConnection);
    void didStopConnection(PeerConnection peerConnection);
    void didAskData(String peerId);
    void didError(String peerId);
    void didWebRTCConnected(String peerId);
    void didWebRTCDisconnected(String peerId);
    void didWebRTCFailed();
}
