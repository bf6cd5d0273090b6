/*
 * Decides whether the device should be flagged and stores that boolean on the GameApp behind a
 * PrefsSource. run evaluates groups of checks in order, and each later group runs only while
 * nothing has matched: Build property markers, telephony values, RootDetector file lists and two
 * probe files, the output of one child process, a count of properties read by reflection, and
 * finally launchable packages from the detector's paths. Every comparison string is built at run
 * time by one of the private char-array helpers from a constant integer key. The RootDetector
 * instance supplies the context, the initialized flag and the package collection, and its static
 * arrays supply the reference values. The only write is the final deviceFlagged assignment.
 */
package app.checks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.prefs2.PrefsSource;

import com.sellerex.titan.GameApp;

import compat.ContextColorCompat;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Iterator;

/**
 * Runs the device checks and stores the outcome on the game.
 */
public final class EmulatorDetectionTask implements Runnable {
    /**
     * Source of the Context, the initialized flag and the paths collection read in run; the static
     * lists used for comparison are read from RootDetector directly.
     */
    public final RootDetector owner;

    /**
     * May be null, in which case run still performs every check but discards the verdict;
     * otherwise its source must be a GameApp, or the cast in the final store throws.
     */
    public final PrefsSource gameHolder;

    /**
     * Only stores the two references; no check runs until run is called.
     */
    public EmulatorDetectionTask(RootDetector detector, PrefsSource holder) {
        this.owner = detector;
        this.gameHolder = holder;
    }

