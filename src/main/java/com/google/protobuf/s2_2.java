package com.google.protobuf;

/**
 * The default entry of a map field: a MapEntryLite whose key and value default to their types'
 * defaults, the value to the one given. entry is the MapEntryLite the message schema reads.
 */
public final class s2_2<K, V> {
    public final MapEntryLite<K, V> entry;

    @SuppressWarnings("unchecked")
    public s2_2(WireFormat.FieldType keyType, WireFormat.FieldType valueType, V defaultValue) {
        entry = MapEntryLite.newDefaultInstance(
                keyType, (K) keyType.getJavaType().getDefaultDefault(), valueType, defaultValue);
    }
}
