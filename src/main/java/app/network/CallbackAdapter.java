/*
 * Keeps one untyped delegate whose real type depends on which constructor built the instance, and
 * each interface method casts that delegate to the type it needs. So an instance only works for
 * the methods that match its delegate; any other call throws ClassCastException. The code covers
 * several jobs: sizing a disk cache for an HTTP client, naming, finding and writing network cache
 * files, driving an array of Loadable children as one, forwarding menu events to a window
 * callback, routing permission results to a fragment, and recording signal-generation success or
 * failure with a bounded retry.
 */
package app.network;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.Path;
import android.os.StatFs;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.v0_2;
import androidx.fragment.app.y0_2;

import boundary.BoundaryReflection;

import callbacks.ResultSink;

import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaa;
import com.google.android.gms.ads.nonagon.signalgeneration.zzau;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbj;
import com.google.android.gms.common.api.internal.p0_2;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.internal.zaj;
import com.google.android.gms.internal.ads.vf;
import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzfpf;
import com.google.android.gms.internal.ads.zzgoq;

import compat.AppCompatDelegateImpl;
import compat.ToolbarMenuHost;

import content.TrimContent;

import display.DisplaySource;

import holders.ContextHolder;

import httpclient.ClientSettings;
import httpclient.DiskCache;
import httpclient.HttpClient;

import ids.KnownIds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import listeners.StateListener;

import loading.Loadable;

import menu.MenuCallback;
import menu.MenuModel;
import menu.MenuPresenterCallback;

import model.Composition;

import org.chromium.support_lib_boundary.WebViewStartUpCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;

import results.ResultCallback;

import shared.SharedBuffers;

import utils.PathUtils;

import webkit.Supplier;

