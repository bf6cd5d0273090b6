/*
 * Supplier that returns, on every get() call, the object given to its constructor.
 */
package app.binding;

public final class ValueHolder implements Supplier {

    public final Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
