/*
 * Keeps a process-wide set of named rules, each holding a keyword list and a return value, rebuilt
 * from a JSON string. Companion.updateRules empties the shared set and then turns every top-level
 * JSON key into a rule. getRulesCopy and getNames give readers snapshots of the set. Each getter
 * first asks CrashShield whether the class or object is marked as crashing and returns null if so.
 * Any error thrown inside a getter goes to CrashShield instead of propagating.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeatureRule {

    private final String name;
    private final String value;
    private final List<String> keywords;

    private FeatureRule(String featureName, List<String> keywords, String returnValue) {
        this.name = featureName;
        this.value = returnValue;
        this.keywords = keywords;
    }

    public FeatureRule(String featureName, List keywords, String returnValue, DefaultConstructorMarker marker) {
        this(featureName, keywords, returnValue);
    }

    /**
     * A CopyOnWriteArraySet lets readers iterate while updateRules clears and refills it, though a
     * reader in between may see an empty or partly filled set. FeatureRule does not override
     * equals, so every parse adds new entries.
     */
    private static final Set<FeatureRule> rules = new CopyOnWriteArraySet<FeatureRule>();

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Example: {"a":{"k":"x, y","v":"1"}} gives a rule named a with keywords "x" and " y",
         * keeping the space, and value "1".
         */
        private final void parseRules(JSONObject json) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject ruleJSON = json.optJSONObject(key);
                // Keys whose value is not a JSON object are skipped.
                if (ruleJSON == null) {
                    continue;
                }
                String keywordsStr = ruleJSON.optString("k");
                String returnValue = ruleJSON.optString("v");
                Intrinsics.checkNotNullExpressionValue(keywordsStr, "k");
                // optString gives an empty string for a missing entry, so a rule without "k" is
                // dropped, while a missing "v" still yields a rule with an empty value.
                if (!(keywordsStr.length() == 0)) {
                    Set<FeatureRule> ruleSet = FeatureRule.getRules();
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    // Splits on every comma with no limit and keeps empty pieces, so "a,,b" gives
                    // three keywords.
                    List keywords = StringsKt.split(keywordsStr, new String[]{","}, false, 0);
                    Intrinsics.checkNotNullExpressionValue(returnValue, "v");
                    ruleSet.add(new FeatureRule(key, keywords, returnValue, null));
                }
            }
        }

        public final Set<FeatureRule> getRulesCopy() {
            // Copies into a new HashSet so callers can change the result without touching the
            // shared set.
            return new HashSet<FeatureRule>(FeatureRule.getRules());
        }

        public final Set<String> getNames() {
            HashSet set = new HashSet<String>();
            Iterator<FeatureRule> it = FeatureRule.getRules().iterator();
            while (it.hasNext()) {
                set.add(it.next().getName());
            }
            return set;
        }

        public final void updateRules(String rulesFromServer) {
            Intrinsics.checkNotNullParameter(rulesFromServer, "rulesFromServer");
            try {
                FeatureRule.getRules().clear();
                parseRules(new JSONObject(rulesFromServer));
            } catch (JSONException je) {
                // malformed rules leave the set empty
            }
        }
    }

    public static final Set getRules() {
        if (CrashShield.isObjectCrashing(FeatureRule.class)) {
            return null;
        }
        try {
            return rules;
        } catch (Throwable th) {
            CrashShield.handleThrowable(th, FeatureRule.class);
            return null;
        }
    }

    public final List<String> getKeywords() {
        if (CrashShield.isObjectCrashing(this)) {
            return null;
        }
        try {
            // Returns a copy so callers cannot alter this rule's keywords.
            List<String> keywordsClone = new ArrayList<String>(this.keywords);
            return keywordsClone;
        } catch (Throwable th) {
            CrashShield.handleThrowable(th, this);
            return null;
        }
    }

    public final String getName() {
        if (CrashShield.isObjectCrashing(this)) {
            return null;
        }
        try {
            return this.name;
        } catch (Throwable th) {
            CrashShield.handleThrowable(th, this);
            return null;
        }
    }

    public final String getValue() {
        if (CrashShield.isObjectCrashing(this)) {
            return null;
        }
        try {
            return this.value;
        } catch (Throwable th) {
            CrashShield.handleThrowable(th, this);
            return null;
        }
    }
}
