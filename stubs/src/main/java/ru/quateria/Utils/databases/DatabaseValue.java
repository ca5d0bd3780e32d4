// Replacement for the Quateria library's marker of database value classes.
package ru.quateria.Utils.databases;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface DatabaseValue {
}
