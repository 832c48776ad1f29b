// Stand-in for an SDK interface TaggedHolder implements (compile-only); which of its methods belong to it is not known.
package inject;

public interface ValueProvider {
}
