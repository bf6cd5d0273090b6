/*
 * Builds two string collections when the class is initialized, producing every character at run
 * time from integer arithmetic instead of storing string literals. Each of the 44 private helpers
 * seeds one slot of a fixed-length char array from a constant XORed with its int key. It then
 * fills the other slots by XORing slots already written with small constants, and the final static
 * block calls each helper exactly once. That block interns the results and passes six of them plus
 * a 39-entry array, which also holds the four public constants, to zzfg.zza as primary, and three
 * more as secondary. It then runs both through a zzff chain and converts them to arrays. Static
 * blocks run in source order, so the blocks that assign the four public constants run before the
 * final block reads them.
 */
package app.games;

import com.google.android.gms.internal.games.zzfa;
import com.google.android.gms.internal.games.zzff;
import com.google.android.gms.internal.games.zzfg;

public final class SignatureVerifier {
    /**
     * Each of these four is assigned by its own static block, and all four blocks sit above the
     * assembly block. The assembly block places them at entries 34, 35, 36 and 38 of the primary
     * array, right after the 33 helper results, with one more helper result between the third and
     * the fourth.
     */
    public static final String firstConstant;
    public static final String secondConstant;
    public static final String thirdConstant;
    public static final String fourthConstant;

    static {
        char[] firstChars = {};
        for (int i = 0; i < 27; i++) {
            firstChars[i] -= 63;
        }
        firstConstant = new String(firstChars);
    }

    static {
        char[] secondChars = {};
        for (int i = 0; i < 22; i++) {
            secondChars[i] -= 63;
        }
        secondConstant = new String(secondChars);
    }

    static {
        char[] thirdChars = {};
        for (int i = 0; i < 33; i++) {
            thirdChars[i] -= 63;
        }
        thirdConstant = new String(thirdChars);
    }

    static {
        char[] fourthChars = {};
        for (int i = 0; i < 27; i++) {
            fourthChars[i] -= 63;
        }
        fourthConstant = new String(fourthChars);
    }

    // Assembles the string tables from XOR-chained character arrays.
    static {
        // Each key argument is an int constant expression that the compiler folds with 32-bit
        // arithmetic. The helper keeps only the low 16 bits of the key after its (char) cast, so
        // any rewrite of these expressions must preserve key & 0xFFFF exactly. The six leading
        // strings come from six different helpers, in the order kb, kh, ks, kd, kk, kj.
        char[] kbChars = xorDecodeLowerX(365014074 -(-1568452047) + 89);
        // new String(char[]) copies the helper's array, and intern() then returns the pooled
        // instance for that content, so equal strings built anywhere in the process share one
        // object.
        String kb = new String(kbChars).intern();
        char[] khChars = xorDecodeLowerE(1559205482 - 335433907 - 58);
        String kh = new String(khChars).intern();
        char[] ksChars = xorDecodeLowerY((0x79d92387 ^ 0x784897f8) - 39);
        String ks = new String(ksChars).intern();
        // Additive operators bind tighter than ^, so this key is (91 - 1532904082) ^ 0xe1065309. A
        // hex literal with its top bit set, like 0xe1065309, is a negative int, and the XOR works
        // on its bits as they are.
        char[] kdChars = xorDecodeLowerS(91 - 1532904082 ^ 0xe1065309);
        String kd = new String(kdChars).intern();
        // Here the parentheses force the XOR first and subtract 40 afterwards; without them the
        // subtraction would bind to the second hex operand before the XOR.
        char[] kkChars = xorDecodeLowerG((0x3696a2f8 ^ 0x6379e6de) - 40);
        String kk = new String(kkChars).intern();
        char[] kjChars = xorDecodeLowerV(220843424 -(-1865328607) + 119);
        String kj = new String(kjChars).intern();
        // The six strings go in as separate leading arguments ahead of the array. The array holds
        // 33 helper results, then firstConstant, secondConstant and thirdConstant, one more helper
        // result, fourthConstant and a final helper result, 39 entries in all. Entry numbers in
        // the helper comments below count from 1 within this array. Reordering either part changes
        // what zzfg.zza receives at each position.
        zzfa<String> primary = zzfg.zza(kb, kh, ks, kd,
                kk, kj,
                new String[] {
                        new String(xorDecodeD(60 - 658144302 ^ 0x80bbba2b)).intern(),
                        new String(xorDecodeLowerF(1019480260 - 320766435 + 14)).intern(),
                        new String(xorDecodeLowerK(1350638560 + 697352366 + 33)).intern(),
                        new String(xorDecodeL(113 - 1850399181 ^ 0xe5da1f44)).intern(),
                        new String(xorDecodeG(675990245 - 230102 - 127)).intern(),
                        new String(xorDecodeLowerP(22 - 312338282 ^ 0xa6edb4e2)).intern(),
                        new String(xorDecodeLowerC(1842485810 - 1449542023 + 20)).intern(),
                        new String(xorDecodeB(-78 - 1388270960 ^ 0xd728fbaf)).intern(),
                        new String(xorDecodeP(-102 - 1364783746 ^ 0xa8a73232)).intern(),
                        new String(xorDecodeM(-67 - 1495158177 ^ 0xf7da6aa5)).intern(),
                        new String(xorDecodeLowerZ(28 - 1253485975 ^ 0x817063af)).intern(),
                        new String(xorDecodeJ(1751815776 - 213451785 + 95)).intern(),
                        new String(xorDecodeLowerH(-12 - 880567664 ^ 0x820a5c0e)).intern(),
                        new String(xorDecodeLowerU(-88 - 1181940006 ^ 0xfce5d994)).intern(),
                        new String(xorDecodeK(324782019 -(-1071613592) + 5)).intern(),
                        new String(xorDecodeC(1483542613 - 589039564 - 66)).intern(),
                        new String(xorDecodeLowerB(-44 - 2093035618 ^ 0xc99fa5ac)).intern(),
                        new String(xorDecodeO(-57 - 336295922 ^ 0xfd442e02)).intern(),
                        new String(xorDecodeLowerA(524756044 - 178646851 + 119)).intern(),
                        new String(xorDecodeLowerT(920103518 + 45393400 + 100)).intern(),
                        new String(xorDecodeLowerI(1737095952 - 130923280 - 74)).intern(),
                        new String(xorDecodeH(-111 - 586921227 ^ 0xde93a3e3)).intern(),
                        new String(xorDecodeLowerL((0x43d92e79 ^ 0xdc71d93) - 52)).intern(),
                        new String(xorDecodeN((0x56d1b054 ^ 0x6dac5cca) + 84)).intern(),
                        new String(xorDecodeLowerR(-72 - 1046921865 ^ 0xb8d3a01c)).intern(),
                        new String(xorDecodeLowerD((0x793ed7fb ^ 0x3f99222) - 48)).intern(),
                        new String(xorDecodeLowerQ(-65 - 1450413427 ^ 0xa52462d7)).intern(),
                        new String(xorDecodeA(1512269399 - 879105261 - 104)).intern(),
                        new String(xorDecodeLowerJ(115 - 718315004 ^ 0x91789533)).intern(),
                        new String(xorDecodeE((0x24d728d4 ^ 0x496dc7f5) + 63)).intern(),
                        new String(xorDecodeI(-118 - 623945169 ^ 0xd5a92e07)).intern(),
                        new String(xorDecodeLowerO(26 - 1874735630 ^ 0x82ae98d4)).intern(),
                        new String(xorDecodeR(1260145165 -(-278595257) + 78)).intern(),
                        firstConstant,
                        secondConstant,
                        thirdConstant,
                        new String(xorDecodeLowerM(-34 - 1950900591 ^ 0xc48be66c)).intern(),
                        fourthConstant,
                        new String(xorDecodeLowerW(1114488831 - 299101569 - 1)).intern()
                }
        );

        // part1 and part2 are produced after primary even though they feed secondary. The order of
        // helper calls does not affect any result, because each helper reads only its own key and
        // its own local array.
        char[] part1Chars = xorDecodeQ(-125 - 422660739 ^ 0xb88b0f55);
        String part1 = new String(part1Chars).intern();

        // The parenthesized XOR is computed first and 1 is added to its result, giving the key for
        // the eight-character helper.
        char[] part2Chars = xorDecodeF((0x60f75505 ^ 0x41cc9aea) + 1);
        String part2 = new String(part2Chars).intern();

        // leading is built last but passed first to zzfg.zza below, so the argument order, not the
        // order of the helper calls, sets its position.
        char[] leadingChars = xorDecodeLowerN((0x226712be ^ 0x7acf2758) - 37);
        String leading = new String(leadingChars).intern();

        // secondary takes only three strings and no trailing array, unlike primary, in the order
        // leading, part1, part2.
        zzfg<String> secondary = zzfg.zza(leading, part1, part2);

        // Passing a zero-length String[] gives toArray the element type for the array it returns.
        String[] primaryArray = primary.toArray(new String[0]);

        // A fresh zzff receives secondary first and primary second. Each zza result is cast back
        // to zzff<String> so that the next call resolves on zzff. zzdz() is then called on the
        // chain, and its result is converted to a String[] the same way as primaryArray.
        String[] mergedArray = ((zzff<String>) ((zzff<String>)
                new zzff<String>().zza(secondary))
                .zza(primary))
                .zzdz()
                .toArray(new String[0]);
    }

