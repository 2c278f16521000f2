/*
 * Plays a stream given by intent extras, or a bundled demo clip, on the same layout as
 * VideoPlayerActivity, but with its own ad handling. That covers an optional banner gated by the
 * "video_screen" preference, an interstitial requested on entry and on back press, and a
 * TimedAdTask posted after the "inter_timer" delay. onCreate reads the extras, schedules the ad
 * tasks on two handlers and positions the logo. It then either starts the VideoView or builds an
 * ExoPlayer fed by createMediaSource. createDataSourceFactory and createMediaSource share the
 * cache and dataSourceFactory fields, so the meter and the metered factory are set before the
 * source is created.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;


import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import app.ads.MediationAdManager;
import app.ads.TimedAdTask;
import app.listeners.DefaultTrustManager;
import app.listeners.VideoPlayerListener;
import app.screens.PolicyMenuHandler;
import app.work.AppPreferences;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import dialog.LoadingDialog;
import layouts.PlayerScreenBinding;
import viewbinding.ContentBinder;

/**
 * Same player screen as VideoPlayerActivity, plus an optional timed banner. A "channel_url" of
 * "0" or empty plays the bundled demo clip.
 */
public class VideosStreamActivity extends PolicyMenuHandler {
    public static final int DEFAULT_MODE;
    /**
     * Null in demo mode; each use in this class checks it first.
     */
    public ExoPlayer player;
    /**
     * Must be non-null, since onCreate calls equals on it without a check.
     */
    public String channelUrl;
    /**
     * Metered factory with the optional headers; in this class every stream format, HLS included,
     * loads its media through it.
     */
    public DataSource.Factory dataSourceFactory;
    public DefaultBandwidthMeter cache;
    public PlayerScreenBinding binding;
    /**
     * getStringExtra replaces these "" defaults in onCreate and returns null for an absent extra,
     * so "agent" and "main" must be supplied before createDataSourceFactory calls isEmpty on them.
     */
    public String userAgent = "";
    public String referer = "";
    public String origin = "";
    public boolean enabled = true;
    public LoadingDialog progressDialog;
    /**
     * bannerHandler and bannerTask stay null unless the "video_screen" preference is "1"; both
     * handlers are built on the current looper in onCreate.
     */
    public Handler bannerHandler,interHandler;
    public TimedAdTask bannerTask,interTask;

