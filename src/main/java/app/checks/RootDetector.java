/*
 * Rebuilds a set of string tables when the class is first loaded and offers a scan that reports
 * whether any path in a table exists on the file system. Each static array element comes from one
 * private decoder that turns a constant int seed into a char array, which is wrapped in a String
 * and interned. The arrays then stay fixed while the class is loaded. The `checks` table pairs
 * decoded names with a second value that is either null or another decoded string, and it reuses
 * `suPath[0]`. Instances hold a Context and a three-entry list that the constructor fills, and the
 * static `instance` field can hold one shared object.
 */
package app.checks;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;

@TargetApi(14)
public final class RootDetector {
	/**
	 * Single-entry table. Like every static array below, it is filled during class initialization,
	 * so its decoder runs once per class load and later reads cost nothing. The seed is plain int
	 * arithmetic, and only the low 16 bits of the result can reach the chars, because every
	 * decoder casts its XOR result to char.
	 */
	public static final String[] superuserApk = {
		new String(decodeChars24(1749039608 - 656030400 - 122)).intern()
	};

	/**
	 * One string from the 40-char decoder, the longest of the static tables.
	 */
	public static final String[] magiskPath = {
		new String(decodeChars39(1470338683 - 861324097 - 11)).intern()
	};

	/**
	 * Two entries. In the first seed, subtraction binds tighter than XOR, so the expression means
	 * (115 - 1148532058) ^ 0xf6d1c8a2, not 115 - (1148532058 ^ 0xf6d1c8a2). Regrouping it would
	 * change the seed and every char built from it.
	 */
	public static final String[] dangerousProps = {
		new String(decodeChars45(115 - 1148532058 ^ 0xf6d1c8a2)).intern(),
		new String(decodeChars6(441996869 + 709728191 + 43)).intern()
	};

	/**
	 * Must stay declared above `checks`, because static fields initialize in textual order and
	 * `checks` reads suPath[0]. If this array came later, suPath would still be null at that
	 * point, the read would throw NullPointerException, and class initialization would fail with
	 * ExceptionInInitializerError.
	 */
	public static final String[] suPath = {
		new String(decodeChars49(-88 - 1780037555 ^ 0xa7923e87)).intern()
	};

	/**
	 * Two entries, built by a 17-char decoder and a 14-char decoder.
	 */
	public static final String[] dangerousApps = {
		new String(decodeChars13(1476244963 + 560864300 + 49)).intern(),
		new String(decodeChars1(669684253 - 448210308 + 90)).intern()
	};

	/**
	 * Eight entries in a fixed order. anyFileExists scans them front to back and stops at the
	 * first hit, so the order affects only how many File checks run, not the result. Where a seed
	 * is written as (a ^ b) + c, the parentheses are needed because + binds tighter than ^.
	 */
	public static final String[] rootPaths = {
		new String(decodeChars56((0x12e2bd84 ^ 0x284498fb) + 43)).intern(),
		new String(decodeChars48((0x1c29b5ab ^ 0x59c1aa62) - 13)).intern(),
		new String(decodeChars8((0x3d4c139 ^ 0x52c851f8) - 125)).intern(),
		new String(decodeChars31(-73 - 245414635 ^ 0xd61cd474)).intern(),
		new String(decodeChars14(473195039 - -550522734 + 9)).intern(),
		new String(decodeChars22((0x54c2f3be ^ 0x47cff82c) - 105)).intern(),
		new String(decodeChars3(320582303 + 944472475 - 85)).intern(),
		new String(decodeChars55(1786922396 - -267200389 + 27)).intern()
	};

	/**
	 * Three entries. The first comes from decodeChars54, where every step XORs with 0, so all 15
	 * chars of that string are the same char.
	 */
	public static final String[] buildTags = {
		new String(decodeChars54(1984201849 - 411816671 + 113)).intern(),
		new String(decodeChars29((0x66d5553d ^ 0x1379c235) - 35)).intern(),
		new String(decodeChars38(1459762902 - 3984069 - 107)).intern()
	};

	/**
	 * Two entries, of 10 and 15 chars.
	 */
	public static final String[] rwPaths = {
		new String(decodeChars58(1653854924 - -467961038 + 10)).intern(),
		new String(decodeChars2(2071264694 - 1859158326 + 2)).intern()
	};

	/**
	 * Four entries, of 9, 11, 14 and 20 chars.
	 */
	public static final String[] systemPaths = {
		new String(decodeChars40(865404291 - 438310340 - 49)).intern(),
		new String(decodeChars27((0x12d1c149 ^ 0xaf8aed6) - 80)).intern(),
		new String(decodeChars15(1789917569 - 563591508 - 33)).intern(),
		new String(decodeChars17(-60 - 2053304943 ^ 0xa3ae62b1)).intern()
	};

	/**
	 * Sixteen entries. Every decoder used here returns an 11-char array, and each of its steps
	 * XORs with a constant no larger than 13, so the chars within one entry differ from that
	 * entry's anchor char only in the low four bits. The seeds and anchors differ, so the entries
	 * still differ from one another.
	 */
	public static final String[] binaryPaths = {
		new String(decodeChars4(381641817 - 260280599 - 77)).intern(),
		new String(decodeChars46(299898226 - -1714802743 + 64)).intern(),
		new String(decodeChars42(-79 - 966849197 ^ 0xb85b768a)).intern(),
		new String(decodeChars7(13475319 + 546063920 + 35)).intern(),
		new String(decodeChars59(-41 - 1843516006 ^ 0x834cecfe)).intern(),
		new String(decodeChars33(669533738 + 1000150510 - 117)).intern(),
		new String(decodeChars9((0x2cf2235b ^ 0x263a8cfc) - 113)).intern(),
		new String(decodeChars37(934933561 - -1034281394 + 108)).intern(),
		new String(decodeChars32((0x589e383d ^ 0x330332ad) - 52)).intern(),
		new String(decodeChars11((0x248806e6 ^ 0x37949dbe) + 32)).intern(),
		new String(decodeChars26(644107145 + 984122322 - 61)).intern(),
		new String(decodeChars50((0x622481a6 ^ 0x1630ba41) - 76)).intern(),
		new String(decodeChars20(386847117 + 1438721524 + 76)).intern(),
		new String(decodeChars61(-25 - 1408885159 ^ 0xdadf49d3)).intern(),
		new String(decodeChars19(-10 - 43785154 ^ 0xec4a366a)).intern(),
		new String(decodeChars36(247268556 - -1727728434 + 22)).intern()
	};

	/**
	 * Fourteen pairs: seven pass null as the second argument and seven pass a decoded string.
	 * decodeChars52 and decodeChars43 are each called twice with the same seed, so each pair of
	 * calls yields equal strings, and intern() makes both arguments the same String instance.
	 * suPath[0] is reused rather than decoded again, so that entry and suPath share one object.
	 */
	public static final CheckItem[] checks = {
		new CheckItem(new String(decodeChars51(56993649 - -131593976 - 123)).intern(), null),
		new CheckItem(new String(decodeChars34(-45 - 58735087 ^ 0xd0d3af8e)).intern(), null),
		new CheckItem(new String(decodeChars25(1568627718 - -232101812 - 47)).intern(), null),
		new CheckItem(new String(decodeChars41(1162306458 + 401303055 + 70)).intern(), null),
		new CheckItem(new String(decodeChars30((0x724cd2a5 ^ 0x36475708) + 68)).intern(), null),
		new CheckItem(new String(decodeChars18(-81 - 293971312 ^ 0xf1436839)).intern(), new String(decodeChars52(703759546 - 411415008 + 24)).intern()),
		new CheckItem(new String(decodeChars10(47 - 1470093433 ^ 0x88792860)).intern(), new String(decodeChars52(703759546 - 411415008 + 24)).intern()),
		new CheckItem(new String(decodeChars16(123 - 1259528129 ^ 0xbada8355)).intern(), suPath[0]),
		new CheckItem(new String(decodeChars57(983512301 - 474820521 + 92)).intern(), null),
		new CheckItem(new String(decodeChars44(559306546 + 4181207 - 69)).intern(), null),
		new CheckItem(new String(decodeChars53((0x4c69db24 ^ 0x1e5e5d00) + 17)).intern(), new String(decodeChars12(69 - 1468784652 ^ 0x97610056)).intern()),
		new CheckItem(new String(decodeChars5(216058056 + 1365919117 + 65)).intern(), new String(decodeChars60(52 - 453335239 ^ 0x8df2216e)).intern()),
		new CheckItem(new String(decodeChars35(1779012306 - 465579009 - 61)).intern(), new String(decodeChars43((0x49da2ea7 ^ 0xe3ba961) - 92)).intern()),
		new CheckItem(new String(decodeChars28(1826664793 - 1225833188 - 108)).intern(), new String(decodeChars43((0x49da2ea7 ^ 0xe3ba961) - 92)).intern())
	};

	/**
	 * The annotation silences lint's warning about a static field that can keep a Context-holding
	 * object reachable. While `instance` refers to an object, that object's Context stays
	 * reachable for as long as the class is loaded. Nothing in this class assigns the field, so it
	 * stays null until other code sets it.
	 */
	@SuppressLint("StaticFieldLeak")
	public static RootDetector instance;
	/**
	 * Stored exactly as passed in. The constructor does not check for null, so a null Context is
	 * accepted and only fails where something later uses it.
	 */
	public final Context context;
	public boolean initialized = false;
	/**
	 * Per-instance list of Strings. The constructor adds exactly three, at indexes 0, 1 and 2 in
	 * the order below, and each object gets its own list.
	 */
	public final ArrayList paths = new ArrayList();

