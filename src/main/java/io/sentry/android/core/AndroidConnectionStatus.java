/*
 * Acts as a transport gate that reports connected unless the connectivity check returns a status
 * other than connected, unknown or missing permission.
 */
package io.sentry.android.core;

import android.content.Context;

import io.sentry.ILogger;
import io.sentry.android.core.internal.util.ConnectivityChecker;
import io.sentry.transport.ITransportGate;

public final class AndroidConnectionStatus implements ITransportGate {
  public final Context context;

  public final ILogger options;

  public AndroidConnectionStatus(
          final Context context,
          final ILogger options
  ) {
    this.context = context;
    this.options = options;
  }

  @Override
  public final boolean isConnected() {
    return switch(ConnectivityChecker.getConnectionStatus(context, options)) {
      // Unknown and missing-permission results still count as connected, so sending is not blocked
      // when the state cannot be read.
      case CONNECTED, UNKNOWN, NO_PERMISSION -> true;
      default -> false;
    };
  }
}
