package com.google.protobuf;

/** NullValue as the code's enum maps see it: a finds the value for a number, or null. */
public final class x0_2 implements s1_2 {
    public final NullValue value;

    private x0_2(NullValue value) {
        this.value = value;
    }

    public static s1_2 a(int number) {
        NullValue value = NullValue.forNumber(number);
        return value == null ? null : new x0_2(value);
    }

    @Override
    public int getNumber() {
        return value.getNumber();
    }
}
