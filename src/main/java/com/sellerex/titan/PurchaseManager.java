package com.sellerex.titan;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The engine's store of in-app purchases; the store's own side is a subclass (PurchaseManagerGoogle).
 * The engine registers the products it sells, asks for their details and takes them as they come
 * in, starts purchases and consumes them once its server has taken them. The store's purchases and
 * failures reach the engine through the natives.
 */
public abstract class PurchaseManager {
    public enum ProductType {
        IN_APP(BillingClient.ProductType.INAPP),
        SUBSCRIPTION(BillingClient.ProductType.SUBS);

        /** The store's name of the type. */
        public final String skuType;

        ProductType(String skuType) {
            this.skuType = skuType;
        }
    }

    /** A product the engine sells. */
    public static final class Product {
        public final String productId;
        public final ProductType type;

        public Product(String productId, ProductType type) {
            this.productId = productId;
            this.type = type;
        }
    }

    /** A product's details as the store gave them. */
    public static final class ProductInfo {
        public final String description;
        public final String price;
        public final String productId;
        public final String productType;
        public final String title;
        public final String token;
        public final String currencyCode;

        public ProductInfo(String description, String price, String productId, String productType, String title, String token, String currencyCode) {
            this.description = description;
            this.price = price;
            this.productId = productId;
            this.productType = productType;
            this.title = title;
            this.token = token;
            this.currencyCode = currencyCode;
        }
    }

    /**
     * A purchase the store made and that is not consumed yet: its receipt and signature go to the
     * engine, which has them checked; consumePurchase(purchaseToken) then uses consumptionToken.
     */
    public static final class PurchaseInfo {
        public final String productId;
        public final String purchaseToken;
        public final String consumptionToken;
        public final String receipt;
        public final String signature;

        public PurchaseInfo(String productId, String purchaseToken, String consumptionToken, String receipt, String signature) {
            this.productId = productId;
            this.purchaseToken = purchaseToken;
            this.consumptionToken = consumptionToken;
            this.receipt = receipt;
            this.signature = signature;
        }
    }

    /** A purchase that the store refused to start. */
    public static final class BillingProductFailed {
        public String productId;
        public int errorCode;
    }

    public final HashMap<String, Product> registeredProducts = new HashMap<>();
    /** Details that came in and that the engine has not taken yet (the listeners add them under its lock). */
    public final ArrayList<ProductInfo> productList = new ArrayList<>();
    /** Details the engine has taken; emptied when a query can't be made. */
    public final ArrayList<ProductInfo> fetchedProducts = new ArrayList<>();
    public String productQueryError;
    public int productQueryErrorCode;
    /** The last failed query's message. */
    public String errorMessage;
    public final ArrayList<PurchaseInfo> pendingPurchases = new ArrayList<>();
    /** How many purchase flows were started. */
    public int purchaseCounter;

    // The engine's side.
    public native void purchaseCompleted(String productId, String purchaseToken, String receipt, String signature);
    public native void purchaseFailed(String productId, int errorCode);

    /** Registers a product the engine sells; type 0 is an in-app product, 1 a subscription. */
    public void registerProduct(String productId, int type) {
        registeredProducts.put(productId, new Product(productId, ProductType.values()[type]));
    }

    /** The details that came in since the engine last asked, added to those it has. */
    public ProductInfo[] getProducts() {
        synchronized (productList) {
            fetchedProducts.addAll(productList);
            productList.clear();
            return fetchedProducts.toArray(new ProductInfo[0]);
        }
    }

    /** The details of a product, or null while they have not come in. */
    public ProductInfo getProductDetails(String productId) {
        return getProductDetailsImplementation(productId);
    }

    public void onResume() {}

    public void onPause() {}

    public void onDestroy() {}

    public abstract ProductInfo getProductDetailsImplementation(String productId);

    public abstract void queryProductDetails();

    public abstract void startPurchase(String sku);

    public abstract void consumePurchase(String purchaseToken);

    public abstract boolean isReady();

    public abstract void setObfuscatedAccountId(String obfuscatedAccountId);

    public abstract void doSignInAfterGoogleLogin();
}
