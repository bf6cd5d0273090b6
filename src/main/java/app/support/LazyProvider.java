/*
 * Wraps a Supplier so that its delegate runs at most once and every later get() returns the cached
 * result. It uses double-checked locking on volatile fields. The sentinel UNSET, not null, marks
 * "not computed yet", so a null result is cached like any other value. Once a value is stored, the
 * delegate reference is dropped. A delegate that throws leaves the state unchanged, so the next
 * call tries again.
 */
package app.support;

/** Thread-safe {@link Supplier} that calls its delegate once and caches the result. */
public final class LazyProvider implements Supplier {
  /**
   * A private identity object that no delegate can return. This lets null stand as a real cached
   * result.
   */
  public static final Object UNSET = new Object();
  /**
   * This field is read only while value is still UNSET, and only under the lock. It is cleared
   * after the first successful computation.
   */
  public volatile Supplier delegate;
  /**
   * Volatile so the unlocked fast-path read in get() sees a fully published result. Without it,
   * double-checked locking could observe the value before it is safely visible.
   */
  public volatile Object value = UNSET;

  /**
   * Returns an existing LazyProvider unchanged, so wrapping twice does not add a second layer of
   * locking and caching.
   */
  public static Supplier lazy(Supplier supplier) {
    return supplier instanceof LazyProvider ? supplier : new LazyProvider(supplier);
  }

