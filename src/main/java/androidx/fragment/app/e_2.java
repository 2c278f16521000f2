package androidx.fragment.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages.Scoring_Detail_Activity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.screens.PolicyMenuHandler;

/**
 * The program's two-case listener: 5 shows a loaded AdMob native ad in its frame (b activity,
 * c frame); 7 reloads the fixtures of url c into Scoring_Detail_Activity b on pull to refresh.
 */
public final class e_2 implements NativeAd.OnNativeAdLoadedListener, SwipeRefreshLayout.OnRefreshListener {
    public final int a;
    public final Object b;
    public final Object c;

    public e_2(int kind, Object owner, Object arg) {
        this.a = kind;
        this.b = owner;
        this.c = arg;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        PolicyMenuHandler activity = (PolicyMenuHandler) this.b;
        FrameLayout frame = (FrameLayout) this.c;
        NativeAdView adView = new NativeAdView(activity);
        TextView headline = new TextView(activity);
        headline.setText(nativeAd.getHeadline());
        adView.addView(headline);
        adView.setHeadlineView(headline);
        adView.setNativeAd(nativeAd);
        frame.removeAllViews();
        frame.addView(adView);
        frame.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRefresh() {
        ((Scoring_Detail_Activity) this.b).loadMatches((String) this.c);
    }
}
