package app.view;

/**
 * ViewCompat.getLayoutDirection under the copies' name.
 */
public class ViewLayoutHelper extends compat.ViewCompat {
}
