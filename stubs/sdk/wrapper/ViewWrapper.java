// Stand-in for the ads SDK's object wrapper (IObjectWrapper) around a view.
package wrapper;

public final class ViewWrapper {
    public Object value;
}
