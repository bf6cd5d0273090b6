package io.sentry.android.fragment;

import io.sentry.Scope;
import io.sentry.ScopeCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FragmentBreadcrumbCallback
    implements ScopeCallback {

  public final Ref.ObjectRef<Object> host;

  public FragmentBreadcrumbCallback(final Ref.ObjectRef<Object> host) {
    this.host = host;
  }

  /**
   * Runs Intrinsics.checkNotNullParameter on the host and then on the event, each with a label
   * built at run time, before copying event.getTransaction() into host.element.
   */
  @Override
  public final void run(final Scope event) {
    // Each character comes from one assigned earlier, so these lines only work in this order.
    char[] hostChars = new char[12];
    hostChars[11] = (char) (0x2613 ^ 0x267d);
    hostChars[9] = (char) (hostChars[11] ^ 7);
    hostChars[8] = (char) (hostChars[9] ^ 0x1d);
    hostChars[10] = (char) (hostChars[11] ^ 1);
    hostChars[6] = (char) (hostChars[11] ^ 0xf);
    hostChars[4] = (char) (hostChars[8] ^ 0x1a);
    hostChars[1] = (char) (hostChars[11] ^ 0x1a);
    hostChars[0] = (char) (hostChars[9] ^ 0x4d);
    hostChars[7] = (char) (hostChars[6] ^ 2);
    hostChars[3] = (char) (hostChars[7] ^ 2);
    hostChars[2] = (char) (hostChars[9] ^ 0x1b);
    hostChars[5] = (char) (hostChars[0] ^ 0x57);
    String hostLabel = new String(hostChars).intern();
    Intrinsics.checkNotNullParameter(host, hostLabel);
    char[] eventChars = new char[2];
    eventChars[0] = (char) (0x5cc8 ^ 0x5ca1);
    eventChars[1] = (char) (eventChars[0] ^ 0x1d);
    Intrinsics.checkNotNullParameter(event, new String(eventChars).intern());
    // Assigned last, only after both Intrinsics.checkNotNullParameter calls have returned.
    host.element = event.getTransaction();
  }
}
