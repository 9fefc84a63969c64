/*
 * Turns a Throwable's printed stack trace into a single string.
 */
package com.evvitix.android.utils.colors;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;

public class ThrowableUtils {
    // Returns the stack trace as text, one line per frame, or "" for null
    public static String getStackTraceText(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // Prints the full trace, causes included, into the in-memory writer. The flush makes sure
        // all of it has reached the StringWriter before it is read.
        t.printStackTrace(pw);
        pw.flush();
        LineNumberReader lnr = new LineNumberReader(new StringReader(sw.toString()));
        ArrayList<String> content = new ArrayList<>();
        try {
            while (true) {
                // readLine strips "\n" or "\r\n" endings. The lines are rejoined with "\n" below,
                // so every line, including the last, ends in "\n".
                String lineContent = lnr.readLine();
                if (lineContent == null) {
                    break;
                }
                content.add(lineContent);
            }
        } catch (IOException ex) {
            // Reading a StringReader is not expected to fail here; if it does, the error text is
            // kept as a final line.
            content.add(ex.toString());
        }
        String[] strArray = new String[content.size()];
        content.toArray(strArray);
        StringBuffer stackTraceText = new StringBuffer();
        for (String line : strArray) {
            stackTraceText.append(line + "\n");
        }
        return stackTraceText.toString();
    }
}
