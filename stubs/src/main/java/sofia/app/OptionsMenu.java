// Stand-in for Sofia's OptionsMenu.
package sofia.app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface OptionsMenu {
}
