/*
 * Caches the result of a supplied Delegate the first time get() is called and returns that same
 * object on later calls. Both fields are volatile, so the unlocked read on the fast path sees a
 * fully published result. The first caller locks on the instance, checks again, runs the
 * initializer, then stores the result and drops the initializer. If a reentrant call from inside
 * the initializer stores a different object first, the outer call throws IllegalStateException
 * instead of replacing it.
 */
package app.binding;

/**
 * Computes its value once from the initializer, using double-checked locking,
 * and returns the cached value afterwards.
 */
public final class LazyValue
    implements Delegate
{
    // Marks that no value has been computed yet
    public static final Object UNSET = new Object();

    /**
     * Holds UNSET until the first successful computation. get() compares only by identity against
     * UNSET, so any other content counts as computed, including null returned by the initializer.
     */
    public volatile Object value = UNSET;
    /**
     * Kept only until a value is stored. The successful branch of get() sets it to null, so this
     * object stops referencing the initializer and whatever it captures. It is not read again,
     * because value is no longer UNSET.
     */
    public volatile Delegate initializer;

    /**
     * The initializer must be non-null, since get() calls it without a check and a null would fail
     * with NullPointerException on first access.
     */
    public LazyValue(Delegate whenBody)
    {
        initializer = whenBody;
    }

    /**
     * If initializer.get() throws, value stays UNSET and the initializer is kept, so the next call
     * runs it again.
     */
    @Override
    public final Object get()
    {
        // Builds the leading part of the conflict message from 69 characters, each derived from a
        // constant or an earlier entry by XOR. This runs on every call, including the fast path,
        // although the text is used only when the exception below is thrown.
        char[] prefixChars = new char[69];
        prefixChars[53] = (char) (0xffff8bdc ^ 0xffff8bba);
        prefixChars[50] = (char) (prefixChars[53] ^ 2);
        prefixChars[44] = (char) (prefixChars[53] ^ 0x14);
        prefixChars[20] = (char) (prefixChars[44] ^ 0x1b);
        prefixChars[60] = (char) (prefixChars[53] ^ 0x14);
        prefixChars[57] = (char) (prefixChars[60] ^ 0x1c);
        prefixChars[9] = (char) (prefixChars[53] ^ 9);
        prefixChars[39] = (char) (prefixChars[20] ^ 0x49);
        prefixChars[37] = (char) (prefixChars[20] ^ 5);
        prefixChars[40] = (char) (prefixChars[39] ^ 0x52);
        prefixChars[55] = (char) (prefixChars[39] ^ 0x52);
        prefixChars[28] = (char) (prefixChars[53] ^ 0x14);
        prefixChars[27] = (char) (prefixChars[9] ^ 0x4f);
        prefixChars[47] = (char) (prefixChars[55] ^ 0x1c);
        prefixChars[8] = (char) (prefixChars[9] ^ 0x1d);
        prefixChars[61] = (char) (prefixChars[37] ^ 9);
        prefixChars[24] = (char) (prefixChars[44] ^ 0x19);
        prefixChars[13] = (char) (prefixChars[44] ^ 0x17);
        prefixChars[41] = (char) (prefixChars[50] ^ 1);
        prefixChars[19] = (char) (prefixChars[44] ^ 0x52);
        prefixChars[4] = (char) (prefixChars[19] ^ 0x45);
        prefixChars[56] = (char) (prefixChars[39] ^ 0x45);
        prefixChars[35] = (char) (prefixChars[53] ^ 0x10);
        prefixChars[64] = (char) (prefixChars[39] ^ 0x4c);
        prefixChars[18] = (char) (prefixChars[8] ^ 1);
        prefixChars[58] = (char) (prefixChars[57] ^ 0x1a);
        prefixChars[32] = (char) (prefixChars[40] ^ 0);
        prefixChars[65] = (char) (prefixChars[13] ^ 0x11);
        prefixChars[46] = (char) (prefixChars[61] ^ 0xc);
        prefixChars[66] = (char) (prefixChars[18] ^ 0);
        prefixChars[31] = (char) (prefixChars[56] ^ 0x10);
        prefixChars[3] = (char) (prefixChars[61] ^ 0x15);
        prefixChars[33] = (char) (prefixChars[56] ^ 0x16);
        prefixChars[36] = (char) (prefixChars[19] ^ 0x45);
        prefixChars[17] = (char) (prefixChars[31] ^ 0x14);
        prefixChars[29] = (char) (prefixChars[53] ^ 3);
        prefixChars[48] = (char) (prefixChars[33] ^ 0x14);
        prefixChars[59] = (char) (prefixChars[64] ^ 0x4c);
        prefixChars[7] = (char) (prefixChars[27] ^ 0x50);
        prefixChars[6] = (char) (prefixChars[46] ^ 0x49);
        prefixChars[23] = (char) (prefixChars[35] ^ 0x19);
        prefixChars[5] = (char) (prefixChars[46] ^ 0xd);
        prefixChars[51] = (char) (prefixChars[56] ^ 0xc);
        prefixChars[45] = (char) (prefixChars[27] ^ 0x4e);
        prefixChars[22] = (char) (prefixChars[59] ^ 0x56);
        prefixChars[52] = (char) (prefixChars[19] ^ 0x46);
        prefixChars[63] = (char) (prefixChars[18] ^ 6);
        prefixChars[25] = (char) (prefixChars[47] ^ 0xb);
        prefixChars[11] = (char) (prefixChars[17] ^ 8);
        prefixChars[42] = (char) (prefixChars[64] ^ 0x18);
        prefixChars[34] = (char) (prefixChars[25] ^ 0xc);
        prefixChars[68] = (char) (prefixChars[51] ^ 0x49);
        prefixChars[2] = (char) (prefixChars[32] ^ 0x1d);
        prefixChars[21] = (char) (prefixChars[2] ^ 1);
        prefixChars[14] = (char) (prefixChars[57] ^ 0x1c);
        prefixChars[15] = (char) (prefixChars[22] ^ 0x56);
        prefixChars[12] = (char) (prefixChars[4] ^ 1);
        prefixChars[62] = (char) (prefixChars[66] ^ 0);
        prefixChars[54] = (char) (prefixChars[52] ^ 3);
        prefixChars[10] = (char) (prefixChars[25] ^ 0x13);
        prefixChars[16] = (char) (prefixChars[60] ^ 5);
        prefixChars[30] = (char) (prefixChars[22] ^ 0x15);
        prefixChars[0] = (char) (prefixChars[61] ^ 0x36);
        prefixChars[67] = (char) (prefixChars[9] ^ 0x55);
        prefixChars[43] = (char) (prefixChars[63] ^ 0);
        prefixChars[49] = (char) (prefixChars[48] ^ 0x47);
        prefixChars[1] = (char) (prefixChars[5] ^ 7);
        prefixChars[26] = (char) (prefixChars[1] ^ 7);
        prefixChars[38] = (char) (prefixChars[12] ^ 0x1d);
        // intern() returns the pooled canonical String, so repeated calls share one instance of
        // this text.
        String prefix = new String(prefixChars).intern();
        // A single volatile read serves the fast path: once a value is published, callers return
        // it without taking the lock.
        Object inner = value;
        if (inner == UNSET)
        {
            // Java monitors are reentrant, so the same thread calling get() again from inside the
            // initializer passes this lock and reaches a nested computation.
            synchronized (this)
            {
                // Re-read under the lock. Another thread may have finished the computation between
                // the unlocked check and acquiring the monitor; its result is then returned and
                // the initializer is not run a second time.
                inner = value;
                if (inner == UNSET)
                {
                    // Runs while holding the lock, so other threads calling get() wait until this
                    // finishes.
                    inner = initializer.get();

                    // A reentrant call may already have stored a value
                    Object guard = value;
                    // Accepts the result when no nested call stored anything, or when a nested
                    // call stored the very same object (identity, not equals). Example: a nested
                    // call caches X and the outer initializer also returns X, so storing X again
                    // changes nothing; if it returned a different Y, the else branch throws.
                    if (guard == UNSET || guard == inner)
                    {
                        // Cache the value and drop the initializer
                        value = inner;
                        initializer = null;
                    }
                    else
                    {
                        // Assembles a 3-character separator and a 46-character suffix by the same
                        // chained XOR scheme. The message reads prefix, the already stored value,
                        // separator, the newly computed value, then suffix.
                        char[] separatorChars = new char[3];
                        separatorChars[1] = (char) (0xffffeba9 ^ 0xffffeb8f);
                        separatorChars[0] = (char) (separatorChars[1] ^ 6);
                        separatorChars[2] = (char) (separatorChars[1] ^ 6);
                        char[] suffixChars = new char[46];
                        suffixChars[34] = (char) (0xffffcfe5 ^ 0xffffcfc5);
                        suffixChars[29] = (char) (suffixChars[34] ^ 0x43);
                        suffixChars[37] = (char) (suffixChars[29] ^ 0x13);
                        suffixChars[19] = (char) (suffixChars[29] ^ 6);
                        suffixChars[12] = (char) (suffixChars[34] ^ 0x4b);
                        suffixChars[26] = (char) (suffixChars[37] ^ 0x13);
                        suffixChars[35] = (char) (suffixChars[29] ^ 7);
                        suffixChars[30] = (char) (suffixChars[29] ^ 0x16);
                        suffixChars[6] = (char) (suffixChars[19] ^ 0x45);
                        suffixChars[28] = (char) (suffixChars[35] ^ 0x16);
                        suffixChars[16] = (char) (suffixChars[26] ^ 0x43);
                        suffixChars[44] = (char) (suffixChars[19] ^ 0x1c);
                        suffixChars[3] = (char) (suffixChars[44] ^ 0x11);
                        suffixChars[15] = (char) (suffixChars[44] ^ 0);
                        suffixChars[21] = (char) (suffixChars[37] ^ 4);
                        suffixChars[25] = (char) (suffixChars[29] ^ 0x43);
                        suffixChars[1] = (char) (suffixChars[34] ^ 0);
                        suffixChars[32] = (char) (suffixChars[29] ^ 2);
                        suffixChars[2] = (char) (suffixChars[3] ^ 0x3c);
                        suffixChars[38] = (char) (suffixChars[34] ^ 0x45);
                        suffixChars[42] = (char) (suffixChars[3] ^ 6);
                        suffixChars[39] = (char) (suffixChars[6] ^ 0x4e);
                        suffixChars[17] = (char) (suffixChars[39] ^ 0xa);
                        suffixChars[41] = (char) (suffixChars[26] ^ 6);
                        suffixChars[23] = (char) (suffixChars[6] ^ 0);
                        suffixChars[8] = (char) (suffixChars[3] ^ 0x1b);
                        suffixChars[43] = (char) (suffixChars[37] ^ 0x13);
                        suffixChars[40] = (char) (suffixChars[8] ^ 0x17);
                        suffixChars[27] = (char) (suffixChars[16] ^ 0x49);
                        suffixChars[31] = (char) (suffixChars[40] ^ 8);
                        suffixChars[4] = (char) (suffixChars[31] ^ 5);
                        suffixChars[7] = (char) (suffixChars[44] ^ 0x10);
                        suffixChars[14] = (char) (suffixChars[31] ^ 0);
                        suffixChars[13] = (char) (suffixChars[21] ^ 0x11);
                        suffixChars[20] = (char) (suffixChars[27] ^ 0x49);
                        suffixChars[45] = (char) (suffixChars[4] ^ 0x47);
                        suffixChars[0] = (char) (suffixChars[2] ^ 0x7a);
                        suffixChars[18] = (char) (suffixChars[43] ^ 0x16);
                        suffixChars[36] = (char) (suffixChars[1] ^ 0x45);
                        suffixChars[5] = (char) (suffixChars[38] ^ 0x16);
                        suffixChars[9] = (char) (suffixChars[14] ^ 0x4c);
                        suffixChars[24] = (char) (suffixChars[39] ^ 0xf);
                        suffixChars[22] = (char) (suffixChars[9] ^ 0x4f);
                        suffixChars[10] = (char) (suffixChars[43] ^ 0xf);
                        suffixChars[33] = (char) (suffixChars[42] ^ 0x1c);
                        suffixChars[11] = (char) (suffixChars[16] ^ 0x49);
                        // Throwing leaves the earlier stored value in place, so later calls keep
                        // returning the object the nested call cached.
                        throw new IllegalStateException(prefix
                      + guard + new String(separatorChars).intern()
                      + inner + new String(suffixChars).intern());
                    }
                }
            }
        }
        // Returns the value read on the fast path, the one another thread stored, or the freshly
        // computed one.
        return inner;
    }
}
