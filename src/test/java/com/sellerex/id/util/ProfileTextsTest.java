/*
 * Checks the avatar string round trip and the email check behind the profile texts. An
 * AvatarElements turns into a string with getAvatarString, and Companion.extract reads such a
 * string back into a name and a background. EmailUtil accepts only full addresses and also rejects
 * null.
 */
package com.sellerex.id.util;

import app.nativebridge.StringLookup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileTextsTest {
    /** A profile's avatar string names the character and its two background colours. */
    @Test
    public void anAvatarStringReadsBackAndOneWithoutColoursGetsTheNeutralBackground() {
        // extract must rebuild an equal object from the string, so the name and both colours
        // survive the round trip.
        AvatarElements avatar = new AvatarElements("knight", new AvatarBackground(0xff112233, 0x00445566));
        assertEquals(avatar, AvatarElements.Companion.extract(avatar.getAvatarString()));
        // A string with no separator gives the default background, which the next lines use for
        // comparison.
        AvatarBackground neutral = AvatarElements.Companion.extract("knight").getBackground();
        assertEquals("knight", AvatarElements.Companion.extract("knight").getName());
        String separator = StringLookup.get(1797);
        // When a colour part is not hexadecimal ("zz"), the whole background falls back to the
        // neutral one, even though the second part would parse.
        assertEquals(neutral, AvatarElements.Companion.extract("knight" + separator + "zz" + separator + "00445566").getBackground());
    }

    /** The login and registration forms take only well-formed addresses. */
    @Test
    public void onlyWellFormedEmailAddressesAreValid() {
        assertTrue(EmailUtil.INSTANCE.isValidEmailAddress("player@example.com"));
        assertFalse(EmailUtil.INSTANCE.isValidEmailAddress("player@"));
        // A null address returns false rather than throwing.
        assertFalse(EmailUtil.INSTANCE.isValidEmailAddress(null));
    }
}
