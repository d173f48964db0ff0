// Stand-in for LitePal's org.litepal.annotation.Column (the LitePal ORM is not served by the
// registry): marks a model field's column options. Only unique is read by this stand-in.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    /** The column gets a UNIQUE constraint: saving a second row with the same value fails. */
    boolean unique() default false;
}
