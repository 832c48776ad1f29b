package app.adapter;

import java.util.HashMap;

/**
 * The view models of one owner by key (ViewModelStore, whose map and get/put are not public).
 */
public class ViewModelTable {

    /**
     * Keyed by string; a second put under one key replaces the first.
     */
    public final HashMap<String, StoredViewModel> models = new HashMap<>();
}
