// Stand-in for the BOS platform's DistributeCache: entries kept in memory.
package kd.bos.cache;

import java.util.concurrent.ConcurrentHashMap;

public class DistributeCache {

    private static final ConcurrentHashMap<String, String> ENTRIES = new ConcurrentHashMap<>();

    public static void put(String key, String value) {
        ENTRIES.put(key, value);
    }

    public static String remove(String key) {
        return ENTRIES.remove(key);
    }
}
