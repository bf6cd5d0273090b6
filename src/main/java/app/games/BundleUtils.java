/*
 * Computes a hash and an equality test over Bundle contents rather than Bundle identity, so two
 * bundles holding the same keys and values can be matched. Both methods walk nested Bundles
 * recursively. They also look inside byte, char, short, float and CharSequence arrays, Object
 * arrays and SparseArrays, where an array's own equals and hashCode compare only references. Keys
 * are sorted before hashing, so the insertion order of a bundle does not change its hash.
 */
package app.games;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Set;

public final class BundleUtils {

    /**
     * Folds each value into a running hash the way List.hashCode does: start at 1, multiply by 31
     * per key, then add the value's hash. Key names never enter the hash; only their sorted
     * position does. Example: a bundle holding only "n" -> 5 gives 1*31 + 5 = 36, since
     * Integer.hashCode(5) is 5.
     */
    public static int bundleHashCode(@Nullable Bundle bundle) {
        if (bundle == null) {
            return 0;
        }

        int size = bundle.size();
        if (size == 0) {
            return 0;
        }

        // Sorting makes the result independent of keySet iteration order, which can differ between
        // two bundles with equal contents.
        String[] keys = bundle.keySet().toArray(new String[size]);
        Arrays.sort(keys);

        int hash = 1;
        for (String key : keys) {
            // The multiply runs before the null check, so a null value still shifts the weight of
            // later values. Example: {"a": null, "b": 5} gives (1*31)*31 + 5 = 966, while {"b": 5}
            // gives 36.
            hash *= 31;
            Object value = bundle.get(key);
            if (value == null) continue;

            int h;
            // The order of the instanceof tests matters: CharSequence[] (String[] included) must
            // be tested before Object[], which would otherwise catch it.
            if (value instanceof Bundle) {
                h = bundleHashCode((Bundle) value);
            } else if (value instanceof byte[]) {
                h = Arrays.hashCode((byte[]) value);
            } else if (value instanceof char[]) {
                h = Arrays.hashCode((char[]) value);
            } else if (value instanceof short[]) {
                h = Arrays.hashCode((short[]) value);
            } else if (value instanceof float[]) {
                h = Arrays.hashCode((float[]) value);
            } else if (value instanceof CharSequence[]) {
                h = Arrays.hashCode((CharSequence[]) value);
            } else if (value instanceof Object[]) {
                Object[] array = (Object[]) value;
                int ah = 1;
                for (Object obj : array) {
                    ah *= 31;
                    if (obj instanceof Bundle) {
                        ah += bundleHashCode((Bundle) obj);
                    } else if (obj != null) {
                        ah += obj.hashCode();
                    }
                }
                h = ah;
            } else if (value instanceof android.util.SparseArray) {
                android.util.SparseArray array = (android.util.SparseArray) value;
                int size2 = array.size();
                int ah = 1;
                for (int i = 0; i < size2; i++) {
                    ah *= 31;
                    ah += array.keyAt(i); ah *= 31;
                    Object obj = array.valueAt(i);
                    if (obj instanceof Bundle) {
                        ah += bundleHashCode((Bundle) obj);
                    } else if (obj != null) {
                        ah += obj.hashCode();
                    }
                }
                h = ah;
            } else {
                // Boxed primitives, Strings and any other types fall back to their own hashCode.
                h = value.hashCode();
            }
            hash += h;
        }

        return hash;
    }

