/*
 * Implements the PurchaseManager operations on top of the com.android.billingclient.api library,
 * with every call going through the billingClient object created in the constructor. The
 * constructor seeds billingResult with a not-ready code, then either reports a fixed result to a
 * PurchaseResultHandler or starts the connection with it. startPurchase, consumePurchase,
 * queryProductDetails and queryPurchases check readiness and then call the client. Query outcomes
 * reach listener objects rather than return values. The shared state is billingResult, which gates
 * isReady and both queries; ready and resumed, which gate queryPurchases; and the maps keyed by
 * sku that startPurchase and getProductDetailsImplementation read.
 */
package com.sellerex.titan;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import androidx.appcompat.app.p_2;

import app.bridge2.PurchaseResultHandler;
import app.bridge2.PurchaseUpdateForwarder;
import app.bridge2.PurchaseUpdateListener;
import app.bridge2.SkuDetailsListener;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a0_2;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d0_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.j0_2;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.n0_2;
import com.android.billingclient.api.q0_2;
import com.android.billingclient.api.q_2;
import com.android.billingclient.api.s_2;
import com.android.billingclient.api.t0_2;
import com.android.billingclient.api.t_2;
import com.android.billingclient.api.u0_2;
import com.android.billingclient.api.u_2;
import com.android.billingclient.api.v0_2;
import com.android.billingclient.api.v_2;
import com.android.billingclient.api.w0_2;
import com.android.billingclient.api.x0_2;
import com.android.billingclient.api.x_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;

import strings.StringTable;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Extends PurchaseManager and uses state declared there: pendingPurchases, registeredProducts,
 * fetchedProducts, purchaseCounter, productQueryError and productQueryErrorCode.
 */
public class PurchaseManagerGoogle extends PurchaseManager {

    /**
     * Created once in the constructor. Every billing call in this class, including launch, consume
     * and both queries, goes through this object, and isBillingAvailable returns its a() result.
     */
    public final b_2 billingClient;
    /**
     * A field initializer, so it exists before the constructor body hands it to billingClient.
     * queryPurchases wraps this same object, so that query's results reach the object the client
     * was built with.
     */
    public final p_2 purchaseUpdateListener = new p_2(this);

    /**
     * Read by getProductDetailsImplementation. Because it is declared as a raw HashMap, values
     * come back as Object and must be cast.
     */
    public final HashMap productInfos = new HashMap<String, PurchaseManager.ProductInfo>();
    /**
     * startPurchase looks the sku up here first, and a hit selects the product-details launch
     * path.
     */
    public final HashMap productDetailsById = new HashMap<String, q_2>();
    /**
     * Consulted by startPurchase only when productDetailsById has no entry for the sku. A miss in
     * both maps makes startPurchase log a warning and return.
     */
    public final HashMap skuDetailsById = new HashMap<String, SkuDetails>();

    /**
     * On both paths, startPurchase sets this to the id of the product about to be launched before
     * the launch call.
     */
    public String currentSku = (new String()).intern();
    /**
     * isReady, queryProductDetails and queryPurchases all compare its a field with 0. The
     * constructor sets a to 3, and no method in this class writes the field afterwards, so those
     * checks fail until other code changes it.
     */
    public j_2 billingResult = null;
    /**
     * queryPurchases returns at once unless this flag and resumed are both true. No method in this
     * class assigns it.
     */
    public boolean ready = false;
    /**
     * Set true by onResume and false by onPause.
     */
    public boolean resumed = false;

    /**
     * Copied into field a of the purchase parameters only when it is non-null and non-empty, so a
     * null or empty value leaves the account id out of the purchase.
     */
    public String obfuscatedAccountId = (new String()).intern();
    
