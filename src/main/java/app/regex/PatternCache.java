package app.regex;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PatternCache {
    public PatternCache.LruMap<String, Pattern> cache;

    public static class LruMap<K,V> {
        public LinkedHashMap<K,V> map;
        public int maxSize;

        @SuppressWarnings("serial")
        public LruMap(int size) {
            this.maxSize = size;
            // The third argument true keeps access order, so get() moves an entry to the tail.
            // removeEldestEntry then drops the least recently used pattern once size exceeds
            // maxSize. The capacity avoids rehashing at load 0.75: a size of 100 gives 134.
            this.map = new LinkedHashMap<K,V>(size * 4 / 3 + 1, 0.75f, true) {
                @Override
                public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                    return this.size() > LruMap.this.maxSize;
                }
            };
        }
    }

    public Pattern compileCached(String patternString) {
        Pattern pattern;
        // In access order get() also reorders the map, so reads need the lock as well.
        synchronized (cache) {
            pattern = cache.map.get(patternString);
        }
        if (pattern == null) {
            // Compiled outside of the lock, so the same pattern may be compiled twice.
            pattern = Pattern.compile(patternString);
            synchronized (cache) {
                cache.map.put(patternString, pattern);
            }
        }
        return pattern;
    }

    /**
     * Create a pattern cache that keeps at most cacheSize of the most recently used patterns.
     * @param cacheSize maximum number of cached patterns
     */
    public PatternCache(int cacheSize) {
        cache = new PatternCache.LruMap<String,Pattern>(cacheSize);
    }
}
