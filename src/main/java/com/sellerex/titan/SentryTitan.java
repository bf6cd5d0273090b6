package com.sellerex.titan;

import androidx.annotation.NonNull;

import app.bridge2.LogLevel;

import app.nativebridge.StringLookup;

import io.sentry.c4_2;
import io.sentry.protocol.w_2;
import io.sentry.u2_2;

import java.util.ArrayList;
import java.util.Random;

import text.UrlHelper;

/**
 * Manual reporting of issues to Sentry.
 */
public class SentryTitan
{
	public static final Random random = new Random();

	/**
	 * Sends the message to Sentry as a warning event.
	 */
	public static void captureWarning(@NonNull String message)
	{
		final String formattedMessage = UrlHelper.format(StringLookup.decode(6476), message);
		LogLevel level = LogLevel.WARNING;

		c4_2 sentryEvent = new c4_2();

		w_2 sentryMessage = new w_2();
		sentryMessage.c = formattedMessage;
		sentryMessage.d = formattedMessage;
		sentryEvent.s = sentryMessage;

		sentryEvent.w = level.sentryLevel;

		ArrayList<String> arrayList = new ArrayList<>(1);
		arrayList.add(formattedMessage);
		sentryEvent.y = new ArrayList<>(arrayList);

		u2_2.b().j(sentryEvent);
	}
}
