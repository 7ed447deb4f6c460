// Stand-in for WebRTC (native media engine): makes peer connections, audio sources and tracks.
// The initialization options have no effect here; no audio is captured or played.
package org.webrtc;

import android.content.Context;

public class PeerConnectionFactory {
    private static volatile boolean initialized;

    public static class InitializationOptions {
        public static Builder builder(Context context) {
            return new Builder();
        }

        public static class Builder {
            public Builder setEnableInternalTracer(boolean enable) {
                return this;
            }

            public Builder setFieldTrials(String fieldTrials) {
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions();
            }
        }
    }

    public static void initialize(InitializationOptions options) {
        initialized = true;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called");
            }
            return new PeerConnectionFactory();
        }
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id);
    }

    /**
     * After dispose, WebRTC throws IllegalStateException here; this stub still returns a
     * connection.
     */
    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration config,
            PeerConnection.Observer observer) {
        return new PeerConnection(config, observer);
    }

    /** Frees the factory; the stand-in holds nothing native. */
    public void dispose() {
    }
}
