package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in's listening port. The app sends some query values unencoded (the library system's
 * "param={...}" JSON), which OkHttp passes on as they are and com.sun.net.httpserver refuses
 * (400, URISyntaxException). The front takes one request per connection, percent-encodes the
 * characters of the request target that a URI may not hold, asks the inner server with
 * "Connection: close" and hands the answer back (saying "Connection: close"), then closes the
 * connection.
 */
final class Front {

    private static final String NOT_IN_URI = "{}|\\^`\"<> ";

    private Front() {
    }

    static void serve(final ServerSocket listen, final int innerPort) {
        final ExecutorService pool = Executors.newCachedThreadPool();
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!listen.isClosed()) {
                    try {
                        final Socket client = listen.accept();
                        pool.execute(new Runnable() {
                            @Override
                            public void run() {
                                relay(client, innerPort, pool);
                            }
                        });
                    } catch (IOException e) {
                        // closed: stop accepting
                    }
                }
                pool.shutdown();
            }
        }, "stand-in front");
        accept.setDaemon(true);
        accept.start();
    }

    static void relay(Socket client, int innerPort, ExecutorService pool) {
        Socket inner = new Socket();
        try {
            final InputStream in = client.getInputStream();
            byte[] head = readHead(in);
            if (head == null) {
                return;
            }
            inner.connect(new InetSocketAddress("127.0.0.1", innerPort));
            final OutputStream toInner = inner.getOutputStream();
            toInner.write(rewrite(new String(head, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1));
            toInner.flush();
            // The body (if any) goes on as it comes, whatever its framing.
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    copy(in, toInner);
                }
            });
            // The answer says the connection closes, so the app does not send on it again.
            InputStream fromInner = inner.getInputStream();
            byte[] answer = readHead(fromInner);
            if (answer == null) {
                return;
            }
            String h = new String(answer, StandardCharsets.ISO_8859_1);
            h = h.substring(0, h.length() - 2) + "Connection: close\r\n\r\n";
            client.getOutputStream().write(h.getBytes(StandardCharsets.ISO_8859_1));
            copy(fromInner, client.getOutputStream());
        } catch (IOException e) {
            // the app went away
        } finally {
            close(inner);
            close(client);
        }
    }

    /** The request line and headers, up to and including the blank line; null at end of stream. */
    static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int b;
        int matched = 0;
        while ((b = in.read()) >= 0) {
            out.write(b);
            matched = (b == '\r' || b == '\n') ? matched + 1 : 0;
            if (matched == 4) {
                return out.toByteArray();
            }
        }
        return null;
    }

    /** Encodes the target of the request line and asks for the connection to close after it. */
    static String rewrite(String head) {
        String[] lines = head.split("\r\n");
        StringBuilder sb = new StringBuilder();
        String[] parts = lines[0].split(" ", 3);
        if (parts.length == 3) {
            StringBuilder target = new StringBuilder();
            for (byte b : parts[1].getBytes(StandardCharsets.ISO_8859_1)) {
                int c = b & 0xff;
                if (c < 0x21 || c > 0x7e || NOT_IN_URI.indexOf(c) >= 0) {
                    target.append('%').append(String.format("%02X", c));
                } else {
                    target.append((char) c);
                }
            }
            sb.append(parts[0]).append(' ').append(target).append(' ').append(parts[2]).append("\r\n");
        } else {
            sb.append(lines[0]).append("\r\n");
        }
        for (int i = 1; i < lines.length; i++) {
            if (!lines[i].isEmpty() && !lines[i].toLowerCase().startsWith("connection:")) {
                sb.append(lines[i]).append("\r\n");
            }
        }
        sb.append("Connection: close\r\n\r\n");
        return sb.toString();
    }

    static void copy(InputStream in, OutputStream out) {
        byte[] buf = new byte[8192];
        try {
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // one side closed
        }
    }

    static void close(Socket s) {
        try {
            s.close();
        } catch (IOException e) {
            // closed already
        }
    }
}
