package effects;

/**
 * A value a value callback returns for every frame.
 */
public class EffectValue {
}