    /**
     * Neither parameter is read: the activity comes from GameApp.getInstance(), so that instance
     * must exist before construction. The body seeds billingResult, builds the client and a
     * PurchaseResultHandler, then picks one of four branches from the client's state. Three
     * branches hand a fixed j0_2 result straight to the handler, and the fourth calls
     * startConnection with it.
     */
    public PurchaseManagerGoogle(GameApp gameActivity, String extra) {
        final GameApp activity = GameApp.getInstance();
        // A null instance throws IllegalArgumentException before billingResult or billingClient is
        // assigned.
        if (activity == null) {
            // The message is filled slot by slot: slot 1 is the XOR of two constants, and each
            // later line XORs an already-filled slot with a constant. Reordering these lines would
            // make some of them read slots still holding 0.
            char[] errorChars = new char[31];
            errorChars[1] = (char) (0x2bb5 ^ 0x2bd9);
            errorChars[16] = (char) (errorChars[1] ^ 0x4c);
            errorChars[26] = (char) (errorChars[1] ^ 0x18);
            errorChars[28] = (char) (errorChars[26] ^ 0xc);
            errorChars[24] = (char) (errorChars[1] ^ 3);
            errorChars[14] = (char) (errorChars[28] ^ 0x58);
            errorChars[10] = (char) (errorChars[16] ^ 0x56);
            errorChars[30] = (char) (errorChars[1] ^ 0x42);
            errorChars[13] = (char) (errorChars[10] ^ 0x13);
            errorChars[15] = (char) (errorChars[26] ^ 0x15);
            errorChars[11] = (char) (errorChars[13] ^ 0xc);
            errorChars[3] = (char) (errorChars[11] ^ 8);
            errorChars[22] = (char) (errorChars[1] ^ 0x4c);
            errorChars[12] = (char) (errorChars[16] ^ 0x44);
            errorChars[0] = (char) (errorChars[13] ^ 0x35);
            errorChars[21] = (char) (errorChars[12] ^ 0);
            errorChars[23] = (char) (errorChars[11] ^ 0x2a);
            errorChars[2] = (char) (errorChars[1] ^ 9);
            errorChars[7] = (char) (errorChars[0] ^ 0x20);
            errorChars[27] = (char) (errorChars[16] ^ 0x45);
            errorChars[20] = (char) (errorChars[30] ^ 0x47);
            errorChars[5] = (char) (errorChars[13] ^ 0);
            errorChars[9] = (char) (errorChars[5] ^ 0xa);
            errorChars[8] = (char) (errorChars[0] ^ 0x22);
            errorChars[17] = (char) (errorChars[23] ^ 0x35);
            errorChars[6] = (char) (errorChars[24] ^ 0x4f);
            errorChars[18] = (char) (errorChars[27] ^ 4);
            errorChars[25] = (char) (errorChars[30] ^ 0x40);
            errorChars[19] = (char) (errorChars[0] ^ 0x3c);
            errorChars[29] = (char) (errorChars[27] ^ 0x11);
            errorChars[4] = (char) (errorChars[5] ^ 0x16);
            throw new IllegalArgumentException(new String(errorChars).intern());
        }

        // Not connected until the billing setup has finished
        this.billingResult = new j_2();
        // 3 is not 0, so isReady reports false. queryProductDetails also takes its error branch,
        // with code -100 because 3 is neither 2 nor -3, until billingResult changes.
        this.billingResult.a = 3;
        // The text stored in billingResult.b is built with the same chained XOR scheme: 28 chars
        // seeded at slot 7.
        char[] resultChars = new char[28];
        resultChars[7] = (char) (0x2f77 ^ 0x2f19);
        resultChars[13] = (char) (resultChars[7] ^ 7);
        resultChars[15] = (char) (resultChars[7] ^ 0xb);
        resultChars[11] = (char) (resultChars[7] ^ 0x1c);
        resultChars[5] = (char) (resultChars[15] ^ 9);
        resultChars[23] = (char) (resultChars[7] ^ 0xb);
        resultChars[21] = (char) (resultChars[11] ^ 0x1c);
        resultChars[18] = (char) (resultChars[15] ^ 0x16);
        resultChars[3] = (char) (resultChars[11] ^ 0x1b);
        resultChars[14] = (char) (resultChars[21] ^ 0xd);
        resultChars[16] = (char) (resultChars[7] ^ 0x2a);
        resultChars[20] = (char) (resultChars[14] ^ 0xc);
        resultChars[9] = (char) (resultChars[11] ^ 0x21);
        resultChars[4] = (char) (resultChars[21] ^ 2);
        resultChars[8] = (char) (resultChars[7] ^ 9);
        resultChars[25] = (char) (resultChars[8] ^ 0x13);
        resultChars[1] = (char) (resultChars[4] ^ 2);
        resultChars[2] = (char) (resultChars[25] ^ 0x36);
        resultChars[12] = (char) (resultChars[23] ^ 0x13);
        resultChars[0] = (char) (resultChars[8] ^ 8);
        resultChars[19] = (char) (resultChars[14] ^ 0);
        resultChars[27] = (char) (resultChars[12] ^ 0x12);
        resultChars[17] = (char) (resultChars[7] ^ 7);
        resultChars[24] = (char) (resultChars[2] ^ 0x21);
        resultChars[22] = (char) (resultChars[11] ^ 0x1c);
        resultChars[6] = (char) (resultChars[21] ^ 7);
        resultChars[10] = (char) (resultChars[0] ^ 0xa);
        resultChars[26] = (char) (resultChars[8] ^ 2);
        this.billingResult.b = new String(resultChars).intern();
        // The first argument is the literal true, and the third is the listener field initialized
        // above.
        billingClient = new b_2(true, activity, this.purchaseUpdateListener);
        // Created after billingResult and billingClient are assigned, because three of the
        // branches below hand it a result before the constructor returns.
        final PurchaseResultHandler handler = new PurchaseResultHandler(this);

        // Builds the 13-char log tag that the three special branches below pass along with their
        // messages.
        char[] tagChars = new char[13];
        tagChars[1] = (char) (0x3384 ^ 0x33ed);
        tagChars[7] = (char) (tagChars[1] ^ 0x2a);
        tagChars[5] = (char) (tagChars[7] ^ 0x2d);
        tagChars[0] = (char) (tagChars[1] ^ 0x2b);
        tagChars[6] = (char) (tagChars[7] ^ 0x24);
        tagChars[9] = (char) (tagChars[6] ^ 0xe);
        tagChars[2] = (char) (tagChars[9] ^ 5);
        tagChars[8] = (char) (tagChars[5] ^ 2);
        tagChars[4] = (char) (tagChars[1] ^ 0);
        tagChars[12] = (char) (tagChars[0] ^ 0x36);
        tagChars[11] = (char) (tagChars[4] ^ 7);
        tagChars[3] = (char) (tagChars[1] ^ 5);
        tagChars[10] = (char) (tagChars[5] ^ 0xb);
        String logTag = new String(tagChars).intern();

        // Start the billing connection
        if (this.billingClient.a()) {
            // Taken when billingClient.a() is already true at construction. It passes the tag and
            // a 54-char message to zzb.zzn and reports j0_2.h to the handler without calling
            // startConnection.
            char[] messageChars = new char[54];
            messageChars[20] = (char) (0x3ba1 ^ 0x3bd2);
            messageChars[30] = (char) (messageChars[20] ^ 0x1c);
            messageChars[42] = (char) (messageChars[30] ^ 0x42);
            messageChars[44] = (char) (messageChars[42] ^ 0x43);
            messageChars[33] = (char) (messageChars[20] ^ 0x16);
            messageChars[19] = (char) (messageChars[30] ^ 6);
            messageChars[47] = (char) (messageChars[44] ^ 7);
            messageChars[27] = (char) (messageChars[47] ^ 0x47);
            messageChars[32] = (char) (messageChars[47] ^ 7);
            messageChars[5] = (char) (messageChars[32] ^ 0xd);
            messageChars[14] = (char) (messageChars[32] ^ 0x1a);
            messageChars[17] = (char) (messageChars[14] ^ 0x1a);
            messageChars[3] = (char) (messageChars[14] ^ 2);
            messageChars[39] = (char) (messageChars[42] ^ 0xd);
            messageChars[4] = (char) (messageChars[30] ^ 6);
            messageChars[10] = (char) (messageChars[32] ^ 0);
            messageChars[15] = (char) (messageChars[42] ^ 0x44);
            messageChars[22] = (char) (messageChars[39] ^ 0x56);
            messageChars[34] = (char) (messageChars[39] ^ 0x45);
            messageChars[46] = (char) (messageChars[30] ^ 0x1b);
            messageChars[12] = (char) (messageChars[34] ^ 0);
            messageChars[48] = (char) (messageChars[27] ^ 0x4f);
            messageChars[11] = (char) (messageChars[46] ^ 0x1a);
            messageChars[41] = (char) (messageChars[3] ^ 0x13);
            messageChars[36] = (char) (messageChars[34] ^ 0x45);
            messageChars[51] = (char) (messageChars[46] ^ 0xe);
            messageChars[13] = (char) (messageChars[39] ^ 0x43);
            messageChars[2] = (char) (messageChars[34] ^ 0x17);
            messageChars[40] = (char) (messageChars[34] ^ 0x17);
            messageChars[1] = (char) (messageChars[12] ^ 0);
            messageChars[31] = (char) (messageChars[47] ^ 0x49);
            messageChars[53] = (char) (messageChars[31] ^ 0xe);
            messageChars[23] = (char) (messageChars[17] ^ 0xf);
            messageChars[43] = (char) (messageChars[47] ^ 0);
            messageChars[0] = (char) (messageChars[19] ^ 0x3a);
            messageChars[26] = (char) (messageChars[0] ^ 0x37);
            messageChars[24] = (char) (messageChars[42] ^ 0x41);
            messageChars[25] = (char) (messageChars[15] ^ 0);
            messageChars[52] = (char) (messageChars[33] ^ 0);
            messageChars[28] = (char) (messageChars[14] ^ 0x54);
            messageChars[38] = (char) (messageChars[30] ^ 0);
            messageChars[16] = (char) (messageChars[40] ^ 0x1d);
            messageChars[6] = (char) (messageChars[48] ^ 4);
            messageChars[35] = (char) (messageChars[15] ^ 0xd);
            messageChars[37] = (char) (messageChars[0] ^ 0x27);
            messageChars[8] = (char) (messageChars[24] ^ 0xf);
            messageChars[9] = (char) (messageChars[43] ^ 6);
            messageChars[21] = (char) (messageChars[19] ^ 0x49);
            messageChars[7] = (char) (messageChars[25] ^ 0x49);
            messageChars[50] = (char) (messageChars[13] ^ 0xa);
            messageChars[45] = (char) (messageChars[23] ^ 8);
            messageChars[29] = (char) (messageChars[13] ^ 0x2d);
            messageChars[18] = (char) (messageChars[30] ^ 0x4f);
            messageChars[49] = (char) (messageChars[36] ^ 0x4c);
            zzb.zzn(logTag, new String(messageChars).intern());
            handler.handleBillingResult(j0_2.h);
        } else if (this.billingClient.a == 1) {
            // Taken when a() is false and the client's a field is 1. It sends its message to
            // zzb.zzo and reports j0_2.c. Both seed constants have all-ones high halves, which
            // cancel in the XOR, so the cast to char loses nothing.
            char[] messageChars = new char[66];
            messageChars[9] = (char) (0xffffc119 ^ 0xffffc139);
            messageChars[19] = (char) (messageChars[9] ^ 0x4e);
            messageChars[29] = (char) (messageChars[19] ^ 0xb);
            messageChars[2] = (char) (messageChars[9] ^ 0x49);
            messageChars[24] = (char) (messageChars[19] ^ 0x4e);
            messageChars[20] = (char) (messageChars[24] ^ 0);
            messageChars[10] = (char) (messageChars[9] ^ 0x41);
            messageChars[27] = (char) (messageChars[19] ^ 1);
            messageChars[15] = (char) (messageChars[2] ^ 0xd);
            messageChars[23] = (char) (messageChars[24] ^ 0x45);
            messageChars[59] = (char) (messageChars[19] ^ 0xb);
            messageChars[52] = (char) (messageChars[29] ^ 9);
            messageChars[41] = (char) (messageChars[2] ^ 0xa);
            messageChars[25] = (char) (messageChars[27] ^ 0x1f);
            messageChars[31] = (char) (messageChars[29] ^ 0x16);
            messageChars[44] = (char) (messageChars[10] ^ 0xf);
            messageChars[13] = (char) (messageChars[10] ^ 4);
            messageChars[56] = (char) (messageChars[44] ^ 9);
            messageChars[53] = (char) (messageChars[20] ^ 0x4c);
            messageChars[63] = (char) (messageChars[15] ^ 7);
            messageChars[48] = (char) (messageChars[41] ^ 0xc);
            messageChars[57] = (char) (messageChars[48] ^ 0x4f);
            messageChars[7] = (char) (messageChars[13] ^ 0xc);
            messageChars[64] = (char) (messageChars[53] ^ 9);
            messageChars[8] = (char) (messageChars[44] ^ 0x1d);
            messageChars[51] = (char) (messageChars[44] ^ 7);
            messageChars[36] = (char) (messageChars[13] ^ 6);
            messageChars[33] = (char) (messageChars[15] ^ 0xb);
            messageChars[3] = (char) (messageChars[24] ^ 0x45);
            messageChars[54] = (char) (messageChars[8] ^ 0x1a);
            messageChars[5] = (char) (messageChars[53] ^ 0x18);
            messageChars[26] = (char) (messageChars[8] ^ 1);
            messageChars[14] = (char) (messageChars[27] ^ 0xe);
            messageChars[34] = (char) (messageChars[57] ^ 0x46);
            messageChars[65] = (char) (messageChars[33] ^ 0x41);
            messageChars[6] = (char) (messageChars[20] ^ 0);
            messageChars[11] = (char) (messageChars[56] ^ 0xb);
            messageChars[1] = (char) (messageChars[11] ^ 0);
            messageChars[12] = (char) (messageChars[8] ^ 1);
            messageChars[28] = (char) (messageChars[53] ^ 0xf);
            messageChars[47] = (char) (messageChars[6] ^ 0x54);
            messageChars[30] = (char) (messageChars[6] ^ 0x53);
            messageChars[0] = (char) (messageChars[12] ^ 0x31);
            messageChars[37] = (char) (messageChars[1] ^ 3);
            messageChars[46] = (char) (messageChars[10] ^ 0x41);
            messageChars[62] = (char) (messageChars[44] ^ 7);
            messageChars[58] = (char) (messageChars[31] ^ 0);
            messageChars[32] = (char) (messageChars[13] ^ 0x45);
            messageChars[35] = (char) (messageChars[23] ^ 0x45);
            messageChars[49] = (char) (messageChars[15] ^ 0x44);
            messageChars[18] = (char) (messageChars[8] ^ 0x1a);
            messageChars[38] = (char) (messageChars[59] ^ 0xb);
            messageChars[40] = (char) (messageChars[14] ^ 4);
            messageChars[39] = (char) (messageChars[56] ^ 9);
            messageChars[45] = (char) (messageChars[20] ^ 0x47);
            messageChars[22] = (char) (messageChars[46] ^ 0x48);
            messageChars[4] = (char) (messageChars[24] ^ 0x4e);
            messageChars[21] = (char) (messageChars[40] ^ 0x11);
            messageChars[43] = (char) (messageChars[56] ^ 0xe);
            messageChars[16] = (char) (messageChars[45] ^ 0x1e);
            messageChars[61] = (char) (messageChars[19] ^ 0x18);
            messageChars[42] = (char) (messageChars[18] ^ 0x1d);
            messageChars[60] = (char) (messageChars[8] ^ 1);
            messageChars[17] = (char) (messageChars[41] ^ 0x43);
            messageChars[50] = (char) (messageChars[16] ^ 0x1b);
            messageChars[55] = (char) (messageChars[59] ^ 0xb);
            zzb.zzo(logTag, new String(messageChars).intern());
            handler.handleBillingResult(j0_2.c);
        } else if (this.billingClient.a == 3) {
            // An a field equal to 3 selects this branch, which reports j0_2.i. Any other value
            // falls through to startConnection.
            char[] messageChars = new char[78];
            messageChars[26] = (char) (0x616f ^ 0x610e);
            messageChars[61] = (char) (messageChars[26] ^ 0);
            messageChars[40] = (char) (messageChars[26] ^ 4);
            messageChars[10] = (char) (messageChars[40] ^ 0x45);
            messageChars[21] = (char) (messageChars[26] ^ 0xe);
            messageChars[34] = (char) (messageChars[40] ^ 0x11);
            messageChars[66] = (char) (messageChars[40] ^ 0);
            messageChars[22] = (char) (messageChars[26] ^ 0x12);
            messageChars[46] = (char) (messageChars[26] ^ 0x41);
            messageChars[2] = (char) (messageChars[26] ^ 8);
            messageChars[72] = (char) (messageChars[21] ^ 0x1b);
            messageChars[54] = (char) (messageChars[2] ^ 0xa);
            messageChars[47] = (char) (messageChars[21] ^ 0x3f);
            messageChars[29] = (char) (messageChars[72] ^ 0x54);
            messageChars[27] = (char) (messageChars[66] ^ 0xb);
            messageChars[53] = (char) (messageChars[46] ^ 0);
            messageChars[1] = (char) (messageChars[2] ^ 5);
            messageChars[14] = (char) (messageChars[72] ^ 0x11);
            messageChars[38] = (char) (messageChars[61] ^ 0x41);
            messageChars[62] = (char) (messageChars[34] ^ 0x1a);
            messageChars[18] = (char) (messageChars[29] ^ 0);
            messageChars[0] = (char) (messageChars[26] ^ 0x22);
            messageChars[63] = (char) (messageChars[34] ^ 0x1b);
            messageChars[11] = (char) (messageChars[46] ^ 0x41);
            messageChars[50] = (char) (messageChars[62] ^ 0xf);
            messageChars[64] = (char) (messageChars[62] ^ 0x1a);
            messageChars[73] = (char) (messageChars[50] ^ 0);
            messageChars[56] = (char) (messageChars[27] ^ 0xb);
            messageChars[42] = (char) (messageChars[63] ^ 0x1c);
            messageChars[15] = (char) (messageChars[66] ^ 4);
            messageChars[60] = (char) (messageChars[50] ^ 0x41);
            messageChars[43] = (char) (messageChars[18] ^ 0x45);
            messageChars[41] = (char) (messageChars[40] ^ 0x10);
            messageChars[70] = (char) (messageChars[1] ^ 2);
            messageChars[68] = (char) (messageChars[64] ^ 0x54);
            messageChars[35] = (char) (messageChars[10] ^ 0);
            messageChars[58] = (char) (messageChars[63] ^ 0x1b);
            messageChars[5] = (char) (messageChars[27] ^ 0x1a);
            messageChars[55] = (char) (messageChars[42] ^ 1);
            messageChars[39] = (char) (messageChars[35] ^ 0x52);
            messageChars[76] = (char) (messageChars[50] ^ 4);
            messageChars[30] = (char) (messageChars[61] ^ 2);
            messageChars[71] = (char) (messageChars[15] ^ 0x12);
            messageChars[4] = (char) (messageChars[2] ^ 7);
            messageChars[7] = (char) (messageChars[39] ^ 5);
            messageChars[59] = (char) (messageChars[60] ^ 0x45);
            messageChars[49] = (char) (messageChars[47] ^ 0x35);
            messageChars[28] = (char) (messageChars[62] ^ 0xa);
            messageChars[65] = (char) (messageChars[11] ^ 9);
            messageChars[3] = (char) (messageChars[65] ^ 0xd);
            messageChars[9] = (char) (messageChars[65] ^ 0x1b);
            messageChars[37] = (char) (messageChars[5] ^ 0x11);
            messageChars[23] = (char) (messageChars[29] ^ 0x45);
            messageChars[16] = (char) (messageChars[34] ^ 0x10);
            messageChars[6] = (char) (messageChars[42] ^ 0x53);
            messageChars[12] = (char) (messageChars[38] ^ 0x4c);
            messageChars[25] = (char) (messageChars[55] ^ 0x52);
            messageChars[20] = (char) (messageChars[40] ^ 9);
            messageChars[69] = (char) (messageChars[64] ^ 0x1d);
            messageChars[74] = (char) (messageChars[70] ^ 0);
            messageChars[31] = (char) (messageChars[0] ^ 0x22);
            messageChars[48] = (char) (messageChars[46] ^ 0x4c);
            messageChars[19] = (char) (messageChars[38] ^ 0x43);
            messageChars[44] = (char) (messageChars[54] ^ 7);
            messageChars[45] = (char) (messageChars[26] ^ 0x4f);
            messageChars[17] = (char) (messageChars[3] ^ 0x1c);
            messageChars[67] = (char) (messageChars[20] ^ 0x1e);
            messageChars[52] = (char) (messageChars[20] ^ 9);
            messageChars[8] = (char) (messageChars[72] ^ 0x15);
            messageChars[24] = (char) (messageChars[19] ^ 7);
            messageChars[57] = (char) (messageChars[10] ^ 0x41);
            messageChars[75] = (char) (messageChars[68] ^ 0x43);
            messageChars[13] = (char) (messageChars[47] ^ 0x22);
            messageChars[51] = (char) (messageChars[27] ^ 0x1d);
            messageChars[77] = (char) (messageChars[42] ^ 0x5d);
            messageChars[36] = (char) (messageChars[30] ^ 1);
            messageChars[32] = (char) (messageChars[61] ^ 0xf);
            messageChars[33] = (char) (messageChars[46] ^ 7);
            zzb.zzo(logTag, new String(messageChars).intern());
            handler.handleBillingResult(j0_2.i);
        } else {
            // The store's client connects itself; the handler gets the result.
            this.billingClient.startConnection(handler);
        }
    }
    
