/*
 * Builds a single client delegate at construction by layering a context-backed ValueHolder and a
 * shared source into a CachingStore, then a Callback, wrapping each step in LazyValue unless it
 * already is one.
 */
package app.integrity;

import android.content.Context;

import androidx.appcompat.app.u_2;

import app.binding.Delegate;
import app.binding.LazyValue;
import app.binding.ValueHolder;

public final class LoginErrorHandler {
    public final Delegate client;

    public LoginErrorHandler(Context context) {
        ValueHolder valueHolder = new ValueHolder(context);
        Delegate source = u_2.a;
        // The instanceof check keeps an existing LazyValue from being wrapped twice, and the same
        // check follows each later layer.
        if (!(source instanceof LazyValue)) {
            source = new LazyValue(source);
        }
        Delegate store = new CachingStore(valueHolder, source);
        if (!(store instanceof LazyValue)) {
            store = new LazyValue(store);
        }
        store = new Callback(store);
        if (!(store instanceof LazyValue)) {
            store = new LazyValue(store);
        }
        this.client = store;
    }
}