    /**
     * Produces the 26 characters for entry 28 of the primary array. Slot 4 is seeded first and
     * every other slot is derived from a slot written above it. All 26 slots are written exactly
     * once, so none is left at the default char value 0.
     */
    private static char[] xorDecodeA(int key) {
        char[] array = new char[26];
        // Only the low 16 bits of key reach the result. The XOR with a constant below 65536 leaves
        // the key's upper bits in place, and the (char) cast then drops them; for example, keys 5
        // and 65541 give the same seed.
        array[4] = (char) (20839 ^ key);
        // Slot 0 reads slot 4, so this line must stay below the seed. With a seed of 100, slot 0
        // would hold 100 ^ 7 = 99.
        array[0] = (char) (array[4] ^ 7);
        array[11] = (char) (array[0] ^ 7);
        array[8] = (char) (array[11] ^ 8);
        array[20] = (char) (array[11] ^ 21);
        array[17] = (char) (array[11] ^ 22);
        array[9] = (char) (array[17] ^ 18);
        // XOR with 0 copies slot 9 unchanged into slot 19; the same pattern recurs below for slots
        // 21 and 15.
        array[19] = (char) (array[9] ^ 0);
        array[14] = (char) (array[17] ^ 18);
        array[21] = (char) (array[11] ^ 0);
        array[13] = (char) (array[8] ^ 1);
        array[18] = (char) (array[17] ^ 16);
        array[3] = (char) (array[4] ^ 11);
        array[10] = (char) (array[3] ^ 9);
        array[1] = (char) (array[4] ^ 4);
        array[12] = (char) (array[14] ^ 62);
        array[7] = (char) (array[20] ^ 25);
        array[16] = (char) (array[12] ^ 59);
        array[23] = (char) (array[1] ^ 20);
        array[2] = (char) (array[14] ^ 15);
        array[24] = (char) (array[11] ^ 23);
        array[15] = (char) (array[2] ^ 0);
        array[6] = (char) (array[17] ^ 44);
        array[22] = (char) (array[18] ^ 60);
        array[5] = (char) (array[7] ^ 27);
        array[25] = (char) (array[5] ^ 27);
        return array;
    }

    /**
     * Builds the 16 characters for entry 8 of the primary array. It seeds the last slot, 15, and
     * derives the others from there. Every slot is written once, and each slot it reads is set by
     * an earlier line.
     */
    private static char[] xorDecodeB(int key) {
        char[] array = new char[16];
        array[15] = (char) (20865 ^ key);
        array[12] = (char) (array[15] ^ 3);
        array[11] = (char) (array[12] ^ 27);
        array[1] = (char) (array[11] ^ 1);
        array[8] = (char) (array[12] ^ 23);
        array[9] = (char) (array[11] ^ 4);
        array[13] = (char) (array[12] ^ 27);
        array[4] = (char) (array[12] ^ 10);
        array[7] = (char) (array[12] ^ 48);
        // Slot 0 is two steps from slot 12, through slot 7. With slot 12 at 50, slot 7 is 50 ^ 48
        // = 2 and slot 0 is 2 ^ 60 = 62.
        array[0] = (char) (array[7] ^ 60);
        array[2] = (char) (array[11] ^ 6);
        array[6] = (char) (array[4] ^ 17);
        array[14] = (char) (array[1] ^ 20);
        array[10] = (char) (array[9] ^ 47);
        array[3] = (char) (array[8] ^ 10);
        array[5] = (char) (array[7] ^ 49);
        return array;
    }

    /**
     * Returns the 28 characters for entry 16 of the primary array. Slot 8 is the seed, and each of
     * the remaining 27 is one XOR away from an earlier slot. Indices 0 through 27 are each written
     * exactly once.
     */
    private static char[] xorDecodeC(int key) {
        char[] array = new char[28];
        // The seed constant here is below 4096, but the (char) cast still keeps all low 16 bits of
        // key. Key bits 12 to 15 therefore pass into slot 8 unchanged.
        array[8] = (char) (2082 ^ key);
        array[23] = (char) (array[8] ^ 8);
        array[6] = (char) (array[23] ^ 8);
        array[17] = (char) (array[23] ^ 3);
        array[0] = (char) (array[17] ^ 3);
        array[2] = (char) (array[23] ^ 30);
        array[15] = (char) (array[0] ^ 8);
        array[22] = (char) (array[15] ^ 4);
        array[11] = (char) (array[15] ^ 58);
        array[4] = (char) (array[17] ^ 49);
        array[13] = (char) (array[17] ^ 22);
        array[3] = (char) (array[22] ^ 21);
        array[21] = (char) (array[3] ^ 19);
        array[18] = (char) (array[23] ^ 12);
        array[9] = (char) (array[23] ^ 3);
        array[1] = (char) (array[17] ^ 1);
        array[20] = (char) (array[0] ^ 50);
        array[24] = (char) (array[22] ^ 4);
        array[10] = (char) (array[23] ^ 25);
        array[26] = (char) (array[3] ^ 29);
        array[12] = (char) (array[2] ^ 22);
        array[5] = (char) (array[18] ^ 19);
        array[16] = (char) (array[2] ^ 1);
        array[19] = (char) (array[20] ^ 51);
        array[7] = (char) (array[4] ^ 60);
        array[25] = (char) (array[13] ^ 39);
        array[27] = (char) (array[15] ^ 1);
        array[14] = (char) (array[13] ^ 12);
        return array;
    }

    /**
     * Supplies the first entry of the primary array, 24 characters long, seeded in slot 1. Slot 0
     * is filled last, but it reads only the seed, so its position among the later lines does not
     * matter.
     */
    private static char[] xorDecodeD(int key) {
        char[] array = new char[24];
        array[1] = (char) (15959 ^ key);
        array[12] = (char) (array[1] ^ 23);
        array[17] = (char) (array[1] ^ 19);
        array[15] = (char) (array[17] ^ 8);
        array[13] = (char) (array[12] ^ 22);
        array[4] = (char) (array[1] ^ 27);
        array[10] = (char) (array[1] ^ 45);
        array[14] = (char) (array[4] ^ 54);
        array[23] = (char) (array[14] ^ 51);
        // XOR with 0 makes slot 11 a copy of slot 1; the same happens for slot 9 from slot 4 on
        // the next line.
        array[11] = (char) (array[1] ^ 0);
        array[9] = (char) (array[4] ^ 0);
        array[2] = (char) (array[17] ^ 14);
        array[3] = (char) (array[15] ^ 15);
        array[8] = (char) (array[1] ^ 26);
        array[22] = (char) (array[14] ^ 45);
        array[6] = (char) (array[11] ^ 23);
        array[5] = (char) (array[4] ^ 5);
        array[20] = (char) (array[23] ^ 51);
        array[7] = (char) (array[22] ^ 45);
        array[18] = (char) (array[22] ^ 21);
        array[21] = (char) (array[13] ^ 6);
        array[19] = (char) (array[21] ^ 16);
        array[16] = (char) (array[7] ^ 50);
        array[0] = (char) (array[1] ^ 2);
        return array;
    }

    /**
     * Yields the 24 characters of entry 30 in the primary array. Slot 21 is seeded and slot 12 is
     * a direct copy of it, so any change to the seed shows up in both.
     */
    private static char[] xorDecodeE(int key) {
        char[] array = new char[24];
        array[21] = (char) (61247 ^ key);
        array[12] = (char) (array[21] ^ 0);
        array[2] = (char) (array[21] ^ 49);
        array[20] = (char) (array[21] ^ 43);
        array[17] = (char) (array[2] ^ 28);
        array[8] = (char) (array[12] ^ 50);
        array[6] = (char) (array[17] ^ 45);
        array[11] = (char) (array[8] ^ 8);
        array[23] = (char) (array[17] ^ 22);
        array[15] = (char) (array[21] ^ 45);
        array[3] = (char) (array[6] ^ 49);
        array[0] = (char) (array[3] ^ 12);
        array[10] = (char) (array[17] ^ 21);
        array[14] = (char) (array[10] ^ 8);
        array[4] = (char) (array[12] ^ 58);
        array[16] = (char) (array[21] ^ 43);
        array[22] = (char) (array[21] ^ 54);
        array[19] = (char) (array[0] ^ 11);
        array[1] = (char) (array[20] ^ 21);
        array[5] = (char) (array[14] ^ 29);
        array[7] = (char) (array[5] ^ 27);
        array[9] = (char) (array[11] ^ 4);
        array[18] = (char) (array[19] ^ 8);
        array[13] = (char) (array[17] ^ 2);
        return array;
    }

