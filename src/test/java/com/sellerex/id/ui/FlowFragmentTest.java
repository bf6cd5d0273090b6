package com.sellerex.id.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowFragmentTest {
    /** A flow's head asked to clamp keeps the scroll position on a title; one that isn't, doesn't. */
    @Test
    public void theHeadClampsItsProgressOnlyWhenMadeToClamp() {
        assertEquals(0, FlowFragment.HeadFragment.newInstance("t0", "t1", null, true).getProgress(0.4f));
        assertEquals(1, FlowFragment.HeadFragment.newInstance("t0", "t1", null, true).getProgress(3f));
        assertEquals(-1, FlowFragment.HeadFragment.newInstance("t0", "t1", null, false).getProgress(0.4f));
    }
}
