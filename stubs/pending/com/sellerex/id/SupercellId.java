/*
 * Temporary compile stand-in for the account SDK's object com.sellerex.id.SupercellId
 * (src/main/java/com/sellerex/id/SupercellId.2.kt), which is not built yet (issue 6). The licence
 * check's retry (app.platform.TaskRunnable) names it, so the launcher could not compile without it;
 * the support core's PendingTask and DeferredAction name two more members. Only the members those
 * name; calling one fails. Delete this file when SupercellId.2.kt comes
 * into the build (the duplicate declaration then stops the build).
 */
package com.sellerex.id;

public final class SupercellId {
    public static final SupercellId INSTANCE = new SupercellId();

    private SupercellId() {}

    public void requestConnectedGames() {
        throw new UnsupportedOperationException("the account SDK is not built yet");
    }

    public void createFriendRequest(String code) {
        throw new UnsupportedOperationException("the account SDK is not built yet");
    }

    public void claimShopItem(String id) {
        throw new UnsupportedOperationException("the account SDK is not built yet");
    }
}
