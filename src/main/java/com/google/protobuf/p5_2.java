package com.google.protobuf;

/** The WireFormat.FieldType the code's map entries name: e is the string type. */
public final class p5_2 {
    public static final WireFormat.FieldType e = WireFormat.FieldType.STRING;

    private p5_2() {
    }
}
