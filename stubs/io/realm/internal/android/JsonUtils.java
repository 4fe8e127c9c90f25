// Stand-in for the Realm library (io.realm), written for this project.
package io.realm.internal.android;

import java.time.Instant;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Date parsing for the JSON import of generated proxies. */
public class JsonUtils {
    private static final Pattern MILLIS = Pattern.compile("/Date\\((-?\\d+)[^)]*\\)/|(-?\\d+)");

    /**
     * Reads milliseconds since the epoch, bare or as "/Date(ms)/", or an ISO-8601 instant such
     * as "2015-06-01T10:00:00Z". Null or empty text gives null.
     */
    public static Date stringToDate(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        Matcher matcher = MILLIS.matcher(date);
        if (matcher.matches()) {
            String millis = matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
            return new Date(Long.parseLong(millis));
        }
        return Date.from(Instant.parse(date));
    }
}
