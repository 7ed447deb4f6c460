/*
 * Runs LiveTourActivity as a tour host and connects HBLiveAudioSDK listeners to it over loopback.
 * openTour caches one schedule starting now, so it counts as today's, and opens its live tour.
 * startTour also waits until the tour's images are base64-encoded. connect() finds the host's
 * registered NSD service, points a listener at its port and waits for the tour data. The tests
 * check the listener count, mute, image sharing, a listener leaving and ending the tour, and that
 * no socket thread outlives the end.
 */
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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class LiveTourTest extends AppTestBase {

  /** What the listener's SDK reports, from its socket and WebRTC threads. */
  static class Listener implements HBLiveAudioSDKListener {
    /**
     * The fields are volatile because the SDK sets them on its own threads while the test thread
     * polls them.
     */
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

  private LiveTourActivity activity;
  private List<String> images;

  /** Signs in, caches one schedule of today with one image and opens its live tour. */
  private void openTour(int n, String image, String title) {
    signIn("mara.quill@ferry-line.example");
    // startDate is the current time in seconds, so the schedule is one of today; n makes the ids
    // and the booking type, e.g. te-1 and 501.
    ScheduleUtils.storeCachedTours(app(), Arrays.asList(new Gson().fromJson("{tourEventId:'te-" + n + "',eventId:'ev-" + n
        + "',bookingTypeId:50" + n + ",startDate:" + System.currentTimeMillis() / 1000 + ",tour:{bookingTypeId:50" + n
        + ",media:[{url:'" + image + "'}],localizedInfo:[{locale:'en',values:[{id:'title',value:'" + title + "'}]}]}}",
        GuideSchedule.class)));
    activity = Robolectric.buildActivity(LiveTourActivity.class,
        new Intent(app(), LiveTourActivity.class).putExtra("tour", "te-" + n)).setup().get();
  }

  private void startTour() {
    openTour(1, "tour1.png", "Harbor Lights Cruise");
    // The images are encoded in the background, so the test waits until the list is not empty and
    // then keeps it for comparison with what is shared.
    waitFor(() -> !ScheduleUtils.fethcGuideSchedule(app(), "te-1").getTour().getBase64Media().isEmpty());
    images = ScheduleUtils.fethcGuideSchedule(app(), "te-1").getTour().getBase64Media();
  }

  /** Connects a listener as HBLiveAudioSDK does once the host is resolved; waits for the tour data. */
  private HBLiveAudioSDK connect(Listener listener) {
    NsdManager nsd = app().getSystemService(NsdManager.class);
    NsdServiceInfo service = new NsdServiceInfo();
    service.setServiceName("LiveTour");
    service.setServiceType("_livetoursdk._tcp");
    NsdServiceInfo host = new NsdServiceInfo();
    host.setHost(InetAddress.getLoopbackAddress());
    // Looks up the listener that registered a service with this name and type, then reads the port
    // it registered, which the host then serves on.
    host.setPort(shadowOf(nsd).getRegisteredServiceInfo(shadowOf(nsd).getRegistrationListener(service)).getPort());
    HBLiveAudioSDK sdk = new HBLiveAudioSDK(app(), listener);
    sdk.connectToHost(host);
    waitFor(() -> listener.data != null);
    return sdk;
  }

  private void waitForCount(String listeners) {
    TextView count = activity.findViewById(R.id.tvListeners);
    // contentEquals compares against the CharSequence from getText without converting it to a
    // String.
    waitFor(() -> listeners.contentEquals(count.getText()));
  }

  @Test
  public void aTourWhoseImageIsMissingGoesLiveWithoutImages() {
    openTour(2, "missing.png", "Seal Point Walk");
    TextView status = activity.findViewById(R.id.tvStatus);
    waitFor(() -> "Live".contentEquals(status.getText()));
    // A missing image leaves the pager with no pages, but the status still becomes "Live".
    assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
    activity.findViewById(R.id.btnEnd).performClick();
  }

  @Test
  public void servesAListenerThatIsMutedSharedWithAndEnded() {
    startTour();
    assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
    Listener listener = new Listener();
    connect(listener);
    assertEquals("Harbor Lights Cruise", listener.data.getTourInfo().getName());
    waitForCount("1");

    // Earlier log lines are skipped, so only messages logged after the mute are searched.
    long logged = ShadowLog.getLogsForTag("WebRTCClient").size();
    activity.findViewById(R.id.btnMute).performClick();
    // The mute reaches the listener's remote track, which the unified-plan track callback hands over.
    waitFor(() -> ShadowLog.getLogsForTag("WebRTCClient").stream().skip(logged).map(l -> l.msg)
        .dropWhile(m -> !"enableAudio: false".equals(m)).anyMatch("size is 1"::equals));
    activity.findViewById(R.id.btnShare).performClick();
    waitFor(() -> listener.image != null);
    // The shared image is the first base64 image of the cached tour.
    assertEquals(images.get(0), listener.image.getImage());
    activity.findViewById(R.id.btnEnd).performClick();
    waitFor(() -> listener.closed);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void aListenerLeavesAndEndingByesTheOtherAndStopsEverySocketThread() {
    startTour();
    Listener leaving = new Listener();
    HBLiveAudioSDK leavingSdk = connect(leaving);
    waitForCount("1");
    Listener staying = new Listener();
    connect(staying);
    waitForCount("2");

    // One listener disconnecting must bring the host's count back to 1 before the tour is ended.
    leavingSdk.disconnectWebRTC(false);
    waitForCount("1");
    activity.findViewById(R.id.btnEnd).performClick();
    waitFor(() -> staying.closed);
    // Passes once no live thread has a stack frame from TCPClient's package, which shows every
    // socket thread has stopped.
    waitFor(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
        .noneMatch(frame -> frame.getClassName().startsWith(TCPClient.class.getPackage().getName())));
  }
}
