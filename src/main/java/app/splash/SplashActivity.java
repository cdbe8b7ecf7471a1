/*
 * Launch screen: once the welcome dialog is accepted, it starts the splash ad load, shows a
 * countdown page given AdCache and the same key, and then shows the ad or moves to the home
 * activity; refusing the dialog just finishes.
 */
package app.splash;

import android.adse.beaf.ctsfeg.App;
import android.adse.beaf.ctsfeg.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.qualera.explain.feature.ui.page.activity.AlmanacActivity;

import adkit.core.ads.AdCache;
import app.fetch.SplashAdFetcher;
import app.fetch.SplashAdRequest;
import app.privacy.dialog.WelcomeProtocolDialog;
import app.splash.animation.CountdownSplashPage;
import app.ui.activity.BaseActivity;

/** The launcher: the welcome dialog, then the splash ad's load and the countdown page, then the almanac home. */
public class SplashActivity extends BaseActivity {
    /**
     * Serves both as the AdCache key and as the ad's code id, through SplashAdRequest and
     * SplashAdFetcher.
     */
    public static final String SPLASH_KEY = "splash";
    public static final int SPLASH_DURATION_MS = 5000;

    private ViewGroup container;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        container = findViewById(R.id.splash_container);
        new WelcomeProtocolDialog(this)
                .setOnPositiveClick(this::showSplash)
                .setOnNeutralClick(this::showSplash)
                .setOnNegativeClick(this::finish)
                .show();
    }

    private void showSplash() {
        new SplashAdFetcher(this, ((App) getApplication()).getAdManager()).load(new SplashAdRequest(SPLASH_KEY));
        CountdownSplashPage page = new CountdownSplashPage(AdCache.getInstance(), container, SPLASH_KEY, SPLASH_DURATION_MS)
                .setTitle(getString(R.string.app_name));
        page.show().subscribe(shown -> {
            // When true, the cached ad is added to the container and a click on it closes the
            // page; false goes straight home.
            if (shown) {
                View ad = (View) AdCache.getInstance().get(SPLASH_KEY);
                ad.setOnClickListener(v -> page.close());
                container.addView(ad);
            } else {
                openHome();
            }
        }, error -> openHome(), this::openHome);
    }

    /** Once: a closed page finishes too. */
    private void openHome() {
        // An error or completion after an earlier call finds the activity finishing and stops
        // here, so home starts at most once.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, AlmanacActivity.class));
        finish();
    }
}
