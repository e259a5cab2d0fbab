// Stand-in for ActiveAndroid (com.michaelpardo:activeandroid, not served): marks a Model field as a
// table column. unique adds "UNIQUE ON CONFLICT <onUniqueConflict>" to the column definition.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    enum ConflictAction {
        FAIL, REPLACE
    }

    String name() default "";

    boolean unique() default false;

    ConflictAction onUniqueConflict() default ConflictAction.FAIL;
}
