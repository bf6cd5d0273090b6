/*
 * Converts between a delimited text record and an object with two integer fields, three string
 * fields and a long timestamp. parse takes the text before any colon, splits it into fields and
 * fills a new instance in field order. toString joins the same six fields in the same order with a
 * one-character separator.
 */
package records;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class RecordInfo {
    public int major;
    public int minor;
    public String name;
    public String tag;
    public String value;
    public long timestamp;

    // Anything from the first ':' onwards is ignored; the rest holds six delimited fields.
    public static RecordInfo parse(String s) {
        // With no colon, idx is -1 and the whole string is split.
        int idx = s.indexOf(':');
        if (-1 != idx) {
            String head = s.substring(0, idx);
            if (idx < s.length()) {
                s.substring(idx + 1);
            }
            s = head;
        }

        // Pattern.quote makes the separator match literally, so a character that is special in a
        // regular expression is not treated as one.
        String[] ss = TextUtils.split(s, Pattern.quote(new String(new char[]{(char) (0xffffd7e4 ^ 0xffffd798)}).intern()));
        // Fewer than six fields is rejected, while fields past the sixth are accepted and ignored.
        if (ss.length < 6) {
            char[] msg = new char[23];
            msg[21] = (char) (0xffffd009 ^ 0xffffd07a);
            msg[4] = (char) (msg[21] ^ 0x14);
            msg[19] = (char) (msg[21] ^ 0x1f);
            msg[5] = (char) (msg[21] ^ 0x53);
            msg[15] = (char) (msg[21] ^ 0x53);
            msg[20] = (char) (msg[21] ^ 0x17);
            msg[7] = (char) (msg[20] ^ 0x11);
            msg[18] = (char) (msg[15] ^ 0x45);
            msg[2] = (char) (msg[4] ^ 8);
            msg[8] = (char) (msg[4] ^ 0xa);
            msg[0] = (char) (msg[21] ^ 0x24);
            msg[1] = (char) (msg[15] ^ 0x52);
            msg[9] = (char) (msg[21] ^ 0x11);
            msg[16] = (char) (msg[8] ^ 0xb);
            msg[22] = (char) (msg[20] ^ 0x4a);
            msg[3] = (char) (msg[9] ^ 0xc);
            msg[13] = (char) (msg[22] ^ 0x41);
            msg[11] = (char) (msg[22] ^ 0x5c);
            msg[12] = (char) (msg[19] ^ 0x4c);
            msg[10] = (char) (msg[20] ^ 1);
            msg[14] = (char) (msg[12] ^ 0x46);
            msg[17] = (char) (msg[14] ^ 0xf);
            msg[6] = (char) (msg[5] ^ 0x4e);
            throw new IllegalArgumentException(new String(msg).intern());
        }

        RecordInfo record = new RecordInfo();
        // parseInt and parseLong throw NumberFormatException on non-numeric text, so a bad numeric
        // field fails the whole parse and no partly filled record is returned.
        record.major = Integer.parseInt(ss[0]);
        record.minor = Integer.parseInt(ss[1]);
        record.name = ss[2];
        record.tag = ss[3];
        record.value = ss[4];
        record.timestamp = Long.parseLong(ss[5]);

        return record;
    }

    @Override
    public final String toString() {
        // The fields are joined in the order parse reads them, so major lands first and timestamp
        // last.
        return TextUtils.join(new String(new char[]{(char) (0x1a71 ^ 0x1a0d)}).intern(), new Object[]{this.major, this.minor, this.name, this.tag, this.value, this.timestamp});
    }
}
