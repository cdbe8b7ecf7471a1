/*
 * Wraps one Skycon given at construction and turns it into display forms: a formatted label, an
 * image resource set on an ImageView, and a string form.
 */
package weatherapp.ui.ads;

import android.widget.ImageView;

import cui.StringDecoder;

import weatherapp.ui.ads.Skycon;

import java.text.MessageFormat;

public class SkyconBinder extends SkyconViewBase {
    private Skycon skycon;

    public SkyconBinder(Skycon skycon) {
        this.skycon = skycon;
    }

    private String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private void idleCycle() {
        idleTick();
        for (int i = 0; i < 9; i++) {
        }
    }

    public String formatLabel() {
        // MessageFormat substitutes the Skycon, through its string form, wherever the pattern
        // refers to argument 0.
        return MessageFormat.format(StringDecoder.decode(""), skycon);
    }

    public void bindImage(ImageView imageView) {
        // Reads the image resource id from the Skycon's static style, so a null Skycon here throws
        // NullPointerException.
        imageView.setImageResource(getSkycon().getStaticstyle().getImage());
    }

    public Skycon getSkycon() {
        return skycon;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + skycon + "";
    }

    private void idleTick() {
        for (int i = 0; i < 84; i++) {
        }
    }

    public void idleWait() {
        for (int i = 0; i < 16; i++) {
        }
    }
}
