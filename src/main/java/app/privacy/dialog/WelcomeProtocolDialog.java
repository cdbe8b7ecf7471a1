/*
 * Builds the welcome dialog, which shows the agreement text with tappable links and three buttons.
 * The caller sets each button's action through chained setters before the dialog is shown. When
 * the dialog appears, onShow fills in an optional message and turns marked ranges of the welcome
 * string into colored links. The first link opens the user agreement page and the others open the
 * privacy policy page, and one shared click listener is attached to all three buttons.
 * dispatchButtonClick exposes onButtonClick, which dismisses the dialog, runs the matching action
 * and records the tap in clicked; onDismiss then reads clicked to decide whether the dismiss
 * action runs.
 */
package app.privacy.dialog;

import android.adse.beaf.ctsfeg.R;
import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import common.Action;
import cui.AppLog;
import cui.StringDecoder;
import common.WebLauncher;
import common.WelcomeDialogClickListener;

import java.util.List;

import app.core.util.text.ResUtil;
import app.core.util.text.TextIndexUtil;

import app.ui.widget.dialog.CustomDialog;
import app.ui.widget.dialog.DialogBuilder;

/**
 * Welcome dialog
 */
public class WelcomeProtocolDialog extends DialogBuilder<WelcomeProtocolDialog> {

    /**
     * Each of these four actions may stay null, in which case the matching event runs nothing.
     */
    private Action onPositiveClick;
    private Action onNegativeClick;
    private Action onNeutralClick;
    private Action onDismissCallback;
    /**
     * Optional text for the view aabcdid_nqw; a null or empty value leaves that view's layout text
     * unchanged.
     */
    private String message;
    /**
     * Set by onButtonClick when one of the three button ids is tapped; onDismiss runs
     * onDismissCallback only while this is false.
     */
    private boolean clicked = false;

    public WelcomeProtocolDialog(Context context) {
        super(context);
        setLayoutId(R.layout.aabcdles_kn);
        // Back presses and outside taps cannot close the dialog, so it closes only through the
        // buttons or a direct dismiss call.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onShow(CustomDialog dialog) {
        super.onShow(dialog);

        // aabcdid_nqw is also one of the three button ids below, so a custom message replaces that
        // button's text.
        if (!TextUtils.isEmpty(message)) {
            pauseBeforeShow();
            resetState();
            ((TextView) dialog.findViewById(R.id.aabcdid_nqw)).setText(message);
        }

        String welcomeMessage = ResUtil.getString(R.string.text_welcome_protocol);

        TextView tv = dialog.findViewById(R.id.aabcdid_nzv);
        // Positions of the opening markers and of the closing markers in the welcome text, both
        // found with the same limit argument of 50 and paired by index in the loop.
        final List<Integer> starts = TextIndexUtil.findAll(welcomeMessage,StringDecoder.decode(""),50);
        final List<Integer> ends = TextIndexUtil.findAll(welcomeMessage, StringDecoder.decode(""),50);
        // The spans attached here become tappable only after LinkMovementMethod is set on the
        // TextView below.
        SpannableString spannedString = new SpannableString(welcomeMessage);
        pauseAfterShow();
        pauseBeforeShow();

        // Pairs starts[i] with ends[i], so ends must hold at least as many entries as starts, or
        // ends.get throws for the missing index.
        for(int i = 0; i<starts.size(); i++) {
            final int start = starts.get(i);
            simpleNameTwice();
            // setSpan treats end as exclusive, so adding one keeps the closing marker inside the
            // link: a marker pair at 4 and 11 becomes setSpan(4, 12), covering characters 4
            // through 11.
            final int end = ends.get(i)+1;

            // the first link opens the user agreement, the others the privacy policy
            final boolean isUser = i == 0;
            if (!isUser) {
                pauseBetweenSpans();
            }
            // onClick casts getContext() to Activity, so the dialog must be built with an Activity
            // context or a tap throws ClassCastException; the span is inclusive at both edges.
            spannedString.setSpan(new ClickableSpan(){
                @Override
                public void onClick(@androidx.annotation.NonNull View widget) {
                    AppLog.d(StringDecoder.decode("")+isUser);
                    if (isUser) {
                        WebLauncher.open((Activity) getContext(), getContext().getResources().getString(R.string.PROTOCOL_USER));
                    }
                    else {
                        WebLauncher.open((Activity) getContext(), getContext().getResources().getString(R.string.PROTOCOL_PRIVACY));
                    }
                }
                // Overriding without calling super replaces ClickableSpan's default link styling,
                // so the link gets this fixed color and no underline.
                @Override
                public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                    ds.setColor(0xFF57C1FF);
                }

            },start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        }

        tv.setText(spannedString);
        // Without this movement method the TextView would draw the colored spans but never deliver
        // taps to their onClick.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        pauseAfterShow();

        // A single listener instance, built from this builder and the shown dialog, serves all
        // three buttons; onButtonClick tells them apart by view id.
        WelcomeDialogClickListener click = new WelcomeDialogClickListener(this, dialog);
        dialog.findViewById(R.id.aabcdid_mxg).setOnClickListener(click);
        dialog.findViewById(R.id.aabcdid_nqw).setOnClickListener(click);
        dialog.findViewById(R.id.aabcdid_nxb).setOnClickListener(click);
    }

