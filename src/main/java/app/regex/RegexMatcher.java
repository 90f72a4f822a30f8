package app.regex;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneNumberDesc;

import java.util.regex.Matcher;

public final class RegexMatcher {
    public boolean matchesPattern(CharSequence userAgent, PhoneNumberDesc lookupKey, boolean defaultOnFailure) {
        String patternString = lookupKey.getNationalNumberPattern();
        // An empty pattern never matches, not even an empty user agent, and is never compiled or
        // cached.
        if (patternString.length() == 0) {
            return false;
        }
        Matcher matcher = patternCache.compileCached(patternString).matcher(userAgent);
        if (!matcher.lookingAt()) {
            return false;
        }
        // A prefix-only match yields the caller's flag
        return matcher.matches() ? true : defaultOnFailure;
    }

    public final PatternCache patternCache = new PatternCache(100);
}
