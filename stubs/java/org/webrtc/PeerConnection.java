// Stand-in for WebRTC (native media engine): a peer connection that writes and takes SDP text and,
// once it has both descriptions, reports one host candidate, goes CONNECTING then CONNECTED and
// hands over the remote stream (one audio track) through onAddTrack, as unified-plan semantics do.
// No audio flows. Like the engine's signalling thread, one thread of its own runs every observer
// callback.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PeerConnection {
    private static final Executor signaling = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "signaling_thread");
        thread.setDaemon(true);
        return thread;
    });
    private static final Random random = new Random();

    public enum SdpSemantics { UNIFIED_PLAN }

    public enum KeyType { RSA }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_REMOTE_OFFER, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public static class IceServer {
    }

    public static class RTCConfiguration {
        public final List<IceServer> iceServers;
        public boolean enableDtlsSrtp;
        public SdpSemantics sdpSemantics;
        public RtcCertificatePem certificate;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);
        void onIceConnectionChange(IceConnectionState newState);
        void onConnectionChange(PeerConnectionState newState);
        void onIceConnectionReceivingChange(boolean receiving);
        void onIceGatheringChange(IceGatheringState newState);
        void onIceCandidate(IceCandidate candidate);
        void onIceCandidatesRemoved(IceCandidate[] candidates);
        void onAddStream(MediaStream stream);
        void onRemoveStream(MediaStream stream);
        void onRenegotiationNeeded();
        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
        void onDataChannel(DataChannel dataChannel);
    }

    private final RTCConfiguration config;
    private final Observer observer;
    private final long sessionId = random.nextLong() & Long.MAX_VALUE;
    private final List<String> msids = new ArrayList<>();
    private SessionDescription local;
    private volatile SessionDescription remote;
    private boolean connected;
    private boolean closed;

    PeerConnection(RTCConfiguration config, Observer observer) {
        this.config = config;
        this.observer = observer;
    }

    public void addTrack(AudioTrack track, List<String> streamIds) {
        signaling.execute(() -> {
            for (String streamId : streamIds) {
                msids.add(streamId + " " + track.id);
            }
        });
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signaling.execute(() -> sdpObserver.onCreateSuccess(
                new SessionDescription(SessionDescription.Type.OFFER, sdp("actpass"))));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signaling.execute(() -> {
            if (remote == null || remote.type != SessionDescription.Type.OFFER) {
                sdpObserver.onCreateFailure("CreateAnswer needs a remote offer");
            } else {
                sdpObserver.onCreateSuccess(
                        new SessionDescription(SessionDescription.Type.ANSWER, sdp("active")));
            }
        });
    }

    /**
     * Unlike WebRTC, which reports a malformed or out-of-order description through onSetFailure,
     * this stub accepts any description and never calls onSetFailure.
     */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        signaling.execute(() -> {
            local = description;
            applied(sdpObserver, description, SignalingState.HAVE_LOCAL_OFFER);
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        signaling.execute(() -> {
            remote = description;
            applied(sdpObserver, description, SignalingState.HAVE_REMOTE_OFFER);
        });
    }

    /** False while there is no remote description. The candidate itself is not needed here. */
    public boolean addIceCandidate(IceCandidate candidate) {
        return remote != null;
    }

    /** Frees the connection; the stand-in holds nothing native. */
    public void dispose() {
    }

    public void close() {
        signaling.execute(() -> {
            closed = true;
            observer.onSignalingChange(SignalingState.CLOSED);
            observer.onIceConnectionChange(IceConnectionState.CLOSED);
            observer.onConnectionChange(PeerConnectionState.CLOSED);
        });
    }

    /** Reports a set description, then connects once both descriptions are there. */
    private void applied(SdpObserver sdpObserver, SessionDescription description, SignalingState offerState) {
        observer.onSignalingChange(
                description.type == SessionDescription.Type.OFFER ? offerState : SignalingState.STABLE);
        sdpObserver.onSetSuccess();
        if (connected || closed || local == null || remote == null) {
            return;
        }
        // WebRTC connects only after connectivity checks with the other side's candidates succeed;
        // this stub connects as soon as both descriptions are set, whether or not addIceCandidate
        // was ever called.
        connected = true;
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        int port = 49152 + random.nextInt(16384);
        observer.onIceCandidate(new IceCandidate("0", 0, "candidate:" + random.nextInt(Integer.MAX_VALUE)
                + " 1 udp 2122260223 127.0.0.1 " + port + " typ host generation 0"));
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        observer.onConnectionChange(PeerConnectionState.CONNECTING);
        observer.onIceConnectionChange(IceConnectionState.CHECKING);
        observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        observer.onConnectionChange(PeerConnectionState.CONNECTED);
        // The remote track's id comes from the remote description's msid line.
        Matcher msid = Pattern.compile("a=msid:(\\S+) (\\S+)").matcher(remote.description);
        MediaStream stream = new MediaStream();
        stream.audioTracks.add(new AudioTrack(msid.find() ? msid.group(2) : "audio"));
        // WebRTC fires onAddTrack while it applies the remote description, before any connection;
        // in this stub it comes last, after CONNECTED.
        observer.onAddTrack(new RtpReceiver(), new MediaStream[] {stream});
    }

    /** This side's SDP text; setup is "actpass" for an offer, "active" for an answer. */
    private String sdp(String setup) {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + sessionId + " 2 IN IP4 127.0.0.1\r\n"
                + "s=-\r\nt=0 0\r\n"
                + "a=group:BUNDLE 0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=mid:0\r\n"
                + "a=setup:" + setup + "\r\n");
        // With no configured certificate this stub writes no fingerprint, whereas WebRTC generates
        // a certificate itself; this SDP also has no ice-ufrag or ice-pwd lines, which WebRTC
        // always writes.
        if (config.certificate != null) {
            sdp.append("a=fingerprint:sha-256 ").append(config.certificate.fingerprint).append("\r\n");
        }
        sdp.append(msids.isEmpty() ? "a=recvonly\r\n" : "a=sendrecv\r\n");
        for (String msid : msids) {
            sdp.append("a=msid:").append(msid).append("\r\n");
        }
        return sdp.append("a=rtpmap:111 opus/48000/2\r\n").toString();
    }
}
