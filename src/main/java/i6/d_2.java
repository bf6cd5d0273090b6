package i6;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Set;

/**
 * libphonenumber's PhoneNumberUtil as the code calls it: f the shared instance and its supported
 * regions, l a number's region, h the metadata of a calling code and region (null if none), e a
 * region's calling code, k a number type, c formatting, r parsing, i a national significant
 * number. Number types and formats are counted from 1 in their enums' order.
 */
public final class d_2 {
    private static final String NON_GEO_REGION = "001";
    private static d_2 instance;

    public final PhoneNumberUtil util;
    public final Set<String> f;

    private d_2(PhoneNumberUtil util) {
        this.util = util;
        f = util.getSupportedRegions();
    }

    public static synchronized d_2 f() {
        if (instance == null) {
            instance = new d_2(PhoneNumberUtil.getInstance());
        }
        return instance;
    }

    public static String i(Phonenumber.PhoneNumber number) {
        return f().util.getNationalSignificantNumber(number);
    }

    /** The metadata of one calling code, as h finds it and k reads it. */
    public static final class Metadata {
        public final int countryCode;

        Metadata(int countryCode) {
            this.countryCode = countryCode;
        }
    }

    public String l(Phonenumber.PhoneNumber number) {
        return util.getRegionCodeForNumber(number);
    }

    public Metadata h(int countryCallingCode, String regionCode) {
        if (NON_GEO_REGION.equals(regionCode)) {
            return util.getSupportedGlobalNetworkCallingCodes().contains(countryCallingCode)
                    ? new Metadata(countryCallingCode) : null;
        }
        return regionCode != null && f.contains(regionCode)
                ? new Metadata(util.getCountryCodeForRegion(regionCode)) : null;
    }

    public int e(String regionCode) {
        return util.getCountryCodeForRegion(regionCode);
    }

    public int d(String regionCode) {
        return util.getCountryCodeForRegion(regionCode);
    }

    public int k(Metadata metadata, String nationalSignificantNumber) {
        PhoneNumberUtil.PhoneNumberType type;
        try {
            type = util.getNumberType(
                    util.parse("+" + metadata.countryCode + nationalSignificantNumber, null));
        } catch (NumberParseException e) {
            type = PhoneNumberUtil.PhoneNumberType.UNKNOWN;
        }
        return type.ordinal() + 1;
    }

    public String c(Phonenumber.PhoneNumber number, int format) {
        return util.format(number, PhoneNumberUtil.PhoneNumberFormat.values()[format - 1]);
    }

    public void r(String number, String defaultRegion, boolean keepRawInput, Phonenumber.PhoneNumber into)
            throws c_2 {
        try {
            if (keepRawInput) {
                util.parseAndKeepRawInput(number, defaultRegion, into);
            } else {
                util.parse(number, defaultRegion, into);
            }
        } catch (NumberParseException e) {
            throw new c_2(e);
        }
    }
}
