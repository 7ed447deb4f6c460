/*
 * Runs an audio-only WebRTC peer connection and leaves the signaling transport to the caller. The
 * constructor queues setup on a single-thread executor, which builds the factory, the peer
 * connection and the local microphone track. offer, answer, disconnect and the handlers for remote
 * descriptions and candidates each queue their work on that same executor, so they run after setup
 * and in the order they were submitted. Outgoing offers, answers and ICE candidates are turned
 * into JSON by Helper and passed to the listener's sendMessage, and connection-state changes
 * become listener callbacks. Once a remote offer is set, answer() is called automatically.
 */
package com.velraria.hbwebrtcsdk;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtcCertificatePem;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public class WebRTCClient {
    private static final String TAG = "WebRTCClient";

    /**
     * Static, so one worker thread is shared by every WebRTCClient instance: tasks from all
     * clients run one at a time in submission order, and a task that blocks delays all the others.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private WebRTCClientListener listener;
    private String peerId;

    private PeerConnectionFactory peerConnectionFactory;
    private PeerConnection peerConnection;
    private AudioSource audioSource;
    private AudioTrack audioTrack;
    private  MediaStream remoteMediaStream;
    private MediaConstraints mediaConstraints;

    /**
     * Desired playback state for the remote audio track, kept so that it can be reapplied when the
     * remote stream arrives.
     */
    private Boolean isEnableAudio;
    private Boolean hasReceivedSdp = false;

    AudioManager audioManager;

    /**
     * Returns before setup finishes, because setup runs on the executor and peerConnection stays
     * null until that task completes. Any offer, answer or handler called afterwards queues behind
     * setup and therefore sees a finished connection.
     */
    public WebRTCClient(String peerId, Boolean isEnableAudio, Context context, WebRTCClientListener listener) {
        Log.d(TAG, "Initialize WebRTCClient with peerId = " + peerId + " isEnableAudio = " + isEnableAudio);
        this.peerId = peerId;
        this.isEnableAudio = isEnableAudio;
        this.listener = listener;
        mediaConstraints = new MediaConstraints();

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        executor.execute(()->setup(context));
    }

    /**
     * This toggles the first audio track of the remote stream, which controls playback of received
     * audio, not the local microphone. If no remote stream has arrived yet, the value is only
     * stored and onAddTrack applies it later; after disconnect it is only stored. A null value is
     * stored but never applied.
     */
    public void setEnableAudio(Boolean isEnableAudio) {
        Log.d(TAG, "enableAudio: " + isEnableAudio);
        this.isEnableAudio = isEnableAudio;
        Log.d(TAG, "size is " + (remoteMediaStream != null ? remoteMediaStream.audioTracks.size() : 0));
        if (remoteMediaStream != null && remoteMediaStream.audioTracks.size() > 0 && this.isEnableAudio != null) {
            executor.execute(() -> {
                if (peerConnection == null) {
                    return;
                }
                Log.d(TAG, "sending audio stream");
                remoteMediaStream.audioTracks.get(0).setEnabled(isEnableAudio);
            });
        }
    }

    public void setup(Context context) {
        // These constraints are passed to both createOffer and createAnswer, and this pair asks
        // that the generated SDP include receiving audio.
        mediaConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        //create PeerConnectionFactory
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context)
                .setEnableInternalTracer(true)
                .setFieldTrials("WebRTC-H264HighProfile/Enabled/")
                .createInitializationOptions());
        peerConnectionFactory = PeerConnectionFactory.builder()
                .createPeerConnectionFactory();

        // An empty server list configures no STUN or TURN servers, so ICE gathers no
        // server-reflexive or relay candidates.
        ArrayList<PeerConnection.IceServer> iceServers = new ArrayList<>();

        PeerConnection.RTCConfiguration rtcConfig =
                new PeerConnection.RTCConfiguration(iceServers);
        rtcConfig.enableDtlsSrtp = true;
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        // Runs on every setup, so each client presents a newly generated RSA certificate for DTLS.
        rtcConfig.certificate = RtcCertificatePem.generateCertificate(PeerConnection.KeyType.RSA, 100000L);

        // The observer's callbacks arrive on WebRTC's own threads; the ones that reach the
        // listener or send messages hop onto the executor, which serializes them with the rest of
        // the client's work.
        peerConnection = peerConnectionFactory.createPeerConnection(rtcConfig, new PeerConnection.Observer() {
            @Override
            public void onSignalingChange(PeerConnection.SignalingState signalingState) {
                Log.d(TAG, "onSignalingChange: " + signalingState);
            }

            @Override
            public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
                switch (iceConnectionState) {
                    case NEW: {
                        Log.d(TAG, "iceConnectionState - NEW");
                        break;
                    }
                    case CHECKING: {
                        Log.d(TAG, "iceConnectionState - CHECKING");
                        break;
                    }
                    case CONNECTED: {
                        Log.d(TAG, "iceConnectionState - CONNECTED");
                        break;
                    }
                    case COMPLETED: {
                        Log.d(TAG, "iceConnectionState - COMPLETED");
                        break;
                    }
                    case FAILED: {
                        Log.d(TAG, "iceConnectionState - FAILED");
                        break;
                    }
                    case DISCONNECTED: {
                        Log.d(TAG, "iceConnectionState - DISCONNECTED");
                        break;
                    }
                    case CLOSED: {
                        Log.d(TAG, "iceConnectionState - CLOSED");
                        break;
                    }
                }
            }

            @Override
            public void onConnectionChange(PeerConnection.PeerConnectionState newState) {
                Log.d(TAG, "onConnectionChange: " + newState);
                // Each peer-connection state maps to exactly one listener method, run on the
                // executor. Example: NEW, then CONNECTING, then CONNECTED produces
                // didNewConnection, didConnecting and didConnected in that order, because the
                // single worker keeps submission order.
                switch (newState) {
                    case NEW: {
                        Log.d(TAG, "PeerConnectionState - NEW");
                        executor.execute(()-> listener.didNewConnection());
                        break;
                    }
                    case CONNECTING: {
                        Log.d(TAG, "PeerConnectionState - CONNECTING");
                        executor.execute(()-> listener.didConnecting());
                        break;
                    }
                    case CONNECTED: {
                        Log.d(TAG, "PeerConnectionState - CONNECTED");
                        executor.execute(()-> listener.didConnected());
                        break;
                    }
                    case DISCONNECTED: {
                        Log.d(TAG, "PeerConnectionState - DISCONNECTED");
                        executor.execute(()-> listener.didDisconnected());
                        break;
                    }
                    case FAILED: {
                        Log.d(TAG, "PeerConnectionState - FAILED");
                        executor.execute(()-> listener.didFailed());
                        break;
                    }
                    case CLOSED: {
                        Log.d(TAG, "PeerConnectionState - CLOSED");
                        executor.execute(()-> listener.didClosed());
                        break;
                    }
                }
            }

            @Override
            public void onIceConnectionReceivingChange(boolean b) {
                Log.d(TAG, "onIceGatheringChange: onIceConnectionReceivingChange");
            }

            @Override
            public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
                Log.d(TAG, "onIceGatheringChange: " + iceGatheringState.name());
            }

            @Override
            public void onIceCandidate(IceCandidate iceCandidate) {
                Log.d(TAG, "onIceCandidate");
                // Each gathered candidate goes out as its own message. Example:
                // {"type":"candidate","label":0,"id":"0","candidate":"candidate:…","peerId":"p1"},
                // which the remote side feeds to handleCandidateJsonObject.
                executor.execute(()-> {
                    String msg = Helper.getIceCandidateJsonString(iceCandidate, peerId);
                    Log.d(TAG, "sendMessage: " + msg);
                    listener.sendMessage(msg);
                });
            }

            @Override
            public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
                Log.d(TAG, "onIceCandidatesRemoved");
            }

            @Override
            public void onAddStream(MediaStream mediaStream) {
                // Runs on a WebRTC thread; setEnableAudio then queues the actual track change on
                // the executor.
                remoteMediaStream =  mediaStream;
                setEnableAudio(isEnableAudio);
                Log.d(TAG, "onAddStream");
            }

            @Override
            public void onRemoveStream(MediaStream mediaStream) {
                Log.d(TAG, "onRemoveStream");
            }

            @Override
            public void onRenegotiationNeeded() {
                Log.d(TAG, "onRenegotiationNeeded");
            }

            @Override
            public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
                // With unified-plan semantics the remote stream arrives here, not in onAddStream.
                remoteMediaStream = mediaStreams[0];
                // Reapplying the stored flag here means that a setEnableAudio(false) made before
                // any media arrived still mutes playback once the track shows up.
                setEnableAudio(isEnableAudio);
                Log.d(TAG, "onAddTrack");
            }

            @Override
            public void onDataChannel(DataChannel dataChannel) {


            }
        });


        // This must come after createPeerConnection, because createMediaSenders returns early
        // while peerConnection is null.
        createMediaSenders();
        setupAudio();
    }

    /**
     * Adds the local microphone as one audio track on the connection, so offers and answers
     * created later carry outgoing audio. Does nothing if setup produced no factory or connection.
     */
    void createMediaSenders() {
        if (peerConnectionFactory == null) {
            return;
        }

        if (peerConnection == null) {
            Log.d(TAG, "peerConnection == null");
            return;
        }
        Log.d(TAG, "createMediaSenders");

        MediaConstraints audioConstraints = new MediaConstraints();
        // Source and track are kept in fields because disconnect disposes them after the
        // connection.
        audioSource = peerConnectionFactory.createAudioSource(audioConstraints);
        audioTrack = peerConnectionFactory.createAudioTrack("ARDAMSa0", audioSource);
        ArrayList<String> mediaStreamLabels = new ArrayList<>();
        mediaStreamLabels.add("ARDAMS");
        peerConnection.addTrack(audioTrack, mediaStreamLabels);
    }

    void setupAudio() {

        Log.d(TAG, "setupAudio - Nothing");




    }

    /**
     * Creates an offer, sets it as the local description and sends it as JSON with type "offer".
     * Each step that touches peerConnection is a separate executor task that checks again for
     * null, so a disconnect queued between steps turns the remaining steps into no-ops.
     */
    public void offer() {
        Log.d(TAG, "Send offer");
        executor.execute(() -> {
            if (peerConnection == null) {
                return;
            }
            peerConnection.createOffer(new SdpObserver() {
                @Override
                public void onCreateSuccess(SessionDescription sessionDescription) {
                    String sdpDescription = sessionDescription.description;
                    final  SessionDescription  sdp = new SessionDescription(sessionDescription.type, sdpDescription);
                    Log.d(TAG, "onCreateSuccess " + sdpDescription);
                    // Setting the description is queued on the executor rather than done inside
                    // this callback, which runs on a WebRTC thread.
                    executor.execute(()->{
                        if (peerConnection == null) {
                            return;
                        }
                        Log.d(TAG, "Set local SDP from " + sdp.type);
                        peerConnection.setLocalDescription(new SdpObserver() {
                            @Override
                            public void onCreateSuccess(SessionDescription sessionDescription) {
                                Log.d(TAG, "setLocalDescription onCreateSuccess 0");
                                String msg = Helper.getSdpDescription(sessionDescription, "offer", peerId);
                                Log.d(TAG, "setLocalDescription onCreateSuccess 1 " + msg);
                                executor.execute(()->{
                                    Log.d(TAG, "onCreateSuccess " + msg);
                                    if (listener == null) {
                                        Log.d(TAG, "listener == nul " + msg);
                                    }
                                    listener.sendMessage(msg);
                                });

                            }
                            @Override
                            public void onSetSuccess() {
                                Log.d(TAG, "setLocalDescription onSetSuccess ");
                                // onSetSuccess receives no argument, so sessionDescription here is
                                // the offer captured from the enclosing onCreateSuccess; it is
                                // sent once the local description has been applied.
                                String msg = Helper.getSdpDescription(sessionDescription, "offer", peerId);
                                executor.execute(()->{
                                    Log.d(TAG, "setLocalDescription onCreateSuccess " + msg);
                                    if (listener == null) {
                                        Log.d(TAG, "listener == nul " + msg);
                                    }
                                    listener.sendMessage(msg);
                                });

                            }
                            @Override
                            public void onCreateFailure(String s) {
                                Log.d(TAG, "setLocalDescription onCreateFailure " +s);
                            }
                            @Override
                            public void onSetFailure(String s) {
                                Log.d(TAG, "setLocalDescription onSetFailure " +s);
                            }
                        }, sdp);
                    });
                }
                @Override
                public void onCreateFailure(String s) {
                    Log.d(TAG, "onCreateFailure " +s);
                }
                @Override
                public void onSetSuccess() {

                }
                @Override
                public void onSetFailure(String s) {
                    Log.d(TAG, "onSetFailure " +s);
                }
            }, mediaConstraints);
        });
    }

    /**
     * Mirrors offer on the answering side and sends the result with type "answer". When this is
     * called from handleRemoteDescription's onSetSuccess, the remote offer that createAnswer needs
     * is already applied.
     */
    public void answer() {
        executor.execute(() -> {
            if (peerConnection == null) {
                return;
            }
            Log.d(TAG, "Send answer");
            peerConnection.createAnswer(new SdpObserver() {
                @Override
                public void onCreateSuccess(SessionDescription sessionDescription) {
                    String sdpDescription = sessionDescription.description;
                    final  SessionDescription  sdp = new SessionDescription(sessionDescription.type, sdpDescription);
                    executor.execute(()->{
                        if (peerConnection == null) {
                            return;
                        }
                        Log.d(TAG, "Set local SDP from " + sdp.type);
                        peerConnection.setLocalDescription(new SdpObserver() {
                            @Override
                            public void onCreateSuccess(SessionDescription sessionDescription) {
                                String msg = Helper.getSdpDescription(sessionDescription, "answer", peerId);
                                executor.execute(()-> listener.sendMessage(msg));
                            }
                            @Override
                            public void onSetSuccess() {
                                // sessionDescription is the answer captured from the enclosing
                                // onCreateSuccess, since onSetSuccess receives no argument.
                                String msg = Helper.getSdpDescription(sessionDescription, "answer", peerId);
                                Log.d(TAG, "msg is " + msg);
                                executor.execute(()-> listener.sendMessage(msg));
                            }
                            @Override
                            public void onCreateFailure(String s) {
                            }
                            @Override
                            public void onSetFailure(String s) {
                            }
                        }, sdp);
                    });
                }
                @Override
                public void onCreateFailure(String s) {
                }
                @Override
                public void onSetSuccess() {
                }
                @Override
                public void onSetFailure(String s) {
                }
            }, mediaConstraints);
        });
    }

    public void disconnect() {
        Log.d(TAG, "disconnect");
        // The close is queued behind any pending tasks, so earlier offer, answer or candidate work
        // runs first. The connection is then disposed before the track, source and factory it uses.
        executor.execute(() -> {
            // A repeated disconnect finds peerConnection null and returns, so the dispose calls
            // below run only once per client.
            if (peerConnection == null) {
                return;
            }
            peerConnection.close();
            peerConnection.dispose();
            // Setting the field to null makes later queued offer, answer, candidate and
            // remote-description tasks skip their work.
            peerConnection = null;
            audioTrack.dispose();
            audioSource.dispose();
            peerConnectionFactory.dispose();
        });
    }

    /**
     * The candidate is parsed and added on the executor, after setup and after any remote
     * description queued earlier. A payload missing id, label or candidate parses to null and is
     * dropped, and so is any candidate that arrives after disconnect.
     */
    public void handleCandidateJsonObject(JSONObject payloadObject) {
        Log.d(TAG, "handleCandidateJsonObject");
        executor.execute(()->{
            IceCandidate iceCandidate = Helper.getIceCandidate(payloadObject);
            Log.d(TAG, payloadObject.toString());
            if (iceCandidate != null && peerConnection != null) {
                Log.d(TAG, "adding Ice candidate");
                peerConnection.addIceCandidate(iceCandidate);
            }
        });
    }

    /**
     * type is compared case-insensitively with "answer", and any other value, including "offer" or
     * an unknown string, is treated as an offer. Example: "Answer" sets an ANSWER and stops there;
     * "offer" sets an OFFER and, once that succeeds, calls answer() to queue the reply.
     */
    public void handleRemoteDescription(String remoteSdp, String type) {
        Log.d(TAG, "handleRemoteDescription type = " + type);
        Log.d(TAG, "handleRemoteDescription remoteDescription = " + remoteSdp);
        hasReceivedSdp = true;

        executor.execute(() -> {
            if (peerConnection == null) {
                return;
            }
            SessionDescription sdp;
            if (type.compareToIgnoreCase("answer") == 0) {
                sdp = new SessionDescription(
                        SessionDescription.Type.ANSWER, remoteSdp
                );
            } else {
                sdp = new SessionDescription(
                        SessionDescription.Type.OFFER, remoteSdp
                );
            }

        peerConnection.setRemoteDescription(new SdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {}
            @Override
            public void onSetSuccess() {
                Log.d(TAG, "handleRemoteDescription onSetSuccess");
                // answer() only queues its work, so the reply is created on the executor after
                // this callback returns.
                if (sdp.type == SessionDescription.Type.OFFER) {
                    Log.d(TAG, "handleRemoteDescription onCreateSuccess - This is OFFER, so doing answer!");
                    answer();
                }
            }
            @Override
            public void onCreateFailure(String s) {
                Log.d(TAG, "handleRemoteDescription onCreateFailure - " + s);
            }
            @Override
            public void onSetFailure(String s) {
                Log.d(TAG, "handleRemoteDescription onSetFailure - " + s);
            }
        }, sdp);
        });
    }
}
