/*
 * Maps a layout id to its binding class: the two known layouts get new bindings over the given
 * root view, and every other lookup answers null or 0.
 */
package androidx.databinding;

import android.adse.beaf.ctsfeg.R;
import android.view.View;

import app.ui.binding.LayoutDataBindingImpl;
import app.ui.widget.dialog.DialogLayoutBindingImpl;

/** The app's binding mapper, as the data-binding compiler generates it: the binding of each data-binding layout. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.aabcdlesahb) {
            return new DialogLayoutBindingImpl(component, view);
        }
        if (layoutId == R.layout.layout_ld) {
            return new LayoutDataBindingImpl(component, view);
        }
        return null;
    }

    /**
     * Always null, for any layout, when the binding spans several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Always 0, whatever the tag.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
