package app.regex;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneNumberDesc;

import java.util.regex.Matcher;

public final class RegexMatcher {
    public boolean matchesPattern(CharSequence number, PhoneNumberDesc numberDesc, boolean allowPrefixMatch) {
        String patternString = numberDesc.getNationalNumberPattern();
        // An empty pattern never matches, not even an empty number, and is never compiled or
        // cached.
        if (patternString.length() == 0) {
            return false;
        }
        Matcher matcher = patternCache.compileCached(patternString).matcher(number);
        if (!matcher.lookingAt()) {
            return false;
        }
        // A prefix-only match yields the caller's flag
        return matcher.matches() ? true : allowPrefixMatch;
    }

    public final PatternCache patternCache = new PatternCache(100);
}
