/*
 * Bridges native game code and the ID SDK. Java methods called from native code post a task to the
 * UI thread of the GameApp activity. The native methods, most of them SupercellIdDelegate
 * overrides, hand SDK callbacks and queries to native code. A single static instance is published
 * by init and cleared by close. getVersionString and requestBackgroundTimeout skip the UI thread
 * and query the SDK singleton directly.
 */
package com.sellerex.titan;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AccountBindingFailedRunnable;
import androidx.appcompat.widget.CloseAllWindowsRunnable;

import com.google.android.gms.common.api.internal.ShowErrorPopupTask;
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
import com.sellerex.id.SupercellIdDelegate;

import app.ndk.bridge.DeferredAction;

import app.platform.TaskRunnable;

import app.bridge.PendingTask;

import bridge.OpenWindowTask;
import bridge.InviteToPlayTask;
import bridge.PublicProfileTask;
import app.bridge2.ProfileNameTask;
import app.bridge2.ProfileImageTask;
import app.bridge2.ChatPresentTask;
import app.bridge2.CloseWindowsTask;
import app.bridge2.IdRepresentTask;
import app.bridge2.AccountBindTask;
import app.bridge2.NotificationHandlerTask;
import app.bridge2.NotificationsAllowedSetter;
import app.bridge2.OnlineStatusSetter;
import app.bridge2.SessionTokenRequester;
import app.bridge2.SessionTokenInvalidator;
import app.bridge2.ProfileInfoRequester;
import app.bridge2.TaskDispatchRunnable;
import app.bridge2.ClaimShopItemTask;
import app.bridge2.SupercellSetupTask;
import app.bridge2.AvatarImageTask;
import bridge.AcceptTimeoutRunnable;

public class SupercellId implements SupercellIdDelegate
{
	/**
	 * Null until init runs and again after close, so callers of getInstance must handle null.
	 */
	public static SupercellId instance;

	public static SupercellId getInstance()
	{
		return instance;
	}

	public SupercellId()
	{
	}

	/**
	 * Publishes this object before posting the setup task, so getInstance already returns it when
	 * that task runs. The method returns at once, and setup finishes later on the UI thread.
	 */
	@SuppressWarnings("unused")
	public void init(boolean b)
	{
		GameApp act = GameApp.getInstance();
		instance = this;
		act.runOnUiThread(new SupercellSetupTask(act, this));
	}

	/**
	 * Clears the static instance first, so getInstance returns null even before the posted close
	 * task has run.
	 */
	@SuppressWarnings("unused")
	public void close()
	{
		instance = null;

		GameApp.getInstance().runOnUiThread(new CloseAllWindowsRunnable(this,3));
	}

	/**
	 * Returns the GameApp singleton, the same activity that every UI task in this class is posted
	 * to.
	 */
	@Override
	public Activity presentingActivity()
	{
		return GameApp.getInstance();
	}

	/**
	 * Views may be touched only on the UI thread, so the popup is posted there and this method
	 * returns before it appears.
	 */
	@SuppressWarnings("unused")
	public void showErrorPopup(String errorText)
	{
		GameApp act = GameApp.getInstance();

		act.runOnUiThread(new ShowErrorPopupTask(this, errorText, act));
	}

	@Override
	@SuppressWarnings("unused")
	public native void setProfile(String userId, String name, final int level);

	@Override
	@SuppressWarnings("unused")
	public native void acquireGuestAccountResult(String guestUserId);

	/**
	 * Only posts a task and returns; it gives the caller no result directly.
	 */
	@SuppressWarnings("unused")
	public void acquireGuestAccount()
	{
		GameApp act = GameApp.getInstance();

		act.runOnUiThread(new TaskDispatchRunnable(this, 1));
	}

	@Override
	@SuppressWarnings("unused")
	public native void bindAccount(@NonNull String userId, @NonNull String authToken, String email, boolean isActive);

	@SuppressWarnings("unused")
	public void accountAlreadyBound()
	{
		GameApp act = GameApp.getInstance();

		act.runOnUiThread(new AcceptTimeoutRunnable(this, 1));
	}

	/**
	 * Unlike its neighbours, this task receives only the user ID, not this object or the activity.
	 */
	@SuppressWarnings("unused")
	public void accountBound(String userId)
	{
		GameApp act = GameApp.getInstance();

		act.runOnUiThread(new AccountBindTask(userId));
	}

	@SuppressWarnings("unused")
	public void accountBindingFailed()
	{
		GameApp act = GameApp.getInstance();

		act.runOnUiThread(new AccountBindingFailedRunnable(this, 1));
	}

	@Override
	@SuppressWarnings("unused")
	public native void loadAccount(String base64Code, @NonNull String userId, boolean isActive);

	/**
	 * openWindow and reopenWindow give their tasks the activity, window type and URL.
	 * closeWindow's task takes no arguments.
	 */
	@SuppressWarnings("unused")
	public void openWindow(String windowType, String url)
	{
		GameApp act = GameApp.getInstance();

		act.runOnUiThread(new OpenWindowTask(act, windowType, url));
	}

