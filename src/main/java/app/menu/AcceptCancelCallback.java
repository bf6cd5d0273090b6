package app.menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * What a menu reports to when an item is chosen or the menu changes; androidx appcompat's
 * MenuBuilder.Callback for menus that are AcceptSuccessCallbacks.
 */
public interface AcceptCancelCallback extends MenuBuilder.Callback {
    boolean onMenuItemSelected(AcceptSuccessCallback menu, MenuItem item);

    void onMenuChanged(AcceptSuccessCallback menu);

    @Override
    default boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return onMenuItemSelected((AcceptSuccessCallback) menu, item);
    }

    @Override
    default void onMenuModeChange(MenuBuilder menu) {
        onMenuChanged((AcceptSuccessCallback) menu);
    }
}
