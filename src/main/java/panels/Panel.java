package panels;

/**
 * A list of items whose selection goes to its listener (ExecutorTask 4 delivers it on the right
 * thread).
 */
public class Panel {
    /**
     * Null until set, and then a selection has nowhere to go.
     */
    public Listener listener;

    public interface Listener {
        void onItemSelected(Item item);
    }
}
