package weatherapp.ui.ads;

/** Base of the views of a skycon. */
public abstract class SkyconViewBase {
}