	/**
	 * Decodes three strings anew for every new object, unlike the static tables, which are decoded
	 * once per class load. Building many instances repeats that work, but each time it yields
	 * interned, and therefore identical, String objects.
	 */
	public RootDetector(Context context) {
		this.context = context;

		// The seed's parentheses matter. Without them, the - would bind before the ^, and the
		// expression would become 0xc089ee8 ^ (0x5bea1f7a - 9), a different seed.
		char[] chars = decodeChars47((0xc089ee8 ^ 0x5bea1f7a) - 9);
		// intern() returns the pooled instance for this content. Any other interned String with
		// the same chars is then the same object, so == between them holds.
		this.paths.add(new String(chars).intern());

		// Second entry, from a 14-char decoder. Here the seed means (-71 - 959106158) ^
		// 0xce0bd998, because subtraction binds before XOR.
		char[] chars1 = decodeChars23(-71 - 959106158 ^ 0xce0bd998);
		this.paths.add(new String(chars1).intern());

		// Third entry, 14 chars long, so indexes 0 to 2 of paths always hold the 46-, 14- and
		// 14-char strings in that order.
		char[] chars2 = decodeChars21((0x27891325 ^ 0x661b4a71) - 21);
		this.paths.add(new String(chars2).intern());
	}

	/**
	 * Returns true as soon as one path names an existing file or directory, and false when none
	 * do; an empty array skips the loop and returns false. A null array throws
	 * NullPointerException from the for-each, and a null element throws NullPointerException from
	 * the File constructor.
	 */
	public static boolean anyFileExists(String[] checklist) {
		for (String path1 : checklist) {
			// The File object only wraps the path string: no file is opened or created, and a
			// relative path resolves against the process's working directory.
			File file = new File(path1);
			// exists() is true for directories as well as regular files, so a table entry that
			// names a directory also counts as a hit.
			if (file.exists())
				return true;
		}

		// Reached only when the loop ends without a hit, which includes the empty-array case.
		return false;
	}

	// Each decoder rebuilds an obfuscated string from its seed through a chain of XORs.
	private static char[] decodeChars1(int j) {
		// Builds 14 chars from one anchor: chars[12] takes the low 16 bits of 27779 ^ j, and every
		// later step XORs a slot that is already filled with a small constant. Each right side
		// reads only slots written above it; a line moved above its source would read the default
		// char 0 instead. Example: with chars[12] = v, chars[10] = v, chars[11] = v ^ 25, and
		// chars[8] = v ^ 25 ^ 28 = v ^ 5.
		char[] chars = new char[14];
		chars[12] = (char) (27779 ^ j);
		chars[10] = (char) (chars[12] ^ 0);
		chars[11] = (char) (chars[10] ^ 25);
		chars[8] = (char) (chars[11] ^ 28);
		chars[4] = (char) (chars[12] ^ 95);
		chars[13] = (char) (chars[11] ^ 12);
		chars[1] = (char) (chars[4] ^ 75);
		chars[0] = (char) (chars[8] ^ 90);
		chars[5] = (char) (chars[10] ^ 1);
		chars[6] = (char) (chars[12] ^ 21);
		chars[9] = (char) (chars[12] ^ 47);
		chars[7] = (char) (chars[13] ^ 8);
		chars[2] = (char) (chars[11] ^ 12);
		chars[3] = (char) (chars[0] ^ 89);
		return chars;
	}

	/**
	 * 11 chars anchored at chars[7] from 0xfbb ^ j. chars[1] and chars[4] are both chars[7] ^ 2,
	 * so those two positions always hold the same char.
	 */
	private static char[] decodeChars10(int j) {
		char[] chars = new char[11];
		chars[7] = (char) (0xfbb ^ j);
		chars[6] = (char) (chars[7] ^ 25);
		chars[5] = (char) (chars[6] ^ 27);
		chars[0] = (char) (chars[6] ^ 6);
		chars[2] = (char) (chars[6] ^ 90);
		chars[1] = (char) (chars[7] ^ 2);
		chars[3] = (char) (chars[6] ^ 22);
		chars[9] = (char) (chars[3] ^ 6);
		chars[4] = (char) (chars[7] ^ 2);
		chars[8] = (char) (chars[2] ^ 65);
		chars[10] = (char) (chars[4] ^ 10);
		return chars;
	}

	private static char[] decodeChars11(int j) {
		char[] chars = new char[11];
		// The constant 0xffff9b4d has its upper 16 bits set, but the char cast discards them, so
		// only 0x9b4d and the low 16 bits of j matter. Slots 1, 2, 4, 7 and 8 all equal chars[3],
		// because each is derived through an XOR with 0.
		chars[3] = (char) (0xffff9b4d ^ j);
		chars[1] = (char) (chars[3] ^ 0);
		chars[7] = (char) (chars[3] ^ 0);
		chars[2] = (char) (chars[7] ^ 0);
		chars[6] = (char) (chars[7] ^ 4);
		chars[10] = (char) (chars[1] ^ 7);
		chars[8] = (char) (chars[2] ^ 0);
		chars[4] = (char) (chars[1] ^ 0);
		chars[5] = (char) (chars[6] ^ 3);
		chars[9] = (char) (chars[10] ^ 5);
		chars[0] = (char) (chars[2] ^ 4);
		return chars;
	}

	private static char[] decodeChars12(int j) {
		// Returns a one-char array. There is no chain, so the single char is just the low 16 bits
		// of 8286 ^ j.
		return new char[] {(char) (8286 ^ j)};
	}

	private static char[] decodeChars13(int j) {
		char[] chars = new char[17];
		// 17 chars anchored at chars[1]. chars[0], chars[4] and chars[11] are each chars[12] ^ 94,
		// so those three positions always match.
		chars[1] = (char) (0xffffd224 ^ j);
		chars[7] = (char) (chars[1] ^ 7);
		chars[6] = (char) (chars[7] ^ 12);
		chars[13] = (char) (chars[6] ^ 10);
		chars[12] = (char) (chars[7] ^ 18);
		chars[15] = (char) (chars[13] ^ 16);
		chars[11] = (char) (chars[12] ^ 94);
		chars[4] = (char) (chars[12] ^ 94);
		chars[8] = (char) (chars[6] ^ 4);
		chars[3] = (char) (chars[4] ^ 89);
		chars[10] = (char) (chars[1] ^ 16);
		chars[2] = (char) (chars[4] ^ 74);
		chars[0] = (char) (chars[12] ^ 94);
		chars[16] = (char) (chars[4] ^ 75);
		chars[9] = (char) (chars[1] ^ 1);
		chars[5] = (char) (chars[9] ^ 22);
		chars[14] = (char) (chars[16] ^ 9);
		return chars;
	}

	private static char[] decodeChars14(int j) {
		char[] chars = new char[14];
		// 14 chars anchored at chars[3], with chains up to four steps deep. For example, chars[9]
		// = chars[10] ^ 18, chars[10] = chars[6] ^ 43, chars[6] = chars[1] ^ 7 and chars[1] =
		// chars[3] ^ 18. Folding these gives chars[9] = chars[3] ^ 44, because 18 ^ 7 ^ 43 ^ 18 =
		// 44.
		chars[3] = (char) (0xffffb1f7 ^ j);
		chars[13] = (char) (chars[3] ^ 87);
		chars[2] = (char) (chars[13] ^ 66);
		chars[1] = (char) (chars[3] ^ 18);
		chars[8] = (char) (chars[2] ^ 34);
		chars[4] = (char) (chars[1] ^ 17);
		chars[11] = (char) (chars[1] ^ 11);
		chars[12] = (char) (chars[13] ^ 14);
		chars[5] = (char) (chars[11] ^ 86);
		chars[6] = (char) (chars[1] ^ 7);
		chars[10] = (char) (chars[6] ^ 43);
		chars[0] = (char) (chars[12] ^ 94);
		chars[9] = (char) (chars[10] ^ 18);
		chars[7] = (char) (chars[12] ^ 76);
		return chars;
	}

	private static char[] decodeChars15(int j) {
		char[] chars = new char[14];
		// 14 chars anchored at chars[11] from 16418 ^ j. Since 16418 is below 65536, the whole
		// constant survives the cast. Example: chars[4] = chars[11] ^ 90 ^ 26 = chars[11] ^ 64.
		chars[11] = (char) (16418 ^ j);
		chars[5] = (char) (chars[11] ^ 90);
		chars[4] = (char) (chars[5] ^ 26);
		chars[3] = (char) (chars[5] ^ 17);
		chars[10] = (char) (chars[4] ^ 22);
		chars[0] = (char) (chars[10] ^ 13);
		chars[6] = (char) (chars[3] ^ 1);
		chars[12] = (char) (chars[11] ^ 92);
		chars[9] = (char) (chars[6] ^ 11);
		chars[2] = (char) (chars[11] ^ 88);
		chars[7] = (char) (chars[10] ^ 86);
		chars[1] = (char) (chars[4] ^ 11);
		chars[13] = (char) (chars[1] ^ 6);
		chars[8] = (char) (chars[2] ^ 24);
		return chars;
	}

	private static char[] decodeChars16(int j) {
		char[] chars = new char[11];
		// 11 chars. chars[0], chars[5] and chars[9] are all chars[6] ^ 22, and chars[4] copies
		// chars[8].
		chars[6] = (char) (0xffffa38b ^ j);
		chars[0] = (char) (chars[6] ^ 22);
		chars[9] = (char) (chars[6] ^ 22);
		chars[1] = (char) (chars[6] ^ 11);
		chars[10] = (char) (chars[9] ^ 23);
		chars[2] = (char) (chars[0] ^ 92);
		chars[8] = (char) (chars[9] ^ 19);
		chars[7] = (char) (chars[10] ^ 18);
		chars[3] = (char) (chars[10] ^ 13);
		chars[5] = (char) (chars[6] ^ 22);
		chars[4] = (char) (chars[8] ^ 0);
		return chars;
	}

