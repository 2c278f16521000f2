package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.r_2;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import base.AdsManager;
import base.BaseActivity;
import binding.ContentBinder;
import chunk.ChunkSourceFactory;
import collect.ReadOnlyList;
import collect.ReadOnlyMap;
import collect.ReadOnlyMaps;
import drm.DrmDefaults;
import extractor.ExtractorSet;
import handlers.PlaybackListener;
import handlers.StreamTrustManager;
import handlers.SystemUiListener;
import imageloader.ImageLoader;
import imageloader.ImageRequest;
import layouts.PlayerScreenBinding;
import loading.LoadErrorPolicy;
import media.PlayableSource;
import player.BufferLoadControl;
import player.ClippingBuilder;
import player.ClippingProperties;
import player.FixedSupplier;
import player.LiveSettings;
import player.LocalSettings;
import player.MediaDetails;
import player.MediaEntry;
import player.PlayerBuilder;
import player.RequestInfo;
import player.StreamPlayer;
import prefs.Prefs;
import progressive.ExtractorFactoryProvider;
import source.BaseSource;
import source.ProgressiveSource;
import source.SourceWrapper;
import tasks.TimedTask;
import trackselection.StreamTrackSelector;
import upstream.CachingDataSourceFactory;
import upstream.HttpSourceFactory;
import upstream.MediaCache;
import upstream.MediaCacheProvider;
import util.Checks;
import util.MediaUtil;

/**
 * Full-screen player for the stream in the "channel_url" extra. A value of "0" or an empty string
 * plays the bundled demo clip in videoView instead of building a StreamPlayer.
 */
public class VideoStreamNextActivity extends BaseActivity {
    public static final int DEFAULT_MODE;
    public StreamPlayer player;
    public String channelUrl;

    public Handler handler;
    public TimedTask interTimerTask;
    public CachingDataSourceFactory dataSourceFactory;
    public MediaCache cache;
    public PlayerScreenBinding binding;
    public HttpSourceFactory httpFactory;
    public String userAgent = "";
    public String referer = "";
    public String origin = "";
    public boolean enabled = true;