    public final TrustManager[] trustManagers = new TrustManager[]{new DefaultTrustManager()};

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed() is not called; the activity ends through finish() after the player
        // is released, the ad tasks are removed and one more interstitial is requested.
        if(player != null){
            player.release();
        }
        try {
            bannerHandler.removeCallbacks(bannerTask);
            interHandler.removeCallbacks(interTask);
        }catch (Exception e){

        }
        MediationAdManager.showInterstitial(VideosStreamActivity.this);
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(player != null){
            player.release();
        }
        try {
            // interHandler is cleared first because bannerHandler is null when the banner was not
            // set up; its throw then reaches the catch only after the interstitial task has
            // already been removed.
            interHandler.removeCallbacks(interTask);
            bannerHandler.removeCallbacks(bannerTask);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike VideoPlayerActivity, this screen leaves the ad timers running while paused.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if(binding.videoView != null){
            if (binding.videoView.isPlaying()){
                binding.videoView.pause();
            }
        }
        if(player != null){
            // playWhenReady false pauses without releasing, so onResume can continue from the
            // buffered position.
            player.setPlayWhenReady(false);

        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        if(binding.videoView != null){
            binding.videoView.start();
        }
        if(player != null){
            // Resumes the player that onPause held; the ad tasks need no re-posting because
            // onPause did not cancel them.
            player.setPlayWhenReady(true);

        }


    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar through the window flags rather than through the
        // system UI flags that VideoPlayerActivity uses.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ContentBinder.setContentView(this, R.layout.activity_liveplayer);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        progressDialog = new LoadingDialog(this);

        channelUrl = getIntent().getStringExtra("channel_url");
        getIntent().getStringExtra("channel_id");

        // An empty "main" disables the custom headers; a missing "main" or "agent" is null here
        // and would fail at isEmpty in createDataSourceFactory.
        this.referer = getIntent().getStringExtra("main");
        this.origin = getIntent().getStringExtra("origin");
        this.userAgent = getIntent().getStringExtra("agent");

        // The banner is set up only when the "video_screen" preference is exactly "1"; its task is
        // posted after "banner_timer" milliseconds.
        if (AppPreferences.getString(this,"video_screen").equals("1")){
            bannerHandler = new Handler(Looper.myLooper());
            int bannerTimer = AppPreferences.getInt(VideosStreamActivity.this,"banner_timer");
            MediationAdManager.loadBanner(VideosStreamActivity.this,findViewById(R.id.bannerContainer));
            bannerTask = new TimedAdTask(bannerTimer,0,VideosStreamActivity.this);
            bannerHandler.postDelayed(bannerTask,bannerTimer);
        }

        interHandler = new Handler(Looper.myLooper());
        int interTimer = AppPreferences.getInt(VideosStreamActivity.this,"inter_timer");
        // One interstitial is requested on entry, and interTask is posted after "inter_timer"
        // milliseconds; a stored 60000, for example, runs it a minute later.
        MediationAdManager.showInterstitial(VideosStreamActivity.this);
        interTask = new TimedAdTask(interTimer,1,VideosStreamActivity.this);
        interHandler.postDelayed(interTask,interTimer);

        try {
            // "bottom-left" splits to [bottom, left]; a missing "tp" throws at split and a value
            // without "-" fails at tp[1], so the catch below leaves the logo's placement
            // unchanged.
            String[] tp = getIntent().getStringExtra("tp").split("-");
            // Position the logo image
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.logoImage.getLayoutParams();

            // Trace for "bottom-right": align right, align bottom, then sit right of refresh_Rl. A
            // second part other than right or left, such as "top-center", falls to the final else
            // and aligns right.
            if (getIntent().getStringExtra("tp") != null && tp[1].equalsIgnoreCase("right")) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); // Align to the right side
                if (getIntent().getStringExtra("tp").contains("-") && tp[0].equalsIgnoreCase("bottom")) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); // Align to the bottom
                }
                params.addRule(RelativeLayout.RIGHT_OF, R.id.refresh_Rl);
            } else if (getIntent().getStringExtra("tp") != null && tp[1].equalsIgnoreCase("left")) {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT); // Align to the left side
                if (tp[0].equalsIgnoreCase("bottom")) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);  // Align to the bottom
                }
                params.addRule(RelativeLayout.LEFT_OF, R.id.refresh_Rl);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); // Align to the right side
                params.addRule(RelativeLayout.RIGHT_OF, R.id.refresh_Rl);
            }


            // Set margins if needed
            if (getIntent().getStringExtra("mrg") != null) {
                try {
                    // Example: "5,10,15,20" gives left 5, top 10, right 15 and bottom 20 pixels;
                    // fewer than four parts or a non-integer part falls into the catch.
                    String[] mrg = getIntent().getStringExtra("mrg").split(",");
                    params.setMargins(Integer.parseInt(mrg[0]), Integer.parseInt(mrg[1]),
                            Integer.parseInt(mrg[2]), Integer.parseInt(mrg[3])); // Left, top, right, bottom margins
                } catch (Exception e) {
                    params.setMargins(0, 10, 10, 0); // Set default margins in case of error
                }
            } else {
                params.setMargins(0, 12, 10, 0); // Set default margins if "mrg" extra is not provided
            }

            // Apply the updated layout params
            binding.logoImage.setLayoutParams(params);
        }catch (Exception e){
            e.printStackTrace();
        }

        // "0" hides the logo; any other value, even an empty one, loads a non-empty "b1" and reads
        // "bl", which must then be present because it is compared without a null check.
        if (!channelUrl.equals("0")){
            if (getIntent().getStringExtra("b1") != null && !getIntent().getStringExtra("b1").isEmpty()){
                binding.logoImage.setVisibility(View.VISIBLE);
                String logoUrl = getIntent().getStringExtra("b1");
                RequestCreator request = Picasso.get().load(logoUrl);
                request.noFade();
                request.placeholder(R.drawable.no_logo);
                request.into(binding.logoImage);
            }
            if (getIntent().getStringExtra("bl").equalsIgnoreCase("yes")){
                binding.bannerImage.setVisibility(View.VISIBLE);
                if (getIntent().getStringExtra("b2") != null && !getIntent().getStringExtra("b2").isEmpty()){
                    String logoUrl = getIntent().getStringExtra("b2");
                    RequestCreator request = Picasso.get().load(logoUrl);
                    request.noFade();
                    request.placeholder(R.drawable.no_logo);
                    request.into(binding.bannerImage);
                }
            }else {
                binding.bannerImage.setVisibility(View.GONE);
            }
        }else {
            binding.logoImage.setVisibility(View.GONE);
        }

        if (channelUrl.equals("0") || channelUrl.isEmpty()){
            // The android.resource scheme with the package name and raw resource id lets VideoView
            // play demo_point with no network access.
            String rComd = "android.resource://" + getPackageName() + "/" + R.raw.demo_point;
            binding.videoView.setVideoURI(Uri.parse(rComd));
            binding.videoView.start();
            binding.videoView.setOnPreparedListener(mp -> {
            });
            binding.videoView.setVisibility(View.VISIBLE);
            binding.playerView.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
        }else {
            binding.videoView.setVisibility(View.GONE);
            binding.playerView.setVisibility(View.VISIBLE);


            try {
                SSLContext sslContext;
                sslContext = SSLContext.getInstance("TLS");
                // Null key and trust managers select the platform defaults; as
                // HttpsURLConnection's default, this context applies to every such connection the
                // process opens afterwards.
                sslContext.init(null, null, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            } catch (KeyManagementException | NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            // The meter is assigned before createDataSourceFactory(true), which reads this.cache.
            this.cache = new DefaultBandwidthMeter.Builder(this).build();
            // Created after the meter so that createDataSourceFactory(true) attaches it as the
            // transfer listener.
            this.dataSourceFactory = createDataSourceFactory(true);
            ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
            builder.setTrackSelector(trackSelector);
            DefaultLoadControl loadControl = new DefaultLoadControl();
            builder.setLoadControl(loadControl);
            // The track selector and load control use default parameters and are handed to the
            // builder before build().
            this.player = builder.build();
            this.binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            this.binding.playerView.setPlayer(this.player);
            this.binding.playerView.setUseController(true);
            // The controls stay visible for 30000 ms, i.e. 30 seconds, after the last interaction.
            this.binding.playerView.setControllerShowTimeoutMs(30000);
            this.binding.playerView.requestFocus();
            // The mode set last is the one in effect, so the video fills the view whatever its
            // aspect ratio.
            this.binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

            // Every URL goes through createMediaSource, so a ".ts" path or a "jquery.min.js?" URL
            // gets its type only from inferContentType, which gives 4 (progressive) for those
            // suffixes.
            MediaSource mediaSource = createMediaSource(Uri.parse(channelUrl));
            this.player.setMediaSource(mediaSource);
            this.player.prepare();
            // prepare() starts loading, and playWhenReady begins playback once enough media is
            // buffered.
            this.player.setPlayWhenReady(true);
            player.addListener(new VideoPlayerListener(VideosStreamActivity.this,1));
        }

        // "au" equal to "no", in any case, mutes the stream with volume 0; any other value, or a
        // null player in demo mode, leaves the volume as it is.
        if (getIntent().getStringExtra("au") != null){
            String mute = getIntent().getStringExtra("au");
            if (player != null){
                if (mute.equalsIgnoreCase("no")){
                    player.setVolume(0f);
                }
            }
        }
    }

    /**
     * Requests are metered or unmetered, and the Referer/Origin/Accept headers and user agent are
     * added only when a referer is set. The If-Modified-Since time is fixed when the factory is
     * built.
     */
    public final DataSource.Factory createDataSourceFactory(boolean useCache) {
        DefaultBandwidthMeter cache = useCache ? this.cache : null;
        Date date = new Date();
        // If-Modified-Since uses an HTTP-style date in GMT with English names from Locale.US,
        // computed once, so every request from this factory carries the time at which the factory
        // was built.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String dateFormatted = sdf.format(date);
        // An empty "agent" falls back to ExoPlayer's Util.getUserAgent string.
        String ua = userAgent.isEmpty() ? Util.getUserAgent(this,"") : userAgent;
        // With an empty referer this factory keeps the library's default user agent and sends no
        // extra headers.
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        if (!referer.isEmpty()) {
            Map<String,String> reqProp = new HashMap<>();
            reqProp.put("Referer",referer);
            reqProp.put("Origin",origin);
            reqProp.put("Accept-Language","en-US,en");
            reqProp.put("Accept","*/*");
            reqProp.put("If-Modified-Since",dateFormatted);
            httpDataSourceFactory.setUserAgent(ua);
            httpDataSourceFactory.setDefaultRequestProperties(reqProp);
        }
        // DefaultDataSource sends http and https URIs to the wrapped HTTP factory and reads file,
        // asset and content URIs itself; with a null listener, no transfer is measured.
        return new DefaultDataSource.Factory(this, httpDataSourceFactory).setTransferListener(cache);
    }

    /**
     * Unlike VideoPlayerActivity, this method gives ".ts" paths no HLS override, and HLS loads
     * through the metered factory with the custom headers.
     */
    public final MediaSource createMediaSource(Uri uri) {
        int type;
        if (TextUtils.isEmpty(null)) {
            // For example ".../index.m3u8" yields 2, ".../manifest.mpd" 0, ".../Live.ism/Manifest"
            // 1, an rtsp scheme 3, and ".mp4" 4.
            type = Util.inferContentType(uri);
        } else {
            type = Util.inferContentType(Uri.parse("file:///.null"));
        }

        MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
        List streamKeys = Collections.emptyList();
        ImmutableList subtitles = ImmutableList.of();
        MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
        MediaItem.Builder itemBuilder = new MediaItem.Builder();
        // A null uri leaves the MediaItem without a local configuration.
        if (uri != null) {
            itemBuilder.setUri(uri).setStreamKeys(streamKeys).setSubtitleConfigurations(subtitles);
        }
        // The live configuration values equal ExoPlayer's C.TIME_UNSET and C.RATE_UNSET, leaving
        // the target offset, offset limits and speeds to the media's own defaults; the default
        // clipping plays the whole item.
        MediaItem mediaItem = itemBuilder.setMediaId("").setClippingConfiguration(clippingBuilder.build()).setLiveConfiguration(new MediaItem.LiveConfiguration(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F, -3.4028235E38F)).setMediaMetadata(MediaMetadata.EMPTY).setRequestMetadata(requestMetadata).build();
        // Type 0 is DASH, 1 SmoothStreaming, 2 HLS and 4 progressive (C.CONTENT_TYPE_OTHER). Type 3
        // (RTSP) and any other value throw.
        switch (type) {
            case 0:
                // Segments use the metered factory, and the manifest loader gets an unmetered one.
                return new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory), createDataSourceFactory(false)).createMediaSource(mediaItem);
            case 1:
                return new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(dataSourceFactory), createDataSourceFactory(false)).createMediaSource(mediaItem);
            case 2:
                // HLS playlists and segments both load through the metered factory, so they carry
                // the Referer, Origin and user agent when a referer is set.
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            case 4:
                // DefaultLoadErrorHandlingPolicy(3) sets the minimum retry count for a failed load
                // to 3 before the error reaches the player.
                return new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory()).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(3)).createMediaSource(mediaItem);
            default:
                throw new IllegalStateException("Unsupported data: " + type);
        }

    }

}
