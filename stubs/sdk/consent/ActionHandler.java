// Stand-in for the consent SDK's handler of storage actions ("write", "clear") sent by its consent form.
package consent;

import org.json.JSONObject;

public interface ActionHandler {
    boolean handle(String action, JSONObject args);
}
