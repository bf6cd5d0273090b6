/*
 * Implements an action mode on top of an ActionBarContextView. Title, subtitle, the title-optional
 * state and the custom view are forwarded to that view, while menu events go to the
 * ActionModeCallback. The constructor builds the mode's own menu and registers this object as its
 * callback. A selected item therefore reaches callback.onActionItemClicked, and any menu change
 * re-runs onPrepareActionMode through invalidate before the overflow menu is shown. finish
 * notifies the callback at most once, guarded by the finished flag.
 */
package app.appcompat;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ActionBarContextView;

import app.menu.AcceptCancelCallback;
import app.menu.AcceptSuccessCallback;

import java.lang.ref.WeakReference;

public final class ActionModeImpl extends ActionMode implements AcceptCancelCallback {
    public final ActionModeCallback callback;

    public final Context context;

    /**
     * Held weakly, so a custom view dropped elsewhere can be collected; getCustomView then answers
     * null, as it does when no view was set.
     */
    public WeakReference<View> customViewRef;

    /**
     * Set by the first finish call; later calls see it and skip both the accessibility event and
     * onDestroyActionMode.
     */
    public boolean finished;

    public final ActionBarContextView contextView;

    public final AcceptSuccessCallback menu;

    public ActionModeImpl(Context context, ActionBarContextView contextView, ActionModeCallback callback) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        AcceptSuccessCallback newMenu = new AcceptSuccessCallback(contextView.getContext());
        newMenu.setDefaultShowAsAction(1);
        this.menu = newMenu;
        // Without this registration the menu would not report selections or changes back here, and
        // onMenuItemSelected and onMenuChanged would never run.
        this.menu.setCallback(this);
    }

    @Override
    public final boolean onMenuItemSelected(@NonNull AcceptSuccessCallback menu, @NonNull MenuItem item) {
        return this.callback.onActionItemClicked(this, item);
    }

    @Override
    public final void onMenuChanged(@NonNull AcceptSuccessCallback menu) {
        invalidate();
        // invalidate runs first so the callback can update the items before the overflow is
        // displayed.
        this.contextView.showOverflowMenu();
    }

    @Override
    public final void finish() {
        if (!this.finished) {
            this.finished = true;
            this.contextView.sendAccessibilityEvent(32);
            this.callback.onDestroyActionMode(this);
        }
    }

    @Override
    public final View getCustomView() {
        return this.customViewRef != null ? (View) this.customViewRef.get() : null;
    }

    @Override
    public final AcceptSuccessCallback getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is made on every call, bound to the context view's context, the same one
        // the menu was built with.
        return new ActionMenuInflater(this.contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // Passing null clears the reference, so getCustomView answers null afterwards.
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public final void setSubtitle(int resId) {
        // The resource id is resolved through the context given to the constructor, not the
        // context view's, and then takes the CharSequence path; setTitle(int) works the same way.
        setSubtitle(this.context.getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(int resId) {
        setTitle(this.context.getString(resId));
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.contextView.setTitle(title);
    }

    @Override
    public final void setTitleOptional(boolean titleOptional) {
        // titleOptional is a field of the ActionMode base class; it is recorded there as well as
        // forwarded to the view, while isTitleOptional reads only the view.
        this.titleOptional = titleOptional;
        this.contextView.setTitleOptional(titleOptional);
    }
}
