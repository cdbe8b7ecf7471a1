/*
 * Keeps the welcome dialog and the CustomDialog box it shows. On a click it passes both, together
 * with the clicked view, to the static WelcomeProtocolDialog.dispatchButtonClick, so one listener
 * can be set on several buttons.
 */
package common;

import android.view.View;

import app.privacy.dialog.WelcomeProtocolDialog;
import app.ui.widget.dialog.CustomDialog;

/** Hands a button click of the welcome dialog to its builder. */
public class WelcomeDialogClickListener implements View.OnClickListener {
    private final WelcomeProtocolDialog dialog;
    private final CustomDialog box;

    public WelcomeDialogClickListener(WelcomeProtocolDialog dialog, CustomDialog box) {
        this.dialog = dialog;
        this.box = box;
    }

    @Override
    public void onClick(View v) {
        WelcomeProtocolDialog.dispatchButtonClick(dialog, box, v);
    }
}
