/*
 * Checks RegexMatcher, which tests a number against a PhoneNumberDesc's national pattern, and the
 * PatternCache beneath it. A full match is accepted. A prefix-only match is accepted only when the
 * caller's flag is true, and an empty pattern matches nothing and adds no cache entry.
 * PatternCache keeps at most its given number of patterns and drops the least recently used one.
 */
package app.regex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneNumberDesc;

import org.junit.Test;

public class RegexMatcherTest {
    private static PhoneNumberDesc desc(String pattern) {
        return new PhoneNumberDesc().setNationalNumberPattern(pattern);
    }

    @Test
    public void matchesWholeNumbersAndYieldsFlagOnPrefixOnly() {
        RegexMatcher matcher = new RegexMatcher();
        PhoneNumberDesc mobile = desc("9\\d{9}");
        assertTrue(matcher.matchesPattern("9161234567", mobile, false));
        assertFalse(matcher.matchesPattern("8161234567", mobile, true));
        // the pattern matches a prefix only: the caller's flag decides
        assertTrue(matcher.matchesPattern("916123456789", mobile, true));
        assertFalse(matcher.matchesPattern("916123456789", mobile, false));
        // an empty pattern never matches and is not cached
        assertFalse(matcher.matchesPattern("", desc(""), true));
        // Only the mobile pattern was compiled and kept; the empty pattern added nothing.
        assertEquals(1, matcher.patternCache.cache.map.size());
    }

    @Test
    public void cacheKeepsMostRecentlyUsedPatternsUpToItsSize() {
        PatternCache cache = new PatternCache(2);
        java.util.regex.Pattern a = cache.compileCached("a+");
        cache.compileCached("b+");
        // Asking for a+ again returns the same Pattern and marks it as most recently used, so
        // adding c+ beyond the size of 2 evicts b+ rather than a+.
        assertSame(a, cache.compileCached("a+"));
        cache.compileCached("c+");
        assertEquals(2, cache.cache.map.size());
        assertTrue(cache.cache.map.containsKey("a+"));
        assertFalse(cache.cache.map.containsKey("b+"));
    }
}
