package app.binding;

/** Gives a value of the integrity component when asked: the component's providers. */
public interface Delegate {
    Object get();
}
