/*
 * Runs one deferred job per run() call, choosing the branch by the kind field and casting target
 * and payload to the types that branch expects. The cleanup branch reads a JSON object from the
 * event logger's JsonPrefs storage, deletes each key named in an array inside the payload JSON,
 * and writes the pruned object back under the same key. The scan branch can crop, downsample,
 * rotate and save the preview frame as a JPEG in the activity's cache directory. It then packs the
 * decoded text, format, raw bytes, selected metadata and image path into an Intent, sets it as the
 * activity's RESULT_OK result, and calls session.finish(). Every key, tag, file name part and
 * message both branches use comes from a private helper pair that rebuilds the string from a fixed
 * int seed on each call.
 */
package app.helpcenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import app.device2.DeviceInfoCollector;
import app.prefs2.JsonPrefs;
import app.util.StringUtils;
import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.android.ndk.SentryNdkFacade;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import scan.model.ResultMetadataType;
import scan.PreviewFrame;
import scan.ScanPayload;
import scan.ScanSession;
import scan.ScanSessionHolder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs one of two tasks chosen by {@code kind}: kind 0 removes the stored JSON entries listed
 * in the payload; any other kind returns a scan result to the calling activity.
 */
public final class ScanResultTask implements Runnable {

    /**
     * A value of 0 selects the cleanup branch; any other value, such as 1 or -5, falls to the
     * default branch and delivers a scan result.
     */
    public final int kind;
    /**
     * Must be a ServiceHolder when kind is 0 and a ScanSessionHolder otherwise; run() casts
     * without checking, so a mismatched pair throws ClassCastException.
     */
    public final Object target;
    /**
     * Must be a JSON string for kind 0 and a ScanPayload otherwise, under the same unchecked cast
     * as target.
     */
    public final Object payload;

