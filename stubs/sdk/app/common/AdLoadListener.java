// Stand-in for the ads SDK's query-info callback (QueryInfoGenerationCallback); compile-only, never called.
package app.common;

public abstract class AdLoadListener {
}
