/*
 * Checks rules of the live audio SDKs by feeding handleReceiveMessage strings that hold several
 * SEP-terminated JSON messages. Listener calls are captured by recorder, a dynamic proxy that
 * writes each call as text, and are compared in order with the expected list. One test reads the
 * WebRTC client's audio log lines from Robolectric's ShadowLog. Another points the local network
 * SDK at a loopback ServerSocket to count the connections it opens. The server tests call bye in
 * finally, so it runs even when an assertion fails.
 */
package com.velraria.hbliveaudiosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.net.nsd.NsdServiceInfo;

import com.example.hblocalnetworksdk.HBLocalNetworkSDK;
import com.example.hblocalnetworksdk.HBLocalNetworkSDKListener;
import com.velraria.guidepost.AppTestBase;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class LiveAudioRulesTest extends AppTestBase {

  /**
   * Terminator after each framed message; every message in these tests, the last included, ends
   * with it.
   */
  private static final String SEP = "#hblivetoursdk#";

  /** A listener that records "method(first argument)" for every call. */
  @SuppressWarnings("unchecked")
  private static <T> T recorder(Class<T> type, List<String> calls) {
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
      // Proxy passes null args for a method without parameters, so such a call records as
      // didConnectionChange(); a SharedImage argument is recorded by its image text, giving
      // didReceiveSharedImage(one).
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
      // The middle frame is a single space; two offers from p1 and p2 must give two clients and
      // one connection change each, so the blank frame adds neither.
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
    // ShadowLog keeps every android.util.Log call made under Robolectric; only the enable and
    // disconnect lines are kept, in the order they were logged.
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
      // The data message should turn p1's audio on and the mute message off again, giving the
      // second and third expected lines; the disconnect then adds the fourth.
      server.handleReceiveMessage("{type:'data',peerId:'p1',isMute:false}" + SEP + "{type:'mute',peerId:'p1',isMute:true}" + SEP);
      server.disconnectWebRTC(false);
      assertEquals(Arrays.asList("enableAudio: false", "enableAudio: true", "enableAudio: false", "disconnect"), audioLog());
    } finally {
      server.bye();
    }
  }

  @Test
  public void listenerConnectingTwiceOpensOneSocketThatADisconnectRightAfterCloses() throws Exception {
    // Port 0 lets the system pick a free port; binding to loopback keeps the test off the network.
    try (ServerSocket host = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
      NsdServiceInfo info = new NsdServiceInfo();
      info.setHost(InetAddress.getLoopbackAddress());
      info.setPort(host.getLocalPort());
      HBLocalNetworkSDK sdk = new HBLocalNetworkSDK(app(), recorder(HBLocalNetworkSDKListener.class, new ArrayList<>()));
      sdk.connect(info);
      sdk.connect(info);
      sdk.disconnect();
      host.setSoTimeout(5000);
      // An accept within 5 seconds shows the SDK connected; read returning -1 (end of stream)
      // shows the disconnect closed that socket.
      try (Socket socket = host.accept()) {
        socket.setSoTimeout(5000);
        assertEquals(-1, socket.getInputStream().read());
      }
      // A second accept must time out after 500 ms, showing the second connect opened no further
      // connection.
      host.setSoTimeout(500);
      assertThrows(SocketTimeoutException.class, host::accept);
    }
  }
}
