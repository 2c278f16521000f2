/*
 * Click listener for a dialog button that either restarts at the splash screen or just closes the
 * owner. Mode 0 launches SplashActivity, finishes the owner and dismisses the dialog; any other
 * mode dismisses the dialog and finishes the owner.
 */
package app.screens;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.SplashActivity;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final PolicyMenuHandler owner;

    public DialogButtonListener(PolicyMenuHandler owner, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                PolicyMenuHandler owner = this.owner;
                owner.startActivity(new Intent(owner, SplashActivity.class));
                owner.finish();
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                this.owner.finish();
                return;
        }
    }
}
