package com.sellerex.id.view;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A game's passes row (PassesView): one square image a pass, centred with the spacing between them. */
@RunWith(RobolectricTestRunner.class)
public class GamePassesRowTest {
    @Test
    public void aLoweredCountLeavesTheNewLastPassWithoutAnOuterMargin() {
        PassesView row = new PassesView(RuntimeEnvironment.getApplication());
        row.setSpacing(10);
        row.layout(0, 0, 300, 20);
        row.setCount(3);
        row.setCount(2);
        assertEquals(2, row.getChildCount());
        assertEquals(0, ((ViewGroup.MarginLayoutParams) row.getChildAt(1).getLayoutParams()).rightMargin);
    }
}
