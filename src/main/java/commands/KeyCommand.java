package commands;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * One Roku ECP keypress: POST host + "/keypress/" + key, where host is the device's base URL
 * (http://IP:8060) and key an ECP key name (Home, Select, Backspace, Lit_a ...). The key goes into
 * the path URL-encoded, so "Lit_ " becomes Lit_%20 and "Lit_/" becomes Lit_%2F.
 */
public final class KeyCommand {
    public final String host;
    public final String key;

    public KeyCommand(String host, String key) {
        this.host = host;
        this.key = key;
    }

    public String getMethod() {
        return "POST";
    }

    public String getUrl() {
        try {
            // URLEncoder encodes for forms and turns a space into +, so this replace makes a space
            // %20 in the path; a literal plus is already %2B.
            return host + "/keypress/" + URLEncoder.encode(key, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this is never reached.
            throw new IllegalStateException(e);
        }
    }
}
