package m;

import androidx.collection.ArrayMap;

/** androidx.collection's ArrayMap under the name the push service builds a message's data in. */
public class b_2<K, V> extends ArrayMap<K, V> {
}
