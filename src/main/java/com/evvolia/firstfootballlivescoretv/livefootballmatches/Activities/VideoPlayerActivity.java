/*
 * Plays a stream named by intent extras in full screen, or a bundled demo clip when no stream is
 * given, and schedules interstitial ads while it runs. onCreate reads the extras and places the
 * logo and banner images. It then either starts the VideoView demo or builds an ExoPlayer, whose
 * media source comes from buildMediaSource. createDataSourceFactory and buildMediaSource read the
 * shared fields cache, dataSourceFactory and httpFactory, so onCreate sets them before it builds
 * the source. The lifecycle methods pause and resume whichever player is active, and cancel or
 * re-post interTimerTask on the shared handler.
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
import app.listeners.FullscreenToggleListener;
import app.listeners.LoopingPreparedListener;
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
import layouts.PlayerScreenBinding;
import viewbinding.ContentBinder;

/**
 * Full-screen player for the stream in the "channel_url" extra. A value of "0" or an empty string
 * plays the bundled demo clip in videoView instead of building an ExoPlayer.
 */
public class VideoPlayerActivity extends PolicyMenuHandler {
    public static final int playerMode;
    /**
     * Null whenever the demo clip path is taken, which is why each lifecycle method and the mute
     * step check it before use.
     */
    public ExoPlayer player;
    /**
     * Raw "channel_url" extra; it must be non-null, since onCreate calls equals on it without a
     * check.
     */
    public String videoUrl;

    /**
     * Created on the current looper in onCreate to run interTimerTask; onPause and onDestroy
     * remove the pending run and onResume posts it again.
     */
    public Handler handler;
    public TimedAdTask interTimerTask;
    /**
     * Metered factory carrying the optional custom headers; DASH and SmoothStreaming segments and
     * progressive media load through it.
     */
    public DataSource.Factory dataSourceFactory;
    /**
     * A DefaultBandwidthMeter, so it estimates bandwidth from observed transfers rather than
     * storing any media.
     */
    public DefaultBandwidthMeter cache;
    public PlayerScreenBinding binding;
    /**
     * Plain HTTP factory built in onCreate with ExoPlayer's user agent and no custom headers; only
     * the HLS paths read it.
     */
    public DefaultHttpDataSource.Factory httpFactory;
    /**
     * These "" defaults are replaced in onCreate by getStringExtra, which returns null for an
     * absent extra, so createDataSourceFactory relies on "agent" and "main" being supplied.
     */
    public String userAgent = "";
    public String referer = "";
    public String origin = "";
    public boolean retryOnError = true;
    public boolean systemBarsVisible;

    public final TrustManager[] trustManagers = new TrustManager[]{new DefaultTrustManager()};

    static {
        playerMode = 0;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if(player != null){
            // Releasing here frees the decoder and network loads as soon as the user backs out,
            // before onDestroy runs.
            player.release();
        }
        finish();
    }

    /**
     * Releases the player and drops the pending interstitial timer so neither outlives the
     * activity; a failure here is only logged.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(player != null){
            player.release();
        }
        try {
            handler.removeCallbacks(interTimerTask);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        // Only the active player is paused: the VideoView in demo mode, the ExoPlayer otherwise;
        // playWhenReady false keeps the loaded media so onResume can continue it.
        super.onPause();
        if(binding.videoView != null){
            if (binding.videoView.isPlaying()){
                binding.videoView.pause();
            }
        }
        if(player != null){
            player.setPlayWhenReady(false);

        }
        // Cancelling the timer here means time spent paused does not count toward it; onResume
        // starts the full delay again.
        try {
            handler.removeCallbacks(interTimerTask);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if(binding.videoView != null){
            binding.videoView.start();
        }
        if(player != null){
            // Resumes the ExoPlayer that onPause held with setPlayWhenReady(false).
            player.setPlayWhenReady(true);

        }

        try {
            // The delay is read from preferences on every resume, and removeCallbacks runs first
            // so only one run stays pending. Because onResume always follows onCreate, the task
            // posted in onCreate is replaced here. A stored value of 30000 fires the task 30
            // seconds after this resume.
            int interTimer = AppPreferences.getInt(this,"inter_timer");
            handler.removeCallbacks(interTimerTask);
            handler.postDelayed(interTimerTask,interTimer);
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    /**
     * The status bar is hidden at once; despite the name, nothing here is delayed. The listener
     * records later visibility changes in systemBarsVisible.
     */
    public void enableFullscreenAfterDelay(final View rootView) {
        rootView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN); //hide status bar

