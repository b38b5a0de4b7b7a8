// A plain stand-in for the Rong IM SDK's MessageTag (the real SDK talks to Rong's servers): a message type's name and
// storage flags, read at run time.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 2;

    String value();

    int flag() default NONE;
}
