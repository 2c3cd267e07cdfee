// Stand-in for the Play billing service behind B4A's BillingClientWrapper (not rebuilt): a local store
// that answers unpaid. It holds no purchases and sells no products until a test's own call adds them
// (PlayStore.addProduct, addPurchase, completePurchase). Results and purchases use the real billing library's types.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class BillingClientWrapper {
    private BA ba;
    private String eventName;
    /** The client that launchBillingFlow is called on. */
    private PlayStore client;

    /**
     * Joins the one shared PlayStore instead of opening a connection, so completePurchase reaches
     * every client set up so far; the library's Initialize builds its own Play billing client.
     */
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        client = PlayStore.instance;
        client.clients.add(this);
    }

    private Object raise(String event, Object... params) {
        Object sender = new Object();
        ba.raiseEventFromDifferentThread(sender, null, 0, eventName + "_" + event, false, params);
        return sender;
    }

    private static BillingResultWrapper ok() {
        return (BillingResultWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingResultWrapper(), PlayStore.result(0));
    }

    private static List list(java.util.Collection<?> items) {
        List l = new List();
        l.Initialize();
        l.AddAll(items);
        return l;
    }

    /**
     * Reports a successful connection at once without contacting anything, whereas the library
     * connects to the Play billing service and can report a failure.
     */
    public Object ConnectIfNeeded(BA ba) { return raise("connected", ok()); }

    /**
     * The type argument is ignored, and each id with no added product is dropped without notice,
     * whereas the library asks Play for products of the given type.
     */
    public Object QuerySkuDetails(BA ba, String type, List productIds) throws Exception {
        ArrayList<ProductDetails> found = new ArrayList<>();
        for (Object id : productIds.getObject()) {
            String json = client.products.get(id);
            if (json != null) found.add(PlayStore.details(json));
        }
        return raise("skuquerycompleted", ok(), list(found));
    }

    /**
     * Returns every stored purchase whatever the type, where the library returns only purchases of
     * the requested type.
     */
    public Object QueryPurchases(BA ba, String type) {
        return raise("purchasesquerycompleted", ok(), list(client.purchases.values()));
    }

    /**
     * Reports success even when no stored purchase has this token, because acknowledge just skips
     * it, unlike Play, which answers an unknown token with an error result.
     */
    public Object AcknowledgePurchase(BA ba, String token, String developerPayload) throws Exception {
        client.acknowledge(token);
        return raise("acknowledgecompleted", ok());
    }

    /** The store: its products and the purchases that a test made. */
    public static class PlayStore {
        public static PlayStore instance = new PlayStore();
        final LinkedHashMap<String, String> products = new LinkedHashMap<>();
        final LinkedHashMap<String, Purchase> purchases = new LinkedHashMap<>();
        public final ArrayList<BillingFlowParams> launchedFlows = new ArrayList<>();
        final ArrayList<BillingClientWrapper> clients = new ArrayList<>();

        static BillingResult result(int code) {
            return BillingResult.newBuilder().setResponseCode(code).setDebugMessage("").build();
        }

        static ProductDetails details(String json) throws Exception {
            Constructor<ProductDetails> c = ProductDetails.class.getDeclaredConstructor(String.class);
            c.setAccessible(true);
            return c.newInstance(json);
        }

        /** A subscription with one offer of one pricing phase. */
        public void addProduct(String productId, String currency, String formattedPrice, long priceMicros) {
            products.put(productId, "{\"productId\":\"" + productId + "\",\"type\":\"subs\",\"title\":\"" + productId
                    + "\",\"name\":\"" + productId + "\",\"description\":\"\",\"subscriptionOfferDetails\":[{\"offerIdToken\":\"offer-"
                    + productId + "\",\"basePlanId\":\"base\",\"offerTags\":[],\"pricingPhases\":[{\"priceAmountMicros\":" + priceMicros
                    + ",\"priceCurrencyCode\":\"" + currency + "\",\"formattedPrice\":\"" + formattedPrice
                    + "\",\"billingPeriod\":\"P1M\",\"recurrenceMode\":1,\"billingCycleCount\":0}]}]}");
        }

        /** state as Google Play's JSON gives it: 0 purchased, 4 pending. */
        public Purchase addPurchase(String productId, String orderId, int state, boolean acknowledged) throws Exception {
            Purchase p = purchase(productId, orderId, "token-" + orderId, state, acknowledged);
            purchases.put(p.getPurchaseToken(), p);
            return p;
        }

        /** The user pays in the flow: a new purchase, reported to each client as purchasesupdated. */
        public Purchase completePurchase(String productId, String orderId) throws Exception {
            Purchase p = addPurchase(productId, orderId, 0, false);
            for (BillingClientWrapper c : clients) c.raise("purchasesupdated", ok(), list(java.util.Collections.singletonList(p)));
            return p;
        }

        private static Purchase purchase(String productId, String orderId, String token, int state, boolean acknowledged)
                throws Exception {
            return new Purchase("{\"orderId\":\"" + orderId + "\",\"productId\":\"" + productId + "\",\"purchaseToken\":\""
                    + token + "\",\"purchaseState\":" + state + ",\"acknowledged\":" + acknowledged
                    + ",\"purchaseTime\":" + System.currentTimeMillis() + "}", "");
        }

        void acknowledge(String token) throws Exception {
            Purchase p = purchases.get(token);
            if (p != null) {
                purchases.put(token, purchase(p.getProducts().get(0), p.getOrderId(), token,
                        new org.json.JSONObject(p.getOriginalJson()).getInt("purchaseState"), true));
            }
        }

        public boolean isAcknowledged(String token) { return purchases.get(token).isAcknowledged(); }

        /** Shows nothing and charges nothing: the flow is recorded, and no purchase follows. */
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            launchedFlows.add(params);
            return result(0);
        }
    }

    public static class BillingResultWrapper extends AbsObjectWrapper<BillingResult> {
        public boolean getIsSuccess() { return getObject().getResponseCode() == 0; }
    }

    public static class PurchaseWrapper extends AbsObjectWrapper<Purchase> {
        public String getSku() { return getObject().getProducts().get(0); }
        public int getPurchaseState() { return getObject().getPurchaseState(); }
        public String getOrderId() { return getObject().getOrderId(); }
        public boolean getIsAcknowledged() { return getObject().isAcknowledged(); }
        public String getPurchaseToken() { return getObject().getPurchaseToken(); }
    }

    /**
     * Exposes none of the product's fields, unlike the library's wrapper, which has getters such
     * as its id, title and price.
     */
    public static class SkuDetailsWrapper extends AbsObjectWrapper<ProductDetails> {
    }
}
