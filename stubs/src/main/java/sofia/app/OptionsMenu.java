// Stand-in for Sofia's OptionsMenu: the screen has the menu named after its class.
package sofia.app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface OptionsMenu {
}
