package messages;

/**
 * The name MultiRoleHelper's XML channel uses for an OptionsMessage.
 */
public final class Options extends OptionsMessage {
}
