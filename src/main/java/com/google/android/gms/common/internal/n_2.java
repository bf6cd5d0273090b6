package com.google.android.gms.common.internal;

/** Play services' Objects.ToStringHelper as the code fills it: a adds a value under its name. */
public final class n_2 {
    private final Objects.ToStringHelper helper;

    public n_2(Object instance) {
        helper = Objects.toStringHelper(instance);
    }

    public n_2 a(Object value, String name) {
        helper.add(name, value);
        return this;
    }

    @Override
    public String toString() {
        return helper.toString();
    }
}
