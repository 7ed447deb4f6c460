/*
 * Host side of the local live-audio session, advertising the tour snippet through
 * HBLocalNetworkServerSDK and keeping one WebRTCClient per client peerId. It answers answerPeerId
 * with receivePeerId, which carries the tour info. A client offer creates a non-initiating client
 * that is stored in the map, and the listener is told of the change. Candidates, mute and data
 * messages are routed by peerId, askData returns a TourData snapshot, and bye removes that peer.
 */
package com.velraria.hbliveaudiosdk;

import android.content.Context;
import android.util.Log;

import com.example.hblocalnetworksdk.HBLocalNetworkServerSDK;
import com.example.hblocalnetworksdk.HBLocalNetworkServerSDKListener;
import com.google.gson.Gson;
import com.velraria.hbwebrtcsdk.WebRTCClient;
import com.velraria.hbwebrtcsdk.WebRTCClientListener;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HBLiveAudioServerSDK {
    private Context appContext;
    private HBLiveAudioServerSDKListener listener;
    /**
     * Keyed by client peerId; entries are added on offer, removed by disconnect, and cleared by
     * bye().
     */
    private HashMap<String, WebRTCClient> clients = new HashMap<>();
    private HBLocalNetworkServerSDK localNetworkSDK;
    private WebRTCClient webRTCClient;
    /**
     * Host audio state; sendNecessaryData reports its inverse as isMute to clients that ask for
     * data.
     */
    private Boolean isEnableAudio =  true;
    private TourInfo tourInfo;

    /**
     * When set, replaces the first tour image in data replies.
     */
    private SharedImage selectedImage;

    public HBLiveAudioServerSDK(Context context, TourInfo tour, HBLiveAudioServerSDKListener listener) {
        this.appContext = context;
        this.listener = listener;
        this.tourInfo = tour;
        Log.d("HBLocalNetworkServerSDK", "HBLiveAudioServerSDK init");
        // Only incoming messages are acted on; the other network events are ignored.
        this.localNetworkSDK = new HBLocalNetworkServerSDK(
                this.appContext,
                null,
                tour.getTourSnippet(), new HBLocalNetworkServerSDKListener() {
            @Override
            public void didReadyConnection() {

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
     * Unlike the client, null, empty and blank pieces are skipped before parsing.
     */
    void handleReceiveMessage(String message) {
        Log.d("hbapp", "handleReceiveMessage" + message);
        String[] listMessage = message.split("#hblivetoursdk#");
        for (String msg : listMessage) {
            if (msg == null || msg.isEmpty() || msg.trim().isEmpty()) continue;
            Log.d("hbapp","length char is: " + msg.length());
            processMessage(msg);
        }


    }

    public int getTotalClients() {
        return clients.size();
    }

    public void setSelectedImage(SharedImage image) {
        this.selectedImage = image;
    }

    /**
     * Every message must carry peerId, or getString throws and the whole message is dropped.
     * handshakeId is optional and stays null when absent.
     */
    private void processMessage(String message ) {
        Log.d("hbapp", "message received was 1: " + message);
        if (message == null || message.isEmpty()) return;
        try {
            Log.d("hbapp", "message received was 2: " + message);
                JSONObject msgJSON = new JSONObject(message);
                String type = msgJSON.getString("type");

                String peerId = msgJSON.getString("peerId");
                String handshakeId = null;
                if (msgJSON.has("handshakeId")) {
                     handshakeId = msgJSON.getString("handshakeId");
                }


                // Two separate if chains run in turn, the first for WebRTC signalling and the
                // second for session control, and no type matches a branch in both.
                if (type.compareToIgnoreCase("candidate") == 0) {
                    // A candidate that arrives before its peer's offer finds no client, and the
                    // resulting exception is caught, so that candidate is lost.
                    WebRTCClient webRTCClient = getWebRTCClient(peerId);
                    webRTCClient.handleCandidateJsonObject(msgJSON);
                } else if (type.compareToIgnoreCase("answer") == 0) {
                    Log.d("hbapp","receive Answer");
                } else if (type.compareToIgnoreCase("offer") == 0) {
                    Log.d("hbapp","getting offer here!");
                    // The host is the answering side, and each client's signalling output is
                    // addressed only to its own peerId.
                    WebRTCClient webRTCClient = new WebRTCClient(peerId, false, appContext, new WebRTCClientListener() {
                        @Override
                        public void sendMessage(String message) {
                            Log.d("hbapp", "sendMessage: " + message);
                            localNetworkSDK.sendData(message.getBytes(StandardCharsets.UTF_8), peerId, result -> {});
                        }

                        @Override
                        public void didConnected() {
                        }

                        @Override
                        public void didDisconnected() {

                        }

                        @Override
                        public void didFailed() {

                        }
                        @Override
                        public void didClosed() {

                        }

                        @Override
                        public void didNewConnection() {
                        }

                        @Override
                        public void didConnecting() { }
                    });
                    String sdp = msgJSON.getString("sdp");
                    webRTCClient.handleRemoteDescription(sdp, type);
                    // Stored before notifying, so getTotalClients already counts this peer when
                    // didConnectionChange fires.
                    clients.put(peerId, webRTCClient);
                    listener.didConnectionChange();
                }

                if (type.compareToIgnoreCase("bye") == 0) {
                    disconnect(peerId);
                } else if (type.compareToIgnoreCase("askPeerId") == 0) {
                    // Nothing to do on the server side
                } else if (type.compareToIgnoreCase("answerPeerId") == 0) {
                    // Completes the handshake and delivers the tour info.
                    sendReceivePeerId(peerId, handshakeId, tourInfo);
                } else if (type.compareToIgnoreCase("receivePeerId") == 0) {
                    // Nothing to do on the server side
                } else if (type.compareToIgnoreCase("image") == 0) {
                    SharedImage sharedImage = new Gson().fromJson(message, SharedImage.class);
                } else if (type.compareToIgnoreCase("mute") == 0) {
                    Boolean isMute = msgJSON.getBoolean("isMute");
                    WebRTCClient webRTCClient = getWebRTCClient(peerId);
                    webRTCClient.setEnableAudio(!isMute);
                } else if (type.compareToIgnoreCase("data") == 0) {
                    TourData data = new Gson().fromJson(message, TourData.class);
                    WebRTCClient webRTCClient = getWebRTCClient(peerId);
                    webRTCClient.setEnableAudio(!data.getIsMute());
                } else if (type.compareToIgnoreCase("askData") == 0){
                    // Sent by a client once its media link is up.
                    sendNecessaryData(peerId, handshakeId);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * tourInfo is put as a Gson string, so it arrives as an escaped string inside the JSON and
     * must be parsed a second time.
     */
    private void sendReceivePeerId(String peerId, String handshakeId, TourInfo tourInfo) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", "receivePeerId");
            obj.put("peerId", peerId);
            obj.put("handshakeId", handshakeId);
            String json = new Gson().toJson(tourInfo);
            obj.put("tourInfo", json);
            String message = obj.toString();
            // Goes through processReceivePeerId rather than sendData, with peerId and handshakeId
            // passed alongside.
            localNetworkSDK.processReceivePeerId(peerId, handshakeId, message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With audio enabled, isMute is false. With images [a, b] and no selected image, the image is
     * a, and a set selectedImage wins over a. A null or empty image list sends no image, even when
     * selectedImage is set.
     */
    public void sendNecessaryData(String peerId, String handshakeId) {
        TourData data = new TourData();
        data.setIsMute(!this.isEnableAudio);
        data.setType("data");
        data.setTourInfo(this.tourInfo);
        if (this.tourInfo.getImages() != null && this.tourInfo.getImages().size() > 0) {
            String imageUrl = this.tourInfo.getImages().get(0);
            SharedImage image = new SharedImage(imageUrl);
            data.setImage(this.selectedImage != null ? this.selectedImage : image);
        }
        String obj = new Gson().toJson(data);
        localNetworkSDK.sendData(obj.getBytes(StandardCharsets.UTF_8), peerId, result -> {});
    }

    /**
     * Kept for later data replies and passed, inverted, to sendMute.
     */
    public void setEnableAudio(Boolean enableAudio) {
        this.isEnableAudio = enableAudio;
        localNetworkSDK.sendMute(!enableAudio);
    }

    /**
     * Closes the WebRTC clients, empties the map and then shuts the network layer; the listener is
     * not notified.
     */
    public void bye() {
        disconnectWebRTC(false);
        clients.clear();
        localNetworkSDK.disconnect();
    }

    /**
     * An unknown peerId is a no-op. Otherwise the client is closed and removed, the listener is
     * told, and the network peer is dropped.
     */
    public void disconnect(String peerId) {
        WebRTCClient webRTCClient = getWebRTCClient(peerId);
        if(webRTCClient != null)
        {
            webRTCClient.disconnect();
            clients.remove(peerId);
            listener.didConnectionChange();
            localNetworkSDK.disconnectPeer(peerId);
        }
    }

    /**
     * Closes every client but leaves them in the map; bye() clears it.
     */
    public void disconnectWebRTC(Boolean remote) {
        clients.values().forEach(WebRTCClient::disconnect);
    }

    public void connect() {
        if( webRTCClient == null ) return;
        webRTCClient.offer();
    }

    /**
     * Scanning calls are accepted and do nothing on the host.
     */
    public void startScanning() {
    }
    public void stopScanning() {
    }

    /**
     * Returns null for a null, empty or unknown peerId.
     */
    public WebRTCClient getWebRTCClient(String peerId) {
        if (peerId == null || peerId.isEmpty()) return null;
        return clients.get(peerId);
    }

    /**
     * The image JSON goes through sendFile rather than sendData.
     */
    public void sendImage(SharedImage image) {
        String imageJson = new Gson().toJson(image);
        localNetworkSDK.sendFile(imageJson);
    }


}
