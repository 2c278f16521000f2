package ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** The exit dialog's buttons: 0 (ok) closes the dialog and leaves the screen, 1 (cancel) stays. */
public final class ExitDialogListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;
    public final int type;

    public ExitDialogListener(Activity activity, Dialog dialog, int type) {
        this.activity = activity;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // Both buttons dismiss first, so the dialog is closed before the activity finishes. Any
        // type but 0 only dismisses.
        dialog.dismiss();
        if (type == 0) {
            activity.finish();
        }
    }
}
