/*
 * Registers listeners keyed by event type, each mapped to the executor given at construction;
 * registration runs under the instance's lock.
 */
package app.util2;

import app.config.CachedBitmap;
import app.events.ChildWindowTab;
import app.events.Listenable;
import app.topic.TopicEvent;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ListenerRegistry implements Listenable, ChildWindowTab {
	public final HashMap listeners = new HashMap<>();
	public final Executor executor;
	public ArrayDeque queue = new ArrayDeque<>();

	public ListenerRegistry(Executor executor) {
		this.executor = executor;
	}

	@Override
	public final void addListener(CachedBitmap config) {
		Executor e = this.executor;
		synchronized (this) {
			// getClass serves as a null check: a null executor throws NullPointerException here,
			// before anything is stored.
			e.getClass();
			Class<TopicEvent> clazz = TopicEvent.class;
			// The inner map for TopicEvent is created on the first registration; registering the
			// same config again overwrites its entry.
			if (!this.listeners.containsKey(clazz)) {
				this.listeners.put(clazz, new ConcurrentHashMap());
			}
			((ConcurrentHashMap) this.listeners.get(clazz)).put(config, e);
		}
	}
}
