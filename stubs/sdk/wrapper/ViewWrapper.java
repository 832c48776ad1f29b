// Stand-in for the ads SDK's object wrapper (IObjectWrapper) around a view.
package wrapper;

public final class ViewWrapper {
    public final Object value;

    public ViewWrapper(Object value) {
        this.value = value;
    }
}