    // ------------------------------------------------------------------------------------------------------

    @Override
    public final void startPurchase(String sku) {
        // Billing client must be ready
        if (!isReady()) {
            // Nothing is launched unless isReady holds, meaning billingResult.a is 0. The warning
            // goes through Sentry's logcat adapter, with tag and text taken from StringTable.
            SentryLogcatAdapter.w(StringTable.get(6235), StringTable.get(6236));
            return;
        }
        
        // Find the product details for this sku
        q_2 productDetails = (q_2) productDetailsById.get(sku);

        // Legacy SkuDetails purchase flow
        if (productDetails == null) {
            // Legacy path, reached only because productDetailsById had no entry for this sku.
            SkuDetails skuDetails = (SkuDetails) skuDetailsById.get(sku);
            if (skuDetails == null) {
                SentryLogcatAdapter.w(StringTable.get(6237), StringTable.get(6238));
                return;
            }

            // currentSku takes the id reported by the SkuDetails object, not the sku argument.
            currentSku = skuDetails.getSku();

            // The increment is synchronized on this so that concurrent calls each count. It
            // happens before the launch, so a launch that returns an error is still counted.
            synchronized (this) { purchaseCounter++; }

            // Prepare parameters
            SkuDetails targetSkuDetails = skuDetails;
            // The single SkuDetails goes into field c of the parameter object. params.a() produces
            // the argument passed to the launch call.
            c_2 params = new c_2();
            ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
            skuDetailsList.add(targetSkuDetails);
            params.c = skuDetailsList;
            // Both launch paths apply this test, so a null or empty account id is never written
            // into field a.
            if (obfuscatedAccountId != null && !obfuscatedAccountId.isEmpty()) {
                params.a = obfuscatedAccountId;
            }

            // Launch the purchase flow
            j_2 result = billingClient.b(GameApp.getInstance(), params.a());
            // A nonzero a field in the returned result is the failure case. The failure object
            // then takes the product id and that code.
            if (result.a != 0) {
                final PurchaseManager.BillingProductFailed e = new PurchaseManager.BillingProductFailed();
                e.productId = targetSkuDetails.getSku();
                e.errorCode = result.a;
            }

        } else {
            // Product-details path. Field c of the q_2 is used as the product id here and again in
            // the failure branch below.
            currentSku = productDetails.c;

            synchronized (this) { purchaseCounter++; }

            // Prepare parameters
            q_2 targetProductDetails = (productDetails != null) ? productDetails : null;
            // A d_2 holds the q_2 in a and, when the q_2's a() returns an object, that object's c
            // in b. The pair is wrapped in an e_2 and becomes the only element of params.b.
            c_2 params = new c_2();
            d_2 x = new d_2();
            x.a = targetProductDetails;
            if (targetProductDetails.a() != null) {
                x.b = targetProductDetails.a().c;
            }
            // Both d_2 fields are passed to zzm.zzc, each with a StringTable message, before the
            // list is built.
            zzm.zzc(x.a, StringTable.get(6239));
            zzm.zzc(x.b, StringTable.get(6240));
            params.b = new ArrayList<>(Collections.singletonList(new e_2(x)));
            if (obfuscatedAccountId != null && !obfuscatedAccountId.isEmpty()) {
                params.a = obfuscatedAccountId;
            }

            // Launch the purchase flow
            j_2 result = billingClient.b(GameApp.getInstance(), params.a());
            // Same failure handling as the legacy path, keyed by the q_2's c field.
            if (result.a != 0) {
                final PurchaseManager.BillingProductFailed e = new PurchaseManager.BillingProductFailed();
                e.productId = targetProductDetails.c;
                e.errorCode = result.a;
            }
        }
    }

