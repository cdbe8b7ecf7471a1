/*
 * Callback contract for dialog actions, cancel, back press and confirm.
 */
package app.ui.widget.dialog;

import android.app.Dialog;
import android.view.View;

public interface DialogCallback {

  void actionClick(View v, int position, Dialog dialog);

  void cancel(Dialog dialog);

  void clickBack();

  void confirm(Dialog dialog);
}
