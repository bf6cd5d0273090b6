// Stand-in for Play Games services (play-services-games, not served): an immutable collection.
package com.google.android.gms.internal.games;

import java.util.AbstractCollection;

public abstract class zzfa<E> extends AbstractCollection<E> {
}
