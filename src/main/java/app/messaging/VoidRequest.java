/*
 * A TaskRequest that yields no value. A reply succeeds with null only when its Bundle holds a
 * specific boolean set to true, and any other reply fails with MessengerException. ReplyHandler
 * calls onResult only for replies without its error flag, so this is a second check specific to
 * this request type.
 */
package app.messaging;

import android.os.Bundle;

public final class VoidRequest extends TaskRequest<Void> {

    public VoidRequest(int arg1, Bundle bundle) {
        // Forwards arg1 and bundle to TaskRequest, with the constant 2 in the middle position.
        super(arg1, 2, bundle);
    }

    @Override
    public final boolean isComplete() {
        // Returns true unconditionally, whatever state the request is in.
        return true;
    }

    @Override
    public final void onResult(Bundle bundle) {
        // With a default of false, a missing key or a value of a non-boolean type counts as
        // failure, not success.
        if (bundle.getBoolean(decodeSuccessKey(0xea78), false)) {
            // The result type is Void, so null is the only value that can be delivered.
            this.succeed(null);
        } else {
            this.fail(new MessengerException(decodeErrorMessage(0x8bd2)));
        }
    }

    // Rebuilds the obfuscated bundle key from XOR-chained characters.
    private static String decodeSuccessKey(int key) {
        // Three characters: the first is seeded from the key, and each of the others is the
        // previous character XOR a constant.
        char[] chars = new char[3];
        chars[0] = (char)(0xea19 ^ key);
        chars[1] = (char)(chars[0] ^ 0x2);
        chars[2] = (char)(chars[1] ^ 0x8);
        return new String(chars).intern();
    }

    private static String decodeErrorMessage(int key) {
        // Builds the 35-character failure text for a reply that lacks the success flag; its slots
        // derive from earlier ones, so the assignment order is fixed.
        char[] chars = new char[35];
        chars[21] = (char)(0x8bbc ^ key);
        chars[7] = (char)(chars[21] ^ 0x4e);
        chars[34] = (char)(chars[7] ^ 0x54);
        chars[27] = (char)(chars[7] ^ 0x0);
        chars[33] = (char)(chars[21] ^ 0x1d);
        chars[28] = (char)(chars[27] ^ 0x52);
        chars[3] = (char)(chars[21] ^ 0xf);
        chars[19] = (char)(chars[3] ^ 0x41);
        chars[11] = (char)(chars[21] ^ 0x1e);
        chars[22] = (char)(chars[3] ^ 0x4);
        chars[16] = (char)(chars[11] ^ 0x50);
        chars[13] = (char)(chars[33] ^ 0x1d);
        chars[31] = (char)(chars[13] ^ 0x1b);
        chars[25] = (char)(chars[7] ^ 0x41);
        chars[12] = (char)(chars[16] ^ 0x4f);
        chars[23] = (char)(chars[3] ^ 0x41);
        chars[32] = (char)(chars[11] ^ 0x15);
        chars[9] = (char)(chars[32] ^ 0x0);
        chars[18] = (char)(chars[21] ^ 0x1);
        chars[4] = (char)(chars[25] ^ 0xd);
        chars[15] = (char)(chars[34] ^ 0x11);
        chars[26] = (char)(chars[23] ^ 0x59);
        chars[30] = (char)(chars[3] ^ 0x10);
        chars[2] = (char)(chars[23] ^ 0x56);
        chars[8] = (char)(chars[21] ^ 0x1c);
        chars[5] = (char)(chars[34] ^ 0x1d);
        chars[0] = (char)(chars[4] ^ 0x25);
        chars[20] = (char)(chars[18] ^ 0x0);
        chars[17] = (char)(chars[4] ^ 0x18);
        chars[6] = (char)(chars[17] ^ 0x10);
        chars[24] = (char)(chars[2] ^ 0x1);
        chars[29] = (char)(chars[5] ^ 0xc);
        chars[10] = (char)(chars[33] ^ 0x0);
        chars[14] = (char)(chars[11] ^ 0x3);
        chars[1] = (char)(chars[28] ^ 0x1c);
        return new String(chars).intern();
    }
}
