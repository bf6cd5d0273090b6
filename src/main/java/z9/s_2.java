package z9;

/** Kotlin's Ref.ObjectRef under the name a scope callback hands its result out through: c. */
public final class s_2 {
    public Object c;
}
