// Stand-in for the UsedByReflection marker of Play services libraries (not in the served basement):
// marks a class another component makes by reflection, naming that component.
package com.google.android.apps.common.proguard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface UsedByReflection {
    String value();
}
