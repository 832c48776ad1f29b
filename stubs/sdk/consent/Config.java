// Stand-in for the consent SDK's configuration (compile-only: only named as a type).
package consent;

public final class Config {
}
