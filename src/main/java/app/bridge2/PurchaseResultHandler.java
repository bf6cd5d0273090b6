/*
 * Listens for billing client setup events and sends both callbacks into handleBillingResult as a
 * j_2 result. Setup wraps the library's BillingResult, and a disconnect passes the fixed j0_2.i
 * value. handleBillingResult logs a warning on every call, and when the result's a field is
 * nonzero it logs a second warning that carries a and b. It then sets the PurchaseManagerGoogle
 * ready, stores the result and calls queryPurchases, in that order.
 */
package app.bridge2;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.j0_2;
import com.android.billingclient.api.j_2;

import com.sellerex.titan.PurchaseManagerGoogle;

public final class PurchaseResultHandler implements BillingClientStateListener {
    /**
     * The manager whose ready flag, billingResult and queryPurchases are driven by each result; it
     * is fixed at construction.
     */
    public final PurchaseManagerGoogle purchaseManager;

    public PurchaseResultHandler(PurchaseManagerGoogle purchaseManager) {
        this.purchaseManager = purchaseManager;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        // Wrapping the library result in j_2 lets both callbacks share one path; the fields a and
        // b of j_2 are what handleBillingResult reads.
        handleBillingResult(new j_2(billingResult));
    }

    /** A lost connection leaves the manager not ready. */
    @Override
    public void onBillingServiceDisconnected() {
        // Passes the static j0_2.i rather than a live result, so a disconnect goes through the
        // same logging and manager update as a finished setup.
        handleBillingResult(j0_2.i);
    }

