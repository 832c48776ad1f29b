// Stand-in for the billing library's one-element iterator (Iterators.singletonIterator).
package collect;

import com.google.android.gms.internal.ads.v21;

import java.util.NoSuchElementException;

public final class SingleIterator extends v21 {
    public final Object element;
    public boolean exhausted;

    public SingleIterator(Object element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !exhausted;
    }

    @Override
    public Object next() {
        if (exhausted) {
            throw new NoSuchElementException();
        }
        exhausted = true;
        return element;
    }
}