	private static char[] decodeChars17(int j) {
		char[] chars = new char[20];
		// 20 chars anchored at chars[15]. chars[1] and chars[3] are both chars[15] ^ 94, so they
		// always match.
		chars[15] = (char) (0x6fc9 ^ j);
		chars[1] = (char) (chars[15] ^ 94);
		chars[18] = (char) (chars[1] ^ 28);
		chars[4] = (char) (chars[1] ^ 7);
		chars[11] = (char) (chars[15] ^ 2);
		chars[12] = (char) (chars[18] ^ 1);
		chars[8] = (char) (chars[18] ^ 13);
		chars[16] = (char) (chars[8] ^ 18);
		chars[6] = (char) (chars[11] ^ 66);
		chars[9] = (char) (chars[15] ^ 68);
		chars[14] = (char) (chars[16] ^ 8);
		chars[5] = (char) (chars[16] ^ 21);
		chars[7] = (char) (chars[16] ^ 95);
		chars[0] = (char) (chars[12] ^ 65);
		chars[2] = (char) (chars[6] ^ 20);
		chars[3] = (char) (chars[15] ^ 94);
		chars[19] = (char) (chars[15] ^ 93);
		chars[17] = (char) (chars[9] ^ 27);
		chars[13] = (char) (chars[6] ^ 2);
		chars[10] = (char) (chars[15] ^ 67);
		return chars;
	}

	private static char[] decodeChars18(int j) {
		char[] chars = new char[13];
		// 13 chars anchored at chars[12]. chars[1], chars[4], chars[5] and chars[8] all equal
		// chars[12] ^ 29.
		chars[12] = (char) (12916 ^ j);
		chars[1] = (char) (chars[12] ^ 29);
		chars[8] = (char) (chars[12] ^ 29);
		chars[10] = (char) (chars[12] ^ 22);
		chars[4] = (char) (chars[8] ^ 0);
		chars[7] = (char) (chars[4] ^ 3);
		chars[0] = (char) (chars[10] ^ 22);
		chars[9] = (char) (chars[7] ^ 13);
		chars[6] = (char) (chars[0] ^ 6);
		chars[5] = (char) (chars[4] ^ 0);
		chars[11] = (char) (chars[10] ^ 1);
		chars[2] = (char) (chars[0] ^ 92);
		chars[3] = (char) (chars[12] ^ 16);
		return chars;
	}

	private static char[] decodeChars19(int j) {
		char[] chars = new char[11];
		// 11 chars. chars[1], chars[3], chars[7] and chars[8] each work out to chars[6] ^ 3 ^ 7 =
		// chars[6] ^ 4, the same value as chars[2], so five positions match.
		chars[6] = (char) (0xffffd26f ^ j);
		chars[0] = (char) (chars[6] ^ 0);
		chars[5] = (char) (chars[0] ^ 3);
		chars[9] = (char) (chars[0] ^ 9);
		chars[4] = (char) (chars[9] ^ 13);
		chars[1] = (char) (chars[5] ^ 7);
		chars[10] = (char) (chars[6] ^ 3);
		chars[3] = (char) (chars[5] ^ 7);
		chars[2] = (char) (chars[6] ^ 4);
		chars[8] = (char) (chars[3] ^ 0);
		chars[7] = (char) (chars[5] ^ 7);
		return chars;
	}

	private static char[] decodeChars2(int j) {
		char[] chars = new char[15];
		// 15 chars anchored at chars[7] from 31916 ^ j. Example: chars[9] = chars[14] ^ 13 =
		// chars[7] ^ 77 ^ 13 = chars[7] ^ 64.
		chars[7] = (char) (31916 ^ j);
		chars[0] = (char) (chars[7] ^ 91);
		chars[6] = (char) (chars[7] ^ 74);
		chars[2] = (char) (chars[6] ^ 18);
		chars[5] = (char) (chars[7] ^ 90);
		chars[14] = (char) (chars[7] ^ 77);
		chars[9] = (char) (chars[14] ^ 13);
		chars[11] = (char) (chars[2] ^ 15);
		chars[12] = (char) (chars[9] ^ 64);
		chars[3] = (char) (chars[12] ^ 75);
		chars[10] = (char) (chars[9] ^ 10);
		chars[1] = (char) (chars[5] ^ 17);
		chars[13] = (char) (chars[7] ^ 92);
		chars[4] = (char) (chars[5] ^ 26);
		chars[8] = (char) (chars[2] ^ 23);
		return chars;
	}

	private static char[] decodeChars20(int j) {
		char[] chars = new char[11];
		// 11 chars. chars[0] and chars[6] are chars[3] ^ 7 ^ 5 ^ 6 = chars[3] ^ 4. chars[8] =
		// chars[6] ^ 4 undoes that XOR, so chars[8] and chars[4] equal chars[3], as chars[1],
		// chars[2] and chars[7] do.
		chars[3] = (char) (0xfffff7f8 ^ j);
		chars[7] = (char) (chars[3] ^ 0);
		chars[5] = (char) (chars[3] ^ 7);
		chars[1] = (char) (chars[3] ^ 0);
		chars[9] = (char) (chars[5] ^ 5);
		chars[2] = (char) (chars[7] ^ 0);
		chars[0] = (char) (chars[9] ^ 6);
		chars[6] = (char) (chars[9] ^ 6);
		chars[10] = (char) (chars[7] ^ 13);
		chars[8] = (char) (chars[6] ^ 4);
		chars[4] = (char) (chars[8] ^ 0);
		return chars;
	}

	private static char[] decodeChars21(int j) {
		char[] chars = new char[14];
		// 14 chars anchored at chars[7] from 0x5951 ^ j. chars[1] copies chars[8], which is
		// chars[7] ^ 1.
		chars[7] = (char) (0x5951 ^ j);
		chars[9] = (char) (chars[7] ^ 22);
		chars[8] = (char) (chars[7] ^ 1);
		chars[1] = (char) (chars[8] ^ 0);
		chars[13] = (char) (chars[8] ^ 31);
		chars[3] = (char) (chars[9] ^ 86);
		chars[4] = (char) (chars[1] ^ 13);
		chars[11] = (char) (chars[8] ^ 14);
		chars[5] = (char) (chars[4] ^ 11);
		chars[6] = (char) (chars[5] ^ 14);
		chars[12] = (char) (chars[5] ^ 25);
		chars[10] = (char) (chars[12] ^ 94);
		chars[2] = (char) (chars[6] ^ 10);
		chars[0] = (char) (chars[12] ^ 19);
		return chars;
	}

	private static char[] decodeChars22(int j) {
		char[] chars = new char[12];
		// 12 chars anchored at chars[10] from 0xb11 ^ j, with every other slot derived in one to
		// four steps.
		chars[10] = (char) (0xb11 ^ j);
		chars[9] = (char) (chars[10] ^ 64);
		chars[4] = (char) (chars[10] ^ 90);
		chars[5] = (char) (chars[4] ^ 76);
		chars[3] = (char) (chars[4] ^ 3);
		chars[6] = (char) (chars[9] ^ 14);
		chars[2] = (char) (chars[5] ^ 90);
		chars[11] = (char) (chars[3] ^ 87);
		chars[7] = (char) (chars[11] ^ 84);
		chars[1] = (char) (chars[2] ^ 7);
		chars[0] = (char) (chars[5] ^ 72);
		chars[8] = (char) (chars[4] ^ 13);
		return chars;
	}

	private static char[] decodeChars23(int j) {
		char[] chars = new char[14];
		// 14 chars anchored at chars[2]. chars[0] copies chars[11], which is chars[2] ^ 15 ^ 1 =
		// chars[2] ^ 14.
		chars[2] = (char) (0xffffeabe ^ j);
		chars[5] = (char) (chars[2] ^ 1);
		chars[13] = (char) (chars[2] ^ 30);
		chars[4] = (char) (chars[2] ^ 15);
		chars[9] = (char) (chars[2] ^ 25);
		chars[6] = (char) (chars[4] ^ 23);
		chars[8] = (char) (chars[4] ^ 17);
		chars[7] = (char) (chars[6] ^ 16);
		chars[10] = (char) (chars[2] ^ 12);
		chars[12] = (char) (chars[10] ^ 10);
		chars[3] = (char) (chars[7] ^ 75);
		chars[11] = (char) (chars[4] ^ 1);
		chars[0] = (char) (chars[11] ^ 0);
		chars[1] = (char) (chars[7] ^ 10);
		return chars;
	}

	private static char[] decodeChars24(int j) {
		char[] chars = new char[15];
		// 15 chars, eleven of which equal the anchor chars[7]. This holds because chars[14] =
		// chars[4] ^ 6 undoes chars[4] = chars[6] ^ 6; only slots 0, 1, 3 and 4 differ.
		chars[7] = (char) (0xfffffe8e ^ j);
		chars[6] = (char) (chars[7] ^ 0);
		chars[12] = (char) (chars[7] ^ 0);
		chars[9] = (char) (chars[12] ^ 0);
		chars[2] = (char) (chars[12] ^ 0);
		chars[8] = (char) (chars[9] ^ 0);
		chars[4] = (char) (chars[6] ^ 6);
		chars[0] = (char) (chars[6] ^ 3);
		chars[3] = (char) (chars[6] ^ 2);
		chars[11] = (char) (chars[2] ^ 0);
		chars[14] = (char) (chars[4] ^ 6);
		chars[13] = (char) (chars[11] ^ 0);
		chars[10] = (char) (chars[14] ^ 0);
		chars[5] = (char) (chars[13] ^ 0);
		chars[1] = (char) (chars[5] ^ 1);
		return chars;
	}