    /**
     * Runs synchronously on the calling thread, including file reads, a child process and
     * reflection, so it blocks until the command's output stream ends. found carries the verdict
     * and is assigned on every path before the final store.
     */
    @Override
    public final void run() {
        boolean found;
        // found2 widens the first group's result with the brand/device prefix test and the PRODUCT
        // test, and decides whether any later group runs.
        boolean found2;
        RootDetector rootDetector = this.owner;
        // Build values are read once here; BOARD, BOOTLOADER and SERIAL are read directly where
        // the keyword test needs them.
        String PRODUCT = Build.PRODUCT;
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        String device = Build.DEVICE;
        String model = Build.MODEL;
        String hardware = Build.HARDWARE;
        String fingerprint = Build.FINGERPRINT;
        // The key is a constant expression, so the same prefix results on every call; it is reused
        // later for the BRAND and DEVICE tests.
        String prefix = new String(decodeFingerprintPrefix((0x1a1a0fcc ^ 0x517a8487) + 117)).intern();

        // A match here, or the MODEL marker below, skips the ten-way test and sets found directly.
        boolean fingerprintMatches = fingerprint.startsWith(prefix);
        // modelMarker serves three tests: as a substring of MODEL, as an exact PRODUCT value in
        // the ten-way test, and again in the found2 test.
        String modelMarker = new String(decodeModelMarker(1589552449)).intern();

        // Compare the build properties against the known markers
        if (!fingerprintMatches && !model.contains(modelMarker)) {
            // Only MODEL is lowercased; the marker is used as built, so it can match only if it
            // holds no uppercase letters.
            String lowerModel = model.toLowerCase();
            String lowerModelMarker = new String(decodeLowerModelMarker(1189016846)).intern();
            // Every term is negated and joined with &&, so one hit among the ten (three MODEL
            // substrings, one MANUFACTURER substring, two exact HARDWARE names, four exact PRODUCT
            // names) falls to the else branch and sets found; only when all ten miss does the
            // board keyword test run.
            if (!lowerModel.contains(lowerModelMarker) && !model.contains(new String(decodeModelSubstring((0x446d750c ^ 0x34592065) + 26)).intern()) && !model.contains(new String(decodeLongModelSubstring((-24 - 947353168) ^ 0xdd38faa4)).intern()) && !manufacturer.contains(new String(decodeManufacturerMarker(845678183)).intern()) && !hardware.equals(new String(decodeHardwareName((4 - 763219298) ^ 0x854db733)).intern()) && !hardware.equals(new String(decodeOtherHardwareName((0x6b992004 ^ 0x213df40d) - 23)).intern()) && !PRODUCT.equals(new String(decodeProductName((0x4422bb35 ^ 0x75d2e10c) - 72)).intern()) && !PRODUCT.equals(modelMarker) && !PRODUCT.equals(new String(decodeSecondProductName((-20 - 5511326) ^ 0xbc346e4b)).intern()) && !PRODUCT.equals(new String(decodeThirdProductName((0x29cd8339 ^ 0x356bd487) - 22)).intern())) {
                // BOARD, BOOTLOADER, HARDWARE, PRODUCT and SERIAL are each lowercased before the
                // substring test, so the match is case-insensitive on the property side only.
                String lowerBoard = Build.BOARD.toLowerCase();
                // Built once and reused for all five properties.
                String keyword = new String(decodeBuildKeyword((0x11690f63 ^ 0x763cd111) + 92)).intern();
                // The || chain stops at the first property that contains the keyword.
                if (lowerBoard.contains(keyword) || Build.BOOTLOADER.toLowerCase().contains(keyword) || hardware.toLowerCase().contains(keyword) || PRODUCT.toLowerCase().contains(keyword) || Build.SERIAL.toLowerCase().contains(keyword)) {
                    found = true;
                } else {
                    found = false;
                }
            } else {
                found = true;
            }
        } else {
            found = true;
        }

        // True when the first group hit, when both BRAND and DEVICE start with the fingerprint
        // prefix, or when PRODUCT equals modelMarker; for example BRAND matching but DEVICE not
        // leaves the middle term false.
        if (found || (brand.startsWith(prefix) && device.startsWith(prefix)) || modelMarker.equals(PRODUCT)) {
            found2 = true;
        } else {
            found2 = false;
        }
        // Used below for the permission checks, system services, package queries and the class
        // loader.
        Context context = rootDetector.context;
        // Any hit so far forces found true and skips every later group, including the package
        // loop.
        if (found2) {
            found = true;
        } else {
            boolean telephonyMatch;
            // checkSelfPermission returns 0, PackageManager.PERMISSION_GRANTED, only when this
            // permission is held.
            String permission = new String(decodeTelephonyPermission((0x5ed7d651 ^ 0x2cb97576) + 90)).intern();

            // Telephony tests run only when the permission is granted, the detector reports
            // initialized and the device declares the feature; the && chain checks the permission
            // first. Failing any leaves telephonyMatch false, which leads on to the file checks
            // rather than clearing found.
            if (ContextColorCompat.checkSelfPermission(context, permission) != 0 || !rootDetector.initialized || !context.getPackageManager().hasSystemFeature(new String(decodeTelephonyFeature(2072843098)).intern())) {
                telephonyMatch = false;
            } else {
                // The service is looked up again for each query through this same name instead of
                // keeping one manager.
                String serviceName = new String(decodeTelephonyService(991582161)).intern();
                // equalsIgnoreCase returns false for a null argument, so an absent line number
                // matches no entry.
                String line1Number = ((TelephonyManager) context.getSystemService(serviceName)).getLine1Number();
                boolean lineNumberMatch = false;
                // Compares the first 16 entries of binaryPaths, so that array must hold at least
                // 16 or an index exception leaves run.
                for (int index = 0; index < 16; index++) {
                    if (RootDetector.binaryPaths[index].equalsIgnoreCase(line1Number)) {
                        lineNumberMatch = true;
                        break;
                    }
                }
                if (lineNumberMatch) {
                    telephonyMatch = true;
                } else {
                    String deviceId;
                    // getDeviceId can throw SecurityException; it is caught and treated as null,
                    // which no entry can equal.
                    try {
                        deviceId = ((TelephonyManager) context.getSystemService(serviceName)).getDeviceId();
                    } catch (SecurityException e) {
                        deviceId = null;
                    }
                    boolean deviceIdMatch = false;
                    // Compares the first three entries of buildTags, under the same length
                    // precondition.
                    for (int index = 0; index < 3; index++) {
                        if (RootDetector.buildTags[index].equalsIgnoreCase(deviceId)) {
                            deviceIdMatch = true;
                            break;
                        }
                    }
                    if (deviceIdMatch) {
                        telephonyMatch = true;
                    } else {
                        String subscriberId;
                        // Handled like the device id: a SecurityException becomes null, and only
                        // superuserApk[0] is compared.
                        try {
                            subscriberId = ((TelephonyManager) context.getSystemService(serviceName)).getSubscriberId();
                        } catch (SecurityException e) {
                            subscriberId = null;
                        }
                        if (RootDetector.superuserApk[0].equalsIgnoreCase(subscriberId)) {
                            telephonyMatch = true;
                        } else {
                            // Last telephony test: the operator name is compared without case
                            // against one built name.
                            String networkOperatorName = ((TelephonyManager) context.getSystemService(serviceName)).getNetworkOperatorName();
                            telephonyMatch = networkOperatorName.equalsIgnoreCase(new String(decodeOperatorName(1667766483)).intern()) ? true : false;
                        }
                    }
                }
            }
            // A telephony hit or any existing path in the four RootDetector lists, checked through
            // anyFileExists with short-circuit &&, sets found in the else branch; only when all
            // miss does the probe-file group run.
            if (!telephonyMatch && !RootDetector.anyFileExists(RootDetector.magiskPath) && !RootDetector.anyFileExists(RootDetector.dangerousProps) && !RootDetector.anyFileExists(RootDetector.rwPaths) && !RootDetector.anyFileExists(RootDetector.systemPaths)) {
                // Two fixed paths whose contents are searched for suPath[0].
                File[] probeFiles = {new File(new String(decodeFirstProbeFile((0x27a76125 ^ 0x69058e81) + 26)).intern()), new File(new String(decodeSecondProbeFile(2088871131)).intern())};
                boolean probeFileMatch = false;
                for (int index = 0; index < 2; index++) {
                    File file = probeFiles[index];
                    // A missing or unreadable file is skipped without error.
                    if (file.exists() && file.canRead()) {
                        // A new buffer per file, so bytes left from the first file cannot produce
                        // a match in the second.
                        byte[] buffer = new byte[1024];
                        try {
                            // The stream is wrapped through Sentry's file-stream factory; a single
                            // read call is made, so at most 1024 bytes, possibly fewer, are
                            // examined.
                            FileInputStream stream = SentryFileInputStream.Factory.create(new FileInputStream(file), file);
                            stream.read(buffer);
                            stream.close();
                        } catch (Exception e) {
                            // A failure is only printed; the buffer keeps whatever was read before
                            // it, or all zeros, and the search still runs.
                            e.printStackTrace();
                        }
                        // new String(buffer) decodes all 1024 bytes with the default charset,
                        // trailing zero bytes included, and looks for suPath[0] as a substring.
                        if (new String(buffer).contains(RootDetector.suPath[0])) {
                            probeFileMatch = true;
                            break;
                        }
                    }
                }
                // dangerousApps is checked only after both probe files miss.
                if (probeFileMatch || RootDetector.anyFileExists(RootDetector.dangerousApps)) {
                    found = true;
                } else {
                    boolean processOutputMatch = false;
                    // If this permission is not granted, no process is started, processOutputMatch
                    // stays false and the property count runs next.
                    String processPermission = new String(decodeProcessPermission(897401046)).intern();
                    if (ContextColorCompat.checkSelfPermission(context, processPermission) == 0) {
                        // A single array element, so ProcessBuilder takes the whole string as the
                        // program with no arguments and does not split it on spaces.
                        String[] command = {new String(decodeCommand(1014193340)).intern()};
                        StringBuilder output = new StringBuilder();
                        try {
                            ProcessBuilder processBuilder = new ProcessBuilder(command);
                            // The child runs in the built working directory; stderr is merged on
                            // the next line, so error output is scanned as well.
                            processBuilder.directory(new File(new String(decodeWorkingDirectory(332147643)).intern()));
                            processBuilder.redirectErrorStream(true);
                            InputStream inputStream = processBuilder.start().getInputStream();
                            byte[] chunk = new byte[1024];
                            // Appends each chunk of up to 1024 bytes until read returns -1 at end
                            // of stream.
                            while (true) {
                                int count = inputStream.read(chunk);
                                if (count == -1) {
                                    break;
                                }
                                output.append(new String(chunk, 0, count));
                            }
                            inputStream.close();
                        } catch (Exception ignored) {
                        }
                        // A failure to start or read is swallowed and keeps any output already
                        // collected; empty output skips the line scan.
                        String outputText = output.toString();
                        if (!TextUtils.isEmpty(outputText)) {
                            // One character that String.split treats as a regular expression.
                            String separator = new String(decodeLineSeparator(685063085)).intern();

                            for (String line : outputText.split(separator)) {
                                // Rebuilt on every line, yielding the same string each time.
                                String marker = new String(decodeFirstLineMarker((-121 - 1121219890) ^ 0xf978b8cc)).intern();

                                // A line counts only if it contains at least one of three markers
                                // and also the required marker; the first such line sets
                                // processOutputMatch and ends the scan.
                                if (line.contains(marker) || line.contains(new String(decodeSecondLineMarker(38979654)).intern()) || line.contains(new String(decodeThirdLineMarker((51 - 1779297983) ^ 0xa618def8)).intern())) {
                                    if (line.contains(new String(decodeRequiredLineMarker((0x7e53f1f0 ^ 0x7dde29a0) - 67)).intern())) {
                                        processOutputMatch = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (processOutputMatch) {
                        found = true;
                    } else {
                        // Count the properties that match their expected values
                        int checkIndex = 0;
                        int matchCount = 0;
                        while (true) {
                            // Reset on each pass so a failed lookup leaves null instead of the
                            // previous item's value.
                            String value = null;
                            // Walks exactly 14 entries of RootDetector.checks, so that array must
                            // hold at least 14.
                            if (checkIndex >= 14) {
                                break;
                            }
                            CheckItem item = RootDetector.checks[checkIndex];
                            String name = item.name;
                            try {
                                ClassLoader classLoader = context.getClassLoader();
                                // Loads the class by its built name through the context's class
                                // loader on every pass.
                                Class<?> propertyClass = classLoader.loadClass(new String(decodePropertyClass((0x137c58a4 ^ 0x449641ce) - 9)).intern());

                                // getMethod finds a public method taking one String; invoke passes
                                // item.name and the result is cast to String. Any exception,
                                // including a ClassCastException from that cast, leaves value null
                                // and the item uncounted.
                                value = (String) propertyClass.getMethod(new String(decodePropertyMethod((0x281de493 ^ 0x205dd3de) + 99)).intern(), String.class).invoke(propertyClass, name);
                            } catch (Exception ignored) {
                            }
                            // An item with no expected value counts whenever the property is
                            // non-null; one with an expected value counts only if the value
                            // contains it. The two conditions exclude each other, so each item
                            // adds at most one and matchCount runs from 0 to 14.
                            if (item.expectedValue == null && value != null) {
                                matchCount++;
                            }
                            if (item.expectedValue != null && value != null && value.contains(item.expectedValue)) {
                                matchCount++;
                            }
                            checkIndex++;
                        }
                        // found is true only with at least five matches and an existing rootPaths
                        // entry: four matches gives false without checking files, and seven
                        // matches with no rootPaths file also gives false.
                        if ((matchCount >= 5 ? 1 : 0) == 0 || !RootDetector.anyFileExists(RootDetector.rootPaths)) {
                            found = false;
                        } else {
                            found = true;
                        }
                    }
                }
            } else {
                // Reached on a telephony hit or when any path in the four file lists exists.
                found = true;
            }
        }

        // Look for a launchable activity among the listed packages
        if (!found && !rootDetector.paths.isEmpty()) {
            // Runs only when every earlier group missed. getLaunchIntentForPackage returns null
            // for a package that is not installed or has no launcher entry, so such names are
            // skipped.
            PackageManager packageManager = context.getPackageManager();
            Iterator<String> iterator = rootDetector.paths.iterator();
            while (iterator.hasNext()) {
                Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(iterator.next());
                // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities accepting the
                // default category count; the first package that resolves sets found and ends the
                // loop.
                if (launchIntentForPackage != null && !packageManager.queryIntentActivities(launchIntentForPackage, 65536).isEmpty()) {
                    found = true;
                    break;
                }
            }
        }
        // With no holder the verdict is computed but not stored.
        if (this.gameHolder != null) {
            ((GameApp) this.gameHolder.source).deviceFlagged = found;
        }
    }

    /**
     * Builds the 7-char prefix tested against FINGERPRINT, BRAND and DEVICE. The seed is key XOR
     * mask cast to char, which keeps only the low 16 bits, so the mask's upper ffff has no effect.
     * Each other element is an XOR of one already assigned, so statement order matters: moving an
     * assignment above its source would read the default zero char.
     */
    private static char[] decodeFingerprintPrefix(int key) {
        char decChar = (char) (key ^ 0xffff8ba7);
        char[] charArray = new char[7];
        charArray[0] = decChar;
        charArray[4] = (char) (charArray[0] ^ 0x15);
        charArray[5] = (char) (charArray[0] ^ 0xe);
        charArray[3] = (char) (charArray[4] ^ 0x17);
        charArray[1] = (char) (charArray[3] ^ 0);
        charArray[2] = (char) (charArray[3] ^ 0xb);
        charArray[6] = (char) (charArray[3] ^ 0x6);
        return charArray;
    }

    /**
     * Builds the 10-char MODEL and PRODUCT marker from a seed at index 0; index 1 is index 2 XOR
     * 0, so those two positions always hold the same char.
     */
    private static char[] decodeModelMarker(int key) {
        char decChar = (char) (key ^ 0xffffa526);
        char[] charArray = new char[10];
        charArray[0] = decChar;
        charArray[2] = (char) (charArray[0] ^ 0x8);
        charArray[4] = (char) (charArray[2] ^ 0x3);
        charArray[6] = (char) (charArray[2] ^ 0x30);
        charArray[3] = (char) (charArray[6] ^ 0x38);
        charArray[9] = (char) (charArray[6] ^ 0x34);
        charArray[5] = (char) (charArray[2] ^ 0xa);
        charArray[8] = (char) (charArray[6] ^ 0x3b);
        charArray[7] = (char) (charArray[3] ^ 0x14);
        charArray[1] = (char) (charArray[2] ^ 0);
        return charArray;
    }

    /**
     * Builds the 7-char marker searched for in the lowercased MODEL, seeded at index 4 and derived
     * in a chain through indexes 5, 2 and 1.
     */
    private static char[] decodeLowerModelMarker(int key) {
        char decChar = (char) (key ^ 0xfffff56a);
        char[] charArray = new char[7];
        charArray[4] = decChar;
        charArray[5] = (char) (charArray[4] ^ 0x50);
        charArray[2] = (char) (charArray[5] ^ 0x5b);
        charArray[1] = (char) (charArray[2] ^ 0x1d);
        charArray[6] = (char) (charArray[4] ^ 0x1c);
        charArray[0] = (char) (charArray[1] ^ 0x16);
        charArray[3] = (char) (charArray[1] ^ 0x1b);
        return charArray;
    }

    /**
     * Builds an 8-char substring searched for in MODEL as it is, case-sensitively, seeded at index
     * 6.
     */
    private static char[] decodeModelSubstring(int key) {
        char decChar = (char) (key ^ 0x55ec);
        char[] charArray = new char[8];
        charArray[6] = decChar;
        charArray[3] = (char) (charArray[6] ^ 0x3);
        charArray[2] = (char) (charArray[6] ^ 0x1a);
        charArray[1] = (char) (charArray[2] ^ 0x18);
        charArray[5] = (char) (charArray[6] ^ 0x1b);
        charArray[4] = (char) (charArray[3] ^ 0xd);
        charArray[7] = (char) (charArray[4] ^ 0x13);
        charArray[0] = (char) (charArray[4] ^ 0x24);
        return charArray;
    }

    /**
     * Builds a 25-char MODEL substring seeded at index 5; chains can be long, for example index 0
     * comes from 13, which comes from 15, then 23, 4, 7 and finally the seed at 5.
     */
    private static char[] decodeLongModelSubstring(int key) {
        char decChar = (char) (key ^ 0x7355);
        char[] charArray = new char[25];
        charArray[5] = decChar;
        charArray[24] = (char) (charArray[5] ^ 0x5f);
        charArray[3] = (char) (charArray[5] ^ 0x1b);
        charArray[7] = (char) (charArray[5] ^ 0x49);
        charArray[4] = (char) (charArray[7] ^ 0x4f);
        charArray[18] = (char) (charArray[4] ^ 0x9);
        charArray[11] = (char) (charArray[18] ^ 0x46);
        charArray[10] = (char) (charArray[11] ^ 0x6b);
        charArray[22] = (char) (charArray[5] ^ 0x11);
        charArray[2] = (char) (charArray[22] ^ 0x1c);
        charArray[21] = (char) (charArray[22] ^ 0x58);
        charArray[23] = (char) (charArray[4] ^ 0x57);
        charArray[9] = (char) (charArray[18] ^ 0x22);
        charArray[15] = (char) (charArray[23] ^ 0x54);
        charArray[13] = (char) (charArray[15] ^ 0x19);
        charArray[19] = (char) (charArray[15] ^ 0x3);
        charArray[14] = (char) (charArray[23] ^ 0x51);
        charArray[0] = (char) (charArray[13] ^ 0x34);
        charArray[6] = (char) (charArray[21] ^ 0x44);
        charArray[12] = (char) (charArray[21] ^ 0x42);
        charArray[1] = (char) (charArray[22] ^ 0x16);
        charArray[16] = (char) (charArray[7] ^ 0x54);
        charArray[8] = (char) (charArray[24] ^ 0x65);
        charArray[20] = (char) (charArray[23] ^ 0x4a);
        charArray[17] = (char) (charArray[2] ^ 0x44);
        return charArray;
    }

    /**
     * Builds the 10-char substring searched for in MANUFACTURER, seeded at index 2; index 9 copies
     * index 2 through XOR 0.
     */
    private static char[] decodeManufacturerMarker(int key) {
        char decChar = (char) (key ^ 0x609);
        char[] charArray = new char[10];
        charArray[2] = decChar;
        charArray[9] = (char) (charArray[2] ^ 0x0);
        charArray[6] = (char) (charArray[9] ^ 0x1a);
        charArray[5] = (char) (charArray[2] ^ 0x1);
        charArray[7] = (char) (charArray[6] ^ 0x1d);
        charArray[3] = (char) (charArray[9] ^ 0x17);
        charArray[4] = (char) (charArray[3] ^ 0x14);
        charArray[0] = (char) (charArray[5] ^ 0x28);
        charArray[8] = (char) (charArray[4] ^ 0x2);
        charArray[1] = (char) (charArray[7] ^ 0xc);
        return charArray;
    }

    /**
     * Builds an 8-char name compared with HARDWARE by exact equals, seeded at index 0.
     */
    private static char[] decodeHardwareName(int key) {
        char decChar = (char) (key ^ 0xffff85f6);
        char[] charArray = new char[8];
        charArray[0] = decChar;
        charArray[2] = (char) (charArray[0] ^ 0xb);
        charArray[7] = (char) (charArray[0] ^ 0xf);
        charArray[3] = (char) (charArray[0] ^ 0x3);
        charArray[5] = (char) (charArray[3] ^ 0xd);
        charArray[1] = (char) (charArray[3] ^ 0xb);
        charArray[4] = (char) (charArray[2] ^ 0xa);
        charArray[6] = (char) (charArray[0] ^ 0x14);
        return charArray;
    }

    /**
     * Builds the second exact HARDWARE name, 6 chars, seeded at index 5.
     */
    private static char[] decodeOtherHardwareName(int key) {
        char decChar = (char) (key ^ 0xffffd3c4);
        char[] charArray = new char[6];
        charArray[5] = decChar;
        charArray[0] = (char) (charArray[5] ^ 0x40);
        charArray[2] = (char) (charArray[0] ^ 0x19);
        charArray[1] = (char) (charArray[5] ^ 0x54);
        charArray[3] = (char) (charArray[1] ^ 0x1a);
        charArray[4] = (char) (charArray[2] ^ 0x57);
        return charArray;
    }

    /**
     * Builds the 27-char permission checked before the child process may start, seeded at index
     * 22; index 26 copies index 21.
     */
    private static char[] decodeProcessPermission(int key) {
        char decChar = (char) (key ^ 0x4093);
        char[] charArray = new char[27];
        charArray[22] = decChar;
        charArray[9] = (char) (charArray[22] ^ 0x20);
        charArray[4] = (char) (charArray[22] ^ 0x2a);
        charArray[19] = (char) (charArray[9] ^ 0x2c);
        charArray[21] = (char) (charArray[4] ^ 0x3b);
        charArray[26] = (char) (charArray[21] ^ 0x0);
        charArray[11] = (char) (charArray[4] ^ 0x2);
        charArray[12] = (char) (charArray[22] ^ 0x2c);
        charArray[20] = (char) (charArray[12] ^ 0x27);
        charArray[10] = (char) (charArray[4] ^ 0x1d);
        charArray[8] = (char) (charArray[10] ^ 0x2);
        charArray[23] = (char) (charArray[11] ^ 0x3f);
        charArray[0] = (char) (charArray[12] ^ 0x8);
        charArray[17] = (char) (charArray[23] ^ 0x3c);
        charArray[24] = (char) (charArray[8] ^ 0x3e);
        charArray[16] = (char) (charArray[10] ^ 0x1d);
        charArray[7] = (char) (charArray[8] ^ 0x5e);
        charArray[13] = (char) (charArray[19] ^ 0x3a);
        charArray[2] = (char) (charArray[0] ^ 0x5);
        charArray[6] = (char) (charArray[26] ^ 0x30);
        charArray[1] = (char) (charArray[16] ^ 0x1);
        charArray[25] = (char) (charArray[6] ^ 0x21);
        charArray[14] = (char) (charArray[9] ^ 0x16);
        charArray[15] = (char) (charArray[2] ^ 0xd);
        charArray[5] = (char) (charArray[1] ^ 0x7);
        charArray[3] = (char) (charArray[8] ^ 0x2);
        charArray[18] = (char) (charArray[1] ^ 0x40);
        return charArray;
    }

    /**
     * Builds the 27-char class name passed to loadClass, seeded at index 26; indexes 10, 4 and 14
     * copy indexes 7, 19 and 23 through XOR 0.
     */
    private static char[] decodePropertyClass(int key) {
        char decChar = (char) (key ^ 0x1912);
        char[] charArray = new char[27];
        charArray[26] = decChar;
        charArray[7] = (char) (charArray[26] ^ 0x5d);
        charArray[19] = (char) (charArray[7] ^ 0x41);
        charArray[2] = (char) (charArray[7] ^ 0x4a);
        charArray[9] = (char) (charArray[7] ^ 0x5d);
        charArray[10] = (char) (charArray[7] ^ 0x0);
        charArray[12] = (char) (charArray[7] ^ 0x57);
        charArray[4] = (char) (charArray[19] ^ 0x0);
        charArray[5] = (char) (charArray[12] ^ 0x10);
        charArray[1] = (char) (charArray[2] ^ 0xa);
        charArray[0] = (char) (charArray[7] ^ 0x4f);
        charArray[23] = (char) (charArray[19] ^ 0x1b);
        charArray[20] = (char) (charArray[1] ^ 0x1e);
        charArray[21] = (char) (charArray[23] ^ 0x11);
        charArray[15] = (char) (charArray[26] ^ 0x16);
        charArray[18] = (char) (charArray[9] ^ 0x1);
        charArray[24] = (char) (charArray[15] ^ 0xc);
        charArray[16] = (char) (charArray[24] ^ 0x4);
        charArray[22] = (char) (charArray[4] ^ 0x1d);
        charArray[25] = (char) (charArray[4] ^ 0xa);
        charArray[3] = (char) (charArray[19] ^ 0x1d);
        charArray[8] = (char) (charArray[9] ^ 0x1c);
        charArray[11] = (char) (charArray[20] ^ 0x23);
        charArray[13] = (char) (charArray[12] ^ 0xa);
        charArray[6] = (char) (charArray[18] ^ 0x16);
        charArray[14] = (char) (charArray[23] ^ 0x0);
        charArray[17] = (char) (charArray[3] ^ 0x22);
        return charArray;
    }

    /**
     * Builds the second of the three alternative line markers, 5 chars seeded at index 4.
     */
    private static char[] decodeSecondLineMarker(int key) {
        char decChar = (char) (key ^ 0xffffc876);
        char[] charArray = new char[5];
        charArray[4] = decChar;
        charArray[0] = (char) (charArray[4] ^ 0x44);
        charArray[1] = (char) (charArray[4] ^ 0x45);
        charArray[2] = (char) (charArray[4] ^ 0x5e);
        charArray[3] = (char) (charArray[2] ^ 0x2);
        return charArray;
    }

    /**
     * Builds the one-char line separator; with no derived elements the result is just the low 16
     * bits of key XOR mask.
     */
    private static char[] decodeLineSeparator(int key) {
        char decChar = (char) (key ^ 0x3ba7);
        char[] charArray = new char[1];
        charArray[0] = decChar;
        return charArray;
    }

    /**
     * Builds the 12-char working directory for the child process, seeded at index 8; index 0
     * copies index 11.
     */
    private static char[] decodeWorkingDirectory(int key) {
        char decChar = (char) (key ^ 0x2bd9);
        char[] charArray = new char[12];
        charArray[8] = decChar;
        charArray[2] = (char) (charArray[8] ^ 0x1b);
        charArray[11] = (char) (charArray[8] ^ 0x4d);
        charArray[10] = (char) (charArray[8] ^ 0xc);
        charArray[6] = (char) (charArray[10] ^ 0x3);
        charArray[3] = (char) (charArray[2] ^ 0xa);
        charArray[0] = (char) (charArray[11] ^ 0x0);
        charArray[7] = (char) (charArray[3] ^ 0x5c);
        charArray[1] = (char) (charArray[6] ^ 0x1e);
        charArray[4] = (char) (charArray[7] ^ 0x5b);
        charArray[5] = (char) (charArray[6] ^ 0x8);
        charArray[9] = (char) (charArray[7] ^ 0x46);
        return charArray;
    }

    /**
     * Builds the 35-char permission that gates all telephony queries, seeded at index 19; index 29
     * copies index 23.
     */
    private static char[] decodeTelephonyPermission(int key) {
        char decChar = (char) (key ^ 0xffffa3d3);
        char[] charArray = new char[35];
        charArray[19] = decChar;
        charArray[26] = (char) (charArray[19] ^ 0x1d);
        charArray[18] = (char) (charArray[26] ^ 0x61);
        charArray[16] = (char) (charArray[19] ^ 0x3d);
        charArray[2] = (char) (charArray[18] ^ 0x4a);
        charArray[30] = (char) (charArray[16] ^ 0x3c);
        charArray[5] = (char) (charArray[16] ^ 0x6);
        charArray[28] = (char) (charArray[2] ^ 0x21);
        charArray[15] = (char) (charArray[19] ^ 0x3b);
        charArray[14] = (char) (charArray[18] ^ 0x5d);
        charArray[34] = (char) (charArray[19] ^ 0x17);
        charArray[25] = (char) (charArray[19] ^ 0x1a);
        charArray[8] = (char) (charArray[30] ^ 0x23);
        charArray[27] = (char) (charArray[26] ^ 0x1);
        charArray[24] = (char) (charArray[27] ^ 0x1e);
        charArray[17] = (char) (charArray[14] ^ 0x1d);
        charArray[12] = (char) (charArray[24] ^ 0x39);
        charArray[0] = (char) (charArray[5] ^ 0x8);
        charArray[9] = (char) (charArray[27] ^ 0x2b);
        charArray[1] = (char) (charArray[0] ^ 0xf);
        charArray[11] = (char) (charArray[28] ^ 0x28);
        charArray[7] = (char) (charArray[2] ^ 0x4a);
        charArray[21] = (char) (charArray[18] ^ 0x6f);
        charArray[31] = (char) (charArray[1] ^ 0x3a);
        charArray[20] = (char) (charArray[1] ^ 0x2b);
        charArray[3] = (char) (charArray[1] ^ 0x1c);
        charArray[4] = (char) (charArray[17] ^ 0x1);
        charArray[33] = (char) (charArray[25] ^ 0x1c);
        charArray[22] = (char) (charArray[28] ^ 0x1);
        charArray[23] = (char) (charArray[30] ^ 0xc);
        charArray[13] = (char) (charArray[15] ^ 0x1a);
        charArray[6] = (char) (charArray[24] ^ 0x34);
        charArray[10] = (char) (charArray[16] ^ 0x1d);
        charArray[32] = (char) (charArray[25] ^ 0x9);
        charArray[29] = (char) (charArray[23] ^ 0x0);
        return charArray;
    }

    /**
     * Builds the 9-char marker that a line must contain on top of one of the three alternatives,
     * seeded at index 1; index 2 copies index 4.
     */
    private static char[] decodeRequiredLineMarker(int key) {
        char decChar = (char) (key ^ 0xffffd83d);
        char[] charArray = new char[9];
        charArray[1] = decChar;
        charArray[7] = (char) (charArray[1] ^ 0x1);
        charArray[4] = (char) (charArray[7] ^ 0x1f);
        charArray[8] = (char) (charArray[4] ^ 0x1b);
        charArray[2] = (char) (charArray[4] ^ 0x0);
        charArray[0] = (char) (charArray[4] ^ 0x1f);
        charArray[3] = (char) (charArray[4] ^ 0x1e);
        charArray[5] = (char) (charArray[7] ^ 0x3);
        charArray[6] = (char) (charArray[3] ^ 0x1e);
        return charArray;
    }

    /**
     * Builds the third alternative line marker, 4 chars seeded at index 0.
     */
    private static char[] decodeThirdLineMarker(int key) {
        char decChar = (char) (key ^ 0xffffcfe9);
        char[] charArray = new char[4];
        charArray[0] = decChar;
        charArray[3] = (char) (charArray[0] ^ 0x55);
        charArray[2] = (char) (charArray[3] ^ 0x58);
        charArray[1] = (char) (charArray[0] ^ 0x11);
        return charArray;
    }

    /**
     * Builds a 3-char exact PRODUCT name; index 1 depends on index 2, which is therefore assigned
     * first.
     */
    private static char[] decodeProductName(int key) {
        char decChar = (char) (key ^ 0x5982);
        char[] charArray = new char[3];
        charArray[0] = decChar;
        charArray[2] = (char) (charArray[0] ^ 0x18);
        charArray[1] = (char) (charArray[2] ^ 0xf);
        return charArray;
    }

    /**
     * Builds the 3-char method name looked up with a single String parameter, seeded at the middle
     * index.
     */
    private static char[] decodePropertyMethod(int key) {
        char decChar = (char) (key ^ 0x37d5);
        char[] charArray = new char[3];
        charArray[1] = decChar;
        charArray[2] = (char) (charArray[1] ^ 0x11);
        charArray[0] = (char) (charArray[1] ^ 0x2);
        return charArray;
    }

    /**
     * Builds the fourth exact PRODUCT name, 7 chars seeded at index 0.
     */
    private static char[] decodeThirdProductName(int key) {
        char decChar = (char) (key ^ 0x57de);
        char[] charArray = new char[7];
        charArray[0] = decChar;
        charArray[6] = (char) (charArray[0] ^ 0x6);
        charArray[2] = (char) (charArray[6] ^ 0x1f);
        charArray[4] = (char) (charArray[0] ^ 0x4e);
        charArray[1] = (char) (charArray[2] ^ 0xd);
        charArray[5] = (char) (charArray[0] ^ 0x40);
        charArray[3] = (char) (charArray[1] ^ 0x1a);
        return charArray;
    }

    /**
     * Builds the 3-char keyword searched for in the five lowercased properties, seeded at index 1;
     * index 0 comes from index 2.
     */
    private static char[] decodeBuildKeyword(int key) {
        char decChar = (char) (key ^ 0xffffdea1);
        char[] charArray = new char[3];
        charArray[1] = decChar;
        charArray[2] = (char) (charArray[1] ^ 0x17);
        charArray[0] = (char) (charArray[2] ^ 0x16);
        return charArray;
    }

    /**
     * Builds the 7-char operator name compared without case, seeded at index 6.
     */
    private static char[] decodeOperatorName(int key) {
        char decChar = (char) (key ^ 0x18b7);
        char[] charArray = new char[7];
        charArray[6] = decChar;
        charArray[3] = (char) (charArray[6] ^ 0x16);
        charArray[0] = (char) (charArray[6] ^ 0x5);
        charArray[4] = (char) (charArray[3] ^ 0x1d);
        charArray[2] = (char) (charArray[3] ^ 0x16);
        charArray[5] = (char) (charArray[4] ^ 0x6);
        charArray[1] = (char) (charArray[2] ^ 0xa);
        return charArray;
    }

    /**
     * Builds the third exact PRODUCT name, 7 chars seeded at index 1.
     */
    private static char[] decodeSecondProductName(int key) {
        char decChar = (char) (key ^ 0xffff8961);
        char[] charArray = new char[7];
        charArray[1] = decChar;
        charArray[6] = (char) (charArray[1] ^ 0x52);
        charArray[3] = (char) (charArray[6] ^ 0x69);
        charArray[4] = (char) (charArray[3] ^ 0x27);
        charArray[0] = (char) (charArray[4] ^ 0xb);
        charArray[2] = (char) (charArray[0] ^ 0x18);
        charArray[5] = (char) (charArray[0] ^ 0x4b);
        return charArray;
    }

    /**
     * Builds the second 13-char probe path, seeded at index 6; indexes 1 and 7 both take index 6
     * XOR 0x13, so they always match.
     */
    private static char[] decodeSecondProbeFile(int key) {
        char decChar = (char) (key ^ 0xffffa4b8);
        char[] charArray = new char[13];
        charArray[6] = decChar;
        charArray[7] = (char) (charArray[6] ^ 0x13);
        charArray[3] = (char) (charArray[7] ^ 0x1f);
        charArray[0] = (char) (charArray[6] ^ 0x4c);
        charArray[9] = (char) (charArray[0] ^ 0x46);
        charArray[1] = (char) (charArray[6] ^ 0x13);
        charArray[10] = (char) (charArray[6] ^ 0xd);
        charArray[5] = (char) (charArray[9] ^ 0x46);
        charArray[8] = (char) (charArray[5] ^ 0x5a);
        charArray[11] = (char) (charArray[1] ^ 0x16);
        charArray[2] = (char) (charArray[5] ^ 0x5d);
        charArray[12] = (char) (charArray[7] ^ 0x1f);
        charArray[4] = (char) (charArray[11] ^ 0x5);
        return charArray;
    }

    /**
     * Builds the first 17-char probe path, seeded at index 7.
     */
    private static char[] decodeFirstProbeFile(int key) {
        char decChar = (char) (key ^ 0xffffefca);
        char[] charArray = new char[17];
        charArray[7] = decChar;
        charArray[9] = (char) (charArray[7] ^ 0x5b);
        charArray[14] = (char) (charArray[9] ^ 0x4a);
        charArray[12] = (char) (charArray[9] ^ 0x46);
        charArray[15] = (char) (charArray[9] ^ 0x5d);
        charArray[2] = (char) (charArray[7] ^ 0x6);
        charArray[10] = (char) (charArray[14] ^ 0x1);
        charArray[11] = (char) (charArray[12] ^ 0x1b);
        charArray[8] = (char) (charArray[12] ^ 0x10);
        charArray[5] = (char) (charArray[10] ^ 0x4b);
        charArray[1] = (char) (charArray[10] ^ 0x14);
        charArray[16] = (char) (charArray[1] ^ 0x3);
        charArray[6] = (char) (charArray[1] ^ 0x4);
        charArray[0] = (char) (charArray[6] ^ 0x5b);
        charArray[4] = (char) (charArray[12] ^ 0xa);
        charArray[13] = (char) (charArray[1] ^ 0x6);
        charArray[3] = (char) (charArray[16] ^ 0x1c);
        return charArray;
    }

    /**
     * Builds the first alternative line marker, 5 chars seeded at index 1; it is called once per
     * scanned line.
     */
    private static char[] decodeFirstLineMarker(int key) {
        char decChar = (char) (key ^ 0x32f5);
        char[] charArray = new char[5];
        charArray[1] = decChar;
        charArray[2] = (char) (charArray[1] ^ 0xd);
        charArray[0] = (char) (charArray[2] ^ 0x16);
        charArray[3] = (char) (charArray[0] ^ 0x19);
        charArray[4] = (char) (charArray[2] ^ 0x51);
        return charArray;
    }

    /**
     * Builds the 18-char command, seeded at index 16; it becomes the only element of the command
     * array.
     */
    private static char[] decodeCommand(int key) {
        char decChar = (char) (key ^ 0x5cda);
        char[] charArray = new char[18];
        charArray[16] = decChar;
        charArray[2] = (char) (charArray[16] ^ 0x1f);
        charArray[7] = (char) (charArray[16] ^ 0x49);
        charArray[12] = (char) (charArray[7] ^ 0x41);
        charArray[10] = (char) (charArray[16] ^ 0x8);
        charArray[9] = (char) (charArray[10] ^ 0x7);
        charArray[4] = (char) (charArray[10] ^ 0x1a);
        charArray[13] = (char) (charArray[12] ^ 0xb);
        charArray[0] = (char) (charArray[13] ^ 0x4a);
        charArray[3] = (char) (charArray[0] ^ 0x5c);
        charArray[11] = (char) (charArray[12] ^ 0x41);
        charArray[8] = (char) (charArray[10] ^ 0xc);
        charArray[17] = (char) (charArray[3] ^ 0x14);
        charArray[5] = (char) (charArray[7] ^ 0x4a);
        charArray[14] = (char) (charArray[10] ^ 0x1a);
        charArray[15] = (char) (charArray[10] ^ 0xd);
        charArray[6] = (char) (charArray[5] ^ 0x8);
        charArray[1] = (char) (charArray[10] ^ 0x1d);
        return charArray;
    }

    /**
     * Builds the 5-char service name passed to getSystemService, whose result is cast to
     * TelephonyManager, seeded at index 1.
     */
    private static char[] decodeTelephonyService(int key) {
        char decChar = (char) (key ^ 0x57b9);
        char[] charArray = new char[5];
        charArray[1] = decChar;
        charArray[3] = (char) (charArray[1] ^ 0x6);
        charArray[4] = (char) (charArray[3] ^ 0xb);
        charArray[0] = (char) (charArray[1] ^ 0x18);
        charArray[2] = (char) (charArray[4] ^ 0xa);
        return charArray;
    }

    /**
     * Builds the 26-char feature name passed to hasSystemFeature, seeded at index 11; indexes 6
     * and 2 both copy it through XOR 0.
     */
    private static char[] decodeTelephonyFeature(int key) {
        char decChar = (char) (key ^ 0x133e);
        char[] charArray = new char[26];
        charArray[11] = decChar;
        charArray[6] = (char) (charArray[11] ^ 0x0);
        charArray[5] = (char) (charArray[6] ^ 0xd);
        charArray[17] = (char) (charArray[6] ^ 0x10);
        charArray[2] = (char) (charArray[11] ^ 0x0);
        charArray[7] = (char) (charArray[6] ^ 0x4a);
        charArray[20] = (char) (charArray[17] ^ 0x11);
        charArray[23] = (char) (charArray[17] ^ 0x1b);
        charArray[10] = (char) (charArray[23] ^ 0x1d);
        charArray[12] = (char) (charArray[7] ^ 0x59);
        charArray[3] = (char) (charArray[6] ^ 0x16);
        charArray[15] = (char) (charArray[23] ^ 0xa);
        charArray[25] = (char) (charArray[7] ^ 0x57);
        charArray[24] = (char) (charArray[6] ^ 0xa);
        charArray[18] = (char) (charArray[5] ^ 0xc);
        charArray[0] = (char) (charArray[2] ^ 0x5);
        charArray[8] = (char) (charArray[10] ^ 0x1a);
        charArray[19] = (char) (charArray[24] ^ 0x2);
        charArray[13] = (char) (charArray[6] ^ 0x5);
        charArray[4] = (char) (charArray[13] ^ 0xe);
        charArray[16] = (char) (charArray[15] ^ 0x4b);
        charArray[9] = (char) (charArray[24] ^ 0xf);
        charArray[21] = (char) (charArray[6] ^ 0x14);
        charArray[22] = (char) (charArray[3] ^ 0x1a);
        charArray[14] = (char) (charArray[5] ^ 0x1b);
        charArray[1] = (char) (charArray[20] ^ 0xb);
        return charArray;
    }

}