	@SuppressWarnings("unused")
	public void closeWindow()
	{
		GameApp act = GameApp.getInstance();

		act.runOnUiThread(new CloseWindowsTask());
	}

	@SuppressWarnings("unused")
	public void reopenWindow(String windowType, String url)
	{
		GameApp act = GameApp.getInstance();

		act.runOnUiThread(new IdRepresentTask(act, windowType, url));
	}

	@SuppressWarnings("unused")
	public void requestImageDataForAvatarString(String base64String)
	{
		GameApp act = GameApp.getInstance();

		// The string reaches the task unchanged and is handled on the UI thread.
		act.runOnUiThread(new AvatarImageTask(base64String));
	}

	@Override
	@SuppressWarnings("unused")
	public native void avatarImageData(byte[] avatarImageData, int imageWidth, int imageHeight, int imageDepth, String imageFormat);

	/**
	 * setOnline, invalidateSessionToken, getSessionToken and requestProfileInfo each post a task
	 * holding at most their one argument, so none returns anything to the caller.
	 */
	@SuppressWarnings("unused")
	public void setOnline(boolean isOnline)
	{
		GameApp act = GameApp.getInstance();

		act.runOnUiThread(new OnlineStatusSetter(isOnline));
	}

	@SuppressWarnings("unused")
	public void invalidateSessionToken(String sessionToken)
	{
		GameApp act = GameApp.getInstance();

		act.runOnUiThread(new SessionTokenInvalidator(sessionToken));
	}

	@Override
	@SuppressWarnings("unused")
	public native void getSessionTokenResult(String sessionToken, String errorReason);

	@SuppressWarnings("unused")
	public void getSessionToken()
	{
		GameApp act = GameApp.getInstance();

		act.runOnUiThread(new SessionTokenRequester());
	}

	@Override
	@SuppressWarnings("unused")
	public native void profileInfoFailed();

	@SuppressWarnings("unused")
	public void requestProfileInfo()
	{
		GameApp act = GameApp.getInstance();

		act.runOnUiThread(new ProfileInfoRequester());
	}

	@NonNull
	public native IdAccount[] getAccounts();

	/**
	 * Runs synchronously on the caller's thread, unlike the UI-thread methods around it.
	 */
	@SuppressWarnings("unused")
	public String getVersionString()
	{
		return com.sellerex.id.SupercellId.INSTANCE.getVersionString();
	}

	@SuppressWarnings("unused")
	public void reportProfileName(String userId, String name)
	{
		GameApp act = GameApp.getInstance();

		act.runOnUiThread(new ProfileNameTask(userId, name));
	}

	@SuppressWarnings("unused")
	public void reportProfileImage(String userId, String url)
	{
		GameApp act = GameApp.getInstance();

		act.runOnUiThread(new ProfileImageTask(userId, url));
	}

	@SuppressWarnings("unused")
	public void preload()
	{
		GameApp act = GameApp.getInstance();

		// Queued like the other UI methods; preload returns before the runnable runs.
		act.runOnUiThread(new androidx.appcompat.widget.PreloadRunnable(this,1));
	}

	@SuppressWarnings("unused")
	public void openChat(String identifier)
	{
		GameApp act = GameApp.getInstance();

		// openChat and handleNotification give their tasks the identifier and the activity.
		act.runOnUiThread(new ChatPresentTask(identifier, act));
	}

	@SuppressWarnings("unused")
	public void handleNotification(String identifier)
	{
		GameApp act = GameApp.getInstance();

		act.runOnUiThread(new NotificationHandlerTask(identifier, act));
	}

	@Override
	@SuppressWarnings("unused")
	public native void setNotificationBadge(boolean isActive, int playerId);

	@SuppressWarnings("unused")
	public void setNotificationsAllowed(boolean allowed)
	{
		GameApp act = GameApp.getInstance();

		// The flag and the activity go to the task, which applies them on the UI thread.
		act.runOnUiThread(new NotificationsAllowedSetter(allowed, act));
	}

	@SuppressWarnings("unused")
	public void openPublicProfile(String source, String message)
	{
		GameApp act = GameApp.getInstance();

		act.runOnUiThread(new PublicProfileTask(act, source, message));
	}

	@Override
	@SuppressWarnings("unused")
	public native boolean consumeLink(String link);

	@SuppressWarnings("unused")
	public boolean requestBackgroundTimeout()
	{
		// Returns the SDK's answer synchronously on the calling thread.
		return com.sellerex.id.SupercellId.INSTANCE.requestBackgroundTimeout();
	}

	@Override
	@SuppressWarnings("unused")
	public native void backgroundTimeout();

	@SuppressWarnings("unused")
	public void openInviteToPlay(String errorMessage, String gameToken)
	{
		GameApp act = GameApp.getInstance();

		// The error message and game token are passed to the task in that order, together with the
		// activity.
		act.runOnUiThread(new InviteToPlayTask(act, errorMessage, gameToken));
	}