        rootView.setOnSystemUiVisibilityChangeListener(new FullscreenToggleListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding comes first because every later step of onCreate, and onPause and onResume,
        // read its views.
        binding = ContentBinder.setContentView(this, R.layout.activity_liveplayer);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, so the player
        // can draw behind the hidden status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        enableFullscreenAfterDelay(getWindow().getDecorView());

        videoUrl = getIntent().getStringExtra("channel_url");
        getIntent().getStringExtra("channel_id");

        // The referer comes from the "main" extra; an empty value turns off every custom request
        // header in createDataSourceFactory.
        this.referer = getIntent().getStringExtra("main");
        this.origin = getIntent().getStringExtra("origin");
        this.userAgent = getIntent().getStringExtra("agent");
        getIntent().getStringExtra("channel_type");

        // onCreate runs on the UI thread, so this handler and the ad task it runs use the main
        // looper.
        handler = new Handler(Looper.myLooper());
        int interTimer = AppPreferences.getInt(VideoPlayerActivity.this,"inter_timer");
        // One interstitial is requested at once on entry, and interTimerTask is scheduled after
        // the stored "inter_timer" delay in milliseconds.
        MediationAdManager.showInterstitial(VideoPlayerActivity.this);
        interTimerTask = new TimedAdTask(interTimer,10,VideoPlayerActivity.this);
        handler.postDelayed(interTimerTask,interTimer);
        try {
            // tp is split into a vertical and a horizontal part, e.g. "bottom-left" gives [bottom,
            // left]. A missing extra makes split throw, and a value without "-" fails at tp[1]; in
            // either case the outer catch leaves the logo's layout params unchanged.
            String[] tp = getIntent().getStringExtra("tp").split("-");
            // Position the logo image
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.logoImage.getLayoutParams();

            // Trace for "bottom-right": align right, align bottom, then sit right of refresh_Rl;
            // "top-right" skips only the bottom rule. A second part other than right or left, such
            // as "top-center", takes the final else and aligns right.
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
                    // fewer than four parts or a non-integer part falls into the catch below.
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

        // An empty videoUrl passes this check, so the logo and banner are still set up before
        // the demo clip plays below.
        if (!videoUrl.equals("0")){
            // The logo loads only for a non-empty "b1" URL; Picasso shows no_logo until the image
            // arrives, and noFade skips the fade-in.
            if (getIntent().getStringExtra("b1") != null && !getIntent().getStringExtra("b1").isEmpty()){
                binding.logoImage.setVisibility(View.VISIBLE);
                String logoUrl = getIntent().getStringExtra("b1");
                RequestCreator request = Picasso.get().load(logoUrl);
                request.noFade();
                request.placeholder(R.drawable.no_logo);
                request.into(binding.logoImage);
            }
            // "bl" must be present here, as it is compared without a null check; "yes" in any case
            // shows bannerImage, and a non-empty "b2" URL is loaded into it.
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

        if (videoUrl.equals("0") || videoUrl.isEmpty()){
            // The android.resource scheme with the package name and raw resource id lets VideoView
            // play demo_point without any network access.
            String rComd = "android.resource://" + getPackageName() + "/" + R.raw.demo_point;
            binding.videoView.setVideoURI(Uri.parse(rComd));
            binding.videoView.start();
            binding.videoView.setOnPreparedListener(new LoopingPreparedListener());
            binding.videoView.setVisibility(View.VISIBLE);
            binding.playerView.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
        }else {
            // Stream mode swaps the views: the VideoView is hidden and the ExoPlayer view is
            // shown.
            binding.videoView.setVisibility(View.GONE);
            binding.playerView.setVisibility(View.VISIBLE);

            // This factory carries no Referer/Origin headers and no meter, and only the HLS paths
            // use it. Cross-protocol redirects let a request follow a redirect between http and
            // https.
            DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
            httpDataSourceFactory.setUserAgent(Util.getUserAgent(this,"ExoPlayer"));
            httpDataSourceFactory.setAllowCrossProtocolRedirects(true);
            this.httpFactory = httpDataSourceFactory;
            try {
                SSLContext sslContext;
                sslContext = SSLContext.getInstance("TLS");
                // Null key and trust managers make the TLS context use the platform defaults;
                // installing it as HttpsURLConnection's default affects every such connection the
                // process opens afterwards, not only this player.
                sslContext.init(null, null, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            } catch (KeyManagementException | NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            // The bandwidth meter must be assigned before createDataSourceFactory(true), which reads
            // this.cache.
            this.cache = new DefaultBandwidthMeter.Builder(this).build();
            this.dataSourceFactory = createDataSourceFactory(true);
            // The track selector and load control are created with default parameters and handed
            // to the builder before build().
            ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
            builder.setTrackSelector(trackSelector);
            DefaultLoadControl loadControl = new DefaultLoadControl();
            builder.setLoadControl(loadControl);
            this.player = builder.build();
            this.binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            this.binding.playerView.setPlayer(this.player);
            this.binding.playerView.setUseController(true);
            // The controls stay on screen for 30000 ms, i.e. 30 seconds, after the last
            // interaction.
            this.binding.playerView.setControllerShowTimeoutMs(30000);
            this.binding.playerView.requestFocus();
            // The mode set last is the one in effect, so the video is stretched to fill the view
            // whatever its aspect ratio.
            this.binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);



            // URLs containing "jquery.min.js?" are always played as HLS, whatever their path
            // suffix, through the header-less httpFactory.
            if (videoUrl.contains("jquery.min.js?")) {
                Uri uri = Uri.parse(videoUrl);
                MediaSource mediaSource = new HlsMediaSource.Factory(this.httpFactory).createMediaSource(MediaItem.fromUri(uri));
                this.player.setMediaSource(mediaSource);
                // prepare() starts loading, and playWhenReady makes playback begin as soon as
                // enough media is buffered.
                this.player.prepare();
                this.player.setPlayWhenReady(true);
            }else {
                // Any other URL has its format chosen in buildMediaSource; an rtsp URL makes it
                // throw, and onCreate does not catch that exception.
                MediaSource mediaSource = buildMediaSource(Uri.parse(videoUrl));
                this.player.setMediaSource(mediaSource);
                this.player.prepare();
                this.player.setPlayWhenReady(true);
            }

            player.addListener(new VideoPlayerListener(VideoPlayerActivity.this,0));
        }

        // "au" equal to "no", in any case, mutes the stream by setting volume 0; any other value,
        // or demo mode with a null player, leaves the volume unchanged.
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
     * Builds a factory whose HTTP transfers the shared bandwidth meter measures, or no meter when
     * useCache is false.
     */
    public final DataSource.Factory createDataSourceFactory(boolean useCache) {
        DefaultBandwidthMeter cache = useCache ? this.cache : null;
        Date date = new Date();
        // The If-Modified-Since value is the current time as an HTTP-style date, with English
        // names from Locale.US and the GMT zone. It is computed once, so every request from this
        // factory sends the time at which the factory was built.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String dateFormatted = sdf.format(date);
        // An empty "agent" falls back to ExoPlayer's Util.getUserAgent string. Either value is
        // applied only when a referer is set.
        String ua = userAgent.isEmpty() ? Util.getUserAgent(this,"") : userAgent;
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        // With an empty referer the factory keeps the library's default user agent and sends none
        // of these headers.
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
        // DefaultDataSource routes http and https URIs to the wrapped HTTP factory and serves
        // file, asset and content URIs itself; the listener receives transfer events, or none when
        // cache is null.
        return new DefaultDataSource.Factory(this, httpDataSourceFactory).setTransferListener(cache);
    }

    /**
     * Chooses a MediaSource by content type. The type comes from the URI through
     * Util.inferContentType, unless the URI ends in ".ts" or contains "jquery.min.js?", which
     * forces HLS. DASH and SmoothStreaming use the metered factory for media and an unmetered one
     * for manifests, HLS uses httpFactory, and progressive media uses the metered factory with a
     * retry policy. Any other type throws.
     */
    public final MediaSource buildMediaSource(Uri uri) {
        int type;
        int contentType;
        if (TextUtils.isEmpty(null)) {
            // For example ".../index.m3u8" yields 2, ".../manifest.mpd" 0, ".../Live.ism/Manifest"
            // 1, an rtsp scheme 3, and a plain ".mp4" path 4.
            type = Util.inferContentType(uri);
        } else {
            type = Util.inferContentType(Uri.parse("file:///.null"));
        }

        MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
        List streamKeys = Collections.emptyList();
        ImmutableList subtitles = ImmutableList.of();
        MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
        MediaItem.Builder itemBuilder = new MediaItem.Builder().setUri(uri).setStreamKeys(streamKeys).setSubtitleConfigurations(subtitles);
        // The live configuration values equal ExoPlayer's C.TIME_UNSET and C.RATE_UNSET, so the
        // target offset, offset limits and speed limits fall back to the media's own defaults; the
        // default clipping plays the whole item.
        MediaItem mediaItem = itemBuilder.setMediaId("").setClippingConfiguration(clippingBuilder.build()).setLiveConfiguration(new MediaItem.LiveConfiguration(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F, -3.4028235E38F)).setMediaMetadata(MediaMetadata.EMPTY).setRequestMetadata(requestMetadata).build();
        // A ".ts" URL would otherwise infer as 4 (progressive); forcing 2 sends it, and any
        // "jquery.min.js?" URL, down the HLS branch.
        if (uri.toString().endsWith(".ts") || uri.toString().contains("jquery.min.js?")) {
            contentType = 2;
        } else {
            contentType = type;
        }

        switch (contentType) {
            case 0:
                // Segments load through the metered factory, while the manifest loader gets an
                // unmetered one, so manifest loads do not count toward the bandwidth estimate.
                return new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(this.dataSourceFactory), createDataSourceFactory(false)).createMediaSource(mediaItem);
            case 1:
                return new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(this.dataSourceFactory), createDataSourceFactory(false)).createMediaSource(mediaItem);
            case 2:
                // The HLS source uses the header-less httpFactory and a fresh MediaItem, not
                // mediaItem.
                return new HlsMediaSource.Factory(this.httpFactory).createMediaSource(MediaItem.fromUri(uri));
            case 4:
                // DefaultLoadErrorHandlingPolicy(3) sets the minimum retry count for a failed load
                // to 3 before the error is reported.
                return new ProgressiveMediaSource.Factory(this.dataSourceFactory, new DefaultExtractorsFactory()).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(3)).createMediaSource(mediaItem);
            default:
                // Type 3 (RTSP) and any unknown value land here, and the exception propagates to
                // the caller.
                throw new IllegalStateException("Unsupported content type: " + contentType);
        }
    }

}
