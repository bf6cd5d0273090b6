/*
 * Identifies a 25-byte certificate by its content for Play Services certificate checks. The
 * constructor validates the length and stores Arrays.hashCode of the array, and subclasses supply
 * the bytes through getBytes. equals accepts any zzaa. It first compares the zzc hash, then
 * unwraps the zzd bytes and compares them with getBytes. A RemoteException during that exchange is
 * logged and counts as not equal. encode turns a string into bytes using a charset whose name is
 * built at run time.
 */
package playservices;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.zzaa;
import com.google.android.gms.common.internal.zzz;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateData extends zzz {
    public final int hash;

    public CertificateData(byte[] bs) {
        // The input must be exactly 25 bytes long, and the result of that comparison goes to
        // Preconditions.checkArgument.
        com.google.android.gms.common.internal.Preconditions.checkArgument(bs.length == 25);
        // The hash comes from the constructor's array, which is not stored. getBytes must
        // therefore return the same content for hashCode, zzc and equals to agree with each other.
        hash = Arrays.hashCode(bs);
    }

    public static byte[] encode(String s) {
        try {
            // The charset name is assembled by an XOR chain in which each element depends on one
            // set earlier, so the order of these lines matters.
            char[] cs = new char[10];
            cs[8] = (char) (0x747f ^ 0x7452);
            cs[6] = (char) (cs[8] ^ 0x18);
            cs[2] = (char) (cs[6] ^ 0x7a);
            cs[3] = (char) (cs[2] ^ 0x62);
            cs[9] = (char) (cs[8] ^ 0x1c);
            cs[0] = (char) (cs[3] ^ 0x64);
            cs[4] = (char) (cs[9] ^ 9);
            cs[7] = (char) (cs[9] ^ 8);
            cs[5] = (char) (cs[9] ^ 9);
            cs[1] = (char) (cs[7] ^ 0x6a);
            // String.getBytes(String) throws UnsupportedEncodingException when the named charset
            // is unknown on the runtime.
            return s.getBytes(new String(cs).intern());
        } catch (UnsupportedEncodingException e) {
            // The checked exception becomes an unchecked AssertionError, so callers of encode need
            // no try block.
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        // Null, and any object that is not a zzaa, is never equal to this.
        if (o != null && o instanceof zzaa) {
            try {
                zzaa other = (zzaa) o;
                // The cheap hash comparison runs first, and the bytes are fetched only when the
                // hashes match. Matching hashes alone are not enough, because different arrays can
                // share an Arrays.hashCode.
                if (other.zzc() != hash) {
                    return false;
                }
                IObjectWrapper wrapper = other.zzd();
                if (wrapper == null) {
                    return false;
                }
                // The cast requires the wrapper to hold a byte[]. Any other object would throw
                // ClassCastException, which the catch below does not handle.
                byte[] bs = (byte[]) ObjectWrapper.unwrap(wrapper);
                // Arrays.equals compares length and each element, so two 25-byte arrays that
                // differ only in their last byte give false.
                return Arrays.equals(getBytes(), bs);
            } catch (RemoteException e) {
                // The tag and message for the error log are built by XOR chains like the ones
                // above. After logging, the failed remote call is reported as not equal.
                char[] cs = new char[18];
                cs[6] = (char) (0xffff94b9 ^ 0xffff94fa);
                cs[13] = (char) (cs[6] ^ 0x20);
                cs[14] = (char) (cs[6] ^ 0x22);
                cs[15] = (char) (cs[14] ^ 0x15);
                cs[12] = (char) (cs[15] ^ 0x1d);
                cs[8] = (char) (cs[15] ^ 6);
                cs[4] = (char) (cs[15] ^ 0x18);
                cs[7] = (char) (cs[6] ^ 0x26);
                cs[2] = (char) (cs[4] ^ 3);
                cs[9] = (char) (cs[14] ^ 0x15);
                cs[17] = (char) (cs[12] ^ 0x1a);
                cs[1] = (char) (cs[14] ^ 0xe);
                cs[16] = (char) (cs[6] ^ 0x26);
                cs[5] = (char) (cs[15] ^ 0x11);
                cs[0] = (char) (cs[15] ^ 0x33);
                cs[11] = (char) (cs[2] ^ 9);
                cs[3] = (char) (cs[1] ^ 8);
                cs[10] = (char) (cs[17] ^ 0x1a);
                String s = new String(cs).intern();
                char[] cs1 = new char[45];
                cs1[10] = (char) (0xffff886d ^ 0xffff880a);
                cs1[21] = (char) (cs1[10] ^ 4);
                cs1[36] = (char) (cs1[10] ^ 8);
                cs1[40] = (char) (cs1[21] ^ 6);
                cs1[3] = (char) (cs1[10] ^ 0xb);
                cs1[25] = (char) (cs1[40] ^ 0xc);
                cs1[19] = (char) (cs1[36] ^ 0xa);
                cs1[44] = (char) (cs1[21] ^ 6);
                cs1[17] = (char) (cs1[44] ^ 2);
                cs1[0] = (char) (cs1[17] ^ 0x21);
                cs1[32] = (char) (cs1[3] ^ 0x1f);
                cs1[35] = (char) (cs1[3] ^ 0x1e);
                cs1[28] = (char) (cs1[21] ^ 0);
                cs1[41] = (char) (cs1[40] ^ 8);
                cs1[7] = (char) (cs1[0] ^ 0x32);
                cs1[4] = (char) (cs1[36] ^ 0xa);
                cs1[9] = (char) (cs1[44] ^ 0x45);
                cs1[20] = (char) (cs1[36] ^ 0x4f);
                cs1[8] = (char) (cs1[0] ^ 0x29);
                cs1[34] = (char) (cs1[41] ^ 0xb);
                cs1[12] = (char) (cs1[34] ^ 0x12);
                cs1[5] = (char) (cs1[25] ^ 0xd);
                cs1[23] = (char) (cs1[21] ^ 0x11);
                cs1[38] = (char) (cs1[17] ^ 0x47);
                cs1[39] = (char) (cs1[44] ^ 0x17);
                cs1[27] = (char) (cs1[20] ^ 0x49);
                cs1[43] = (char) (cs1[34] ^ 0x12);
                cs1[37] = (char) (cs1[41] ^ 0);
                cs1[42] = (char) (cs1[3] ^ 3);
                cs1[13] = (char) (cs1[17] ^ 0x47);
                cs1[26] = (char) (cs1[19] ^ 3);
                cs1[6] = (char) (cs1[12] ^ 0x54);
                cs1[2] = (char) (cs1[38] ^ 0x49);
                cs1[31] = (char) (cs1[26] ^ 3);
                cs1[22] = (char) (cs1[38] ^ 0x45);
                cs1[33] = (char) (cs1[9] ^ 0);
                cs1[16] = (char) (cs1[39] ^ 0x1d);
                cs1[11] = (char) (cs1[33] ^ 0x45);
                cs1[15] = (char) (cs1[8] ^ 0);
                cs1[30] = (char) (cs1[28] ^ 0x17);
                cs1[24] = (char) (cs1[5] ^ 0x10);
                cs1[14] = (char) (cs1[23] ^ 0x35);
                cs1[18] = (char) (cs1[40] ^ 9);
                cs1[29] = (char) (cs1[10] ^ 6);
                cs1[1] = (char) (cs1[0] ^ 0x27);
                SentryLogcatAdapter.e(s, new String(cs1).intern(), e);
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final int zzc() {
        return hash;
    }

    @Override
    public final IObjectWrapper zzd() {
        // For CachedCertificateData, this call may run loadBytes again if the weakly held array
        // has been reclaimed.
        byte[] bs = getBytes();
        return ObjectWrapper.wrap(bs);
    }

    public abstract byte[] getBytes();
}