	private static char[] decodeChars25(int j) {
		char[] chars = new char[16];
		// 16 chars, each derived from the anchor chars[0] in at most three steps.
		chars[0] = (char) (0xfffff3fa ^ j);
		chars[3] = (char) (chars[0] ^ 4);
		chars[5] = (char) (chars[0] ^ 25);
		chars[13] = (char) (chars[3] ^ 16);
		chars[6] = (char) (chars[5] ^ 31);
		chars[8] = (char) (chars[0] ^ 28);
		chars[14] = (char) (chars[0] ^ 8);
		chars[9] = (char) (chars[8] ^ 12);
		chars[12] = (char) (chars[0] ^ 26);
		chars[10] = (char) (chars[3] ^ 28);
		chars[11] = (char) (chars[0] ^ 31);
		chars[1] = (char) (chars[12] ^ 14);
		chars[4] = (char) (chars[8] ^ 67);
		chars[15] = (char) (chars[3] ^ 6);
		chars[2] = (char) (chars[1] ^ 8);
		chars[7] = (char) (chars[6] ^ 89);
		return chars;
	}

	private static char[] decodeChars26(int j) {
		char[] chars = new char[11];
		// 11 chars. chars[1], chars[2], chars[3], chars[4] and chars[7] all equal chars[5] ^ 7.
		chars[5] = (char) (0xffffcf2c ^ j);
		chars[1] = (char) (chars[5] ^ 7);
		chars[4] = (char) (chars[5] ^ 7);
		chars[10] = (char) (chars[4] ^ 1);
		chars[2] = (char) (chars[5] ^ 7);
		chars[7] = (char) (chars[2] ^ 0);
		chars[6] = (char) (chars[2] ^ 4);
		chars[9] = (char) (chars[4] ^ 2);
		chars[0] = (char) (chars[10] ^ 5);
		chars[8] = (char) (chars[10] ^ 1);
		chars[3] = (char) (chars[5] ^ 7);
		return chars;
	}

	private static char[] decodeChars27(int j) {
		char[] chars = new char[11];
		// 11 chars anchored at chars[10] from 0x6f2c ^ j.
		chars[10] = (char) (0x6f2c ^ j);
		chars[7] = (char) (chars[10] ^ 27);
		chars[6] = (char) (chars[10] ^ 12);
		chars[9] = (char) (chars[6] ^ 29);
		chars[5] = (char) (chars[9] ^ 28);
		chars[3] = (char) (chars[5] ^ 26);
		chars[1] = (char) (chars[10] ^ 13);
		chars[8] = (char) (chars[9] ^ 92);
		chars[4] = (char) (chars[6] ^ 65);
		chars[0] = (char) (chars[6] ^ 6);
		chars[2] = (char) (chars[9] ^ 27);
		return chars;
	}

	private static char[] decodeChars28(int j) {
		char[] chars = new char[15];
		// 15 chars. chars[5] = chars[1] ^ 26 ^ 26 = chars[1], so slots 1 and 5 always match.
		chars[1] = (char) (0xfffff666 ^ j);
		chars[7] = (char) (chars[1] ^ 26);
		chars[5] = (char) (chars[7] ^ 26);
		chars[11] = (char) (chars[1] ^ 1);
		chars[10] = (char) (chars[7] ^ 91);
		chars[13] = (char) (chars[1] ^ 2);
		chars[3] = (char) (chars[5] ^ 31);
		chars[6] = (char) (chars[3] ^ 20);
		chars[4] = (char) (chars[3] ^ 2);
		chars[2] = (char) (chars[3] ^ 94);
		chars[14] = (char) (chars[6] ^ 1);
		chars[9] = (char) (chars[14] ^ 17);
		chars[8] = (char) (chars[10] ^ 77);
		chars[12] = (char) (chars[7] ^ 20);
		chars[0] = (char) (chars[5] ^ 29);
		return chars;
	}

	private static char[] decodeChars29(int j) {
		char[] chars = new char[16];
		// 16 chars. chars[4] copies chars[7], and chars[5] = chars[7] ^ 2 ^ 2 = chars[7].
		chars[7] = (char) (0xffff96d6 ^ j);
		chars[1] = (char) (chars[7] ^ 1);
		chars[4] = (char) (chars[7] ^ 0);
		chars[0] = (char) (chars[4] ^ 86);
		chars[2] = (char) (chars[7] ^ 2);
		chars[14] = (char) (chars[0] ^ 84);
		chars[5] = (char) (chars[2] ^ 2);
		chars[10] = (char) (chars[5] ^ 5);
		chars[8] = (char) (chars[14] ^ 4);
		chars[6] = (char) (chars[5] ^ 1);
		chars[15] = (char) (chars[10] ^ 6);
		chars[9] = (char) (chars[7] ^ 81);
		chars[12] = (char) (chars[10] ^ 83);
		chars[3] = (char) (chars[0] ^ 93);
		chars[11] = (char) (chars[7] ^ 86);
		chars[13] = (char) (chars[4] ^ 85);
		return chars;
	}

	private static char[] decodeChars30(int j) {
		char[] chars = new char[19];
		// 19 chars anchored at chars[11]. chars[10] and chars[12] are both chars[11] ^ 59.
		chars[11] = (char) (0xffff85ae ^ j);
		chars[10] = (char) (chars[11] ^ 59);
		chars[0] = (char) (chars[11] ^ 46);
		chars[6] = (char) (chars[11] ^ 57);
		chars[12] = (char) (chars[11] ^ 59);
		chars[5] = (char) (chars[12] ^ 23);
		chars[1] = (char) (chars[6] ^ 3);
		chars[7] = (char) (chars[5] ^ 93);
		chars[14] = (char) (chars[0] ^ 31);
		chars[8] = (char) (chars[14] ^ 2);
		chars[4] = (char) (chars[0] ^ 95);
		chars[2] = (char) (chars[5] ^ 30);
		chars[3] = (char) (chars[5] ^ 6);
		chars[9] = (char) (chars[12] ^ 7);
		chars[18] = (char) (chars[1] ^ 28);
		chars[15] = (char) (chars[10] ^ 23);
		chars[17] = (char) (chars[10] ^ 16);
		chars[13] = (char) (chars[0] ^ 20);
		chars[16] = (char) (chars[18] ^ 16);
		return chars;
	}

	private static char[] decodeChars3(int j) {
		char[] chars = new char[14];
		// 14 chars anchored at chars[8] from 0x339d ^ j.
		chars[8] = (char) (0x339d ^ j);
		chars[13] = (char) (chars[8] ^ 27);
		chars[10] = (char) (chars[8] ^ 78);
		chars[6] = (char) (chars[13] ^ 1);
		chars[12] = (char) (chars[6] ^ 16);
		chars[3] = (char) (chars[10] ^ 66);
		chars[1] = (char) (chars[10] ^ 88);
		chars[9] = (char) (chars[1] ^ 86);
		chars[11] = (char) (chars[3] ^ 90);
		chars[7] = (char) (chars[10] ^ 89);
		chars[2] = (char) (chars[6] ^ 11);
		chars[5] = (char) (chars[3] ^ 2);
		chars[0] = (char) (chars[8] ^ 17);
		chars[4] = (char) (chars[1] ^ 64);
		return chars;
	}

	private static char[] decodeChars31(int j) {
		char[] chars = new char[16];
		// 16 chars. chars[3] and chars[6] are both chars[2] ^ 29, and chars[0] = chars[2] ^ 63 ^
		// 63 = chars[2].
		chars[2] = (char) (0xffff90d1 ^ j);
		chars[4] = (char) (chars[2] ^ 71);
		chars[3] = (char) (chars[2] ^ 29);
		chars[7] = (char) (chars[2] ^ 63);
		chars[1] = (char) (chars[2] ^ 7);
		chars[9] = (char) (chars[2] ^ 54);
		chars[15] = (char) (chars[1] ^ 13);
		chars[0] = (char) (chars[7] ^ 63);
		chars[8] = (char) (chars[7] ^ 27);
		chars[14] = (char) (chars[3] ^ 6);
		chars[12] = (char) (chars[7] ^ 96);
		chars[5] = (char) (chars[7] ^ 34);
		chars[10] = (char) (chars[7] ^ 46);
		chars[11] = (char) (chars[7] ^ 110);
		chars[13] = (char) (chars[0] ^ 71);
		chars[6] = (char) (chars[2] ^ 29);
		return chars;
	}

	private static char[] decodeChars32(int j) {
		char[] chars = new char[11];
		// 11 chars. chars[10] = chars[4] ^ 5, and XORing with 5 again brings chars[2], chars[3],
		// chars[7] and chars[8] back to chars[4], so six slots match counting chars[1].
		chars[4] = (char) (0xa69 ^ j);
		chars[10] = (char) (chars[4] ^ 5);
		chars[2] = (char) (chars[10] ^ 5);
		chars[8] = (char) (chars[10] ^ 5);
		chars[1] = (char) (chars[4] ^ 0);
		chars[3] = (char) (chars[10] ^ 5);
		chars[9] = (char) (chars[2] ^ 2);
		chars[5] = (char) (chars[2] ^ 7);
		chars[6] = (char) (chars[2] ^ 4);
		chars[7] = (char) (chars[10] ^ 5);
		chars[0] = (char) (chars[6] ^ 0);
		return chars;
	}

