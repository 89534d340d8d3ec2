package com.renronor.model.pgm.sec.annotation;

import com.renronor.model.pgm.sec.type.Unit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Associates a field with a unit, kept at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface UnitField {

    /**
     * Required member, so every use of this annotation must name a unit explicitly.
     */
    Unit unit();

}
