package app.nativebridge;

/**
 * The engine's enum whose constants q, f and l ApSwitchMap maps to its case labels 1 to 3 (by
 * name: the order here is not the engine's). Only these three are named in the app.
 */
public enum ap {
    f,
    l,
    q
}
