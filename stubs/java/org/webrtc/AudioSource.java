// Stand-in for WebRTC (native media engine): the microphone source of a local audio track; it
// captures nothing.
package org.webrtc;

public class AudioSource {
    AudioSource() {
    }

    /** Frees the source; the stand-in holds nothing native. */
    public void dispose() {
    }
}
