// Stand-in for Play Games services (play-services-games, not served): an immutable list; zza
// makes one of the given elements, in order.
package com.google.android.gms.internal.games;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class zzfg<E> extends zzfa<E> {
    private final List<E> elements;

    zzfg(List<E> elements) {
        this.elements = Collections.unmodifiableList(elements);
    }

    @SafeVarargs
    public static <E> zzfg<E> zza(E... elements) {
        return new zzfg<>(Arrays.asList(elements.clone()));
    }

    @SafeVarargs
    public static <E> zzfg<E> zza(E e1, E e2, E e3, E e4, E e5, E e6, E... rest) {
        Object[] all = new Object[6 + rest.length];
        all[0] = e1;
        all[1] = e2;
        all[2] = e3;
        all[3] = e4;
        all[4] = e5;
        all[5] = e6;
        System.arraycopy(rest, 0, all, 6, rest.length);
        @SuppressWarnings("unchecked")
        List<E> list = (List<E>) Arrays.asList(all);
        return new zzfg<>(list);
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
