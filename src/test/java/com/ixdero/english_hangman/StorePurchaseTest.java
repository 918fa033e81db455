/*
 * Runs in-app purchases from the shop tap to the grant. The billing client lists the products
 * given through BillingClient.setProducts, and a purchase is paid only after setPaid(true); frames
 * are run until the background threads answer. Paid orders live in ServiceState's four parallel
 * pending arrays and in the pendingSave string, which GameController builds and parses. In the
 * verification test the test itself sets the database's is_validated field, so that the game's own
 * polling can finish the grant.
 */
package com.ixdero.english_hangman;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The shop's packs through the store stand-in, BillingAdapter, the database verification and the pending save. */
@RunWith(RobolectricTestRunner.class)
public class StorePurchaseTest {
    /**
     * Screen coordinates of the shop button, and of the starter pack inside the shop.
     */
    private static final float[] SHOP = {386, 52};
    private static final float[] STARTER = {155, 992};

    /** Starts the game with the store listing these products (set after GameRun's reset, before the store connects). */
    private static GameRun startWithStore(ProductDetails... products) {
        // The four arrays are parallel, with one entry per order; they are emptied first so that
        // no order left by another test is picked up.
        ServiceState.pendingIds = new String[0];
        ServiceState.pendingSkus = new String[0];
        ServiceState.pendingCounts = new String[0];
        ServiceState.pendingRetries = new String[0];
        GameRun run = new GameRun();
        BillingClient.setProducts(products);
        // Up to 2000 frames are allowed for loading state 4, and ten more frames follow before the
        // run is handed back.
        for (int i = 0; i < 2000 && GameRenderer.loadingState != 4; i++) {
            run.frame();
        }
        return run.frames(10);
    }

    /** Runs frames until done (the store and the database answer on their own threads). */
    private static void until(GameRun run, BooleanSupplier done) {
        // The 20000-frame cap ends the loop even when the condition never comes true, and the
        // caller's assertions then fail.
        for (int i = 0; i < 20000 && !done.getAsBoolean(); i++) {
            run.frame();
        }
    }

    private static ProductDetails pack(String id, String price) {
        // A one-time product with an empty description and the price in USD; its title is the id
        // followed by " title".
        return new ProductDetails(id, BillingClient.ProductType.INAPP, id + " title", "", price, "USD");
    }

    private static GameRun buyStarter(GameRun run) {
        return run.tap(SHOP[0], SHOP[1]).tap(STARTER[0], STARTER[1]);
    }

    @Test
    public void storeConnectsAndUnpaidPurchaseGrantsNothing() {
        GameRun run = startWithStore(pack("starter_pack", "$0.99"));
        assertTrue(ServiceState.billingClient.isConnected());
        // priceSmall must carry the starter pack's listed price, which shows the product details
        // were read after connecting.
        assertEquals("$0.99", ServiceState.priceSmall);
        int gold = GameSettings.gold;

        buyStarter(run);
        // The loop waits until a purchase flow is launched, then one more second allows for any
        // grant that might follow.
        until(run, () -> !BillingClient.launchedFlows.isEmpty());
        run.seconds(1);

        // The flow launched, but without setPaid no paid purchase arrives, so there is no gold and
        // no pending order.
        assertEquals(Collections.singletonList("starter_pack"), BillingClient.launchedFlows);
        assertEquals(gold, GameSettings.gold);
        assertEquals(0, ServiceState.pendingIds.length);
        assertFalse(run.provider.failed);
    }

    @Test
    public void paidPurchaseIsVerifiedThroughTheDatabaseAndGrantedOnce() {
        GameRun run = startWithStore(pack("starter_pack", "$0.99"));
        BillingClient.setPaid(true);
        int gold = GameSettings.gold;
        buyStarter(run);
        until(run, () -> ServiceState.pendingIds.length > 0);
        assertEquals(1, ServiceState.pendingIds.length);
        String order = ServiceState.pendingIds[0];
        // The receipt's database path is built from the player name and the order id, with dots
        // turned into dashes, since keys in the Firebase Realtime Database may not contain dots;
        // for example, GPA.1 becomes GPA-1.
        String receipt = "godotpurchases/" + GameSettings.playerName + "/" + order.replace(".", "-");
        until(run, () -> FirebaseDatabase.valueAt(receipt + "/is_validated") != null);
        // Before validation the receipt holds IDLE, the product and the order id under resit, and
        // the order is already in pendingSave, while the gold is still unchanged.
        assertEquals("IDLE", FirebaseDatabase.valueAt(receipt + "/is_validated"));
        assertEquals("starter_pack", FirebaseDatabase.valueAt(receipt + "/product"));
        assertEquals(order, FirebaseDatabase.valueAt(receipt + "/resit"));
        assertTrue(ServiceState.pendingSave.startsWith(order + "^starter_pack^"));
        assertEquals(gold, GameSettings.gold);

        // The server marks the order valid; the next verification polls (every 10 s) grant the pack.
        FirebaseDatabase.getInstance().getReference(receipt).child("is_validated").setValue("starter_pack");
        until(run, () -> "TAKEN".equals(FirebaseDatabase.valueAt(receipt + "/is_validated")));
        assertEquals("TAKEN", FirebaseDatabase.valueAt(receipt + "/is_validated"));
        // The grant is 500 gold; it is logged in notes as :Starter:500:<order>| and the order
        // leaves pendingSave.
        assertEquals(gold + 500, GameSettings.gold);
        assertEquals("", ServiceState.pendingSave);
        assertTrue(GameSettings.notes.contains(":Starter:500:" + order + "|"));
        // 25 more seconds span at least two more 10-second polls, and the gold must not grow a
        // second time.
        run.seconds(25);
        assertEquals(gold + 500, GameSettings.gold);
    }