    /**
     * Stores the three values as given; nothing here ties kind to the types of target and payload,
     * so only the casts in run() enforce that pairing.
     */
    public ScanResultTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Each case returns at its end, so exactly one branch runs per call.
        switch (kind) {
            case 0: {
                ServiceHolder self = (ServiceHolder) target;
                String eventJson = (String) payload;
                DeviceInfoCollector eventLogger = self.eventLogger;
                // Returns before storage is read when StringUtils reports the payload empty or not
                // JSON, so a malformed event leaves stored data untouched.
                if (StringUtils.isEmpty(eventJson) || !StringUtils.isJson(eventJson)) return;
                JsonPrefs storage = eventLogger.storage;
                String data = storage.getString(prefsKey());
                // With nothing stored there is nothing to remove, so the branch ends without
                // writing.
                if (StringUtils.isEmpty(data)) return;
                try {
                    JSONObject event = new JSONObject(eventJson);
                    // getJSONArray throws JSONException if the field is missing or is not an
                    // array; the catch below handles it and no write happens.
                    JSONArray eventKeys = event.getJSONArray(removedKeysField());
                    JSONObject existing = new JSONObject(data);
                    // For stored {"a":1,"b":2,"c":3} and a removal array ["b","x"], b is dropped,
                    // x is skipped by has(), and {"a":1,"c":3} is written back.
                    for (int i = 0; i < eventKeys.length(); i++) {
                        String key = eventKeys.getString(i);
                        if (existing.has(key)) existing.remove(key);
                    }
                    // Written once, after the whole loop, so an exception partway through leaves
                    // the stored string exactly as it was rather than partly pruned.
                    storage.putString(prefsKey(), existing.toString());
                } catch (Exception e) {
                    // Any exception, including unparsable stored data, is logged and swallowed,
                    // and run() then returns normally.
                    SentryNdkFacade.logThrowable(cleanupLogTag(), cleanupErrorMessage(), e);
                }
                return;
            }
            default: {
                ScanSessionHolder self = (ScanSessionHolder) target;
                ScanSession session = self.session;
                ScanPayload scanPayload = (ScanPayload) payload;

                // Stays null unless an image is requested and the file write completes; the
                // image-path extra is added only when this is non-null.
                String imagePath = null;
                if (session.includeImage) {
                    PreviewFrame frame = scanPayload.frame;
                    Rect rect = frame.clipRect;
                    // True for quarter turns: 90 % 180 = 90 and 270 % 180 = 90 swap the rect,
                    // while 0 and 180 give 0 and keep it.
                    boolean rotate = (frame.rotation % 180) != 0;
                    if (rotate) {
                        // Transposes the crop by swapping x and y: a clipRect of (10, 20, 110,
                        // 220) becomes (20, 10, 220, 110).
                        rect = new Rect(rect.top, rect.left, rect.bottom, rect.right);
                    }
                    // Null strides let YuvImage work out row strides itself from the format and
                    // width.
                    YuvImage image = new YuvImage(frame.data, frame.format, frame.width, frame.height,
                            null);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Only the rect region is compressed, at quality 90, so the decode below sees
                    // the cropped area and not the whole frame.
                    image.compressToJpeg(rect, 90, stream);
                    byte[] bytes = stream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inSampleSize 2 halves each dimension, so a 640x480 crop decodes to 320x240,
                    // a quarter of the pixels.
                    options.inSampleSize = 2;
                    Bitmap bitmap =
                            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    // Runs for any non-zero rotation, including 180, which the rect swap above
                    // skipped; for 90 or 270 the new bitmap has width and height swapped, so
                    // 320x240 becomes 240x320.
                    if (frame.rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(frame.rotation);
                        bitmap =
                                Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                        bitmap.getHeight(), matrix, false);
                    }
                    try {
                        // createTempFile puts a unique part between prefix and suffix, so repeated
                        // scans never overwrite each other's files; the 12-char prefix meets its
                        // three-char minimum.
                        File file =
                                File.createTempFile(tempFilePrefix(), tempFileSuffix(),
                                        session.activity.getCacheDir());
                        // Wraps the plain stream so Sentry can record the file write; the bytes
                        // still go to the same file.
                        FileOutputStream streamLogger =
                                SentryFileOutputStream.Factory.create(new FileOutputStream(file), file);
                        // Re-encodes at quality 100 after the quality-90 crop encode above.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, streamLogger);
                        streamLogger.close();
                        // Set only after close() succeeds, so a path is never reported for a write
                        // that threw.
                        imagePath = file.getAbsolutePath();
                    } catch (IOException e) {
                        // On IOException the result is still delivered, only without the image
                        // path; the message is joined to the exception's toString().
                        SentryLogcatAdapter.d(saveLogTag(),
                                saveErrorMessage() + e);
                    }
                }

                Intent intent = new Intent(resultAction());
                // addFlags ORs this value into any flags already on the Intent and does not
                // replace them.
                intent.addFlags(524288);
                // The text and the format name are added on every result, unlike the extras below,
                // which depend on what the payload holds.
                intent.putExtra(extraText(), scanPayload.result.text);
                intent.putExtra(extraFormat(), scanPayload.result.format.toString());
                byte[] rawBytes = scanPayload.result.rawBytes;
                // Null or zero-length raw bytes add no extra, so a receiver sees the key absent
                // rather than an empty array.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra(extraRawBytes(),
                            rawBytes);
                }
                Map<ResultMetadataType, ?> metadata = scanPayload.result.metadata;
                // A null metadata map skips every metadata extra but still lets the text, format
                // and image path go out.
                if (metadata != null) {
                    // containsKey is checked first, and the value is sent as its toString() form.
                    if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                        intent.putExtra(extraUpcEanExtension(),
                                metadata.get(ResultMetadataType.UPC_EAN_EXTENSION).toString());
                    }
                    // Expects a Number; intValue() narrows any numeric type, so a Long 90 becomes
                    // int 90.
                    Number orientation = (Number) metadata.get(ResultMetadataType.ORIENTATION);
                    if (orientation != null) {
                        intent.putExtra(extraOrientation(), orientation.intValue());
                    }
                    // Expects a String; a missing key yields null and adds no extra.
                    String ecLevel = (String) metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (ecLevel != null) {
                        intent.putExtra(extraErrorCorrectionLevel(), ecLevel);
                    }
                    // Unchecked cast: each element is taken as a byte array when the loop reads
                    // it.
                    Iterable<byte[]> segments = (Iterable<byte[]>) metadata.get(ResultMetadataType.BYTE_SEGMENTS);
                    if (segments != null) {
                        // Extras are numbered from 0 in iteration order, so three segments give
                        // prefix+0, prefix+1 and prefix+2.
                        int i = 0;
                        for (byte[] segment : segments) {
                            intent.putExtra(extraByteSegmentsPrefix() + (i++), segment);
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra(extraImagePath(), imagePath);
                }
                // The result is set before session.finish() is called, since Android returns to
                // the caller only a result set before the activity finishes.
                session.activity.setResult(Activity.RESULT_OK, intent);
                session.finish();
                return;
            }
        }
    }

    // Each *Chars method rebuilds an encoded string constant from its seed.

    private static char[] resultActionChars(int seed) {
        // Builds 36 chars: element 27 comes from the seed and each other element is an already-set
        // element XORed with a small constant, so every line must stay after the one it reads;
        // moving the chars[33] line above chars[27] would read the default zero char.
        char[] chars = new char[36];
        // The cast keeps only the low 16 bits of the int XOR, so seed bits above bit 15 never
        // affect the character.
        chars[27] = (char)(seed ^ 32201);
        chars[33] = (char)(chars[27] ^ 49);
        chars[20] = (char)(chars[27] ^ 23);
        chars[14] = (char)(chars[27] ^ 28);
        chars[16] = (char)(chars[20] ^ 75);
        chars[10] = (char)(chars[20] ^ 75);
        chars[12] = (char)(chars[16] ^ 86);
        chars[31] = (char)(chars[20] ^ 75);
        chars[22] = (char)(chars[27] ^ 6);
        chars[25] = (char)(chars[22] ^ 26);
        chars[11] = (char)(chars[27] ^ 8);
        chars[21] = (char)(chars[27] ^ 28);
        chars[4] = (char)(chars[31] ^ 73);
        chars[0] = (char)(chars[4] ^ 4);
        chars[15] = (char)(chars[4] ^ 0);
        chars[13] = (char)(chars[16] ^ 71);
        chars[7] = (char)(chars[21] ^ 9);
        chars[17] = (char)(chars[15] ^ 4);
        chars[26] = (char)(chars[11] ^ 30);
        chars[24] = (char)(chars[21] ^ 15);
        chars[19] = (char)(chars[24] ^ 8);
        chars[28] = (char)(chars[0] ^ 12);
        chars[30] = (char)(chars[16] ^ 74);
        chars[9] = (char)(chars[15] ^ 2);
        chars[6] = (char)(chars[21] ^ 1);
        chars[1] = (char)(chars[25] ^ 1);
        chars[34] = (char)(chars[21] ^ 47);
        chars[29] = (char)(chars[27] ^ 27);
        chars[2] = (char)(chars[4] ^ 10);
        chars[32] = (char)(chars[0] ^ 48);
        chars[3] = (char)(chars[25] ^ 64);
        chars[8] = (char)(chars[28] ^ 3);
        chars[5] = (char)(chars[21] ^ 1);
        chars[35] = (char)(chars[1] ^ 33);
        chars[23] = (char)(chars[25] ^ 64);
        chars[18] = (char)(chars[20] ^ 9);
        return chars;
    }

    private static String resultAction() {
        // Rebuilds the array on every call; intern() then returns one shared String instance for
        // equal contents.
        return String.valueOf(resultActionChars(1863679419)).intern();
    }

    private static char[] saveLogTagChars(int seed) {
        // A one-element array, so saveLogTag() is a single character, taken straight from the
        // seed's low 16 bits after the XOR.
        char[] chars = new char[] { (char)(seed ^ 31013)};
        return chars;
    }

    private static char[] extraRawBytesChars(int seed) {
        // Builds 17 chars seeded at index 10; XOR with 0 makes chars[14] a copy of chars[10], and
        // several later elements branch off chars[14].
        char[] chars = new char[17];
        chars[10] = (char)(seed ^ -16679);
        chars[14] = (char)(chars[10] ^ 0);
        chars[2] = (char)(chars[14] ^ 21);
        chars[3] = (char)(chars[2] ^ 15);
        chars[4] = (char)(chars[3] ^ 17);
        chars[6] = (char)(chars[4] ^ 26);
        chars[8] = (char)(chars[6] ^ 16);
        chars[13] = (char)(chars[8] ^ 12);
        chars[11] = (char)(chars[8] ^ 10);
        chars[12] = (char)(chars[8] ^ 23);
        chars[16] = (char)(chars[13] ^ 10);
        chars[5] = (char)(chars[13] ^ 11);
        chars[1] = (char)(chars[14] ^ 23);
        chars[7] = (char)(chars[3] ^ 29);
        chars[0] = (char)(chars[6] ^ 22);
        chars[15] = (char)(chars[7] ^ 22);
        chars[9] = (char)(chars[14] ^ 24);
        return chars;
    }

    private static String extraRawBytes() {
        // The key under which run() puts the raw result bytes, added only when they are non-empty.
        return String.valueOf(extraRawBytesChars(25542285)).intern();
    }

    private static char[] extraOrientationChars(int seed) {
        // Builds 23 chars seeded at index 10; chars[21] is an XOR-0 copy of chars[12].
        char[] chars = new char[23];
        chars[10] = (char)(seed ^ 16799);
        chars[12] = (char)(chars[10] ^ 27);
        chars[7] = (char)(chars[12] ^ 28);
        chars[0] = (char)(chars[10] ^ 7);
        chars[5] = (char)(chars[0] ^ 1);
        chars[11] = (char)(chars[7] ^ 12);
        chars[1] = (char)(chars[5] ^ 17);
        chars[18] = (char)(chars[11] ^ 30);
        chars[16] = (char)(chars[0] ^ 29);
        chars[4] = (char)(chars[5] ^ 13);
        chars[22] = (char)(chars[12] ^ 1);
        chars[6] = (char)(chars[12] ^ 10);
        chars[2] = (char)(chars[6] ^ 4);
        chars[19] = (char)(chars[6] ^ 17);
        chars[9] = (char)(chars[11] ^ 19);
        chars[15] = (char)(chars[1] ^ 6);
        chars[14] = (char)(chars[15] ^ 12);
        chars[17] = (char)(chars[22] ^ 26);
        chars[8] = (char)(chars[18] ^ 20);
        chars[3] = (char)(chars[9] ^ 2);
        chars[21] = (char)(chars[12] ^ 0);
        chars[13] = (char)(chars[8] ^ 7);
        chars[20] = (char)(chars[19] ^ 29);
        return chars;
    }

    private static String extraOrientation() {
        // The key for the orientation extra, which run() adds as an int.
        return String.valueOf(extraOrientationChars(2056143307)).intern();
    }

    private static char[] cleanupLogTagChars(int seed) {
        // Builds 11 chars seeded at index 5, with chars[10] feeding four other elements, so
        // changing its constant shifts all of them.
        char[] chars = new char[11];
        chars[5] = (char)(seed ^ 723);
        chars[3] = (char)(chars[5] ^ 1);
        chars[10] = (char)(chars[3] ^ 20);
        chars[1] = (char)(chars[10] ^ 29);
        chars[6] = (char)(chars[10] ^ 63);
        chars[9] = (char)(chars[10] ^ 21);
        chars[7] = (char)(chars[6] ^ 44);
        chars[0] = (char)(chars[10] ^ 49);
        chars[8] = (char)(chars[1] ^ 1);
        chars[2] = (char)(chars[3] ^ 8);
        chars[4] = (char)(chars[5] ^ 14);
        return chars;
    }

    private static String cleanupLogTag() {
        // The tag passed with the cleanup branch's caught exception.
        return String.valueOf(cleanupLogTagChars(728892084)).intern();
    }

    private static char[] tempFilePrefixChars(int seed) {
        // Builds 12 chars seeded at index 3; the length matters because createTempFile rejects
        // prefixes shorter than three chars.
        char[] chars = new char[12];
        chars[3] = (char)(seed ^ -11599);
        chars[10] = (char)(chars[3] ^ 4);
        chars[2] = (char)(chars[10] ^ 21);
        chars[1] = (char)(chars[3] ^ 2);
        chars[5] = (char)(chars[2] ^ 22);
        chars[8] = (char)(chars[2] ^ 31);
        chars[9] = (char)(chars[5] ^ 5);
        chars[11] = (char)(chars[9] ^ 4);
        chars[0] = (char)(chars[8] ^ 15);
        chars[7] = (char)(chars[11] ^ 12);
        chars[6] = (char)(chars[10] ^ 2);
        chars[4] = (char)(chars[6] ^ 10);
        return chars;
    }

    private static String tempFilePrefix() {
        // The prefix of each temporary image file in the cache directory.
        return String.valueOf(tempFilePrefixChars(1742066386)).intern();
    }

    private static char[] tempFileSuffixChars(int seed) {
        // Builds 4 chars: chars[3] from the seed, then chars[0] and chars[1] from it, and chars[2]
        // from chars[1], so the order of these lines must be kept.
        char[] chars = new char[4];
        chars[3] = (char)(seed ^ 29126);
        chars[0] = (char)(chars[3] ^ 73);
        chars[1] = (char)(chars[3] ^ 13);
        chars[2] = (char)(chars[1] ^ 26);
        return chars;
    }

    private static String tempFileSuffix() {
        // Passed as createTempFile's suffix; a null suffix would make that call fall back to its
        // own default.
        return String.valueOf(tempFileSuffixChars(2035118497)).intern();
    }

    private static char[] extraUpcEanExtensionChars(int seed) {
        // Builds 29 chars seeded at index 11; the XOR-0 lines make chars[19] and chars[15] copies
        // of chars[11] and chars[16], chars[23] and chars[6] copies of chars[20].
        char[] chars = new char[29];
        chars[11] = (char)(seed ^ -32311);
        chars[19] = (char)(chars[11] ^ 0);
        chars[20] = (char)(chars[11] ^ 26);
        chars[18] = (char)(chars[19] ^ 17);
        chars[22] = (char)(chars[18] ^ 26);
        chars[16] = (char)(chars[20] ^ 0);
        chars[23] = (char)(chars[20] ^ 0);
        chars[9] = (char)(chars[19] ^ 19);
        chars[13] = (char)(chars[23] ^ 21);
        chars[12] = (char)(chars[13] ^ 5);
        chars[3] = (char)(chars[23] ^ 11);
        chars[15] = (char)(chars[19] ^ 0);
        chars[27] = (char)(chars[3] ^ 1);
        chars[7] = (char)(chars[11] ^ 12);
        chars[6] = (char)(chars[23] ^ 0);
        chars[5] = (char)(chars[20] ^ 23);
        chars[2] = (char)(chars[7] ^ 18);
        chars[8] = (char)(chars[19] ^ 10);
        chars[1] = (char)(chars[5] ^ 17);
        chars[25] = (char)(chars[3] ^ 29);
        chars[0] = (char)(chars[5] ^ 1);
        chars[14] = (char)(chars[16] ^ 6);
        chars[26] = (char)(chars[6] ^ 12);
        chars[4] = (char)(chars[12] ^ 10);
        chars[10] = (char)(chars[22] ^ 0);
        chars[24] = (char)(chars[27] ^ 1);
        chars[28] = (char)(chars[5] ^ 28);
        chars[21] = (char)(chars[14] ^ 27);
        chars[17] = (char)(chars[7] ^ 18);
        return chars;
    }

    private static String extraUpcEanExtension() {
        // The key for the extension extra, sent only when the metadata map contains that entry.
        return String.valueOf(extraUpcEanExtensionChars(641040790)).intern();
    }

    private static char[] prefsKeyChars(int seed) {
        // Builds 18 chars seeded at index 9; chars[1] and chars[2] are the same chars[5]^13, and
        // chars[0], chars[8] and chars[17] are all chars[1]^5.
        char[] chars = new char[18];
        chars[9] = (char)(seed ^ -3484);
        chars[5] = (char)(chars[9] ^ 5);
        chars[1] = (char)(chars[5] ^ 13);
        chars[16] = (char)(chars[9] ^ 24);
        chars[2] = (char)(chars[5] ^ 13);
        chars[10] = (char)(chars[1] ^ 59);
        chars[13] = (char)(chars[16] ^ 43);
        chars[17] = (char)(chars[1] ^ 5);
        chars[6] = (char)(chars[1] ^ 11);
        chars[8] = (char)(chars[1] ^ 5);
        chars[7] = (char)(chars[6] ^ 1);
        chars[11] = (char)(chars[13] ^ 55);
        chars[15] = (char)(chars[9] ^ 13);
        chars[4] = (char)(chars[13] ^ 43);
        chars[3] = (char)(chars[13] ^ 54);
        chars[14] = (char)(chars[2] ^ 0);
        chars[0] = (char)(chars[1] ^ 5);
        chars[12] = (char)(chars[6] ^ 12);
        return chars;
    }

    private static String prefsKey() {
        // Used for both the read and the write in the cleanup branch, so the pruned object
        // replaces exactly the entry it was read from.
        return String.valueOf(prefsKeyChars(1432023560)).intern();
    }

    private static char[] cleanupErrorMessageChars(int seed) {
        // Builds 33 chars seeded at index 3, with XOR-0 copies giving chars[0] from chars[10],
        // chars[12] from chars[26] and chars[15] from chars[24].
        char[] chars = new char[33];
        chars[3] = (char)(seed ^ 13295);
        chars[18] = (char)(chars[3] ^ 7);
        chars[32] = (char)(chars[18] ^ 9);
        chars[19] = (char)(chars[32] ^ 4);
        chars[21] = (char)(chars[18] ^ 24);
        chars[9] = (char)(chars[3] ^ 11);
        chars[14] = (char)(chars[21] ^ 25);
        chars[10] = (char)(chars[21] ^ 21);
        chars[8] = (char)(chars[9] ^ 68);
        chars[27] = (char)(chars[9] ^ 22);
        chars[16] = (char)(chars[3] ^ 8);
        chars[26] = (char)(chars[32] ^ 4);
        chars[5] = (char)(chars[10] ^ 69);
        chars[13] = (char)(chars[19] ^ 17);
        chars[31] = (char)(chars[27] ^ 6);
        chars[0] = (char)(chars[10] ^ 0);
        chars[24] = (char)(chars[9] ^ 10);
        chars[12] = (char)(chars[26] ^ 0);
        chars[17] = (char)(chars[14] ^ 73);
        chars[2] = (char)(chars[17] ^ 82);
        chars[29] = (char)(chars[21] ^ 20);
        chars[22] = (char)(chars[26] ^ 6);
        chars[23] = (char)(chars[22] ^ 6);
        chars[7] = (char)(chars[8] ^ 78);
        chars[15] = (char)(chars[24] ^ 0);
        chars[6] = (char)(chars[24] ^ 7);
        chars[20] = (char)(chars[7] ^ 2);
        chars[25] = (char)(chars[29] ^ 16);
        chars[30] = (char)(chars[8] ^ 65);
        chars[1] = (char)(chars[12] ^ 23);
        chars[11] = (char)(chars[3] ^ 3);
        chars[28] = (char)(chars[32] ^ 65);
        chars[4] = (char)(chars[9] ^ 22);
        return chars;
    }

    private static String cleanupErrorMessage() {
        // The message logged with the exception when the cleanup branch fails.
        return String.valueOf(cleanupErrorMessageChars(1414869888)).intern();
    }

    private static char[] saveErrorMessageChars(int seed) {
        // Builds the longest array here, 50 chars, seeded at index 45; each element still reads
        // only an element set on an earlier line.
        char[] chars = new char[50];
        chars[45] = (char)(seed ^ 26366);
        chars[7] = (char)(chars[45] ^ 25);
        chars[22] = (char)(chars[7] ^ 6);
        chars[0] = (char)(chars[7] ^ 33);
        chars[11] = (char)(chars[22] ^ 0);
        chars[48] = (char)(chars[45] ^ 76);
        chars[20] = (char)(chars[45] ^ 29);
        chars[15] = (char)(chars[20] ^ 21);
        chars[9] = (char)(chars[22] ^ 82);
        chars[38] = (char)(chars[7] ^ 27);
        chars[46] = (char)(chars[48] ^ 64);
        chars[35] = (char)(chars[45] ^ 77);
        chars[6] = (char)(chars[48] ^ 1);
        chars[43] = (char)(chars[15] ^ 12);
        chars[26] = (char)(chars[43] ^ 73);
        chars[4] = (char)(chars[9] ^ 76);
        chars[14] = (char)(chars[6] ^ 84);
        chars[2] = (char)(chars[22] ^ 19);
        chars[1] = (char)(chars[43] ^ 7);
        chars[39] = (char)(chars[7] ^ 6);
        chars[17] = (char)(chars[22] ^ 6);
        chars[32] = (char)(chars[45] ^ 12);
        chars[5] = (char)(chars[48] ^ 68);
        chars[41] = (char)(chars[7] ^ 84);
        chars[21] = (char)(chars[9] ^ 79);
        chars[19] = (char)(chars[14] ^ 25);
        chars[18] = (char)(chars[45] ^ 8);
        chars[42] = (char)(chars[2] ^ 3);
        chars[3] = (char)(chars[22] ^ 16);
        chars[28] = (char)(chars[17] ^ 29);
        chars[8] = (char)(chars[38] ^ 0);
        chars[23] = (char)(chars[38] ^ 14);
        chars[29] = (char)(chars[8] ^ 3);
        chars[37] = (char)(chars[38] ^ 27);
        chars[44] = (char)(chars[28] ^ 29);
        chars[12] = (char)(chars[42] ^ 7);
        chars[49] = (char)(chars[32] ^ 65);
        chars[30] = (char)(chars[5] ^ 0);
        chars[16] = (char)(chars[39] ^ 82);
        chars[34] = (char)(chars[32] ^ 5);
        chars[47] = (char)(chars[41] ^ 80);
        chars[31] = (char)(chars[34] ^ 68);
        chars[36] = (char)(chars[34] ^ 23);
        chars[33] = (char)(chars[47] ^ 30);
        chars[25] = (char)(chars[41] ^ 89);
        chars[13] = (char)(chars[36] ^ 18);
        chars[40] = (char)(chars[42] ^ 7);
        chars[27] = (char)(chars[32] ^ 7);
        chars[24] = (char)(chars[49] ^ 82);
        chars[10] = (char)(chars[37] ^ 23);
        return chars;
    }

    private static String saveErrorMessage() {
        // The prefix of the debug message logged when writing the image file fails.
        return String.valueOf(saveErrorMessageChars(957834899)).intern();
    }

    private static char[] removedKeysFieldChars(int seed) {
        // Builds 4 chars from chars[0]; chars[1] and chars[3] are both chars[0]^5, so they are
        // always the same character.
        char[] chars = new char[4];
        chars[0] = (char)(seed ^ -4811);
        chars[2] = (char)(chars[0] ^ 16);
        chars[1] = (char)(chars[0] ^ 5);
        chars[3] = (char)(chars[0] ^ 5);
        return chars;
    }

    private static char[] extraFormatChars(int seed) {
        // Builds 18 chars seeded at index 6; chars[4] and chars[11] are both chars[6]^26 and so
        // match.
        char[] chars = new char[18];
        chars[6] = (char)(seed ^ -14063);
        chars[11] = (char)(chars[6] ^ 26);
        chars[16] = (char)(chars[11] ^ 30);
        chars[15] = (char)(chars[6] ^ 8);
        chars[10] = (char)(chars[11] ^ 11);
        chars[4] = (char)(chars[6] ^ 26);
        chars[1] = (char)(chars[11] ^ 28);
        chars[2] = (char)(chars[6] ^ 4);
        chars[17] = (char)(chars[15] ^ 25);
        chars[14] = (char)(chars[17] ^ 6);
        chars[13] = (char)(chars[11] ^ 16);
        chars[7] = (char)(chars[10] ^ 7);
        chars[0] = (char)(chars[11] ^ 12);
        chars[12] = (char)(chars[7] ^ 21);
        chars[9] = (char)(chars[0] ^ 31);
        chars[3] = (char)(chars[13] ^ 1);
        chars[5] = (char)(chars[7] ^ 1);
        chars[8] = (char)(chars[1] ^ 22);
        return chars;
    }

    private static String extraFormat() {
        // The key for the barcode format name, added on every result.
        return String.valueOf(extraFormatChars(505858388)).intern();
    }

    private static String removedKeysField() {
        // The name of the JSON array field in the cleanup payload that lists the keys to delete.
        return String.valueOf(removedKeysFieldChars(1579347281)).intern();
    }

    private static String saveLogTag() {
        // The log tag for the image-save failure message.
        return String.valueOf(saveLogTagChars(1105885515)).intern();
    }

    private static char[] extraImagePathChars(int seed) {
        // Builds 22 chars seeded at index 18, with chars[5], chars[16] and chars[21] as the first
        // branches the rest derive from.
        char[] chars = new char[22];
        chars[18] = (char)(seed ^ -2931);
        chars[5] = (char)(chars[18] ^ 2);
        chars[16] = (char)(chars[18] ^ 21);
        chars[21] = (char)(chars[18] ^ 24);
        chars[9] = (char)(chars[21] ^ 4);
        chars[1] = (char)(chars[16] ^ 6);
        chars[11] = (char)(chars[9] ^ 19);
        chars[6] = (char)(chars[5] ^ 23);
        chars[12] = (char)(chars[21] ^ 1);
        chars[0] = (char)(chars[6] ^ 22);
        chars[20] = (char)(chars[1] ^ 23);
        chars[7] = (char)(chars[16] ^ 22);
        chars[19] = (char)(chars[18] ^ 17);
        chars[14] = (char)(chars[5] ^ 19);
        chars[2] = (char)(chars[9] ^ 13);
        chars[17] = (char)(chars[16] ^ 26);
        chars[13] = (char)(chars[9] ^ 1);
        chars[4] = (char)(chars[6] ^ 26);
        chars[3] = (char)(chars[13] ^ 3);
        chars[15] = (char)(chars[18] ^ 23);
        chars[10] = (char)(chars[11] ^ 11);
        chars[8] = (char)(chars[2] ^ 20);
        return chars;
    }

    private static String extraImagePath() {
        // The key for the saved image's absolute path, added only when the write completed.
        return String.valueOf(extraImagePathChars(1538520285)).intern();
    }

    private static char[] extraByteSegmentsPrefixChars(int seed) {
        // Builds 26 chars seeded at index 4; chars[6] and chars[15] are both chars[4]^26 and so
        // match.
        char[] chars = new char[26];
        chars[4] = (char)(seed ^ 24637);
        chars[6] = (char)(chars[4] ^ 26);
        chars[13] = (char)(chars[4] ^ 6);
        chars[0] = (char)(chars[6] ^ 22);
        chars[15] = (char)(chars[4] ^ 26);
        chars[1] = (char)(chars[0] ^ 16);
        chars[14] = (char)(chars[6] ^ 17);
        chars[22] = (char)(chars[1] ^ 13);
        chars[23] = (char)(chars[1] ^ 23);
        chars[2] = (char)(chars[22] ^ 15);
        chars[19] = (char)(chars[22] ^ 9);
        chars[10] = (char)(chars[19] ^ 19);
        chars[5] = (char)(chars[4] ^ 13);
        chars[8] = (char)(chars[0] ^ 6);
        chars[16] = (char)(chars[19] ^ 24);
        chars[17] = (char)(chars[4] ^ 12);
        chars[18] = (char)(chars[1] ^ 6);
        chars[11] = (char)(chars[23] ^ 11);
        chars[9] = (char)(chars[2] ^ 13);
        chars[3] = (char)(chars[0] ^ 29);
        chars[12] = (char)(chars[8] ^ 23);
        chars[24] = (char)(chars[11] ^ 12);
        chars[20] = (char)(chars[1] ^ 14);
        chars[21] = (char)(chars[23] ^ 17);
        chars[25] = (char)(chars[12] ^ 29);
        chars[7] = (char)(chars[23] ^ 7);
        return chars;
    }

    private static String extraByteSegmentsPrefix() {
        // Prefix joined with a running index from 0 for each byte segment's extra key.
        return String.valueOf(extraByteSegmentsPrefixChars(1566466146)).intern();
    }

    private static char[] extraTextChars(int seed) {
        // Builds 11 chars seeded at index 5, each element reading one already set earlier.
        char[] chars = new char[11];
        chars[5] = (char)(seed ^ -7778);
        chars[10] = (char)(chars[5] ^ 6);
        chars[3] = (char)(chars[5] ^ 28);
        chars[8] = (char)(chars[10] ^ 1);
        chars[1] = (char)(chars[10] ^ 23);
        chars[4] = (char)(chars[3] ^ 17);
        chars[9] = (char)(chars[5] ^ 30);
        chars[0] = (char)(chars[4] ^ 12);
        chars[7] = (char)(chars[3] ^ 29);
        chars[2] = (char)(chars[1] ^ 2);
        chars[6] = (char)(chars[1] ^ 6);
        return chars;
    }

    private static String extraText() {
        // The key for the decoded result text, added on every result.
        return String.valueOf(extraTextChars(1264705996)).intern();
    }

    private static char[] extraErrorCorrectionLevelChars(int seed) {
        // Builds 34 chars seeded at index 33; chars[9] is an XOR-0 copy of chars[33], and
        // chars[12] and chars[30] are both chars[9]^9.
        char[] chars = new char[34];
        chars[33] = (char)(seed ^ 13080);
        chars[9] = (char)(chars[33] ^ 0);
        chars[21] = (char)(chars[33] ^ 30);
        chars[22] = (char)(chars[21] ^ 23);
        chars[29] = (char)(chars[22] ^ 9);
        chars[30] = (char)(chars[9] ^ 9);
        chars[0] = (char)(chars[29] ^ 31);
        chars[12] = (char)(chars[9] ^ 9);
        chars[1] = (char)(chars[29] ^ 15);
        chars[19] = (char)(chars[0] ^ 28);
        chars[17] = (char)(chars[12] ^ 26);
        chars[27] = (char)(chars[33] ^ 2);
        chars[6] = (char)(chars[0] ^ 22);
        chars[14] = (char)(chars[30] ^ 23);
        chars[26] = (char)(chars[30] ^ 10);
        chars[8] = (char)(chars[33] ^ 25);
        chars[11] = (char)(chars[29] ^ 19);
        chars[24] = (char)(chars[19] ^ 27);
        chars[28] = (char)(chars[26] ^ 16);
        chars[4] = (char)(chars[6] ^ 26);
        chars[20] = (char)(chars[4] ^ 13);
        chars[13] = (char)(chars[27] ^ 28);
        chars[10] = (char)(chars[4] ^ 11);
        chars[15] = (char)(chars[1] ^ 12);
        chars[2] = (char)(chars[22] ^ 4);
        chars[32] = (char)(chars[10] ^ 17);
        chars[18] = (char)(chars[30] ^ 6);
        chars[5] = (char)(chars[32] ^ 23);
        chars[16] = (char)(chars[1] ^ 17);
        chars[31] = (char)(chars[14] ^ 4);
        chars[23] = (char)(chars[0] ^ 16);
        chars[7] = (char)(chars[23] ^ 16);
        chars[25] = (char)(chars[9] ^ 5);
        chars[3] = (char)(chars[9] ^ 2);
        return chars;
    }

    private static String extraErrorCorrectionLevel() {
        // The key for the error-correction-level extra, added only when the metadata holds that
        // level.
        return String.valueOf(extraErrorCorrectionLevelChars(172045140)).intern();
    }
}
