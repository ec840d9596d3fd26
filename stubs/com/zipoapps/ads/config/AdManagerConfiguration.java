// Stand-in for the PremiumHelper ad, billing and rating service, which no registry serves and
// which is not rebuilt here: only the members that app.util.PremiumHelperSetup calls.
package com.zipoapps.ads.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The ad unit ids, by kind of ad, as the app gave them.
 */
public final class AdManagerConfiguration {
    private final Map<String, String> adUnitIds;

    private AdManagerConfiguration(Map<String, String> adUnitIds) {
        this.adUnitIds = adUnitIds;
    }

    @Override
    public String toString() {
        return "ads " + adUnitIds;
    }

    public static final class Builder {
        private final Map<String, String> adUnitIds = new LinkedHashMap<>();

        private Builder put(String kind, String id) {
            adUnitIds.put(kind, id);
            return this;
        }

        public Builder bannerAd(String id) { return put("banner", id); }
        public Builder interstitialAd(String id) { return put("interstitial", id); }
        public Builder rewardedAd(String id) { return put("rewarded", id); }
        public Builder nativeAd(String id) { return put("native", id); }
        public Builder exitBannerAd(String id) { return put("exitBanner", id); }
        public Builder exitNativeAd(String id) { return put("exitNative", id); }

        public AdManagerConfiguration build() {
            return new AdManagerConfiguration(new LinkedHashMap<>(adUnitIds));
        }
    }
}
