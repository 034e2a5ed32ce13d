/*
 * Robolectric tests that drive the app through its real activities: the Application registering
 * itself, the consent dialog gate in MainActivity, the policy links opening BrowserActivity, and
 * the five-second debounce of the JumpBroadActivity trampoline. A shared calls list records which
 * ServiceAgreementDialog callbacks fire and in what order. Stored consent is read back through
 * SpUtils. ShadowDialog.getLatestDialog finds the dialog each step showed, and Robolectric shadows
 * capture started intents instead of launching them.
 */
package com.fensazo.takingphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fensazo.takingphotos.activity.JumpBroadActivity;
import com.fensazo.takingphotos.activity.MainActivity;
import com.fensazo.takingphotos.ppua.BrowserActivity;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Callback names are appended in firing order, so an assertion checks both which callbacks ran
     * and their sequence.
     */
    private final List<String> calls = new ArrayList<>();
    private final ServiceAgreementDialog.CallBack back = new ServiceAgreementDialog.CallBack() {
        @Override
        public void cansel() {
            calls.add("cansel");
        }

        @Override
        public void next() {
            calls.add("next");
        }
    };

    /**
     * Returns the view given to setContentView: the prompt TextView in MainActivity and the
     * WebView in BrowserActivity.
     */
    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * The default is false, so a flag that was never written reads as not agreed.
     */
    private static boolean agreed() {
        return SpUtils.getInstance().getBoolean("service_agreement", false);
    }

    @Test
    public void startCreatesAppAndLaunchesMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertSame(app, UtilsManager.getInstance().application);
        // Resolves the launcher entry from the manifest, so this checks that MainActivity is the
        // app's start screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
    }

    @Test
    public void consentGate() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View prompt = content(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.sa_content);
        assertTrue(text.getText().toString().startsWith("欢迎使用本软件！！！"));
        assertEquals(View.VISIBLE, prompt.getVisibility());

        // A second show while the first dialog is still up opens no new dialog, leaves the passed
        // view's visibility untouched and fires no callback.
        View other = new View(activity);
        other.setVisibility(View.GONE);
        ServiceAgreementDialog.showServiceAgreementDialog(activity, other, back);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, other.getVisibility());
        assertTrue(calls.isEmpty());

        // sa_disagree only closes the dialog: consent stays unset, the prompt stays visible, and
        // no callback fires (calls later holds only one cansel).
        dialog.findViewById(R.id.sa_disagree).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(agreed());
        assertEquals(View.VISIBLE, prompt.getVisibility());

        // Hiding the prompt first shows that a new show makes the passed view visible again.
        prompt.setVisibility(View.GONE);
        ServiceAgreementDialog.showServiceAgreementDialog(activity, prompt, back);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, prompt.getVisibility());
        // sa_disagree_cl closes without storing consent but reports cansel.
        dialog.findViewById(R.id.sa_disagree_cl).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(agreed());
        assertEquals(List.of("cansel"), calls);

        ServiceAgreementDialog.showServiceAgreementDialog(activity, prompt, back);
        dialog = ShadowDialog.getLatestDialog();
        // Agreeing stores the flag, hides the prompt and reports next, so calls becomes cansel
        // then next.
        dialog.findViewById(R.id.sa_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(agreed());
        assertEquals(View.GONE, prompt.getVisibility());
        assertEquals(List.of("cansel", "next"), calls);

        // With consent already stored, a fresh MainActivity opens no new dialog and its prompt
        // starts hidden; a direct show then reports cansel at once.
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, content(later).getVisibility());
        ServiceAgreementDialog.showServiceAgreementDialog(later, other, back);
        assertEquals(List.of("cansel", "next", "cansel"), calls);
    }

    @Test
    public void policyLinksOpenInAppBrowser() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.sa_content);
        Spanned spanned = (Spanned) text.getText();
        // The loop pairs spans[i] with pages[i], so the privacy span is expected before the
        // agreement span.
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        String[][] pages = {
                {"隐私政策", "https://agreements.example/privacy_policy.html"},
                {"用户协议", "https://agreements.example/user_agreemen.html"}};
        assertEquals(2, spans.length);
        for (int i = 0; i < 2; i++) {
            // Each span must cover exactly the bracketed title, e.g. 《隐私政策》.
            assertEquals("《" + pages[i][0] + "》",
                    spanned.subSequence(spanned.getSpanStart(spans[i]), spanned.getSpanEnd(spans[i])).toString());
            spans[i].onClick(text);
            // The captured intent is fed to a real BrowserActivity to check that its extras arrive
            // as the title and the loaded URL.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
            BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
            assertEquals(pages[i][0], browser.getTitle().toString());
            assertEquals(pages[i][1], shadowOf((WebView) content(browser)).getLastLoadedUrl());
        }
        dialog.dismiss();
    }

    /**
     * The trampoline forwards real_intent, finishes itself, and drops any repeat launch until five
     * seconds have passed.
     */
    @Test
    public void trampolineStartsEachTargetOnceInFiveSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        Intent jump = new Intent(app, JumpBroadActivity.class)
                .putExtra("real_intent", new Intent(app, BrowserActivity.class));
        JumpBroadActivity first = Robolectric.buildActivity(JumpBroadActivity.class, jump).create().get();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS;
        // Masking with the three flags checks that each one is set while still allowing any
        // others.
        assertEquals(flags, started.getFlags() & flags);
        assertTrue(first.isFinishing());

        // A repeat launch before the clock moves starts nothing.
        Robolectric.buildActivity(JumpBroadActivity.class, jump).create();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Advances the main looper clock by 5001 ms, one millisecond past the five-second window,
        // so the next launch is forwarded again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5001));
        Robolectric.buildActivity(JumpBroadActivity.class, jump).create();
        assertEquals(BrowserActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Lets the window opened by the third launch run out before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5001));
    }
}
