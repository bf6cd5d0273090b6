// Stand-in for play-services' build-time annotation RestrictedInheritance (not in the served
// error_prone_annotations): marks a class that only listed paths may subclass. It has no effect
// at run time.
package com.google.errorprone.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RestrictedInheritance {
    String explanation();

    String link();

    String allowedOnPath();

    Class<?>[] allowlistAnnotations() default {};
}
