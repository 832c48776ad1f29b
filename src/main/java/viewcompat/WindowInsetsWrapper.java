package viewcompat;

import androidx.core.view.WindowInsetsCompat;

/**
 * The copies' name for WindowInsetsCompat.
 */
public class WindowInsetsWrapper extends WindowInsetsCompat {

    public WindowInsetsWrapper(WindowInsetsCompat insets) {
        super(insets);
    }
}
