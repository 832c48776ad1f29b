// Stand-in for the SDKs' unmodifiable iterator (UnmodifiableIterator): remove is not supported.
package com.google.android.gms.internal.ads;

import java.util.Iterator;

public abstract class v21 implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
