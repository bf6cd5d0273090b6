package app.binding;

/** Told when the service a ServiceBridge is bound to dies (BinderDeathHandler). */
public interface BoundService {
    void onBinderDied();
}