	@Override
	@SuppressWarnings("unused")
	public native void windowDidDismiss();

	@Override
	@SuppressWarnings("unused")
	public native void logOut();

	@SuppressWarnings("unused")
	public void requestConnectedGames()
	{
		GameApp act = GameApp.getInstance();

		act.runOnUiThread(new TaskRunnable(this, 2));
	}

	@Override
	@SuppressWarnings("unused")
	public native void connectedGames(final IdConnectedGame[] idConnectedGames);

	@Override
	@SuppressWarnings("unused")
	public native void connectedGamesFailed();

	/**
	 * setObjPtr and getObjPtr only store and return the field; nothing else in this class reads
	 * it.
	 */
	@SuppressWarnings("unused")
	public void setObjPtr(long objPtr)
	{
		this.objPtr = objPtr;
	}

	@SuppressWarnings("unused")
	public long getObjPtr()
	{
		return this.objPtr;
	}

	/**
	 * Stays 0 until native code calls setObjPtr.
	 */
	public long objPtr = 0;

	@Override
	@SuppressWarnings("unused")
	public native boolean isIngameFriendsEnabled();

	@Override
	@SuppressWarnings("unused")
	public native IdIngameFriend[] getIngameFriends();

	@Override
	@SuppressWarnings("unused")
	public native void updatePresences(IdPresence[] idPresences);

	@Override
	@SuppressWarnings("unused")
	public native void resetPresences(IdPresence[] idPresences);

	@Override
	@SuppressWarnings("unused")
	public native void claimShopItemResult(String sku, String status, String message);

	@SuppressWarnings("unused")
	public void claimShopItem(String sku)
	{
		// claimShopItem and createFriendRequest pass their argument and this object to their
		// tasks, while completeClaimShopItem passes only the SKU.
		GameApp.getInstance().runOnUiThread(new DeferredAction(sku, 1, this));
	}

	@SuppressWarnings("unused")
	public void completeClaimShopItem(String sku)
	{
		GameApp act = GameApp.getInstance();

		act.runOnUiThread(new ClaimShopItemTask(sku));
	}

	@SuppressWarnings("unused")
	public void createFriendRequest(String userId)
	{
		GameApp act = GameApp.getInstance();

		act.runOnUiThread(new PendingTask(userId, 1, this));
	}

	@Override
	@SuppressWarnings("unused")
	public native void completeClaimShopItemResult(String sku, String status);

	@Override
	@SuppressWarnings("unused")
	public native void friends(IdFriend[] idFriends);

	@Override
	@SuppressWarnings("unused")
	public native void friendsChanged(IdFriend[] idFriends);

	@Override
	@SuppressWarnings("unused")
	public native void invitedToPlay(String[] strings);

	@Override
	@SuppressWarnings("unused")
	public native void inviteToPlayFailed(String[] strings);

	@Override
	@SuppressWarnings("unused")
	public native void inviteToPlayRejected(String userId);

	@Override
	@SuppressWarnings("unused")
	public native void openSelfHelpPortal();

	@Override
	@SuppressWarnings("unused")
	public native boolean isSelfHelpPortalAvailable();

	@Override
	@SuppressWarnings("unused")
	public native void setShopItems(IdShopProduct[] products, IdShopDonation[] donations, IdShopClaimInProgress[] claimInProgress);

	@Override
	@SuppressWarnings("unused")
	public native void purchasesReceivedNotification(IdShopProduct[] idShopProducts);

	@Override
	@SuppressWarnings("unused")
	public native boolean isPersonalisedOffersEnabled();

	@SuppressWarnings("unused")
	public native boolean isTutorialComplete();

	@SuppressWarnings("unused")
	public native void setTutorialComplete();

	/**
	 * Pending login and pending registration each have a set, get and clear trio, all implemented
	 * natively.
	 */
	@SuppressWarnings("unused")
	public native void setPendingLoginWithEmail(@NonNull String email, boolean isGuest);

	@SuppressWarnings("unused")
	public native IdLoginDetails getPendingLogin();

	@SuppressWarnings("unused")
	public native void clearPendingLogin();

	@SuppressWarnings("unused")
	public native void setPendingRegistrationWithEmail(@NonNull String email, boolean isGuest);

	@SuppressWarnings("unused")
	public native IdPendingRegistration getPendingRegistration();

	@SuppressWarnings("unused")
	public native void clearPendingRegistration();

	/**
	 * Implemented natively, like the window and forget-account methods below it.
	 */
	@SuppressWarnings("unused")
	public native IdAccount getCurrentAccount();

	@SuppressWarnings("unused")
	public native boolean isWindowOpen();

	@SuppressWarnings("unused")
	public native void forgetAccount(@NonNull String userId, String email);

	/**
	 * Delegate override whose configuration object is built on the native side.
	 */
	@Override
	public native IdConfiguration getConfig();
}
