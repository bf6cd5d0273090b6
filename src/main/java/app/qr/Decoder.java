package app.qr;

import app.charset.BitMatrix;
import app.charset.DecoderResult;
import scan.model.ChecksumException;
import scan.model.FormatException;

/**
 * Decodes the sampled modules of a Data Matrix symbol; hands on to ZXing's Data Matrix decoder.
 */
public final class Decoder {
    private final com.google.zxing.datamatrix.decoder.Decoder decoder =
            new com.google.zxing.datamatrix.decoder.Decoder();

    public DecoderResult decode(BitMatrix bits) throws FormatException, ChecksumException {
        try {
            return new DecoderResult(decoder.decode(bits.bits));
        } catch (com.google.zxing.FormatException e) {
            throw FormatException.e;
        } catch (com.google.zxing.ChecksumException e) {
            throw ChecksumException.e;
        }
    }
}
