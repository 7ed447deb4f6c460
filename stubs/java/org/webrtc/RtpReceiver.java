// Stand-in for WebRTC (native media engine): a track receiver; the stand-in hands over the remote
// stream beside it in onAddTrack instead of through the receiver.
package org.webrtc;

public class RtpReceiver {
}
