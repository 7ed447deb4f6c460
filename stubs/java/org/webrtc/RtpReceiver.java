// Stand-in for WebRTC (native media engine): a track receiver; the stand-in reports streams through
// onAddStream instead.
package org.webrtc;

public class RtpReceiver {
}
