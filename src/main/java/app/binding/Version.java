/*
 * Abstract long-valued version. LongVersion.equals calls check() on the other Version before
 * reading getValue().
 */
package app.binding;

public abstract class Version {

    public abstract void check();

    public abstract long getValue();
}
