/*
 * Receives a billing result with SKU details and writes it into a PurchaseManagerGoogle, in the
 * same shape as the purchase listener. On a status of 0, fields are read from each SKU's original
 * JSON, with key names built at run time by the private char-array helpers. Each SKU becomes a
 * ProductInfo stored in two maps and in a batch. Any other status sets errorMessage and
 * occasionally reports it, and the batch is then appended to productList under the list's lock.
 */
package app.bridge2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;
import com.sellerex.titan.PurchaseManager;
import com.sellerex.titan.PurchaseManagerGoogle;
import com.sellerex.titan.SentryTitan;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a SKU details response into ProductInfo entries. Unlike the purchase listener, it keys
 * entries by sd.getSku() and fills skuDetailsById.
 */
public final class SkuDetailsListener implements com.android.billingclient.api.w_2 {

    /**
     * Its productInfos, skuDetailsById, errorMessage and productList are written by this listener.
     */
    public final PurchaseManagerGoogle manager;

    public SkuDetailsListener(PurchaseManagerGoogle manager) {
        this.manager = manager;
    }

    @Override
    public final void a (@NonNull com.android.billingclient.api.j_2 result,
                                            @Nullable ArrayList skuDetailsList) {
        // Collects this call's entries and stays empty when the status is not 0.
        ArrayList newProductInfos = new ArrayList();

        if(result.a == 0) {
            // Each element is cast to SkuDetails, and json(sd) parses getOriginalJson anew on
            // every call, six times per SKU.
            for (SkuDetails sd :  (ArrayList<SkuDetails>)skuDetailsList) {
                // optString gives a default instead of throwing when the key is absent.
                String localizedPrice = json(sd).optString(new String(localizedPriceKey(103 - 305349656 ^ 0xee0979c0)).intern());
                // Cut the price string at the last separator found in the reference field.
                String realPrice = localizedPrice.substring(0, json(sd).optString(new String(trimReferenceKey((0x16891974 ^ 0x3eae96d5) + 123)).intern()).lastIndexOf(new String(trimSeparator((0x1252bf9c ^ 0x4473d860) + 95)).intern()));

                String description = json(sd).optString(new String(descriptionKey(578380101 - 30363409 - 58)).intern()) ;
                // Taken from getSku, the same value used as both map keys below, rather than from
                // the JSON.
                String productId = sd.getSku();

                String productType =  sd.getType();

                String title = json(sd).optString(new String(titleKey((0x3642c796 ^ 0x822c967) + 113)).intern());
                String sdToken = json(sd).optString(new String(tokenKey(1831176779 - 1113422192 + 12)).intern());
                String productCurrencyCode = json(sd).optString(new String(currencyCodeKey((0x6a4b48c9 ^ 0xb6a8ea) + 58)).intern()) ;

                PurchaseManager.ProductInfo productInfo = new PurchaseManager.ProductInfo(description, realPrice, productId, productType, title, sdToken, productCurrencyCode);

                // A repeated SKU replaces both earlier map entries, while newProductInfos keeps
                // every ProductInfo.
                this.manager.productInfos.put(sd.getSku(), productInfo);
                this.manager.skuDetailsById.put(sd.getSku(), sd);
                newProductInfos.add(productInfo);
            }

        } else {
            // Overwritten on each failed call as errorPrefix text, result.a, errorSeparator text
            // and result.b.
            this.manager.errorMessage = (new String(errorPrefix((0x2170b111 ^ 0x376b9bda) - 47))
                    .intern())  + result.a + (new String(errorSeparator((0xbb0e13 ^ 0x4a635e53) - 57)).intern())   + result.b;
            // Values run from 0 to 99 and only 0 passes, so roughly one failure in a hundred goes
            // to captureWarning.
            if(SentryTitan.random.nextInt (100) <= 0) {
                SentryTitan.captureWarning(this.manager.errorMessage);
            }
        }

        // Appends under productList's own lock; an error response appends nothing because the
        // batch is empty.
        synchronized(this.manager.productList) {
            this.manager.productList.addAll(newProductInfos);
        }

        this.manager.productList.toString();

    }

    /** The SKU's details as the store sent them. */
    private static JSONObject json(SkuDetails sd) {
        try {
            return new JSONObject(sd.getOriginalJson());
        } catch (JSONException e) {
            // A parse failure becomes an unchecked IllegalStateException and propagates out of the
            // callback rather than skipping that SKU.
            throw new IllegalStateException(e);
        }
    }

    // The helpers below build the characters of encoded string constants.

