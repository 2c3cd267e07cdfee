/*
 * Checks buys, the billing class, against a PlayStore object that holds only what each test adds.
 * Every test starts a fresh app and replaces PlayStore.instance. It then makes buys with main as
 * its module, the Shop event prefix, main's panel1 and one product ID. awaitEvent collects an
 * event's parameters through WaitFor on main's process BA.
 */
package a1.recommended.by.staff.reader.il3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.BillingClientWrapper.PlayStore;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;

/** buys against the billing stand-in, which sells and holds nothing but what a test adds. */
@RunWith(RobolectricTestRunner.class)
public class BuysTest {
    private buys shop;

    @Before
    public void startAndMakeTheShop() throws Exception {
        AppHarness.newProcess();
        AppHarness.start();
        // Replaced before buys is made, so no product or purchase from an earlier test remains.
        PlayStore.instance = new PlayStore();
        shop = new buys();
        shop._initialize(main.processBA, main.getObject(), "Shop", main.mostCurrent._panel1,
                Common.ArrayToList(new Object[]{"premium_month"}));
    }

    /** Waits for the event in main's module and gives its parameters. */
    private static Object[] awaitEvent(String event, Object sender) {
        // A one-slot array lets the anonymous sub store the result. A null result becomes an empty
        // array, so its arrival still shows as non-null.
        Object[][] got = new Object[1][];
        Common.WaitFor(event, main.processBA, new BA.ResumableSub() {
            @Override
            public void resume(BA ba, Object[] result) {
                got[0] = result == null ? new Object[0] : result;
            }
        }, sender);
        // Fails, naming the event, when the event has not arrived by the time AppHarness.await
        // gives up.
        assertTrue(event, AppHarness.await(() -> got[0] != null));
        return got[0];
    }

    @Test
    public void restoreWithNoPurchases() throws Exception {
        assertEquals("", awaitEvent("complete", shop._restorepurchases())[0]);
    }

    @Test
    public void restoreHandlesAnUnacknowledgedPurchase() throws Exception {
        PlayStore.instance.addPurchase("premium_month", "GPA.1", 0, false);
        // Restore completes with the product ID, stores the order ID on the starter and
        // acknowledges the token, which is token- followed by the order ID.
        assertEquals("premium_month", awaitEvent("complete", shop._restorepurchases())[0]);
        assertEquals("GPA.1", main._starter._lastorderid);
        assertTrue(PlayStore.instance.isAcknowledged("token-GPA.1"));
    }

    @Test
    public void pendingPurchaseIsNotHandled() throws Exception {
        PlayStore.instance.addPurchase("premium_month", "GPA.2", 4, false);
        // With purchase state 4, restore completes with an empty string and leaves the token
        // unacknowledged.
        assertEquals("", awaitEvent("complete", shop._restorepurchases())[0]);
        assertFalse(PlayStore.instance.isAcknowledged("token-GPA.2"));
    }

    @Test
    public void buyingLaunchesTheFlow() throws Exception {
        PlayStore.instance.addProduct("premium_month", "EUR", "1,99 €", 1990000);
        // The buy completes with true after launching exactly one flow, and records the product ID
        // on the shop.
        assertEquals(true, awaitEvent("complete", shop._fake_buysomething2("premium_month"))[0]);
        assertEquals(1, PlayStore.instance.launchedFlows.size());
        assertEquals("premium_month", shop._productid);
    }

    @Test
    public void purchasesUpdatedLeadsToTheRestartCallback() throws Exception {
        // Set directly, as buyingLaunchesTheFlow shows a buy does, before the store reports the
        // completed purchase.
        shop._productid = "premium_month";
        PlayStore.instance.completePurchase("premium_month", "GPA.3");
        assertTrue(AppHarness.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The app restarts to apply the change", shadowOf(question).getMessage().toString());
        // Confirming the restart question raises shop_restart, named from the Shop prefix, and by
        // then the purchase has been acknowledged.
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitEvent("shop_restart", null);
        assertTrue(PlayStore.instance.isAcknowledged("token-GPA.3"));
    }

    @Test
    public void priceTextAndSubscriptionsPage() throws Exception {
        Map phase = Common.createMap(new Object[]{"priceCurrencyCode", "EUR", "formattedPrice", "1,99 €"});
        Map offer = Common.createMap(new Object[]{"pricingPhases", new ArrayList<>(Collections.singletonList(phase.getObject()))});
        Map details = Common.createMap(new Object[]{"subscriptionOfferDetails", new ArrayList<>(Collections.singletonList(offer.getObject()))});
        // The maps nest as subscriptionOfferDetails, then pricingPhases, then one phase. The text
        // is the currency code, a space, the formatted price and then the suffix.
        assertEquals("EUR 1,99 € / month", shop._formatprice(details, " / month"));

        shop._opensubscriptionspage();
        // Opening the subscriptions page starts a VIEW intent from main for the store's
        // subscriptions address.
        Intent page = shadowOf(main.mostCurrent).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", page.getDataString());
    }
}