    /**
     * Returns true for the same reference or two nulls, and false when exactly one is null.
     * Otherwise it compares sizes, then key sets, then each value through type branches in the
     * same order as bundleHashCode. It stops at the first key whose values differ.
     */
    public static boolean bundlesEqual(@Nullable Bundle bundle1, @Nullable Bundle bundle2) {
        if (bundle1 == bundle2) {
            return true;
        }

        if (bundle1 == null || bundle2 == null) {
            return false;
        }

        // The size comparison is a cheap early rejection before the full key-set comparison.
        int size1 = bundle1.size();
        if (size1 != bundle2.size()) {
            return false;
        }

        Set<String> keys1 = bundle1.keySet();
        Set<String> keys2 = bundle2.keySet();
        if (!keys1.equals(keys2)) {
            return false;
        }

        for (String key : keys1) {
            Object obj1 = bundle1.get(key);
            Object obj2 = bundle2.get(key);

            // A null in bundle1 matches only a null in bundle2. A null in bundle2 against a
            // non-null in bundle1 fails in obj1's branch, because instanceof is false for null and
            // equals(null) returns false.
            if (obj1 == null) {
                if (obj2 != null) {
                    return false;
                }
            } else if (obj1 instanceof Bundle) {
                if (!(obj2 instanceof Bundle) ||
                        !bundlesEqual((Bundle) obj1, (Bundle) obj2)) {
                    return false;
                }
            } else if (obj1 instanceof byte[]) {
                if (!(obj2 instanceof byte[]) ||
                        !Arrays.equals((byte[]) obj1, (byte[]) obj2)) {
                    return false;
                }
            } else if (obj1 instanceof char[]) {
                if (!(obj2 instanceof char[]) ||
                        !Arrays.equals((char[]) obj1, (char[]) obj2)) {
                    return false;
                }
            } else if (obj1 instanceof short[]) {
                if (!(obj2 instanceof short[]) ||
                        !Arrays.equals((short[]) obj1, (short[]) obj2)) {
                    return false;
                }
            } else if (obj1 instanceof float[]) {
                if (!(obj2 instanceof float[]) ||
                        !Arrays.equals((float[]) obj1, (float[]) obj2)) {
                    return false;
                }
            } else if (obj1 instanceof CharSequence[]) {
                if (!(obj2 instanceof CharSequence[]) ||
                        !Arrays.equals((CharSequence[]) obj1,
                                (CharSequence[]) obj2)) {
                    return false;
                }
            } else if (obj1 instanceof Object[]) {
                // Both values must be object arrays of the same length, compared pairwise. Bundle
                // elements are compared recursively and other elements with equals. When both
                // refer to the same array instance the loop is skipped.
                if (!(obj2 instanceof Object[])) {
                    return false;
                }

                Object[] array1 = (Object[]) obj1;
                Object[] array2 = (Object[]) obj2;
                boolean equal = (array1 == array2);

                if (!equal) {
                    int len = array1.length;
                    if (array2.length == len) {
                        equal = true;
                        for (int i = 0; i < len; i++) {
                            Object a = array1[i];
                            Object b = array2[i];
                            if (a == null) {
                                if (b != null) {
                                    equal = false;
                                    break;
                                }
                            } else if (a instanceof Bundle) {
                                if (!(b instanceof Bundle) || !bundlesEqual((Bundle) a, (Bundle) b)) {
                                    equal = false;
                                    break;
                                }
                            } else if (!a.equals(b)) {
                                equal = false;
                                break;
                            }
                        }
                    } else {
                        equal = false;
                    }
                }

                if (equal) {
                    continue;
                } else {
                    return false;
                }
            } else if (obj1 instanceof SparseArray) {
                // SparseArray keeps its keys in ascending order, so two arrays with the same
                // entries line up index by index. A key mismatch at any index fails before that
                // index's values are compared.
                if (!(obj2 instanceof SparseArray)) {
                    return false;
                }

                SparseArray array1 = (SparseArray) obj1;
                SparseArray array2 = (SparseArray) obj2;
                boolean equal = (array1 == array2);

                if (!equal) {
                    int len = array1.size();
                    if (array2.size() == len) {
                        equal = true;
                        for (int i = 0; i < len; i++) {
                            int a = array1.keyAt(i);
                            int b = array2.keyAt(i);
                            if (a != b) {
                                equal = false;
                                break;
                            }
                            Object va = array1.valueAt(i);
                            Object vb = array2.valueAt(i);
                            if (va == null) {
                                if (vb != null) {
                                    equal = false;
                                    break;
                                }
                            } else if (va instanceof Bundle) {
                                if (!(vb instanceof Bundle) || !bundlesEqual((Bundle) va, (Bundle) vb)) {
                                    equal = false;
                                    break;
                                }
                            } else if (!va.equals(vb)) {
                                equal = false;
                                break;
                            }
                        }
                    } else {
                        equal = false;
                    }
                }
                if (equal) {
                    continue;
                } else {
                    return false;
                }
            } else if (!obj1.equals(obj2)) {
                return false;
            }
        }

        return true;
    }
}
