/*
 * Forwards scope breadcrumbs to a native scope. Each breadcrumb's level, message, category, type,
 * timestamp and data are turned into strings and passed to INativeScope.addBreadcrumb. The
 * constructor requires non-null options and creates the NativeScope that receives the breadcrumbs.
 * Options supplies the serializer for breadcrumb data and the logger for failures. Errors while
 * converting or forwarding are logged at ERROR and not rethrown.
 */
package io.sentry.android.ndk;

import io.sentry.Breadcrumb;
import io.sentry.SentryLevel;
import io.sentry.DateUtils;
import io.sentry.IScopeObserver;
import io.sentry.util.Objects;
import io.sentry.w4_2;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class NdkEventProcessor implements IScopeObserver {

  /**
   * Supplies getSerializer for the breadcrumb data map and getLogger for error reports; the
   * constructor rejects null.
   */
  public final w4_2 options;
  /**
   * Receives each forwarded breadcrumb; holds the NativeScope built in the constructor.
   */
  public final INativeScope scope;

  /**
   * NativeScope is created before options is checked, but the fields are only assigned after Objects.requireNonNull
   * returns.
   */
  public NdkEventProcessor(final w4_2 options) {
    NativeScope nativeScope = new NativeScope();
    // Builds the requireNonNull message one char at a time; each entry is derived from cs[23] or
    // from entries set earlier, so the order of these assignments matters.
    char[] cs = new char[37];
    cs[23] = (char) (0xffffbf4c ^ 0xffffbf38);
    cs[25] = (char) (cs[23] ^ 0x1d);
    cs[3] = (char) (cs[25] ^ 0x49);
    cs[7] = (char) (cs[25] ^ 0x1d);
    cs[21] = (char) (cs[23] ^ 0x11);
    cs[0] = (char) (cs[25] ^ 0x3d);
    cs[32] = (char) (cs[3] ^ 0x49);
    cs[4] = (char) (cs[25] ^ 0x3a);
    cs[16] = (char) (cs[0] ^ 0x27);
    cs[11] = (char) (cs[25] ^ 0x19);
    cs[9] = (char) (cs[25] ^ 0x10);
    cs[18] = (char) (cs[16] ^ 0x1c);
    cs[26] = (char) (cs[11] ^ 3);
    cs[27] = (char) (cs[18] ^ 0x4f);
    cs[30] = (char) (cs[0] ^ 0x25);
    cs[14] = (char) (cs[16] ^ 0x1c);
    cs[5] = (char) (cs[4] ^ 0x36);
    cs[24] = (char) (cs[25] ^ 0x49);
    cs[20] = (char) (cs[5] ^ 0xf);
    cs[10] = (char) (cs[3] ^ 0x6f);
    cs[35] = (char) (cs[32] ^ 0xd);
    cs[31] = (char) (cs[3] ^ 0x55);
    cs[15] = (char) (cs[9] ^ 0x17);
    cs[8] = (char) (cs[25] ^ 0x1b);
    cs[22] = (char) (cs[23] ^ 0x17);
    cs[12] = (char) (cs[15] ^ 0x1a);
    cs[28] = (char) (cs[21] ^ 0x17);
    cs[13] = (char) (cs[25] ^ 0);
    cs[29] = (char) (cs[4] ^ 0x36);
    cs[2] = (char) (cs[31] ^ 0x10);
    cs[34] = (char) (cs[26] ^ 0x16);
    cs[36] = (char) (cs[0] ^ 0x7a);
    cs[17] = (char) (cs[32] ^ 0x49);
    cs[6] = (char) (cs[30] ^ 0x1f);
    cs[33] = (char) (cs[29] ^ 0x17);
    cs[19] = (char) (cs[24] ^ 0x42);
    cs[1] = (char) (cs[32] ^ 1);
    // Throws with the built message when options is null, abandoning the NativeScope created
    // above.
    Objects.requireNonNull(options, new String(cs).intern());
    this.options = options;
    this.scope = nativeScope;
  }

  @Override
  public final void addBreadcrumb(final Breadcrumb event) {
    try {
      // A null level is passed on as null; otherwise the enum name is lowercased with Locale.ROOT
      // so the result does not depend on the device locale, e.g. ERROR becomes error.
      final String level = event.getLevel() != null ? event.getLevel().name().toLowerCase(Locale.ROOT) : null;

      // The formatter works on a clone rather than the breadcrumb's own Date; a null timestamp
      // throws here and is handled by the outer catch.
      final String timestamp = DateUtils.getTimestamp((Date) event.getTimestamp().clone());

      // Stays null when the data map is empty or serialization fails, so the native side gets no
      // data in those cases.
      String userJSON = null;
      // Keeps a data failure, including a null map hitting isEmpty, from dropping the breadcrumb:
      // the error is logged and the breadcrumb is still forwarded without data.
      try {
        final Map<String, Object> userMap = event.getData();
        if (!userMap.isEmpty()) {
          userJSON = options.getSerializer().d(userMap);
        }
      } catch (Throwable t) {
        // Builds the log message at run time from a char array, then logs it at ERROR together
        // with the caught throwable.
        char[] cs = new char[36];
        cs[12] = (char) (0x2f95 ^ 0x2ff4);
        cs[21] = (char) (cs[12] ^ 0x15);
        cs[30] = (char) (cs[12] ^ 0x1b);
        cs[24] = (char) (cs[30] ^ 0x1f);
        cs[8] = (char) (cs[24] ^ 8);
        cs[27] = (char) (cs[30] ^ 0x1b);
        cs[32] = (char) (cs[12] ^ 3);
        cs[2] = (char) (cs[27] ^ 4);
        cs[15] = (char) (cs[27] ^ 0x41);
        cs[28] = (char) (cs[2] ^ 9);
        cs[20] = (char) (cs[12] ^ 0xe);
        cs[6] = (char) (cs[20] ^ 0x1d);
        cs[17] = (char) (cs[24] ^ 0x16);
        cs[10] = (char) (cs[24] ^ 0x45);
        cs[16] = (char) (cs[20] ^ 6);
        cs[26] = (char) (cs[2] ^ 0xc);
        cs[35] = (char) (cs[8] ^ 0x43);
        cs[34] = (char) (cs[12] ^ 4);
        cs[9] = (char) (cs[24] ^ 7);
        cs[25] = (char) (cs[12] ^ 0x13);
        cs[0] = (char) (cs[17] ^ 0x31);
        cs[5] = (char) (cs[32] ^ 1);
        cs[13] = (char) (cs[15] ^ 0x54);
        cs[23] = (char) (cs[0] ^ 0x31);
        cs[7] = (char) (cs[34] ^ 0x10);
        cs[33] = (char) (cs[20] ^ 3);
        cs[14] = (char) (cs[23] ^ 0x12);
        cs[19] = (char) (cs[12] ^ 0xf);
        cs[31] = (char) (cs[12] ^ 0);
        cs[3] = (char) (cs[10] ^ 0x41);
        cs[22] = (char) (cs[15] ^ 0);
        cs[11] = (char) (cs[0] ^ 0x26);
        cs[18] = (char) (cs[31] ^ 0x41);
        cs[4] = (char) (cs[3] ^ 5);
        cs[29] = (char) (cs[30] ^ 0x13);
        cs[1] = (char) (cs[8] ^ 0x1f);
        options.getLogger().a(SentryLevel.ERROR, t, new String(cs).intern());
      }

      // Message, category and type are passed through unchanged and may be null.
      scope.addBreadcrumb(level, event.getMessage(), event.getCategory(), event.getType(), timestamp, userJSON);

    } catch (Throwable t) {
      // Reached when the level, the timestamp or the native call fails; the error is logged at
      // ERROR with a message built at run time and the breadcrumb is dropped.
      char[] cs = new char[38];
      cs[36] = (char) (0x14f ^ 0x13d);
      cs[37] = (char) (cs[36] ^ 0x5c);
      cs[15] = (char) (cs[37] ^ 0x5c);
      cs[14] = (char) (cs[15] ^ 0x30);
      cs[12] = (char) (cs[37] ^ 0x4a);
      cs[32] = (char) (cs[12] ^ 1);
      cs[9] = (char) (cs[32] ^ 6);
      cs[0] = (char) (cs[14] ^ 0x11);
      cs[31] = (char) (cs[37] ^ 0xe);
      cs[34] = (char) (cs[15] ^ 0);
      cs[35] = (char) (cs[37] ^ 0x41);
      cs[21] = (char) (cs[36] ^ 7);
      cs[30] = (char) (cs[12] ^ 0xa);
      cs[4] = (char) (cs[0] ^ 0x36);
      cs[16] = (char) (cs[37] ^ 0x4b);
      cs[27] = (char) (cs[30] ^ 0x1d);
      cs[10] = (char) (cs[16] ^ 0x45);
      cs[29] = (char) (cs[32] ^ 4);
      cs[11] = (char) (cs[34] ^ 0x13);
      cs[20] = (char) (cs[31] ^ 0x52);
      cs[19] = (char) (cs[15] ^ 0x11);
      cs[22] = (char) (cs[34] ^ 0x1f);
      cs[18] = (char) (cs[19] ^ 7);
      cs[17] = (char) (cs[18] ^ 5);
      cs[8] = (char) (cs[12] ^ 0xa);
      cs[1] = (char) (cs[14] ^ 0x21);
      cs[33] = (char) (cs[31] ^ 0x52);
      cs[24] = (char) (cs[20] ^ 0x52);
      cs[7] = (char) (cs[10] ^ 0x59);
      cs[6] = (char) (cs[27] ^ 0);
      cs[5] = (char) (cs[6] ^ 0x53);
      cs[2] = (char) (cs[31] ^ 0x4f);
      cs[28] = (char) (cs[27] ^ 0x53);
      cs[25] = (char) (cs[20] ^ 0x1a);
      cs[13] = (char) (cs[31] ^ 0x44);
      cs[3] = (char) (cs[0] ^ 0x23);
      cs[23] = (char) (cs[29] ^ 3);
      cs[26] = (char) (cs[19] ^ 2);
      options.getLogger().a(SentryLevel.ERROR, t, new String(cs).intern());
    }
  }
}