    private static char[] trimReferenceKey(int i) {
        // Five characters: index 3 comes from the seed and every other index is XORed off one
        // already set, so the step order fixes the result.
        char[] cs = new char[5];
        // The (char) cast keeps only the low 16 bits, so the 0xffff prefix and any high bits of i
        // drop out.
        cs[3] = (char) (0xffff9070 ^ i);
        cs[2] = (char) (cs[3] ^ 0x18);
        cs[1] = (char) (cs[2] ^ 0x1d);
        cs[4] = (char) (cs[1] ^ 0xc);
        cs[0] = (char) (cs[4] ^ 0x11);
        return cs;
    }

    private static char[] errorPrefix(int i) {
        // Sixty-seven characters chained outward from index 66; this helper is called only from
        // the error branch.
        char[] cs = new char[67];
        cs[66] = (char) (0x2aa6 ^ i);
        cs[52] = (char) (cs[66] ^ 0x52);
        cs[26] = (char) (cs[52] ^ 0x3b);
        cs[29] = (char) (cs[26] ^ 0x17);
        cs[62] = (char) (cs[29] ^ 7);
        cs[53] = (char) (cs[52] ^ 0x48);
        cs[42] = (char) (cs[29] ^ 0x22);
        cs[37] = (char) (cs[26] ^ 0x20);
        cs[49] = (char) (cs[52] ^ 0x1f);
        cs[18] = (char) (cs[42] ^ 8);
        cs[3] = (char) (cs[66] ^ 0x5d);
        cs[28] = (char) (cs[26] ^ 0x26);
        cs[7] = (char) (cs[49] ^ 0x35);
        cs[46] = (char) (cs[53] ^ 0x45);
        cs[56] = (char) (cs[66] ^ 0x49);
        cs[31] = (char) (cs[49] ^ 3);
        cs[54] = (char) (cs[62] ^ 0x31);
        cs[55] = (char) (cs[52] ^ 0xd);
        cs[11] = (char) (cs[66] ^ 0x53);
        cs[25] = (char) (cs[28] ^ 0xc);
        cs[38] = (char) (cs[53] ^ 0x59);
        cs[44] = (char) (cs[3] ^ 0xe);
        cs[9] = (char) (cs[62] ^ 0x2f);
        cs[34] = (char) (cs[18] ^ 2);
        cs[30] = (char) (cs[11] ^ 0xc);
        cs[61] = (char) (cs[44] ^ 0xc);
        cs[19] = (char) (cs[29] ^ 0x30);
        cs[33] = (char) (cs[34] ^ 5);
        cs[21] = (char) (cs[30] ^ 0x14);
        cs[1] = (char) (cs[25] ^ 0x16);
        cs[64] = (char) (cs[55] ^ 1);
        cs[4] = (char) (cs[38] ^ 0x15);
        cs[48] = (char) (cs[37] ^ 0x53);
        cs[58] = (char) (cs[28] ^ 0x1a);
        cs[16] = (char) (cs[44] ^ 0);
        cs[14] = (char) (cs[64] ^ 0x27);
        cs[0] = (char) (cs[38] ^ 0x3e);
        cs[51] = (char) (cs[54] ^ 6);
        cs[60] = (char) (cs[42] ^ 0x15);
        cs[8] = (char) (cs[53] ^ 0x49);
        cs[5] = (char) (cs[44] ^ 0xc);
        cs[23] = (char) (cs[38] ^ 0x1c);
        cs[20] = (char) (cs[42] ^ 0x46);
        cs[12] = (char) (cs[0] ^ 0x29);
        cs[40] = (char) (cs[0] ^ 0x24);
        cs[22] = (char) (cs[48] ^ 0x55);
        cs[65] = (char) (cs[29] ^ 0x21);
        cs[32] = (char) (cs[52] ^ 9);
        cs[15] = (char) (cs[34] ^ 0);
        cs[2] = (char) (cs[55] ^ 0xa);
        cs[39] = (char) (cs[31] ^ 0x1a);
        cs[27] = (char) (cs[48] ^ 0x4b);
        cs[6] = (char) (cs[7] ^ 0x62);
        cs[17] = (char) (cs[30] ^ 0);
        cs[13] = (char) (cs[49] ^ 0x10);
        cs[35] = (char) (cs[49] ^ 4);
        cs[59] = (char) (cs[21] ^ 0x1f);
        cs[57] = (char) (cs[22] ^ 5);
        cs[50] = (char) (cs[57] ^ 0x19);
        cs[45] = (char) (cs[13] ^ 0xb);
        cs[10] = (char) (cs[60] ^ 0x1f);
        cs[43] = (char) (cs[58] ^ 0xe);
        cs[41] = (char) (cs[40] ^ 0x43);
        cs[36] = (char) (cs[58] ^ 0x2e);
        cs[63] = (char) (cs[21] ^ 0x1e);
        cs[47] = (char) (cs[2] ^ 0xb);
        cs[24] = (char) (cs[19] ^ 6);
        return cs;
    }

