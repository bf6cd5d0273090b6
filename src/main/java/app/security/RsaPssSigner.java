/*
 * Produces RSA-PSS signatures. The constructor checks the hash id and modulus size, then derives
 * the public key from the private CRT key's modulus and public exponent. sign hashes the data,
 * builds the salted and masked encoding by hand, applies the private key through a Cipher, and
 * re-applies the public key to confirm the result before returning it. Error texts and the cipher
 * transformation are rebuilt at run time by the three private XOR-chain helpers.
 */
package app.security;

import signature.SignerInterface;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public final class RsaPssSigner
implements SignerInterface {
    public final RSAPrivateCrtKey privateKey;
    public final RSAPublicKey publicKey;
    /**
     * Integer ids passed to ParamChecks and CryptoUtils; the hash id is validated here and again
     * in sign, while the mask id is passed on unchecked.
     */
    public final int hashAlgorithm;
    public final int mgfAlgorithm;
    /**
     * Salt length in bytes; a fresh random salt of this size is drawn on every sign call, so two
     * signatures of the same data differ unless it is zero.
     */
    public final int saltLength;

    public RsaPssSigner(RSAPrivateCrtKey privateKey, int hashAlgorithm, int mgfAlgorithm, int saltLength) throws GeneralSecurityException {
        ParamChecks.validateHash(hashAlgorithm);
        ParamChecks.validateModulusSize(privateKey.getModulus().bitLength());
        this.privateKey = privateKey;
        // The key-factory algorithm name is three chars derived from index 2, so these assignments
        // keep their order.
        char[] algorithmChars = new char[3];
        algorithmChars[2] = (char) (0x42f4 ^ 0x42b5);
        algorithmChars[0] = (char) (algorithmChars[2] ^ 0x13);
        algorithmChars[1] = (char) (algorithmChars[2] ^ 0x12);
        // The public key is rebuilt from the private key's modulus and public exponent so that
        // sign can check its own output without a separately supplied key.
        this.publicKey = (RSAPublicKey)CryptoProviders.KEY_FACTORY.getInstance(new String(algorithmChars).intern()).generatePublic(new RSAPublicKeySpec(privateKey.getModulus(), privateKey.getPublicExponent()));
        this.hashAlgorithm = hashAlgorithm;
        this.mgfAlgorithm = mgfAlgorithm;
        this.saltLength = saltLength;
    }

    // Encodes the digest with salt and mask, signs it with the private key and checks the result with the public key.
    @Override
    public final byte[] sign(byte[] data) throws GeneralSecurityException {
        RSAPublicKey rsaPublicKey = this.publicKey;
        // One bit less than the modulus keeps the encoded value below the modulus; a 2048-bit key
        // gives 2047.
        int encodedBits = rsaPublicKey.getModulus().bitLength() - 1;
        int hash = this.hashAlgorithm;
        ParamChecks.validateHash(hash);
        MessageDigest messageDigest = CryptoProviders.MESSAGE_DIGEST.getInstance(CryptoUtils.hashAlgorithmName(hash));
        byte[] messageHash = messageDigest.digest(data);
        int digestLength = messageDigest.getDigestLength();
        // Ceiling of encodedBits/8: 2047 bits gives 2046/8 + 1 = 256 bytes.
        int encodedLength = (encodedBits - 1) / 8 + 1;
        int salting = this.saltLength;
        // The encoding needs room for the digest, the salt, the 0x01 separator and the trailer
        // byte; with 256 bytes, a 32-byte digest and a 32-byte salt, 256 >= 66 passes.
        if (encodedLength < digestLength + salting + 2) {
            throw new GeneralSecurityException(new String(this.decodeLabel(1340636233 - 149692530 - 27)).intern());
        }
        byte[] salt = RandomBytes.generate(salting);
        // The first 8 bytes of prefixed stay zero, followed by the message digest and the salt;
        // that block is hashed to give the value placed just before the trailer.
        int saltOffset = digestLength + 8;
        byte[] prefixed = new byte[saltOffset + salting];
        System.arraycopy(messageHash, 0, prefixed, 8, digestLength);
        System.arraycopy(salt, 0, prefixed, saltOffset, salt.length);
        byte[] prefixedHash = messageDigest.digest(prefixed);
        // The data block is encodedLength minus the digest and trailer: 256 - 32 - 1 = 223.
        int blockLength = encodedLength - digestLength - 1;
        byte[] block = new byte[blockLength];
        // Zero padding fills the start, then 0x01 sits at separatorIndex-2 and the salt runs to
        // the block end; with the numbers above, separatorIndex is 192, the 0x01 lands at 190 and
        // the salt fills 191 to 222.
        int separatorIndex = encodedLength - salting - digestLength;
        block[separatorIndex - 2] = 1;
        System.arraycopy(salt, 0, block, separatorIndex - 1, salt.length);
        // generateMask must return at least blockLength bytes, since the loop reads mask up to
        // index blockLength-1.
        byte[] mask = CryptoUtils.generateMask(prefixedHash, blockLength, this.mgfAlgorithm);
        byte[] maskedBlock = new byte[blockLength];
        for (int i = 0; i < blockLength; ++i) {
            maskedBlock[i] = (byte)(block[i] ^ mask[i]);
        }
        // Clears the top 8*encodedLength - encodedBits bits so the encoding fits in encodedBits:
        // 8*256 - 2047 = 1 bit for a 2048-bit key, none for a 2049-bit key; 8L keeps the product
        // in long.
        for (int i = 0; i < encodedLength * 8L - encodedBits; ++i) {
            maskedBlock[i / 8] = (byte)(~(1 << 7 - i % 8) & maskedBlock[i / 8]);
        }
        // The layout is masked block, then hash, then the trailer 0xBC ((byte)-68), so encoded is
        // exactly encodedLength bytes.
        int trailerIndex = digestLength + blockLength;
        byte[] encoded = new byte[trailerIndex + 1];
        System.arraycopy(maskedBlock, 0, encoded, 0, blockLength);
        System.arraycopy(prefixedHash, 0, encoded, blockLength, prefixedHash.length);
        encoded[trailerIndex] = (byte)-68;
        String transformation = new String(this.decodeAlgorithm(116 - 2126944459 ^ 0xb7af7850)).intern();
        Cipher cipher = CryptoProviders.CIPHER.getInstance(transformation);
        // Mode 2 is Cipher.DECRYPT_MODE; with the private key this performs the signing operation
        // on the encoded block.
        cipher.init(2, this.privateKey);
        byte[] signature = cipher.doFinal(encoded);
        Cipher verifyCipher = CryptoProviders.CIPHER.getInstance(transformation);
        // Mode 1 is Cipher.ENCRYPT_MODE; applying the public key to a correct signature gives back
        // the encoded block.
        verifyCipher.init(1, this.publicKey);
        byte[] recovered = verifyCipher.doFinal(signature);
        // Compares as unsigned BigIntegers so a leading zero byte in either array cannot cause a
        // mismatch; a mismatch throws a RuntimeException instead of returning.
        if (new BigInteger(1, encoded).equals(new BigInteger(1, recovered))) {
            return signature;
        }
        throw new RuntimeException(new String(this.decodeMessage(28 - 1058212041 ^ 0xfa2140b7)).intern());
    }

    /**
     * chars[9] comes from the seed, cut to 16 bits by the cast, and every other entry from one set
     * earlier, so the lines keep their order.
     */
    private char[] decodeLabel(int seed) {
        char[] chars = new char[14];
        chars[9] = (char)(seed ^ 0x5BD9);
        chars[1] = (char)(chars[9] ^ 0xB);
        chars[8] = (char)(chars[1] ^ 0x4E);
        chars[4] = (char)(chars[1] ^ 0xA);
        chars[3] = (char)(chars[4] ^ 0xB);
        chars[6] = (char)(chars[1] ^ 0);
        chars[13] = (char)(chars[6] ^ 0x1C);
        chars[7] = (char)(chars[9] ^ 2);
        chars[0] = (char)(chars[6] ^ 0xB);
        chars[10] = (char)(chars[7] ^ 0x15);
        chars[11] = (char)(chars[9] ^ 0x17);
        chars[5] = (char)(chars[0] ^ 0xC);
        chars[12] = (char)(chars[4] ^ 0xB);
        chars[2] = (char)(chars[13] ^ 0x11);
        return chars;
    }

    /**
     * Same scheme with 45 entries seeded at index 43; its result is the message of the
     * RuntimeException thrown when verification fails.
     */
    private char[] decodeMessage(int seed) {
        char[] chars = new char[45];
        chars[43] = (char)(seed ^ 0xFFFFB78B);
        chars[35] = (char)(chars[43] ^ 0x1B);
        chars[29] = (char)(chars[43] ^ 0);
        chars[21] = (char)(chars[43] ^ 1);
        chars[26] = (char)(chars[35] ^ 0x11);
        chars[2] = (char)(chars[21] ^ 0xD);
        chars[9] = (char)(chars[21] ^ 0xC);
        chars[36] = (char)(chars[35] ^ 0x1D);
        chars[39] = (char)(chars[43] ^ 0x4F);
        chars[10] = (char)(chars[21] ^ 0x1B);
        chars[22] = (char)(chars[21] ^ 0xF);
        chars[25] = (char)(chars[9] ^ 0x10);
        chars[16] = (char)(chars[26] ^ 0x24);
        chars[15] = (char)(chars[29] ^ 0x3C);
        chars[31] = (char)(chars[10] ^ 5);
        chars[40] = (char)(chars[22] ^ 4);
        chars[8] = (char)(chars[2] ^ 0x43);
        chars[17] = (char)(chars[8] ^ 0);
        chars[12] = (char)(chars[22] ^ 0x5B);
        chars[38] = (char)(chars[29] ^ 1);
        chars[37] = (char)(chars[12] ^ 0x55);
        chars[28] = (char)(chars[35] ^ 0x17);
        chars[23] = (char)(chars[26] ^ 0x11);
        chars[19] = (char)(chars[26] ^ 0xC);
        chars[41] = (char)(chars[8] ^ 0x52);
        chars[3] = (char)(chars[39] ^ 0x55);
        chars[44] = (char)(chars[41] ^ 0);
        chars[6] = (char)(chars[23] ^ 0);
        chars[30] = (char)(chars[17] ^ 0x4D);
        chars[0] = (char)(chars[39] ^ 0x73);
        chars[33] = (char)(chars[10] ^ 1);
        chars[20] = (char)(chars[22] ^ 6);
        chars[7] = (char)(chars[2] ^ 0x1A);
        chars[27] = (char)(chars[30] ^ 0x4D);
        chars[11] = (char)(chars[35] ^ 0x13);
        chars[18] = (char)(chars[17] ^ 0x53);
        chars[5] = (char)(chars[19] ^ 0);
        chars[34] = (char)(chars[39] ^ 0x41);
        chars[13] = (char)(chars[15] ^ 0x73);
        chars[4] = (char)(chars[38] ^ 0x1C);
        chars[14] = (char)(chars[2] ^ 0x31);
        chars[24] = (char)(chars[19] ^ 0x1C);
        chars[1] = (char)(chars[19] ^ 0xC);
        chars[42] = (char)(chars[15] ^ 0x21);
        chars[32] = (char)(chars[4] ^ 7);
        return chars;
    }

    /**
     * Same scheme with 17 entries seeded at index 14; its result names the transformation for both
     * Cipher instances in sign.
     */
    private char[] decodeAlgorithm(int seed) {
        char[] chars = new char[17];
        chars[14] = (char)(seed ^ 0x1FB0);
        chars[11] = (char)(chars[14] ^ 8);
        chars[16] = (char)(chars[14] ^ 0xE);
        chars[12] = (char)(chars[14] ^ 0xD);
        chars[0] = (char)(chars[12] ^ 0x16);
        chars[5] = (char)(chars[16] ^ 4);
        chars[6] = (char)(chars[14] ^ 0xB);
        chars[8] = (char)(chars[12] ^ 0xA);
        chars[10] = (char)(chars[11] ^ 0x11);
        chars[13] = (char)(chars[10] ^ 0x14);
        chars[7] = (char)(chars[8] ^ 0x61);
        chars[2] = (char)(chars[12] ^ 5);
        chars[9] = (char)(chars[0] ^ 0x1D);
        chars[3] = (char)(chars[12] ^ 0x6B);
        chars[4] = (char)(chars[7] ^ 0x6A);
        chars[1] = (char)(chars[2] ^ 0x12);
        chars[15] = (char)(chars[8] ^ 0);
        return chars;
    }
}
