/*
 * Data binding base for the layout_ld layout: each inflate overload that takes no component uses
 * the default binding component from DataBindingUtil and delegates to a component-taking overload,
 * which calls inflateInternal with that layout id. Both bind overloads bind an existing view
 * against the same id. The class also holds helpers that build the simple class name written
 * twice, and methods that run loops with empty bodies.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.privacy.widget.dialog.R;

public abstract class LayoutDataBinding extends ViewDataBinding {

    public LayoutDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static LayoutDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component; with attachToRoot true
        // the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    private String buildDoubledName() {
        computeDoubledName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        // For a subclass with the simple name Foo this yields FooFoo; an anonymous subclass has an
        // empty simple name, returned as is.
        return simpleName + simpleName;
    }

    private void spinWaitAfterName() {
        // Calls getDoubledClassName before a 43-step loop with an empty body.
        getDoubledClassName();
        for (int i = 0; i < 43; i++) {}
    }

    private String readDoubledName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private String computeDoubledName() {
        // Runs readDoubledName first, then builds the same doubled name itself.
        readDoubledName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    // Returns the simple class name written twice, or the empty name unchanged.
    public String getDoubledClassName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Deprecated
    @NonNull
    public static LayoutDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the inflated binding to this type; root supplies layout params and, only when
        // attachToRoot is true, becomes the parent.
        return (LayoutDataBinding)inflateInternal(inflater, R.layout.layout_ld, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and no attach, so the returned root view has no parent.
        return (LayoutDataBinding)inflateInternal(inflater, R.layout.layout_ld, null, false, component);
    }

    private void spinWaitShort() {

        for (int i = 0; i < 63; i++) {}
    }

    private void spinWaitLong() {

        for (int i = 0; i < 75; i++) {}
    }

    public void spinWaitMedium() {

        for (int i = 0; i < 35; i++) {}
    }

    public static LayoutDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from layout_ld.
        return (LayoutDataBinding)bind(component, view, R.layout.layout_ld);
    }
}