    /**
     * Builds the eight characters of part2, the third argument of the three-string list. Every
     * slot is within a few XOR steps of slot 2. For example, with slot 2 at 64, slot 6 is 64 ^ 58
     * = 122 and slot 5 is 122 ^ 17 = 107.
     */
    private static char[] xorDecodeF(int key) {
        char[] array = new char[8];
        array[2] = (char) (53167 ^ key);
        array[6] = (char) (array[2] ^ 58);
        array[5] = (char) (array[6] ^ 17);
        array[1] = (char) (array[6] ^ 22);
        array[3] = (char) (array[2] ^ 50);
        array[4] = (char) (array[2] ^ 42);
        array[7] = (char) (array[1] ^ 23);
        array[0] = (char) (array[2] ^ 54);
        return array;
    }

    /**
     * Returns 19 characters for entry 5 of the primary array, seeded in slot 14. Three lines XOR
     * with 0, so slots 4, 3 and 1 copy slots 15, 14 and 4. All 19 slots are written once.
     */
    private static char[] xorDecodeG(int key) {
        char[] array = new char[19];
        array[14] = (char) (18383 ^ key);
        array[10] = (char) (array[14] ^ 61);
        array[9] = (char) (array[10] ^ 23);
        array[17] = (char) (array[9] ^ 25);
        array[15] = (char) (array[9] ^ 20);
        array[18] = (char) (array[15] ^ 18);
        array[4] = (char) (array[15] ^ 0);
        array[16] = (char) (array[14] ^ 60);
        array[3] = (char) (array[14] ^ 0);
        array[8] = (char) (array[10] ^ 18);
        array[12] = (char) (array[10] ^ 11);
        array[0] = (char) (array[10] ^ 10);
        array[5] = (char) (array[8] ^ 28);
        array[11] = (char) (array[15] ^ 13);
        array[13] = (char) (array[10] ^ 1);
        array[2] = (char) (array[8] ^ 3);
        array[6] = (char) (array[8] ^ 28);
        // Slot 1 copies slot 4, which itself copies slot 15, so all three end up equal.
        array[1] = (char) (array[4] ^ 0);
        array[7] = (char) (array[11] ^ 51);
        return array;
    }

    /**
     * Produces the 27 characters for entry 22 of the primary array from a seed in slot 21. Slots 8
     * and 6 are plain copies of that seed through XOR with 0.
     */
    private static char[] xorDecodeH(int key) {
        char[] array = new char[27];
        array[21] = (char) (59648 ^ key);
        array[8] = (char) (array[21] ^ 0);
        array[20] = (char) (array[21] ^ 23);
        array[10] = (char) (array[8] ^ 17);
        array[17] = (char) (array[21] ^ 13);
        array[3] = (char) (array[21] ^ 17);
        array[19] = (char) (array[17] ^ 55);
        array[26] = (char) (array[10] ^ 29);
        array[7] = (char) (array[19] ^ 60);
        array[12] = (char) (array[17] ^ 15);
        array[24] = (char) (array[10] ^ 1);
        array[16] = (char) (array[24] ^ 42);
        array[11] = (char) (array[10] ^ 43);
        array[6] = (char) (array[21] ^ 0);
        array[23] = (char) (array[17] ^ 55);
        array[22] = (char) (array[21] ^ 22);
        array[2] = (char) (array[24] ^ 6);
        array[0] = (char) (array[20] ^ 31);
        array[25] = (char) (array[7] ^ 17);
        array[4] = (char) (array[26] ^ 54);
        array[13] = (char) (array[12] ^ 6);
        array[15] = (char) (array[17] ^ 13);
        array[14] = (char) (array[25] ^ 31);
        array[5] = (char) (array[15] ^ 23);
        array[18] = (char) (array[2] ^ 26);
        array[1] = (char) (array[10] ^ 27);
        // Slot 9 is the last write and reads slot 18. Slot 18 was set from slot 2, which was set
        // from slot 24, and this chain fixes the order of these lines.
        array[9] = (char) (array[18] ^ 7);
        return array;
    }

    /**
     * Returns 25 characters for entry 31 of the primary array, seeding slot 0 first. Slots 23 and
     * 17 both take slot 0 ^ 16, and slots 6 and 21 both take slot 0 ^ 61.
     */
    private static char[] xorDecodeI(int key) {
        char[] array = new char[25];
        array[0] = (char) (30684 ^ key);
        array[14] = (char) (array[0] ^ 13);
        array[23] = (char) (array[0] ^ 16);
        array[6] = (char) (array[0] ^ 61);
        array[22] = (char) (array[6] ^ 42);
        array[1] = (char) (array[6] ^ 62);
        array[24] = (char) (array[14] ^ 6);
        array[17] = (char) (array[0] ^ 16);
        array[21] = (char) (array[0] ^ 61);
        array[4] = (char) (array[22] ^ 16);
        array[12] = (char) (array[24] ^ 54);
        array[15] = (char) (array[12] ^ 45);
        array[10] = (char) (array[23] ^ 21);
        array[16] = (char) (array[22] ^ 1);
        array[19] = (char) (array[0] ^ 11);
        array[20] = (char) (array[17] ^ 6);
        array[18] = (char) (array[10] ^ 6);
        array[13] = (char) (array[4] ^ 21);
        array[3] = (char) (array[22] ^ 27);
        array[7] = (char) (array[16] ^ 29);
        array[5] = (char) (array[24] ^ 27);
        array[2] = (char) (array[22] ^ 27);
        array[8] = (char) (array[22] ^ 24);
        array[11] = (char) (array[8] ^ 8);
        array[9] = (char) (array[23] ^ 19);
        return array;
    }

    /**
     * Builds the ten characters of entry 12 in the primary array. Slot 0 is the seed, and all ten
     * slots are written once, each from an earlier one.
     */
    private static char[] xorDecodeJ(int key) {
        char[] array = new char[10];
        array[0] = (char) (37592 ^ key);
        array[6] = (char) (array[0] ^ 11);
        array[5] = (char) (array[6] ^ 9);
        array[3] = (char) (array[0] ^ 26);
        array[9] = (char) (array[0] ^ 2);
        array[7] = (char) (array[5] ^ 26);
        array[1] = (char) (array[5] ^ 9);
        array[4] = (char) (array[1] ^ 58);
        array[8] = (char) (array[5] ^ 9);
        // Slot 2 is reached through slots 5, 1 and 4. With slot 5 at 40, slot 1 is 40 ^ 9 = 33,
        // slot 4 is 33 ^ 58 = 27 and slot 2 is 27 ^ 39 = 60.
        array[2] = (char) (array[4] ^ 39);
        return array;
    }

    /**
     * Supplies the twelve characters of entry 15 of the primary array, seeded in slot 7, and
     * writes all twelve slots once. Slots 1 and 10 share the expression slot 6 ^ 51.
     */
    private static char[] xorDecodeK(int key) {
        char[] array = new char[12];
        array[7] = (char) (19988 ^ key);
        array[6] = (char) (array[7] ^ 43);
        array[1] = (char) (array[6] ^ 51);
        array[3] = (char) (array[7] ^ 13);
        array[0] = (char) (array[6] ^ 47);
        array[10] = (char) (array[6] ^ 51);
        array[8] = (char) (array[3] ^ 16);
        array[11] = (char) (array[7] ^ 17);
        array[2] = (char) (array[3] ^ 24);
        array[4] = (char) (array[6] ^ 58);
        array[5] = (char) (array[6] ^ 45);
        array[9] = (char) (array[4] ^ 17);
        return array;
    }

    /**
     * Produces the thirteen characters of entry 4 of the primary array from a seed in slot 5. All
     * thirteen slots are written once, and slots 0 and 9 are copied unchanged from slots 3 and 6.
     */
    private static char[] xorDecodeL(int key) {
        char[] array = new char[13];
        array[5] = (char) (14783 ^ key);
        array[6] = (char) (array[5] ^ 60);
        array[3] = (char) (array[6] ^ 10);
        array[0] = (char) (array[3] ^ 0);
        array[8] = (char) (array[6] ^ 17);
        array[9] = (char) (array[6] ^ 0);
        array[10] = (char) (array[3] ^ 5);
        array[12] = (char) (array[3] ^ 26);
        array[1] = (char) (array[6] ^ 16);
        array[4] = (char) (array[1] ^ 29);
        array[11] = (char) (array[12] ^ 22);
        array[7] = (char) (array[5] ^ 54);
        array[2] = (char) (array[10] ^ 51);
        return array;
    }

    /**
     * Returns 20 characters for entry 10 of the primary array, seeded in slot 12. Every other slot
     * reaches the seed in at most four XOR steps, and all 20 slots are written once.
     */
    private static char[] xorDecodeM(int key) {
        char[] array = new char[20];
        array[12] = (char) (55509 ^ key);
        array[17] = (char) (array[12] ^ 51);
        array[19] = (char) (array[12] ^ 28);
        array[9] = (char) (array[12] ^ 9);
        array[4] = (char) (array[19] ^ 21);
        array[16] = (char) (array[9] ^ 11);
        array[0] = (char) (array[16] ^ 13);
        array[5] = (char) (array[12] ^ 2);
        array[8] = (char) (array[5] ^ 2);
        array[1] = (char) (array[5] ^ 27);
        array[18] = (char) (array[8] ^ 20);
        array[14] = (char) (array[16] ^ 3);
        array[11] = (char) (array[17] ^ 58);
        array[15] = (char) (array[1] ^ 28);
        array[13] = (char) (array[0] ^ 60);
        array[3] = (char) (array[4] ^ 23);
        array[10] = (char) (array[9] ^ 19);
        array[6] = (char) (array[15] ^ 29);
        array[7] = (char) (array[19] ^ 47);
        array[2] = (char) (array[10] ^ 4);
        return array;
    }

