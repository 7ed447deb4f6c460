// Stand-in for WebRTC (native media engine): a data channel; the stand-in never opens one.
package org.webrtc;

public class DataChannel {
}