    public CustomDialog createDialog(Context context) {
        // Passes this builder to the new CustomDialog.
        return new CustomDialog(context, this);
    }

    @Override
    public void onDismiss(CustomDialog dialog) {
        super.onDismiss(dialog);
        // A dismissal with clicked still false, such as a direct dismiss call, runs the dismiss
        // action.
        if (!clicked) {
            if (onDismissCallback != null) {
                onDismissCallback.call();
            }
        }

    }

    /**
     * Dismisses first, then checks the tapped view's id against the three button ids in order; a
     * view matching none of them is only dismissed, leaves clicked unchanged and runs no action.
     */
    private void onButtonClick(CustomDialog dialog, View v) {
        dialog.dismiss();
        if (v.getId() == R.id.aabcdid_mxg) {
            clicked = true;
            if (onPositiveClick != null) {
                onPositiveClick.call();
            }
        }
        else if (v.getId() == R.id.aabcdid_nqw) {
            clicked = true;
            if (onNegativeClick != null) {
                onNegativeClick.call();
            }
        }
        else if (v.getId() == R.id.aabcdid_nxb) {
            clicked = true;
            if (onNeutralClick != null) {
                onNeutralClick.call();
            }
        }
    }

    /**
     * set positive button click action
     * @param onPositiveClick action
     * @return WelcomeProtocolDialog
     */
    public WelcomeProtocolDialog setOnPositiveClick(Action onPositiveClick) {
        this.onPositiveClick = onPositiveClick;
        return this;
    }

    /**
     * set neutral button click action
     * @param onNeutralClick action
     * @return WelcomeProtocolDialog
     */
    public WelcomeProtocolDialog setOnNeutralClick(Action onNeutralClick) {
        this.onNeutralClick = onNeutralClick;
        return this;
    }

    /**
     * Sets the action that runs on dismissal while no button tap is recorded; returns this for
     * chaining.
     */
    public WelcomeProtocolDialog setOnDismissListener(Action onDismiss) {
        this.onDismissCallback = onDismiss;
        return this;
    }

    /**
     * set negative button click action
     * @param onNegativeClick action
     * @return WelcomeProtocolDialog
     */
    public WelcomeProtocolDialog setOnNegativeClick(Action onNegativeClick) {
        this.onNegativeClick = onNegativeClick;
        return this;
    }

    /**
     * set the contents
     * @param message contents
     * @return WelcomeProtocolDialog
     */
    public WelcomeProtocolDialog setMessage(String message) {
        this.message = message;
        return this;
    }


    private void pauseBeforeShow() {
        for (int i = 0; i < 98; i++) {
        }
    }

    private void pauseAfterShow() {
        for (int i = 0; i < 93; i++) {
        }
    }

    private void pauseBetweenSpans() {
        for (int i = 0; i < 26; i++) {
        }
    }

    private String simpleNameTwice() {
        String n = getClass().getSimpleName();
        if (n.isEmpty()) {
            return n;
        }
        return n + n;
    }

    public void resetState() {
        for (int i = 0; i < 58; i++) {
        }
        simpleNameTwice();
    }

    /**
     * Static access to the private onButtonClick for code outside this class, taking the builder,
     * the shown dialog and the tapped view.
     */
    public static void dispatchButtonClick(WelcomeProtocolDialog dialog, CustomDialog box, View v) {
        dialog.onButtonClick(box, v);
    }
}
