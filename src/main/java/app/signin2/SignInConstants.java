/*
 * Static holder that, when the class loads, creates the shared SignInClientBuilder and an Api
 * registered with that builder and a new ClientKey. The Api name is produced by buildNameChars.
 * The static block also builds two Scope objects from char arrays that are derived the same way.
 */
package app.signin2;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class SignInConstants {
    /**
     * Assigned before API in the static block, so the Api constructor receives it non-null.
     */
    public static final SignInClientBuilder CLIENT_BUILDER;
    public static final Api API;

    static {
        // This is the key passed to the Api constructor below.
        final Api.ClientKey<Api.Client> key = new Api.ClientKey<>();
        new Api.ClientKey<>();
        CLIENT_BUILDER = new SignInClientBuilder();
        new StubClientBuilder();
        // Seven chars, seeded at index 5 with each other char XOR-derived from one already set,
        // form the first Scope's name.
        final char[] firstScopeChars = new char[7];
        firstScopeChars[5] = (char) (0xffff877f ^ 0xffff8713);
        firstScopeChars[3] = (char) (firstScopeChars[5] ^ 0xa);
        firstScopeChars[0] = (char) (firstScopeChars[3] ^ 0x16);
        firstScopeChars[4] = (char) (firstScopeChars[5] ^ 5);
        firstScopeChars[6] = (char) (firstScopeChars[5] ^ 9);
        firstScopeChars[1] = (char) (firstScopeChars[3] ^ 0x14);
        firstScopeChars[2] = (char) (firstScopeChars[6] ^ 0xa);
        new Scope(new String(firstScopeChars).intern());
        final char[] secondScopeChars = new char[5];
        secondScopeChars[3] = (char) (0xffff8d24 ^ 0xffff8d4d);
        secondScopeChars[0] = (char) (secondScopeChars[3] ^ 0xc);
        secondScopeChars[4] = (char) (secondScopeChars[3] ^ 5);
        secondScopeChars[1] = (char) (secondScopeChars[0] ^ 8);
        secondScopeChars[2] = (char) (secondScopeChars[4] ^ 0xd);
        new Scope(new String(secondScopeChars).intern());
        // The seed is a computed int; buildNameChars XORs it into index 6, and the cast to char
        // keeps only its low 16 bits.
        final char[] nameChars = buildNameChars((0x10d70d6f ^ 0x51430da1) - 109);
        API = new Api(new String(nameChars).intern(), SignInConstants.CLIENT_BUILDER, key);
    }

    /**
     * Fills ten chars from the seed. Index 6 takes seed XOR 0x4f, and every other index derives
     * from index 6, either directly or through a chain of XORs, so any change to the seed's low
     * bits alters every char.
     */
    private static char[] buildNameChars(int seed) {
        char[] chars = new char[10];
        chars[6] = (char) (0x4f ^ seed);
        chars[3] = (char) (chars[6] ^ 0x40);
        chars[4] = (char) (chars[6] ^ 0x67);
        chars[9] = (char) (chars[4] ^ 0);
        chars[7] = (char) (chars[6] ^ 0x6f);
        chars[8] = (char) (chars[7] ^ 0x11);
        chars[5] = (char) (chars[8] ^ 0x3e);
        chars[2] = (char) (chars[9] ^ 0x2e);
        chars[1] = (char) (chars[6] ^ 0x47);
        chars[0] = (char) (chars[6] ^ 0x7d);
        return chars;
    }
}
