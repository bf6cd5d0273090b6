package com.sellerex.id;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sellerex.id.model.IdInfo;
import com.sellerex.id.model.IdProfileInfo;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * The game's side of the account SDK: SupercellId reports results and asks for the game's state
 * through it (the Titan shell implements it with its engine calls). The default methods turn the
 * SDK's result objects into the forms the game takes.
 */
public interface SupercellIdDelegate {
    Activity presentingActivity();

    IdConfiguration getConfig();

    void setProfile(String scid, String email, int cacheId);

    void acquireGuestAccountResult(String error);

    void bindAccount(String scid, String email, String password, boolean linkTfaScid);

    void loadAccount(String supercellId, String scidToken, boolean rememberMe);

    void logOut();

    void avatarImageData(byte[] data, int width, int height, int depth, String format);

    void getSessionTokenResult(String sessionToken, String error);

    void profileInfoFailed();

    void friends(IdFriend[] friends);

    void friendsChanged(IdFriend[] friends);

    void setNotificationBadge(boolean badgeRequested, int count);

    boolean consumeLink(String link);

    void backgroundTimeout();

    void windowDidDismiss();

    void connectedGames(IdConnectedGame[] connectedGames);

    void connectedGamesFailed();

    boolean isIngameFriendsEnabled();

    IdIngameFriend[] getIngameFriends();

    void updatePresences(IdPresence[] presences);

    void resetPresences(IdPresence[] presences);

    void claimShopItemResult(String offer, String claimToken, String error);

    void completeClaimShopItemResult(String offer, String error);

    void invitedToPlay(String[] scids);

    void inviteToPlayFailed(String[] scids);

    void inviteToPlayRejected(String scid);

    void openSelfHelpPortal();

    boolean isSelfHelpPortalAvailable();

    void setShopItems(IdShopProduct[] products, IdShopDonation[] donations, IdShopClaimInProgress[] claimsInProgress);

    void purchasesReceivedNotification(IdShopProduct[] products);

    boolean isPersonalisedOffersEnabled();

    /**
     * The game gets one connected game per connected system.
     */
    default void connectedGames(IdInfo info) {
        List<String> systems = info.getConnectedSystems();
        IdConnectedGame[] games = new IdConnectedGame[systems.size()];
        for (int i = 0; i < games.length; i++) {
            games[i] = new IdConnectedGame(systems.get(i));
        }
        connectedGames(games);
    }

    /**
     * The game gets the avatar as raw pixels: the PNG of {@code data} decoded, with its width, height,
     * bytes per pixel and pixel format; nothing when there is no image.
     */
    default void requestImageDataForAvatarStringResult(String avatar, byte[] data) {
        Bitmap bitmap = data != null ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
        if (bitmap == null) {
            avatarImageData(null, 0, 0, 0, null);
            return;
        }
        ByteBuffer pixels = ByteBuffer.allocate(bitmap.getRowBytes() * bitmap.getHeight());
        bitmap.copyPixelsToBuffer(pixels);
        avatarImageData(pixels.array(), bitmap.getWidth(), bitmap.getHeight(),
                bitmap.getRowBytes() / bitmap.getWidth(), bitmap.getConfig().name());
    }

    /**
     * The game gets the account's friends, or the failure.
     */
    default void requestProfileInfoResult(IdProfileInfo profileInfo, String error) {
        if (profileInfo != null) {
            friends(profileInfo.getFriends().toArray(new IdFriend[0]));
        } else {
            profileInfoFailed();
        }
    }
}
