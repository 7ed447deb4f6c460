package com.velraria.hbliveaudiosdk;

import static org.junit.Assert.assertEquals;

import com.velraria.guidepost.AppTestBase;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class LiveAudioRulesTest extends AppTestBase {

  private static final String SEP = "#hblivetoursdk#";

  /** A listener that records "method(first argument)" for every call. */
  @SuppressWarnings("unchecked")
  private static <T> T recorder(Class<T> type, List<String> calls) {
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
      Object arg = args == null ? "" : args[0] instanceof SharedImage ? ((SharedImage) args[0]).getImage() : args[0];
      calls.add(m.getName() + "(" + arg + ")");
      return null;
    });
  }

  @Test
  public void listenerProcessesEveryFramedMessageOfOneRead() {
    List<String> calls = new ArrayList<>();
    HBLiveAudioSDK sdk = new HBLiveAudioSDK(app(), recorder(HBLiveAudioSDKListener.class, calls));
    sdk.handleReceiveMessage("{type:'image',image:'one'}" + SEP + "{type:'image',image:'two'}" + SEP);
    assertEquals(Arrays.asList("didReceiveSharedImage(one)", "didReceiveSharedImage(two)"), calls);
  }

  @Test
  public void serverProcessesEveryFramedMessageOfOneRead() {
    List<String> calls = new ArrayList<>();
    HBLiveAudioServerSDK server = new HBLiveAudioServerSDK(app(), new TourInfo(),
        recorder(HBLiveAudioServerSDKListener.class, calls));
    try {
      server.handleReceiveMessage("{type:'offer',peerId:'p1',sdp:'v=0'}" + SEP + " " + SEP
          + "{type:'offer',peerId:'p2',sdp:'v=0'}" + SEP);
      assertEquals(2, server.getTotalClients());
      assertEquals(Arrays.asList("didConnectionChange()", "didConnectionChange()"), calls);
    } finally {
      server.bye();
    }
  }

  /** The WebRTC client's log lines that set the audio or disconnect. */
  private static List<String> audioLog() {
    return ShadowLog.getLogsForTag("WebRTCClient").stream().map(l -> l.msg)
        .filter(m -> m.startsWith("enableAudio") || m.equals("disconnect")).collect(Collectors.toList());
  }

  @Test
  public void serverAppliesAClientsDataAndMuteToThatClientAndDisconnectsItsWebRTC() {
    HBLiveAudioServerSDK server = new HBLiveAudioServerSDK(app(), new TourInfo(),
        recorder(HBLiveAudioServerSDKListener.class, new ArrayList<>()));
    try {
      server.handleReceiveMessage("{type:'offer',peerId:'p1',sdp:'v=0'}" + SEP);
      // Once connected, the server's client applies its stored setting (off) to the listener's track.
      waitFor(() -> audioLog().contains("enableAudio: false"));
      server.handleReceiveMessage("{type:'data',peerId:'p1',isMute:false}" + SEP + "{type:'mute',peerId:'p1',isMute:true}" + SEP);
      server.disconnectWebRTC(false);
      assertEquals(Arrays.asList("enableAudio: false", "enableAudio: true", "enableAudio: false", "disconnect"), audioLog());
    } finally {
      server.bye();
    }
  }
}