	private static char[] decodeChars33(int j) {
		char[] chars = new char[11];
		// 11 chars, chained through XORs with 3, 4, 5 and 7. For example, chars[0] = chars[4] ^ 7
		// ^ 4 ^ 7 = chars[4] ^ 4.
		chars[4] = (char) (0x5b96 ^ j);
		chars[5] = (char) (chars[4] ^ 7);
		chars[9] = (char) (chars[5] ^ 4);
		chars[0] = (char) (chars[9] ^ 7);
		chars[2] = (char) (chars[0] ^ 4);
		chars[6] = (char) (chars[2] ^ 4);
		chars[8] = (char) (chars[0] ^ 4);
		chars[3] = (char) (chars[9] ^ 3);
		chars[10] = (char) (chars[6] ^ 5);
		chars[7] = (char) (chars[0] ^ 4);
		chars[1] = (char) (chars[9] ^ 3);
		return chars;
	}

	private static char[] decodeChars34(int j) {
		char[] chars = new char[19];
		// 19 chars. chars[4] copies chars[8], and chars[5] and chars[18] are both chars[4] ^ 93.
		chars[14] = (char) (0x6a1a ^ j);
		chars[15] = (char) (chars[14] ^ 2);
		chars[6] = (char) (chars[14] ^ 6);
		chars[8] = (char) (chars[6] ^ 88);
		chars[9] = (char) (chars[6] ^ 7);
		chars[7] = (char) (chars[9] ^ 18);
		chars[2] = (char) (chars[6] ^ 31);
		chars[4] = (char) (chars[8] ^ 0);
		chars[5] = (char) (chars[4] ^ 93);
		chars[12] = (char) (chars[4] ^ 91);
		chars[1] = (char) (chars[8] ^ 64);
		chars[0] = (char) (chars[9] ^ 24);
		chars[10] = (char) (chars[2] ^ 12);
		chars[11] = (char) (chars[0] ^ 4);
		chars[16] = (char) (chars[1] ^ 1);
		chars[13] = (char) (chars[12] ^ 88);
		chars[18] = (char) (chars[4] ^ 93);
		chars[17] = (char) (chars[12] ^ 5);
		chars[3] = (char) (chars[12] ^ 1);
		return chars;
	}

	private static char[] decodeChars35(int j) {
		char[] chars = new char[16];
		// 16 chars. chars[4] = chars[0] ^ 29 ^ 29 = chars[0], and chars[1], chars[5] and chars[12]
		// all equal chars[0] ^ 29.
		chars[8] = (char) (0x66f7 ^ j);
		chars[3] = (char) (chars[8] ^ 19);
		chars[2] = (char) (chars[8] ^ 77);
		chars[15] = (char) (chars[2] ^ 66);
		chars[0] = (char) (chars[15] ^ 30);
		chars[7] = (char) (chars[8] ^ 22);
		chars[10] = (char) (chars[2] ^ 0);
		chars[9] = (char) (chars[15] ^ 24);
		chars[6] = (char) (chars[8] ^ 7);
		chars[13] = (char) (chars[2] ^ 74);
		chars[1] = (char) (chars[0] ^ 29);
		chars[4] = (char) (chars[1] ^ 29);
		chars[14] = (char) (chars[2] ^ 75);
		chars[12] = (char) (chars[4] ^ 29);
		chars[11] = (char) (chars[8] ^ 14);
		chars[5] = (char) (chars[4] ^ 29);
		return chars;
	}

	private static char[] decodeChars36(int j) {
		char[] chars = new char[11];
		// 11 chars from 4133 ^ j. chars[0] = chars[8] ^ 4 returns to chars[6], while chars[1],
		// chars[2], chars[3], chars[4], chars[7] and chars[8] all equal chars[6] ^ 4.
		chars[6] = (char) (4133 ^ j);
		chars[8] = (char) (chars[6] ^ 4);
		chars[5] = (char) (chars[6] ^ 3);
		chars[2] = (char) (chars[6] ^ 4);
		chars[9] = (char) (chars[2] ^ 13);
		chars[10] = (char) (chars[5] ^ 6);
		chars[7] = (char) (chars[2] ^ 0);
		chars[4] = (char) (chars[7] ^ 0);
		chars[3] = (char) (chars[9] ^ 13);
		chars[0] = (char) (chars[8] ^ 4);
		chars[1] = (char) (chars[0] ^ 4);
		return chars;
	}

	private static char[] decodeChars37(int j) {
		char[] chars = new char[11];
		// 11 chars. chars[10] = chars[3] ^ 13 and chars[4] = chars[10] ^ 13, so chars[4] equals
		// chars[3].
		chars[0] = (char) (0xffffd666 ^ j);
		chars[2] = (char) (chars[0] ^ 4);
		chars[3] = (char) (chars[2] ^ 0);
		chars[7] = (char) (chars[2] ^ 0);
		chars[1] = (char) (chars[3] ^ 0);
		chars[10] = (char) (chars[3] ^ 13);
		chars[4] = (char) (chars[10] ^ 13);
		chars[9] = (char) (chars[10] ^ 14);
		chars[5] = (char) (chars[4] ^ 7);
		chars[8] = (char) (chars[4] ^ 0);
		chars[6] = (char) (chars[9] ^ 7);
		return chars;
	}

	private static char[] decodeChars38(int j) {
		char[] chars = new char[15];
		// 15 chars anchored at chars[3]. chars[4] = chars[10] ^ 5 = chars[13] ^ 5 ^ 5, so it
		// equals chars[13].
		chars[3] = (char) (0x6b95 ^ j);
		chars[11] = (char) (chars[3] ^ 1);
		chars[8] = (char) (chars[3] ^ 11);
		chars[9] = (char) (chars[11] ^ 11);
		chars[5] = (char) (chars[3] ^ 6);
		chars[13] = (char) (chars[9] ^ 13);
		chars[1] = (char) (chars[3] ^ 2);
		chars[10] = (char) (chars[13] ^ 5);
		chars[4] = (char) (chars[10] ^ 5);
		chars[14] = (char) (chars[11] ^ 7);
		chars[2] = (char) (chars[13] ^ 6);
		chars[7] = (char) (chars[8] ^ 15);
		chars[6] = (char) (chars[5] ^ 3);
		chars[0] = (char) (chars[10] ^ 1);
		chars[12] = (char) (chars[5] ^ 6);
		return chars;
	}

	private static char[] decodeChars39(int j) {
		char[] chars = new char[40];
		// 40 chars, all derived from chars[7], the low 16 bits of 0xffffd300 ^ j. Chains run
		// several steps deep: chars[29] comes from chars[2], which comes from chars[1], then from
		// chars[18], and finally from chars[7]. chars[3] and chars[30] are both chars[19] ^ 30.
		chars[7] = (char) (0xffffd300 ^ j);
		chars[4] = (char) (chars[7] ^ 91);
		chars[19] = (char) (chars[4] ^ 25);
		chars[21] = (char) (chars[19] ^ 15);
		chars[10] = (char) (chars[4] ^ 29);
		chars[20] = (char) (chars[7] ^ 1);
		chars[15] = (char) (chars[10] ^ 25);
		chars[18] = (char) (chars[7] ^ 64);
		chars[36] = (char) (chars[7] ^ 70);
		chars[12] = (char) (chars[21] ^ 79);
		chars[37] = (char) (chars[36] ^ 7);
		chars[39] = (char) (chars[15] ^ 3);
		chars[33] = (char) (chars[21] ^ 7);
		chars[1] = (char) (chars[18] ^ 28);
		chars[13] = (char) (chars[10] ^ 8);
		chars[3] = (char) (chars[19] ^ 30);
		chars[14] = (char) (chars[10] ^ 25);
		chars[24] = (char) (chars[1] ^ 22);
		chars[8] = (char) (chars[4] ^ 4);
		chars[25] = (char) (chars[33] ^ 22);
		chars[2] = (char) (chars[1] ^ 10);
		chars[29] = (char) (chars[2] ^ 18);
		chars[6] = (char) (chars[14] ^ 29);
		chars[28] = (char) (chars[15] ^ 19);
		chars[16] = (char) (chars[24] ^ 74);
		chars[23] = (char) (chars[12] ^ 88);
		chars[30] = (char) (chars[19] ^ 30);
		chars[9] = (char) (chars[21] ^ 16);
		chars[11] = (char) (chars[37] ^ 24);
		chars[38] = (char) (chars[2] ^ 30);
		chars[22] = (char) (chars[4] ^ 24);
		chars[27] = (char) (chars[12] ^ 76);
		chars[0] = (char) (chars[8] ^ 95);
		chars[26] = (char) (chars[14] ^ 4);
		chars[34] = (char) (chars[15] ^ 4);
		chars[17] = (char) (chars[15] ^ 19);
		chars[31] = (char) (chars[15] ^ 94);
		chars[5] = (char) (chars[10] ^ 12);
		chars[32] = (char) (chars[10] ^ 26);
		chars[35] = (char) (chars[10] ^ 29);
		return chars;
	}

	private static char[] decodeChars4(int j) {
		char[] chars = new char[11];
		// 11 chars. chars[1], chars[2], chars[3], chars[4] and chars[8] equal chars[0] ^ 4, and
		// chars[10] = chars[0] ^ 4 ^ 1 = chars[0] ^ 5.
		chars[0] = (char) (0xffffd2c4 ^ j);
		chars[1] = (char) (chars[0] ^ 4);
		chars[4] = (char) (chars[1] ^ 0);
		chars[5] = (char) (chars[0] ^ 3);
		chars[3] = (char) (chars[4] ^ 0);
		chars[2] = (char) (chars[3] ^ 0);
		chars[7] = (char) (chars[5] ^ 7);
		chars[8] = (char) (chars[1] ^ 0);
		chars[9] = (char) (chars[7] ^ 0);
		chars[6] = (char) (chars[5] ^ 3);
		chars[10] = (char) (chars[4] ^ 1);
		return chars;
	}

