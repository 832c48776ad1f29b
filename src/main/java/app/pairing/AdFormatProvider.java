/*
 * Turns the msgId string held by a PairingMessageBuilder into one of three forms, chosen by the
 * variant. Variant 0 gives an ne ad-format constant, variant 1 gives the lowercased string, and
 * any other variant gives a new set holding that lowercased string. msgId is read on each h()
 * call, not at construction, so later changes to the builder's field show up in the result.
 */
package app.pairing;

import com.google.android.gms.internal.ads.jk1;
import com.google.android.gms.internal.ads.ne;

import java.util.HashSet;
import java.util.Locale;

import prefs.PreferenceHelper;

public final class AdFormatProvider implements jk1 {
    public final int variant;
    public final PairingMessageBuilder messageBuilder;

    public AdFormatProvider(PairingMessageBuilder pairingMessageBuilder, int variant) {
        this.variant = variant;
        this.messageBuilder = pairingMessageBuilder;
    }

    @Override
    public final Object h() {
        int variant = this.variant;
        PairingMessageBuilder pairingMessageBuilder = this.messageBuilder;
        switch (variant) {
            case 0: {
                // A null msgId makes the string switch throw a NullPointerException. In the other
                // variants, toLowerCase throws the same exception.
                String format = pairingMessageBuilder.msgId;
                int index;
                switch (format) {
                    case "NATIVE":
                        index = 2;
                        break;
                    case "INTERSTITIAL":
                        index = 1;
                        break;
                    case "REWARDED":
                        index = 3;
                        break;
                    case "BANNER":
                        index = 0;
                        break;
                    default:
                        index = -1;
                        break;
                }
                // For example, "INTERSTITIAL" gives index 1 and so ne.INTERSTITIAL. Matching is
                // case-sensitive, so "banner" falls to -1 and gives AD_INITIATER_UNSPECIFIED.
                return index != 0
                        ? index != 1
                        ? index != 2 ? index != 3 ? ne.AD_INITIATER_UNSPECIFIED : ne.REWARD_BASED_VIDEO_AD : ne.AD_LOADER
                        : ne.INTERSTITIAL : ne.BANNER;
            }
            case 1: {
                // Locale.ROOT keeps the lowercasing independent of the device locale.
                String lowered = pairingMessageBuilder.msgId.toLowerCase(Locale.ROOT);
                PreferenceHelper.checkNotNull(lowered);
                return lowered;
            }
            default: {
                // A new set is built on each call, so callers never share it.
                HashSet hashSet = new HashSet();
                hashSet.add(pairingMessageBuilder.msgId.toLowerCase(Locale.ROOT));
                return hashSet;
            }
        }
    }
}
