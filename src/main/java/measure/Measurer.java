package measure;

import widgets.Widget;

/**
 * Measures a widget for the request (BasicMeasure.Measurer).
 */
public interface Measurer {
    /**
     * Returns nothing, so the result goes back into the same measure object.
     */
    void measure(Widget widget, Measure measure);
}
