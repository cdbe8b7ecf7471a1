/*
 * Splash page that shows a logo, the app title, a loading view and a counting number, then plays
 * chained animations before the page reports its outcome. call() builds the views and starts a
 * value animator that drives the count text. It then starts progressHelper and runs the logo
 * animation, hides the loading view, runs the title animation and finally hands the page to a
 * PageEndCallback. The private steps startCountdown, checkAndProceed and dismissPage report the
 * outcome through setResult, fail or finish. Static ...Of wrappers let code outside this class
 * reach those steps.
 */
package app.splash.animation;

import android.adse.beaf.ctsfeg.R;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adkit.core.ads.AdCache;

import com.talneza.core.storage.errors.CacheException;
import com.airbnb.lottie.LottieAnimationView;
import com.taskflow.engine.core.runtime.base.model.ChainTask;

import common.CountTextUpdateListener;
import common.HideViewCallback;
import common.PageCloseCallback;
import common.PageEndCallback;
import common.PageReadyCallback;
import common.SplashChecker;
import common.SplashPage;
import cui.StringDecoder;

public class CountdownSplashPage extends SplashPage {

    /**
     * Created once per page from the activity and key; its enabled state decides in startWhenReady
     * whether the page waits or finishes at once.
     */
    private ProgressTask progressHelper;
    /**
     * Final value of the count animation, not its length; the animation always lasts 4300 ms.
     */
    private int durationMs;
    /**
     * Written to the title view inside call(), so setTitle must come before call(); the empty
     * default leaves the title blank.
     */
    private String title = "";

    public CountdownSplashPage(AdCache adCache, ViewGroup adContainer, String key, int durationMs) {
        super(adCache, adContainer, key);
        this.durationMs = durationMs;
        progressHelper = new ProgressTask(getActivity(), getKey()).withTag(StringDecoder.decode(""));
    }

    public CountdownSplashPage setTitle(String title) {
        this.title = title;
        return this;
    }

    public void call() throws Throwable {
        setContentLayout(R.layout.aabcdles_jk);
        pauseBeforeLayout();
        LottieAnimationView logo = (LottieAnimationView) findView(R.id.aabcdid_qgh);
        findView(R.id.aabcdid_nzj).setVisibility(View.VISIBLE);
        TextView appName = (TextView) findView(R.id.aabcdid_mwl);
        simpleNameTwice();
        appName.setText(title);
        View loading = findView(R.id.aabcdid_q_w);
        TextView count = (TextView) findView(R.id.aabcdid_qgf);
        // Counts from 0 to durationMs over 4300 ms: with durationMs 3000 and the default
        // accelerate-decelerate interpolator, the text reads 1500 at 2150 ms.
        ValueAnimator va = ValueAnimator.ofInt(0, durationMs).setDuration(4300L);
        va.addUpdateListener(new CountTextUpdateListener(count));
        pauseAfterSetup();
        va.start();

        progressHelper.start();
        // logo animation first, then the title animation, then the page check
        ChainTask chain = ChainTask.sequence(new ChainTask[]{new LogoAnimation(logo)});
        HideViewCallback hideLoading = new HideViewCallback(loading);
        pauseBeforeLayout();
        // The loading view is hidden as soon as the logo animation ends, before the title
        // animation begins.
        chain.doOnEnd(hideLoading).then(new TitleAnimation(logo, appName)).doOnEnd(new PageEndCallback(this)).start();
    }

    private void pauseAfterSetup() {
        simpleNameTwice();
        for (int i = 0; i < 88; i++) {
        }
    }

    private String simpleNameTwice() {
        String n = getClass().getSimpleName();
        if (n.isEmpty()) {
            return n;
        }
        return n + n;
    }

    /**
     * Returns the runtime simple class name written twice, such as
     * CountdownSplashPageCountdownSplashPage, or the empty string when the simple name is empty,
     * as it is for anonymous classes.
     */
    public String describeLabel() {
        String n = getClass().getSimpleName();
        if (n.isEmpty()) {
            return n;
        }
        return n + n;
    }

    /**
     * update count text
     */
    private static void setAnimatedText(TextView count, ValueAnimator animation) {
        // For an animator made with ValueAnimator.ofInt, the animated value is an Integer, so the
        // text is the plain decimal count.
        count.setText(String.valueOf(animation.getAnimatedValue()));
    }

    /**
     * hide view
     *
     * @param view View
     */
    private static void hide(View view) {
        // GONE also removes the view from layout, unlike INVISIBLE.
        view.setVisibility(View.GONE);
    }

    private void startCountdown() {
        startWhenReady();
    }

    /**
     * Static access to the private page steps below, for code outside this class.
     */
    public static void startCountdownOf(CountdownSplashPage page) {
        page.startCountdown();
    }

    public static void updateAnimatedText(TextView count, ValueAnimator animation) {
        setAnimatedText(count, animation);
    }


    public static void dismissPageOf(CountdownSplashPage page) {
        page.dismissPage();
    }

    private void dismissPage() {
        // Records a false result, then finishes the page.
        setResult(false);
        finish();
    }

    public static void checkAndProceedOf(CountdownSplashPage page) {
        page.checkAndProceed();
    }

    private void checkAndProceed() {
        // Sets a true result when SplashChecker allows showing for this activity and key;
        // otherwise fails the page with a CacheException and sets no result.
        if (SplashChecker.canShow(getActivity(), getKey())) {
            setResult(true);
        } else {
            fail(new CacheException(StringDecoder.decode("")));
        }
    }

    private void startWhenReady() {
        // When enabled, this registers a ready callback on progressHelper and a close listener on
        // the page, and the page stays open for them; when disabled, the page finishes without
        // setting a result.
        if (progressHelper.isEnabled()) {
            progressHelper.setOnReady(new PageReadyCallback(this));
            addCloseListener(new PageCloseCallback(this));
        } else {
            finish();
        }
    }

    public static void hideOf(View view) {
        hide(view);
    }

    public void pauseBeforeLayout() {
        for (int i = 0; i < 71; i++) {
        }
    }
}
