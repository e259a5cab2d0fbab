/*
 * Parses text of the form yyyy-MM-dd'T'HH:mm:ss followed by a numeric zone offset such as +0000
 * into a ZonedDateTime, through the one shared INSTANCE.
 */
package unnamed;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public final class DateParser {

    public static final DateParser INSTANCE = new DateParser();

    private DateParser() {
    }

    public final ZonedDateTime parseDate(String dateString) {
        // java.time needs API 26, so older devices get null. Text that does not match the pattern
        // throws DateTimeParseException.
        if (Build.VERSION.SDK_INT >= 26) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
            Intrinsics.checkNotNullExpressionValue(formatter, "ofPattern(\"yyyy-MM-dd'T'HH:mm:ssZ\")");
            return ZonedDateTime.parse(dateString, formatter);
        }
        return null;
    }
}