    public final TrustManager[] trustManagers = new TrustManager[]{new StreamTrustManager(0)};

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Releases the player before finishing so decoding and network loading stop with the screen.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if(player != null){
            player.release();
        }
        finish();
    }

    /**
     * Drops the pending interstitial timer so it cannot run after the activity is destroyed; a
     * failure here is only logged.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            handler.removeCallbacks(interTimerTask);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Pauses whichever view is active and removes the timer. onResume posts the timer again.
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
            player.setPlayWhenReady(false);

        }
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
            player.setPlayWhenReady(true);

        }

        // Reposting starts the full "inter_timer" delay over, so time that passed before the pause
        // does not count toward it.
        try {
            int interTimer = Prefs.getInt(this,"inter_timer");
            handler.postDelayed(interTimerTask,interTimer);
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    /**
     * The status bar is hidden at once; despite the name, nothing here is delayed. The listener
     * gets the same root view to handle later visibility changes.
     */
    public void enableFullscreenAfterDelay(final View rootView) {
        rootView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN); //hide status bar

        rootView.setOnSystemUiVisibilityChangeListener(new SystemUiListener(rootView));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (PlayerScreenBinding) ContentBinder.setContentView(this, R.layout.activity_privary_policy);
        // Lets the window draw under the system bars so the video can fill the whole screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        enableFullscreenAfterDelay(getWindow().getDecorView());

        // "channel_url" must be present, because it is dereferenced below with no null check.
        channelUrl = getIntent().getStringExtra("channel_url");
        getIntent().getStringExtra("channel_id");

        // "main" and "agent" must be non-null whenever a stream is played, because
        // createDataSourceFactory calls isEmpty() on both. "origin" may be null.
        this.referer = getIntent().getStringExtra("main");
        this.origin = getIntent().getStringExtra("origin");
        this.userAgent = getIntent().getStringExtra("agent");
        getIntent().getStringExtra("channel_type");

        // The handler is bound to the thread running onCreate, so the timer task runs on the main
        // thread.
        handler = new Handler(Looper.myLooper());
        int interTimer = Prefs.getInt(VideoStreamNextActivity.this,"inter_timer");
        AdsManager.showInterstitial(VideoStreamNextActivity.this);
        interTimerTask = new TimedTask(interTimer,10,VideoStreamNextActivity.this);
        // The first run comes "inter_timer" milliseconds after creation, following the
        // interstitial requested just above.
        handler.postDelayed(interTimerTask,interTimer);
        try {
            // "tp" has the form "vertical-horizontal": "bottom-left" gives tp[0] = "bottom" and
            // tp[1] = "left". A missing "tp", or one without "-", throws here or at tp[1] and is
            // caught below, so the logo stays where the layout puts it.
            String[] tp = getIntent().getStringExtra("tp").split("-");
            // Position the logo image
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.logoImage.getLayoutParams();

            // Only "bottom" adds bottom alignment; any other vertical word keeps the logo at the
            // top.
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
                // Any horizontal value other than "right" or "left" falls back to the right side.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); // Align to the right side
                params.addRule(RelativeLayout.RIGHT_OF, R.id.refresh_Rl);
            }


            // Set margins if needed
            if (getIntent().getStringExtra("mrg") != null) {
                // "mrg" holds four comma-separated pixel values in left,top,right,bottom order,
                // such as "0,12,10,0". Fewer than four parts or a non-integer part gives (0, 10,
                // 10, 0), a top margin of 10 rather than the 12 used when "mrg" is absent.
                try {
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

        if (getIntent().getStringExtra("au") != null){
            String mute = getIntent().getStringExtra("au");
            if (player != null){
                if (mute.equalsIgnoreCase("no")){
                    player.mute();
                }
            }
        }

        // An empty channelUrl passes this check, so the logo and banner are still set up before
        // the demo clip plays below.
        if (!channelUrl.equals("0")){
            if (getIntent().getStringExtra("b1") != null && !getIntent().getStringExtra("b1").isEmpty()){
                binding.logoImage.setVisibility(View.VISIBLE);
                String logoUrl = getIntent().getStringExtra("b1");
                ImageRequest request = ImageLoader.get().load(logoUrl);
                request.noFade = true;
                request.placeholderResId = R.drawable.no_logo;
                request.into(binding.logoImage);
            }
            // "bl" must be present for any channel other than "0". It is compared without a null
            // check, and this code is outside the try above.
            if (getIntent().getStringExtra("bl").equalsIgnoreCase("yes")){
                binding.bannerImage.setVisibility(View.VISIBLE);
                if (getIntent().getStringExtra("b2") != null && !getIntent().getStringExtra("b2").isEmpty()){
                    String logoUrl = getIntent().getStringExtra("b2");
                    ImageRequest request = ImageLoader.get().load(logoUrl);
                    request.noFade = true;
                    request.placeholderResId = R.drawable.no_logo;
                    request.into(binding.bannerImage);
                }
            }else {
                binding.bannerImage.setVisibility(View.GONE);
            }
        }else {
            binding.logoImage.setVisibility(View.GONE);
        }

        if (channelUrl.equals("0") || channelUrl.isEmpty()){
            String rComd = "android.resource://" + getPackageName() + "/" + R.raw.demo_point;
            binding.videoView.setVideoURI(Uri.parse(rComd));
            binding.videoView.start();
            binding.videoView.setOnPreparedListener(mp -> {
            });
            binding.videoView.setVisibility(View.VISIBLE);
            binding.playerView.setVisibility(View.GONE);
            binding.overlayView.setVisibility(View.GONE);
        }else {
            binding.videoView.setVisibility(View.GONE);
            binding.playerView.setVisibility(View.VISIBLE);

            // This factory carries no Referer/Origin headers and no cache, and only the HLS paths
            // use it. Cross-protocol redirects let a request follow a redirect between http and
            // https.
            HttpSourceFactory httpDataSourceFactory = new HttpSourceFactory(0);
            httpDataSourceFactory.userAgent = MediaUtil.getUserAgent(this,"ExoPlayer");
            httpDataSourceFactory.allowCrossProtocolRedirects = true;
            this.httpFactory = httpDataSourceFactory;
            // Replaces the process-wide default HttpsURLConnection socket factory with a fresh TLS
            // context. Null key and trust managers select the platform defaults. If TLS is
            // unavailable, the previous default stays and the error is only logged.
            try {
                SSLContext sslContext;
                sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, null, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            } catch (KeyManagementException | NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            // The cache must be assigned before createDataSourceFactory(true), which reads
            // this.cache.
            this.cache = new MediaCacheProvider(this).getCache();
            this.dataSourceFactory = createDataSourceFactory(true);
            PlayerBuilder builder = new PlayerBuilder(this);
            StreamTrackSelector trackSelector = new StreamTrackSelector(this);
            Checks.checkState(!builder.buildCalled);
            builder.trackSelectorSupplier = new FixedSupplier(trackSelector, 1);
            this.player = builder.build();
            PlayerBuilder builder1 = new PlayerBuilder(this);
            BufferLoadControl loadControl = new BufferLoadControl();
            Checks.checkState(!builder1.buildCalled);
            builder1.loadControlSupplier = new FixedSupplier(loadControl, 0);
            this.player = builder1.build();
            this.binding.playerView.setResizeMode(0);
            this.binding.playerView.setPlayer(this.player);
            this.binding.playerView.setUseController(true);
            // The controls hide after 30 000 ms without interaction.
            this.binding.playerView.setControllerShowTimeoutMs(30000);
            this.binding.playerView.requestFocus();
            this.binding.playerView.setResizeMode(3);



            // URLs containing "jquery.min.js?" are always played as HLS, whatever their path
            // suffix, through the header-less httpFactory. This branch calls prepare() itself.
            if (channelUrl.contains("jquery.min.js?")) {
                Uri uri = Uri.parse(channelUrl);
                PlayableSource mediaSource = new HlsMediaSource.Factory(this.httpFactory).a(MediaEntry.fromUri(uri));
                this.player.setMediaSource(mediaSource);
                this.player.prepare();
                this.player.setPlayWhenReady(true);
            }else {
                BaseSource mediaSource = createMediaSource(Uri.parse(channelUrl));
                this.player.addMediaSource(new SourceWrapper(mediaSource));
                this.player.addMediaSource(mediaSource);
                this.player.setPlayWhenReady(true);
            }

            player.listeners.add(new PlaybackListener(VideoStreamNextActivity.this,0));
        }

    }

    /**
     * Builds a factory whose HTTP requests go through the shared cache, or through no cache when
     * useCache is false.
     */
    public final CachingDataSourceFactory createDataSourceFactory(boolean useCache) {
        MediaCache cache = useCache ? this.cache : null;
        // The If-Modified-Since value is taken once here, so every request made through this
        // factory sends the same time.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'");
        String dateFormatted = sdf.format(date);
        // An empty "agent" falls back to MediaUtil's default string. Either value is applied only
        // when a referer is set.
        String ua = userAgent.isEmpty() ? MediaUtil.getUserAgent(this,"") : userAgent;
        HttpSourceFactory httpDataSourceFactory = new HttpSourceFactory(0);
        // With an empty referer no custom headers are sent, and the HTTP factory keeps its own
        // user agent.
        if (!referer.isEmpty()) {
            Map<String,String> reqProp = new HashMap<>();
            reqProp.put("Referer",referer);
            reqProp.put("Origin",origin);
            reqProp.put("Accept-Language","en-US,en");
            reqProp.put("Accept","*/*");
            reqProp.put("If-Modified-Since",dateFormatted);
            httpDataSourceFactory.userAgent = ua;
            httpDataSourceFactory.setDefaultRequestProperties(reqProp);
        }
        return new CachingDataSourceFactory(this, cache, httpDataSourceFactory);
    }

    /**
     * Throws IllegalStateException for a content type with no case below; onCreate does not catch
     * it.
     */
    public final BaseSource createMediaSource(Uri uri) {
        int type;
        int type1;
        if (TextUtils.isEmpty(null)) {
            type = MediaUtil.inferContentType(uri);
        } else {
            int sdkInt = MediaUtil.sdkInt;
            type = MediaUtil.inferContentType(Uri.parse("file:///.null"));
        }

        ClippingBuilder mediaItem = new ClippingBuilder();
        ReadOnlyMap immutableList = ReadOnlyMaps.EMPTY;
        ReadOnlyList emptyList = ReadOnlyList.EMPTY;
        List emptyList2 = Collections.emptyList();
        ReadOnlyList immutableList22 = ReadOnlyList.EMPTY;
        RequestInfo drmConfiguration = RequestInfo.EMPTY;
        LocalSettings localConfiguration = new LocalSettings(uri, null, null, emptyList2, null, immutableList22, null);
        // -9223372036854775807L is Long.MIN_VALUE + 1 and -3.4028235E38F is -Float.MAX_VALUE.
        // These are ExoPlayer's unset markers for live offsets and playback speeds.
        MediaEntry mediaItem2 = new MediaEntry("", new ClippingProperties(mediaItem), localConfiguration, new LiveSettings(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F, -3.4028235E38F), MediaDetails.EMPTY, drmConfiguration);
        LocalSettings localConfiguration1 = mediaItem2.localSettings;
        // Paths ending in ".ts", and the "jquery.min.js?" URLs, are forced to HLS even when
        // inference gives another type.
        if (uri.toString().endsWith(".ts") || uri.toString().contains("jquery.min.js?")) {
            type1 = 2;
        } else {
            type1 = type;
        }

        // Type 0 is DASH, 1 SmoothStreaming, 2 HLS and 4 progressive. Type 3 and any other value
        // throw.
        switch (type1) {
            case 0:
                // Segments load through the cached factory, while the manifest loader gets an
                // uncached one, so manifest refreshes always go to the network.
                return new DashMediaSource.Factory(new ChunkSourceFactory(this.dataSourceFactory), createDataSourceFactory(false)).a(mediaItem2);
            case 1:
                return new SsMediaSource.Factory(new ChunkSourceFactory(this.dataSourceFactory), createDataSourceFactory(false)).a(mediaItem2);
            case 2:
                // The HLS source uses the header-less httpFactory and a fresh MediaEntry, not
                // mediaItem2.
                return new HlsMediaSource.Factory(this.httpFactory).a(MediaEntry.fromUri(uri));
            case 4:
                return new ProgressiveSource(mediaItem2, this.dataSourceFactory, new ExtractorFactoryProvider(new ExtractorSet(), 23), DrmDefaults.UNSUPPORTED, new LoadErrorPolicy(3), 1048576);
            default:
                // Nothing in onCreate catches this, so an unsupported type stops the activity from
                // being created.
                throw new IllegalStateException(r_2.m(type1, "Unsupported content type: "));
        }
    }

}
