/*
 * Corrects a received Reed-Solomon codeword in place, with all arithmetic done in the GF(2^n)
 * field held by the decoder. It evaluates the received polynomial at twoS successive powers of the
 * field's generator to get syndromes, and returns without touching the array when every syndrome
 * is zero. Otherwise it runs the extended Euclidean algorithm on x^twoS and the syndrome
 * polynomial to get an error locator and an error evaluator. It then finds the locator's roots by
 * trying field elements in turn, computes each error value with Forney's formula, and XORs it into
 * the located symbol. Cases it cannot correct raise FailureCause, whose messages are built by the
 * char-array helpers.
 */
package reedsolomon;

public final class ReedSolomonDecoder
{
    /**
     * Field shared by every polynomial built in decode; its expTable, logTable, generatorBase and
     * size drive the syndrome points, root search and position mapping.
     */
    public final GenericGF field;
    
    public ReedSolomonDecoder(final GenericGF field) {
        this.field = field;
    }
    
    /**
     * Mutates received on success. twoS is the number of check symbols and so of syndromes. On a
     * FailureCause, received has not been changed, because every XOR into it happens after the
     * last check that can throw that exception on a locator root.
     */
    public final void decode(final int[] received, final int twoS) throws FailureCause {
        final GenericGF field = this.field;
        final GenericGFPoly poly = new GenericGFPoly(field, received);
        final int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; ++i) {
            // Syndrome i is the received polynomial at alpha^(generatorBase + i). It is stored at
            // index twoS - 1 - i because coefficient arrays run from highest degree to lowest, as
            // the monomials built below with their value at index 0 show. With twoS = 4, S_0 lands
            // at index 3 as the constant term.
            final int eval = poly.evaluateAt(field.expTable[field.generatorBase + i]);
            syndromeCoefficients[twoS - 1 - i] = eval;
            if (eval != 0) {
                noError = false;
            }
        }
        // A zero syndrome vector means received already satisfies every check, so there is nothing
        // to locate.
        if (noError) {
            return;
        }
        final GenericGFPoly syndrome = new GenericGFPoly(field, syndromeCoefficients);
        if (twoS < 0) {
            throw new IllegalArgumentException();
        }
        // An array of length twoS + 1 with only index 0 set is the monomial x^twoS, the first
        // operand of the Euclidean algorithm.
        final int[] monomialCoefficients = new int[twoS + 1];
        monomialCoefficients[0] = 1;
        GenericGFPoly rLast = new GenericGFPoly(field, monomialCoefficients);
        GenericGFPoly r = syndrome;
        // Keeps rLast as the operand of higher degree, so the first division is of rLast by r.
        if (rLast.coefficients.length - 1 < r.coefficients.length - 1) {
            final GenericGFPoly temp = rLast;
            rLast = r;
            r = temp;
        }
        final GenericGFPoly zero = field.zero;
        // t and tLast track the Bezout coefficient of the syndrome polynomial. They start at 1 and
        // 0 so that each step's t stays in the same linear combination as its remainder r.
        GenericGFPoly t = field.one;
        GenericGFPoly tLast = zero;
        // Extended Euclidean algorithm until the remainder degree drops below twoS / 2
        while (r.coefficients.length - 1 >= twoS / 2) {
            // A zero remainder before reaching the target degree means no locator of valid degree
            // exists, so decoding fails here.
            if (r.isZero()) {
                throw new FailureCause(new String(this.decodeTextSix(977790822 - -334313438 + 45)).intern());
            }
            final int[] divisorCoefficients = r.coefficients;
            // Inverse of r's leading coefficient, computed once per outer step and reused for
            // every term of the long division below.
            final int dltInverse = field.inverse(r.getCoefficient(divisorCoefficients.length - 1));
            GenericGFPoly quotient = zero;
            int[] remainderCoefficients;
            while (true) {
                remainderCoefficients = rLast.coefficients;
                if (remainderCoefficients.length - 1 < divisorCoefficients.length - 1 || rLast.isZero()) {
                    break;
                }
                final int degreeDiff = remainderCoefficients.length - 1 - (divisorCoefficients.length - 1);
                // Multiplier that makes the divisor's leading term equal rLast's leading term.
                // Subtracting the shifted, scaled divisor then cancels that term, so the degree of
                // rLast drops on every pass.
                final int scale = field.multiply(rLast.getCoefficient(remainderCoefficients.length - 1), dltInverse);
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                GenericGFPoly monomial;
                if (scale == 0) {
                    monomial = zero;
                }
                else {
                    // Builds scale * x^degreeDiff in highest-first order: value at index 0,
                    // degreeDiff zeros after it.
                    final int[] array = new int[degreeDiff + 1];
                    array[0] = scale;
                    monomial = new GenericGFPoly(field, array);
                }
                quotient = quotient.addOrSubtract(monomial);
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                final GenericGF divisorField = r.field;
                GenericGFPoly product;
                if (scale == 0) {
                    product = divisorField.zero;
                }
                else {
                    final int length = divisorCoefficients.length;
                    // The divisor's scaled coefficients fill the first length slots and the
                    // trailing degreeDiff zeros shift it up by x^degreeDiff, giving divisor *
                    // scale * x^degreeDiff.
                    final int[] productCoefficients = new int[degreeDiff + length];
                    for (int j = 0; j < length; ++j) {
                        productCoefficients[j] = divisorField.multiply(divisorCoefficients[j], scale);
                    }
                    product = new GenericGFPoly(divisorField, productCoefficients);
                }
                // In GF(2^n), subtraction is XOR, so this removes the matched leading term. When
                // the loop exits, rLast holds the remainder of the division.
                rLast = rLast.addOrSubtract(product);
            }
            final GenericGF tField = t.field;
            final GenericGF quotientField = quotient.field;
            // The product below uses quotientField's arithmetic on t's coefficients, so both
            // polynomials must come from the same field.
            if (!quotientField.equals(tField)) {
                throw new IllegalArgumentException(new String(this.decodeTextTwo(984479264 - 391263745 + 72)).intern());
            }
            GenericGFPoly quotientTimesT;
            // Schoolbook product. Term k of quotient and term l of t add into index k + l, and XOR
            // is field addition. A zero operand short-circuits to the zero polynomial.
            if (!quotient.isZero() && !t.isZero()) {
                final int[] quotientCoefficients = quotient.coefficients;
                final int quotientLength = quotientCoefficients.length;
                final int[] tCoefficients = t.coefficients;
                final int tLength = tCoefficients.length;
                final int[] productCoefficients = new int[quotientLength + tLength - 1];
                for (int k = 0; k < quotientLength; ++k) {
                    final int quotientCoefficient = quotientCoefficients[k];
                    for (int l = 0; l < tLength; ++l) {
                        productCoefficients[k + l] ^= quotientField.multiply(quotientCoefficient, tCoefficients[l]);
                    }
                }
                quotientTimesT = new GenericGFPoly(quotientField, productCoefficients);
            }
            else {
                quotientTimesT = quotientField.zero;
            }
            // Next Bezout coefficient, quotient * t minus tLast, with minus equal to plus in this
            // field.
            final GenericGFPoly newT = quotientTimesT.addOrSubtract(tLast);
            // Long division must leave a remainder of lower degree than the divisor; otherwise the
            // degree invariant that ends the outer loop would not hold.
            if (remainderCoefficients.length - 1 >= divisorCoefficients.length - 1) {
                throw new IllegalStateException(new String(this.decodeTextOne(783561766 + 917263773 + 122)).intern());
            }
            // Shifts the pairs one step: the divisor becomes the new dividend and the remainder
            // becomes the new divisor, with t and tLast rotated to match.
            tLast = t;
            t = newT;
            final GenericGFPoly remainder = rLast;
            rLast = r;
            r = remainder;
        }
        final int sigmaTildeAtZero = t.getCoefficient(0);
        // A zero constant term means the locator cannot be normalized to sigma(0) = 1, so the
        // result cannot be used.
        if (sigmaTildeAtZero == 0) {
            throw new FailureCause(new String(this.decodeTextFive(2072446647 - 1147851224 - 7)).intern());
        }
        // Scaling both t and r by the same inverse gives sigma(0) = 1 and keeps omega consistent
        // with sigma for Forney's formula.
        final int inverse = field.inverse(sigmaTildeAtZero);
        final GenericGFPoly sigma = t.multiply(inverse);
        final GenericGFPoly omega = r.multiply(inverse);
        // The locator's degree is the number of errors it claims.
        final int numErrors = sigma.coefficients.length - 1;
        int[] errorLocations;
        if (numErrors == 1) {
            // With sigma = c*x + 1, the root is 1/c and the error location, the root's inverse, is
            // c itself, so no search is needed.
            errorLocations = new int[] { sigma.getCoefficient(1) };
        }
        else {
            errorLocations = new int[numErrors];
            int found = 0;
            // Tries each nonzero element i, 1 to size - 1. A root i gives location inverse(i). The
            // search stops early once numErrors roots are found.
            for (int i = 1; i < field.size && found < numErrors; ++i) {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[found] = field.inverse(i);
                    ++found;
                }
            }
            // Fewer roots than the locator's degree means the errors exceed what the code can
            // correct.
            if (found != numErrors) {
                throw new FailureCause(new String(this.decodeTextFour(1680472791 + 118568401 + 87)).intern());
            }
        }
        final int length = errorLocations.length;
        final int[] errorMagnitudes = new int[length];
        // Forney's formula: magnitude = omega(X_i^-1) divided by the product over j != i of (1 +
        // X_j * X_i^-1).
        for (int i = 0; i < length; ++i) {
            final int xiInverse = field.inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < length; ++j) {
                if (i != j) {
                    final int term = field.multiply(errorLocations[j], xiInverse);
                    // adding 1 in GF(2^n) flips the lowest bit
                    int termPlusOne;
                    if ((term & 0x1) == 0x0) {
                        termPlusOne = (term | 0x1);
                    }
                    else {
                        termPlusOne = (term & 0xFFFFFFFE);
                    }
                    // Builds the product of (1 + X_j * X_i^-1) over every other location j.
                    denominator = field.multiply(denominator, termPlusOne);
                }
            }
            errorMagnitudes[i] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));
            // When generatorBase is nonzero, the magnitude is multiplied by one more factor of
            // X_i^-1.
            if (field.generatorBase != 0) {
                errorMagnitudes[i] = field.multiply(errorMagnitudes[i], xiInverse);
            }
        }
        for (int i = 0; i < errorLocations.length; ++i) {
            final int lastIndex = received.length - 1;
            final int location = errorLocations[i];
            // Zero has no logarithm, so a zero location cannot be mapped to a position.
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // Location alpha^k refers to the coefficient of x^k, which sits k places from the end
            // of the highest-first array. With received.length = 10 and location alpha^3, position
            // = 9 - 3 = 6.
            final int position = lastIndex - field.logTable[location];
            // A log at or beyond the array length points before the start of received, so the
            // error lies outside the codeword.
            if (position < 0) {
                throw new FailureCause(new String(this.decodeTextThree((0x7BA600A2 ^ 0xE26BD34) + 96)).intern());
            }
            // Applies the correction to the caller's array. Adding the error value again cancels
            // it because addition is XOR.
            received[position] ^= errorMagnitudes[i];
        }
    }
    
    /**
     * Returns a 47-char message derived only from n. value[6] is n XORed with a fixed mask, and
     * each later slot is an earlier slot XORed with a constant, so the text depends entirely on
     * the argument from the call site.
     */
    private char[] decodeTextOne(final int n) {
        final char[] value = new char[47];
        value[6] = (char)(n ^ 0xFFFF8A52);
        value[43] = (char)(value[6] ^ 0x6);
        value[2] = (char)(value[6] ^ 0x19);
        value[44] = (char)(value[43] ^ 0x8);
        value[23] = (char)(value[2] ^ 0x13);
        value[28] = (char)(value[2] ^ 0x56);
        value[13] = (char)(value[44] ^ 0x13);
        value[14] = (char)(value[6] ^ 0x6);
        value[26] = (char)(value[28] ^ 0x54);
        value[33] = (char)(value[13] ^ 0x11);
        value[24] = (char)(value[26] ^ 0x10);
        value[5] = (char)(value[13] ^ 0x1B);
        value[15] = (char)(value[23] ^ 0x11);
        value[20] = (char)(value[5] ^ 0x8);
        value[0] = (char)(value[2] ^ 0x32);
        value[21] = (char)(value[0] ^ 0x2D);
        value[27] = (char)(value[23] ^ 0xA);
        value[25] = (char)(value[6] ^ 0x4F);
        value[36] = (char)(value[24] ^ 0x14);
        value[41] = (char)(value[33] ^ 0xC);
        value[8] = (char)(value[23] ^ 0x45);
        value[17] = (char)(value[41] ^ 0x2);
        value[40] = (char)(value[36] ^ 0x1E);
        value[45] = (char)(value[24] ^ 0x8);
        value[4] = (char)(value[41] ^ 0x1C);
        value[37] = (char)(value[23] ^ 0xA);
        value[1] = (char)(value[23] ^ 0xC);
        value[38] = (char)(value[15] ^ 0x18);
        value[39] = (char)(value[2] ^ 0xF);
        value[32] = (char)(value[40] ^ 0x1B);
        value[31] = (char)(value[27] ^ 0xB);
        value[29] = (char)(value[44] ^ 0x13);
        value[11] = (char)(value[29] ^ 0x15);
        value[16] = (char)(value[24] ^ 0xC);
        value[3] = (char)(value[21] ^ 0x0);
        value[18] = (char)(value[33] ^ 0x43);
        value[10] = (char)(value[4] ^ 0x1F);
        value[35] = (char)(value[24] ^ 0x44);
        value[46] = (char)(value[14] ^ 0x56);
        value[7] = (char)(value[8] ^ 0x4E);
        value[30] = (char)(value[17] ^ 0x8);
        value[22] = (char)(value[7] ^ 0x2);
        value[19] = (char)(value[30] ^ 0x3);
        value[42] = (char)(value[40] ^ 0x3);
        value[9] = (char)(value[0] ^ 0x25);
        value[12] = (char)(value[27] ^ 0x0);
        value[34] = (char)(value[38] ^ 0x9);
        return value;
    }
    
    /**
     * Same XOR chain scheme, seeded at value[41] from n, producing the 47-char message for the
     * field-mismatch exception.
     */
    private char[] decodeTextTwo(final int n) {
        final char[] value = new char[47];
        value[41] = (char)(n ^ 0xFFFFC047);
        value[7] = (char)(value[41] ^ 0x67);
        value[14] = (char)(value[41] ^ 0x0);
        value[37] = (char)(value[41] ^ 0x49);
        value[3] = (char)(value[37] ^ 0xC);
        value[22] = (char)(value[14] ^ 0x48);
        value[45] = (char)(value[22] ^ 0x4);
        value[18] = (char)(value[41] ^ 0x4E);
        value[36] = (char)(value[3] ^ 0x17);
        value[1] = (char)(value[3] ^ 0x0);
        value[27] = (char)(value[3] ^ 0x16);
        value[42] = (char)(value[41] ^ 0x46);
        value[28] = (char)(value[42] ^ 0x7);
        value[46] = (char)(value[18] ^ 0xA);
        value[20] = (char)(value[37] ^ 0x1D);
        value[4] = (char)(value[36] ^ 0x0);
        value[29] = (char)(value[42] ^ 0xB);
        value[8] = (char)(value[1] ^ 0x23);
        value[32] = (char)(value[1] ^ 0x22);
        value[33] = (char)(value[36] ^ 0x17);
        value[40] = (char)(value[22] ^ 0x2E);
        value[31] = (char)(value[18] ^ 0x4E);
        value[17] = (char)(value[32] ^ 0x67);
        value[10] = (char)(value[17] ^ 0x4F);
        value[11] = (char)(value[42] ^ 0xA);
        value[25] = (char)(value[45] ^ 0x9);
        value[35] = (char)(value[37] ^ 0xC);
        value[34] = (char)(value[20] ^ 0x1A);
        value[6] = (char)(value[41] ^ 0x43);
        value[0] = (char)(value[46] ^ 0x23);
        value[2] = (char)(value[25] ^ 0xB);
        value[19] = (char)(value[37] ^ 0x6);
        value[21] = (char)(value[17] ^ 0x0);
        value[39] = (char)(value[17] ^ 0x67);
        value[38] = (char)(value[11] ^ 0xF);
        value[5] = (char)(value[17] ^ 0x49);
        value[15] = (char)(value[3] ^ 0x1);
        value[16] = (char)(value[14] ^ 0x4F);
        value[9] = (char)(value[8] ^ 0x16);
        value[23] = (char)(value[45] ^ 0xD);
        value[30] = (char)(value[18] ^ 0xB);
        value[12] = (char)(value[8] ^ 0x3F);
        value[44] = (char)(value[12] ^ 0x1C);
        value[43] = (char)(value[41] ^ 0x49);
        value[24] = (char)(value[34] ^ 0x18);
        value[13] = (char)(value[33] ^ 0x16);
        value[26] = (char)(value[10] ^ 0x4F);
        return value;
    }
    
    /**
     * Same XOR chain scheme, seeded at value[14] from n, producing the 18-char message used when
     * an error position falls outside received.
     */
    private char[] decodeTextThree(final int n) {
        final char[] value = new char[18];
        value[14] = (char)(n ^ 0xFFFFBD82);
        value[8] = (char)(value[14] ^ 0x6);
        value[9] = (char)(value[14] ^ 0x54);
        value[2] = (char)(value[9] ^ 0x44);
        value[15] = (char)(value[14] ^ 0x1D);
        value[0] = (char)(value[9] ^ 0x62);
        value[17] = (char)(value[9] ^ 0x4E);
        value[1] = (char)(value[15] ^ 0x8);
        value[3] = (char)(value[17] ^ 0x4E);
        value[7] = (char)(value[15] ^ 0x6);
        value[4] = (char)(value[15] ^ 0xC);
        value[5] = (char)(value[0] ^ 0x30);
        value[13] = (char)(value[17] ^ 0xF);
        value[16] = (char)(value[14] ^ 0x1B);
        value[6] = (char)(value[9] ^ 0x52);
        value[10] = (char)(value[13] ^ 0xD);
        value[11] = (char)(value[2] ^ 0xB);
        value[12] = (char)(value[3] ^ 0x43);
        return value;
    }
    
    /**
     * Same XOR chain scheme, seeded at value[43] from n, producing the 51-char message used when
     * the root search finds too few locator roots.
     */
    private char[] decodeTextFour(final int n) {
        final char[] value = new char[51];
        value[43] = (char)(n ^ 0x3090);
        value[14] = (char)(value[43] ^ 0xB);
        value[32] = (char)(value[14] ^ 0x10);
        value[34] = (char)(value[43] ^ 0x7);
        value[8] = (char)(value[32] ^ 0x17);
        value[19] = (char)(value[32] ^ 0x11);
        value[7] = (char)(value[32] ^ 0x1B);
        value[11] = (char)(value[14] ^ 0xB);
        value[49] = (char)(value[32] ^ 0x0);
        value[36] = (char)(value[32] ^ 0x1A);
        value[21] = (char)(value[43] ^ 0xB);
        value[9] = (char)(value[21] ^ 0x5);
        value[1] = (char)(value[43] ^ 0x1D);
        value[17] = (char)(value[36] ^ 0x1C);
        value[33] = (char)(value[17] ^ 0x11);
        value[45] = (char)(value[43] ^ 0x4F);
        value[12] = (char)(value[11] ^ 0x1D);
        value[0] = (char)(value[32] ^ 0x31);
        value[46] = (char)(value[19] ^ 0x17);
        value[22] = (char)(value[11] ^ 0x0);
        value[40] = (char)(value[7] ^ 0xA);
        value[38] = (char)(value[8] ^ 0xE);
        value[50] = (char)(value[19] ^ 0x16);
        value[42] = (char)(value[38] ^ 0x4D);
        value[31] = (char)(value[21] ^ 0x5);
        value[35] = (char)(value[0] ^ 0x65);
        value[23] = (char)(value[32] ^ 0x11);
        value[44] = (char)(value[45] ^ 0x46);
        value[3] = (char)(value[8] ^ 0xC);
        value[24] = (char)(value[21] ^ 0x17);
        value[16] = (char)(value[24] ^ 0x14);
        value[10] = (char)(value[35] ^ 0x54);
        value[48] = (char)(value[19] ^ 0xA);
        value[5] = (char)(value[40] ^ 0x45);
        value[47] = (char)(value[34] ^ 0x7);
        value[2] = (char)(value[40] ^ 0x17);
        value[18] = (char)(value[0] ^ 0x20);
        value[4] = (char)(value[17] ^ 0x0);
        value[39] = (char)(value[18] ^ 0x7);
        value[6] = (char)(value[40] ^ 0x9);
        value[37] = (char)(value[35] ^ 0x55);
        value[27] = (char)(value[6] ^ 0x3);
        value[15] = (char)(value[9] ^ 0x4);
        value[25] = (char)(value[8] ^ 0x43);
        value[13] = (char)(value[36] ^ 0x4E);
        value[41] = (char)(value[44] ^ 0x14);
        value[26] = (char)(value[49] ^ 0x1A);
        value[29] = (char)(value[8] ^ 0x43);
        value[20] = (char)(value[23] ^ 0x45);
        value[30] = (char)(value[42] ^ 0x4D);
        value[28] = (char)(value[24] ^ 0x7);
        return value;
    }
    
    /**
     * Same XOR chain scheme, seeded at value[6] from n, producing the 22-char message used when
     * sigma's constant term is zero.
     */
    private char[] decodeTextFive(final int n) {
        final char[] value = new char[22];
        value[6] = (char)(n ^ 0x34B1);
        value[18] = (char)(value[6] ^ 0x13);
        value[9] = (char)(value[6] ^ 0xC);
        value[16] = (char)(value[9] ^ 0x16);
        value[10] = (char)(value[6] ^ 0x41);
        value[17] = (char)(value[10] ^ 0x8);
        value[14] = (char)(value[10] ^ 0x5F);
        value[15] = (char)(value[18] ^ 0x1B);
        value[1] = (char)(value[10] ^ 0x41);
        value[8] = (char)(value[6] ^ 0xD);
        value[20] = (char)(value[8] ^ 0x16);
        value[11] = (char)(value[16] ^ 0x43);
        value[7] = (char)(value[17] ^ 0x4C);
        value[12] = (char)(value[16] ^ 0x5A);
        value[5] = (char)(value[15] ^ 0x35);
        value[13] = (char)(value[10] ^ 0x8);
        value[2] = (char)(value[17] ^ 0x47);
        value[0] = (char)(value[13] ^ 0x53);
        value[4] = (char)(value[13] ^ 0x41);
        value[19] = (char)(value[7] ^ 0x9);
        value[21] = (char)(value[0] ^ 0x1C);
        value[3] = (char)(value[17] ^ 0x4D);
        return value;
    }
    
    /**
     * Same XOR chain scheme, seeded at value[5] from n, producing the 16-char message used when
     * the Euclidean remainder becomes zero.
     */
    private char[] decodeTextSix(final int n) {
        final char[] value = new char[16];
        value[5] = (char)(n ^ 0x1F40);
        value[11] = (char)(value[5] ^ 0x11);
        value[3] = (char)(value[5] ^ 0x58);
        value[14] = (char)(value[5] ^ 0x43);
        value[2] = (char)(value[5] ^ 0x4A);
        value[15] = (char)(value[5] ^ 0x5E);
        value[7] = (char)(value[11] ^ 0x0);
        value[0] = (char)(value[14] ^ 0x0);
        value[8] = (char)(value[2] ^ 0xC);
        value[4] = (char)(value[2] ^ 0x56);
        value[9] = (char)(value[11] ^ 0x41);
        value[6] = (char)(value[3] ^ 0x14);
        value[10] = (char)(value[7] ^ 0x53);
        value[12] = (char)(value[6] ^ 0x7);
        value[1] = (char)(value[14] ^ 0x2D);
        value[13] = (char)(value[5] ^ 0x54);
        return value;
    }
}
