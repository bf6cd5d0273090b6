package playservices;

/**
 * The play-services certificate-checking service, once bound.
 */
public interface ConfigValue {
}
