/*
 * Serves WebView requests from a RemoteCache where it can and turns URL loads into intents for the
 * host. Requests of one fixed method trigger a single cache refresh on first use; those whose path
 * the cache claims by prefix go to ResourceInterceptor, and when that yields nothing the default
 * WebViewClient answer is returned along with a message to SupportLog. Other methods and paths
 * outside the cache go straight to the default. URL loads never stay in the WebView: each becomes
 * an intent handed to the host's BrowserListener when one is still reachable.
 */
package app.bridge;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import app.fetch.RemoteCache;
import app.scheme.ResourceInterceptor;

public final class ResourceInterceptClient
	extends WebViewClient {

	public final SyncContext host;
	public final RemoteCache resources;
	/**
	 * Set only after refresh returns; read outside the lock as a fast path and again inside it.
	 */
	public boolean initialized;


	public ResourceInterceptClient(final SyncContext host, final RemoteCache resources) {
		this.host = host;
		this.resources = resources;
	}


	@Nullable
	@Override
	public final WebResourceResponse shouldInterceptRequest(
		final WebView view,
		final WebResourceRequest request) {

		// The expected method name is compared ignoring case; requests with any other method skip
		// both the refresh and the cache.
		final String method = request.getMethod();
		final char[] methodChars = new char[3];
		methodChars[1] = (char) (0xffffe26e ^ 0xffffe22b);
		methodChars[0] = (char) (methodChars[1] ^ 2);
		methodChars[2] = (char) (methodChars[0] ^ 0x13);
		if (!new String(methodChars).intern().equalsIgnoreCase(method)) {
			return super.shouldInterceptRequest(view, request);
		}

		// The cache is refreshed once, on the first request that passes the method check
		if (!this.initialized) {
			// Locking on this and re-checking means that if several WebView threads arrive
			// together only one runs refresh and the others wait for it. If refresh throws, the
			// flag stays false and the next qualifying request tries again.
			synchronized (this) {
				if (!this.initialized) {
					this.resources.refresh();
					this.initialized = true;
				}
			}
		}

		// Only the path is tested, so the host and query string play no part in whether the cache
		// is consulted.
		final String path = request.getUrl().getPath();
		if (!this.resources.isCachedPrefix(path)) {
			return super.shouldInterceptRequest(view, request);
		}

		// A non-null response is served as is; null means the cache gave no answer for this
		// request.
		final WebResourceResponse remoteCached = ResourceInterceptor
			.interceptRequest(this.resources, request);
		if (remoteCached != null) {
			return remoteCached;
		}
		else {
			// WebViewClient's default returns null, which lets the WebView load the request
			// itself; the messages below cover both a null and a non-null result.
			final WebResourceResponse unCachedFetch = super.shouldInterceptRequest(
				view,
				request);

			// One tag serves both messages below; as with the other char arrays, entries must be
			// filled in the order shown because each reads earlier ones.
			final char[] tagChars = new char[13];
			tagChars[2] = (char) (0x70a2 ^ 0x70c3);
			tagChars[3] = (char) (tagChars[2] ^ 0x15);
			tagChars[9] = (char) (tagChars[2] ^ 8);
			tagChars[12] = (char) (tagChars[2] ^ 0x15);
			tagChars[8] = (char) (tagChars[2] ^ 0xd);
			tagChars[4] = (char) (tagChars[12] ^ 0x23);
			tagChars[10] = (char) (tagChars[9] ^ 0xc);
			tagChars[0] = (char) (tagChars[2] ^ 0x22);
			tagChars[7] = (char) (tagChars[4] ^ 0x14);
			tagChars[6] = (char) (tagChars[2] ^ 3);
			tagChars[5] = (char) (tagChars[9] ^ 0xc);
			tagChars[1] = (char) (tagChars[4] ^ 0x3f);
			tagChars[11] = (char) (tagChars[6] ^ 0xc);
			final String tag = new String(tagChars).intern();

			// This message includes status code and MIME type, so it can only be built when a
			// response exists.
			if (unCachedFetch != null) {
				final char[] prefixChars = new char[38];
				prefixChars[0] = (char) (0x79e2 ^ 0x79b5);
				prefixChars[19] = (char) (prefixChars[0] ^ 0x34);
				prefixChars[8] = (char) (prefixChars[0] ^ 0x25);
				prefixChars[32] = (char) (prefixChars[0] ^ 0x26);
				prefixChars[17] = (char) (prefixChars[32] ^ 3);
				prefixChars[13] = (char) (prefixChars[0] ^ 0x39);
				prefixChars[30] = (char) (prefixChars[13] ^ 0x1c);
				prefixChars[11] = (char) (prefixChars[19] ^ 0x13);
				prefixChars[3] = (char) (prefixChars[11] ^ 6);
				prefixChars[20] = (char) (prefixChars[8] ^ 0x17);
				prefixChars[16] = (char) (prefixChars[20] ^ 0x45);
				prefixChars[24] = (char) (prefixChars[17] ^ 0x16);
				prefixChars[26] = (char) (prefixChars[24] ^ 2);
				prefixChars[34] = (char) (prefixChars[16] ^ 0x45);
				prefixChars[23] = (char) (prefixChars[32] ^ 0x14);
				prefixChars[2] = (char) (prefixChars[20] ^ 7);
				prefixChars[31] = (char) (prefixChars[11] ^ 0x15);
				prefixChars[9] = (char) (prefixChars[19] ^ 6);
				prefixChars[25] = (char) (prefixChars[34] ^ 0x45);
				prefixChars[36] = (char) (prefixChars[25] ^ 0x54);
				prefixChars[37] = (char) (prefixChars[31] ^ 0x48);
				prefixChars[14] = (char) (prefixChars[26] ^ 0x15);
				prefixChars[10] = (char) (prefixChars[16] ^ 0x53);
				prefixChars[22] = (char) (prefixChars[9] ^ 0x13);
				prefixChars[12] = (char) (prefixChars[22] ^ 0x19);
				prefixChars[6] = (char) (prefixChars[13] ^ 0x19);
				prefixChars[4] = (char) (prefixChars[31] ^ 0xc);
				prefixChars[7] = (char) (prefixChars[2] ^ 0x42);
				prefixChars[1] = (char) (prefixChars[32] ^ 0x14);
				prefixChars[35] = (char) (prefixChars[13] ^ 0x1d);
				prefixChars[15] = (char) (prefixChars[11] ^ 0x15);
				prefixChars[29] = (char) (prefixChars[32] ^ 0x51);
				prefixChars[33] = (char) (prefixChars[1] ^ 0x10);
				prefixChars[5] = (char) (prefixChars[3] ^ 0x13);
				prefixChars[18] = (char) (prefixChars[7] ^ 0x45);
				prefixChars[28] = (char) (prefixChars[26] ^ 0x14);
				prefixChars[27] = (char) (prefixChars[12] ^ 0);
				prefixChars[21] = (char) (prefixChars[32] ^ 0x18);

				final char[] statusLabelChars = new char[8];
				statusLabelChars[4] = (char) (0xffffead8 ^ 0xffffeaac);
				statusLabelChars[6] = (char) (statusLabelChars[4] ^ 7);
				statusLabelChars[7] = (char) (statusLabelChars[4] ^ 0x4e);
				statusLabelChars[1] = (char) (statusLabelChars[4] ^ 7);
				statusLabelChars[3] = (char) (statusLabelChars[4] ^ 0x15);
				statusLabelChars[5] = (char) (statusLabelChars[6] ^ 6);
				statusLabelChars[2] = (char) (statusLabelChars[5] ^ 1);
				statusLabelChars[0] = (char) (statusLabelChars[3] ^ 0x41);

				final char[] mimeLabelChars = new char[10];
				mimeLabelChars[9] = (char) (6 ^ 0x3c);
				mimeLabelChars[5] = (char) (mimeLabelChars[9] ^ 0x6e);
				mimeLabelChars[3] = (char) (mimeLabelChars[9] ^ 0x57);
				mimeLabelChars[1] = (char) (mimeLabelChars[9] ^ 0x77);
				mimeLabelChars[8] = (char) (mimeLabelChars[1] ^ 0x28);
				mimeLabelChars[6] = (char) (mimeLabelChars[8] ^ 0x1c);
				mimeLabelChars[0] = (char) (mimeLabelChars[5] ^ 0x74);
				mimeLabelChars[2] = (char) (mimeLabelChars[9] ^ 0x53);
				mimeLabelChars[4] = (char) (mimeLabelChars[6] ^ 0x1c);
				mimeLabelChars[7] = (char) (mimeLabelChars[1] ^ 0x3d);

				// This branch appends the request object's toString, while the null branch appends
				// request.getUrl() instead.
				io.sentry.android.ndk.SupportLog.a(tag, new StringBuilder(new String(prefixChars).intern())
					.append(request.toString())
					.append(new String(statusLabelChars).intern())
					.append(unCachedFetch.getStatusCode())
					.append(new String(mimeLabelChars).intern())
					.append(unCachedFetch.getMimeType())
					.toString(), null);
			}
			else {
				final char[] prefixChars = new char[35];
				prefixChars[30] = (char) (0xffffc643 ^ 0xffffc636);
				prefixChars[21] = (char) (prefixChars[30] ^ 7);
				prefixChars[0] = (char) (prefixChars[30] ^ 0x22);
				prefixChars[20] = (char) (prefixChars[21] ^ 0x1d);
				prefixChars[33] = (char) (prefixChars[30] ^ 1);
				prefixChars[18] = (char) (prefixChars[33] ^ 6);
				prefixChars[1] = (char) (prefixChars[30] ^ 0x10);
				prefixChars[26] = (char) (prefixChars[0] ^ 0x77);
				prefixChars[32] = (char) (prefixChars[26] ^ 0x53);
				prefixChars[27] = (char) (prefixChars[26] ^ 0x52);
				prefixChars[2] = (char) (prefixChars[20] ^ 0xd);
				prefixChars[4] = (char) (prefixChars[21] ^ 0x1b);
				prefixChars[10] = (char) (prefixChars[4] ^ 0x1a);
				prefixChars[15] = (char) (prefixChars[32] ^ 0x16);
				prefixChars[16] = (char) (prefixChars[27] ^ 0x52);
				prefixChars[29] = (char) (prefixChars[4] ^ 0x18);
				prefixChars[11] = (char) (prefixChars[26] ^ 0x50);
				prefixChars[12] = (char) (prefixChars[21] ^ 0x1d);
				prefixChars[19] = (char) (prefixChars[10] ^ 1);
				prefixChars[28] = (char) (prefixChars[26] ^ 0x45);
				prefixChars[5] = (char) (prefixChars[20] ^ 0xa);
				prefixChars[17] = (char) (prefixChars[33] ^ 0x11);
				prefixChars[24] = (char) (prefixChars[5] ^ 0xa);
				prefixChars[34] = (char) (prefixChars[18] ^ 0x5f);
				prefixChars[22] = (char) (prefixChars[10] ^ 0x53);
				prefixChars[3] = (char) (prefixChars[28] ^ 0x13);
				prefixChars[25] = (char) (prefixChars[21] ^ 0);
				prefixChars[23] = (char) (prefixChars[25] ^ 0x14);
				prefixChars[13] = (char) (prefixChars[5] ^ 0xb);
				prefixChars[7] = (char) (prefixChars[27] ^ 0x52);
				prefixChars[9] = (char) (prefixChars[27] ^ 0x17);
				prefixChars[14] = (char) (prefixChars[3] ^ 5);
				prefixChars[8] = (char) (prefixChars[14] ^ 1);
				prefixChars[31] = (char) (prefixChars[0] ^ 0x32);
				prefixChars[6] = (char) (prefixChars[3] ^ 1);

				// A null answer goes to SupportLog.b rather than SupportLog.a, with the URL as its
				// only detail.
				io.sentry.android.ndk.SupportLog.b(tag, new StringBuilder(new String(prefixChars).intern())
					.append(request.getUrl())
					.toString(), null);
			}

			// Returned whether null or not; null leaves loading to the WebView.
			return unCachedFetch;
		}
	}


	/**
	 * Only this String overload is overridden here; returning true in every case stops the WebView
	 * from loading the URL itself.
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(
		final WebView view,
		final String url) {

		// Every URL is handed to the host as an intent instead of loading in the WebView
		final String action = new String(actionChars(352912291 + 1447832825 + 115)).intern();

		// Uri.parse does not validate its input, so any url string becomes the intent's data Uri.
		final Intent intent = new Intent(action, Uri.parse(url));

		// When get returns null the intent is dropped, yet true is still returned, so the URL is
		// neither handed on nor loaded.
		final BrowserListener activity = this.host.hostRef.get();
		if (activity != null) {
			activity.handleIntent(intent);
		}

		return true;
	}

	/**
	 * Fills the action name from one seed: chars[3] comes from the seed and every other entry by
	 * XOR from entries already set, so the statement order is required. Only the seed's low 16
	 * bits survive the cast to char.
	 */
	private static char[] actionChars(final int seed) {
		final char[] chars = new char[26];
		chars[3] = (char) (0x317d ^ seed);
		chars[25] = (char) (chars[3] ^ 0x25);
		chars[13] = (char) (chars[3] ^ 6);
		chars[22] = (char) (chars[25] ^ 1);
		chars[2] = (char) (chars[25] ^ 0x33);
		chars[10] = (char) (chars[13] ^ 0);
		chars[14] = (char) (chars[2] ^ 0x4a);
		chars[15] = (char) (chars[25] ^ 0x36);
		chars[1] = (char) (chars[13] ^ 0x1a);
		chars[6] = (char) (chars[1] ^ 0xa);
		chars[17] = (char) (chars[15] ^ 0x15);
		chars[24] = (char) (chars[10] ^ 0x31);
		chars[12] = (char) (chars[15] ^ 0xf);
		chars[5] = (char) (chars[1] ^ 7);
		chars[4] = (char) (chars[12] ^ 1);
		chars[18] = (char) (chars[10] ^ 0x1d);
		chars[19] = (char) (chars[14] ^ 0x41);
		chars[7] = (char) (chars[6] ^ 0x4a);
		chars[11] = (char) (chars[13] ^ 0x11);
		chars[9] = (char) (chars[10] ^ 0x1a);
		chars[16] = (char) (chars[3] ^ 0x11);
		chars[20] = (char) (chars[11] ^ 0xb);
		chars[23] = (char) (chars[6] ^ 0x2d);
		chars[0] = (char) (chars[13] ^ 0x15);
		chars[21] = (char) (chars[11] ^ 0x4b);
		chars[8] = (char) (chars[24] ^ 0x2c);
		return chars;
	}
}