    /**
     * Builds the 29 characters of entry 24 of the primary array from slot 8. Slots 13, 14, 7, 22,
     * 26 and 10 are each one XOR from the seed, and the remaining slots derive from those in turn.
     */
    private static char[] xorDecodeN(int key) {
        char[] array = new char[29];
        array[8] = (char) (60567 ^ key);
        array[13] = (char) (array[8] ^ 4);
        array[14] = (char) (array[8] ^ 8);
        array[27] = (char) (array[14] ^ 31);
        array[7] = (char) (array[8] ^ 6);
        array[4] = (char) (array[14] ^ 50);
        array[22] = (char) (array[8] ^ 23);
        array[25] = (char) (array[22] ^ 45);
        array[11] = (char) (array[7] ^ 60);
        array[6] = (char) (array[7] ^ 6);
        array[19] = (char) (array[11] ^ 62);
        array[23] = (char) (array[25] ^ 58);
        array[21] = (char) (array[22] ^ 7);
        array[18] = (char) (array[19] ^ 4);
        array[2] = (char) (array[11] ^ 44);
        array[24] = (char) (array[25] ^ 59);
        array[9] = (char) (array[13] ^ 15);
        array[1] = (char) (array[18] ^ 10);
        array[3] = (char) (array[21] ^ 1);
        array[16] = (char) (array[3] ^ 43);
        array[28] = (char) (array[7] ^ 10);
        array[5] = (char) (array[21] ^ 7);
        array[17] = (char) (array[9] ^ 8);
        array[20] = (char) (array[9] ^ 26);
        array[15] = (char) (array[19] ^ 4);
        array[0] = (char) (array[25] ^ 50);
        array[26] = (char) (array[8] ^ 16);
        array[10] = (char) (array[8] ^ 17);
        array[12] = (char) (array[5] ^ 21);
        return array;
    }

    /**
     * Yields 30 characters, the longest array among these helpers, for entry 18 of the primary
     * array, seeded in slot 25. Slots 4, 11 and 20 all take slot 3 ^ 43, and slot 14 repeats slot
     * 3's own expression, slot 25 ^ 7.
     */
    private static char[] xorDecodeO(int key) {
        char[] array = new char[30];
        array[25] = (char) (43428 ^ key);
        array[3] = (char) (array[25] ^ 7);
        array[6] = (char) (array[3] ^ 17);
        array[15] = (char) (array[6] ^ 12);
        array[9] = (char) (array[3] ^ 26);
        array[1] = (char) (array[15] ^ 6);
        array[13] = (char) (array[9] ^ 13);
        array[12] = (char) (array[6] ^ 4);
        array[21] = (char) (array[9] ^ 26);
        array[27] = (char) (array[3] ^ 21);
        array[22] = (char) (array[13] ^ 10);
        array[24] = (char) (array[9] ^ 11);
        array[4] = (char) (array[3] ^ 43);
        array[11] = (char) (array[3] ^ 43);
        array[10] = (char) (array[22] ^ 29);
        array[7] = (char) (array[27] ^ 2);
        array[26] = (char) (array[24] ^ 17);
        array[0] = (char) (array[9] ^ 3);
        array[17] = (char) (array[13] ^ 10);
        array[23] = (char) (array[0] ^ 0);
        array[20] = (char) (array[3] ^ 43);
        array[28] = (char) (array[1] ^ 2);
        array[8] = (char) (array[0] ^ 8);
        array[19] = (char) (array[12] ^ 24);
        array[16] = (char) (array[22] ^ 31);
        array[18] = (char) (array[1] ^ 27);
        array[2] = (char) (array[7] ^ 16);
        array[5] = (char) (array[21] ^ 6);
        array[14] = (char) (array[25] ^ 7);
        array[29] = (char) (array[11] ^ 47);
        return array;
    }

    /**
     * Supplies the thirteen characters of entry 9 of the primary array, seeded in slot 8. Slot 9
     * is a plain copy of slot 4, and slots 3 and 2 share the expression slot 4 ^ 23.
     */
    private static char[] xorDecodeP(int key) {
        char[] array = new char[13];
        array[8] = (char) (16198 ^ key);
        array[7] = (char) (array[8] ^ 51);
        array[4] = (char) (array[8] ^ 9);
        array[3] = (char) (array[4] ^ 23);
        array[9] = (char) (array[4] ^ 0);
        array[12] = (char) (array[3] ^ 30);
        array[6] = (char) (array[8] ^ 24);
        array[1] = (char) (array[4] ^ 16);
        array[0] = (char) (array[7] ^ 60);
        array[10] = (char) (array[7] ^ 41);
        array[2] = (char) (array[4] ^ 23);
        array[11] = (char) (array[6] ^ 17);
        array[5] = (char) (array[3] ^ 28);
        return array;
    }

    /**
     * Builds the 29 characters of part1, the second argument of the three-string list, seeding
     * slot 24. Slots 12 and 5 share slot 24 ^ 44, and slot 17 is a copy of slot 25.
     */
    private static char[] xorDecodeQ(int key) {
        char[] array = new char[29];
        array[24] = (char) (47654 ^ key);
        array[12] = (char) (array[24] ^ 44);
        array[5] = (char) (array[24] ^ 44);
        array[4] = (char) (array[24] ^ 1);
        array[3] = (char) (array[5] ^ 58);
        array[13] = (char) (array[12] ^ 42);
        array[28] = (char) (array[4] ^ 2);
        array[22] = (char) (array[12] ^ 50);
        array[19] = (char) (array[28] ^ 47);
        array[14] = (char) (array[24] ^ 3);
        array[21] = (char) (array[13] ^ 28);
        array[8] = (char) (array[24] ^ 26);
        array[20] = (char) (array[5] ^ 43);
        array[16] = (char) (array[13] ^ 20);
        array[1] = (char) (array[21] ^ 8);
        array[25] = (char) (array[8] ^ 29);
        array[11] = (char) (array[24] ^ 23);
        array[6] = (char) (array[16] ^ 7);
        array[27] = (char) (array[16] ^ 12);
        array[2] = (char) (array[20] ^ 25);
        array[9] = (char) (array[20] ^ 17);
        array[15] = (char) (array[27] ^ 9);
        array[18] = (char) (array[14] ^ 21);
        array[23] = (char) (array[19] ^ 58);
        array[17] = (char) (array[25] ^ 0);
        array[7] = (char) (array[12] ^ 45);
        array[10] = (char) (array[14] ^ 30);
        array[26] = (char) (array[20] ^ 21);
        // Slot 0 is written last because it reads slot 1, which in turn needed slot 21 and, before
        // that, slot 13.
        array[0] = (char) (array[1] ^ 6);
        return array;
    }

    /**
     * Produces 27 characters for entry 33 of the primary array, the last helper result before the
     * public constants. Slot 23 is seeded and copied into slot 21, which slot 12 copies again.
     */
    private static char[] xorDecodeR(int key) {
        char[] array = new char[27];
        array[23] = (char) (20849 ^ key);
        array[20] = (char) (array[23] ^ 19);
        array[21] = (char) (array[23] ^ 0);
        array[13] = (char) (array[23] ^ 1);
        array[11] = (char) (array[13] ^ 15);
        array[2] = (char) (array[11] ^ 31);
        array[18] = (char) (array[11] ^ 2);
        array[7] = (char) (array[13] ^ 10);
        array[8] = (char) (array[7] ^ 2);
        array[24] = (char) (array[8] ^ 2);
        array[22] = (char) (array[24] ^ 3);
        array[12] = (char) (array[21] ^ 0);
        array[6] = (char) (array[7] ^ 27);
        array[0] = (char) (array[23] ^ 17);
        array[26] = (char) (array[18] ^ 26);
        array[4] = (char) (array[7] ^ 2);
        array[16] = (char) (array[0] ^ 23);
        array[15] = (char) (array[2] ^ 21);
        array[19] = (char) (array[0] ^ 17);
        array[5] = (char) (array[2] ^ 43);
        array[10] = (char) (array[22] ^ 14);
        array[14] = (char) (array[18] ^ 54);
        array[25] = (char) (array[26] ^ 7);
        array[9] = (char) (array[18] ^ 6);
        array[17] = (char) (array[10] ^ 11);
        array[3] = (char) (array[12] ^ 4);
        array[1] = (char) (array[24] ^ 1);
        return array;
    }

