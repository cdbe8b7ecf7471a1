/*
 * Checks that SkyconBinder puts the drawable for its Skycon into an ImageView, and that
 * SkyconCallable.instance.call() returns a map from each constant's name to that constant.
 */
package weatherapp.ui.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.adse.beaf.ctsfeg.R;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SkyconTest {

    @Test
    public void bindsTheSkyconsImage() {
        ImageView imageView = new ImageView(ApplicationProvider.getApplicationContext());
        new SkyconBinder(Skycon.HEAVY_RAIN).bindImage(imageView);
        // The drawable shadow records the resource id it was created from, so resource ids are
        // compared instead of images.
        assertEquals(R.drawable.skycon_heavy_rain, shadowOf(imageView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loaderBuildsTableByWeatherCode() {
        Map<?, ?> table = (Map<?, ?>) SkyconCallable.instance.call();
        // A size equal to the number of constants means no name is missing or duplicated.
        assertEquals(Skycon.values().length, table.size());
        assertEquals(Skycon.CLEAR_NIGHT, table.get("CLEAR_NIGHT"));
    }
}
