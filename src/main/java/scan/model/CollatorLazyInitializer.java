package scan.model;

/**
 * The symbology a ScanResult was read from; BarcodeFormat holds the values.
 */
public interface CollatorLazyInitializer {
}