    @Test
    public void billingClient2ConvertsProductsAndHandsEachPurchaseOnce() {
        startWithStore(pack("starter_pack", "$0.99"), pack("pro_pack", "$2.99"), pack("other_pack", "$9.99"));
        // Of the three listed products, type 1 gives only starter_pack and pro_pack, and type 2
        // gives none.
        BillingItem[] products = ServiceState.billingClient.getProducts(1);
        String[] ids = new String[products.length];
        for (int i = 0; i < products.length; i++) {
            ids[i] = products[i].getId();
        }
        // The order of the returned products is not relied on, so the ids are sorted and pro_pack
        // is picked by id.
        Arrays.sort(ids);
        assertArrayEquals(new String[] {"pro_pack", "starter_pack"}, ids);
        BillingItem pro = products[products[0].getId().equals("pro_pack") ? 0 : 1];
        assertEquals("$2.99", pro.getPrice());
        assertEquals(0, ServiceState.billingClient.getProducts(2).length);

        // No frames run, so GameController does not take the purchase first.
        BillingClient.setPaid(true);
        ServiceState.billingClient.startPurchase("pro_pack");
        // The store's work goes background thread -> main thread -> background thread.
        for (int i = 0; i < 3; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                // Only the looper of the thread named MagicAdsBackground is idled, and the main
                // looper after it, three rounds in all.
                if (looper.getThread().isAlive() && looper.getThread().getName().equals("MagicAdsBackground")) {
                    shadowOf(looper).idle();
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        BillingItem[] purchases = ServiceState.billingClient.getPurchases();
        assertEquals(1, purchases.length);
        assertEquals("pro_pack", purchases[0].getId());
        // A second read is empty, so each purchase is handed out once.
        assertEquals(0, ServiceState.billingClient.getPurchases().length);
    }

    @Test
    public void pendingPurchasesSaveStringRoundTrip() {
        try {
            // Empty entries are dropped and a repeated order id is kept once, so four slots give
            // two saved entries, each id^sku^count^retries followed by |.
            ServiceState.pendingIds = new String[] {"GPA.1", "", "GPA.2", "GPA.1"};
            ServiceState.pendingSkus = new String[] {"pro_pack", "", "no_ads", "pro_pack"};
            ServiceState.pendingCounts = new String[] {"3", "", "10", "3"};
            ServiceState.pendingRetries = new String[] {"0", "", "2", "0"};
            GameController.buildSaveString();
            assertEquals("GPA.1^pro_pack^3^0|GPA.2^no_ads^10^2|", ServiceState.pendingSave);

            // A reload: the saved entries come back once each; an entry without counts gets "0".
            ServiceState.pendingSave += "GPA.1^master_pack^1^1|GPA.3^starter_pack";
            ServiceState.pendingIds = new String[0];
            ServiceState.pendingSkus = new String[0];
            ServiceState.pendingCounts = new String[0];
            ServiceState.pendingRetries = new String[0];
            // GPA.1 is already present, so its master_pack entry is dropped and the first entry
            // wins; GPA.3 has only an id and a sku, so its count and retries become "0".
            GameController.parseSaveString();
            assertArrayEquals(new String[] {"GPA.1", "GPA.2", "GPA.3"}, ServiceState.pendingIds);
            assertArrayEquals(new String[] {"pro_pack", "no_ads", "starter_pack"}, ServiceState.pendingSkus);
            assertArrayEquals(new String[] {"3", "10", "0"}, ServiceState.pendingCounts);
            assertArrayEquals(new String[] {"0", "2", "0"}, ServiceState.pendingRetries);
        } finally {
            // The static fields are reset in finally, so these entries cannot leak into other
            // tests even when an assertion fails.
            ServiceState.pendingIds = new String[0];
            ServiceState.pendingSkus = new String[0];
            ServiceState.pendingCounts = new String[0];
            ServiceState.pendingRetries = new String[0];
            ServiceState.pendingSave = "";
        }
    }
}
