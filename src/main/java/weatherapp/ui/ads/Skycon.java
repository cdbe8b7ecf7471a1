/*
 * Each constant is built with a drawable resource id, which the constructor wraps in a
 * StaticStyle. The constant names are the lookup keys, because SkyconLoader maps each name() to
 * its constant, so renaming a constant changes which code finds it.
 */
package weatherapp.ui.ads;

import android.adse.beaf.ctsfeg.R;

/** The weather conditions, named by their weather code, each with its static style. */
public enum Skycon {
    CLEAR_DAY(R.drawable.skycon_clear_day),
    CLEAR_NIGHT(R.drawable.skycon_clear_night),
    PARTLY_CLOUDY_DAY(R.drawable.skycon_partly_cloudy_day),
    PARTLY_CLOUDY_NIGHT(R.drawable.skycon_partly_cloudy_night),
    CLOUDY(R.drawable.skycon_cloudy),
    LIGHT_HAZE(R.drawable.skycon_light_haze),
    MODERATE_HAZE(R.drawable.skycon_moderate_haze),
    HEAVY_HAZE(R.drawable.skycon_heavy_haze),
    LIGHT_RAIN(R.drawable.skycon_light_rain),
    MODERATE_RAIN(R.drawable.skycon_moderate_rain),
    HEAVY_RAIN(R.drawable.skycon_heavy_rain),
    STORM_RAIN(R.drawable.skycon_storm_rain),
    FOG(R.drawable.skycon_fog),
    LIGHT_SNOW(R.drawable.skycon_light_snow),
    MODERATE_SNOW(R.drawable.skycon_moderate_snow),
    HEAVY_SNOW(R.drawable.skycon_heavy_snow),
    STORM_SNOW(R.drawable.skycon_storm_snow),
    DUST(R.drawable.skycon_dust),
    SAND(R.drawable.skycon_sand),
    WIND(R.drawable.skycon_wind);

    private final StaticStyle staticstyle;

    Skycon(int image) {
        // One StaticStyle is made per constant when the enum initializes, and getStaticstyle
        // returns that same object every time.
        this.staticstyle = new StaticStyle(image);
    }

    public StaticStyle getStaticstyle() {
        return staticstyle;
    }

    /** How a skycon shows without animation: its image. */
    public static final class StaticStyle {
        /**
         * A drawable resource id from R.
         */
        private final int image;

        StaticStyle(int image) {
            this.image = image;
        }

        public int getImage() {
            return image;
        }
    }
}
