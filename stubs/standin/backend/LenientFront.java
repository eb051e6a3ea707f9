// A stand-in for the app's backend, which can't be had: the front door on the backend's address.
// The JDK HttpServer refuses a request target that is not a valid java.net.URI with 400 before any
// handler runs, e.g. the app's own "User?id=3&phone={phone}" (OkHttp sends the braces as they are,
// and a web server takes them). This front percent-encodes such characters in the request line
// and passes the connection on to the HttpServer, one request per connection.
package standin.backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class LenientFront {

    private static final String UNSAFE = "{}|\\^`\"<> ";

    private final ServerSocket socket;
    /** Where the HttpServer listens. */
    InetSocketAddress backend;

    LenientFront(InetSocketAddress address) throws IOException {
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(address, 50);
    }

    void start() {
        daemon(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    daemon(() -> serve(client));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "standin-backend-front");
        t.setDaemon(true);
        t.start();
    }

    private void serve(Socket client) {
        try (Socket c = client; Socket b = new Socket()) {
            b.connect(backend);
            InputStream in = new BufferedInputStream(c.getInputStream());
            String head = readHead(in);
            if (head == null) return;
            int eol = head.indexOf("\r\n");
            String[] line = head.substring(0, eol).split(" ", 3);
            if (line.length == 3) line[1] = encode(line[1]);
            OutputStream toBackend = b.getOutputStream();
            toBackend.write(closing(String.join(" ", line) + head.substring(eol)).getBytes(StandardCharsets.ISO_8859_1));
            toBackend.flush();
            // the request body, if any, as it comes
            daemon(() -> pipe(in, toBackend));
            InputStream fromBackend = new BufferedInputStream(b.getInputStream());
            String reply = readHead(fromBackend);
            if (reply == null) return;
            OutputStream out = c.getOutputStream();
            out.write(closing(reply).getBytes(StandardCharsets.ISO_8859_1));
            Matcher length = Pattern.compile("(?im)^content-length:\\s*(\\d+)").matcher(reply);
            if (length.find()) {
                out.write(fromBackend.readNBytes(Integer.parseInt(length.group(1))));
                out.flush();
            } else {
                pipe(fromBackend, out);
            }
        } catch (IOException e) {
            // the client or the server went away
        }
    }

    /** The head up to and including the blank line, or null at the end of the stream. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            head.write(c);
            if (c == '\n' && head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                return head.toString(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /** The same head with "Connection: close", so each connection carries one exchange. */
    private static String closing(String head) {
        StringBuilder sb = new StringBuilder();
        for (String h : head.substring(0, head.length() - 4).split("\r\n")) {
            if (!h.regionMatches(true, 0, "Connection:", 0, 11)) sb.append(h).append("\r\n");
        }
        return sb.append("Connection: close\r\n\r\n").toString();
    }

    private static String encode(String target) {
        StringBuilder sb = new StringBuilder();
        for (char ch : target.toCharArray()) {
            if (UNSAFE.indexOf(ch) >= 0) sb.append(String.format("%%%02X", (int) ch));
            else sb.append(ch);
        }
        return sb.toString();
    }

    private static void pipe(InputStream in, OutputStream out) {
        byte[] buf = new byte[8192];
        int n;
        try {
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // the other side closed
        }
    }
}
