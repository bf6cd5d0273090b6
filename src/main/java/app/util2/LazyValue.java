/*
 * Caches a provider's first successful result, using double-checked locking, for all later get
 * calls.
 */
package app.util2;

import app.provider.CollatorLazyInitializer;

public final class LazyValue<T> implements CollatorLazyInitializer<T> {
	/**
	 * Sentinel distinct from null, so a provider result of null is cached too.
	 */
	public static final Object UNSET = new Object();
	public volatile Object value;
	public volatile CollatorLazyInitializer<T> provider;

	public LazyValue(CollatorLazyInitializer<T> collatorLazyInitializer) {
		this.value = UNSET;
		this.provider = collatorLazyInitializer;
	}

	@Override // app.provider.CollatorLazyInitializer
	public final T get() {
		Object hoge = this.value;
		Object obj = UNSET;
		if (hoge == obj) {
			synchronized (this) {
				hoge = this.value;
				if (hoge == obj) {
					// If the provider throws, value stays UNSET, so the next get retries.
					hoge = this.provider.get();
					this.value = hoge;
					this.provider = null;
				}
			}
		}
		return (T) hoge;
	}
}
