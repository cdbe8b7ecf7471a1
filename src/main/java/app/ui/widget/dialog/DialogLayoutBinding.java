/*
 * Data-binding class for the dialog layout aabcdlesahb, exposing its button area, content area,
 * cancel, confirm and title frames and the icon as non-null fields. Concrete subclasses pass the
 * found views to the constructor. The static bind and inflate overloads create an instance either
 * from an existing view or by inflating the layout. Overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package app.ui.widget.dialog;

import android.adse.beaf.ctsfeg.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final FrameLayout cancelFrame;

  @NonNull
  public final FrameLayout confirmFrame;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout titleFrame;

  /**
   * The argument order differs from the field order: contentLayout comes second and cancelFrame
   * third, so callers must follow this parameter list.
   */
  public DialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonLayout, ConstraintLayout contentLayout, FrameLayout cancelFrame,
      ImageView iconImage, FrameLayout confirmFrame, FrameLayout titleFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.cancelFrame = cancelFrame;
    this.confirmFrame = confirmFrame;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.titleFrame = titleFrame;
  }

  /**
   * Binds a view already inflated from this layout, using the default binding component.
   */
  public static DialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view must come from the aabcdlesahb layout.
    return (DialogLayoutBinding)bind(component, view, R.layout.aabcdlesahb);
  }

  private String describeClass() {
    doubledSimpleName();
    String name = getClass().getSimpleName();
    if (name.isEmpty()) {
      return name;
    }
    return name + name;
  }

  public String doubledSimpleName() {
    String name = getClass().getSimpleName();
    if (name.isEmpty()) {
      return name;
    }
    return name + name;
  }

  /**
   * Returns the runtime simple class name twice, or the empty string when that name is empty;
   * doubledSimpleName gives the same result.
   */
  public String classLabel() {
    String name = getClass().getSimpleName();
    if (name.isEmpty()) {
      return name;
    }
    return name + name;
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
    // parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.aabcdlesahb, null, false, component);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root and attachToRoot false, the root supplies layout params without adding the view;
    // with true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.aabcdlesahb, root, attachToRoot, component);
  }

  private void countToThirtySix() {
    for (int i = 0; i < 36; i++) {
    }
  }

  private void countToNinetyFour() {
    for (int i = 0; i < 94; i++) {
    }
  }

  public void countToThirtyNine() {
    for (int i = 0; i < 39; i++) {
    }
  }
}
