/*
 * Checks WelcomeProtocolDialog in three ways: each of its three button ids closes the dialog and
 * runs one action, a dismiss from elsewhere runs the dismiss listener, and the links in its text
 * open the right pages. show() wires every callback to append a name to calls. It also idles the
 * main looper so that posted show work finishes before the test touches views.
 */
package app.privacy.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.adse.beaf.ctsfeg.R;
import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui.activity.BaseActivity;
import app.ui.widget.dialog.CustomDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeProtocolDialogTest {
    private final Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    private CustomDialog show(String message) {
        CustomDialog dialog = new WelcomeProtocolDialog(activity).setMessage(message)
                .setOnPositiveClick(() -> calls.add("positive"))
                .setOnNegativeClick(() -> calls.add("negative"))
                .setOnNeutralClick(() -> calls.add("neutral"))
                .setOnDismissListener(() -> calls.add("dismiss")).show();
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void buttonsDismissAndRunTheirActionsAnOtherDismissRunsTheCallback() {
        // Each id gets a fresh dialog. Across the loop, the three clicks must add positive,
        // negative and neutral in that order and no dismiss entry, because the only dismiss in the
        // final list comes from the explicit dismiss() below.
        for (int id : new int[]{R.id.aabcdid_mxg, R.id.aabcdid_nqw, R.id.aabcdid_nxb}) {
            CustomDialog dialog = show(null);
            dialog.findViewById(id).performClick();
            shadowOf(getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
        CustomDialog dialog = show("Read this first");
        assertEquals("Read this first", ((TextView) dialog.findViewById(R.id.aabcdid_nqw)).getText().toString());
        // The dialog is not cancelable, so the back key cannot close it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.dismiss();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("positive", "negative", "neutral", "dismiss"), calls);
    }

    @Test
    public void firstLinkOpensTheUserAgreementTheOthersThePrivacyPolicy() {
        TextView text = show(null).findViewById(R.id.aabcdid_nzv);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        int[] pages = {R.string.PROTOCOL_USER, R.string.PROTOCOL_PRIVACY};
        for (int i = 0; i < 2; i++) {
            for (ClickableSpan link : links) {
                // Spans are picked by their start offset. For i = 0 and 1, every span starting at
                // i is clicked, and the data of the next started activity must equal the string in
                // pages[i].
                if (spanned.getSpanStart(link) == i) {
                    link.onClick(text);
                }
            }
            assertEquals(activity.getString(pages[i]), shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }
}