    /**
     * Scans pendingPurchases for the first entry whose purchaseToken equals the argument and
     * removes it. If isReady holds, it then starts a consume with that entry's consumptionToken;
     * when not ready, the entry is still removed and nothing is consumed. purchaseToken must be
     * non-null because equals is called on it. Duplicate tokens leave later copies in the list,
     * since the loop stops at the first match.
     */
    @Override
    public final void consumePurchase(String purchaseToken) {
        boolean success = false;
        for (int i = 0; i < pendingPurchases.size(); i++) {
            final PurchaseManager.PurchaseInfo purchaseInfo = pendingPurchases.get(i);
            if (purchaseToken.equals(purchaseInfo.purchaseToken)) {
                pendingPurchases.remove(i);
                success = true;
                // Removal happens before this check and before the token check below, so a null
                // consumptionToken throws after the entry is already gone.
                if (isReady()) {
                    // Consume
                    final String consumptionToken = purchaseInfo.consumptionToken;
                    if (consumptionToken == null) {
                        throw new IllegalArgumentException(StringTable.get(6241));
                    }

                    // Consumption params
                    k_2 consumeParams = new k_2();
                    // Field a carries the consumption token. The same k_2 goes to both w0_2 and
                    // x0_2 below.
                    consumeParams.a = consumptionToken;

                    // Do it
                    n0_2 onConsumeResponseListener = new n0_2();
                    final b_2 billingClient = this.billingClient;
                    // This is the three-way pattern the queries also use. If a() is false,
                    // j0_2.i's code is read. Otherwise f receives the work object, 30000L, a
                    // fallback object and billingClient.c(), and a null return from f reads
                    // billingClient.e()'s code instead.
                    if (!billingClient.a()) {
                        int responseCode = j0_2.i.a;
                    } else if (billingClient.f(new w0_2(billingClient, consumeParams, onConsumeResponseListener), 30000L, new x0_2(0, onConsumeResponseListener, consumeParams), billingClient.c()) == null) {
                        int responseCode = billingClient.e().a;
                    }
                }
                // Breaking right after remove(i) also means the element that shifted into index i
                // is never examined.
                break;
            }
        }
        // success stays false when no entry matched, including when pendingPurchases is empty, and
        // that case is logged at debug level.
        if (!success) {
            SentryLogcatAdapter.d(StringTable.get(6242), StringTable.get(6243));
        }
    }


