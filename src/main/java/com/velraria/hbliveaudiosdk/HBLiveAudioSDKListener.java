/*
 * Callbacks HBLiveAudioSDK delivers to the app: discovery results, handshake completion, shared
 * images, tour data and WebRTC connection state.
 */
package com.velraria.hbliveaudiosdk;

import com.example.hblocalnetworksdk.PeerObject;

import java.util.List;

public interface HBLiveAudioSDKListener  {
    void didReadyConnection();
    void didScan(List<PeerObject> servers);
    void didErrorScanning();
    void didStopScanning();
    void didServerReceivePeerId();
    void didReceiveSharedImage(SharedImage image);
    void didReceiveData(TourData tourData);
    void didWebRTCConnected();
    void didWebRTCDisconnected();
    void didWebRTCClosed();
    void didWebRTCFailed();
}
