/*
 * Orders Endpoints by their titles using the default-locale Collator, so sorting follows locale
 * rules rather than raw character codes.
 */
package app.remote.control;

import java.text.Collator;
import java.util.Comparator;

import obtara.Endpoint;

public final class NameComparator implements Comparator<Endpoint> {
    public final Collator collator = Collator.getInstance();

    @Override
    public int compare(Endpoint lhs, Endpoint rhs) {
        CharSequence lhsL = lhs.getTitle();
        CharSequence rhsL = rhs.getTitle();
        return collator.compare(lhsL, rhsL);
    }
}
