/*
 * Checks that an IceCandidate keeps its sdpMid, line index and sdp through Helper's JSON round
 * trip, and that JSON lacking the candidate key gives null.
 */
package com.velraria.hbwebrtcsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.webrtc.IceCandidate;

public class HelperTest {

  @Test
  public void candidateJsonRoundTripAndMissingKey() throws Exception {
    String json = Helper.getIceCandidateJsonString(new IceCandidate("audio", 1, "candidate:1 1 udp 2 127.0.0.1 5000 typ host"), "peer-1");
    IceCandidate back = Helper.getIceCandidate(new JSONObject(json));
    assertEquals("audio 1 candidate:1 1 udp 2 127.0.0.1 5000 typ host", back.sdpMid + " " + back.sdpMLineIndex + " " + back.sdp);
    JSONObject missing = new JSONObject(json);
    // Only the candidate key is removed, so the null comes from its absence alone.
    missing.remove("candidate");
    assertNull(Helper.getIceCandidate(missing));
  }
}
