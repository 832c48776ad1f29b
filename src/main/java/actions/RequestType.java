package actions;

/**
 * The kind of Roku ECP request a KeyCommandTask runs; keypress is a POST to /keypress/&lt;Key&gt;.
 */
public enum RequestType {
    keypress
}