	private static char[] decodeChars40(int j) {
		char[] chars = new char[9];
		// 9 chars, the shortest entry in systemPaths.
		chars[5] = (char) (0xffffefa0 ^ j);
		chars[6] = (char) (chars[5] ^ 64);
		chars[1] = (char) (chars[5] ^ 93);
		chars[0] = (char) (chars[1] ^ 21);
		chars[3] = (char) (chars[0] ^ 7);
		chars[4] = (char) (chars[1] ^ 17);
		chars[2] = (char) (chars[1] ^ 7);
		chars[8] = (char) (chars[1] ^ 11);
		chars[7] = (char) (chars[5] ^ 65);
		return chars;
	}

	private static char[] decodeChars41(int j) {
		char[] chars = new char[19];
		// 19 chars anchored at chars[3]. chars[2] copies chars[15].
		chars[3] = (char) (0xffffc99a ^ j);
		chars[1] = (char) (chars[3] ^ 16);
		chars[12] = (char) (chars[1] ^ 58);
		chars[5] = (char) (chars[3] ^ 6);
		chars[6] = (char) (chars[12] ^ 57);
		chars[14] = (char) (chars[1] ^ 4);
		chars[18] = (char) (chars[12] ^ 62);
		chars[7] = (char) (chars[18] ^ 79);
		chars[8] = (char) (chars[1] ^ 3);
		chars[17] = (char) (chars[7] ^ 92);
		chars[9] = (char) (chars[6] ^ 7);
		chars[15] = (char) (chars[7] ^ 67);
		chars[13] = (char) (chars[7] ^ 77);
		chars[10] = (char) (chars[17] ^ 25);
		chars[2] = (char) (chars[15] ^ 0);
		chars[0] = (char) (chars[6] ^ 23);
		chars[16] = (char) (chars[8] ^ 3);
		chars[4] = (char) (chars[16] ^ 75);
		chars[11] = (char) (chars[5] ^ 22);
		return chars;
	}

	private static char[] decodeChars42(int j) {
		char[] chars = new char[11];
		// 11 chars. chars[4] = chars[9] ^ 13 ^ 13 = chars[9], and chars[0] = chars[9] ^ 4 ^ 4 ^ 4
		// = chars[9] ^ 4.
		chars[9] = (char) (0x7bbb ^ j);
		chars[10] = (char) (chars[9] ^ 13);
		chars[4] = (char) (chars[10] ^ 13);
		chars[7] = (char) (chars[9] ^ 0);
		chars[6] = (char) (chars[9] ^ 4);
		chars[5] = (char) (chars[9] ^ 7);
		chars[2] = (char) (chars[6] ^ 4);
		chars[0] = (char) (chars[2] ^ 4);
		chars[8] = (char) (chars[9] ^ 0);
		chars[3] = (char) (chars[8] ^ 0);
		chars[1] = (char) (chars[8] ^ 0);
		return chars;
	}

	private static char[] decodeChars43(int j) {
		char[] chars = new char[3];
		// 3 chars. chars[2] and chars[0] come straight from chars[1], with XORs of 15 and 23.
		chars[1] = (char) (0xffff870e ^ j);
		chars[2] = (char) (chars[1] ^ 15);
		chars[0] = (char) (chars[1] ^ 23);
		return chars;
	}

	private static char[] decodeChars44(int j) {
		char[] chars = new char[19];
		// 19 chars from 9129 ^ j. chars[11] copies chars[4], chars[16] copies chars[8], and
		// chars[9] copies chars[2].
		chars[12] = (char) (9129 ^ j);
		chars[4] = (char) (chars[12] ^ 8);
		chars[13] = (char) (chars[12] ^ 24);
		chars[5] = (char) (chars[12] ^ 31);
		chars[2] = (char) (chars[13] ^ 91);
		chars[11] = (char) (chars[4] ^ 0);
		chars[10] = (char) (chars[12] ^ 28);
		chars[8] = (char) (chars[4] ^ 9);
		chars[1] = (char) (chars[5] ^ 29);
		chars[3] = (char) (chars[1] ^ 4);
		chars[18] = (char) (chars[10] ^ 2);
		chars[17] = (char) (chars[8] ^ 9);
		chars[15] = (char) (chars[4] ^ 2);
		chars[7] = (char) (chars[3] ^ 14);
		chars[0] = (char) (chars[1] ^ 29);
		chars[9] = (char) (chars[2] ^ 0);
		chars[14] = (char) (chars[15] ^ 73);
		chars[16] = (char) (chars[8] ^ 0);
		chars[6] = (char) (chars[1] ^ 1);
		return chars;
	}

	private static char[] decodeChars45(int j) {
		char[] chars = new char[17];
		// 17 chars anchored at chars[7]. chars[1] and chars[16] are both chars[5] ^ 23.
		chars[7] = (char) (0x3d8 ^ j);
		chars[14] = (char) (chars[7] ^ 13);
		chars[0] = (char) (chars[14] ^ 65);
		chars[8] = (char) (chars[14] ^ 5);
		chars[4] = (char) (chars[7] ^ 76);
		chars[3] = (char) (chars[8] ^ 29);
		chars[13] = (char) (chars[3] ^ 19);
		chars[5] = (char) (chars[7] ^ 16);
		chars[6] = (char) (chars[8] ^ 4);
		chars[11] = (char) (chars[0] ^ 0);
		chars[12] = (char) (chars[4] ^ 72);
		chars[15] = (char) (chars[13] ^ 28);
		chars[9] = (char) (chars[13] ^ 0);
		chars[1] = (char) (chars[5] ^ 23);
		chars[16] = (char) (chars[5] ^ 23);
		chars[10] = (char) (chars[5] ^ 7);
		chars[2] = (char) (chars[10] ^ 17);
		return chars;
	}

	private static char[] decodeChars46(int j) {
		char[] chars = new char[11];
		// 11 chars from 58844 ^ j. chars[4] = chars[0] ^ 4 = chars[3], and chars[6] = chars[4] ^ 4
		// returns to chars[0].
		chars[3] = (char) (58844 ^ j);
		chars[0] = (char) (chars[3] ^ 4);
		chars[7] = (char) (chars[0] ^ 4);
		chars[4] = (char) (chars[0] ^ 4);
		chars[5] = (char) (chars[0] ^ 3);
		chars[8] = (char) (chars[3] ^ 0);
		chars[2] = (char) (chars[3] ^ 0);
		chars[6] = (char) (chars[4] ^ 4);
		chars[1] = (char) (chars[2] ^ 0);
		chars[10] = (char) (chars[6] ^ 7);
		chars[9] = (char) (chars[7] ^ 0);
		return chars;
	}

	private static char[] decodeChars47(int j) {
		char[] chars = new char[46];
		// 46 chars for the constructor's first list entry, rebuilt on every construction. Its
		// chains are the deepest here; for example, chars[45] comes from chars[33], then chars[3],
		// then chars[5], then chars[2], then chars[34], and finally chars[4].
		chars[4] = (char) (0xffff81ee ^ j);
		chars[34] = (char) (chars[4] ^ 20);
		chars[35] = (char) (chars[34] ^ 93);
		chars[2] = (char) (chars[34] ^ 30);
		chars[16] = (char) (chars[4] ^ 14);
		chars[5] = (char) (chars[2] ^ 2);
		chars[41] = (char) (chars[35] ^ 65);
		chars[24] = (char) (chars[2] ^ 5);
		chars[19] = (char) (chars[5] ^ 3);
		chars[1] = (char) (chars[5] ^ 0);
		chars[7] = (char) (chars[35] ^ 73);
		chars[3] = (char) (chars[5] ^ 65);
		chars[18] = (char) (chars[41] ^ 65);
		chars[26] = (char) (chars[24] ^ 26);
		chars[0] = (char) (chars[2] ^ 14);
		chars[15] = (char) (chars[7] ^ 8);
		chars[27] = (char) (chars[24] ^ 70);
		chars[33] = (char) (chars[3] ^ 90);
		chars[25] = (char) (chars[16] ^ 12);
		chars[39] = (char) (chars[15] ^ 22);
		chars[31] = (char) (chars[24] ^ 7);
		chars[21] = (char) (chars[24] ^ 29);
		chars[8] = (char) (chars[25] ^ 9);
		chars[37] = (char) (chars[18] ^ 75);
		chars[23] = (char) (chars[19] ^ 15);
		chars[17] = (char) (chars[0] ^ 7);
		chars[30] = (char) (chars[31] ^ 22);
		chars[43] = (char) (chars[30] ^ 16);
		chars[22] = (char) (chars[26] ^ 28);
		chars[29] = (char) (chars[4] ^ 6);
		chars[36] = (char) (chars[41] ^ 8);
		chars[14] = (char) (chars[7] ^ 21);
		chars[38] = (char) (chars[37] ^ 11);
		chars[20] = (char) (chars[36] ^ 6);
		chars[32] = (char) (chars[22] ^ 27);
		chars[40] = (char) (chars[39] ^ 20);
		chars[45] = (char) (chars[33] ^ 26);
		chars[9] = (char) (chars[0] ^ 6);
		chars[28] = (char) (chars[18] ^ 66);
		chars[44] = (char) (chars[36] ^ 8);
		chars[13] = (char) (chars[22] ^ 10);
		chars[6] = (char) (chars[15] ^ 0);
		chars[10] = (char) (chars[33] ^ 90);
		chars[11] = (char) (chars[8] ^ 13);
		chars[12] = (char) (chars[23] ^ 13);
		chars[42] = (char) (chars[39] ^ 13);
		return chars;
	}

