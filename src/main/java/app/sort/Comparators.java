package app.sort;

import java.util.Comparator;

import app.diff.Snake;

/**
 * Orders snakes by their start in the old list, then in the new list.
 */
public final class Comparators {

    public static final Comparator SNAKE_ORDER = new Comparator() {
        @Override
        public int compare(Object first, Object second) {
            Snake a = (Snake) first;
            Snake b = (Snake) second;
            // Example: startX 3 against 5 gives -2, so the first sorts first. Equal starts fall
            // back to startY.
            int cmpX = a.startX - b.startX;
            return cmpX == 0 ? a.startY - b.startY : cmpX;
        }
    };
}
