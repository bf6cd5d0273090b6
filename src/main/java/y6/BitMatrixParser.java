/*
 * Extracts the data modules of a two-dimensional matrix symbol and reads eight-module codewords
 * from them. The constructor checks the image dimensions, looks up the matching Version and copies
 * each data region into the compact matrix a with the region borders removed. It then allocates b
 * at the same size to record which modules have been read. Method b builds a codeword from eight
 * calls to a, which wraps off-edge coordinates and marks each module in b, so construction must
 * finish before either read method is used.
 */
package y6;

import scan.model.FormatException;
import app.charset.BitMatrix;
import app.qr.Version;

public final class BitMatrixParser {
    public final Version c;
    public final BitMatrix a;
    public final BitMatrix b;

    // Copies the data regions of the symbol, skipping the one-module border around each region.
    public BitMatrixParser(BitMatrix image) throws FormatException {
        int width = image.height;
        int height = image.width;
        // The first dimension must lie between 8 and 144, and both dimensions must be even, before
        // any table lookup happens.
        if (width < 8 || width > 144 || (width & 1) != 0 || (height & 1) != 0) {
            throw FormatException.e;
        }

        Version version = null;
        // The search stops at the first version whose size matches, and a size with no match
        // leaves version null.
        for (Version v : Version.versions) {
            if (v.width == width && v.height == height) {
                version = v;

                break;
            }
        }

        this.c = version;
        if (null == version) {
            throw FormatException.e;
        }

        if (width == version.width) {
            // Region counts come from integer division that drops the border modules, e.g. a width
            // of 20 with dataWidth 8 gives 20/8 = 2 regions.
            int hmills = version.width / version.dataWidth;
            int vmills = version.height / version.dataHeight;
            // The destination holds only data modules, so it is smaller than the source image by
            // the borders.
            BitMatrix dst = new BitMatrix(vmills * version.dataHeight, hmills * version.dataWidth);

            for (int y = 0; y < hmills; y++) {
                int blocky = y * version.dataWidth;

                for (int x = 0; x < vmills; x++) {
                    int blockx = x * version.dataHeight;

                    for (int ay = 0; ay < version.dataWidth; ay++) {
                        // Each region occupies dataWidth rows plus a one-module border above and below,
                        // and the leading 1 skips the top border. For example, with dataWidth=8, y=1 and
                        // ay=0, srcy is 1+10+0=11.
                        int srcy = 1 + (version.dataWidth + 2) * y + ay;
                        int dsty = blocky + ay;

                        for (int ax = 0; ax < version.dataHeight; ax++) {
                            // Columns follow the same scheme, with dataHeight modules plus a two-module
                            // border per region.
                            int srcx = 1 + (version.dataHeight + 2) * x + ax;

                            if (image.get(srcx, srcy)) {
                                dst.set(blockx + ax, dsty);
                            }
                        }
                    }
                }
            }

            this.a = dst;
        } else {
            // The message text is built at run time by messageChars.
            throw new IllegalArgumentException(new String(messageChars(85 - 1825152702 ^ 0x8bc1a6e3)).intern());
        }

        // Sized like a, so every module read through a has a matching flag here.
        this.b = new BitMatrix(this.a.width, this.a.height);
    }

    // Wraps negative coordinates around the symbol and marks the module as read.
    public final boolean a(int x, int y, int f2lWidth, int fWidth) {
        if (x < 0) {
            x += f2lWidth;
            // When x wraps, y shifts by 4 minus ((f2lWidth + 4) & 7), e.g. f2lWidth 10 gives 14 &
            // 7 = 6, so y moves back by 2.
            y += 4 - (f2lWidth + 4 & 7);
        }

        if (y < 0) {
            y += fWidth;
            // The same wrap rule applies on the other axis, using fWidth.
            x += 4 - (fWidth + 4 & 7);
        }

        // Both matrices are addressed as (y, x), so the mark and the read always refer to the same
        // module.
        this.b.set(y, x);
        return this.a.get(y, x);
    }

