// Stand-in for the BOS platform's StringUtils.
package kd.bos.util;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
