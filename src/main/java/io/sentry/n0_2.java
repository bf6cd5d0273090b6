package io.sentry;

/**
 * Sentry's IScopeObserver under the name the NDK observer implements: h gets each breadcrumb
 * added to the scope.
 */
public interface n0_2 extends IScopeObserver {
    void h(g_2 breadcrumb);

    @Override
    default void addBreadcrumb(Breadcrumb breadcrumb) {
        h(new g_2(breadcrumb));
    }
}