    /**
     * Returns 24 characters for entry 19 of the primary array from a seed in slot 16. Slots 4, 11
     * and 21 all take slot 14 ^ 50, and since slot 14 is the seed ^ 50 they equal the seed. For
     * example, seed 200 gives slot 14 = 250 and 250 ^ 50 = 200.
     */
    private static char[] xorDecodeLowerA(int key) {
        char[] array = new char[24];
        array[16] = (char) (13791 ^ key);
        array[14] = (char) (array[16] ^ 50);
        array[4] = (char) (array[14] ^ 50);
        array[9] = (char) (array[4] ^ 49);
        array[5] = (char) (array[16] ^ 45);
        array[17] = (char) (array[5] ^ 27);
        array[6] = (char) (array[4] ^ 58);
        array[20] = (char) (array[6] ^ 11);
        array[23] = (char) (array[4] ^ 59);
        array[11] = (char) (array[14] ^ 50);
        array[0] = (char) (array[4] ^ 50);
        array[1] = (char) (array[14] ^ 2);
        array[19] = (char) (array[5] ^ 29);
        array[18] = (char) (array[1] ^ 12);
        array[3] = (char) (array[14] ^ 25);
        array[21] = (char) (array[14] ^ 50);
        array[10] = (char) (array[17] ^ 29);
        array[13] = (char) (array[21] ^ 62);
        array[15] = (char) (array[11] ^ 58);
        array[7] = (char) (array[13] ^ 2);
        array[8] = (char) (array[13] ^ 4);
        array[22] = (char) (array[1] ^ 6);
        array[12] = (char) (array[20] ^ 9);
        array[2] = (char) (array[19] ^ 28);
        return array;
    }

    /**
     * Builds 21 characters for entry 17 of the primary array, seeded in slot 6. Slot 4 copies slot
     * 16, and slots 3 and 10 share slot 13 ^ 21.
     */
    private static char[] xorDecodeLowerB(int key) {
        char[] array = new char[21];
        array[6] = (char) (27323 ^ key);
        array[13] = (char) (array[6] ^ 4);
        array[3] = (char) (array[13] ^ 21);
        array[15] = (char) (array[13] ^ 4);
        array[9] = (char) (array[3] ^ 26);
        array[19] = (char) (array[9] ^ 3);
        array[16] = (char) (array[19] ^ 50);
        array[4] = (char) (array[16] ^ 0);
        array[18] = (char) (array[9] ^ 15);
        array[20] = (char) (array[3] ^ 17);
        array[5] = (char) (array[19] ^ 31);
        array[14] = (char) (array[18] ^ 12);
        array[2] = (char) (array[3] ^ 7);
        array[1] = (char) (array[3] ^ 27);
        array[11] = (char) (array[2] ^ 44);
        array[17] = (char) (array[14] ^ 3);
        array[10] = (char) (array[13] ^ 21);
        array[8] = (char) (array[16] ^ 58);
        array[7] = (char) (array[16] ^ 60);
        array[0] = (char) (array[16] ^ 50);
        array[12] = (char) (array[8] ^ 2);
        return array;
    }

    /**
     * Returns 18 characters for entry 7 of the primary array, seeded in slot 15. Slots 14 and 0
     * share slot 15 ^ 11, and slots 7 and 8 are copies of slots 14 and 16.
     */
    private static char[] xorDecodeLowerC(int key) {
        char[] array = new char[18];
        array[15] = (char) (55517 ^ key);
        array[3] = (char) (array[15] ^ 18);
        array[14] = (char) (array[15] ^ 11);
        array[16] = (char) (array[3] ^ 28);
        array[7] = (char) (array[14] ^ 0);
        array[2] = (char) (array[14] ^ 54);
        array[13] = (char) (array[16] ^ 31);
        array[8] = (char) (array[16] ^ 0);
        array[11] = (char) (array[13] ^ 5);
        array[17] = (char) (array[16] ^ 9);
        array[9] = (char) (array[15] ^ 7);
        array[0] = (char) (array[15] ^ 11);
        array[4] = (char) (array[7] ^ 27);
        array[10] = (char) (array[7] ^ 54);
        array[1] = (char) (array[11] ^ 5);
        array[6] = (char) (array[10] ^ 57);
        array[12] = (char) (array[17] ^ 12);
        array[5] = (char) (array[14] ^ 6);
        return array;
    }

    /**
     * Builds nine characters for entry 26 of the primary array. Every slot except 0, 3 and 4 comes
     * straight from the seed in slot 5, and those three take one more step.
     */
    private static char[] xorDecodeLowerD(int key) {
        char[] array = new char[9];
        array[5] = (char) (17863 ^ key);
        array[7] = (char) (array[5] ^ 3);
        array[6] = (char) (array[5] ^ 15);
        array[1] = (char) (array[5] ^ 11);
        array[8] = (char) (array[5] ^ 11);
        array[2] = (char) (array[5] ^ 15);
        array[4] = (char) (array[2] ^ 62);
        array[0] = (char) (array[6] ^ 19);
        array[3] = (char) (array[7] ^ 1);
        return array;
    }

    /**
     * Produces the 21 characters of kh, the second of the six leading strings given to zzfg.zza,
     * from a seed in slot 8. Slot 13 equals the seed, since slot 6 is slot 8 ^ 12 and slot 13 XORs
     * 12 back out.
     */
    private static char[] xorDecodeLowerE(int key) {
        char[] array = new char[21];
        array[8] = (char) (17684 ^ key);
        array[6] = (char) (array[8] ^ 12);
        array[0] = (char) (array[8] ^ 25);
        array[16] = (char) (array[0] ^ 23);
        array[10] = (char) (array[6] ^ 10);
        array[5] = (char) (array[6] ^ 9);
        array[20] = (char) (array[6] ^ 1);
        array[2] = (char) (array[20] ^ 11);
        array[4] = (char) (array[10] ^ 6);
        array[3] = (char) (array[5] ^ 10);
        array[7] = (char) (array[6] ^ 58);
        array[12] = (char) (array[8] ^ 54);
        array[18] = (char) (array[3] ^ 57);
        array[9] = (char) (array[12] ^ 60);
        array[19] = (char) (array[2] ^ 6);
        array[14] = (char) (array[5] ^ 1);
        array[11] = (char) (array[2] ^ 1);
        array[1] = (char) (array[4] ^ 27);
        array[13] = (char) (array[6] ^ 12);
        array[17] = (char) (array[10] ^ 10);
        array[15] = (char) (array[6] ^ 4);
        return array;
    }

    /**
     * Supplies the twelve characters of entry 2 of the primary array, seeded in slot 10. Slot 8 is
     * two steps away through slot 7: seed 90 gives slot 7 = 90 ^ 50 = 104 and slot 8 = 104 ^ 49 =
     * 89.
     */
    private static char[] xorDecodeLowerF(int key) {
        char[] array = new char[12];
        array[10] = (char) (34434 ^ key);
        array[7] = (char) (array[10] ^ 50);
        array[8] = (char) (array[7] ^ 49);
        array[11] = (char) (array[8] ^ 11);
        array[0] = (char) (array[7] ^ 47);
        array[4] = (char) (array[8] ^ 7);
        array[3] = (char) (array[10] ^ 11);
        array[9] = (char) (array[0] ^ 17);
        array[2] = (char) (array[4] ^ 6);
        array[5] = (char) (array[9] ^ 13);
        array[6] = (char) (array[0] ^ 21);
        array[1] = (char) (array[0] ^ 2);
        return array;
    }

    /**
     * Builds the 22 characters of kk, the fifth leading string for zzfg.zza, seeded in slot 10.
     * Slot 5 equals slot 21, because slot 7 is slot 21 ^ 51 and slot 5 XORs 51 back out.
     */
    private static char[] xorDecodeLowerG(int key) {
        char[] array = new char[22];
        array[10] = (char) (17297 ^ key);
        array[21] = (char) (array[10] ^ 3);
        array[3] = (char) (array[10] ^ 9);
        array[7] = (char) (array[21] ^ 51);
        array[5] = (char) (array[7] ^ 51);
        array[0] = (char) (array[3] ^ 22);
        array[11] = (char) (array[3] ^ 8);
        array[16] = (char) (array[21] ^ 11);
        array[2] = (char) (array[7] ^ 48);
        array[9] = (char) (array[21] ^ 15);
        array[8] = (char) (array[2] ^ 6);
        array[20] = (char) (array[11] ^ 28);
        array[18] = (char) (array[3] ^ 57);
        array[13] = (char) (array[18] ^ 54);
        array[12] = (char) (array[9] ^ 60);
        array[14] = (char) (array[12] ^ 50);
        array[6] = (char) (array[0] ^ 21);
        array[4] = (char) (array[16] ^ 14);
        array[17] = (char) (array[2] ^ 10);
        array[15] = (char) (array[20] ^ 19);
        array[1] = (char) (array[9] ^ 17);
        array[19] = (char) (array[12] ^ 42);
        return array;
    }

