// Stand-in for an ads SDK JSON loader interface (compile-only).
package prefs;

import org.json.JSONObject;

public interface JsonSource {
    Object load(String key, JSONObject json);
}
