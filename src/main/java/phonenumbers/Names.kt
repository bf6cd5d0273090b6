package phonenumbers

/** libphonenumber's PhoneNumberUtil under the name the region list reads calling codes from. */
typealias PhoneNumberRegistry = com.google.i18n.phonenumbers.PhoneNumberUtil