	private static char[] decodeChars48(int j) {
		char[] chars = new char[8];
		// 8 chars. chars[4] = chars[7] ^ 70 ^ 70 = chars[7].
		chars[7] = (char) (0x1fcc ^ j);
		chars[2] = (char) (chars[7] ^ 70);
		chars[6] = (char) (chars[7] ^ 31);
		chars[4] = (char) (chars[2] ^ 70);
		chars[1] = (char) (chars[4] ^ 72);
		chars[5] = (char) (chars[6] ^ 29);
		chars[3] = (char) (chars[7] ^ 94);
		chars[0] = (char) (chars[6] ^ 23);
		return chars;
	}

	private static char[] decodeChars49(int j) {
		char[] chars = new char[8];
		// 8 chars. This is suPath's only entry, and therefore the string that checks reuses.
		chars[6] = (char) (0xfffff901 ^ j);
		chars[5] = (char) (chars[6] ^ 26);
		chars[0] = (char) (chars[5] ^ 14);
		chars[7] = (char) (chars[0] ^ 15);
		chars[2] = (char) (chars[0] ^ 11);
		chars[4] = (char) (chars[6] ^ 21);
		chars[1] = (char) (chars[6] ^ 28);
		chars[3] = (char) (chars[4] ^ 2);
		return chars;
	}

	private static char[] decodeChars5(int j) {
		char[] chars = new char[17];
		// 17 chars. chars[2] and chars[10] are both chars[7] ^ 91, and chars[4] = chars[7] ^ 7 =
		// chars[0].
		chars[7] = (char) (3811 ^ j);
		chars[0] = (char) (chars[7] ^ 7);
		chars[9] = (char) (chars[0] ^ 6);
		chars[5] = (char) (chars[9] ^ 27);
		chars[2] = (char) (chars[7] ^ 91);
		chars[10] = (char) (chars[7] ^ 91);
		chars[16] = (char) (chars[10] ^ 75);
		chars[1] = (char) (chars[0] ^ 29);
		chars[13] = (char) (chars[7] ^ 3);
		chars[14] = (char) (chars[9] ^ 29);
		chars[15] = (char) (chars[0] ^ 17);
		chars[6] = (char) (chars[15] ^ 7);
		chars[3] = (char) (chars[9] ^ 4);
		chars[12] = (char) (chars[6] ^ 1);
		chars[4] = (char) (chars[7] ^ 7);
		chars[11] = (char) (chars[0] ^ 22);
		chars[8] = (char) (chars[4] ^ 17);
		return chars;
	}

	private static char[] decodeChars50(int j) {
		char[] chars = new char[11];
		// 11 chars. chars[1], chars[2], chars[3], chars[4] and chars[8] all equal chars[9] ^ 2.
		chars[9] = (char) (15276 ^ j);
		chars[7] = (char) (chars[9] ^ 2);
		chars[8] = (char) (chars[9] ^ 2);
		chars[0] = (char) (chars[7] ^ 4);
		chars[1] = (char) (chars[7] ^ 0);
		chars[3] = (char) (chars[9] ^ 2);
		chars[4] = (char) (chars[3] ^ 0);
		chars[5] = (char) (chars[3] ^ 7);
		chars[2] = (char) (chars[7] ^ 0);
		chars[10] = (char) (chars[4] ^ 3);
		chars[6] = (char) (chars[0] ^ 0);
		return chars;
	}

	private static char[] decodeChars51(int j) {
		char[] chars = new char[14];
		// 14 chars anchored at chars[8]. chars[4] copies chars[8].
		chars[8] = (char) (0xffff9dc0 ^ j);
		chars[6] = (char) (chars[8] ^ 88);
		chars[4] = (char) (chars[8] ^ 0);
		chars[12] = (char) (chars[6] ^ 3);
		chars[5] = (char) (chars[4] ^ 93);
		chars[3] = (char) (chars[12] ^ 1);
		chars[7] = (char) (chars[3] ^ 23);
		chars[1] = (char) (chars[3] ^ 26);
		chars[2] = (char) (chars[4] ^ 71);
		chars[0] = (char) (chars[12] ^ 28);
		chars[9] = (char) (chars[2] ^ 24);
		chars[13] = (char) (chars[4] ^ 74);
		chars[11] = (char) (chars[12] ^ 24);
		chars[10] = (char) (chars[4] ^ 75);
		return chars;
	}

	private static char[] decodeChars52(int j) {
		char[] chars = new char[7];
		// 7 chars. checks passes the same seed at two call sites, so both calls produce equal
		// strings.
		chars[5] = (char) (0xffffd285 ^ j);
		chars[3] = (char) (chars[5] ^ 25);
		chars[1] = (char) (chars[3] ^ 0);
		chars[2] = (char) (chars[1] ^ 5);
		chars[4] = (char) (chars[1] ^ 1);
		chars[0] = (char) (chars[5] ^ 2);
		chars[6] = (char) (chars[2] ^ 5);
		return chars;
	}

	private static char[] decodeChars6(int j) {
		char[] chars = new char[26];
		// 26 chars. chars[15] copies the anchor chars[2], and chars[4] and chars[11] are both
		// chars[23] ^ 65.
		chars[2] = (char) (0xffffee4a ^ j);
		chars[15] = (char) (chars[2] ^ 0);
		chars[12] = (char) (chars[2] ^ 7);
		chars[3] = (char) (chars[12] ^ 20);
		chars[6] = (char) (chars[2] ^ 10);
		chars[14] = (char) (chars[3] ^ 5);
		chars[13] = (char) (chars[15] ^ 4);
		chars[19] = (char) (chars[13] ^ 5);
		chars[21] = (char) (chars[3] ^ 17);
		chars[1] = (char) (chars[21] ^ 3);
		chars[0] = (char) (chars[12] ^ 77);
		chars[20] = (char) (chars[6] ^ 48);
		chars[9] = (char) (chars[6] ^ 10);
		chars[23] = (char) (chars[6] ^ 1);
		chars[11] = (char) (chars[23] ^ 65);
		chars[5] = (char) (chars[0] ^ 92);
		chars[17] = (char) (chars[20] ^ 62);
		chars[7] = (char) (chars[21] ^ 4);
		chars[22] = (char) (chars[19] ^ 1);
		chars[16] = (char) (chars[17] ^ 3);
		chars[10] = (char) (chars[21] ^ 19);
		chars[4] = (char) (chars[23] ^ 65);
		chars[24] = (char) (chars[20] ^ 38);
		chars[8] = (char) (chars[16] ^ 9);
		chars[25] = (char) (chars[3] ^ 18);
		chars[18] = (char) (chars[8] ^ 5);
		return chars;
	}

	private static char[] decodeChars7(int j) {
		char[] chars = new char[11];
		// 11 chars. chars[8] = chars[2] ^ 4 ^ 4 = chars[2], and chars[4] = chars[1] ^ 5 ^ 5 =
		// chars[2].
		chars[2] = (char) (0xffffe47f ^ j);
		chars[6] = (char) (chars[2] ^ 4);
		chars[8] = (char) (chars[6] ^ 4);
		chars[0] = (char) (chars[2] ^ 4);
		chars[9] = (char) (chars[0] ^ 7);
		chars[1] = (char) (chars[2] ^ 0);
		chars[5] = (char) (chars[6] ^ 3);
		chars[7] = (char) (chars[0] ^ 4);
		chars[10] = (char) (chars[1] ^ 5);
		chars[3] = (char) (chars[1] ^ 0);
		chars[4] = (char) (chars[10] ^ 5);
		return chars;
	}

	private static char[] decodeChars8(int j) {
		char[] chars = new char[19];
		// 19 chars. chars[9] copies chars[5], and chars[1] copies chars[3].
		chars[10] = (char) (0xffff9012 ^ j);
		chars[16] = (char) (chars[10] ^ 120);
		chars[2] = (char) (chars[16] ^ 88);
		chars[6] = (char) (chars[10] ^ 50);
		chars[5] = (char) (chars[6] ^ 16);
		chars[4] = (char) (chars[5] ^ 26);
		chars[9] = (char) (chars[5] ^ 0);
		chars[12] = (char) (chars[4] ^ 49);
		chars[7] = (char) (chars[2] ^ 88);
		chars[0] = (char) (chars[4] ^ 27);
		chars[11] = (char) (chars[10] ^ 27);
		chars[8] = (char) (chars[7] ^ 90);
		chars[14] = (char) (chars[5] ^ 76);
		chars[3] = (char) (chars[9] ^ 17);
		chars[17] = (char) (chars[7] ^ 92);
		chars[1] = (char) (chars[3] ^ 0);
		chars[15] = (char) (chars[1] ^ 83);
		chars[13] = (char) (chars[2] ^ 14);
		chars[18] = (char) (chars[12] ^ 60);
		return chars;
	}

	private static char[] decodeChars9(int j) {
		char[] chars = new char[11];
		// 11 chars. chars[1], chars[2], chars[4] and chars[7] copy chars[8], and chars[3] =
		// chars[8] ^ 4 ^ 4 also equals chars[8].
		chars[8] = (char) (0xffffaf03 ^ j);
		chars[4] = (char) (chars[8] ^ 0);
		chars[2] = (char) (chars[8] ^ 0);
		chars[0] = (char) (chars[2] ^ 4);
		chars[7] = (char) (chars[8] ^ 0);
		chars[1] = (char) (chars[4] ^ 0);
		chars[5] = (char) (chars[8] ^ 7);
		chars[9] = (char) (chars[1] ^ 3);
		chars[6] = (char) (chars[5] ^ 3);
		chars[3] = (char) (chars[0] ^ 4);
		chars[10] = (char) (chars[2] ^ 3);
		return chars;
	}

