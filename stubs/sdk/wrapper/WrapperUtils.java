// Stand-in for the ads SDK's ObjectWrapper.unwrap.
package wrapper;

public final class WrapperUtils {
    public static Object unwrap(ViewWrapper wrapper) {
        return wrapper == null ? null : wrapper.value;
    }
}
