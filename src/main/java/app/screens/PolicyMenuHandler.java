package app.screens;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages.WebViewsActivity;

/**
 * The base of every screen: the no-connection dialog, share and rate, and the privacy and terms
 * pages of the policy menu.
 */
public class PolicyMenuHandler extends AppCompatActivity {

    /** No connection: retry restarts the splash, exit closes the screen. */
    public void showNoInternet() {
        Dialog dialog = new Dialog(this);
        // Back and outside touches cannot dismiss it, so only retry or exit close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_box);
        dialog.findViewById(R.id.retry).setOnClickListener(new DialogButtonListener(this, dialog, 0));
        dialog.findViewById(R.id.go_back).setOnClickListener(new DialogButtonListener(this, dialog, 1));
        dialog.show();
    }

    /** Shares the app's store page. */
    public void onPrimaryButtonClick() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The link is built from the package name, so it follows the installed app's id.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
    }

    /** Opens the app's store page to rate it. */
    public void onSecondaryButtonClick() {
        // The market: scheme needs a store app. Without one, ActivityNotFoundException falls back
        // to the web page.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public void openPrivacyPolicy() {
        openPage(getString(R.string.privacy_policy_url));
    }

    public void openTermsConditions() {
        openPage(getString(R.string.terms_conditions_url));
    }

    private void openPage(String url) {
        // Both policy pages open in the same screen, with the address under "URL".
        startActivity(new Intent(this, WebViewsActivity.class).putExtra("URL", url));
    }
}