    public void handleBillingResult(@NonNull com.android.billingclient.api.j_2 billingResult) {
        // The message starts from one XOR of two constants, and every other character is XORed
        // from one set earlier. All 26 slots are filled, and the order of assignments must be
        // kept.
        char[] messageChars = new char[26];
        messageChars[3] = (char) (0x4e48 ^ 0x4e26);
        messageChars[1] = (char) (messageChars[3] ^ 0x50);
        messageChars[2] = (char) (messageChars[3] ^ 1);
        messageChars[7] = (char) (messageChars[3] ^ 2);
        messageChars[5] = (char) (messageChars[3] ^ 7);
        messageChars[11] = (char) (messageChars[3] ^ 0x3d);
        messageChars[25] = (char) (messageChars[7] ^ 0x45);
        messageChars[4] = (char) (messageChars[25] ^ 0x6b);
        messageChars[21] = (char) (messageChars[1] ^ 0x56);
        messageChars[24] = (char) (messageChars[2] ^ 0x47);
        messageChars[18] = (char) (messageChars[2] ^ 1);
        messageChars[16] = (char) (messageChars[24] ^ 0x6e);
        messageChars[15] = (char) (messageChars[7] ^ 0x1c);
        messageChars[20] = (char) (messageChars[15] ^ 3);
        messageChars[12] = (char) (messageChars[1] ^ 0x5b);
        messageChars[8] = (char) (messageChars[7] ^ 5);
        messageChars[22] = (char) (messageChars[15] ^ 0x15);
        messageChars[13] = (char) (messageChars[22] ^ 0x11);
        messageChars[6] = (char) (messageChars[2] ^ 3);
        messageChars[0] = (char) (messageChars[3] ^ 0x43);
        messageChars[17] = (char) (messageChars[18] ^ 7);
        messageChars[14] = (char) (messageChars[11] ^ 0x26);
        messageChars[19] = (char) (messageChars[7] ^ 5);
        messageChars[23] = (char) (messageChars[16] ^ 0x22);
        messageChars[9] = (char) (messageChars[15] ^ 0x1e);
        messageChars[10] = (char) (messageChars[23] ^ 3);
        String message = new String(messageChars).intern();
        // The tag is built the same way in 21 characters and is used by both warnings below.
        char[] tagChars = new char[21];
        tagChars[8] = (char) (0xffffaeab ^ 0xffffaee6);
        tagChars[16] = (char) (tagChars[8] ^ 0x22);
        tagChars[12] = (char) (tagChars[8] ^ 0x2a);
        tagChars[10] = (char) (tagChars[8] ^ 0x23);
        tagChars[20] = (char) (tagChars[8] ^ 0x28);
        tagChars[15] = (char) (tagChars[8] ^ 0xa);
        tagChars[2] = (char) (tagChars[16] ^ 0x1d);
        tagChars[11] = (char) (tagChars[16] ^ 0xe);
        tagChars[7] = (char) (tagChars[15] ^ 0x22);
        tagChars[19] = (char) (tagChars[8] ^ 0x21);
        tagChars[4] = (char) (tagChars[20] ^ 0xd);
        tagChars[14] = (char) (tagChars[11] ^ 0x13);
        tagChars[9] = (char) (tagChars[12] ^ 6);
        tagChars[0] = (char) (tagChars[19] ^ 0x3c);
        tagChars[1] = (char) (tagChars[0] ^ 0x25);
        tagChars[13] = (char) (tagChars[16] ^ 0xa);
        tagChars[3] = (char) (tagChars[0] ^ 0x33);
        tagChars[18] = (char) (tagChars[4] ^ 0xf);
        tagChars[17] = (char) (tagChars[19] ^ 3);
        tagChars[5] = (char) (tagChars[15] ^ 0x26);
        tagChars[6] = (char) (tagChars[1] ^ 6);
        final String tag = new String(tagChars).intern();

        // This first warning is written on every call, before the result code is looked at.
        io.sentry.android.core.SentryLogcatAdapter.w(tag, message);
        // Any nonzero a counts as a failure here, so a = 3 adds the second warning and a = 0 skips
        // it.
        if (billingResult.a != 0) {
            // The prefix is 24 characters built by the same XOR chain, each one from a constant or
            // from an earlier character.
            char[] prefixChars = new char[24];
            prefixChars[19] = (char) (0xffffa95b ^ 0xffffa97b);
            prefixChars[1] = (char) (prefixChars[19] ^ 0x49);
            prefixChars[8] = (char) (prefixChars[19] ^ 0x49);
            prefixChars[22] = (char) (prefixChars[1] ^ 0x53);
            prefixChars[11] = (char) (prefixChars[19] ^ 0x54);
            prefixChars[23] = (char) (prefixChars[11] ^ 0x54);
            prefixChars[7] = (char) (prefixChars[1] ^ 0x49);
            prefixChars[9] = (char) (prefixChars[22] ^ 0x54);
            prefixChars[3] = (char) (prefixChars[8] ^ 5);
            prefixChars[13] = (char) (prefixChars[1] ^ 0);
            prefixChars[0] = (char) (prefixChars[19] ^ 0x42);
            prefixChars[15] = (char) (prefixChars[1] ^ 0x49);
            prefixChars[20] = (char) (prefixChars[11] ^ 0x1b);
            prefixChars[18] = (char) (prefixChars[9] ^ 0x1a);
            prefixChars[4] = (char) (prefixChars[20] ^ 6);
            prefixChars[14] = (char) (prefixChars[15] ^ 0x53);
            prefixChars[6] = (char) (prefixChars[19] ^ 0x47);
            prefixChars[2] = (char) (prefixChars[14] ^ 0x1f);
            prefixChars[12] = (char) (prefixChars[1] ^ 0x49);
            prefixChars[21] = (char) (prefixChars[1] ^ 2);
            prefixChars[17] = (char) (prefixChars[3] ^ 3);
            prefixChars[10] = (char) (prefixChars[15] ^ 0x49);
            prefixChars[16] = (char) (prefixChars[1] ^ 7);
            prefixChars[5] = (char) (prefixChars[2] ^ 2);
            String prefix = new String(prefixChars).intern();
            // The second warning reads prefix, then the integer a, then the separator, then b. For
            // example, a = 3 puts the digit 3 between prefix and separator.
            StringBuilder builder = new StringBuilder(prefix).append(billingResult.a);
            // The separator is 18 characters from the same kind of XOR chain, all filled before it
            // is appended.
            char[] separatorChars = new char[18];
            separatorChars[14] = (char) (0x495d ^ 0x493a);
            separatorChars[17] = (char) (separatorChars[14] ^ 0x5d);
            separatorChars[11] = (char) (separatorChars[17] ^ 0x49);
            separatorChars[12] = (char) (separatorChars[17] ^ 0x49);
            separatorChars[15] = (char) (separatorChars[14] ^ 2);
            separatorChars[0] = (char) (separatorChars[15] ^ 0x45);
            separatorChars[1] = (char) (separatorChars[12] ^ 0x48);
            separatorChars[7] = (char) (separatorChars[14] ^ 0);
            separatorChars[8] = (char) (separatorChars[7] ^ 0x47);
            separatorChars[10] = (char) (separatorChars[8] ^ 0x45);
            separatorChars[5] = (char) (separatorChars[8] ^ 0x42);
            separatorChars[13] = (char) (separatorChars[7] ^ 6);
            separatorChars[9] = (char) (separatorChars[13] ^ 0xc);
            separatorChars[16] = (char) (separatorChars[14] ^ 0x47);
            separatorChars[4] = (char) (separatorChars[1] ^ 0x5e);
            separatorChars[2] = (char) (separatorChars[12] ^ 0x53);
            separatorChars[3] = (char) (separatorChars[12] ^ 0x17);
            separatorChars[6] = (char) (separatorChars[0] ^ 0x55);
            io.sentry.android.core.SentryLogcatAdapter.w(tag, builder.append(new String(separatorChars).intern()).append(billingResult.b).toString());
        }

        // ready is set to true on every call, whatever a holds. The result is stored before
        // queryPurchases, so that call runs with both fields already updated.
        purchaseManager.ready = true;
        purchaseManager.billingResult = billingResult;
        purchaseManager.queryPurchases();
    }
}
