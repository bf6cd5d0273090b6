// Stand-in for Play Games services (play-services-games, not served): a builder of an immutable
// list; zza adds the given elements in order, zzdz builds the list.
package com.google.android.gms.internal.games;

import java.util.ArrayList;
import java.util.List;

public final class zzff<E> {
    private final List<E> elements = new ArrayList<>();

    public zzff<E> zza(Iterable<? extends E> more) {
        for (E element : more) {
            elements.add(element);
        }
        return this;
    }

    public zzfg<E> zzdz() {
        return new zzfg<>(new ArrayList<>(elements));
    }
}
