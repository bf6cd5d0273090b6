/*
 * Receives a billing result with a list of purchases and writes it into a PurchaseManagerGoogle.
 * On a status of 0, each purchase becomes a ProductInfo that is stored in two manager maps and
 * collected into a batch. On any other status, the manager's errorMessage is set and, rarely, sent
 * as a warning. Either way the batch is then appended to the manager's productList under that
 * list's lock, so a failed response appends nothing.
 */
package app.bridge2;

import androidx.annotation.NonNull;

import com.sellerex.titan.PurchaseManager;
import com.sellerex.titan.PurchaseManagerGoogle;
import com.sellerex.titan.SentryTitan;

import java.util.ArrayList;

public final class PurchaseUpdateListener implements com.android.billingclient.api.r_2 {

    /**
     * The manager whose productInfos, productDetailsById, errorMessage and productList this
     * listener writes.
     */
    public final PurchaseManagerGoogle manager;

    public PurchaseUpdateListener(PurchaseManagerGoogle manager) {
        this.manager = manager;
    }

    @Override
    public final void a(@NonNull com.android.billingclient.api.j_2 result, @NonNull ArrayList purchases) {
        // Filled only on the success path and left empty otherwise.
        ArrayList newProductInfos = new ArrayList();

        if (result.a == 0) {
            // The raw list is cast and each element is treated as q_2; seven strings are read from
            // it to build the ProductInfo.
            for(com.android.billingclient.api.q_2 o : (ArrayList<com.android.billingclient.api.q_2>)purchases) {
                String productId = o.g;
                String productType = o.f;
                String purchaseId = o.c;
                String purchaseToken = o.d;
                String signature = o.e;
                String price = o.a().a;
                String priceCurrency = o.a().b;

                PurchaseManager.ProductInfo productInfo = new PurchaseManager.ProductInfo(productId, productType, purchaseId, purchaseToken, signature, price, priceCurrency);

                // Both maps use o.c, the same value as purchaseId, as key, so a second purchase
                // with that value replaces the earlier map entries while newProductInfos still
                // keeps both.
                this.manager.productInfos.put(o.c, productInfo);
                this.manager.productDetailsById.put(o.c, o);
                newProductInfos.add(productInfo);
            }
        } else {
            // Encoded message prefix
            char[] cs = new char[71];
            // Each entry is XORed from one set earlier, starting from a fixed seed at index 48, so
            // the assignment order must be kept; the (char) cast keeps only the low 16 bits.
            cs[48] = (char) (0x4c00 ^ 0x4c69);
            cs[10] = (char) (cs[48] ^ 5);
            cs[38] = (char) (cs[10] ^ 0);
            cs[17] = (char) (cs[48] ^ 0xc);
            cs[30] = (char) (cs[17] ^ 0x10);
            cs[68] = (char) (cs[48] ^ 0xd);
            cs[24] = (char) (cs[48] ^ 0x1b);
            cs[65] = (char) (cs[38] ^ 9);
            cs[51] = (char) (cs[10] ^ 8);
            cs[59] = (char) (cs[17] ^ 0);
            cs[53] = (char) (cs[30] ^ 2);
            cs[67] = (char) (cs[53] ^ 0x18);
            cs[66] = (char) (cs[53] ^ 0x34);
            cs[7] = (char) (cs[38] ^ 0x2e);
            cs[58] = (char) (cs[30] ^ 7);
            cs[25] = (char) (cs[53] ^ 0xe);
            cs[1] = (char) (cs[24] ^ 0x1d);
            cs[33] = (char) (cs[68] ^ 0x20);
            cs[57] = (char) (cs[48] ^ 0x49);
            cs[3] = (char) (cs[10] ^ 0xb);
            cs[39] = (char) (cs[65] ^ 0x16);
            cs[44] = (char) (cs[68] ^ 7);
            cs[8] = (char) (cs[66] ^ 0x2a);
            cs[23] = (char) (cs[39] ^ 0x16);
            cs[5] = (char) (cs[48] ^ 0xc);
            cs[36] = (char) (cs[25] ^ 0x18);
            cs[27] = (char) (cs[66] ^ 0x31);
            cs[32] = (char) (cs[39] ^ 7);
            cs[35] = (char) (cs[1] ^ 0x1b);
            cs[64] = (char) (cs[65] ^ 0x16);
            cs[41] = (char) (cs[24] ^ 1);
            cs[4] = (char) (cs[1] ^ 3);
            cs[2] = (char) (cs[67] ^ 0);
            cs[15] = (char) (cs[59] ^ 9);
            cs[16] = (char) (cs[53] ^ 0x1e);
            cs[34] = (char) (cs[30] ^ 0x10);
            cs[55] = (char) (cs[39] ^ 7);
            cs[9] = (char) (cs[34] ^ 9);
            cs[40] = (char) (cs[25] ^ 0x38);
            cs[60] = (char) (cs[39] ^ 0);
            cs[37] = (char) (cs[17] ^ 0xc);
            cs[54] = (char) (cs[8] ^ 0);
            cs[18] = (char) (cs[24] ^ 0x1c);
            cs[69] = (char) (cs[44] ^ 6);
            cs[29] = (char) (cs[3] ^ 3);
            cs[0] = (char) (cs[60] ^ 0x34);
            cs[6] = (char) (cs[30] ^ 0x55);
            cs[49] = (char) (cs[48] ^ 5);
            cs[21] = (char) (cs[35] ^ 5);
            cs[12] = (char) (cs[10] ^ 2);
            cs[52] = (char) (cs[67] ^ 0x4f);
            cs[56] = (char) (cs[69] ^ 0xd);
            cs[61] = (char) (cs[18] ^ 0x1e);
            cs[11] = (char) (cs[57] ^ 0x49);
            cs[31] = (char) (cs[68] ^ 7);
            cs[50] = (char) (cs[0] ^ 0x22);
            cs[43] = (char) (cs[24] ^ 0x1c);
            cs[70] = (char) (cs[49] ^ 0x56);
            cs[19] = (char) (cs[56] ^ 0x1c);
            cs[20] = (char) (cs[21] ^ 0x51);
            cs[42] = (char) (cs[17] ^ 0x1c);
            cs[22] = (char) (cs[0] ^ 0x32);
            cs[13] = (char) (cs[8] ^ 0xe);
            cs[46] = (char) (cs[35] ^ 0x12);
            cs[26] = (char) (cs[48] ^ 0x39);
            cs[14] = (char) (cs[57] ^ 0x63);
            cs[47] = (char) (cs[8] ^ 8);
            cs[63] = (char) (cs[44] ^ 0xd);
            cs[62] = (char) (cs[11] ^ 6);
            cs[28] = (char) (cs[69] ^ 0xa);
            cs[45] = (char) (cs[17] ^ 0x45);

            // Encoded separator between response code and debug message
            char[] cs1 = new char[9];
            // Built the same way as the prefix: index 4 comes from two constants and the rest are
            // chained off it.
            cs1[4] = (char) (0xffffa68a ^ 0xffffa6f9);
            cs1[8] = (char) (cs1[4] ^ 0x49);
            cs1[3] = (char) (cs1[8] ^ 0x49);
            cs1[7] = (char) (cs1[3] ^ 0x16);
            cs1[2] = (char) (cs1[7] ^ 0);
            cs1[1] = (char) (cs1[8] ^ 0x57);
            cs1[6] = (char) (cs1[4] ^ 0x14);
            cs1[0] = (char) (cs1[1] ^ 0x4d);
            cs1[5] = (char) (cs1[7] ^ 4);

            // Overwritten on each failed call as prefix, result.a, separator and result.b, in that
            // order; intern returns the pooled copy of each built text.
            this.manager.errorMessage = new String(cs).intern()
                                          + result.a + new String(cs1).intern() +result.b ;

            // nextInt(100) yields 0 to 99 and only 0 passes, so about one failed call in 100
            // reports a warning.
            if(SentryTitan.random.nextInt (100) <= 0) {
                SentryTitan.captureWarning(this.manager.errorMessage);
            }
        }

        // Locks the list itself, so another thread synchronizing on productList cannot interleave
        // with the batch append; after a failure the batch is empty and nothing is added.
        synchronized(this.manager.productList) {
            this.manager.productList.addAll(newProductInfos);
        }

        this.manager.productList.toString();
    }
}
