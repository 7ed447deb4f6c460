/*
 * Client side of a local live-audio session. It finds and joins a host through HBLocalNetworkSDK,
 * trades JSON signalling messages over that link, and drives one WebRTCClient. On askPeerId it
 * answers with its peerId, and on receivePeerId it creates the WebRTC client and sends an offer.
 * Once the media link connects it sends askData, and the data reply is passed to the listener and
 * applies the host's mute state. Each disconnect replaces peerId, so the next session uses a new
 * id.
 */
package com.velraria.hbliveaudiosdk;

import android.content.Context;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import com.example.hblocalnetworksdk.HBLocalNetworkSDK;
import com.example.hblocalnetworksdk.HBLocalNetworkSDKListener;
import com.example.hblocalnetworksdk.PeerObject;
import com.google.gson.Gson;
import com.velraria.hbwebrtcsdk.WebRTCClient;
import com.velraria.hbwebrtcsdk.WebRTCClientListener;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class HBLiveAudioSDK {
    private Context appContext;
    private HBLiveAudioSDKListener listener;

    private HBLocalNetworkSDK localNetworkSDK;
    private WebRTCClient webRTCClient;
    /**
     * Random id sent in every outgoing message; disconnectWebRTC replaces it.
     */
    private String peerId = UUID.randomUUID().toString();
    private Boolean isEnableAudio =  true;

    /**
     * Stored from askPeerId and echoed back in answerPeerId.
     */
    private String handshakeId;

    public HBLiveAudioSDK(Context context, HBLiveAudioSDKListener listener) {
        this.appContext = context;
        this.listener = listener;
        // Ready and scan events go straight to the app listener, and incoming text goes to
        // handleReceiveMessage. Error and stop-scanning events are dropped here.
        this.localNetworkSDK = new HBLocalNetworkSDK(this.appContext, new HBLocalNetworkSDKListener() {
            @Override
            public void didReadyConnection() {
                listener.didReadyConnection();
            }

            @Override
            public void didScan(List<PeerObject> servers) {
                listener.didScan(servers);
            }

            @Override
            public void didReceiveMessage(String message) {
                handleReceiveMessage(message);
            }

            @Override
            public void didError() {

            }

            @Override
            public void didStopScanning() {

            }
        });
    }

    /**
     * One chunk can carry several messages joined by the separator, so "{a}#hblivetoursdk#{b}"
     * yields two processMessage calls. split drops trailing empty pieces, and any other empty
     * piece fails JSON parsing and is swallowed there.
     */
    void handleReceiveMessage(String message) {
        Log.d("hbapp", "handleReceiveMessage" + message);
        String[] listMessage = message.split("#hblivetoursdk#");
        for (String msg : listMessage) {
            processMessage(msg);
        }
    }

    /**
     * Dispatches on a case-insensitive type. Any exception, such as bad JSON, a missing field, or
     * candidate, answer, mute or data arriving while webRTCClient is still null, is caught and the
     * message is lost.
     */
    private void processMessage(String message ) {
        try {
            JSONObject msgJSON = new JSONObject(message);
            String type = msgJSON.getString("type");

            if (type.compareToIgnoreCase("candidate") == 0) {
                webRTCClient.handleCandidateJsonObject(msgJSON);
            } else if (type.compareToIgnoreCase("answer") == 0) {
                String sdp = msgJSON.getString("sdp");
                webRTCClient.handleRemoteDescription(sdp, type);
            } else if (type.compareToIgnoreCase("bye") == 0) {
                // The host already said bye, so remote is true and no bye is sent back.
                disconnect(true);
            } else if (type.compareToIgnoreCase("askPeerId") == 0) {
                    this.handshakeId = msgJSON.getString("handshakeId");
                    sendAnswerPeerId(this.handshakeId);
            } else if (type.compareToIgnoreCase("receivePeerId") == 0) {
                    // Created as the initiating side, and its signalling output is sent unmodified
                    // over the local link.
                    webRTCClient = new WebRTCClient(peerId, true, appContext, new WebRTCClientListener() {
                        @Override
                        public void sendMessage(String message) {
                            Log.d("hbapp", "sendMessage: " + message);
                            localNetworkSDK.sendData(message.getBytes(StandardCharsets.UTF_8));
                        }

                        @Override
                        public void didConnected() {
                            listener.didWebRTCConnected();
                            // Tour data is requested only once the media link is up; the reply
                            // comes back as a data message.
                            sendAskData();
                        }

                        @Override
                        public void didDisconnected() {
                            listener.didWebRTCDisconnected();
                        }

                        @Override
                        public void didFailed() {
                            listener.didWebRTCFailed();
                        }

                        @Override
                        public void didClosed() {
                            listener.didWebRTCClosed();
                        }

                        @Override
                        public void didNewConnection() {
                        }

                        @Override
                        public void didConnecting() { }
                    });
                    listener.didServerReceivePeerId();
                    // Offer goes out right after the client exists, since connect() is a no-op
                    // before this.
                    connect();
            } else if (type.compareToIgnoreCase("image") == 0) {
                // Gson maps the whole message onto SharedImage, type field included.
                SharedImage sharedImage = new Gson().fromJson(message, SharedImage.class);
                listener.didReceiveSharedImage(sharedImage);
            } else if (type.compareToIgnoreCase("mute") == 0) {
                Boolean isMute = msgJSON.getBoolean("isMute");
                webRTCClient.setEnableAudio(!isMute);
            } else if (type.compareToIgnoreCase("data") == 0) {
                TourData data = new Gson().fromJson(message, TourData.class);
                listener.didReceiveData(data);
                // The host's mute flag is inverted into the local audio-enabled state.
                webRTCClient.setEnableAudio(!data.getIsMute());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replies with this side's current peerId and the handshake id stored from askPeerId.
     */
    public void sendAnswerPeerId(String handshakeId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", "answerPeerId");
            obj.put("peerId", peerId);
            obj.put("handshakeId", this.handshakeId);
            String message = obj.toString();
            localNetworkSDK.sendData(message.getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendAskData() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", "askData");
            obj.put("peerId", peerId);
            String message = obj.toString();
            localNetworkSDK.sendData(message.getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only notifies the host and closes the local link; the WebRTC client and peerId are handled
     * by disconnectWebRTC.
     */
    public void bye() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", "bye");
            obj.put("peerId", peerId);
            String message = obj.toString();
            // The socket is closed once the bye is written.
            localNetworkSDK.sendData(message.getBytes(StandardCharsets.UTF_8), result -> localNetworkSDK.disconnect());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Full teardown that also stops discovery.
     */
    public void disconnect(Boolean remote) {
        disconnectWebRTC(remote);
        localNetworkSDK.stopScanning();
    }

    /**
     * When remote is false, this side ends the session, so bye is sent and closes the link after
     * the write. When remote is true, the link is closed directly.
     */
    public void disconnectWebRTC(Boolean remote) {
        if(!remote) bye();
        // No WebRTC client exists until the server has sent its peer id
        if (webRTCClient != null) {
            webRTCClient.disconnect();
        }
        if (localNetworkSDK != null && remote) {
            localNetworkSDK.disconnect();
        }
        // A fresh id makes the next session distinct from the old one at the host.
        this.peerId = UUID.randomUUID().toString();
    }

    /**
     * No-op until receivePeerId has created the client.
     */
    public void connect() {
        if( webRTCClient == null ) return;
        webRTCClient.offer();
    }

    public void startScanning() {
        localNetworkSDK.startScanning();
    }
    public void stopScanning() {
        localNetworkSDK.stopScanning();
    }

    /**
     * Hands the chosen discovered service to the local network layer.
     */
    public void connectToHost(NsdServiceInfo serviceInfo) {
        if(localNetworkSDK == null) return;
        localNetworkSDK.connect(serviceInfo);
    }
}
