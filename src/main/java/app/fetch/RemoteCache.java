package app.fetch;

import android.content.SharedPreferences;

import androidx.appcompat.app.ResourceDownloader;

import app.files.FileUtils;
import app.net.ApiResponse;
import app.prefs2.PrefsSource;
import app.util.StringUtils;

import io.sentry.android.ndk.SupportLog;

import java.io.File;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteCache {
    public final PrefsSource prefStore;
    public HashMap timestamps;
    public final StringMatcher matcher;
    public final String cacheRoot;
    public final String fileName;
    public final String url;
    public final String subDir;
    public final ResourceDownloader owner;

    public RemoteCache(PrefsSource prefStore, ResourceDownloader fetcher,
                       StringMatcher matcher, String cacheRoot, String url,
                       String fileName, String subDir) {
        this.owner = fetcher;
        this.prefStore = prefStore;
        this.matcher = matcher;
        this.cacheRoot = cacheRoot;
        this.url = url;
        this.fileName = fileName;
        this.subDir = subDir;
        this.timestamps = new HashMap();
    }

    public static String buildKey(String prefix, String suffix) {
        StringBuilder sb = new StringBuilder()
                .append(prefix);
        String separator = new String(
                new char[]{(char) (0xf6b ^ 0xf34)})
                .intern();
        StringBuilder sb2 = sb.append(separator);
        if (suffix == null) {
            suffix = new String(
                    new char[0])
                    .intern();
        }
        String joined = sb2.append(suffix)
                .toString();
        char[] pattern = new char[12];
        pattern[4] = (char) (0xfffff518 ^ 0xfffff562);
        pattern[10] = (char) (pattern[4] ^ 0x43);
        pattern[2] = (char) (pattern[10] ^ 0x58);
        pattern[7] = (char) (pattern[10] ^ 0x63);
        pattern[5] = (char) (pattern[7] ^ 0x1b);
        pattern[8] = (char) (pattern[10] ^ 9);
        pattern[1] = (char) (pattern[10] ^ 0x67);
        pattern[11] = (char) (pattern[8] ^ 0x6d);
        pattern[0] = (char) (pattern[1] ^ 5);
        pattern[9] = (char) (pattern[8] ^ 0x1d);
        pattern[6] = (char) (pattern[4] ^ 0x57);
        pattern[3] = (char) (pattern[10] ^ 0x14);
        return joined.replaceAll(
                new String(pattern).intern(),
                separator);
    }

    public final void clearCache() {
        FileUtils.delete(getDirPath());
        ((SharedPreferences) this.prefStore.source).edit().clear().commit();
        this.timestamps.clear();
    }

    // Downloads the file again when it is missing or older than its own TTL (at most a week),
    // then reloads the prefix-to-TTL map from it.
    public final void refresh() {
        String valueKey = new String(
                decodeChunkH((0x49d6aaa3 ^ 0x386dddfd) - 65)).intern();
        String storedValue = new String(
                emptyChars(87709243 - -1056239011 + 86)).intern();
        String saved = ((SharedPreferences) this.prefStore.source).getString(valueKey, storedValue);
        String timeKey = new String(
                decodeChunkF(-61 - 940749338 ^ 0x9a9e5387))
                .intern();
        long lastFetch = ((SharedPreferences) this.prefStore.source).getLong(timeKey, 0L);
        File file = new File(getFilePath());
        boolean exists = file.exists();
        if (exists) {
            storedValue = saved;
        } else {
            file.getParentFile().mkdirs();
        }
        String ttlKey = new String(
                decodeChunkD(817723689 - 281232696 - 33)).intern();
        String logTag = new String(
                decodeChunkI(1186766731 - 1166163575 - 85))
                .intern();
        boolean fresh = false;
        if (exists && !StringUtils.isEmpty(storedValue)) {
            long currentTimeMillis = System.currentTimeMillis();
            String content = FileUtils.readText(getFilePath());
            long ttl;
            try {
                ttl = new JSONObject(content).optLong(ttlKey, 86400000L);
            } catch (Exception e) {
                SupportLog.b(logTag, new String(
                        decodeChunkA(-14 - 1365222313 ^ 0xc8a72db4))
                        .intern(), e);
                ttl = 86400000L;
            }
            fresh = lastFetch >= currentTimeMillis - ttl
                    && lastFetch >= System.currentTimeMillis() - 604800000L;
        }
        if (!fresh) {
            HashMap hashMap = new HashMap();
            if (StringUtils.isNotEmpty(storedValue)) {
                hashMap.put(new String(
                        decodeChunkK(1776634401 - -232597174 + 107)).intern(),
                        storedValue);
            }
            ApiResponse response = owner.d(url, hashMap, file);
            if (!response.success) {
                SupportLog.b(logTag, new String(
                        decodeChunkE(1694800269 - 1555509386 - 60))
                        .intern(), null);
            } else {
                SharedPreferences.Editor edit = ((SharedPreferences) this.prefStore.source).edit();
                edit.putString(valueKey, response.text);
                if (!edit.commit()) {
                    edit.commit();
                }
                long currentTimeMillis = System.currentTimeMillis();
                edit = ((SharedPreferences) this.prefStore.source).edit();
                edit.putLong(timeKey, currentTimeMillis);
                if (!edit.commit()) {
                    edit.commit();
                }
            }
        }
        HashMap prefixTtls = new HashMap();
        String content = FileUtils.readText(getFilePath());
        try {
            JSONArray entries = new JSONObject(content).getJSONArray(
                    new String(decodeChunkJ(1531462131 - 1243263170 + 34))
                            .intern());
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                prefixTtls.put(entry.getString(
                        new String(decodeChunkC(1513590060 + 363488042 + 103))
                                .intern()),
                        entry.optLong(ttlKey, 86400000L));
            }
        } catch (Exception e) {
            SupportLog.b(logTag,
                    new String(decodeChunkB(1447585574 + 499203319 + 77))
                            .intern(), e);
        }
        this.timestamps = prefixTtls;
    }

    public final String getFilePath() {
        return new StringBuilder()
                .append(getDirPath()).append(File.separator)
                .append(this.fileName)
                .toString();
    }

    public final String getDirPath() {
        char[] folder = new char[9];
        folder[0] = (char) (0xffff94d0 ^ 0xffff94b8);
        folder[6] = (char) (folder[0] ^ 1);
        folder[2] = (char) (folder[0] ^ 4);
        folder[4] = (char) (folder[0] ^ 0x1b);
        folder[7] = (char) (folder[4] ^ 0x15);
        folder[3] = (char) (folder[4] ^ 3);
        folder[8] = (char) (folder[3] ^ 4);
        folder[5] = (char) (folder[3] ^ 0x18);
        folder[1] = (char) (folder[8] ^ 0x11);
        char[] subFolder = new char[14];
        subFolder[12] = (char) (0x628d ^ 0x62e5);
        subFolder[7] = (char) (subFolder[12] ^ 0xd);
        subFolder[6] = (char) (subFolder[7] ^ 6);
        subFolder[1] = (char) (subFolder[7] ^ 0);
        subFolder[4] = (char) (subFolder[7] ^ 0x10);
        subFolder[9] = (char) (subFolder[1] ^ 6);
        subFolder[8] = (char) (subFolder[4] ^ 0x2a);
        subFolder[2] = (char) (subFolder[8] ^ 0x2c);
        subFolder[10] = (char) (subFolder[7] ^ 4);
        subFolder[3] = (char) (subFolder[12] ^ 7);
        subFolder[13] = (char) (subFolder[12] ^ 0xd);
        subFolder[0] = (char) (subFolder[1] ^ 0x17);
        subFolder[5] = (char) (subFolder[0] ^ 0);
        subFolder[11] = (char) (subFolder[9] ^ 0);
        return new StringBuilder()
                .append(this.cacheRoot)
                .append(File.separator)
                .append(new String(folder)
                        .intern())
                .append(File.separator)
                .append(new String(subFolder)
                        .intern())
                .append(File.separator)
                .append(this.subDir)
                .toString();
    }

    public final boolean isCachedPrefix(String value) {
        boolean contains = false;
        if (StringUtils.isEmpty(value)) {
            return false;
        }
        for (String prefix : (Set<String>) this.timestamps.keySet()) {
            if (value.startsWith(prefix)) {
                contains = true;
                break;
            }
        }

        char[] label = new char[18];
        label[14] = (char) (0xffffabe9 ^ 0xffffab9b);
        label[2] = (char) (label[14] ^ 0x1d);
        label[3] = (char) (label[14] ^ 7);
        label[13] = (char) (label[2] ^ 0x1a);
        label[10] = (char) (label[2] ^ 7);
        label[17] = (char) (label[13] ^ 0x55);
        label[8] = (char) (label[10] ^ 9);
        label[0] = (char) (label[14] ^ 0x21);
        label[5] = (char) (label[13] ^ 0x11);
        label[1] = (char) (label[17] ^ 0x48);
        label[9] = (char) (label[14] ^ 0x11);
        label[4] = (char) (label[5] ^ 8);
        label[12] = (char) (label[0] ^ 0x73);
        label[6] = (char) (label[3] ^ 0x55);
        label[16] = (char) (label[2] ^ 0x50);
        label[7] = (char) (label[10] ^ 0xb);
        label[15] = (char) (label[16] ^ 0x53);
        label[11] = (char) (label[7] ^ 6);
        StringBuilder builder = new StringBuilder(new String(label).intern()).append(contains);
        char[] separator = new char[15];
        separator[11] = (char) (0xffff8f97 ^ 0xffff8fff);
        separator[1] = (char) (separator[11] ^ 0x48);
        separator[7] = (char) (separator[11] ^ 0x48);
        separator[14] = (char) (separator[1] ^ 0);
        separator[5] = (char) (separator[11] ^ 0x1c);
        separator[0] = (char) (separator[7] ^ 0);
        separator[10] = (char) (separator[5] ^ 0);
        separator[9] = (char) (separator[5] ^ 0x15);
        separator[12] = (char) (separator[9] ^ 0x41);
        separator[6] = (char) (separator[14] ^ 0x48);
        separator[3] = (char) (separator[6] ^ 0x1f);
        separator[8] = (char) (separator[14] ^ 0x50);
        separator[4] = (char) (separator[0] ^ 0x49);
        separator[2] = (char) (separator[4] ^ 0x49);
        separator[13] = (char) (separator[4] ^ 0x44);
        String message = builder.append(new String(separator).intern()).append(value).toString();
        char[] tag = new char[12];
        tag[0] = (char) (0x35a5 ^ 0x35d7);
        tag[11] = (char) (tag[0] ^ 0);
        tag[3] = (char) (tag[0] ^ 0x31);
        tag[1] = (char) (tag[3] ^ 0x26);
        tag[2] = (char) (tag[3] ^ 0x30);
        tag[5] = (char) (tag[2] ^ 0x10);
        tag[8] = (char) (tag[5] ^ 0x2e);
        tag[9] = (char) (tag[11] ^ 0x1c);
        tag[7] = (char) (tag[2] ^ 0x16);
        tag[6] = (char) (tag[1] ^ 0xd);
        tag[4] = (char) (tag[11] ^ 0x13);
        tag[10] = (char) (tag[11] ^ 0x15);
        SupportLog.a(new String(tag).intern(), message, null);

        return contains;
    }

    private char[] decodeChunkA(final int key) {
        final char[] data = new char[31];
        data[19] = (char) ((data[5] = (char) (0x71DD ^ key)) ^ '\u0000');
        data[24] = (char) (data[5] ^ 'I');
        data[27] = (char) (data[24] ^ 'I');
        data[14] = (char) (data[24] ^ '\n');
        data[16] = (char) (data[14] ^ '\u0000');
        data[11] = (char) (data[27] ^ 'N');
        data[26] = (char) (data[14] ^ '\u0004');
        data[13] = (char) (data[5] ^ '\u0000');
        data[2] = (char) (data[16] ^ '\u0011');
        data[8] = (char) (data[27] ^ 'T');
        data[28] = (char) (data[16] ^ '\u0017');
        data[23] = (char) (data[8] ^ '\u0004');
        data[25] = (char) (data[28] ^ '\u001a');
        data[20] = (char) (data[23] ^ '\u001d');
        data[22] = (char) (data[8] ^ '\u0004');
        data[12] = (char) (data[13] ^ 'G');
        data[1] = (char) (data[2] ^ '\u0000');
        data[6] = (char) (data[13] ^ 'G');
        data[30] = (char) (data[24] ^ '\u0005');
        data[18] = (char) (data[23] ^ '\u0015');
        data[7] = (char) (data[19] ^ 'E');
        data[15] = (char) (data[14] ^ '\u0002');
        data[9] = (char) (data[6] ^ '\u0013');
        data[21] = (char) (data[24] ^ '\b');
        data[29] = (char) (data[27] ^ 'T');
        data[10] = (char) (data[16] ^ '\n');
        data[0] = (char) (data[18] ^ ' ');
        data[17] = (char) (data[21] ^ '\t');
        data[3] = (char) (data[7] ^ '\n');
        data[4] = (char) (data[30] ^ '\u001e');
        return data;
    }

    private char[] decodeChunkB(final int key) {
        final char[] data = new char[26];
        data[23] = (char) (key ^ 0xA403);
        data[9] = (char) (data[23] ^ 29);
        data[7] = (char) (data[23] ^ 12);
        data[2] = (char) (data[23] ^ 27);
        data[19] = (char) (data[7] ^ 8);
        data[20] = (char) (data[23] ^ 8);
        data[17] = (char) (data[9] ^ 7);
        data[14] = (char) (data[23] ^ 60);
        data[3] = (char) (data[9] ^ 27);
        data[6] = (char) (data[7] ^ 2);
        data[18] = (char) (data[9] ^ 84);
        data[11] = (char) (data[6] ^ 9);
        data[10] = (char) (data[9] ^ 29);
        data[16] = (char) (data[3] ^ 35);
        data[22] = (char) (data[9] ^ 4);
        data[0] = (char) (data[16] ^ 9);
        data[24] = (char) (data[14] ^ 59);
        data[5] = (char) (data[14] ^ 117);
        data[15] = (char) (data[11] ^ 60);
        data[1] = (char) (data[2] ^ '\u0000');
        data[4] = (char) (data[0] ^ 55);
        data[8] = (char) (data[5] ^ 84);
        data[25] = (char) (data[19] ^ 10);
        data[12] = (char) (data[4] ^ 21);
        data[21] = (char) (data[7] ^ 21);
        data[13] = (char) (data[1] ^ 82);
        return data;
    }

    private char[] decodeChunkC(final int key) {
        final char[] data = new char[4];
        data[2] = (char) (key ^ 0xF0C9);
        data[1] = (char) (data[2] ^ 21);
        data[0] = (char) (data[2] ^ 4);
        data[3] = (char) (data[0] ^ 24);
        return data;
    }

    private char[] decodeChunkD(final int key) {
        final char[] data = new char[3];
        data[1] = (char) (key ^ 0x33A4);
        data[2] = (char) (data[1] ^ 24);
        data[0] = (char) (data[2] ^ 24);
        return data;
    }

    private char[] decodeChunkE(final int key) {
        final char[] data = new char[40];
        data[16] = (char) (key ^ 0x68A6);
        data[29] = (char) (data[16] ^ '\u0000');
        data[35] = (char) (data[16] ^ 'A');
        data[20] = (char) (data[29] ^ '\t');
        data[14] = (char) (data[16] ^ '\r');
        data[10] = (char) (data[14] ^ '\b');
        data[0] = (char) (data[10] ^ '\"');
        data[31] = (char) (data[29] ^ '\u0011');
        data[19] = (char) (data[31] ^ '\u0004');
        data[3] = (char) (data[29] ^ '\r');
        data[15] = (char) (data[3] ^ '\u0003');
        data[21] = (char) (data[29] ^ '\u0004');
        data[30] = (char) (data[10] ^ '\u0014');
        data[17] = (char) (data[21] ^ '\u0001');
        data[6] = (char) (data[3] ^ 'L');
        data[28] = (char) (data[29] ^ '\f');
        data[38] = (char) (data[0] ^ '*');
        data[2] = (char) (data[14] ^ '\u0005');
        data[9] = (char) (data[17] ^ 'D');
        data[13] = (char) (data[9] ^ 'N');
        data[32] = (char) (data[31] ^ '\u0019');
        data[7] = (char) (data[13] ^ '\u001a');
        data[26] = (char) (data[10] ^ '\u0017');
        data[37] = (char) (data[7] ^ '\u001d');
        data[5] = (char) (data[17] ^ '\u0000');
        data[33] = (char) (data[10] ^ '\n');
        data[36] = (char) (data[7] ^ '\u0012');
        data[22] = (char) (data[29] ^ 'A');
        data[25] = (char) (data[37] ^ '%');
        data[1] = (char) (data[29] ^ '\u0000');
        data[4] = (char) (data[32] ^ '\f');
        data[34] = (char) (data[33] ^ '\t');
        data[24] = (char) (data[28] ^ '?');
        data[23] = (char) (data[13] ^ ';');
        data[39] = (char) (data[31] ^ '\u0015');
        data[27] = (char) (data[0] ^ 'f');
        data[11] = (char) (data[14] ^ '\u0003');
        data[8] = (char) (data[23] ^ ':');
        data[12] = (char) (data[0] ^ '1');
        data[18] = (char) (data[30] ^ 'P');
        return data;
    }

    private char[] decodeChunkF(final int key) {
        final char[] data = new char[29];
        data[24] = (char) (key ^ 0x1E71);
        data[23] = (char) (data[24] ^ 44);
        data[11] = (char) (data[23] ^ 44);
        data[3] = (char) (data[24] ^ 0);
        data[25] = (char) (data[23] ^ 7);
        data[2] = (char) (data[11] ^ 51);
        data[4] = (char) (data[24] ^ 50);
        data[22] = (char) (data[24] ^ 44);
        data[15] = (char) (data[25] ^ 0);
        data[13] = (char) (data[22] ^ 18);
        data[7] = (char) (data[23] ^ 3);
        data[0] = (char) (data[13] ^ 20);
        data[17] = (char) (data[2] ^ 31);
        data[5] = (char) (data[3] ^ 62);
        data[19] = (char) (data[5] ^ 2);
        data[26] = (char) (data[22] ^ 26);
        data[16] = (char) (data[2] ^ 51);
        data[1] = (char) (data[16] ^ 45);
        data[6] = (char) (data[26] ^ 25);
        data[14] = (char) (data[22] ^ 0);
        data[21] = (char) (data[3] ^ 58);
        data[10] = (char) (data[2] ^ 11);
        data[20] = (char) (data[15] ^ 23);
        data[8] = (char) (data[25] ^ 29);
        data[28] = (char) (data[3] ^ 58);
        data[18] = (char) (data[10] ^ 18);
        data[27] = (char) (data[0] ^ 24);
        data[12] = (char) (data[22] ^ 31);
        data[9] = (char) (data[6] ^ 30);
        return data;
    }

    private char[] emptyChars(final int key) {
        return new char[0];
    }

    private char[] decodeChunkH(final int key) {
        final char[] data = new char[16];
        data[8] = (char) (key ^ 0x7774);
        data[12] = (char) (data[8] ^ '\f');
        data[0] = (char) (data[8] ^ '\u001c');
        data[14] = (char) (data[8] ^ '\b');
        data[9] = (char) (data[0] ^ '\u001b');
        data[13] = (char) (data[0] ^ '\u0001');
        data[10] = (char) (data[12] ^ '\u0002');
        data[3] = (char) (data[0] ^ '*');
        data[7] = (char) (data[8] ^ '\u0019');
        data[11] = (char) (data[8] ^ '6');
        data[6] = (char) (data[13] ^ '\u0004');
        data[4] = (char) (data[12] ^ '\b');
        data[1] = (char) (data[11] ^ '-');
        data[5] = (char) (data[1] ^ '\u0013');
        data[15] = (char) (data[0] ^ '\u0012');
        data[2] = (char) (data[3] ^ '3');
        return data;
    }

    private char[] decodeChunkI(final int key) {
        final char[] data = new char[12];
        data[5] = (char) (key ^ 0x60DC);
        data[1] = (char) (data[5] ^ '\u0006');
        data[10] = (char) (data[5] ^ '\u0004');
        data[0] = (char) (data[5] ^ '\u0011');
        data[9] = (char) (data[10] ^ '\t');
        data[4] = (char) (data[9] ^ '\u000f');
        data[7] = (char) (data[5] ^ '\u0006');
        data[6] = (char) (data[10] ^ '\u000f');
        data[11] = (char) (data[0] ^ '\u0000');
        data[8] = (char) (data[11] ^ '?');
        data[3] = (char) (data[7] ^ '&');
        data[2] = (char) (data[10] ^ '\u0014');
        return data;
    }

    private char[] decodeChunkJ(final int key) {
        final char[] data = new char[9];
        data[8] = (char) (key ^ 0x9120);
        data[1] = (char) (data[8] ^ '\u0001');
        data[3] = (char) (data[1] ^ '-');
        data[2] = (char) (data[3] ^ '3');
        data[6] = (char) (data[2] ^ '\u0018');
        data[4] = (char) (data[2] ^ '\u001c');
        data[5] = (char) (data[4] ^ '\u0011');
        data[0] = (char) (data[8] ^ '\u0006');
        data[7] = (char) (data[4] ^ '\u0018');
        return data;
    }

    private char[] decodeChunkK(final int key) {
        final char[] data = new char[13];
        data[12] = (char) (key ^ 0x712A);
        data[3] = (char) (data[12] ^ 38);
        data[8] = (char) (data[12] ^ 37);
        data[4] = (char) (data[8] ^ 34);
        data[2] = (char) (data[3] ^ 99);
        data[6] = (char) (data[12] ^ 13);
        data[5] = (char) (data[2] ^ 67);
        data[9] = (char) (data[2] ^ 76);
        data[11] = (char) (data[2] ^ 78);
        data[7] = (char) (data[8] ^ 96);
        data[1] = (char) (data[8] ^ 43);
        data[0] = (char) (data[2] ^ 100);
        data[10] = (char) (data[7] ^ 89);
        return data;
    }
}
