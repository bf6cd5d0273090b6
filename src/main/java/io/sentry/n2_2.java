package io.sentry;

/** Sentry's ScopeCallback under the name the fragment callbacks implement: a runs with the scope. */
public interface n2_2 extends ScopeCallback {
    void a(m2_2 scope);

    @Override
    default void run(Scope scope) {
        a(new m2_2(scope));
    }
}
