// Stand-in for the ads SDK's LoadAdError.
package adsdk;

public final class LoadFailure extends AdFailure {
}
