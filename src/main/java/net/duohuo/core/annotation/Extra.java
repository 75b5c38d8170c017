package net.duohuo.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field filled from the intent extra {@link #name()} (the field's name when empty), or, when
 * that key is absent, from its StrUtil.camel2Underline form. A null or empty value becomes
 * {@link #def()} when that is not empty.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Extra {
    String name() default "";

    String def() default "";
}
