/*
 * Binding for the dialog layout: it looks up six views in the root once, hands them to the base
 * binding and has no variables to bind.
 */
package app.ui.widget.dialog;

import android.adse.beaf.ctsfeg.R;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout aabcdlesahb, as the data-binding compiler generates it: its views, no variables. */
public class DialogLayoutBindingImpl extends DialogLayoutBinding {

    public DialogLayoutBindingImpl(DataBindingComponent component, View root) {
        // findViewById returns null for an id missing from the layout, so that view's field is
        // then null.
        super(component, root, 0, root.findViewById(R.id.button_layout), root.findViewById(R.id.content_layout),
                root.findViewById(R.id.cancel_frame), root.findViewById(R.id.icon_image),
                root.findViewById(R.id.confirm_frame), root.findViewById(R.id.title_frame));
        // Tagging the root lets data binding find this binding again from the view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
