/*
 * Resumes splash start-up once the consent form closes: it fetches app data if NetworkHelper
 * reports a connection, and otherwise shows the no-internet state. The FormError argument is never
 * read, so a dismissal that carries an error follows the same path.
 */
package app.listeners;

import helpers.NetworkHelper;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.SplashActivity;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity activity;

    public ConsentDismissListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        SplashActivity splashActivity = this.activity;
        if (NetworkHelper.isConnected(splashActivity)) {
            splashActivity.fetchAppData();
        } else {
            splashActivity.showNoInternet();
        }
    }
}
