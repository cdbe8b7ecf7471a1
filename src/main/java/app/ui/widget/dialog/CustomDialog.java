/*
 * Dialog whose content comes from its builder's layout id; it registers itself as its own show and
 * dismiss listener and forwards both events to the builder.
 */
package app.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/** A dialog showing its builder's layout; it tells the builder when it shows and when it is dismissed. */
public class CustomDialog extends Dialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
    private final DialogBuilder<?> builder;

    public CustomDialog(Context context, DialogBuilder<?> builder) {
        super(context);
        this.builder = builder;
        setContentView(builder.getLayoutId());
        // A dialog holds one listener of each kind, so setting another later stops the builder
        // hearing that event.
        setOnShowListener(this);
        setOnDismissListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        builder.onShow(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        builder.onDismiss(this);
    }
}
