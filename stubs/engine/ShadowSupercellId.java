/*
 * Stands for the engine's side of com.sellerex.titan.SupercellId, the game's half of the account
 * SDK: its natives, each reported with its arguments (see Engine). The engine keeps the game's
 * accounts: here a store of its own (the accounts the SDK has the game load, the current one, the
 * pending login and registration, the tutorial flag). getConfig answers the SDK's configuration
 * from the engine's settings (Engine.settings(): one key per IdConfiguration parameter, e.g.
 * game=, environment=, language=, gameAccountToken=), each unset one as in IdConfiguration.NONE;
 * the settings ingameFriendsEnabled, selfHelpPortalAvailable and personalisedOffersEnabled answer
 * the engine's switches (false when unset). The engine's answers to a bind (accountBound,
 * accountAlreadyBound, accountBindingFailed) are calls into Java: the script makes them.
 */
package engine;

import com.sellerex.id.IdAccount;
import com.sellerex.id.IdConfiguration;
import com.sellerex.id.IdConnectedGame;
import com.sellerex.id.IdFriend;
import com.sellerex.id.IdIngameFriend;
import com.sellerex.id.IdLoginDetails;
import com.sellerex.id.IdPendingRegistration;
import com.sellerex.id.IdPresence;
import com.sellerex.id.IdShopClaimInProgress;
import com.sellerex.id.IdShopDonation;
import com.sellerex.id.IdShopProduct;
import com.sellerex.titan.SupercellId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(SupercellId.class)
public class ShadowSupercellId {
    /** The engine's store of the game's accounts. */
    private static final List<IdAccount> accounts = new ArrayList<>();
    private static IdAccount currentAccount;
    private static boolean tutorialComplete;
    private static IdLoginDetails pendingLogin;
    private static IdPendingRegistration pendingRegistration;
    /** The account the SDK last had the game bind, until the load that follows. */
    private static String boundId;

    @Resetter
    public static void reset() {
        accounts.clear();
        currentAccount = null;
        tutorialComplete = false;
        pendingLogin = null;
        pendingRegistration = null;
        boundId = null;
    }

    private static boolean setting(String key) {
        return Boolean.parseBoolean(Engine.settings().getProperty(key, "false"));
    }

    @Implementation
    protected IdConfiguration getConfig() {
        Engine.record("SupercellId.getConfig");
        Properties s = Engine.settings();
        IdConfiguration none = IdConfiguration.getNONE();
        return new IdConfiguration(
                s.getProperty("gameAccountToken", none.get_gameAccountToken()),
                s.getProperty("gameAccountNickname", none.getGameAccountNickname()),
                s.getProperty("gameSeasonName", none.getGameSeasonName()),
                Long.parseLong(s.getProperty("gameSeasonStart", String.valueOf(none.getGameSeasonStart()))),
                Long.parseLong(s.getProperty("gameSeasonEnd", String.valueOf(none.getGameSeasonEnd()))),
                Boolean.parseBoolean(s.getProperty("gameSeasonPassActive", String.valueOf(none.getGameSeasonPassActive()))),
                Boolean.parseBoolean(s.getProperty("isYoungPlayer", String.valueOf(none.get_isYoungPlayer()))),
                s.getProperty("language", none.getLanguage()),
                s.getProperty("game", none.getGame()),
                s.getProperty("environment", none.getEnvironment()),
                s.getProperty("playerRegion", none.getPlayerRegion()),
                s.getProperty("gameHelpLink", none.getGameHelpLink()),
                Boolean.parseBoolean(s.getProperty("sfxEnabled", String.valueOf(none.getSfxEnabled()))),
                s.getProperty("versionSuffix", none.getVersionSuffix()),
                Boolean.parseBoolean(s.getProperty("productionScidEnabled", String.valueOf(none.getProductionScidEnabled()))),
                Boolean.parseBoolean(s.getProperty("useWebSocket", String.valueOf(none.getUseWebSocket()))),
                Boolean.parseBoolean(s.getProperty("useSessionToken", String.valueOf(none.get_useSessionToken()))));
    }

    // The game's accounts, from the engine's store.

    @Implementation
    protected IdAccount[] getAccounts() {
        Engine.record("SupercellId.getAccounts");
        return accounts.toArray(new IdAccount[0]);
    }

