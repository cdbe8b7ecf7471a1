/*
 * Base for dialog builders: setters return T for chaining, and show asks the subclass for a
 * CustomDialog, applies the cancel flags and shows it, with onShow and onDismiss as hooks
 * CustomDialog calls.
 */
package app.ui.widget.dialog;

import android.content.Context;

/** Builds a CustomDialog from a layout and hears its show and dismiss. */
public abstract class DialogBuilder<T extends DialogBuilder<T>> {
    private final Context context;
    private int layoutId;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public int getLayoutId() {
        return layoutId;
    }

    /**
     * The cast holds when a subclass passes itself as T.
     */
    @SuppressWarnings("unchecked")
    public T setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return (T) this;
    }

    public void onShow(CustomDialog dialog) {
    }

    public void onDismiss(CustomDialog dialog) {
    }

    public abstract CustomDialog createDialog(Context context);

    /** Builds the dialog and shows it. */
    public CustomDialog show() {
        // Each call builds a new dialog, so showing twice gives two dialogs.
        CustomDialog dialog = createDialog(context);
        // Applied after createDialog, so these values win over anything set there; both default to
        // true.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        return dialog;
    }
}
