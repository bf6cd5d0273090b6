package app.listener;

/**
 * The listener ConfigStore keeps weakly in cacheRef. Nothing in the support core registers one;
 * the reference stays empty.
 */
public interface ConfigListener {
}
