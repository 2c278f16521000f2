package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A plain loading dialog: a spinner the user cannot cancel. */
public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        // Neither back nor a touch outside closes it; only an explicit dismiss does.
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
