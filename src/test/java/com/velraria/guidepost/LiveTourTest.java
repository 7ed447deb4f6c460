package com.velraria.guidepost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.hblocalnetworksdk.PeerObject;
import com.example.hblocalnetworksdk.TCPClient;
import com.google.gson.Gson;
import com.velraria.guidepost.activity.LiveTourActivity;
import com.velraria.guidepost.model.GuideSchedule;
import com.velraria.guidepost.utility.ScheduleUtils;
import com.velraria.hbliveaudiosdk.HBLiveAudioSDK;
import com.velraria.hbliveaudiosdk.HBLiveAudioSDKListener;
import com.velraria.hbliveaudiosdk.SharedImage;
import com.velraria.hbliveaudiosdk.TourData;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class LiveTourTest extends AppTestBase {

  /** What the listener's SDK reports, from its socket and WebRTC threads. */
  static class Listener implements HBLiveAudioSDKListener {
    volatile TourData data;
    volatile SharedImage image;
    volatile boolean closed;

    @Override public void didReadyConnection() {}
    @Override public void didScan(List<PeerObject> servers) {}
    @Override public void didErrorScanning() {}
    @Override public void didStopScanning() {}
    @Override public void didServerReceivePeerId() {}
    @Override public void didReceiveSharedImage(SharedImage image) { this.image = image; }
    @Override public void didReceiveData(TourData tourData) { data = tourData; }
    @Override public void didWebRTCConnected() {}
    @Override public void didWebRTCDisconnected() {}
    @Override public void didWebRTCClosed() { closed = true; }
    @Override public void didWebRTCFailed() {}
  }

  /** The server's disconnect forgets its client sockets but leaves their read loops spinning. */
  @After
  public void stopSocketThreads() {
    Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof TCPClient)
        .forEach(t -> ((TCPClient) t).stopClient());
  }

  @Test
  public void servesAListenerThatIsMutedSharedWithAndEnded() {
    signIn("mara.quill@ferry-line.example");
    ScheduleUtils.storeCachedTours(app(), Arrays.asList(new Gson().fromJson("{tourEventId:'te-1',eventId:'ev-1',"
        + "bookingTypeId:501,startDate:" + System.currentTimeMillis() / 1000 + ",tour:{bookingTypeId:501,"
        + "media:[{url:'tour1.png'}],localizedInfo:[{locale:'en',values:[{id:'title',value:'Harbor Lights Cruise'}]}]}}",
        GuideSchedule.class)));
    LiveTourActivity activity = Robolectric.buildActivity(LiveTourActivity.class,
        new Intent(app(), LiveTourActivity.class).putExtra("tour", "te-1")).setup().get();
    waitFor(() -> !ScheduleUtils.fethcGuideSchedule(app(), "te-1").getTour().getBase64Media().isEmpty());
    List<String> images = ScheduleUtils.fethcGuideSchedule(app(), "te-1").getTour().getBase64Media();
    assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());

    NsdManager nsd = app().getSystemService(NsdManager.class);
    NsdServiceInfo service = new NsdServiceInfo();
    service.setServiceName("LiveTour");
    service.setServiceType("_livetoursdk._tcp");
    NsdServiceInfo host = new NsdServiceInfo();
    host.setHost(InetAddress.getLoopbackAddress());
    host.setPort(shadowOf(nsd).getRegisteredServiceInfo(shadowOf(nsd).getRegistrationListener(service)).getPort());
    Listener listener = new Listener();
    new HBLiveAudioSDK(app(), listener).connectToHost(host);
    waitFor(() -> listener.data != null);
    assertEquals("Harbor Lights Cruise", listener.data.getTourInfo().getName());
    TextView count = activity.findViewById(R.id.tvListeners);
    waitFor(() -> "1".contentEquals(count.getText()));

    activity.findViewById(R.id.btnMute).performClick();
    waitFor(() -> ShadowLog.getLogsForTag("WebRTCClient").stream().anyMatch(l -> "enableAudio: false".equals(l.msg)));
    activity.findViewById(R.id.btnShare).performClick();
    waitFor(() -> listener.image != null);
    assertEquals(images.get(0), listener.image.getImage());
    activity.findViewById(R.id.btnEnd).performClick();
    waitFor(() -> listener.closed);
    assertTrue(activity.isFinishing());
  }
}
