// Part of the stand-in for the product's back end: reads multipart/form-data bodies (uploads).
package server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

/** Splits a multipart body into text fields and file parts (by field name). */
final class Multipart {
    private Multipart() {
    }

    static void parse(String contentType, byte[] body, Map<String, String> fields, Map<String, byte[]> files) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = contentType.substring(at + "boundary=".length()).replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the next delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd > 0 && headerEnd < end) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
                String name = attribute(headers, "name");
                if (name != null) {
                    // Only the presence of a filename attribute marks a part as a file; the
                    // filename and the part's Content-Type are dropped, and a name sent in several
                    // parts keeps only its last part, although multipart/form-data lets a name
                    // repeat.
                    if (attribute(headers, "filename") != null) {
                        files.put(name, content);
                    } else {
                        fields.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String attr) {
        String marker = " " + attr + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) {
            marker = ";" + attr + "=\"";
            at = headers.indexOf(marker);
        }
        if (at < 0) {
            return null;
        }
        int from = at + marker.length();
        int to = headers.indexOf('"', from);
        return to < 0 ? null : headers.substring(from, to);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
