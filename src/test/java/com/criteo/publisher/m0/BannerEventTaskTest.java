/*
 * Checks, under Robolectric, what posting an a_2 task for each p state does. A listener records
 * each callback as a string, a helper posts the task to the main looper and runs it before
 * returning, and a reader collects the log messages under the tag a_2. The single test posts every
 * state with a listener and a live view, then with a null listener or a null view. It then
 * compares the recorded calls and the log with the expected lists.
 */
package com.criteo.publisher.m0;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.criteo.publisher.CriteoBannerAdListener;
import com.criteo.publisher.CriteoBannerView;
import com.criteo.publisher.CriteoErrorCode;
import com.criteo.publisher.p;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BannerEventTaskTest {
    /**
     * Filled in call order by the listener below, so the assertions compare sequences rather than
     * sets.
     */
    private final List<String> calls = new ArrayList<>();
    private final CriteoBannerView view = new CriteoBannerView(RuntimeEnvironment.getApplication());
    private final CriteoBannerAdListener listener = new CriteoBannerAdListener() {
        @Override
        public void onAdReceived(CriteoBannerView received) {
            // Records an identity check instead of the view, so a callback carrying some other
            // view instance shows up as a mismatch.
            calls.add(received == view ? "received" : "received another view");
        }

        @Override
        public void onAdFailedToReceive(CriteoErrorCode code) {
            calls.add("failed " + code);
        }

        @Override
        public void onAdClicked() {
            calls.add("clicked");
        }

        @Override
        public void onAdLeftApplication() {
            calls.add("left application");
        }
    };

    /**
     * Wraps the banner in a WeakReference and posts the task, then idles the main looper so the
     * task has run before post returns; a null banner gives a reference whose get() is null.
     */
    private void post(CriteoBannerAdListener to, CriteoBannerView banner, p state) {
        new Handler(Looper.getMainLooper()).post(new a_2(to, new WeakReference<>(banner), state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> logged() {
        List<String> entries = new ArrayList<>();
        // Takes only the message text, in logging order; ShadowLog keeps entries across posts
        // within a test, so later reads include earlier ones.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("a_2")) entries.add(item.msg);
        return entries;
    }

    @Test
    public void eachStateLogsAndCallsTheListenerOnlyWithAListenerAndALiveView() {
        post(listener, view, p.VALID);
        post(listener, view, p.INVALID);
        post(listener, view, p.CLICK);
        // Four expected entries for three posts: the CLICK post accounts for both clicked and left
        // application.
        assertEquals(List.of("received", "failed ERROR_CODE_NO_FILL", "clicked", "left application"), calls);
        assertEquals(List.of("BannerView(" + view + ") is loaded", "BannerView(" + view + ") failed to load"), logged());

        // Only calls is reset; the log keeps the first two entries, which is why the next log
        // assertion begins with them.
        calls.clear();
        post(null, view, p.VALID);
        post(null, view, p.CLICK);
        // With a null banner the expected log line reads BannerView(null), because the reference
        // then yields null.
        post(listener, null, p.INVALID);
        post(listener, null, p.CLICK);
        assertEquals(List.of(), calls);
        assertEquals(List.of("BannerView(" + view + ") is loaded", "BannerView(" + view + ") failed to load",
                "BannerView(" + view + ") is loaded", "BannerView(null) failed to load"), logged());
    }
}