    @Implementation
    protected IdAccount getCurrentAccount() {
        Engine.record("SupercellId.getCurrentAccount");
        return currentAccount;
    }

    /**
     * The SDK has the game load an account by its email and token (as PersistentAccountStorage.loadAccount):
     * the store keeps the account of that token with its id and app account, else takes the id of the
     * account the SDK last had the game bind, else keeps one known only by its token (an empty id); the
     * email is the one given, else the one held; the account becomes the current one.
     */
    @Implementation
    protected void loadAccount(String email, String scidToken, boolean rememberMe) {
        Engine.record("SupercellId.loadAccount", email, scidToken, rememberMe);
        IdAccount known = accounts.stream().filter(a -> a.getScidToken().equals(scidToken)).findFirst().orElse(null);
        String id = known != null ? known.getSupercellId() : boundId != null ? boundId : "";
        String mail = email != null ? email : known != null ? known.getEmail() : null;
        accounts.removeIf(a -> (!id.isEmpty() && a.getSupercellId().equals(id)) || a.getScidToken().equals(scidToken));
        currentAccount = new IdAccount(id, mail, known == null ? null : known.getAppAccount(), scidToken, null, rememberMe);
        accounts.add(currentAccount);
        boundId = null;
    }

    @Implementation
    protected void logOut() {
        Engine.record("SupercellId.logOut");
        currentAccount = null;
    }

    @Implementation
    protected void forgetAccount(String userId, String email) {
        Engine.record("SupercellId.forgetAccount", userId, email);
        accounts.removeIf(a -> a.getSupercellId().equals(userId) || (email != null && email.equals(a.getEmail())));
        if (currentAccount != null && !accounts.contains(currentAccount)) {
            currentAccount = null;
        }
    }

    @Implementation
    protected boolean isTutorialComplete() {
        Engine.record("SupercellId.isTutorialComplete");
        return tutorialComplete;
    }

    @Implementation
    protected void setTutorialComplete() {
        Engine.record("SupercellId.setTutorialComplete");
        tutorialComplete = true;
    }

    @Implementation
    protected void setPendingLoginWithEmail(String email, boolean isGuest) {
        Engine.record("SupercellId.setPendingLoginWithEmail", email, isGuest);
        pendingLogin = IdLoginDetails.newPendingLoginWithEmail(email, isGuest);
    }

    @Implementation
    protected IdLoginDetails getPendingLogin() {
        Engine.record("SupercellId.getPendingLogin");
        return pendingLogin;
    }

    @Implementation
    protected void clearPendingLogin() {
        Engine.record("SupercellId.clearPendingLogin");
        pendingLogin = null;
    }

    @Implementation
    protected void setPendingRegistrationWithEmail(String email, boolean isGuest) {
        Engine.record("SupercellId.setPendingRegistrationWithEmail", email, isGuest);
        pendingRegistration = IdPendingRegistration.initWithEmail(email, isGuest);
    }

    @Implementation
    protected IdPendingRegistration getPendingRegistration() {
        Engine.record("SupercellId.getPendingRegistration");
        return pendingRegistration;
    }

    @Implementation
    protected void clearPendingRegistration() {
        Engine.record("SupercellId.clearPendingRegistration");
        pendingRegistration = null;
    }

    // The engine's switches, from its settings.

    @Implementation
    protected boolean isIngameFriendsEnabled() {
        Engine.record("SupercellId.isIngameFriendsEnabled");
        return setting("ingameFriendsEnabled");
    }

    @Implementation
    protected IdIngameFriend[] getIngameFriends() {
        Engine.record("SupercellId.getIngameFriends");
        return new IdIngameFriend[0];
    }

    @Implementation
    protected boolean isSelfHelpPortalAvailable() {
        Engine.record("SupercellId.isSelfHelpPortalAvailable");
        return setting("selfHelpPortalAvailable");
    }

    @Implementation
    protected boolean isPersonalisedOffersEnabled() {
        Engine.record("SupercellId.isPersonalisedOffersEnabled");
        return setting("personalisedOffersEnabled");
    }

