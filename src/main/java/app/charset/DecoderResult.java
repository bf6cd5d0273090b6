package app.charset;

import java.util.List;

/**
 * What a symbol decoded to: its text, the raw codewords, the byte segments and the error
 * correction level, each null when the format has none.
 */
public final class DecoderResult {
    public final String text;
    public final byte[] rawBytes;
    public final List<byte[]> byteSegments;
    public final String ecLevel;

    public DecoderResult(com.google.zxing.common.DecoderResult result) {
        this.text = result.getText();
        this.rawBytes = result.getRawBytes();
        this.byteSegments = result.getByteSegments();
        this.ecLevel = result.getECLevel();
    }
}
