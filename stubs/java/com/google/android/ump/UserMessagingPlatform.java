// Stand-in for UMP's UserMessagingPlatform: the form it loads is a plain dialog; dismissing it
// answers the form's dismissed listener.
package com.google.android.ump;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    private static final ConsentInformation INFORMATION = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }

    /**
     * Unlike UMP, which fetches a configured form and can fail, this stub always succeeds with a
     * plain dialog form.
     */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
            OnConsentFormLoadFailureListener failure) {
        ConsentForm form = (activity, listener) -> {
            AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("Consent").create();
            dialog.setOnDismissListener(d -> listener.onConsentFormDismissed(null));
            dialog.show();
        };
        new Handler(Looper.getMainLooper()).post(() -> success.onConsentFormLoadSuccess(form));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