    // Reads the eight modules ending at the given position into one codeword.
    public final int b(int startX, int startY, int f2lWidth, int fWidth) {
        // Bits enter from the least significant end and shift left, so the module at (x-2, y-2)
        // ends as bit 7 and (x, y) as bit 0, giving a value from 0 to 255.
        int oBit = 0;
        int x = startX;
        int y = startY;
        oBit <<= 1;
        // Reads run from two rows and columns back toward the start position, and the order sets
        // each module's bit weight.
        if (a(x - 2, y - 2, f2lWidth, fWidth)) {
            oBit |= 1;
        }

        oBit <<= 1;
        if (a(x - 2, y - 1, f2lWidth, fWidth)) {
            oBit |= 1;
        }

        oBit <<= 1;
        if (a(x - 1, y - 2, f2lWidth, fWidth)) {
            oBit |= 1;
        }

        oBit <<= 1;
        if (a(x - 1, y - 1, f2lWidth, fWidth)) {
            oBit |= 1;
        }

        oBit <<= 1;
        if (a(x - 1, y, f2lWidth, fWidth)) {
            oBit |= 1;
        }

        oBit <<= 1;
        if (a(x, y - 2, f2lWidth, fWidth)) {
            oBit |= 1;
        }

        oBit <<= 1;
        if (a(x, y - 1, f2lWidth, fWidth)) {
            oBit |= 1;
        }

        oBit <<= 1;
        if (a(x, y, f2lWidth, fWidth)) {
            oBit |= 1;
        }

        return oBit;
    }

    // Builds the characters of the error message from the given key.
    private static char[] messageChars(int key) {
        char[] cs = new char[50];
        cs[40] = (char) (0xffffc706 ^ key);
        cs[36] = (char) (cs[40] ^ 0x17);
        cs[7] = (char) (cs[36] ^ 0xa);
        cs[42] = (char) (cs[40] ^ 0x1b);
        cs[48] = (char) (cs[7] ^ 0x15);
        cs[28] = (char) (cs[42] ^ 4);
        cs[1] = (char) (cs[28] ^ 4);
        cs[35] = (char) (cs[42] ^ 1);
        cs[10] = (char) (cs[42] ^ 6);
        cs[45] = (char) (cs[35] ^ 0x48);
        cs[49] = (char) (cs[28] ^ 8);
        cs[9] = (char) (cs[40] ^ 0x52);
        cs[18] = (char) (cs[45] ^ 0x54);
        cs[43] = (char) (cs[36] ^ 0xa);
        cs[11] = (char) (cs[40] ^ 0x14);
        cs[26] = (char) (cs[49] ^ 0x11);
        cs[21] = (char) (cs[42] ^ 0x11);
        cs[33] = (char) (cs[26] ^ 0x54);
        cs[44] = (char) (cs[21] ^ 0x16);
        cs[38] = (char) (cs[1] ^ 0x1f);
        cs[31] = (char) (cs[33] ^ 0x43);
        cs[13] = (char) (cs[1] ^ 0xb);
        cs[32] = (char) (cs[48] ^ 0x12);
        cs[41] = (char) (cs[48] ^ 9);
        cs[29] = (char) (cs[18] ^ 0x15);
        cs[34] = (char) (cs[11] ^ 0x12);
        cs[22] = (char) (cs[48] ^ 0x5a);
        cs[8] = (char) (cs[35] ^ 6);
        cs[47] = (char) (cs[34] ^ 0x1d);
        cs[30] = (char) (cs[8] ^ 0x1a);
        cs[0] = (char) (cs[49] ^ 0x21);
        cs[12] = (char) (cs[30] ^ 0x54);
        cs[3] = (char) (cs[49] ^ 0);
        cs[6] = (char) (cs[35] ^ 1);
        cs[20] = (char) (cs[21] ^ 0x11);
        cs[24] = (char) (cs[29] ^ 0x14);
        cs[5] = (char) (cs[10] ^ 0x1c);
        cs[16] = (char) (cs[3] ^ 0x28);
        cs[4] = (char) (cs[29] ^ 0xf);
        cs[2] = (char) (cs[31] ^ 0xe);
        cs[27] = (char) (cs[5] ^ 0x53);
        cs[14] = (char) (cs[30] ^ 0x1d);
        cs[19] = (char) (cs[16] ^ 0x3f);
        cs[46] = (char) (cs[47] ^ 0x1a);
        cs[37] = (char) (cs[13] ^ 0x42);
        cs[39] = (char) (cs[11] ^ 3);
        cs[25] = (char) (cs[8] ^ 0x1d);
        cs[17] = (char) (cs[36] ^ 4);
        cs[23] = (char) (cs[45] ^ 0x4d);
        cs[15] = (char) (cs[23] ^ 0x19);
        return cs;
    }
}
