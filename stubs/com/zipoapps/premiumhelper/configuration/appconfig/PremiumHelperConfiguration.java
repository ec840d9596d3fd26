// Stand-in for the PremiumHelper ad, billing and rating service, which no registry serves and
// which is not rebuilt here: only the members that app.util.PremiumHelperSetup calls.
package com.zipoapps.premiumhelper.configuration.appconfig;

import com.zipoapps.ads.config.AdManagerConfiguration;

import java.util.LinkedHashMap;
import java.util.Map;

import za.i_2;

/**
 * The settings the app gave, each under the name of the builder method that set it.
 */
public final class PremiumHelperConfiguration {
    private final Map<String, Object> values;

    private PremiumHelperConfiguration(Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return values.toString();
    }

    public static final class a_2 {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public a_2(boolean value) {
            values.put("a_2", value);
        }

        private a_2 set(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public a_2 a(AdManagerConfiguration adConfiguration) { return set("a", adConfiguration); }
        public a_2 f(String premiumProductId) { return set("f", premiumProductId); }
        public a_2 g(Class<?> mainActivity) { return set("g", mainActivity.getName()); }
        public a_2 h(boolean value) { return set("h", value); }
        public a_2 i(String privacyPolicyUrl) { return set("i", privacyPolicyUrl); }
        public a_2 j(i_2 ratingConfiguration) { return set("j", ratingConfiguration); }
        public a_2 k(int layout) { return set("k", layout); }
        public a_2 l(int layout) { return set("l", layout); }
        public a_2 n(long value) { return set("n", value); }
        public a_2 q(long value) { return set("q", value); }
        public a_2 t(int layout) { return set("t", layout); }
        public a_2 u(String termsUrl) { return set("u", termsUrl); }
        public a_2 v(boolean value) { return set("v", value); }

        public PremiumHelperConfiguration e() {
            return new PremiumHelperConfiguration(new LinkedHashMap<>(values));
        }
    }
}
