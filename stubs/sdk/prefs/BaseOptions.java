// Stand-in for the ads SDK's preload options base class (compile-only).
package prefs;

public class BaseOptions {
}
