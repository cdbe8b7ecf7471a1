/*
 * Binding for a layout with no variables: it observes no fields, rejects every variable and has
 * nothing to execute.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout_ld, as the data-binding compiler generates it: no variables, no expressions. */
public class LayoutDataBindingImpl extends LayoutDataBinding {

    public LayoutDataBindingImpl(DataBindingComponent component, View root) {
        // The 0 is the count of observed local fields.
        super(component, root, 0);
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
