// Replacement for LuxinFine helper's mark on a recipe-view handler: the machine it belongs to.
package ml.luxinfine.helper.jei;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JEIModuleItem {
    String item();
}
