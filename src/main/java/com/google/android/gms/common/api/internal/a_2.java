package com.google.android.gms.common.api.internal;

/** The app's name for Play services' ApiExceptionMapper: it is that class. */
public class a_2 extends ApiExceptionMapper {
}
