/*
 * Mutable record of a saved remote. BrandClickListener fills only brandName, which
 * RecentRemotesAdapter displays, and leaves kind at 0.
 */
package app.remote;

public final class RemoteEntry {
    public String brandName;
    public int kind;
}
