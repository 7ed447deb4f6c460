// Stand-in for WebRTC (native media engine): a remote media stream and its audio tracks.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();

    MediaStream() {
    }
}
