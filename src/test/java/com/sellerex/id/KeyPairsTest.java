/*
 * Writes through the account SDK's storages and reads each back with a new instance of the same
 * class and key, so a value passes only if it was stored. PersistentAccountStorage is read back
 * directly after a launcher start. The client, global and remote storages load and save in the
 * background, so their reads go through loaded, and after adds a pause.
 */
package com.sellerex.id;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sellerex.id.model.AccountId;
import com.sellerex.id.util.PersistentAccountStorage;
import com.sellerex.id.util.RemoteConfiguration;
import com.sellerex.id.util.storage.ClientStateStorage;
import com.sellerex.id.util.storage.GlobalStateStorage;
import com.sellerex.id.util.storage.RemoteConfigurationStorage;

import engine.Launcher;

import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the account SDK stores is read back, by its next start, under the entries it was written
 * under. The start gives the device's key store, which the SDK's encrypted storage needs.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyPairsTest {
    /** Loads and saves run as background tasks: polls what a new load gives until it is the expected value. */
    private static <T> T loaded(Supplier<T> load, T expected) throws InterruptedException {
        // Allows up to 100 retries 50 ms apart, about five seconds in all.
        T value = load.get();
        for (int i = 0; i < 100 && !expected.equals(value); i++) {
            Thread.sleep(50);
            value = load.get();
        }
        // The last value is returned even if it never matched, so the caller's assertEquals shows
        // what was actually read.
        return value;
    }

    /**
     * Pauses 50 ms before handing back a new storage, so its load has time to run before getState
     * is read.
     */
    private static <T> T after(T storage) {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // An interrupt fails the test, because a Supplier cannot throw a checked exception.
            throw new AssertionError(e);
        }
        return storage;
    }

    @Test
    public void theSdksOwnAccountStoreKeepsItsAccountAndPendingLoginAndRegistration() {
        Launcher.start(List.of());
        Context context = RuntimeEnvironment.getApplication();
        PersistentAccountStorage store = new PersistentAccountStorage(context, "test");
        store.accountBound("scid-1", "a@example.com", true);
        store.loadAccount(null, "token-1", true);
        store.setPendingLoginWithEmail("b@example.com", true);
        store.setPendingRegistrationWithEmail("c@example.com", true);

        // A second instance under the same name, "test", is given only loadAccounts, so these
        // values come from what store wrote.
        PersistentAccountStorage next = new PersistentAccountStorage(context, "test");
        next.loadAccounts();
        assertEquals(new IdAccount("scid-1", "a@example.com", null, "token-1", null, true), next.getCurrentAccount());
        assertEquals(new IdLoginDetails("b@example.com", true, false), next.getPendingLogin());
        assertEquals(new IdPendingRegistration("c@example.com", true), next.getPendingRegistration());
    }

    @Test
    public void theClientGlobalAndRemoteStatesAreLoadedAgainByANewStorage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ClientStateStorage client = new ClientStateStorage(context, "scid-1");
        // Waits for the first load, so the action and the reads below start from a loaded state;
        // the poll compares true with the null check.
        loaded(() -> client.getState() != null, true);
        client.action(new ClientStateStorage.Action.SawNewGame("game"));
        GlobalStateStorage global = new GlobalStateStorage(context);
        loaded(() -> global.getState() != null, true);
        global.hideSharedAccount(new AccountId("1-2"));
        RemoteConfigurationStorage remote = new RemoteConfigurationStorage(context);
        remote.reset(new RemoteConfiguration(new JSONObject().put("k", "v"), "7"));

        // Each poll builds a new storage, so the set matches only once it has been saved and
        // loaded again; null from a load still running never equals it.
        assertEquals(Set.of("game"), loaded(() -> {
            ClientStateStorage next = after(new ClientStateStorage(context, "scid-1"));
            return next.getState() == null ? null : next.getState().getSeenNewGames();
        }, Set.of("game")));
        assertEquals(Set.of(new AccountId("1-2")), loaded(() -> {
            GlobalStateStorage next = after(new GlobalStateStorage(context));
            return next.getState() == null ? null : next.getState().getHiddenSharedAccounts();
        }, Set.of(new AccountId("1-2"))));
        // No null check here, so getState is expected to be non-null on a new remote storage.
        assertEquals("7", loaded(() -> new RemoteConfigurationStorage(context).getState().getVersion(), "7"));
        assertEquals("v", new RemoteConfigurationStorage(context).getState().getValues().getString("k"));
    }
}
