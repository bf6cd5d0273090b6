/*
 * Answers a web resource request from a file in a cache directory, keeping each entry's metadata
 * in SharedPreferences under keys built from the request path and query plus fixed suffixes. The
 * public method checks the stored timestamp against a per-prefix maximum age and a seven-day cap.
 * When the entry is missing or stale, it downloads into a temporary file, records tag, timestamp,
 * MIME type and headers, and moves the new file into place. The private helpers build the key
 * suffixes, a header name, log text and response constants as character arrays from integer
 * arguments, and null is returned whenever no cached file can be opened.
 */
package app.scheme;

import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import app.fetch.RemoteCache;
import app.net.ApiResponse;
import app.prefs2.PrefsSource;
import app.text.Concat;
import app.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfirmDialogClickListener {
    // Serves a request from the on-disk cache, refreshing the cached file first when it is missing or stale.
    public static WebResourceResponse a(RemoteCache cache, WebResourceRequest webResourceRequest) {
        Uri url = webResourceRequest.getUrl();
        String path = url.getPath();
        String query = url.getQuery();
        String uri = webResourceRequest.getUrl().toString();
        Map<String, String> requestHeaders = webResourceRequest.getRequestHeaders();
        // Java applies the subtraction before the XOR, so the argument is (36 - 1650046978) ^
        // 0xc10d3872. This value is kept as the MIME type unless the download reports a different
        // one.
        String defaultMimeType = new String(defaultMimeTypeChars(36 - 1650046978 ^ 0xc10d3872)).intern();
        // The same key names the cached file inside the cache directory and prefixes every
        // preference key for this entry, so file and metadata stay paired.
        String cacheKey = RemoteCache.buildKey(path, query);
        String timeKey = Concat.join(cacheKey, new String(timeKeySuffixChars(-93 - 216148801 ^ 0xafb6a962)).intern());
        PrefsSource prefsSource = cache.prefStore;
        // A missing timestamp reads as 0, which fails both freshness checks below and forces a
        // download.
        long lastFetched = ((SharedPreferences) prefsSource.source).getLong(timeKey, 0L);
        String tagKey = Concat.join(cacheKey, new String(tagKeySuffixChars(1991182673 - 1834595314 + 77)).intern());
        SharedPreferences prefs = (SharedPreferences) prefsSource.source;
        String emptyValue = new String(emptyValueChars(167905927 + 1820003097 + 101)).intern();
        // The stored tag is sent back on the next download and, when empty, marks the entry as not
        // usable from disk.
        String cacheTag = prefs.getString(tagKey, emptyValue);

        // Maximum age configured for the first matching path prefix.
        long maxAge;
        if (!StringUtils.isEmpty(path)) {
            // Starting at 0 means a path with no matching prefix gets a maximum age of 0. Only a
            // prefix that maps to null reaches the else branch below.
            Long configured = 0L;
            // The first prefix hit in the key set's iteration order wins. With overlapping
            // prefixes such as "/a" and "/a/b", which age applies depends on that order.
            for (String prefix : (Set<String>) cache.timestamps.keySet()) {
                if (path.startsWith(prefix)) {
                    configured = (Long) cache.timestamps.get(prefix);
                    break;
                }
            }
            if (configured != null) {
                maxAge = configured;
            } else {
                maxAge = 0L;
            }
        } else {
            maxAge = 0L;
        }

        // The file path is the cache directory, the platform separator, then the cache key.
        String cacheDir = cache.getDirPath();
        String filePath = new StringBuilder().append(cacheDir).append(File.separator).append(cacheKey).toString();
        File file = new File(filePath);
        boolean exists = file.exists();
        // The headers and MIME suffixes are built once here, because both the write path after a
        // download and the read path before serving must form identical keys.
        String headersSuffix = new String(headersKeySuffixChars(43 - 1576955230 ^ 0xad5eecec)).intern();
        String mimeSuffix = new String(mimeKeySuffixChars(860888506 - -141679343 + 108)).intern();

        BufferedInputStream stream = null;
        try {
            boolean cached = false;
            // Example: with maxAge 3,600,000 ms and a fetch 30 minutes ago, both checks pass and
            // the file is served as is. A fetch 2 hours ago fails here. With maxAge 0, lastFetched
            // would have to be at or after the current instant, so the entry is refetched on
            // essentially every call.
            if (exists && !StringUtils.isEmpty(cacheTag) && lastFetched >= System.currentTimeMillis() - maxAge) {
                // A prefix age above seven days is capped: with maxAge at 30 days and a fetch 8
                // days ago, the check above passes but the one below fails.
                long currentTimeMillis = System.currentTimeMillis();
                // Never older than seven days.
                cached = lastFetched >= currentTimeMillis - 604800000L;
            }
            // Starts true so a fresh cached file goes straight to the open step. Otherwise it is
            // reset from the download and rename results.
            boolean available = true;
            if (!cached) {
                if (!exists) {
                    // The parent directories are created so both the temporary file and the final
                    // file can be written.
                    file.getParentFile().mkdirs();
                    // With no file on disk the stored tag is replaced by the default value, which
                    // the emptiness check below treats as absent, so no tag header is sent.
                    cacheTag = emptyValue;
                }
                // Downloading into a sibling file leaves the current cached copy untouched until a
                // 2xx reply replaces it. On failure, that copy is kept.
                File tempFile = new File(filePath + new String(tempFileSuffixChars(863607809 - 185542127 - 74)).intern());
                if (StringUtils.isNotEmpty(cacheTag)) {
                    // The tag header is added to the request's own header map, which is then
                    // passed to the download call.
                    requestHeaders.put(new String(tagHeaderNameChars(696944030 - 651422785 - 35)).intern(), cacheTag);
                }
                // Of the returned ApiResponse this method reads success, text as the new tag,
                // code, detail as the MIME type, and json as the headers to store.
                ApiResponse response = cache.owner.d(uri, requestHeaders, tempFile);
                // An unsuccessful download leaves available false. Nothing is opened and null is
                // returned, even if an older file exists.
                available = response.success;
                if (available) {
                    SharedPreferences.Editor editor = ((SharedPreferences) prefsSource.source).edit();
                    // The tag and timestamp are written for any successful reply, before the
                    // status code is examined.
                    editor.putString(tagKey, response.text);
                    // A failed commit is tried once more and the second result is not checked. The
                    // later editors follow the same pattern.
                    if (!editor.commit()) {
                        editor.commit();
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences.Editor editor2 = ((SharedPreferences) prefsSource.source).edit();
                    editor2.putLong(timeKey, currentTimeMillis);
                    if (!editor2.commit()) {
                        editor2.commit();
                    }
                    int statusCode = response.code;
                    // Only the 2xx range is accepted. Any other status that still reports
                    // success, such as a not-modified reply, keeps the existing file. In that case
                    // only the tag and timestamp written above are refreshed.
                    if (statusCode >= 200 && statusCode < 300) {
                        // The old copy is removed first so the rename can move the temporary file
                        // onto the cache path.
                        file.delete();
                        // If the rename fails, available turns false. The MIME and headers entries
                        // are not written, the cleanup is skipped and null is returned.
                        available = tempFile.renameTo(file);
                        if (available) {
                            String mimeKey = cacheKey + mimeSuffix;
                            String responseMimeType = response.detail;
                            // The default is kept when the reported type contains it, for example
                            // the default followed by parameters. Any other reported type replaces
                            // it. A null detail throws here and ends in the catch block.
                            if (!responseMimeType.contains(defaultMimeType)) {
                                defaultMimeType = responseMimeType;
                            }
                            // An empty type skips the write, so any MIME type stored for an
                            // earlier download remains.
                            if (StringUtils.isNotEmpty(defaultMimeType)) {
                                SharedPreferences.Editor mimeEditor = ((SharedPreferences) prefsSource.source).edit();
                                mimeEditor.putString(mimeKey, defaultMimeType);
                                if (!mimeEditor.commit()) {
                                    mimeEditor.commit();
                                }
                            }
                            String headersKey = new StringBuilder().append(cacheKey).append(headersSuffix).toString();
                            // Headers are stored as their toString form and rebuilt by
                            // StringUtils.jsonToMap when served. Both sides must keep the same text
                            // format.
                            String headers = response.json.toString();
                            SharedPreferences.Editor headersEditor = ((SharedPreferences) prefsSource.source).edit();
                            headersEditor.putString(headersKey, headers);
                            if (!headersEditor.commit()) {
                                headersEditor.commit();
                            }
                        }
                    }
                    // This also runs after a successful non-2xx reply, since available is still
                    // true in that case.
                    if (available) {
                        // Drop other cached variants of the same path.
                        String name = file.getName();
                        // listFiles gives null when the directory cannot be listed, which the
                        // check below treats like an empty directory.
                        File[] files = new File(cacheDir).listFiles();
                        if (files != null && files.length != 0) {
                            // Building the key without the query gives a path-only key. The
                            // matcher compares every other file name in the directory against it.
                            String baseKey = RemoteCache.buildKey(path, null);
                            for (File other : files) {
                                String otherName = other.getName();
                                // The file just written or confirmed is excluded by name, so only
                                // its siblings can be removed.
                                if (!otherName.equals(name) && cache.matcher.matches(otherName, baseKey)) {
                                    other.delete();
                                }
                            }
                        }
                    }
                }
            }
            // Reached both for a fresh cache hit and after a successful refresh. The stream goes
            // into the returned response and is not closed here.
            if (available) {
                // The FileInputStream is wrapped through Sentry's file instrumentation factory
                // before buffering.
                FileInputStream fileStream = io.sentry.instrumentation.file.SentryFileInputStream.Factory.create(new FileInputStream(file),
                        file);
                stream = new BufferedInputStream(fileStream);
            }
        } catch (Exception e) {
            // Any exception from the download, the file operations or opening the stream lands
            // here. The request URI is added to the message, and stream is forced to null so the
            // miss path below runs.
            String prefix = new String(failureMessagePrefixChars(1505311065 - 662210695 + 23)).intern();
            String message = new StringBuilder(prefix).append(uri).toString();
            io.sentry.android.ndk.SupportLog.b(new String(errorLogTagChars(-123 - 1263208437 ^ 0xa89a8a35)).intern(), message, e);
            stream = null;
        }

        String logTag = new String(logTagChars(177847363 - -1274345004 - 114)).intern();
        // This covers an unsuccessful download, a failed rename and a caught exception. The logged
        // text carries the full URL, path and query.
        if (stream == null) {
            String prefix = new String(missingMessagePrefixChars(-115 - 1690115111 ^ 0xf01a44ff)).intern();
            StringBuilder builder = new StringBuilder(prefix).append(url);
            StringBuilder builder1 = builder.append(new String(pathLabelChars((0x1c5646f ^ 0x7c92d51b) - 104)).intern()).append(path);
            io.sentry.android.ndk.SupportLog.b(logTag, builder1.append(new String(queryLabelChars(741003274 - 103827725 + 90)).intern()).append(query).toString(), null);
            return null;
        }
        // The key is rebuilt from the same path and query, so it equals the cache key used above.
        String mimeKey = RemoteCache.buildKey(path, query) + mimeSuffix;
        // If no MIME type was ever stored, the default value from emptyValueChars is used.
        String mimeType = ((SharedPreferences) prefsSource.source).getString(mimeKey, emptyValue);
        String headersKey = RemoteCache.buildKey(path, query) + headersSuffix;
        // Headers saved as text after the last 2xx download are turned back into a map for the
        // response.
        HashMap headers = StringUtils.jsonToMap(((SharedPreferences) prefsSource.source).getString(headersKey, emptyValue));
        String hitPrefix = new String(hitMessagePrefixChars(43 - 2128526663 ^ 0xdf75584a)).intern();
        StringBuilder builder = new StringBuilder(hitPrefix).append(url.toString());
        io.sentry.android.ndk.SupportLog.a(logTag, builder.append(new String(mimeLabelChars(132760173 - -669901178 - 75)).intern()).append(mimeType).toString(), null);
        String encoding = new String(encodingChars(1765728255 - 1051249380 - 98)).intern();
        String reasonPhrase = new String(reasonPhraseChars(1646245299 - 1234010608 + 0)).intern();
        // The status is always 200 with fixed encoding and reason text, whether the body came
        // straight from disk or was refreshed.
        return new WebResourceResponse(mimeType, encoding, 200, reasonPhrase, headers, stream);
    }

    /**
     * Fills an 18-slot array: slot 15 is the low 16 bits of 0x7d69 XOR key, and each other slot is
     * an already filled slot XOR a small constant. Every character therefore depends on the
     * caller's key.
     */
    private static char[] timeKeySuffixChars(int key) {
        char[] cs = new char[18];
        cs[15] = (char) (0x7d69 ^ key);
        cs[4] = (char) (cs[15] ^ 0x1d);
        cs[6] = (char) (cs[4] ^ 7);
        cs[11] = (char) (cs[15] ^ 0x1a);
        cs[7] = (char) (cs[4] ^ 1);
        cs[10] = (char) (cs[7] ^ 0x10);
        cs[17] = (char) (cs[7] ^ 0x10);
        cs[16] = (char) (cs[15] ^ 4);
        cs[3] = (char) (cs[7] ^ 6);
        cs[12] = (char) (cs[17] ^ 0x16);
        cs[8] = (char) (cs[17] ^ 6);
        cs[5] = (char) (cs[7] ^ 0x2a);
        cs[13] = (char) (cs[8] ^ 0x3c);
        cs[2] = (char) (cs[7] ^ 0x14);
        cs[0] = (char) (cs[8] ^ 0x3c);
        cs[14] = (char) (cs[17] ^ 0x11);
        cs[1] = (char) (cs[2] ^ 0xd);
        cs[9] = (char) (cs[12] ^ 0x10);
        return cs;
    }

    /**
     * The int constant has its upper bits set, but the char cast keeps only the low 16 bits of the
     * XOR. The other 35 slots are chained XORs from slot 18 onward.
     */
    private static char[] failureMessagePrefixChars(int key) {
        char[] cs = new char[36];
        cs[18] = (char) (0xffffb087 ^ key);
        cs[9] = (char) (cs[18] ^ 2);
        cs[15] = (char) (cs[18] ^ 0xd);
        cs[27] = (char) (cs[15] ^ 0);
        cs[6] = (char) (cs[18] ^ 0x19);
        cs[34] = (char) (cs[18] ^ 0x54);
        cs[1] = (char) (cs[27] ^ 0x11);
        cs[19] = (char) (cs[34] ^ 0x5d);
        cs[22] = (char) (cs[34] ^ 0x5f);
        cs[33] = (char) (cs[18] ^ 0xb);
        cs[11] = (char) (cs[33] ^ 0x45);
        cs[13] = (char) (cs[15] ^ 6);
        cs[12] = (char) (cs[33] ^ 3);
        cs[26] = (char) (cs[12] ^ 0x14);
        cs[14] = (char) (cs[11] ^ 0x54);
        cs[5] = (char) (cs[22] ^ 0x45);
        cs[2] = (char) (cs[26] ^ 0);
        cs[8] = (char) (cs[13] ^ 0xc);
        cs[25] = (char) (cs[6] ^ 2);
        cs[10] = (char) (cs[2] ^ 0x17);
        cs[30] = (char) (cs[12] ^ 0);
        cs[3] = (char) (cs[6] ^ 0x18);
        cs[31] = (char) (cs[27] ^ 0xa);
        cs[0] = (char) (cs[26] ^ 0x37);
        cs[35] = (char) (cs[31] ^ 0x49);
        cs[29] = (char) (cs[9] ^ 0x4c);
        cs[4] = (char) (cs[1] ^ 0);
        cs[32] = (char) (cs[5] ^ 0x4c);
        cs[23] = (char) (cs[19] ^ 0x14);
        cs[16] = (char) (cs[22] ^ 0xd);
        cs[17] = (char) (cs[3] ^ 6);
        cs[7] = (char) (cs[29] ^ 0x48);
        cs[20] = (char) (cs[29] ^ 0);
        cs[28] = (char) (cs[1] ^ 0x17);
        cs[21] = (char) (cs[34] ^ 0x48);
        cs[24] = (char) (cs[30] ^ 9);
        return cs;
    }

    /**
     * Five slots seeded at index 4. The result is appended to the cache file path to name the
     * download target.
     */
    private static char[] tempFileSuffixChars(int key) {
        char[] cs = new char[5];
        cs[4] = (char) (0x75b8 ^ key);
        cs[1] = (char) (cs[4] ^ 4);
        cs[0] = (char) (cs[1] ^ 0x2b);
        cs[2] = (char) (cs[4] ^ 0x15);
        cs[3] = (char) (cs[2] ^ 8);
        return cs;
    }

    /**
     * Nine slots seeded at index 2 from the key. The text goes between the path and the query in
     * the miss log message.
     */
    private static char[] queryLabelChars(int key) {
        char[] cs = new char[9];
        cs[2] = (char) (0xffff8706 ^ key);
        cs[3] = (char) (cs[2] ^ 0x24);
        cs[1] = (char) (cs[3] ^ 0x55);
        cs[5] = (char) (cs[2] ^ 0x23);
        cs[8] = (char) (cs[5] ^ 0x52);
        cs[0] = (char) (cs[3] ^ 0x7f);
        cs[6] = (char) (cs[3] ^ 0xc);
        cs[7] = (char) (cs[3] ^ 0x4f);
        cs[4] = (char) (cs[3] ^ 0x10);
        return cs;
    }

    /**
     * Ten slots seeded at index 8. The text is appended to the hit log message just before the
     * MIME type.
     */
    private static char[] mimeLabelChars(int key) {
        char[] cs = new char[10];
        cs[8] = (char) (0xffffa3f9 ^ key);
        cs[1] = (char) (cs[8] ^ 0x28);
        cs[7] = (char) (cs[1] ^ 0x3d);
        cs[2] = (char) (cs[1] ^ 0x24);
        cs[3] = (char) (cs[1] ^ 0x20);
        cs[0] = (char) (cs[7] ^ 0x50);
        cs[6] = (char) (cs[0] ^ 0x59);
        cs[5] = (char) (cs[0] ^ 0x74);
        cs[9] = (char) (cs[5] ^ 0x6e);
        cs[4] = (char) (cs[1] ^ 0x28);
        return cs;
    }

    /**
     * A 66-slot array seeded at index 6. Every slot is derived in order from slots already set, so
     * reordering the assignments changes the output.
     */
    private static char[] missingMessagePrefixChars(int key) {
        char[] cs = new char[66];
        cs[6] = (char) (0xffffa7f0 ^ key);
        cs[1] = (char) (cs[6] ^ 0x1b);
        cs[34] = (char) (cs[6] ^ 0x1d);
        cs[9] = (char) (cs[6] ^ 0x1b);
        cs[0] = (char) (cs[34] ^ 0x31);
        cs[47] = (char) (cs[6] ^ 0x1c);
        cs[17] = (char) (cs[9] ^ 0x15);
        cs[30] = (char) (cs[34] ^ 6);
        cs[2] = (char) (cs[9] ^ 0);
        cs[57] = (char) (cs[30] ^ 0x52);
        cs[53] = (char) (cs[57] ^ 0x4f);
        cs[15] = (char) (cs[57] ^ 0x49);
        cs[65] = (char) (cs[34] ^ 0x54);
        cs[38] = (char) (cs[65] ^ 0x45);
        cs[18] = (char) (cs[47] ^ 0x55);
        cs[31] = (char) (cs[2] ^ 0x52);
        cs[41] = (char) (cs[53] ^ 0xa);
        cs[44] = (char) (cs[30] ^ 0);
        cs[54] = (char) (cs[38] ^ 0x45);
        cs[52] = (char) (cs[57] ^ 0x54);
        cs[46] = (char) (cs[47] ^ 4);
        cs[22] = (char) (cs[2] ^ 2);
        cs[29] = (char) (cs[34] ^ 0x1b);
        cs[55] = (char) (cs[41] ^ 7);
        cs[28] = (char) (cs[34] ^ 0x12);
        cs[43] = (char) (cs[18] ^ 0);
        cs[13] = (char) (cs[18] ^ 0x49);
        cs[40] = (char) (cs[30] ^ 6);
        cs[23] = (char) (cs[54] ^ 0x4f);
        cs[10] = (char) (cs[65] ^ 0x45);
        cs[45] = (char) (cs[6] ^ 0xc);
        cs[59] = (char) (cs[23] ^ 0xe);
        cs[20] = (char) (cs[38] ^ 0);
        cs[21] = (char) (cs[40] ^ 7);
        cs[56] = (char) (cs[34] ^ 0x11);
        cs[5] = (char) (cs[52] ^ 0x54);
        cs[12] = (char) (cs[6] ^ 0xc);
        cs[61] = (char) (cs[13] ^ 1);
        cs[63] = (char) (cs[53] ^ 0xb);
        cs[49] = (char) (cs[53] ^ 0x1c);
        cs[36] = (char) (cs[44] ^ 0);
        cs[37] = (char) (cs[15] ^ 0xa);
        cs[58] = (char) (cs[28] ^ 5);
        cs[64] = (char) (cs[23] ^ 0x42);
        cs[32] = (char) (cs[9] ^ 0x1b);
        cs[25] = (char) (cs[58] ^ 0x10);
        cs[48] = (char) (cs[36] ^ 0x17);
        cs[50] = (char) (cs[47] ^ 1);
        cs[51] = (char) (cs[20] ^ 0x45);
        cs[4] = (char) (cs[29] ^ 0x1d);
        cs[35] = (char) (cs[1] ^ 0x17);
        cs[24] = (char) (cs[47] ^ 0x1b);
        cs[27] = (char) (cs[17] ^ 0x47);
        cs[16] = (char) (cs[57] ^ 0x4e);
        cs[11] = (char) (cs[34] ^ 0x17);
        cs[19] = (char) (cs[65] ^ 0x52);
        cs[3] = (char) (cs[54] ^ 0x4f);
        cs[26] = (char) (cs[11] ^ 6);
        cs[33] = (char) (cs[5] ^ 0x4e);
        cs[14] = (char) (cs[48] ^ 0x13);
        cs[7] = (char) (cs[18] ^ 0x4e);
        cs[39] = (char) (cs[18] ^ 0x50);
        cs[62] = (char) (cs[46] ^ 0x14);
        cs[42] = (char) (cs[25] ^ 0x17);
        cs[8] = (char) (cs[23] ^ 0x4f);
        cs[60] = (char) (cs[32] ^ 0xa);
        return cs;
    }

    /**
     * Eight slots seeded at index 4. The text is appended to the cache key to form the preference
     * key for stored headers, both when writing and when reading.
     */
    private static char[] headersKeySuffixChars(int key) {
        char[] cs = new char[8];
        cs[4] = (char) (0x7e45 ^ key);
        cs[0] = (char) (cs[4] ^ 0x3b);
        cs[3] = (char) (cs[4] ^ 5);
        cs[5] = (char) (cs[0] ^ 0x3a);
        cs[2] = (char) (cs[5] ^ 0);
        cs[7] = (char) (cs[5] ^ 0x16);
        cs[6] = (char) (cs[7] ^ 1);
        cs[1] = (char) (cs[0] ^ 0x37);
        return cs;
    }

    /**
     * Five slots seeded at index 2. The string becomes the encoding argument of the returned
     * response.
     */
    private static char[] encodingChars(int key) {
        char[] cs = new char[5];
        cs[2] = (char) (0x14df ^ key);
        cs[0] = (char) (cs[2] ^ 0x13);
        cs[1] = (char) (cs[0] ^ 1);
        cs[4] = (char) (cs[2] ^ 0x5e);
        cs[3] = (char) (cs[0] ^ 0x58);
        return cs;
    }

    /**
     * Twelve slots seeded at index 7. The text is the tag passed alongside the failure message in
     * the catch block.
     */
    private static char[] errorLogTagChars(int key) {
        char[] cs = new char[12];
        cs[7] = (char) (0x7dc0 ^ key);
        cs[3] = (char) (cs[7] ^ 0x26);
        cs[2] = (char) (cs[7] ^ 0x16);
        cs[11] = (char) (cs[7] ^ 0x17);
        cs[1] = (char) (cs[7] ^ 0);
        cs[5] = (char) (cs[7] ^ 6);
        cs[8] = (char) (cs[5] ^ 0x2e);
        cs[4] = (char) (cs[3] ^ 0x22);
        cs[9] = (char) (cs[5] ^ 0xd);
        cs[6] = (char) (cs[7] ^ 0xd);
        cs[0] = (char) (cs[1] ^ 0x17);
        cs[10] = (char) (cs[4] ^ 6);
        return cs;
    }

    /**
     * Nine slots seeded at index 2, giving the MIME type kept when the download reports none
     * different.
     */
    private static char[] defaultMimeTypeChars(int key) {
        char[] cs = new char[9];
        cs[2] = (char) (0x7028 ^ key);
        cs[1] = (char) (cs[2] ^ 0x1d);
        cs[0] = (char) (cs[1] ^ 0x11);
        cs[5] = (char) (cs[0] ^ 0x1c);
        cs[3] = (char) (cs[0] ^ 0);
        cs[4] = (char) (cs[2] ^ 0x57);
        cs[6] = (char) (cs[5] ^ 0x1c);
        cs[8] = (char) (cs[1] ^ 9);
        cs[7] = (char) (cs[1] ^ 8);
        return cs;
    }

    /**
     * A 56-slot array seeded at index 7. The result prefixes the hit log message, followed by the
     * request URL.
     */
    private static char[] hitMessagePrefixChars(int key) {
        char[] cs = new char[56];
        cs[7] = (char) (0x1acb ^ key);
        cs[12] = (char) (cs[7] ^ 0);
        cs[18] = (char) (cs[7] ^ 3);
        cs[32] = (char) (cs[7] ^ 1);
        cs[44] = (char) (cs[12] ^ 0x45);
        cs[15] = (char) (cs[12] ^ 0);
        cs[3] = (char) (cs[15] ^ 0x15);
        cs[43] = (char) (cs[32] ^ 0xb);
        cs[42] = (char) (cs[32] ^ 0x10);
        cs[19] = (char) (cs[42] ^ 0x1b);
        cs[13] = (char) (cs[42] ^ 0x1d);
        cs[55] = (char) (cs[19] ^ 0x4f);
        cs[1] = (char) (cs[19] ^ 0xa);
        cs[50] = (char) (cs[44] ^ 0x43);
        cs[26] = (char) (cs[3] ^ 2);
        cs[31] = (char) (cs[42] ^ 0x11);
        cs[38] = (char) (cs[19] ^ 0xa);
        cs[4] = (char) (cs[7] ^ 0xa);
        cs[5] = (char) (cs[55] ^ 0x4e);
        cs[40] = (char) (cs[55] ^ 0x54);
        cs[36] = (char) (cs[5] ^ 0x1f);
        cs[41] = (char) (cs[5] ^ 0x4e);
        cs[0] = (char) (cs[26] ^ 0x20);
        cs[2] = (char) (cs[1] ^ 0x16);
        cs[6] = (char) (cs[3] ^ 3);
        cs[54] = (char) (cs[26] ^ 0x5f);
        cs[49] = (char) (cs[54] ^ 0x4c);
        cs[14] = (char) (cs[6] ^ 5);
        cs[47] = (char) (cs[1] ^ 0x45);
        cs[8] = (char) (cs[49] ^ 0x41);
        cs[30] = (char) (cs[47] ^ 0x54);
        cs[53] = (char) (cs[6] ^ 0x17);
        cs[39] = (char) (cs[0] ^ 0x21);
        cs[29] = (char) (cs[2] ^ 3);
        cs[37] = (char) (cs[39] ^ 6);
        cs[46] = (char) (cs[40] ^ 0x11);
        cs[24] = (char) (cs[7] ^ 0x11);
        cs[51] = (char) (cs[12] ^ 0xd);
        cs[33] = (char) (cs[29] ^ 0x50);
        cs[28] = (char) (cs[50] ^ 6);
        cs[34] = (char) (cs[29] ^ 2);
        cs[25] = (char) (cs[49] ^ 4);
        cs[22] = (char) (cs[32] ^ 0xd);
        cs[45] = (char) (cs[32] ^ 6);
        cs[27] = (char) (cs[24] ^ 0x17);
        cs[52] = (char) (cs[7] ^ 0);
        cs[23] = (char) (cs[2] ^ 0x1d);
        cs[10] = (char) (cs[19] ^ 0xa);
        cs[16] = (char) (cs[42] ^ 0x10);
        cs[20] = (char) (cs[54] ^ 0x5f);
        cs[21] = (char) (cs[14] ^ 0x56);
        cs[9] = (char) (cs[44] ^ 0x52);
        cs[48] = (char) (cs[4] ^ 0xc);
        cs[11] = (char) (cs[15] ^ 6);
        cs[35] = (char) (cs[11] ^ 6);
        cs[17] = (char) (cs[53] ^ 0x44);
        return cs;
    }

    /**
     * Five slots seeded at index 2. The text is appended to the cache key for the preference
     * holding the entry tag.
     */
    private static char[] tagKeySuffixChars(int key) {
        char[] cs = new char[5];
        cs[2] = (char) (0x55d8 ^ key);
        cs[1] = (char) (cs[2] ^ 0x11);
        cs[0] = (char) (cs[2] ^ 0x2b);
        cs[3] = (char) (cs[0] ^ 0x3e);
        cs[4] = (char) (cs[1] ^ 2);
        return cs;
    }

    /**
     * Twelve slots seeded at index 8. The string is the tag used for both the miss log and the hit
     * log.
     */
    private static char[] logTagChars(int key) {
        char[] cs = new char[12];
        cs[8] = (char) (0xffffb1a8 ^ key);
        cs[5] = (char) (cs[8] ^ 0x36);
        cs[1] = (char) (cs[8] ^ 0x30);
        cs[7] = (char) (cs[5] ^ 6);
        cs[2] = (char) (cs[8] ^ 0x26);
        cs[11] = (char) (cs[5] ^ 0xf);
        cs[0] = (char) (cs[5] ^ 0x31);
        cs[3] = (char) (cs[7] ^ 0x26);
        cs[10] = (char) (cs[11] ^ 5);
        cs[4] = (char) (cs[11] ^ 0xd);
        cs[6] = (char) (cs[11] ^ 4);
        cs[9] = (char) (cs[7] ^ 0x11);
        return cs;
    }

    /**
     * Nine slots seeded at index 5. The text is appended to the cache key for the stored MIME
     * type, both when writing and when reading.
     */
    private static char[] mimeKeySuffixChars(int key) {
        char[] cs = new char[9];
        cs[5] = (char) (0xfffff961 ^ key);
        cs[4] = (char) (cs[5] ^ 0x11);
        cs[0] = (char) (cs[5] ^ 0x2b);
        cs[2] = (char) (cs[4] ^ 0xc);
        cs[8] = (char) (cs[5] ^ 0x11);
        cs[3] = (char) (cs[0] ^ 0x32);
        cs[7] = (char) (cs[3] ^ 0x1d);
        cs[1] = (char) (cs[3] ^ 0);
        cs[6] = (char) (cs[5] ^ 0xd);
        return cs;
    }

    /**
     * Ignores its key and returns a zero-length array. The resulting value serves as the default
     * for the preference reads and for resetting the tag.
     */
    private static char[] emptyValueChars(int key) {
        return new char[0];
    }

    /**
     * Two slots, the second being the first XOR 4. The string is the reason phrase of the returned
     * 200 response.
     */
    private static char[] reasonPhraseChars(int key) {
        char[] cs = new char[2];
        cs[0] = (char) (0x338c ^ key);
        cs[1] = (char) (cs[0] ^ 4);
        return cs;
    }

    /**
     * Nine slots seeded at index 1. The text goes between the URL and the path in the miss log
     * message.
     */
    private static char[] pathLabelChars(int key) {
        char[] cs = new char[9];
        cs[1] = (char) (0xffffb106 ^ key);
        cs[4] = (char) (cs[1] ^ 0x6b);
        cs[6] = (char) (cs[1] ^ 0x62);
        cs[8] = (char) (cs[4] ^ 0x41);
        cs[2] = (char) (cs[8] ^ 0);
        cs[3] = (char) (cs[4] ^ 0x31);
        cs[0] = (char) (cs[6] ^ 0x48);
        cs[7] = (char) (cs[8] ^ 0x1a);
        cs[5] = (char) (cs[1] ^ 0x7e);
        return cs;
    }

    /**
     * Thirteen slots seeded at index 9. The string is the request header name under which the
     * stored tag is sent.
     */
    private static char[] tagHeaderNameChars(int key) {
        char[] cs = new char[13];
        cs[9] = (char) (0xffff995b ^ key);
        cs[2] = (char) (cs[9] ^ 0x4c);
        cs[8] = (char) (cs[9] ^ 0x2c);
        cs[10] = (char) (cs[9] ^ 0x15);
        cs[7] = (char) (cs[9] ^ 0x4c);
        cs[12] = (char) (cs[9] ^ 9);
        cs[5] = (char) (cs[12] ^ 6);
        cs[11] = (char) (cs[2] ^ 0x4e);
        cs[6] = (char) (cs[9] ^ 4);
        cs[1] = (char) (cs[6] ^ 3);
        cs[3] = (char) (cs[2] ^ 0x63);
        cs[0] = (char) (cs[5] ^ 0x27);
        cs[4] = (char) (cs[6] ^ 0xa);
        return cs;
    }
}
