/*
 * Maps log levels 1, 2 and 3 to short fixed labels, each built by an XOR chain from constants.
 * LogWriteTask calls it for every line, so a level outside 1 to 3 fails inside run and is reported
 * there instead of being written.
 */
package app.filelog;

public final class LogLabels {
    public static String lookup(int i) {
        if (i == 1) {
            char[] cArr = new char[5];
            cArr[3] = (char) (-18235 ^ -18288);
            cArr[0] = (char) (cArr[3] ^ 17);
            cArr[1] = (char) (cArr[0] ^ 1);
            cArr[4] = (char) (cArr[0] ^ 3);
            cArr[2] = (char) (cArr[1] ^ 7);
            return new String(cArr).intern();
        } else if (i == 2) {
            char[] cArr2 = new char[4];
            cArr2[0] = (char) (1164 ^ 1243);
            cArr2[1] = (char) (cArr2[0] ^ 22);
            cArr2[3] = (char) (cArr2[0] ^ 25);
            cArr2[2] = (char) (cArr2[1] ^ 19);
            return new String(cArr2).intern();
        } else if (i == 3) {
            char[] cArr3 = new char[5];
            cArr3[3] = (char) (13896 ^ 13831);
            cArr3[2] = (char) (cArr3[3] ^ 29);
            cArr3[1] = (char) (cArr3[2] ^ 0);
            cArr3[4] = (char) (cArr3[2] ^ 0);
            cArr3[0] = (char) (cArr3[2] ^ 23);
            return new String(cArr3).intern();
        } else {
            // Any other level, including 0 and negatives, throws a NullPointerException, which
            // LogWriteTask's catch turns into a report.
            throw null;
        }
    }
}
