// Stand-in for WebRTC (native media engine): an audio track; enabling it keeps the state only,
// as no audio flows.
package org.webrtc;

public class AudioTrack {
    final String id;
    private volatile boolean enabled = true;

    AudioTrack(String id) {
        this.id = id;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }

    public boolean enabled() {
        return enabled;
    }

    /** Frees the track; the stand-in holds nothing native. */
    public void dispose() {
    }
}
