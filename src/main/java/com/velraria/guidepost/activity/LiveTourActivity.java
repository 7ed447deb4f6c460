/*
 * Runs the guide's live audio tour screen: onCreate looks up the cached schedule, loads its tour
 * images through ScheduleUtils, stores them back on the schedule and only then calls startTour.
 * startTour creates the HBLiveAudioServerSDK from the schedule converted to tour info and wires
 * the mute, share and end buttons, all of which use liveAudioServer, so none of them works before
 * the server exists. The listener field keeps the shown listener count in step with the server's
 * client total, and the status text follows isMute between "Live" and "Muted".
 */
package com.velraria.guidepost.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.velraria.guidepost.R;
import com.velraria.guidepost.adapter.ImageAdapter;
import com.velraria.guidepost.databinding.ActivityLiveTourBinding;
import com.velraria.guidepost.model.GuideSchedule;
import com.velraria.guidepost.utility.ScheduleUtils;
import com.velraria.guidepost.utility.TourUtils;
import com.velraria.hbliveaudiosdk.HBLiveAudioServerSDK;
import com.velraria.hbliveaudiosdk.HBLiveAudioServerSDKListener;
import com.velraria.hbliveaudiosdk.SharedImage;

import org.webrtc.PeerConnection;

import java.util.List;

/**
 * The guide's live tour for the cached schedule whose tour event id comes under "tour". Once the
 * tour images are loaded, the live audio server starts; the screen shows the listener count and
 * mutes, shares the shown image and ends the tour.
 */
public class LiveTourActivity extends BaseActivity {

    private ActivityLiveTourBinding binding;
    private GuideSchedule schedule;
    private HBLiveAudioServerSDK liveAudioServer;
    /**
     * Starts false to match the "Live" status that startTour shows; each mute tap flips it, and
     * audio is enabled exactly when it is false.
     */
    private boolean isMute = false;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_tour);
        schedule = ScheduleUtils.fethcGuideSchedule(app, getIntent().getStringExtra("tour"));
        // Only cached schedules can be opened; without one there is no tour to run.
        if (schedule == null) {
            finish();
            return;
        }
        binding.tvTitle.setText(ScheduleUtils.getTourTitle(schedule.getTour()));

        ImageLoader imageLoader = ImageLoader.getInstance();
        // The ImageLoader is a process-wide instance, so it is set up with the default
        // configuration only if no earlier screen has done so.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        }
        // The images are kept on the cached schedule, so the next opening loads nothing.
        ScheduleUtils.fetchBase64Images(app, schedule.getTour(), imageLoader, mCompositeDisposable, images -> {
            schedule.getTour().setBase64Media(images);
            ScheduleUtils.updateCachedTours(app, schedule);
            // The share handler looks up the current page index in the media list stored on the
            // tour, so pages and shared images line up by position.
            binding.layoutImages.viewPager.setAdapter(new ImageAdapter(this, images));
            // The server starts only inside this callback, so a live tour never begins before its
            // images are in place.
            startTour();
        });
    }

    private void startTour() {
        liveAudioServer = new HBLiveAudioServerSDK(this, TourUtils.convertGuideScheduleToTourInfo(schedule), listener);
        // This reads the count once, right after creation; later changes arrive through
        // didConnectionChange.
        binding.layoutStatus.tvListeners.setText(String.valueOf(liveAudioServer.getTotalClients()));
        binding.layoutStatus.tvStatus.setText("Live");

        binding.btnMute.setOnClickListener(v -> {
            isMute = !isMute;
            // The flag is inverted before it is passed on: muted means audio disabled.
            liveAudioServer.setEnableAudio(!isMute);
            binding.layoutStatus.tvStatus.setText(isMute ? "Muted" : "Live");
        });

        binding.layoutImages.btnShare.setOnClickListener(v -> {
            List<String> images = schedule.getTour().getBase64Media();
            // With no stored images there is nothing to share, and get would throw on an empty
            // list.
            if (images == null || images.isEmpty()) return;
            // For example, with the third page shown getCurrentItem returns 2, so the third stored
            // image is shared.
            SharedImage image = new SharedImage(images.get(binding.layoutImages.viewPager.getCurrentItem()));
            liveAudioServer.setSelectedImage(image);
            liveAudioServer.sendImage(image);
        });

        binding.btnEnd.setOnClickListener(v -> {
            // bye is called before finish, while the activity and its server object still exist.
            liveAudioServer.bye();
            finish();
        });
    }

    /**
     * A field initializer, so the listener is built when the activity is constructed and is ready
     * when startTour passes it to the server.
     */
    private final HBLiveAudioServerSDKListener listener = new HBLiveAudioServerSDKListener() {
        @Override
        public void didConnectionChange() {
            // Called from the server's socket threads.
            runOnUiThread(() -> binding.layoutStatus.tvListeners.setText(String.valueOf(liveAudioServer.getTotalClients())));
        }

        @Override
        public void didReceiveClientPeerId(String peerId) {
        }

        @Override
        public void didFailConnection(PeerConnection peerConnection) {
        }

        @Override
        public void didReadyConnection(PeerConnection peerConnection) {
        }

        @Override
        public void didStopConnection(PeerConnection peerConnection) {
        }

        @Override
        public void didAskData(String peerId) {
        }

        @Override
        public void didError(String peerId) {
        }

        @Override
        public void didWebRTCConnected(String peerId) {
        }

        @Override
        public void didWebRTCDisconnected(String peerId) {
        }

        @Override
        public void didWebRTCFailed() {
        }
    };
}
