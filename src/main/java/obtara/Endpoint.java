/*
 * Base for an addressable endpoint whose URI is its identity: ordering, equality and hashing all
 * go through getUri. A subclass whose URI can change therefore also changes identity.
 */
package obtara;

import android.net.Uri;

public abstract class Endpoint implements Comparable {
    public Endpoint delegate;

    public abstract CharSequence getTitle();

    public abstract Uri getUri();

    @Override
    public final int compareTo(Object o) {
        // The unchecked cast means comparing with anything other than an Endpoint throws
        // ClassCastException.
        return getUri().compareTo(((Endpoint) o).getUri());
    }

    @Override
    public final String toString() {
        return String.format("%s (%s)", getTitle().toString(), getUri());
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Endpoint && getUri().equals(((Endpoint) o).getUri()));
    }

    @Override
    public int hashCode() {
        return getUri().hashCode();
    }
}
