// Stand-in for the billing library's one-element immutable list (ImmutableList.of(e)).
package collect;

public class SingletonList extends BaseList {
    public final Object element;

    public SingletonList(Object element) {
        this.element = element;
    }

    @Override
    public Object get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("index " + index + ", size 1");
        }
        return element;
    }

    @Override
    public int size() {
        return 1;
    }

    public SingleIterator iterate() {
        return new SingleIterator(element);
    }
}