public class CallbackAdapter implements
        ResultCallback, AdViewParentApi, zzfpf, zzgoq, zaj,
        StateListener, MenuPresenterCallback, MenuCallback, Loadable,
        WebViewStartUpCallbackBoundaryInterface, DisplaySource {

    /**
     * Public and untyped: every method below casts it to its own expected type, so it must be set
     * to the matching object before that method is called.
     */
    public Object delegate;

    /**
     * Picks the delegate by id: 5 gives a HashSet, 11 an ArrayList (the type applyTransforms
     * needs), 14 a CopyOnWriteArrayList, 22 a vf (the type setCheckedAt needs), and any other id
     * an AtomicInteger starting at 0.
     */
    public CallbackAdapter(int id) {
        switch (id) {
            case 5:
                delegate = new HashSet();
                break;
            case 11:
                delegate = new ArrayList();
                break;
            case 14:
                delegate = new CopyOnWriteArrayList();
                break;
            case 22:
                delegate = new vf();
                break;
            default:
                delegate = new AtomicInteger(0);
                break;
        }
    }

    public CallbackAdapter(Context context) {
        final StringBuilder sharedBuilder = SharedBuffers.BUILDER;
        Context context2 = context.getApplicationContext();
        File cacheDir = new File(context2.getCacheDir(), "picasso-cache");
        // The mkdirs result is ignored; if the directory still does not exist, StatFs throws
        // IllegalArgumentException below and the size stays at the minimum.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        // The bounds are 5,242,880 and 52,428,800 bytes.
        final long MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024, MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024;
        long size = MIN_DISK_CACHE_SIZE;
        try {
            StatFs statFs = new StatFs(cacheDir.getAbsolutePath());
            // Uses the total size of the filesystem, not its free space: a 64 GiB volume gives
            // about 1.37 GB and is clamped to 50 MiB, while a 100 MiB volume gives 2 MiB and is
            // raised to 5 MiB.
            long availableBytes = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
            // Target 2% of the total space.
            size = availableBytes / 50;
        } catch (IllegalArgumentException ignored) {
        }
        // Bound inside min/max size for disk cache.
        size = Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);

        ClientSettings clientBuilder = new ClientSettings();
        clientBuilder.cache = new DiskCache(cacheDir, size);
        delegate = new HttpClient(clientBuilder);
    }

    public CallbackAdapter(Object delegate) {
        this.delegate = delegate;
    }

    public static String cacheFileName(String cacheKey, CacheFileType extension, boolean isTemp) {
        String extString = extension.extension;
        if (isTemp) {
            extString = ".temp" + extension.extension;
        }

        String cacheKeyValid = cacheKey.replaceAll("\\W+", "");
        int maxCacheKeyLength = 242 - extString.length();

        if (cacheKeyValid.length() > maxCacheKeyLength) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                // getBytes uses the platform default charset, so the digest of a non-ASCII key can
                // differ between platforms.
                byte[] digest = messageDigest.digest(cacheKeyValid.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // Formatter adds 256 to negative bytes for %x, so each of the 16 digest bytes
                    // always yields two hex characters, giving a 32-character key.
                    sb.append(String.format("%02x", b));
                }
                cacheKeyValid = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                // Without MD5 the key is cut to its first maxCacheKeyLength characters, so two
                // long keys sharing that prefix map to the same file.
                cacheKeyValid = cacheKeyValid.substring(0, maxCacheKeyLength);
            }
        }

        return "lottie_cache_" + cacheKeyValid + extString;
    }

    public File getNetworkCacheDir() {
        // The delegate must be a ContextHolder. This runs on every lookup and write, so the
        // directory is recreated if it was removed.
        File cache = new File(((ContextHolder) this.delegate).context.getCacheDir(), "lottie_network_cache");
        // A plain file with the directory's name is deleted so that mkdirs can create the
        // directory.
        if (cache.isFile()) {
            //noinspection ResultOfMethodCallIgnored
            cache.delete();
        }
        if (!cache.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cache.mkdirs();
        }
        return cache;
    }

    /**
     * Checks the non-temp JSON, ZIP and GZIP names in that order and returns the first one that
     * exists, or null if none do. Temp files written by writeTempCacheFile never match here.
     */
    public File findCachedFile(String cacheKey) {
        File jsonFile = new File(getNetworkCacheDir(), cacheFileName(cacheKey, CacheFileType.JSON, false));
        if (jsonFile.exists()) {
            return jsonFile;
        }
        File zipFile = new File(getNetworkCacheDir(), cacheFileName(cacheKey, CacheFileType.ZIP, false));
        if (zipFile.exists()) {
            return zipFile;
        }
        File gzipFile = new File(getNetworkCacheDir(), cacheFileName(cacheKey, CacheFileType.GZIP, false));
        if (gzipFile.exists()) {
            return gzipFile;
        }
        return null;
    }

    // Copies the stream into a temporary cache file; both streams are closed afterwards.
    public File writeTempCacheFile(String cacheKey, InputStream stream, CacheFileType extension) throws IOException {
        // isTemp is true, so the resulting name differs from every name findCachedFile looks for.
        String fileName = cacheFileName(cacheKey, extension, true);
        File file = new File(getNetworkCacheDir(), fileName);
        try {
            // FileOutputStream truncates any existing file of the same name.
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                // The output is closed in the inner finally and the input in the outer one, so
                // both are closed even when read or write throws, and the exception still
                // propagates.
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }

    @Override
    public boolean isConnected() {
        return ((zabe) (this.delegate)).isConnected();
    }

    public Composition getComposition() {
        return (Composition) this.delegate;
    }

    public UUID getUuid() {
        return KnownIds.DEFAULT_UUID;
    }

    public int getVersion() {
        return 1;
    }

    /**
     * Reports the submenu to the window callback as panel 108 and returns true even when there is
     * no callback.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        Window.Callback winCallback = ((AppCompatDelegateImpl) this.delegate).window.getCallback();
        if (winCallback != null) {
            winCallback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        ToolbarMenuHost decorPopupHelper = ((ToolbarMenuHost) this.delegate);

        final Window.Callback cb = decorPopupHelper.windowCallback;
        // While the overflow is showing, the change is treated as closing. Otherwise the panel
        // opens only if onPreparePanel for feature 0 agrees.
        if (decorPopupHelper.decor.toolbar.isOverflowShowing()) {
            cb.onPanelClosed(108, menu);
        } else if (cb.onPreparePanel(0, null, menu)) {
            cb.onMenuOpened(108, menu);
        }
    }

    @Override
    public void zza(Throwable throwable) {
        // The failure is recorded and reported as an "sgf" event before any retry, so the reported
        // sgi_rn is C's value before this attempt increments it.
        zzt.zzh().zzg(throwable, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        Pair<String, String> it = new Pair<>("sgf_reason", throwable.getMessage());
        zzau signalGenerator = (zzau) this.delegate;

        zzaa.zze(signalGenerator.k, null, "sgf", it, new Pair<>("se", "query_g"), new Pair<>("ad_format", AdFormat.BANNER.name()), new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"), new Pair<>("sgi_rn", Integer.toString(signalGenerator.C.get())));
        int i = zze.zza;
        zzo.zzg("Failed to initialize webview for loading SDKCore. ", throwable);
        if ((Boolean) zzbd.zzc().zzd(zzbci.zzky)) {
            // The check short-circuits, so C is incremented only while B is false. Because the
            // increment happens after the value is read, a zzkz value of 2 lets the retry through
            // at counts 0 and 1 and stops it at 2. zzb(Object) sets B, which ends retries.
            if (!signalGenerator.B.get() && signalGenerator.C.getAndIncrement() < ((Integer) zzbd.zzc().zzd(zzbci.zzkz)).intValue()) {
                signalGenerator.e();
            }
        }
    }

    /**
     * Repeats passes until no child makes progress. For children at 100, 300 and MIN_VALUE with
     * j=200, the minimum is 100, so only the first child continues: 300 is past j and MIN_VALUE
     * means the child is done. The result is true if any pass advanced any child. It returns false
     * at once when every child reports MIN_VALUE.
     */
    @Override
    public boolean continueLoading(long j) {
        boolean z = false;
        while (true) {
            long nextTimeUs = nextLoadPosition();
            if (nextTimeUs == Long.MIN_VALUE) {
                return z;
            }
            boolean madeProgress = false;
            for (Loadable internalRenderer : (Loadable[]) this.delegate) {
                long internalNextEventTimeUs = internalRenderer.nextLoadPosition();
                boolean isNextEvent =
                        internalNextEventTimeUs == nextTimeUs
                                || (internalNextEventTimeUs != Long.MIN_VALUE
                                && internalNextEventTimeUs <= j);
                if (isNextEvent) {
                    madeProgress |= internalRenderer.continueLoading(j);
                }
            }
            z |= madeProgress;
            if (!madeProgress) {
                return z;
            }
        }
    }

    @Override
    public void reevaluateBuffer(long j) {
        for (Loadable internalRenderer : (Loadable[]) this.delegate) {
            internalRenderer.reevaluateBuffer(j);
        }
    }

    /**
     * Smallest next position over the children, skipping MIN_VALUE. With no usable value (an empty
     * array, or children at MIN_VALUE or MAX_VALUE only) the MAX_VALUE start maps to MIN_VALUE.
     * For example, {500, MIN, 200} gives 200.
     */
    @Override
    public long nextLoadPosition() {
        long nextEventTimeUs = Long.MAX_VALUE;
        for (Loadable internalRenderer : (Loadable[]) this.delegate) {
            long rendererNextEventTimeUs = internalRenderer.nextLoadPosition();
            if (rendererNextEventTimeUs != Long.MIN_VALUE) {
                nextEventTimeUs = Math.min(nextEventTimeUs, rendererNextEventTimeUs);
            }
        }
        return nextEventTimeUs == Long.MAX_VALUE ? Long.MIN_VALUE : nextEventTimeUs;
    }

    @Override
    public long bufferedPosition() {
        // Same reduction as nextLoadPosition, so the least-buffered child bounds the result.
        long bufferedPositionUs = Long.MAX_VALUE;
        for (Loadable internalRenderer : (Loadable[]) this.delegate) {
            long rendererBufferedPositionUs = internalRenderer.bufferedPosition();
            if (rendererBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, rendererBufferedPositionUs);
            }
        }
        return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;
    }

    @Override
    public boolean isLoading() {
        for (Loadable internalRenderer : (Loadable[]) this.delegate) {
            if (internalRenderer.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu_, MenuItem item) {
        // Never handles a selection, so the item falls through to other handlers.
        return false;
    }

    @Override
    public void onCloseMenu(MenuModel menu_, boolean b) {
        ((AppCompatDelegateImpl) this.delegate).closeActionMenu(menu_);
    }

    @Override
    public void onStateChanged(int i) {
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void zzb(int i, long j, String str) {
        // j must be an earlier wall-clock time in milliseconds. With j set to now minus 250, the
        // elapsed value passed on is 250.
        long currentTimeMillis = System.currentTimeMillis() - j;
        ((zzk) this.delegate).g.zzf(i, currentTimeMillis, str);
    }

    @Override
    public void onValueChanged(int i) {
    }

    @Override
    public void onProgress(int i, float v) {
    }

    @Override
    public void onResult(Object o) {
        // Each key is a permission name and each value says whether it was granted.
        Map<String, Boolean> permissions = (Map<String, Boolean>) o;
        final y0_2 fragmentManager = ((y0_2) this.delegate);
        String[] permissionArray = new String[permissions.size()];
        // keySet and values of the same map iterate in the same order, which keeps names and
        // results paired by index.
        permissionArray = permissions.keySet().toArray(permissionArray);
        ArrayList<Boolean> resultValues = new ArrayList<>(permissions.values());
        int[] permissionResults = new int[resultValues.size()];
        for (int i = 0; i < resultValues.size(); i++) {
            // true maps to 0 and false to -1, the platform's granted and denied codes.
            permissionResults[i] = resultValues.get(i) ? 0 : -1;
        }
        // Takes the oldest pending request. It is removed even if its fragment can no longer be
        // found.
        v0_2 requestPermissionsFragment = fragmentManager.C.pollFirst();
        if (requestPermissionsFragment == null) {
            // The message includes this adapter's toString, not the fragment manager.
            Log.w("FragmentManager", "No permissions were requested for " + this);
        } else {
            String who = requestPermissionsFragment.a;
            int requestIndex = requestPermissionsFragment.b;
            androidx.fragment.app.d0_2 fragment = fragmentManager.c.h(who);
            if (fragment == null) {
                Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            } else {
                fragment.onRequestPermissionsResult(requestIndex, permissionArray, permissionResults);
            }
        }
    }

    @Override
    public void supplyDisplay(ResultSink displayWrapper) {
        displayWrapper.acceptDisplay(((WindowManager) this.delegate).getDefaultDisplay());
    }

    @Override
    public void zza(int i, long j) {
        // Same elapsed-time conversion as zzb(int, long, String).
        final long currentTimeMillis = System.currentTimeMillis() - j;
        ((zzk) this.delegate).g.zzb(i, currentTimeMillis);
    }

    public void ignoreResult(p0_2 result) {
    }

    public void ignoreStartup(p0_2 result) {
    }

    @Override
    public void zzb(Object obj) {
        zzbj zzbjVar = (zzbj) obj;
        int i = zze.zza;
        // When the zzky flag is on, an "sgs" event is reported and B is set, which stops the
        // retries in zza(Throwable).
        zzo.zzd("Initialized webview successfully for SDKCore.");
        if ((Boolean) zzbd.zzc().zzd(zzbci.zzky)) {
            zzau zzauVar = (zzau) this.delegate;
            zzaa.zze(zzauVar.k, null, "sgs", new Pair<>("se", "query_g"), new Pair<>("ad_format", AdFormat.BANNER.name()), new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"), new Pair<>("sgi_rn", Integer.toString(zzauVar.C.get())));
            zzauVar.B.set(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Forwards the configuration change to the AdView delegate through its access$001 method.
        AdView.access$001((AdView) this.delegate, newConfig);
    }

    @Override
    public void onSuccess(InvocationHandler arg0) {
        // Wraps the handler as the start-up result interface. requireNonNull throws
        // NullPointerException before the sink is reached if the cast yields null.
        WebViewStartUpResultBoundaryInterface result = (WebViewStartUpResultBoundaryInterface) BoundaryReflection.castTo(
                WebViewStartUpResultBoundaryInterface.class, arg0);
        Objects.requireNonNull(result);
        ((ResultSink) this.delegate).acceptStartUpResult(new Supplier(result));
    }

    public void applyTransforms(Path path) {
        ArrayList list = (ArrayList) this.delegate;
        // Walks the list from last to first. Null or hidden entries are skipped.
        for (int i = list.size() - 1; i >= 0; i--) {
            TrimContent shapeModifierContent = (TrimContent) list.get(i);
            Matrix matrix = PathUtils.matrix;

            if (shapeModifierContent != null && !shapeModifierContent.hidden) {
                // start and end are percentages and offset is in degrees: start 25 becomes 0.25,
                // and offset 90 becomes 0.25.
                PathUtils.applyTrim(
                        path,
                        shapeModifierContent.start.value() / 100.0f,
                        shapeModifierContent.end.value() / 100.0f,
                        shapeModifierContent.offset.value() / 360.0f);
            }
        }
    }

    public void setCheckedAt(int i, boolean isTextView) {
        vf vfVar = (vf) this.delegate;
        if (isTextView) {
            vfVar.a(i);
        } else {
            // When isTextView is false, the only effect is this getClass call, which throws
            // NullPointerException if the delegate is null.
            vfVar.getClass();
        }
    }

    /**
     * Leaves delegate null, so it must be assigned through the public field before any method that
     * uses it is called.
     */
    public CallbackAdapter() {
    }
}
