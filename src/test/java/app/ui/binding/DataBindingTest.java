/*
 * Checks the two binding classes. Each one inflates its layout and exposes the root, and
 * bind(root) wraps a view tree that already exists. Views compare by identity, so the list
 * comparison holds only if each binding field is the very view that findViewById returns in the
 * inflated tree.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.adse.beaf.ctsfeg.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.ui.widget.dialog.DialogLayoutBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void dialogLayoutBindingHoldsItsLayoutsViews() {
        DialogLayoutBinding binding = DialogLayoutBinding.inflate(inflater);
        View root = binding.getRoot();
        // The lists are compared in order, so each field is matched against the view for the id at
        // the same position.
        assertEquals(List.of(root.findViewById(R.id.button_layout), root.findViewById(R.id.content_layout),
                        root.findViewById(R.id.cancel_frame), root.findViewById(R.id.icon_image),
                        root.findViewById(R.id.confirm_frame), root.findViewById(R.id.title_frame)),
                List.of(binding.buttonLayout, binding.contentLayout, binding.cancelFrame, binding.iconImage,
                        binding.confirmFrame, binding.titleFrame));
        assertSame(root, DialogLayoutBinding.bind(root).getRoot());
    }

    @Test
    public void layoutDataBindingInflatesIntoItsParentAndBinds() {
        FrameLayout parent = new FrameLayout(context);
        // With attachToParent set to true, the root is added to parent, so it becomes parent's
        // first child.
        View root = LayoutDataBinding.inflate(inflater, parent, true).getRoot();
        assertSame(parent.getChildAt(0), root);
        assertSame(root, LayoutDataBinding.bind(root).getRoot());
    }
}
