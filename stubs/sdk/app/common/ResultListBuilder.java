// Stand-in for the billing library's list class; only its static int is read.
package app.common;

public final class ResultListBuilder {
    public static int flags;
}
