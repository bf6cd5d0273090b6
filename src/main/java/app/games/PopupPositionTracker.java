/*
 * Tracks where a View sits on screen and forwards that rectangle to the games service. The attach
 * and global-layout callbacks call updateLocation, which copies the display, window token and
 * bounds into the shared PopupLocation. It then sends them if an earlier sendLocation was
 * deferred. sendLocation defers by setting pending while no window token is known, so a send
 * requested before attach goes out on the next update. On detach the tracker calls G0 on the
 * service and removes itself as an attach listener.
 */
package app.games;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.games.internal.zzbo;

import java.lang.ref.WeakReference;

public final class PopupPositionTracker implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
	
	public final GamesClient client;
	public WeakReference<View> view;
	
	public final PopupLocation location;
	
	public boolean pending = false;
	
	public PopupPositionTracker(GamesClient client, int popupId) {
		this.client = client;
		this.location = new PopupLocation(popupId);
	}
	
	/**
	 * View.getDisplay needs API 17, hence the annotation. Example: at window position (10, 20)
	 * with size 100x50, the bounds become left 10, top 20, right 110, bottom 70.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public void updateLocation(View view) {
		int displayId = -1;
		Display display = view.getDisplay();
		if(display!=null) {
			displayId = display.getDisplayId();
		}
		
		IBinder windowToken = view.getWindowToken();
		
		int[] loc = new int[2];
		view.getLocationInWindow(loc);
		
		int width = view.getWidth();
		int height = view.getHeight();
		
		this.location.displayId = displayId;
		this.location.windowToken = windowToken;
		this.location.left = loc[0];
		this.location.top = loc[1];
		this.location.right = loc[0]+width;
		this.location.bottom = loc[1]+height;
		
		if(this.pending) {
			sendLocation();
		}
	}
	
	public Bundle buildLocationBundle() {
		return this.location.toBundle();
	}
	
	// Without a window token the location is sent once the view has been laid out.
	public void sendLocation() {
		if(this.location.windowToken==null) {
			this.pending = true;
			return;
		}
		IBinder windowToken = this.location.windowToken;
		Bundle bundle = this.location.toBundle();
		GamesClient gamesClient = this.client;
		// When the client is not connected nothing is sent, yet pending is still cleared below, so
		// no later update resends this location.
		if(gamesClient.isConnected()) {
			try {
				zzbo service = (zzbo) gamesClient.getService();
				service.Y0(windowToken, bundle);
			} catch(RemoteException e) {
				GamesClient.logRemoteException(e);
			}
		}
		this.pending = false;
	}
	
	@Override
	public void onGlobalLayout() {
		// The weak reference lets the view be collected while the listener is registered. A null
		// field and a cleared reference are both ignored.
		if(this.view==null) {
			return;
		}
		View view = this.view.get();
		if(view==null) {
			return;
		}
		updateLocation(view);
	}
	
	@Override
	public void onViewAttachedToWindow(View view) {
		updateLocation(view);
	}
	
	@Override
	public void onViewDetachedFromWindow(View view) {
		GamesClient gamesClient = this.client;
		if(gamesClient.isConnected()) {
			try {
				zzbo service = (zzbo) gamesClient.getService();
				service.G0();
			} catch(RemoteException e) {
				GamesClient.logRemoteException(e);
			}
		}
		// Unregisters the attach listener so a later reattach of this view no longer calls
		// updateLocation.
		view.removeOnAttachStateChangeListener(this);
	}
}
