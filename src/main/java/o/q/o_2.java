/*
 * Parameter annotation kept at runtime for reflection, holding only an encoding that defaults to
 * "binary".
 */
package o.q;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface o_2 {
    String encoding() default "binary";
}
