/*
 * Robolectric tests that drive the account SDK's singleton through its internal entry points and
 * check what it reports back to the game. Each test first calls setUp, which installs a dynamic
 * proxy as the game's delegate: the proxy answers getConfig with a fixed configuration, runs
 * default methods, and records every other call in told. The same instance is reached through
 * INSTANCE in every test, so tests that change remote configuration or caches restore them in
 * finally blocks, and each passes its own environment string. Answers produced asynchronously are
 * awaited by idling the main looper, with sleeps for work done on other threads.
 */
package com.sellerex.id;

import app.nativebridge.StringLookup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sellerex.id.api.ApiError;
import com.sellerex.id.model.AccountId;
import com.sellerex.id.model.IdApp;
import com.sellerex.id.model.IdAppAccount;
import com.sellerex.id.model.IdPresenceStatus;
import com.sellerex.id.model.IdPresenceStatus.Status;
import com.sellerex.id.model.IdPresenceStatus.WithTimestamp;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.util.RemoteConfiguration;
import com.sellerex.id.util.RemoteConfigurationKey;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Deferred;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account SDK's jobs as the game starts them, set up with the SDK's own account storage and a
 * game side that records what it is told.
 */
@RunWith(RobolectricTestRunner.class)
public class SupercellIdTest {
    private final List<String> told = new ArrayList<>();
    private final SupercellId sdk = SupercellId.INSTANCE;

