package i6;

import com.google.i18n.phonenumbers.Phonenumber;

/** libphonenumber's PhoneNumber as the code reads it: c the calling code, l the input as typed. */
public class h_2 extends Phonenumber.PhoneNumber {
    public int getC() {
        return getCountryCode();
    }

    public String getL() {
        return getRawInput();
    }
}
