package keyboard;

/**
 * Marks the service a remote screen sends its keys and text through (Client_Service).
 */
public interface ClientSession {
}
