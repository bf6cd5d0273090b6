package io.sentry.android.core;

import android.content.Context;

import io.sentry.m0_2;
import io.sentry.android.core.internal.util.d_2;
import io.sentry.transport.i_2;

public final class AndroidConnectionStatus implements i_2 {
  public final Context context;

  public final m0_2 options;

  public AndroidConnectionStatus(
          final Context context,
          final m0_2 options
  ) {
    this.context = context;
    this.options = options;
  }

  @Override
  public final boolean isConnected() {
    // Only a status outside these three returns false, so an unknown state or missing permission
    // still counts as connected.
    return switch(d_2.a(context, options)) {
      case CONNECTED, UNKNOWN, NO_PERMISSION -> true;
      default -> false;
    };
  }
}
