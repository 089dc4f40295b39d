package com.solbero.cartoonguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import in.codeshuffle.typewriterview.TypeWriterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Before
    public void loadConfig() throws Exception {
        AppFlow.serve();
    }

    @Test
    public void pageOneTypesTheEntryTextThenNextOpensPageTwo() {
        Robolectric.buildActivity(Page_TheSplteamhaloash.class).setup();
        Pageteamhalonum1 page = AppFlow.follow(Pageteamhalonum1.class);
        View next = page.findViewById(R.id.next1);
        assertEquals(View.GONE, next.getVisibility());

        AppFlow.idleUntil(next::isShown);
        assertEquals("Welcome to the Cartoon Guide!", ((TypeWriterView) page.findViewById(R.id.textView1)).getText().toString());
        next.performClick();
        AppFlow.follow(Pagenteamhaloum2.class);
        assertTrue(page.isFinishing());
    }
}
