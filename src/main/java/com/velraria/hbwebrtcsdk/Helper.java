/*
 * Converts between WebRTC SDP and ICE-candidate objects and the JSON signaling messages the client
 * exchanges, each tagged with a type and the peerId; on a JSON error the builders return an empty
 * string and the parser returns null.
 */
package com.velraria.hbwebrtcsdk;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public class Helper {
    /**
     * Writes sdpMLineIndex as "label", sdpMid as "id" and the candidate line as "candidate", the
     * same keys that getIceCandidate(JSONObject) reads back.
     */
    static String getIceCandidateJsonString(IceCandidate iceCandidate, String peerId) {
        JSONObject json = new JSONObject();

        try {
            json.put("type", "candidate");
            json.put("label", iceCandidate.sdpMLineIndex);
            json.put("id", iceCandidate.sdpMid);
            json.put("candidate", iceCandidate.sdp);
            json.put("peerId", peerId);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    static String getSdpDescription(SessionDescription sessionDescription, String type, String peerId) {
        JSONObject json = new JSONObject();
        try {
            // The type string comes from the caller ("offer" or "answer" in WebRTCClient), not
            // from sessionDescription.type.
            json.put("type", type);
            json.put("peerId", peerId);
            json.put("sdp", sessionDescription.description);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    static IceCandidate getIceCandidate(String sdpMid, int index, String sdp) {
        return new IceCandidate(sdpMid, index, sdp);
    }

    /**
     * Returns null when any of the three keys is missing or has the wrong type; WebRTCClient
     * checks for null before adding the candidate.
     */
    static IceCandidate getIceCandidate(JSONObject payload) {
        try {
            String sdpMid = payload.getString("id");
            int label = payload.getInt("label");
            String sdp = payload.getString("candidate");
            return new IceCandidate(sdpMid, label, sdp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
