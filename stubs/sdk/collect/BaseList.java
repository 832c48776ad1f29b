// Stand-in for the billing library's immutable list base (ImmutableList); only its static int is read.
package collect;

import java.util.AbstractList;

public abstract class BaseList extends AbstractList {
    public static int count;
}
