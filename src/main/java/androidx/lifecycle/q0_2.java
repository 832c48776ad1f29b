package androidx.lifecycle;

import java.util.HashMap;

/**
 * The view models of one owner by key (ViewModelStore).
 */
public class q0_2 {

    public final HashMap<String, o0_2> a = new HashMap<>();
}
