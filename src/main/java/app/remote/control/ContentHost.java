package app.remote.control;

/**
 * A screen that shows one of several pages in its content fragment (ButtonClickListener: 0 starts
 * over, any other shows page 0).
 */
public abstract class ContentHost {
    public Content contentFragment;

    public interface Content {
        void reset();

        void show(int page);
    }
}
