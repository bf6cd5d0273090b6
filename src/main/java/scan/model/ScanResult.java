/*
 * Holds one decoded scan: its text, raw bytes, located points and format, plus a metadata map
 * keyed by ResultMetadataType. The metadata map stays null until metadata is first added through
 * addAllMetadata or putMetadata.
 */
package scan.model;

import java.util.EnumMap;
import java.util.Map;

public final class ScanResult {
    public final String text;
    public final byte[] rawBytes;
    public ResultPoint[] resultPoints;
    public final CollatorLazyInitializer format;
    public Map<ResultMetadataType,Object> metadata;


    public ScanResult(String text,
                      byte[] rawBytes,
                      ResultPoint[] resultPoints,
                      CollatorLazyInitializer format) {
        // Passes 0 on to the five-argument constructor.
        this(text, rawBytes, resultPoints, format, 0);
    }

    /**
     * @param metadata {@link ResultMetadataType} map to set
     */
    public final void addAllMetadata(Map<ResultMetadataType,Object> metadata) {
        // A null map is ignored; the first non-null map is kept by reference, so later putMetadata
        // calls write into the caller's own map.
        if (metadata != null) {
            if (this.metadata == null) {
                this.metadata = metadata;
            } else {
                this.metadata.putAll(metadata);
            }
        }
    }


    /**
     * Puts a single metadata entry for given {@code type}
     *
     * @param type metadata type
     * @param value the metadata value
     */
    public final void putMetadata(ResultMetadataType type, Object value) {
        if (metadata == null) {
            // Created on first use so results without metadata carry no map.
            metadata = new EnumMap<>(ResultMetadataType.class);
        }
        metadata.put(type, value);
    }

    public ScanResult(String text,
                      byte[] rawBytes,
                      ResultPoint[] resultPoints,
                      CollatorLazyInitializer format,
                      int timestamp) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.resultPoints = resultPoints;
        this.format = format;
        // Starts null; code reading metadata must check for null before use.
        this.metadata = null;
    }

    @Override
    public final String toString() {
        // Returns only the decoded text, not the points or metadata.
        return text;
    }
}
