/*
 * Runs the app headless and records each screen it reaches. A loop advances the main looper and
 * real time together, builds every explicit activity the app starts, and takes a text snapshot of
 * the screen plus any dialog that is showing. The loop ends once that snapshot has stayed the same
 * for SETTLE_MS, or once LIMIT_MS has passed since the start.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import backend.StubBackend;

import com.squareup.picasso.PicassoProvider;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.SplashActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README): Robolectric as the app's host. It starts the stand-in back end, lets
 * Robolectric create MainApp, installs its content providers, launches SplashActivity, runs the
 * main looper in step with the clock, starts each activity the app asks for and prints what each
 * screen shows (and a PNG of it in target/ where native graphics work). Run it with: bash tools/test.sh -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Both are wall-clock milliseconds: the run stops after 4000 ms with no change on screen, or
     * after 60000 ms in all, whichever comes first.
     */
    private static final long SETTLE_MS = 4000, LIMIT_MS = 60000;

    @Test
    public void start() throws Exception {
        StubBackend.start();
        System.out.println("== Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // The manifest's content providers, installed as the system does at the app's start.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(InitializationProvider.class);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long begin = System.currentTimeMillis(), quiet = begin;
        // last starts null, so the first snapshot always counts as a change and resets quiet.
        String last = null;
        while (System.currentTimeMillis() - quiet < SETTLE_MS && System.currentTimeMillis() - begin < LIMIT_MS) {
            // idleFor moves the looper clock 50 ms and runs the posts due by then, while the sleep
            // lets work on other threads go on in real time. Delayed posts and off-thread work
            // therefore both advance.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            // Each call takes one started intent off the queue. One with a component is a screen
            // change: the old screen is printed first, and the new activity is built with that
            // intent so its extras arrive.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                print(screen);
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
            } else if (next != null) {
                System.out.println("-- the app asks the system for: " + next);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The snapshot joins the activity's string with the texts of its screen and of any
            // dialog that is showing. Any new text, or a new screen, resets the quiet time.
            String now = screen + describe(screen.getWindow().getDecorView())
                    + (dialog != null && dialog.isShowing() ? describe(dialog.getWindow().getDecorView()) : "");
            if (!now.equals(last)) {
                last = now;
                quiet = System.currentTimeMillis();
            }
        }
        print(screen);
    }

    private static void print(Activity screen) {
        String name = screen.getClass().getSimpleName();
        System.out.println("== Screen: " + name);
        System.out.println(describe(screen.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog on " + name + ":\n" + describe(dialog.getWindow().getDecorView()));
        }
        saveImage(screen.getWindow().getDecorView(), "target/screen-" + name + ".png");
    }

    /** The texts of the visible views, a list's rows on one line each. */
    private static String describe(View view) {
        List<String> lines = new ArrayList<>();
        collect(view, lines, "");
        return String.join("\n", lines);
    }

    /**
     * Walks the tree depth first over visible views only, so a hidden parent drops its whole
     * subtree. indent is passed unchanged, so every line sits at one level except list rows.
     */
    private static void collect(View view, List<String> lines, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            lines.add(indent + "list of " + count + " rows:");
            for (int i = 0; i < count; i++) {
                // Rows are built by creating and binding a holder for each adapter position, not
                // read from the laid-out children. Rows beyond the screen are therefore listed
                // too.
                RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
                list.getAdapter().bindViewHolder(holder, i);
                List<String> row = new ArrayList<>();
                collect(holder.itemView, row, "");
                // A row with no visible text shows its root view's class name instead, for example
                // "(FrameLayout)".
                lines.add(indent + "  - " + (row.isEmpty() ? "(" + holder.itemView.getClass().getSimpleName() + ")" : String.join(" | ", row)));
            }
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.add(indent + ((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), lines, indent);
            }
        }
    }

    private static void saveImage(View view, String path) {
        try {
            // The view is measured at its current size before drawing. A width or height of zero
            // makes createBitmap throw, which lands in the catch below.
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(saved " + path + ")");
        } catch (Throwable e) {
            // Any Throwable, including failures of native graphics, is caught, so a missing
            // picture never stops the run.
            System.out.println("(no picture: " + e + ")");
        }
    }
}