    private static char[] currencyCodeKey(int i) {
        // Nineteen characters seeded at index 12; indexes 4 and 10 are both cs[7] ^ 0x10, so they
        // always hold the same character.
        char[] cs = new char[19];
        cs[12] = (char) (0xffffe03e ^ i);
        cs[7] = (char) (cs[12] ^ 0x16);
        cs[13] = (char) (cs[7] ^ 0xc);
        cs[0] = (char) (cs[12] ^ 0x13);
        cs[16] = (char) (cs[7] ^ 0x1a);
        cs[9] = (char) (cs[12] ^ 0x11);
        cs[10] = (char) (cs[7] ^ 0x10);
        cs[4] = (char) (cs[7] ^ 0x10);
        cs[1] = (char) (cs[4] ^ 0x17);
        cs[2] = (char) (cs[13] ^ 0x10);
        cs[17] = (char) (cs[10] ^ 1);
        cs[15] = (char) (cs[0] ^ 0x13);
        cs[8] = (char) (cs[0] ^ 2);
        cs[5] = (char) (cs[9] ^ 0x2d);
        cs[6] = (char) (cs[17] ^ 7);
        cs[11] = (char) (cs[15] ^ 0xd);
        cs[14] = (char) (cs[17] ^ 0x3b);
        cs[18] = (char) (cs[5] ^ 0x3a);
        cs[3] = (char) (cs[14] ^ 0x3c);
        return cs;
    }

    private static char[] trimSeparator(int i) {
        // The one character whose last position in the reference field cuts the price string.
        return new char[]{(char) (0x6873 ^ i)};
    }

    private static char[] errorSeparator(int i) {
        // Nine characters seeded at index 4; indexes 2 and 7 are equal because cs[2] is cs[7] ^ 0.
        char[] cs = new char[9];
        cs[4] = (char) (0x5074 ^ i);
        cs[7] = (char) (cs[4] ^ 0x16);
        cs[2] = (char) (cs[7] ^ 0);
        cs[8] = (char) (cs[2] ^ 0x5f);
        cs[5] = (char) (cs[8] ^ 0x5b);
        cs[0] = (char) (cs[5] ^ 0x41);
        cs[6] = (char) (cs[2] ^ 2);
        cs[1] = (char) (cs[4] ^ 0x1e);
        cs[3] = (char) (cs[1] ^ 0x1e);
        return cs;
    }

    private static char[] titleKey(int i) {
        // Five characters seeded at index 0; index 2 repeats index 0 through the XOR with 0.
        char[] cs = new char[5];
        cs[0] = (char) (0xf16 ^ i);
        cs[3] = (char) (cs[0] ^ 0x18);
        cs[2] = (char) (cs[0] ^ 0);
        cs[4] = (char) (cs[2] ^ 0x11);
        cs[1] = (char) (cs[4] ^ 0xc);
        return cs;
    }

    private static char[] localizedPriceKey(int i) {
        // Uses the same offsets from index 0 as titleKey (0x1d, 0, 0x18, 0x11), so the two results
        // differ only through the seed.
        char[] cs = new char[5];
        cs[0] = (char) (0xffffc5fb ^ i);
        cs[2] = (char) (cs[0] ^ 0);
        cs[4] = (char) (cs[2] ^ 0x11);
        cs[1] = (char) (cs[0] ^ 0x1d);
        cs[3] = (char) (cs[2] ^ 0x18);
        return cs;
    }

    private static char[] tokenKey(int i) {
        // Five characters seeded at index 1, with the others chained through indexes 2 and 0.
        char[] cs = new char[5];
        cs[1] = (char) (0x1095 ^ i);
        cs[2] = (char) (cs[1] ^ 0x1b);
        cs[0] = (char) (cs[2] ^ 0x19);
        cs[3] = (char) (cs[0] ^ 0x13);
        cs[4] = (char) (cs[2] ^ 0xc);
        return cs;
    }

    private static char[] descriptionKey(int i) {
        // Eleven characters seeded at index 1; the seed itself is computed at the call site.
        char[] cs = new char[11];
        cs[1] = (char) (0x119f ^ i);
        cs[6] = (char) (cs[1] ^ 0x15);
        cs[9] = (char) (cs[1] ^ 0xa);
        cs[10] = (char) (cs[1] ^ 0xb);
        cs[7] = (char) (cs[10] ^ 0x1a);
        cs[3] = (char) (cs[10] ^ 0xd);
        cs[0] = (char) (cs[7] ^ 0x10);
        cs[2] = (char) (cs[10] ^ 0x1d);
        cs[8] = (char) (cs[10] ^ 7);
        cs[5] = (char) (cs[2] ^ 0x1a);
        cs[4] = (char) (cs[3] ^ 0x11);
        return cs;
    }
}
