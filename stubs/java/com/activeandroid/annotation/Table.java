// Stand-in for ActiveAndroid (com.michaelpardo:activeandroid, not served): names the table of a
// Model class. A Model without it is stored in a table named after the class's simple name.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    String name();
}
