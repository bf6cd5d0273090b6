/*
 * Holds a single mutable integer limit, initialised to 291 for every instance.
 */
package records;

public final class Limits {

    public int limit;

    {
        this.limit = 291;

    }
}
