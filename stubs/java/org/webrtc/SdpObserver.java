// Stand-in for WebRTC (native media engine): receives the outcome of creating or setting SDP.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sessionDescription);
    void onSetSuccess();
    void onCreateFailure(String error);
    void onSetFailure(String error);
}