	private static char[] decodeChars53(int j) {
		char[] chars = new char[14];
		// 14 chars. chars[2] copies chars[9].
		chars[6] = (char) (0xffff865b ^ j);
		chars[1] = (char) (chars[6] ^ 1);
		chars[3] = (char) (chars[1] ^ 4);
		chars[12] = (char) (chars[6] ^ 3);
		chars[9] = (char) (chars[3] ^ 69);
		chars[4] = (char) (chars[9] ^ 75);
		chars[7] = (char) (chars[12] ^ 8);
		chars[2] = (char) (chars[9] ^ 0);
		chars[10] = (char) (chars[4] ^ 20);
		chars[0] = (char) (chars[1] ^ 29);
		chars[8] = (char) (chars[3] ^ 7);
		chars[11] = (char) (chars[3] ^ 14);
		chars[5] = (char) (chars[11] ^ 23);
		chars[13] = (char) (chars[12] ^ 24);
		return chars;
	}

	private static char[] decodeChars54(int j) {
		char[] chars = new char[15];
		// Every slot equals chars[2] through XORs with 0, so the result is 15 copies of one char.
		chars[2] = (char) (0xffffb23b ^ j);
		chars[9] = (char) (chars[2] ^ 0);
		chars[13] = (char) (chars[9] ^ 0);
		chars[1] = (char) (chars[9] ^ 0);
		chars[8] = (char) (chars[2] ^ 0);
		chars[5] = (char) (chars[9] ^ 0);
		chars[0] = (char) (chars[13] ^ 0);
		chars[11] = (char) (chars[0] ^ 0);
		chars[14] = (char) (chars[1] ^ 0);
		chars[7] = (char) (chars[9] ^ 0);
		chars[6] = (char) (chars[7] ^ 0);
		chars[4] = (char) (chars[13] ^ 0);
		chars[12] = (char) (chars[1] ^ 0);
		chars[10] = (char) (chars[5] ^ 0);
		chars[3] = (char) (chars[11] ^ 0);
		return chars;
	}

	private static char[] decodeChars55(int j) {
		char[] chars = new char[17];
		// 17 chars anchored at chars[13] from 0x6d0a ^ j.
		chars[13] = (char) (0x6d0a ^ j);
		chars[2] = (char) (chars[13] ^ 64);
		chars[15] = (char) (chars[2] ^ 4);
		chars[11] = (char) (chars[13] ^ 78);
		chars[7] = (char) (chars[15] ^ 92);
		chars[12] = (char) (chars[11] ^ 64);
		chars[3] = (char) (chars[12] ^ 93);
		chars[4] = (char) (chars[7] ^ 64);
		chars[9] = (char) (chars[11] ^ 26);
		chars[5] = (char) (chars[3] ^ 17);
		chars[16] = (char) (chars[15] ^ 17);
		chars[6] = (char) (chars[9] ^ 6);
		chars[14] = (char) (chars[11] ^ 86);
		chars[10] = (char) (chars[11] ^ 23);
		chars[8] = (char) (chars[14] ^ 88);
		chars[0] = (char) (chars[11] ^ 13);
		chars[1] = (char) (chars[6] ^ 1);
		return chars;
	}

	private static char[] decodeChars56(int j) {
		char[] chars = new char[22];
		// 22 chars. chars[14] copies chars[10], chars[6] = chars[19] ^ 74 returns to chars[10],
		// and chars[1] and chars[3] are both chars[7] ^ 75.
		chars[10] = (char) (0x25ce ^ j);
		chars[7] = (char) (chars[10] ^ 74);
		chars[18] = (char) (chars[7] ^ 24);
		chars[1] = (char) (chars[7] ^ 75);
		chars[19] = (char) (chars[10] ^ 74);
		chars[16] = (char) (chars[1] ^ 29);
		chars[9] = (char) (chars[18] ^ 88);
		chars[3] = (char) (chars[7] ^ 75);
		chars[2] = (char) (chars[3] ^ 19);
		chars[0] = (char) (chars[16] ^ 13);
		chars[20] = (char) (chars[1] ^ 23);
		chars[17] = (char) (chars[18] ^ 14);
		chars[11] = (char) (chars[16] ^ 10);
		chars[4] = (char) (chars[3] ^ 11);
		chars[14] = (char) (chars[10] ^ 0);
		chars[13] = (char) (chars[10] ^ 13);
		chars[6] = (char) (chars[19] ^ 74);
		chars[12] = (char) (chars[20] ^ 29);
		chars[15] = (char) (chars[0] ^ 42);
		chars[8] = (char) (chars[15] ^ 62);
		chars[21] = (char) (chars[15] ^ 60);
		chars[5] = (char) (chars[4] ^ 26);
		return chars;
	}

	private static char[] decodeChars57(int j) {
		char[] chars = new char[23];
		// 23 chars anchored at chars[18] from 0x5d1 ^ j. chars[17] copies chars[2], and chars[5]
		// copies chars[0].
		chars[18] = (char) (0x5d1 ^ j);
		chars[21] = (char) (chars[18] ^ 4);
		chars[6] = (char) (chars[21] ^ 27);
		chars[1] = (char) (chars[6] ^ 1);
		chars[2] = (char) (chars[1] ^ 65);
		chars[12] = (char) (chars[21] ^ 17);
		chars[13] = (char) (chars[18] ^ 3);
		chars[3] = (char) (chars[1] ^ 4);
		chars[22] = (char) (chars[13] ^ 22);
		chars[8] = (char) (chars[21] ^ 25);
		chars[17] = (char) (chars[2] ^ 0);
		chars[14] = (char) (chars[17] ^ 65);
		chars[7] = (char) (chars[8] ^ 9);
		chars[10] = (char) (chars[14] ^ 14);
		chars[0] = (char) (chars[14] ^ 29);
		chars[19] = (char) (chars[8] ^ 9);
		chars[9] = (char) (chars[6] ^ 64);
		chars[4] = (char) (chars[9] ^ 75);
		chars[16] = (char) (chars[2] ^ 74);
		chars[15] = (char) (chars[14] ^ 6);
		chars[11] = (char) (chars[1] ^ 1);
		chars[5] = (char) (chars[0] ^ 0);
		chars[20] = (char) (chars[2] ^ 67);
		return chars;
	}

	private static char[] decodeChars58(int j) {
		char[] chars = new char[10];
		// 10 chars. chars[6] = chars[3] ^ 79 ^ 79 = chars[3].
		chars[2] = (char) (0x57d0 ^ j);
		chars[3] = (char) (chars[2] ^ 21);
		chars[5] = (char) (chars[3] ^ 79);
		chars[7] = (char) (chars[2] ^ 26);
		chars[6] = (char) (chars[5] ^ 79);
		chars[4] = (char) (chars[7] ^ 12);
		chars[8] = (char) (chars[3] ^ 5);
		chars[0] = (char) (chars[6] ^ 7);
		chars[9] = (char) (chars[0] ^ 31);
		chars[1] = (char) (chars[0] ^ 21);
		return chars;
	}

	private static char[] decodeChars59(int j) {
		char[] chars = new char[11];
		// 11 chars. chars[0] = chars[8] ^ 4 ^ 4 ^ 4 = chars[8] ^ 4, the same value as chars[6].
		chars[8] = (char) (0xffffc1ba ^ j);
		chars[6] = (char) (chars[8] ^ 4);
		chars[3] = (char) (chars[6] ^ 4);
		chars[0] = (char) (chars[3] ^ 4);
		chars[7] = (char) (chars[8] ^ 0);
		chars[1] = (char) (chars[7] ^ 0);
		chars[2] = (char) (chars[8] ^ 0);
		chars[4] = (char) (chars[2] ^ 0);
		chars[9] = (char) (chars[6] ^ 7);
		chars[5] = (char) (chars[0] ^ 3);
		chars[10] = (char) (chars[4] ^ 7);
		return chars;
	}

	private static char[] decodeChars60(int j) {
		char[] chars = new char[7];
		// 7 chars. checks uses this string as the second argument of one entry.
		chars[5] = (char) (0xffff866a ^ j);
		chars[6] = (char) (chars[5] ^ 10);
		chars[4] = (char) (chars[6] ^ 17);
		chars[2] = (char) (chars[4] ^ 28);
		chars[0] = (char) (chars[6] ^ 4);
		chars[1] = (char) (chars[5] ^ 12);
		chars[3] = (char) (chars[2] ^ 11);
		return chars;
	}

	private static char[] decodeChars61(int j) {
		char[] chars = new char[11];
		// 11 chars. chars[0] = chars[6] ^ 1 ^ 1 = chars[6], and chars[3], chars[4] and chars[8]
		// all equal chars[5] ^ 7.
		chars[5] = (char) (0x57a1 ^ j);
		chars[8] = (char) (chars[5] ^ 7);
		chars[3] = (char) (chars[8] ^ 0);
		chars[6] = (char) (chars[5] ^ 3);
		chars[9] = (char) (chars[6] ^ 9);
		chars[7] = (char) (chars[3] ^ 0);
		chars[10] = (char) (chars[6] ^ 1);
		chars[4] = (char) (chars[5] ^ 7);
		chars[0] = (char) (chars[10] ^ 1);
		chars[1] = (char) (chars[7] ^ 0);
		chars[2] = (char) (chars[8] ^ 0);
		return chars;
	}
}
