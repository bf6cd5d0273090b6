/*
 * Wraps one object in a final field and exposes it as a d1_2.
 */
package com.sellerex.id.ui.game;

import androidx.recyclerview.widget.d1_2;

public final class ObjectWrapper2 implements d1_2 {
    public final Object value;

    public ObjectWrapper2(Object value) {
        this.value = value;
    }
}