    /** Sets the SDK up for a game of the given account token, in an environment of its own. */
    private void setUp(String gameAccountToken, String environment) {
        // The game name "hunters", the environment and "fi" matter to the remote-configuration
        // test, whose game section is keyed "HUNTERS" and whose region sections end in FI and SE.
        IdConfiguration config = new IdConfiguration(gameAccountToken, "Nick", "", 0, 0, false, false, "en",
                "hunters", environment, "fi", null, false, "", false, false, false);
        // The checks run in order: getConfig is answered before anything is recorded, and default
        // methods run their own bodies through invokeDefault, so only the remaining methods reach
        // told.
        InvocationHandler game = (proxy, method, args) -> {
            if (method.getName().equals("getConfig")) return config;
            if (method.isDefault()) return InvocationHandler.invokeDefault(proxy, method, args);
            told.add(method.getName() + (args == null ? "[]" : Arrays.deepToString(args)));
            // Boolean methods answer false because a proxy returning null for a primitive return
            // type throws NullPointerException.
            return method.getReturnType() == boolean.class ? false : null;
        };
        sdk.setupWithDelegate(RuntimeEnvironment.getApplication(),
                (SupercellIdDelegate) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SupercellIdDelegate.class}, game),
                null);
        // Whatever the setup itself told the game is dropped on the next line, so each test's
        // assertions start from an empty list.
        sdk.updateSharedServices$supercellId_release();
        told.clear();
    }

    @Test
    public void anAccountIsBoundThenLoadedAndAnotherCantBeBoundWhileItIsLoggedIn() {
        setUp("game:1", "bind");
        // The returned Deferred stays pending until accountBound is called; the last recorded call
        // shows the game was asked to bind with exactly these arguments.
        Deferred<String> bound = sdk.bindAccount$supercellId_release("scid1", "a@example.com", null, false);
        assertEquals("bindAccount[scid1, a@example.com, null, false]", told.get(told.size() - 1));
        sdk.accountBound("primary", "scid1", "a@example.com", true);
        // getCompleted throws if the Deferred has not completed, so this also checks that
        // accountBound resolved it with its first argument.
        assertEquals("primary", bound.getCompleted());

        // A token whose claims mark a guest logs in, but not with a registered account.
        String token = "h." + Base64.getUrlEncoder().withoutPadding().encodeToString(
                ("{\"" + StringLookup.get(307) + "\":true}").getBytes(StandardCharsets.UTF_8)) + ".s";
        // The token built above has three dot-separated parts with a Base64url JSON payload of one
        // claim set to true; the loaded account is expected to keep the bound id and email
        // alongside this token.
        sdk.loadAccount$supercellId_release(null, token, true);
        assertEquals(new IdAccount("scid1", "a@example.com", null, token, null, true), sdk.getCurrentAccount());
        assertTrue(told.contains("loadAccount[null, " + token + ", true]"));
        // Shared services are refreshed before their login state is read.
        sdk.updateSharedServices$supercellId_release();
        assertTrue(sdk.getSharedServices$supercellId_release().isLoggedIn());
        assertFalse(sdk.getSharedServices$supercellId_release().isLoggedInWithRegisteredAccount());
        int calls = told.size();
        // With an account logged in, a second bind completes at once with an ApiError and the game
        // is not called: the count taken just before must not change.
        Deferred<String> refused = sdk.bindAccount$supercellId_release("scid2", "b@example.com", null, false);
        assertTrue(refused.getCompletionExceptionOrNull() instanceof ApiError);
        assertEquals(calls, told.size());

        // A failed login keeps the account with its error, logged out.
        sdk.loginFailed("expired");
        // A failed login clears the current account, yet the stored list still holds it, carrying
        // the error text.
        assertNull(sdk.getCurrentAccount());
        assertEquals("expired", sdk.getAccounts()[0].getError());
        // Forgetting by scid removes the stored entry, leaving an empty array.
        sdk.forgetAccount$supercellId_release("scid1", null);
        assertEquals(0, sdk.getAccounts().length);
    }

    /** Idles the main looper until the game was told something starting with prefix. */
    private String awaitTold(String prefix) throws InterruptedException {
        // At most 200 rounds of idling and 10 ms sleeps; on no match it returns null, so the
        // caller's assertion fails instead of hanging.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String call : told) if (call.startsWith(prefix)) return call;
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void aFailedClaimRequestIsReportedOnlyToTheAccountThatMadeIt() throws Exception {
        setUp("game:1", "claim");
        sdk.bindAccount$supercellId_release("scid1", "a@example.com", null, false);
        sdk.accountBound("primary", "scid1", "a@example.com", true);
        sdk.loadAccount$supercellId_release(null, "token1", true);
        // No inventory server answers here: the request fails and the game gets the error.
        sdk.claimShopItem("offer1");
        // Results have the shape claimShopItemResult[item, null, error]; the assertion below
        // requires the error slot to be filled.
        String result = awaitTold("claimShopItemResult[offer1, null, ");
        assertTrue(result != null && !result.endsWith(", null]"));

        // A second claim is started and the account logged out before it can finish; after 300 ms
        // and an idle, no result for offer2 may have reached the game, while the logout has.
        sdk.claimShopItem("offer2");
        sdk.logout();
        sdk.updateSharedServices$supercellId_release();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(told.stream().noneMatch(call -> call.startsWith("claimShopItemResult[offer2")));
        assertTrue(told.contains("logOut[]"));
    }

    @Test
    public void theBackgroundTimeoutTakesTheSdkOfflineAndTellsTheGameUnlessRunningInBackgroundIsOff() throws Exception {
        setUp("game:1", "background");
        try {
            // The remote value backgroundTimeout is set to 20 before going online.
            sdk.updateRemoteConfiguration$supercellId_release(new RemoteConfiguration(new JSONObject().put("backgroundTimeout", 20), "v1"));
            sdk.setOnline(true);
            // With running in background off the request is refused with false; once enabled it
            // returns true, the game is later told backgroundTimeout, and the SDK goes offline.
            assertFalse(sdk.requestBackgroundTimeout());
            sdk.setRunInBackgroundEnabled$supercellId_release(true);
            assertTrue(sdk.requestBackgroundTimeout());
            assertEquals("backgroundTimeout[]", awaitTold("backgroundTimeout"));
            assertFalse(sdk.getM_online$supercellId_release());

            sdk.setOnline(true);
            sdk.setRunInBackgroundEnabled$supercellId_release(true);
            sdk.requestBackgroundTimeout();
            // Turning running in background off after a request was made must leave the SDK online
            // once pending work has had time to run.
            sdk.setRunInBackgroundEnabled$supercellId_release(false);
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(sdk.getM_online$supercellId_release());
        } finally {
            // Restores the shared singleton's settings even when an assertion fails.
            sdk.setRunInBackgroundEnabled$supercellId_release(false);
            sdk.clearRemoteConfiguration();
        }
    }

    @Test
    public void pendingLoginAndRegistrationAreKeptUntilCleared() {
        setUp("game:1", "pending");
        // An empty email is stored in the pending login as null, with the flag kept.
        sdk.setPendingLoginWithEmail$supercellId_release("", true);
        assertEquals(new IdLoginDetails(null, true, false), sdk.getPendingLogin$supercellId_release());
        sdk.setPendingLoginWithEmail$supercellId_release("a@example.com", false);
        assertEquals(new IdLoginDetails("a@example.com", false, false), sdk.getPendingLogin$supercellId_release());
        sdk.clearPendingLogin$supercellId_release();
        assertNull(sdk.getPendingLogin$supercellId_release());

        sdk.setPendingRegistrationWithEmail$supercellId_release("a@example.com", true);
        assertEquals(new IdPendingRegistration("a@example.com", true), sdk.getPendingRegistration$supercellId_release());
        sdk.clearPendingRegistration$supercellId_release();
        assertNull(sdk.getPendingRegistration$supercellId_release());
    }

    @Test
    public void withoutAnAccountOrGameTokenTheGamesRequestsAreAnsweredWithTheirErrors() {
        // An empty game token and no loaded account: every request below is answered through its
        // result callback with an error text.
        setUp("", "none");
        sdk.claimShopItem("offer");
        sdk.completeClaimShopItem("offer");
        sdk.getSessionToken();
        sdk.acquireGuestAccount();
        sdk.requestConnectedGames();
        // The whole list is compared, so exactly these five calls must be recorded, and in this
        // order.
        assertEquals(List.of(
                "claimShopItemResult[offer, null, " + StringLookup.get(6746) + "]",
                "completeClaimShopItemResult[offer, " + StringLookup.get(6748) + "]",
                "getSessionTokenResult[null, " + StringLookup.get(6772) + "]",
                "acquireGuestAccountResult[" + StringLookup.get(6742) + "]",
                "connectedGamesFailed[]"), told);

        // The badge storage's changes reach the game.
        sdk.getSharedServices$supercellId_release().getNotificationBadge().setReceivedInvitesTo(2);
        assertEquals("setNotificationBadge[false, 2]", told.get(told.size() - 1));
    }

    /** What the SDK's window was last opened on. */
    private static Object shown(Activity game) {
        // Each call consumes one started intent; the window must open even when it is given no
        // view, in which case the extra read below is null.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getParcelableExtra(StringLookup.get(3171));
    }

    /** What the SDK's window is opened on: the view the game forces, else the deep link's profile. */
    @Test
    public void aForcedViewWinsOverADeepLinkWhoseTagOpensAPublicProfile() {
        setUp("game:1", "present");
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // A forced view wins, and the deep link "x=1" is ignored.
        sdk.present(game, PresentationInfo.FriendRequests.INSTANCE.getForcedView(), "x=1");
        assertEquals(PresentationInfo.FriendRequests.INSTANCE, shown(game));
        // With an empty forced view the deep link decides: its parameter named by the looked-up
        // key carries the profile id PLAYER1.
        sdk.present(game, "", StringLookup.get(6736) + "=PLAYER1&x=1");
        assertEquals("PLAYER1", ((PresentationInfo.PublicProfile) shown(game)).getProfileId());
        // An unknown view name and a null view still open the window, with no presentation extra.
        sdk.present(game, "unknown", null);
        assertNull(shown(game));
        sdk.present(game, null, "x=1");
        assertNull(shown(game));
    }

    /** The game is told of its friends' presences: all at first, then what changed. */
    @Test
    public void aFriendOfflineHereIsShownWithTheGameHeIsOnlineInAndThenAsRemoved() throws Exception {
        setUp("game:1", "presence");
        try {
            // Presences are enabled through the websocket flags, and caches are cleared so no
            // earlier presence leaks in.
            sdk.updateRemoteConfiguration$supercellId_release(new RemoteConfiguration(
                    new JSONObject().put("webSocket", true).put("webSocketPresence", true), "v1"));
            sdk.clearCaches();
            AccountId friend = new AccountId("friend");
            IdAppAccount here = new IdAppAccount("p1", new IdApp("hunters", "presence"));
            IdAppAccount there = new IdAppAccount("q1", new IdApp("other", "prod"));
            told.clear();
            // The friend has two app accounts: one in this game and environment, offline, and one
            // in another game, online.
            sdk.getSharedServices$supercellId_release().getPresences$supercellId_release().resetTo(Map.of(friend, Map.of(
                    here, new IdPresenceStatus(1, new WithTimestamp<>(Status.OFFLINE, 5), null, null, null, null),
                    there, new IdPresenceStatus(1, new WithTimestamp<>(Status.ONLINE, 6), null, null, null, null))));
            sdk.getSharedServices$supercellId_release().getPresences$supercellId_release().update(friend, null);
            // The reset reports the friend once, with the other game's name and this game's
            // account p1, not online here; the update with null reports the friend with those
            // fields emptied.
            assertEquals(List.of(
                    "resetPresences" + Arrays.deepToString(new Object[] {new IdPresence[] {new IdPresence("friend", "other", null, false, "p1", null)}}),
                    "updatePresences" + Arrays.deepToString(new Object[] {new IdPresence[] {new IdPresence("friend", null, null, false, null, null)}})), told);
        } finally {
            sdk.clearRemoteConfiguration();
            sdk.clearCaches();
        }
    }

    @Test
    public void theRemoteConfigurationAppliesTheGamesAndRegionsSectionsOverTheTopLevel() throws Exception {
        setUp("game:1", "conf");
        // Sections: top level, one under the looked-up key, the game's "HUNTERS" section holding
        // an FI region section, another game's section and an SE region section.
        JSONObject json = new JSONObject()
                .put("maintenance", false).put("friendsCacheTime", 1)
                .put(StringLookup.get(768), new JSONObject().put("friendsCacheTime", 2))
                .put("HUNTERS", new JSONObject().put("maintenance", true)
                        .put(StringLookup.get(766) + "FI", new JSONObject().put("friendsCacheTime", 3)))
                .put("other", new JSONObject().put("ssoLogin", true))
                .put(StringLookup.get(766) + "SE", new JSONObject().put("webSocket", true));
        RemoteConfiguration conf = RemoteConfigurationKey.Companion.parseRemoteConfiguration(json, "v2");
        try {
            sdk.updateRemoteConfiguration$supercellId_release(conf);
            // Maintenance comes from the game section, and the cache time is 3 from the FI section
            // nested in it, over the top level's 1 and the other section's 2.
            assertTrue(sdk.getRemoteConfigurationBoolean$supercellId_release(RemoteConfigurationKey.MAINTENANCE));
            assertEquals(Long.valueOf(3), sdk.getRemoteConfigurationLongOrNull$supercellId_release(RemoteConfigurationKey.FRIENDS_CACHE_LIFETIME));
            // ssoLogin sits only under another game and webSocket only under region SE, so both
            // stay false here.
            assertFalse(sdk.getRemoteConfigurationBoolean$supercellId_release(RemoteConfigurationKey.REMOTE_CONF_KEY_SSO_ENABLED));
            assertFalse(sdk.getRemoteConfigurationBoolean$supercellId_release(RemoteConfigurationKey.WEB_SOCKET_ENABLED));
        } finally {
            // The configuration is cleared so later tests on the singleton start without it.
            sdk.clearRemoteConfiguration();
        }
    }
}
