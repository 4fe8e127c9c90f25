/*
 * Replacement for the support library's android.support.v4.util.ArrayMap, which no registry
 * here serves: a plain hash map.
 */
package android.support.v4.util;

import java.util.HashMap;

public class ArrayMap<K, V> extends HashMap<K, V> {
}
