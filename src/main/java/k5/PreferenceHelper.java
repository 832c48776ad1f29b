package k5;

/**
 * Another name of prefs.PreferenceHelper (the same preferences file).
 */
public class PreferenceHelper extends prefs.PreferenceHelper {
}
