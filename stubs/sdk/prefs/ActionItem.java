// Stand-in for an ads SDK action type (compile-only: only named by a callback interface).
package prefs;

public final class ActionItem {
}