    /**
     * Returns seventeen characters for entry 13 of the primary array, seeded in slot 14. Slot 10
     * equals the seed, since slot 0 is slot 14 ^ 49 and slot 10 applies 49 again.
     */
    private static char[] xorDecodeLowerH(int key) {
        char[] array = new char[17];
        array[14] = (char) (50901 ^ key);
        array[0] = (char) (array[14] ^ 49);
        array[11] = (char) (array[0] ^ 3);
        array[1] = (char) (array[11] ^ 8);
        array[13] = (char) (array[14] ^ 39);
        array[7] = (char) (array[13] ^ 14);
        array[16] = (char) (array[1] ^ 21);
        array[5] = (char) (array[14] ^ 51);
        array[9] = (char) (array[5] ^ 0);
        array[4] = (char) (array[9] ^ 51);
        array[10] = (char) (array[0] ^ 49);
        array[2] = (char) (array[1] ^ 29);
        array[6] = (char) (array[5] ^ 9);
        array[8] = (char) (array[13] ^ 29);
        array[3] = (char) (array[10] ^ 43);
        array[12] = (char) (array[0] ^ 15);
        array[15] = (char) (array[4] ^ 39);
        return array;
    }

    /**
     * Produces 26 characters for entry 21 of the primary array from slot 17. Slots 0 and 14 share
     * slot 25 ^ 9, slots 24 and 18 share slot 25 ^ 13, and slots 21 and 3 are plain copies of
     * slots 8 and 10.
     */
    private static char[] xorDecodeLowerI(int key) {
        char[] array = new char[26];
        array[17] = (char) (16350 ^ key);
        array[10] = (char) (array[17] ^ 28);
        array[25] = (char) (array[10] ^ 16);
        array[24] = (char) (array[25] ^ 13);
        array[0] = (char) (array[25] ^ 9);
        array[12] = (char) (array[10] ^ 19);
        array[22] = (char) (array[0] ^ 30);
        array[23] = (char) (array[25] ^ 59);
        array[18] = (char) (array[25] ^ 13);
        array[14] = (char) (array[25] ^ 9);
        array[2] = (char) (array[17] ^ 27);
        array[8] = (char) (array[22] ^ 22);
        array[13] = (char) (array[25] ^ 5);
        array[11] = (char) (array[18] ^ 54);
        array[7] = (char) (array[24] ^ 10);
        array[5] = (char) (array[11] ^ 45);
        array[15] = (char) (array[10] ^ 17);
        array[21] = (char) (array[8] ^ 0);
        array[16] = (char) (array[21] ^ 58);
        array[1] = (char) (array[22] ^ 28);
        array[3] = (char) (array[10] ^ 0);
        array[6] = (char) (array[3] ^ 17);
        array[9] = (char) (array[24] ^ 7);
        array[20] = (char) (array[11] ^ 45);
        array[4] = (char) (array[6] ^ 58);
        array[19] = (char) (array[17] ^ 55);
        return array;
    }

    /**
     * Builds 26 characters for entry 29 of the primary array, seeded in slot 10. Slot 4 equals
     * slot 21, since slot 17 is slot 21 ^ 22 and slot 4 is slot 17 ^ 22.
     */
    private static char[] xorDecodeLowerJ(int key) {
        char[] array = new char[26];
        array[10] = (char) (63267 ^ key);
        array[6] = (char) (array[10] ^ 56);
        array[3] = (char) (array[6] ^ 49);
        array[20] = (char) (array[3] ^ 30);
        array[19] = (char) (array[6] ^ 62);
        array[21] = (char) (array[3] ^ 11);
        array[5] = (char) (array[10] ^ 21);
        array[0] = (char) (array[5] ^ 16);
        array[7] = (char) (array[20] ^ 25);
        array[16] = (char) (array[5] ^ 22);
        array[18] = (char) (array[20] ^ 19);
        array[9] = (char) (array[3] ^ 15);
        array[13] = (char) (array[21] ^ 9);
        array[14] = (char) (array[5] ^ 19);
        array[15] = (char) (array[18] ^ 13);
        array[11] = (char) (array[0] ^ 7);
        array[1] = (char) (array[20] ^ 17);
        array[8] = (char) (array[21] ^ 8);
        array[17] = (char) (array[21] ^ 22);
        array[12] = (char) (array[1] ^ 62);
        array[24] = (char) (array[9] ^ 19);
        array[22] = (char) (array[17] ^ 44);
        array[2] = (char) (array[7] ^ 7);
        array[4] = (char) (array[17] ^ 22);
        array[23] = (char) (array[12] ^ 42);
        array[25] = (char) (array[15] ^ 2);
        return array;
    }

    /**
     * Returns twelve characters for entry 3 of the primary array, seeded in slot 0. Slots 11 and 7
     * both take slot 0 ^ 8. Slot 9 returns to slot 3's value, because slot 4 is slot 3 ^ 43 and
     * slot 9 is slot 4 ^ 43.
     */
    private static char[] xorDecodeLowerK(int key) {
        char[] array = new char[12];
        array[0] = (char) (56515 ^ key);
        array[11] = (char) (array[0] ^ 8);
        array[3] = (char) (array[0] ^ 24);
        array[5] = (char) (array[11] ^ 17);
        array[7] = (char) (array[0] ^ 8);
        array[1] = (char) (array[11] ^ 5);
        array[6] = (char) (array[0] ^ 28);
        array[8] = (char) (array[0] ^ 13);
        array[4] = (char) (array[3] ^ 43);
        array[9] = (char) (array[4] ^ 43);
        array[2] = (char) (array[11] ^ 23);
        array[10] = (char) (array[9] ^ 17);
        return array;
    }

    /**
     * Supplies 28 characters for entry 23 of the primary array, seeded in slot 21. Slots 4 and 25
     * both take slot 21 ^ 42, and slot 6 copies slot 15.
     */
    private static char[] xorDecodeLowerL(int key) {
        char[] array = new char[28];
        array[21] = (char) (13251 ^ key);
        array[22] = (char) (array[21] ^ 7);
        array[1] = (char) (array[22] ^ 29);
        array[10] = (char) (array[21] ^ 1);
        array[4] = (char) (array[21] ^ 42);
        array[12] = (char) (array[21] ^ 18);
        array[7] = (char) (array[4] ^ 60);
        array[26] = (char) (array[10] ^ 29);
        array[15] = (char) (array[7] ^ 6);
        array[9] = (char) (array[15] ^ 11);
        array[24] = (char) (array[9] ^ 10);
        array[8] = (char) (array[26] ^ 12);
        array[3] = (char) (array[4] ^ 43);
        array[13] = (char) (array[22] ^ 19);
        array[20] = (char) (array[8] ^ 17);
        array[0] = (char) (array[13] ^ 12);
        array[17] = (char) (array[4] ^ 57);
        array[14] = (char) (array[24] ^ 9);
        array[18] = (char) (array[3] ^ 17);
        array[2] = (char) (array[10] ^ 7);
        array[25] = (char) (array[21] ^ 42);
        array[6] = (char) (array[15] ^ 0);
        array[16] = (char) (array[26] ^ 54);
        array[23] = (char) (array[4] ^ 58);
        array[19] = (char) (array[8] ^ 4);
        array[5] = (char) (array[14] ^ 31);
        array[11] = (char) (array[1] ^ 48);
        // Slot 27 is the last write and reads slot 16, which was set from slot 26 and, before
        // that, from slot 10, so these lines must stay after their sources.
        array[27] = (char) (array[16] ^ 59);
        return array;
    }

    /**
     * Builds 26 characters for entry 37 of the primary array, the helper result placed between
     * thirdConstant and fourthConstant. Slot 22 copies the seed in slot 12, and slots 10 and 6
     * share slot 15 ^ 11.
     */
    private static char[] xorDecodeLowerM(int key) {
        char[] array = new char[26];
        array[12] = (char) (30839 ^ key);
        array[1] = (char) (array[12] ^ 6);
        array[2] = (char) (array[1] ^ 29);
        array[0] = (char) (array[2] ^ 31);
        array[4] = (char) (array[2] ^ 6);
        array[8] = (char) (array[0] ^ 19);
        array[22] = (char) (array[12] ^ 0);
        array[7] = (char) (array[8] ^ 60);
        array[15] = (char) (array[2] ^ 1);
        array[20] = (char) (array[2] ^ 10);
        array[5] = (char) (array[20] ^ 9);
        array[24] = (char) (array[12] ^ 25);
        array[23] = (char) (array[5] ^ 13);
        array[9] = (char) (array[8] ^ 17);
        array[19] = (char) (array[23] ^ 12);
        array[17] = (char) (array[20] ^ 17);
        array[10] = (char) (array[15] ^ 11);
        array[14] = (char) (array[0] ^ 31);
        array[11] = (char) (array[19] ^ 12);
        array[6] = (char) (array[15] ^ 11);
        array[21] = (char) (array[23] ^ 18);
        array[13] = (char) (array[12] ^ 29);
        array[25] = (char) (array[21] ^ 3);
        array[3] = (char) (array[17] ^ 18);
        array[16] = (char) (array[17] ^ 43);
        array[18] = (char) (array[25] ^ 25);
        return array;
    }

