package com.google.protobuf;

/** Internal.EnumLiteMap under the name the code implements: b finds the value for a number. */
public interface t1_2 extends Internal.EnumLiteMap<s1_2> {
    s1_2 b(int number);

    @Override
    default s1_2 findValueByNumber(int number) {
        return b(number);
    }
}
