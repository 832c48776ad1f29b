package theme;

import com.google.android.material.resources.MaterialAttributes;

/**
 * The copies' name for material's MaterialAttributes (resolve a theme attribute).
 */
public class ThemeAttrs extends MaterialAttributes {
}
