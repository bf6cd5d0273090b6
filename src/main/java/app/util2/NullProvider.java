/*
 * Provider whose get returns null on every call, with no state.
 */
package app.util2;

import app.provider.CollatorLazyInitializer;

public final class NullProvider implements CollatorLazyInitializer {
	@Override // app.provider.CollatorLazyInitializer
	public final Object get() {
		return null;
	}
}