    /**
     * Produces the nineteen characters of leading, the first of the three strings given to
     * zzfg.zza. Slot 9 equals the seed in slot 3, because slot 14 is slot 3 ^ 17 and slot 9
     * applies 17 again.
     */
    private static char[] xorDecodeLowerN(int key) {
        char[] array = new char[19];
        array[3] = (char) (13732 ^ key);
        array[14] = (char) (array[3] ^ 17);
        array[9] = (char) (array[14] ^ 17);
        array[10] = (char) (array[3] ^ 11);
        array[2] = (char) (array[14] ^ 25);
        array[18] = (char) (array[3] ^ 22);
        array[11] = (char) (array[9] ^ 1);
        array[15] = (char) (array[10] ^ 15);
        array[8] = (char) (array[3] ^ 12);
        array[13] = (char) (array[15] ^ 18);
        array[4] = (char) (array[11] ^ 22);
        array[12] = (char) (array[4] ^ 45);
        array[17] = (char) (array[12] ^ 42);
        array[16] = (char) (array[9] ^ 17);
        array[7] = (char) (array[3] ^ 23);
        array[5] = (char) (array[13] ^ 44);
        array[0] = (char) (array[2] ^ 10);
        array[6] = (char) (array[8] ^ 15);
        array[1] = (char) (array[3] ^ 4);
        return array;
    }

    /**
     * Returns 25 characters for entry 32 of the primary array, seeded in slot 9. Slot 1 equals the
     * seed because it is slot 7 ^ 8 and slot 7 is slot 9 ^ 8. Slot 18 likewise equals the seed
     * through slot 2 ^ 15.
     */
    private static char[] xorDecodeLowerO(int key) {
        char[] array = new char[25];
        array[9] = (char) (22201 ^ key);
        array[2] = (char) (array[9] ^ 15);
        array[19] = (char) (array[2] ^ 7);
        array[6] = (char) (array[19] ^ 54);
        array[7] = (char) (array[9] ^ 8);
        array[17] = (char) (array[9] ^ 19);
        array[22] = (char) (array[19] ^ 28);
        array[21] = (char) (array[7] ^ 54);
        array[18] = (char) (array[2] ^ 15);
        array[11] = (char) (array[2] ^ 11);
        array[24] = (char) (array[22] ^ 25);
        array[15] = (char) (array[21] ^ 45);
        array[20] = (char) (array[7] ^ 29);
        array[23] = (char) (array[19] ^ 27);
        array[0] = (char) (array[21] ^ 61);
        array[16] = (char) (array[0] ^ 22);
        array[1] = (char) (array[7] ^ 8);
        array[8] = (char) (array[7] ^ 4);
        array[14] = (char) (array[23] ^ 29);
        array[3] = (char) (array[22] ^ 27);
        array[13] = (char) (array[0] ^ 18);
        array[12] = (char) (array[3] ^ 49);
        array[5] = (char) (array[20] ^ 6);
        array[4] = (char) (array[21] ^ 58);
        array[10] = (char) (array[2] ^ 9);
        return array;
    }

    /**
     * Builds sixteen characters for entry 6 of the primary array, seeded in slot 0. Slots 1 and 10
     * share slot 12 ^ 2, slots 3 and 9 share slot 10 ^ 62, and slots 11 and 2 are plain copies.
     */
    private static char[] xorDecodeLowerP(int key) {
        char[] array = new char[16];
        array[0] = (char) (44070 ^ key);
        array[12] = (char) (array[0] ^ 11);
        array[11] = (char) (array[12] ^ 0);
        array[1] = (char) (array[12] ^ 2);
        array[6] = (char) (array[1] ^ 3);
        array[5] = (char) (array[0] ^ 13);
        array[14] = (char) (array[12] ^ 16);
        array[10] = (char) (array[12] ^ 2);
        array[13] = (char) (array[11] ^ 6);
        array[8] = (char) (array[5] ^ 2);
        array[15] = (char) (array[10] ^ 18);
        array[3] = (char) (array[10] ^ 62);
        array[2] = (char) (array[14] ^ 0);
        array[4] = (char) (array[14] ^ 23);
        array[9] = (char) (array[10] ^ 62);
        array[7] = (char) (array[9] ^ 42);
        return array;
    }

    /**
     * Produces 25 characters for entry 27 of the primary array, seeded in slot 21. Three lines XOR
     * with 0, so slots 4, 23 and 3 copy slots 21, 7 and 2.
     */
    private static char[] xorDecodeLowerQ(int key) {
        char[] array = new char[25];
        array[21] = (char) (4350 ^ key);
        array[4] = (char) (array[21] ^ 0);
        array[24] = (char) (array[4] ^ 1);
        array[10] = (char) (array[24] ^ 3);
        array[16] = (char) (array[21] ^ 1);
        array[6] = (char) (array[10] ^ 56);
        array[13] = (char) (array[21] ^ 9);
        array[19] = (char) (array[10] ^ 6);
        array[8] = (char) (array[16] ^ 9);
        array[20] = (char) (array[19] ^ 17);
        array[1] = (char) (array[6] ^ 62);
        array[7] = (char) (array[24] ^ 13);
        array[11] = (char) (array[6] ^ 58);
        array[2] = (char) (array[16] ^ 10);
        array[12] = (char) (array[8] ^ 50);
        array[15] = (char) (array[1] ^ 15);
        array[14] = (char) (array[7] ^ 8);
        array[0] = (char) (array[14] ^ 3);
        array[5] = (char) (array[15] ^ 28);
        array[9] = (char) (array[2] ^ 15);
        array[22] = (char) (array[7] ^ 54);
        array[23] = (char) (array[7] ^ 0);
        array[17] = (char) (array[8] ^ 30);
        array[3] = (char) (array[2] ^ 0);
        array[18] = (char) (array[17] ^ 16);
        return array;
    }

    /**
     * Returns nine characters for entry 25 of the primary array, seeded in slot 3. Slots 0 and 8
     * share slot 3 ^ 2; seed 70, for example, gives 70 ^ 2 = 68 in both.
     */
    private static char[] xorDecodeLowerR(int key) {
        char[] array = new char[9];
        array[3] = (char) (40278 ^ key);
        array[0] = (char) (array[3] ^ 2);
        array[5] = (char) (array[0] ^ 56);
        array[6] = (char) (array[5] ^ 43);
        array[1] = (char) (array[3] ^ 4);
        array[7] = (char) (array[0] ^ 6);
        array[8] = (char) (array[3] ^ 2);
        array[2] = (char) (array[1] ^ 12);
        array[4] = (char) (array[5] ^ 45);
        return array;
    }

    /**
     * Builds the 22 characters of kd, the fourth leading string for zzfg.zza, seeded in slot 1.
     * Slots 13 and 21 share slot 1 ^ 27, and slot 4 copies slot 21.
     */
    private static char[] xorDecodeLowerS(int key) {
        char[] array = new char[22];
        array[1] = (char) (61106 ^ key);
        array[12] = (char) (array[1] ^ 45);
        array[11] = (char) (array[12] ^ 49);
        array[13] = (char) (array[1] ^ 27);
        array[21] = (char) (array[1] ^ 27);
        array[9] = (char) (array[12] ^ 60);
        array[14] = (char) (array[13] ^ 4);
        array[0] = (char) (array[12] ^ 47);
        array[16] = (char) (array[14] ^ 10);
        array[6] = (char) (array[0] ^ 21);
        array[20] = (char) (array[14] ^ 31);
        array[19] = (char) (array[13] ^ 28);
        array[5] = (char) (array[0] ^ 28);
        array[8] = (char) (array[14] ^ 4);
        array[17] = (char) (array[20] ^ 23);
        array[7] = (char) (array[1] ^ 45);
        array[3] = (char) (array[11] ^ 8);
        array[18] = (char) (array[20] ^ 45);
        array[4] = (char) (array[21] ^ 0);
        array[2] = (char) (array[13] ^ 6);
        array[15] = (char) (array[16] ^ 6);
        array[10] = (char) (array[12] ^ 48);
        return array;
    }

    /**
     * Produces 25 characters for entry 20 of the primary array. Slot 0 copies the seed in slot 14,
     * and slots 15 and 6 share slot 24 ^ 12.
     */
    private static char[] xorDecodeLowerT(int key) {
        char[] array = new char[25];
        array[14] = (char) (20695 ^ key);
        array[18] = (char) (array[14] ^ 14);
        array[22] = (char) (array[18] ^ 22);
        array[8] = (char) (array[22] ^ 16);
        array[0] = (char) (array[14] ^ 0);
        array[3] = (char) (array[8] ^ 17);
        array[11] = (char) (array[14] ^ 50);
        array[24] = (char) (array[22] ^ 28);
        array[12] = (char) (array[8] ^ 2);
        array[16] = (char) (array[22] ^ 42);
        array[5] = (char) (array[8] ^ 23);
        array[15] = (char) (array[24] ^ 12);
        array[17] = (char) (array[12] ^ 14);
        array[10] = (char) (array[12] ^ 19);
        array[6] = (char) (array[24] ^ 12);
        array[20] = (char) (array[17] ^ 7);
        array[2] = (char) (array[0] ^ 30);
        array[9] = (char) (array[11] ^ 49);
        array[13] = (char) (array[15] ^ 4);
        array[23] = (char) (array[6] ^ 23);
        array[7] = (char) (array[5] ^ 17);
        array[21] = (char) (array[8] ^ 58);
        array[4] = (char) (array[15] ^ 58);
        array[1] = (char) (array[8] ^ 10);
        array[19] = (char) (array[16] ^ 48);
        return array;
    }