    /** The engine takes no link of the SDK's as its own: the SDK handles each. */
    @Implementation
    protected boolean consumeLink(String link) {
        Engine.record("SupercellId.consumeLink", link);
        return false;
    }

    /** The engine shows no window of its own over the SDK's. */
    @Implementation
    protected boolean isWindowOpen() {
        Engine.record("SupercellId.isWindowOpen");
        return false;
    }

    // What the SDK reports to the game: recorded.

    @Implementation
    protected void setProfile(String userId, String name, int level) {
        Engine.record("SupercellId.setProfile", userId, name, level);
    }

    @Implementation
    protected void acquireGuestAccountResult(String error) {
        Engine.record("SupercellId.acquireGuestAccountResult", error);
    }

    /** The SDK has the game bind an account: the store keeps its id for the load that follows. */
    @Implementation
    protected void bindAccount(String userId, String authToken, String email, boolean isActive) {
        Engine.record("SupercellId.bindAccount", userId, authToken, email, isActive);
        boundId = userId;
    }

    @Implementation
    protected void avatarImageData(byte[] data, int width, int height, int depth, String format) {
        Engine.record("SupercellId.avatarImageData", data == null ? null : data.length + " bytes", width, height, depth, format);
    }

    @Implementation
    protected void getSessionTokenResult(String sessionToken, String error) {
        Engine.record("SupercellId.getSessionTokenResult", sessionToken, error);
    }

    @Implementation
    protected void profileInfoFailed() {
        Engine.record("SupercellId.profileInfoFailed");
    }

    @Implementation
    protected void setNotificationBadge(boolean isActive, int count) {
        Engine.record("SupercellId.setNotificationBadge", isActive, count);
    }

    @Implementation
    protected void backgroundTimeout() {
        Engine.record("SupercellId.backgroundTimeout");
    }

    @Implementation
    protected void windowDidDismiss() {
        Engine.record("SupercellId.windowDidDismiss");
    }

    @Implementation
    protected void connectedGames(IdConnectedGame[] games) {
        Engine.record("SupercellId.connectedGames", Arrays.toString(games));
    }

    @Implementation
    protected void connectedGamesFailed() {
        Engine.record("SupercellId.connectedGamesFailed");
    }

    @Implementation
    protected void updatePresences(IdPresence[] presences) {
        Engine.record("SupercellId.updatePresences", Arrays.toString(presences));
    }

    @Implementation
    protected void resetPresences(IdPresence[] presences) {
        Engine.record("SupercellId.resetPresences", Arrays.toString(presences));
    }

    @Implementation
    protected void claimShopItemResult(String sku, String claimToken, String error) {
        Engine.record("SupercellId.claimShopItemResult", sku, claimToken, error);
    }

    @Implementation
    protected void completeClaimShopItemResult(String sku, String error) {
        Engine.record("SupercellId.completeClaimShopItemResult", sku, error);
    }

    @Implementation
    protected void friends(IdFriend[] friends) {
        Engine.record("SupercellId.friends", Arrays.toString(friends));
    }

    @Implementation
    protected void friendsChanged(IdFriend[] friends) {
        Engine.record("SupercellId.friendsChanged", Arrays.toString(friends));
    }

    @Implementation
    protected void invitedToPlay(String[] ids) {
        Engine.record("SupercellId.invitedToPlay", Arrays.toString(ids));
    }

    @Implementation
    protected void inviteToPlayFailed(String[] ids) {
        Engine.record("SupercellId.inviteToPlayFailed", Arrays.toString(ids));
    }

    @Implementation
    protected void inviteToPlayRejected(String id) {
        Engine.record("SupercellId.inviteToPlayRejected", id);
    }

    @Implementation
    protected void openSelfHelpPortal() {
        Engine.record("SupercellId.openSelfHelpPortal");
    }

    @Implementation
    protected void setShopItems(IdShopProduct[] products, IdShopDonation[] donations, IdShopClaimInProgress[] claims) {
        Engine.record("SupercellId.setShopItems", Arrays.toString(products), Arrays.toString(donations), Arrays.toString(claims));
    }

    @Implementation
    protected void purchasesReceivedNotification(IdShopProduct[] products) {
        Engine.record("SupercellId.purchasesReceivedNotification", Arrays.toString(products));
    }
}
