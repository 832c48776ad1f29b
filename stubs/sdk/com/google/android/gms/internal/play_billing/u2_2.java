// Stand-in for the billing library's immutable list (ImmutableList): a plain copy of the given elements.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;

/**
 * This list can be changed with add and remove, unlike ImmutableList, which throws
 * UnsupportedOperationException on those calls.
 */
public class u2_2 extends ArrayList {
    public u2_2(Collection elements) {
        super(elements);
    }

    public static u2_2 o(Collection elements) {
        return new u2_2(elements);
    }
}