    /**
     * Returns 23 characters for entry 14 of the primary array, seeded in slot 5. Slots 17 and 6
     * share slot 13 ^ 58, and slot 13 is reached from the seed through slot 11.
     */
    private static char[] xorDecodeLowerU(int key) {
        char[] array = new char[23];
        array[5] = (char) (57210 ^ key);
        array[11] = (char) (array[5] ^ 25);
        array[1] = (char) (array[11] ^ 20);
        array[7] = (char) (array[1] ^ 23);
        array[13] = (char) (array[11] ^ 42);
        array[4] = (char) (array[7] ^ 41);
        array[10] = (char) (array[1] ^ 62);
        array[17] = (char) (array[13] ^ 58);
        array[9] = (char) (array[17] ^ 9);
        array[18] = (char) (array[1] ^ 18);
        array[20] = (char) (array[13] ^ 62);
        // Slot 21 is the seed with its lowest bit flipped, since XOR with 1 changes only bit 0; a
        // seed of 57 would give 56.
        array[21] = (char) (array[5] ^ 1);
        array[14] = (char) (array[21] ^ 25);
        array[0] = (char) (array[20] ^ 13);
        array[16] = (char) (array[13] ^ 50);
        array[2] = (char) (array[7] ^ 5);
        array[6] = (char) (array[13] ^ 58);
        array[15] = (char) (array[21] ^ 4);
        array[19] = (char) (array[18] ^ 7);
        array[12] = (char) (array[5] ^ 28);
        array[22] = (char) (array[6] ^ 21);
        array[3] = (char) (array[20] ^ 21);
        array[8] = (char) (array[18] ^ 22);
        return array;
    }

    /**
     * Builds the 24 characters of kj, the sixth and last leading string for zzfg.zza, seeded in
     * slot 5. Slots 14 and 10 both copy slot 20, and slot 12 copies slot 6.
     */
    private static char[] xorDecodeLowerV(int key) {
        char[] array = new char[24];
        array[5] = (char) (30106 ^ key);
        array[20] = (char) (array[5] ^ 51);
        array[14] = (char) (array[20] ^ 0);
        array[10] = (char) (array[20] ^ 0);
        array[3] = (char) (array[10] ^ 57);
        array[23] = (char) (array[5] ^ 5);
        array[2] = (char) (array[3] ^ 9);
        array[22] = (char) (array[20] ^ 45);
        array[7] = (char) (array[3] ^ 57);
        array[11] = (char) (array[7] ^ 45);
        array[15] = (char) (array[10] ^ 54);
        array[0] = (char) (array[7] ^ 47);
        array[6] = (char) (array[7] ^ 58);
        array[13] = (char) (array[5] ^ 31);
        array[12] = (char) (array[6] ^ 0);
        array[1] = (char) (array[2] ^ 29);
        array[16] = (char) (array[11] ^ 31);
        array[18] = (char) (array[13] ^ 20);
        array[4] = (char) (array[1] ^ 27);
        array[21] = (char) (array[2] ^ 26);
        array[17] = (char) (array[12] ^ 4);
        array[8] = (char) (array[7] ^ 55);
        array[9] = (char) (array[11] ^ 27);
        array[19] = (char) (array[8] ^ 13);
        return array;
    }

    /**
     * Produces 23 characters for the final entry, number 39, of the primary array, seeded in slot
     * 1. Slots 6 and 2 copy slots 10 and 14, and slot 10 differs from the seed only in its lowest
     * bit.
     */
    private static char[] xorDecodeLowerW(int key) {
        char[] array = new char[23];
        array[1] = (char) (53775 ^ key);
        array[10] = (char) (array[1] ^ 1);
        array[6] = (char) (array[10] ^ 0);
        array[0] = (char) (array[6] ^ 21);
        array[16] = (char) (array[10] ^ 26);
        array[17] = (char) (array[1] ^ 16);
        array[11] = (char) (array[0] ^ 18);
        array[15] = (char) (array[11] ^ 7);
        array[12] = (char) (array[6] ^ 44);
        array[9] = (char) (array[6] ^ 26);
        array[18] = (char) (array[17] ^ 11);
        array[7] = (char) (array[9] ^ 54);
        array[5] = (char) (array[7] ^ 59);
        array[14] = (char) (array[5] ^ 13);
        array[2] = (char) (array[14] ^ 0);
        array[22] = (char) (array[10] ^ 10);
        array[19] = (char) (array[14] ^ 5);
        array[8] = (char) (array[12] ^ 51);
        array[21] = (char) (array[19] ^ 24);
        array[20] = (char) (array[19] ^ 5);
        array[4] = (char) (array[1] ^ 28);
        array[3] = (char) (array[2] ^ 12);
        array[13] = (char) (array[17] ^ 20);
        return array;
    }

    /**
     * Returns the eighteen characters of kb, the first leading string for zzfg.zza and the first
     * helper called. Slot 10 equals the seed in slot 7, since slot 8 is slot 7 ^ 51 and slot 10
     * applies 51 again.
     */
    private static char[] xorDecodeLowerX(int key) {
        char[] array = new char[18];
        array[7] = (char) (23054 ^ key);
        array[8] = (char) (array[7] ^ 51);
        array[16] = (char) (array[8] ^ 54);
        array[4] = (char) (array[7] ^ 30);
        array[1] = (char) (array[8] ^ 39);
        array[10] = (char) (array[8] ^ 51);
        array[9] = (char) (array[4] ^ 2);
        array[17] = (char) (array[16] ^ 13);
        array[12] = (char) (array[10] ^ 21);
        array[5] = (char) (array[1] ^ 22);
        array[13] = (char) (array[8] ^ 58);
        array[14] = (char) (array[17] ^ 22);
        array[2] = (char) (array[12] ^ 13);
        array[15] = (char) (array[17] ^ 59);
        array[3] = (char) (array[12] ^ 28);
        array[0] = (char) (array[16] ^ 12);
        array[11] = (char) (array[1] ^ 25);
        array[6] = (char) (array[10] ^ 13);
        return array;
    }

    /**
     * Builds the 23 characters of ks, the third leading string for zzfg.zza, seeded in slot 12.
     * Slots 8 and 9 are each one XOR from the seed and differ from each other only in their lowest
     * bit, as 13 ^ 12 = 1.
     */
    private static char[] xorDecodeLowerY(int key) {
        char[] array = new char[23];
        array[12] = (char) (46141 ^ key);
        array[7] = (char) (array[12] ^ 58);
        array[3] = (char) (array[12] ^ 3);
        array[16] = (char) (array[7] ^ 50);
        array[22] = (char) (array[12] ^ 1);
        array[4] = (char) (array[22] ^ 13);
        array[2] = (char) (array[22] ^ 11);
        array[5] = (char) (array[12] ^ 9);
        array[13] = (char) (array[5] ^ 31);
        array[10] = (char) (array[4] ^ 54);
        array[19] = (char) (array[4] ^ 12);
        array[1] = (char) (array[3] ^ 20);
        array[17] = (char) (array[13] ^ 18);
        array[21] = (char) (array[5] ^ 5);
        array[15] = (char) (array[3] ^ 15);
        array[0] = (char) (array[16] ^ 29);
        array[8] = (char) (array[12] ^ 13);
        array[9] = (char) (array[12] ^ 12);
        array[20] = (char) (array[19] ^ 58);
        array[6] = (char) (array[1] ^ 23);
        array[18] = (char) (array[2] ^ 8);
        array[14] = (char) (array[22] ^ 59);
        array[11] = (char) (array[15] ^ 27);
        return array;
    }

    /**
     * Produces 20 characters for entry 11 of the primary array, seeded in slot 10. Slots 7 and 17
     * share slot 14 ^ 50. Slot 4, the last written, reads slot 3, which was set from slot 16
     * earlier.
     */
    private static char[] xorDecodeLowerZ(int key) {
        char[] array = new char[20];
        array[10] = (char) (12636 ^ key);
        array[14] = (char) (array[10] ^ 27);
        array[0] = (char) (array[10] ^ 21);
        array[7] = (char) (array[14] ^ 50);
        array[9] = (char) (array[7] ^ 58);
        array[11] = (char) (array[0] ^ 6);
        array[16] = (char) (array[11] ^ 29);
        array[6] = (char) (array[16] ^ 12);
        array[17] = (char) (array[14] ^ 50);
        array[1] = (char) (array[11] ^ 16);
        array[13] = (char) (array[6] ^ 43);
        array[3] = (char) (array[16] ^ 10);
        array[2] = (char) (array[17] ^ 45);
        array[15] = (char) (array[1] ^ 20);
        array[12] = (char) (array[2] ^ 30);
        array[19] = (char) (array[0] ^ 19);
        array[5] = (char) (array[0] ^ 13);
        array[8] = (char) (array[13] ^ 51);
        array[18] = (char) (array[17] ^ 39);
        array[4] = (char) (array[3] ^ 23);
        return array;
    }
}
