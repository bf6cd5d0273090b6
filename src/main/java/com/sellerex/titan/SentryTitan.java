/*
 * Builds a Sentry warning event around a formatted message and sends it through the current hub.
 */
package com.sellerex.titan;

import androidx.annotation.NonNull;

import app.bridge2.LogLevel;

import app.nativebridge.StringLookup;

import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.protocol.Message;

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

		SentryEvent sentryEvent = new SentryEvent();

		Message sentryMessage = new Message();
		sentryMessage.setFormatted(formattedMessage);
		sentryMessage.setMessage(formattedMessage);
		sentryEvent.setMessage(sentryMessage);

		// The severity comes from the WARNING constant's sentryLevel mapping.
		sentryEvent.setLevel(level.sentryLevel);

		ArrayList<String> arrayList = new ArrayList<>(1);
		arrayList.add(formattedMessage);
		// The fingerprint is the formatted text alone, so Sentry groups warnings by exact message
		// and each distinct text becomes its own issue.
		sentryEvent.setFingerprints(new ArrayList<>(arrayList));

		Sentry.getCurrentHub().captureEvent(sentryEvent);
	}
}
