package app.binding;

/** A provider of the integrity component that gives one value it holds (ValueHolder). */
public interface Supplier extends Delegate {
}
