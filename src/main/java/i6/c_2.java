package i6;

import com.google.i18n.phonenumbers.NumberParseException;

/** libphonenumber's NumberParseException as the code catches it. */
public final class c_2 extends Exception {
    public c_2(NumberParseException cause) {
        super(cause.getMessage(), cause);
    }
}