    // ------------------------------------------------------------------------------------------------------
    
    @Override public final boolean isReady() { return this.billingResult.a == 0; }
    /**
     * Accepts null or empty, and startPurchase then leaves the account id out of the purchase
     * parameters.
     */
    @Override public final void setObfuscatedAccountId(String obfuscatedAccountId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    /**
     * Empty body: this class does nothing after a Google sign-in.
     */
    @Override
    public void doSignInAfterGoogleLogin() {
    }

    /**
     * Delivers results through listener objects rather than a return value: PurchaseUpdateListener
     * on the product-details path and SkuDetailsListener on the legacy path. The path is chosen
     * from the client's live state. Either path can throw IllegalArgumentException while building
     * its request, before any listener is called.
     */
    @Override
    public final void queryProductDetails() {
        // When not ready, no request is made; fetchedProducts is cleared and the error fields are
        // set instead. The code is -101 when a is 2 or -3 and -100 otherwise, so the 3 stored by
        // the constructor yields -100.
        if (billingResult.a != 0) {
            String message = new StringBuilder(StringTable.get(6244)).append(billingResult.a).toString();
            SentryLogcatAdapter.w(StringTable.get(6245), message);
            fetchedProducts.clear();
            productQueryError = StringTable.get(6246);
            productQueryErrorCode = (billingResult.a == 2 || billingResult.a == -3) ? -101 : -100;
            return;
        }
        
        // Use the product details API when the client supports it, otherwise the SkuDetails API
        j_2 billingResult = billingClient.a()
            ? (billingClient.p ? j0_2.h : j0_2.n)
            : j0_2.i;
        // From here the local billingResult hides the field. It holds j0_2.h when a() is true and
        // the client's p flag is set, j0_2.n when a() is true but p is not, and j0_2.i when a() is
        // false. An a field of 0 in the chosen value selects the product-details path.
        PurchaseManager.ProductType productType = PurchaseManager.ProductType.IN_APP;
        // logTag is passed to zzb.zzo. skuType is compared with each product's type string below
        // and reused as the query type on the legacy path.
        String logTag = StringTable.get(6247);
        String skuType = StringTable.get(6248);
        if (billingResult.a == 0) {
            Collection<PurchaseManager.Product> products = registeredProducts.values();
            Integer.toString(products.size());
            // Products of type IN_APP and SUBSCRIPTION both enter this request, and other types in
            // registeredProducts are skipped.
            List<PurchaseManager.ProductType> productTypes = Arrays.asList(productType, PurchaseManager.ProductType.SUBSCRIPTION);
            ArrayList<u_2> productList = new ArrayList<>(products.size());         // Create product params
            for (PurchaseManager.Product product : products) {
                if (productTypes.contains(product.type)) {
                    t_2 productBuilder = new t_2();
                    // t_2 takes the id in a and the type's skuType in b. A null in either throws,
                    // so no request is sent even when earlier products were valid.
                    String productId = productBuilder.a = product.productId;
                    String type = productBuilder.b = product.type.skuType;
                    if (productId == null) {
                        throw new IllegalArgumentException(StringTable.get(6250));
                    }
                    if (type == null) {
                        throw new IllegalArgumentException(StringTable.get(6249));
                    }
                    productList.add(new u_2(productBuilder));
                }
            }

            // With no matching products, the builder's a field is left unset and the request still
            // goes ahead with that builder.
            s_2 queryParamsBuilder = new s_2();
            if (!productList.isEmpty()) {
                if (productList.isEmpty()) {
                    throw new IllegalArgumentException(StringTable.get(6253));
                }

                // p1 and p2 record whether any entry's type string equals skuType or StringTable
                // entry 6251. One product of each kind sets both to 1 and throws. If every product
                // is of one kind, one flag stays 0 and the request passes.
                int p2 = 0;
                int p1 = 0;
                for (u_2 paramsInternal2 : productList) {
                    p1 |= paramsInternal2.b.equals(skuType) ? 1 : 0;
                    p2 |= paramsInternal2.b.equals(StringTable.get(6251)) ? 1 : 0;
                }
                // Both product types may not be mixed in one query
                if (p1 != 0 && p2 != 0) {
                    throw new IllegalArgumentException(StringTable.get(6252));
                }

                // zzu.zzk receives the checked list, and its result is stored in the builder's a
                // field before v_2 is built from the builder.
                queryParamsBuilder.a = zzu.zzk(productList);
            }
            v_2 pdpParams = new v_2(queryParamsBuilder);  // Prepare call

            // Every outcome on this path reaches v.a with a result and a list, and the three
            // failure branches pass an empty ArrayList. a() and p are tested again here rather
            // than reused from the choice above.
            final PurchaseUpdateListener v = new PurchaseUpdateListener(this);                                    // Response sink
            if (!billingClient.a()) {
                v.a(j0_2.i, new ArrayList<>());                                                                  // Billing is not ready
            } else if (!billingClient.p) {
                zzb.zzo(logTag, StringTable.get(6254));
                v.a(j0_2.n, new ArrayList<>());                                                                  // Feature is not supported
            } else {
                // f receives the work object u0_2, 30000L, a v0_2 fallback around the same
                // listener, and billingClient.c(). A null return sends billingClient.e() to the
                // listener.
                if (billingClient.f(new u0_2(billingClient, pdpParams, v), 30000L, new v0_2(v), billingClient.c()) == null) {
                    v.a(billingClient.e(), new ArrayList<>());
                }
            }

        } else {
            // Collect the requested in-app product ids
            Collection<PurchaseManager.Product> products = registeredProducts.values();
            // Legacy path: only IN_APP product ids are collected, so subscriptions are left out of
            // this request.
            Integer.toString(products.size());
            List<PurchaseManager.ProductType> productTypes = Collections.singletonList(productType);
            ArrayList<String> productList = new ArrayList<>();
            for (PurchaseManager.Product product : products) {
                if (productTypes.contains(product.type)) {
                    productList.add(product.productId);
                }
            }

            // An empty id list makes both values null, and the queryType check throws first. For
            // example, if registeredProducts holds only SUBSCRIPTION products, this path ends in
            // IllegalArgumentException and no listener is called.
            List<String> productIds = productList.isEmpty() ? null : new ArrayList<>(productList);
            String queryType = productList.isEmpty() ? null : skuType;
            
            // Prepare call
            if (queryType == null) {
                throw new IllegalArgumentException(StringTable.get(6258));
            }
            if (productIds == null) {
                throw new IllegalArgumentException(StringTable.get(6257));
            }

            // Response sink
            final SkuDetailsListener adrPdr = new SkuDetailsListener(this);
            // Failures on this path reach SkuDetailsListener.a with a null list, unlike the empty
            // ArrayList used on the other path.
            if (!billingClient.a()) {
                adrPdr.a(j0_2.i, null);  // Billing is not ready
            } else if (TextUtils.isEmpty(queryType)) {
                zzb.zzo(logTag, StringTable.get(6256));
                adrPdr.a(j0_2.d, null);
            } else {
                ArrayList<q0_2> item_id_list = new ArrayList<>();
                // Each id must be non-empty. A single empty id throws before any request is made,
                // and the listener has been created but is not called.
                for (String sku : productIds) {
                    if (TextUtils.isEmpty(sku)) {
                        throw new IllegalArgumentException(StringTable.get(6255));
                    }
                    item_id_list.add(new q0_2(sku));
                }

                // t0_2 receives the query type, the q0_2 list and the listener, and x_2 wraps the
                // same listener. A null return from f forwards billingClient.e() to that listener.
                if (billingClient.f(new t0_2(billingClient, queryType, item_id_list, adrPdr), 30000L, new x_2(adrPdr), billingClient.c()) == null) {
                    adrPdr.a(billingClient.e(), null);
                }
            }
        }
    }

    // Queries owned purchases once the billing setup is done and the activity is resumed
    public final void queryPurchases() {
        // Returns silently unless resumed and ready are both true, so an onResume call does
        // nothing until ready is set. Even with both flags true, billingResult.a must still be 0.
        if (!resumed || !ready) {
            return;
        }

        if (billingResult.a != 0) {
            SentryLogcatAdapter.w(StringTable.get(6262), StringTable.get(6263));
            return;
        }

        // The forwarder wraps purchaseUpdateListener, so this query's results, success or failure,
        // reach the object the client was constructed with.
        final PurchaseUpdateForwarder purchasesListener = new PurchaseUpdateForwarder(this.purchaseUpdateListener);
        final b_2 billingClient = this.billingClient;
        if (!billingClient.a()) {
            // With a() false, the forwarder receives j0_2.i and the zzu.zzl() list, and no request
            // is sent.
            purchasesListener.onPurchasesUpdated(j0_2.i, zzu.zzl());
        } else {
            // The purchase type comes from StringTable entry 6259. An empty value reports j0_2.e
            // without sending a request.
            String purchaseType = StringTable.get(6259);
            if (TextUtils.isEmpty(purchaseType)) {
                zzb.zzo(StringTable.get(6260), StringTable.get(6261));
                purchasesListener.onPurchasesUpdated(j0_2.e, zzu.zzl());
            } else if (billingClient.f(new d0_2(billingClient, purchaseType, purchasesListener), 30000L, new a0_2(purchasesListener, 0), billingClient.c()) == null) {
                purchasesListener.onPurchasesUpdated(billingClient.e(), zzu.zzl());
            }
        }
    }
    
    // ------------------------------------------------------------------------------------------------------
    // Game Activity Pause/Resume callbacks

    @Override
    public void onResume() {
        // super.onResume runs first. resumed is set before queryPurchases so that its guard sees
        // the activity as resumed.
        super.onResume();
        this.resumed = true;
        this.queryPurchases();
    }

    @Override
    public void onPause() {
        // After this, queryPurchases returns early until the next onResume.
        super.onPause();
        this.resumed = false;
    }

    @Override
    public void onDestroy() {
        // Adds nothing beyond PurchaseManager's onDestroy.
        super.onDestroy();
    }

    // ------------------------------------------------------------------------------------------------------
    // Returns null if product with given product id not found


    @Override
    public PurchaseManager.ProductInfo getProductDetailsImplementation(String productId) {
        // A plain lookup in productInfos by product id. The String.valueOf result is discarded, so
        // the value returned is exactly what the map holds.
        final PurchaseManager.ProductInfo productInfo = (PurchaseManager.ProductInfo) this.productInfos.get(productId);
        String.valueOf(productInfo);
        return productInfo; // Will be null if product with given product id not found
    }

    /**
     * Reports billingClient.a(), which can differ from isReady, since isReady reads
     * billingResult.a. Right after construction that field is 3, so isReady is false whatever a()
     * returns.
     */
    public boolean isBillingAvailable() { return this.billingClient.a(); }

    /**
     * Builds a 52-char array from i. Slot 14 is the low 16 bits of 0xffff9a65 XOR i, and the
     * chained slots are XORs off slot 14, so each of them equals slot 14 XOR a fixed constant.
     * XOR-ing i with a value d therefore XORs each chained char with the low 16 bits of d.
     */
    private static char[] serviceActionChars(int i) {
        char[] cs = new char[52];
        cs[14] = (char) (0xffff9a65 ^ i);
        cs[42] = (char) (cs[14] ^ 0x1c);
        cs[12] = (char) (cs[14] ^ 0x18);
        cs[44] = (char) (cs[14] ^ 7);
        cs[28] = (char) (cs[42] ^ 0x3b);
        cs[33] = (char) (cs[12] ^ 0x34);
        cs[2] = (char) (cs[12] ^ 0x1b);
        cs[47] = (char) (cs[14] ^ 0x40);
        cs[19] = (char) (cs[2] ^ 0x43);
        cs[49] = (char) (cs[12] ^ 0x3f);
        cs[23] = (char) (cs[33] ^ 0x2e);
        cs[38] = (char) (cs[23] ^ 2);
        cs[7] = (char) (cs[14] ^ 0x1c);
        cs[35] = (char) (cs[44] ^ 5);
        cs[15] = (char) (cs[14] ^ 0xa);
        cs[48] = (char) (cs[15] ^ 0x26);
        cs[1] = (char) (cs[35] ^ 3);
        cs[40] = (char) (cs[49] ^ 0x1a);
        cs[5] = (char) (cs[23] ^ 2);
        cs[45] = (char) (cs[28] ^ 0x2a);
        cs[11] = (char) (cs[47] ^ 0);
        cs[32] = (char) (cs[23] ^ 0x1c);
        cs[27] = (char) (cs[23] ^ 0x42);
        cs[41] = (char) (cs[1] ^ 0xa);
        cs[36] = (char) (cs[2] ^ 1);
        cs[0] = (char) (cs[40] ^ 0x30);
        cs[43] = (char) (cs[7] ^ 4);
        cs[37] = (char) (cs[23] ^ 5);
        cs[20] = (char) (cs[45] ^ 1);
        cs[16] = (char) (cs[14] ^ 7);
        cs[9] = (char) (cs[2] ^ 4);
        cs[39] = (char) (cs[37] ^ 0xe);
        cs[34] = (char) (cs[5] ^ 7);
        cs[8] = (char) (cs[15] ^ 0xb);
        cs[3] = (char) (cs[15] ^ 0x4a);
        cs[24] = (char) (cs[33] ^ 0x2b);
        cs[29] = (char) (cs[36] ^ 2);
        cs[26] = (char) (cs[33] ^ 0x25);
        cs[6] = (char) (cs[41] ^ 1);
        cs[18] = (char) (cs[24] ^ 0xe);
        cs[13] = (char) (cs[41] ^ 0);
        cs[17] = (char) (cs[6] ^ 0xa);
        cs[30] = (char) (cs[19] ^ 0x6f);
        cs[4] = (char) (cs[9] ^ 8);
        cs[21] = (char) (cs[11] ^ 0x47);
        cs[25] = (char) (cs[12] ^ 0x18);
        cs[10] = (char) (cs[34] ^ 0xd);
        cs[50] = (char) (cs[33] ^ 0xc);
        cs[46] = (char) (cs[45] ^ 6);
        cs[51] = (char) (cs[7] ^ 0x36);
        cs[22] = (char) (cs[29] ^ 2);
        cs[31] = (char) (cs[6] ^ 0x14);
        return cs;
    }

    /**
     * Same construction over 47 chars, seeded at slot 43 from 0x3567 XOR i. The cast to char keeps
     * only the low 16 bits, so higher bits of i have no effect.
     */
    private static char[] extraActionChars(int i) {
        char[] cs = new char[47];
        cs[43] = (char) (0x3567 ^ i);
        cs[42] = (char) (cs[43] ^ 0);
        cs[36] = (char) (cs[42] ^ 5);
        cs[40] = (char) (cs[36] ^ 0xb);
        cs[31] = (char) (cs[40] ^ 7);
        cs[4] = (char) (cs[42] ^ 0x2d);
        cs[20] = (char) (cs[43] ^ 0x2e);
        cs[32] = (char) (cs[42] ^ 0x1e);
        cs[24] = (char) (cs[20] ^ 0xb);
        cs[13] = (char) (cs[4] ^ 4);
        cs[34] = (char) (cs[13] ^ 0x24);
        cs[8] = (char) (cs[34] ^ 0x2e);
        cs[9] = (char) (cs[4] ^ 8);
        cs[15] = (char) (cs[32] ^ 0x36);
        cs[35] = (char) (cs[20] ^ 0x36);
        cs[18] = (char) (cs[35] ^ 0x33);
        cs[19] = (char) (cs[36] ^ 0x67);
        cs[2] = (char) (cs[18] ^ 0xa);
        cs[16] = (char) (cs[8] ^ 6);
        cs[39] = (char) (cs[43] ^ 0x13);
        cs[23] = (char) (cs[39] ^ 0x33);
        cs[3] = (char) (cs[23] ^ 0x42);
        cs[14] = (char) (cs[32] ^ 0x3c);
        cs[29] = (char) (cs[18] ^ 0x2b);
        cs[11] = (char) (cs[24] ^ 0x47);
        cs[25] = (char) (cs[8] ^ 1);
        cs[44] = (char) (cs[18] ^ 0x2e);
        cs[28] = (char) (cs[32] ^ 0x13);
        cs[10] = (char) (cs[14] ^ 0xa);
        cs[30] = (char) (cs[31] ^ 0x11);
        cs[21] = (char) (cs[19] ^ 0x47);
        cs[1] = (char) (cs[36] ^ 0x26);
        cs[26] = (char) (cs[10] ^ 3);
        cs[37] = (char) (cs[8] ^ 0x39);
        cs[5] = (char) (cs[36] ^ 0x27);
        cs[7] = (char) (cs[36] ^ 0x3b);
        cs[0] = (char) (cs[30] ^ 0x37);
        cs[45] = (char) (cs[1] ^ 0x21);
        cs[12] = (char) (cs[39] ^ 0x29);
        cs[17] = (char) (cs[32] ^ 0x3c);
        cs[6] = (char) (cs[2] ^ 9);
        cs[41] = (char) (cs[34] ^ 8);
        cs[46] = (char) (cs[28] ^ 6);
        cs[33] = (char) (cs[32] ^ 0x1c);
        cs[38] = (char) (cs[28] ^ 4);
        cs[27] = (char) (cs[4] ^ 0x4f);
        cs[22] = (char) (cs[30] ^ 0x38);
        return cs;
    }

    /**
     * Same construction over 45 chars, seeded at slot 41 from 0x5178 XOR i. Each line reads a slot
     * set on an earlier line, so the order of assignments matters.
     */
    private static char[] filterActionChars(int i) {
        char[] cs = new char[45];
        cs[41] = (char) (0x5178 ^ i);
        cs[24] = (char) (cs[41] ^ 0x28);
        cs[25] = (char) (cs[24] ^ 7);
        cs[0] = (char) (cs[41] ^ 0x22);
        cs[5] = (char) (cs[41] ^ 0x2f);
        cs[23] = (char) (cs[5] ^ 2);
        cs[44] = (char) (cs[25] ^ 0x2a);
        cs[36] = (char) (cs[24] ^ 0x3a);
        cs[16] = (char) (cs[41] ^ 0x28);
        cs[1] = (char) (cs[16] ^ 6);
        cs[42] = (char) (cs[24] ^ 0x3d);
        cs[29] = (char) (cs[25] ^ 0x3b);
        cs[10] = (char) (cs[44] ^ 0x20);
        cs[9] = (char) (cs[16] ^ 0);
        cs[14] = (char) (cs[1] ^ 1);
        cs[2] = (char) (cs[5] ^ 3);
        cs[26] = (char) (cs[9] ^ 0xe);
        cs[13] = (char) (cs[0] ^ 6);
        cs[20] = (char) (cs[29] ^ 0x37);
        cs[8] = (char) (cs[24] ^ 6);
        cs[37] = (char) (cs[0] ^ 0x3c);
        cs[21] = (char) (cs[14] ^ 7);
        cs[22] = (char) (cs[36] ^ 0x3f);
        cs[12] = (char) (cs[5] ^ 0x18);
        cs[6] = (char) (cs[9] ^ 0xd);
        cs[7] = (char) (cs[29] ^ 0x27);
        cs[39] = (char) (cs[36] ^ 3);
        cs[32] = (char) (cs[16] ^ 0x21);
        cs[19] = (char) (cs[6] ^ 0x4a);
        cs[4] = (char) (cs[6] ^ 5);
        cs[33] = (char) (cs[36] ^ 0x12);
        cs[28] = (char) (cs[5] ^ 0x3e);
        cs[27] = (char) (cs[28] ^ 0x7e);
        cs[35] = (char) (cs[36] ^ 0x16);
        cs[3] = (char) (cs[5] ^ 0x40);
        cs[40] = (char) (cs[9] ^ 0x2d);
        cs[17] = (char) (cs[5] ^ 0);
        cs[18] = (char) (cs[21] ^ 0xe);
        cs[30] = (char) (cs[26] ^ 0x35);
        cs[31] = (char) (cs[26] ^ 0x24);
        cs[11] = (char) (cs[0] ^ 0x4d);
        cs[38] = (char) (cs[25] ^ 0x3b);
        cs[34] = (char) (cs[30] ^ 1);
        cs[43] = (char) (cs[32] ^ 0xd);
        cs[15] = (char) (cs[44] ^ 0x20);
        return cs;
    }

    /**
     * Same construction over 19 chars, seeded at slot 10 from 0xffffbf41 XOR i. The cast to char
     * drops the high half, so only the low 16 bits of i affect the result.
     */
    private static char[] servicePackageChars(int i) {
        char[] cs = new char[19];
        cs[10] = (char) (0xffffbf41 ^ i);
        cs[2] = (char) (cs[10] ^ 9);
        cs[7] = (char) (cs[10] ^ 0x16);
        cs[6] = (char) (cs[10] ^ 0);
        cs[5] = (char) (cs[10] ^ 0xa);
        cs[12] = (char) (cs[2] ^ 0x1b);
        cs[16] = (char) (cs[12] ^ 0x1f);
        cs[11] = (char) (cs[16] ^ 0x47);
        cs[8] = (char) (cs[11] ^ 0x41);
        cs[13] = (char) (cs[6] ^ 1);
        cs[9] = (char) (cs[11] ^ 0x47);
        cs[15] = (char) (cs[7] ^ 0x16);
        cs[18] = (char) (cs[11] ^ 0x49);
        cs[4] = (char) (cs[5] ^ 0xf);
        cs[3] = (char) (cs[10] ^ 0x4a);
        cs[1] = (char) (cs[6] ^ 0xb);
        cs[17] = (char) (cs[11] ^ 0x40);
        cs[0] = (char) (cs[3] ^ 0x4d);
        cs[14] = (char) (cs[18] ^ 9);
        return cs;
    }
}
