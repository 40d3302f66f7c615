/*
 * Appends one log line to the buffer: the local time to the millisecond without the year, then the
 * tag and message, ending in a newline.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class LogFormatter {
    public static void appendLogLine(StringBuffer sb, String tag, String messageString) {
        sb.append(String.format("%s; TAG: %s;   Message: %s; \n",
                new SimpleDateFormat("MM-dd HH:mm:ss.SSS").format(new Date(System.currentTimeMillis())), tag,
                messageString));
    }
}
