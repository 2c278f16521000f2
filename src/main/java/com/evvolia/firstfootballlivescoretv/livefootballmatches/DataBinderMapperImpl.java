/*
 * Turns the root view of an inflated layout into the matching binding object for eleven layouts. A
 * static table maps each R.layout id to a small local constant, and getDataBinder switches on that
 * constant. Each case checks the root view's tag string to pick the layout variant, collects the
 * tagged child views into a slot array with mapBindings, and passes chosen slots to the binding's
 * constructor. The new binding is then marked fully dirty, tied to its root view and invalidated
 * before it is returned. Ids missing from the table give null, and getDataBinderMappers adds one
 * more mapper from the androidx base adapters package.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

import databinding.DataBinderMapper;
import databinding.ViewDataBinding;

import id.CustomToolbarBinding;
import id.EmbedPlayerActivityBinding;
import id.IncludedNavigationBarBinding;
import id.LeaguesHomeBinding;
import id.LeaguesHomeV28Binding;
import id.LeaguesMatchlistBinding;
import id.LivePlayerActivityBinding;
import id.MainActivityBinding;
import id.MatchDetailingActivityBinding;
import id.MatchesDetailActivityBinding;
import id.ScorerActivityBinding;
import id.SplashActivityBinding;
import id.ViewAllNewsActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 11, so 0, which SparseIntArray returns for a missing key,
   * can mean that this mapper does not handle the layout.
   */
  private static final int LAYOUT_ACTIVITYEMBEDPLAYER = 1;

  private static final int LAYOUT_ACTIVITYLEAGUESHOME = 2;

  private static final int LAYOUT_ACTIVITYLEAGUESMATCHLIST = 3;

  private static final int LAYOUT_ACTIVITYLIVEPLAYER = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMATCHDETAILING = 6;

  private static final int LAYOUT_ACTIVITYMATCHESDETAIL = 7;

  private static final int LAYOUT_ACTIVITYSCORER = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ACTIVITYVIEWALLNEWS = 10;

  private static final int LAYOUT_CUSTOMTOOLBAR = 11;

  /**
   * Keyed by R.layout resource id and valued by a LAYOUT_ constant. The capacity of 11 matches the
   * eleven entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each put links one resource id to its case in getDataBinder. A case whose id is never put
    // here is never reached, and that layout falls through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_embed_player, LAYOUT_ACTIVITYEMBEDPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leagues_home, LAYOUT_ACTIVITYLEAGUESHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leagues_matchlist, LAYOUT_ACTIVITYLEAGUESMATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_liveplayer, LAYOUT_ACTIVITYLIVEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_detailing, LAYOUT_ACTIVITYMATCHDETAILING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_matches_detail, LAYOUT_ACTIVITYMATCHESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scorer, LAYOUT_ACTIVITYSCORER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_all_news, LAYOUT_ACTIVITYVIEWALLNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toolbar, LAYOUT_CUSTOMTOOLBAR);
  }

  @Override
  public final List<DataBinderMapper> getDataBinderMappers() {
    // A capacity of 1 fits the single mapper added below, and the list is built fresh on each
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(int layoutId, View view) {
    // SparseIntArray.get yields 0 for a missing key. For example, R.layout.activity_scorer gives 8
    // and reaches the scorer case, while an id never put gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout folder and file, and it is the only way to choose a variant. It
      // is read before the switch, so a known layout whose root has no tag fails at once and never
      // reaches a case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEMBEDPLAYER: {
          // The layout id alone is not trusted. If the root's tag names a different file or
          // variant, the case throws below instead of building the wrong binding.
          if ("layout/activity_embed_player_0".equals(tag)) {
            // mapBindings returns an array of 4 slots, with slot 0 holding the root and the other
            // slots holding views matched by tag or by sViewsWithIds. The includes argument is
            // null because this layout has none.
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, EmbedPlayerActivityBinding.sViewsWithIds);
            // Arguments are taken by slot index rather than in array order, so each index must
            // match the slot mapBindings filled for that view. A wrong index gives a
            // ClassCastException or the wrong view.
            EmbedPlayerActivityBinding binding = new EmbedPlayerActivityBinding(null, view,
                (LottieAnimationView) bindings[2], (WebView) bindings[1]);
            // -1L has all 64 bits set, so every bound field reads as changed until the first
            // refresh clears its bit.
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // Registers this binding on its root view. The layout-name tag is cleared first so
            // that it is no longer treated as the layout marker.
            binding.setRootTag(view);
            // Runs last, after the flags and root are in place, so the full refresh sees a
            // complete binding.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_embed_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEAGUESHOME: {
          // The layout-v28 variant is tested before the default one. Both use 20 slots with the
          // same indices but build different binding classes, so the tag alone decides which class
          // the caller receives.
          if ("layout-v28/activity_leagues_home_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(view, 20, LeaguesHomeV28Binding.sIncludes,
                LeaguesHomeV28Binding.sViewsWithIds);
            LeaguesHomeV28Binding binding = new LeaguesHomeV28Binding(null, view,
                (ImageView) bindings[12], (RelativeLayout) bindings[11], (TextView) bindings[16],
                (TextView) bindings[15], (TextView) bindings[14], (TextView) bindings[6],
                (TextView) bindings[8], (TextView) bindings[7], (ImageView) bindings[5],
                (LottieAnimationView) bindings[18], (RecyclerView) bindings[17], (RelativeLayout) bindings[2],
                (TextView) bindings[9], (IncludedNavigationBarBinding) bindings[1], (TextView) bindings[10]);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // Slot 1 holds the included navigation bar as its own binding, built by mapBindings
            // through sIncludes. Setting mContainingBinding links it back to this outer binding,
            // and the null check skips this step when the slot yielded nothing.
            ViewDataBinding includedNavigationBar = binding.includedNavigationBar;
            if (includedNavigationBar != null) {
              includedNavigationBar.mContainingBinding = binding;
            }
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // This is the fallback for the default layout folder, reached only when the tag is not
          // the v28 name.
          if ("layout/activity_leagues_home_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(view, 20, LeaguesHomeBinding.sIncludes,
                LeaguesHomeBinding.sViewsWithIds);
            LeaguesHomeBinding binding = new LeaguesHomeBinding(null, view,
                (ImageView) bindings[12], (RelativeLayout) bindings[11], (TextView) bindings[16],
                (TextView) bindings[15], (TextView) bindings[14], (TextView) bindings[6],
                (TextView) bindings[8], (TextView) bindings[7], (ImageView) bindings[5],
                (LottieAnimationView) bindings[18], (RecyclerView) bindings[17], (RelativeLayout) bindings[2],
                (TextView) bindings[9], (IncludedNavigationBarBinding) bindings[1], (TextView) bindings[10]);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            ViewDataBinding includedNavigationBar = binding.includedNavigationBar;
            if (includedNavigationBar != null) {
              includedNavigationBar.mContainingBinding = binding;
            }
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Thrown when the tag matches neither variant. The message carries the received tag, so
          // the mismatched layout file can be found.
          throw new IllegalArgumentException("The tag for activity_leagues_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEAGUESMATCHLIST: {
          if ("layout/activity_leagues_matchlist_0".equals(tag)) {
            // There are 12 slots plus an include table, because slot 1 is the navigation bar
            // include. The constructor uses slots 1, 2, 3, 5, 7, 9 and 10.
            Object[] bindings = ViewDataBinding.mapBindings(view, 12, LeaguesMatchlistBinding.sIncludes,
                LeaguesMatchlistBinding.sViewsWithIds);
            LeaguesMatchlistBinding binding = new LeaguesMatchlistBinding(null, view,
                (ImageView) bindings[3], (RelativeLayout) bindings[2], (TextView) bindings[7],
                (TextView) bindings[5], (LottieAnimationView) bindings[10], (RecyclerView) bindings[9],
                (IncludedNavigationBarBinding) bindings[1]);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            ViewDataBinding includedNavigationBar = binding.includedNavigationBar;
            if (includedNavigationBar != null) {
              includedNavigationBar.mContainingBinding = binding;
            }
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_leagues_matchlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEPLAYER: {
          if ("layout/activity_liveplayer_0".equals(tag)) {
            // There are 7 slots and no includes. A PlayerView in slot 2 and a VideoView in slot 1
            // are both handed to the binding.
            Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, LivePlayerActivityBinding.sViewsWithIds);
            LivePlayerActivityBinding binding = new LivePlayerActivityBinding(null, view,
                (ImageView) bindings[6], (PlayerView) bindings[2], (RelativeLayout) bindings[0],
                (LottieAnimationView) bindings[3], (ImageView) bindings[5], (VideoView) bindings[1]);
            binding.mDirtyFlags = -1L;
            // rootLayout was built from slot 0, which is the root itself, so clearing its tag
            // removes the layout-name tag once it has been read.
            binding.rootLayout.setTag(null);
            // Unlike the cases that call setRootTag, this case stores the binding directly on the
            // view under the R.id.dataBinding key, so code holding only the view can fetch the
            // binding back.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_liveplayer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // There are 4 slots: the root ConstraintLayout in slot 0 and the navigation bar
            // include in slot 1, with no other views passed in.
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, MainActivityBinding.sIncludes,
                MainActivityBinding.sViewsWithIds);
            MainActivityBinding binding = new MainActivityBinding(null, view,
                (ConstraintLayout) bindings[0], (IncludedNavigationBarBinding) bindings[1]);
            binding.mDirtyFlags = -1L;
            // The root is reached through the binding's rootLayout field because it was passed in
            // as slot 0.
            binding.rootLayout.setTag(null);
            ViewDataBinding includedNavigationBar = binding.includedNavigationBar;
            if (includedNavigationBar != null) {
              includedNavigationBar.mContainingBinding = binding;
            }
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHDETAILING: {
          if ("layout/activity_match_detailing_0".equals(tag)) {
            // There are 17 slots. Two WebViews come from slots 14 and 13, and they are passed in
            // that order, which differs from their slot order.
            Object[] bindings = ViewDataBinding.mapBindings(view, 17, MatchDetailingActivityBinding.sIncludes,
                MatchDetailingActivityBinding.sViewsWithIds);
            MatchDetailingActivityBinding binding = new MatchDetailingActivityBinding(null, view,
                (TextView) bindings[12], (WebView) bindings[14], (ImageView) bindings[4],
                (RelativeLayout) bindings[3], (TextView) bindings[7], (TextView) bindings[5],
                (FrameLayout) bindings[15], (TextView) bindings[9], (TextView) bindings[11],
                (IncludedNavigationBarBinding) bindings[1], (TextView) bindings[10], (WebView) bindings[13]);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            ViewDataBinding includedNavigationBar = binding.includedNavigationBar;
            if (includedNavigationBar != null) {
              includedNavigationBar.mContainingBinding = binding;
            }
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_match_detailing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHESDETAIL: {
          if ("layout/activity_matches_detail_0".equals(tag)) {
            // There are 7 slots, with a SwipeRefreshLayout in slot 2 that wraps the RecyclerView
            // in slot 3.
            Object[] bindings = ViewDataBinding.mapBindings(view, 7, MatchesDetailActivityBinding.sIncludes,
                MatchesDetailActivityBinding.sViewsWithIds);
            MatchesDetailActivityBinding binding = new MatchesDetailActivityBinding(null, view,
                (TextView) bindings[4], (LottieAnimationView) bindings[5], (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[2], (IncludedNavigationBarBinding) bindings[1]);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            ViewDataBinding includedNavigationBar = binding.includedNavigationBar;
            if (includedNavigationBar != null) {
              includedNavigationBar.mContainingBinding = binding;
            }
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_matches_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCORER: {
          if ("layout/activity_scorer_0".equals(tag)) {
            // There are 11 slots, but the constructor reads only slots 1, 2, 4, 5, 6 and 7. Other
            // mapped slots are filled but not handed on.
            Object[] bindings = ViewDataBinding.mapBindings(view, 11, ScorerActivityBinding.sIncludes,
                ScorerActivityBinding.sViewsWithIds);
            ScorerActivityBinding binding = new ScorerActivityBinding(null, view,
                (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[6],
                (ImageView) bindings[4], (RelativeLayout) bindings[2], (IncludedNavigationBarBinding) bindings[1]);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            ViewDataBinding includedNavigationBar = binding.includedNavigationBar;
            if (includedNavigationBar != null) {
              includedNavigationBar.mContainingBinding = binding;
            }
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_scorer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // The splash layout has 9 slots and no includes.
            Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, SplashActivityBinding.sViewsWithIds);
            // rootLayout is taken from slot 0, which is why its tag is cleared through
            // binding.rootLayout below. The Button comes from slot 8, the highest of the 9 slots.
            SplashActivityBinding binding = new SplashActivityBinding(null, view,
                (ImageView) bindings[6], (RelativeLayout) bindings[4], (ImageView) bindings[1],
                (ImageView) bindings[5], (RelativeLayout) bindings[0], (Button) bindings[8],
                (TextView) bindings[7], (TextView) bindings[3]);
            binding.mDirtyFlags = -1L;
            // Clearing the tag here rather than on a cast slot works because rootLayout and slot 0
            // are the same view.
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWALLNEWS: {
          if ("layout/activity_view_all_news_0".equals(tag)) {
            // There are 4 slots: the include in slot 1, a RecyclerView in slot 2 and a
            // LinearLayout in slot 3.
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, ViewAllNewsActivityBinding.sIncludes,
                ViewAllNewsActivityBinding.sViewsWithIds);
            ViewAllNewsActivityBinding binding = new ViewAllNewsActivityBinding(null, view,
                (LinearLayout) bindings[3], (RecyclerView) bindings[2], (IncludedNavigationBarBinding) bindings[1]);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            ViewDataBinding includedNavigationBar = binding.includedNavigationBar;
            if (includedNavigationBar != null) {
              includedNavigationBar.mContainingBinding = binding;
            }
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_view_all_news is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTOOLBAR: {
          if ("layout/custom_toolbar_0".equals(tag)) {
            // The Toolbar is itself the root in slot 0, so its tag is cleared through
            // binding.toolbar. No includes are expected.
            Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, CustomToolbarBinding.sViewsWithIds);
            CustomToolbarBinding binding = new CustomToolbarBinding(null, view,
                (ImageView) bindings[1], (Toolbar) bindings[0], (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[2]);
            binding.mDirtyFlags = -1L;
            binding.toolbar.setTag(null);
            // As with the other cases that pass their root in as a field, the binding is stored on
            // the view under R.id.dataBinding.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for custom_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, because every case either returns a
    // binding or throws. The caller then gets null rather than an exception.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
    // An empty array returns null before the table is read, so views[0] below is never out of
    // range.
    if(views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for ids in the table. After that check
    // passes, this overload returns null for every layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
