package io.sentry;

/** A Sentry Scope as a scope callback sees it: b is its current transaction. */
public final class m2_2 {
    public final Scope scope;
    public final ITransaction b;

    public m2_2(Scope scope) {
        this.scope = scope;
        this.b = scope.getTransaction();
    }
}
