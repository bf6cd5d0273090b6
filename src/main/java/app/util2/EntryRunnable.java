/*
 * Runs the handle method of a map entry's key, which must be a GameAccountPidLazyInitializer, or
 * run throws ClassCastException.
 */
package app.util2;

import app.events.Event;
import app.events.GameAccountPidLazyInitializer;

import java.util.Map;

public final class EntryRunnable implements Runnable {
    public final Map.Entry entry;

    public EntryRunnable(Map.Entry entry, Event event) {
        this.entry = entry;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((GameAccountPidLazyInitializer) this.entry.getKey()).handle();
    }
}