  public LazyProvider(Supplier delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    // Fast path: once a value is cached, get() returns it with one volatile read and never takes
    // the lock.
    Object result = value;
    if (result == UNSET) {
      // The second read under the lock catches a value stored by another thread between the
      // unlocked check and acquiring the monitor.
      synchronized (this) {
        result = value;
        if (result == UNSET) {
          // The call runs while the monitor is held. Because Java monitors are reentrant, the
          // delegate may call get() on this same provider and store a value before returning here.
          result = delegate.get();
          Object value = this.value;
          // This triggers only when a reentrant call already stored a different result, compared
          // by identity. If the reentrant call stored the same object, the code falls through and
          // stores it again without harm.
          if (value != UNSET && value != result) {
            // The exception message is put together from three char-array strings, with the
            // earlier value and the new result between them.
            char[] chars = new char[69];
            chars[36] = (char) (0x5d0f ^ 0x5d6a);
            chars[37] = (char) (chars[36] ^ 9);
            chars[38] = (char) (chars[37] ^ 0x15);
            chars[66] = (char) (chars[38] ^ 0xa);
            chars[15] = (char) (chars[66] ^ 0x53);
            chars[54] = (char) (chars[38] ^ 0x1c);
            chars[43] = (char) (chars[38] ^ 0xc);
            chars[33] = (char) (chars[66] ^ 0);
            chars[65] = (char) (chars[66] ^ 7);
            chars[2] = (char) (chars[54] ^ 0xa);
            chars[51] = (char) (chars[43] ^ 0x1c);
            chars[17] = (char) (chars[65] ^ 0x15);
            chars[47] = (char) (chars[37] ^ 2);
            chars[8] = (char) (chars[66] ^ 1);
            chars[62] = (char) (chars[2] ^ 0x1c);
            chars[22] = (char) (chars[36] ^ 0x13);
            chars[41] = (char) (chars[2] ^ 0xa);
            chars[23] = (char) (chars[2] ^ 0);
            chars[11] = (char) (chars[37] ^ 5);
            chars[63] = (char) (chars[41] ^ 0x10);
            chars[1] = (char) (chars[22] ^ 0x15);
            chars[35] = (char) (chars[37] ^ 0x1a);
            chars[27] = (char) (chars[43] ^ 0x55);
            chars[9] = (char) (chars[8] ^ 0x1d);
            chars[31] = (char) (chars[33] ^ 6);
            chars[32] = (char) (chars[41] ^ 0x17);
            chars[19] = (char) (chars[38] ^ 0x59);
            chars[58] = (char) (chars[9] ^ 0x1b);
            chars[18] = (char) (chars[2] ^ 0x1c);
            chars[4] = (char) (chars[32] ^ 0x17);
            chars[56] = (char) (chars[36] ^ 0);
            chars[24] = (char) (chars[37] ^ 7);
            chars[30] = (char) (chars[36] ^ 6);
            chars[59] = (char) (chars[33] ^ 0x53);
            chars[61] = (char) (chars[35] ^ 0x13);
            chars[25] = (char) (chars[8] ^ 0x17);
            chars[14] = (char) (chars[25] ^ 0x17);
            chars[45] = (char) (chars[35] ^ 0x18);
            chars[53] = (char) (chars[22] ^ 0x10);
            chars[20] = (char) (chars[58] ^ 0x1d);
            chars[68] = (char) (chars[54] ^ 0x45);
            chars[42] = (char) (chars[15] ^ 0x54);
            chars[10] = (char) (chars[42] ^ 2);
            chars[67] = (char) (chars[65] ^ 0x4e);
            chars[39] = (char) (chars[32] ^ 0x52);
            chars[55] = (char) (chars[59] ^ 0x52);
            chars[3] = (char) (chars[22] ^ 6);
            chars[26] = (char) (chars[32] ^ 0x16);
            chars[12] = (char) (chars[67] ^ 0x5e);
            chars[44] = (char) (chars[20] ^ 0x1b);
            chars[50] = (char) (chars[63] ^ 0x11);
            chars[57] = (char) (chars[41] ^ 0xb);
            chars[49] = (char) (chars[63] ^ 0x55);
            chars[21] = (char) (chars[30] ^ 0xd);
            chars[5] = (char) (chars[51] ^ 0xd);
            chars[60] = (char) (chars[67] ^ 0x48);
            chars[64] = (char) (chars[63] ^ 0x19);
            chars[40] = (char) (chars[31] ^ 7);
            chars[34] = (char) (chars[11] ^ 0);
            chars[7] = (char) (chars[3] ^ 0);
            chars[52] = (char) (chars[59] ^ 0x46);
            chars[6] = (char) (chars[55] ^ 0x52);
            chars[16] = (char) (chars[39] ^ 0x57);
            chars[28] = (char) (chars[8] ^ 0);
            chars[0] = (char) (chars[10] ^ 0x25);
            chars[13] = (char) (chars[31] ^ 0x10);
            chars[29] = (char) (chars[6] ^ 0x45);
            chars[48] = (char) (chars[1] ^ 4);
            chars[46] = (char) (chars[57] ^ 7);
            char[] chars1 = new char[3];
            chars1[1] = (char) (0xffffece7 ^ 0xffffecc1);
            chars1[0] = (char) (chars1[1] ^ 6);
            chars1[2] = (char) (chars1[1] ^ 6);
            char[] chars2 = new char[46];
            chars2[36] = (char) (0x676f ^ 0x670a);
            chars2[27] = (char) (chars2[36] ^ 0xc);
            chars2[12] = (char) (chars2[36] ^ 0xe);
            chars2[43] = (char) (chars2[36] ^ 6);
            chars2[8] = (char) (chars2[43] ^ 0x10);
            chars2[18] = (char) (chars2[8] ^ 6);
            chars2[1] = (char) (chars2[12] ^ 0x4b);
            chars2[30] = (char) (chars2[18] ^ 0);
            chars2[45] = (char) (chars2[30] ^ 0x5b);
            chars2[14] = (char) (chars2[27] ^ 5);
            chars2[42] = (char) (chars2[36] ^ 0xb);
            chars2[37] = (char) (chars2[36] ^ 0x15);
            chars2[31] = (char) (chars2[37] ^ 0x1c);
            chars2[11] = (char) (chars2[30] ^ 0x1c);
            chars2[32] = (char) (chars2[18] ^ 0x14);
            chars2[25] = (char) (chars2[8] ^ 0x53);
            chars2[19] = (char) (chars2[1] ^ 0x45);
            chars2[38] = (char) (chars2[32] ^ 4);
            chars2[41] = (char) (chars2[8] ^ 0x16);
            chars2[28] = (char) (chars2[31] ^ 0x1e);
            chars2[15] = (char) (chars2[18] ^ 0xc);
            chars2[21] = (char) (chars2[28] ^ 6);
            chars2[17] = (char) (chars2[15] ^ 0x1d);
            chars2[20] = (char) (chars2[38] ^ 0x45);
            chars2[44] = (char) (chars2[20] ^ 0x59);
            chars2[35] = (char) (chars2[45] ^ 0x4a);
            chars2[0] = (char) (chars2[14] ^ 0x42);
            chars2[6] = (char) (chars2[43] ^ 0x43);
            chars2[16] = (char) (chars2[31] ^ 0x4c);
            chars2[4] = (char) (chars2[16] ^ 0x49);
            chars2[24] = (char) (chars2[21] ^ 0x15);
            chars2[2] = (char) (chars2[25] ^ 0x74);
            chars2[33] = (char) (chars2[17] ^ 0x16);
            chars2[3] = (char) (chars2[11] ^ 1);
            chars2[26] = (char) (chars2[38] ^ 6);
            chars2[34] = (char) (chars2[42] ^ 0x4e);
            chars2[10] = (char) (chars2[4] ^ 5);
            chars2[9] = (char) (chars2[45] ^ 0xe);
            chars2[23] = (char) (chars2[38] ^ 0x45);
            chars2[13] = (char) (chars2[17] ^ 1);
            chars2[22] = (char) (chars2[31] ^ 3);
            chars2[40] = (char) (chars2[17] ^ 0);
            chars2[39] = (char) (chars2[16] ^ 0x4e);
            chars2[5] = (char) (chars2[13] ^ 0x16);
            chars2[29] = (char) (chars2[36] ^ 6);
            chars2[7] = (char) (chars2[10] ^ 5);
            throw new IllegalStateException(new StringBuilder(new String(chars).intern()).append(value)
                .append(new String(chars1).intern()).append(result)
                .append(new String(chars2).intern()).toString());
          }
          // Written before the delegate is cleared. Any reader that then sees a value other than
          // UNSET skips the delegate entirely.
          this.value = result;
          // Releases the delegate and anything it references once it can no longer be called.
          delegate = null;
        }
      }
    }
    return result;
  }
}
