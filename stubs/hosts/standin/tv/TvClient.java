// Stand-in for a TV display client on the LAN: speaks the app's frame format (4-byte little-endian length, UTF-8 JSON body) and its UDP discovery.
package standin.tv;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TvClient {
    private final String host;
    private final int port;
    private Socket socket;
    private final List<String> messages = new ArrayList<>();

    /** The app's LAN server: NettyServer listens on 8088. */
    public TvClient(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public synchronized void connect() throws IOException {
        socket = new Socket();
        socket.connect(new InetSocketAddress(host, port), 5000);
        Socket current = socket;
        Thread reader = new Thread(() -> read(current), "tv-client");
        reader.setDaemon(true);
        reader.start();
    }

    public synchronized boolean isConnected() {
        return socket != null && !socket.isClosed();
    }

    public synchronized void close() throws IOException {
        if (socket != null) {
            socket.close();
        }
    }

    /** Sends one frame to the app. */
    public synchronized void send(String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(bytes.length).array());
        out.write(bytes);
        out.flush();
    }

    /** Every frame body received so far, in order. */
    public synchronized List<String> getMessages() {
        return new ArrayList<>(messages);
    }

    /** Waits until count messages with this pushAction have come (or the time is up) and returns those there are. */
    public List<String> awaitMessages(String pushAction, int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        List<String> found = messages(pushAction);
        while (found.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            found = messages(pushAction);
        }
        return found;
    }

    /** The first message with this pushAction, or null when none came in time. */
    public String awaitMessage(String pushAction, long timeoutMillis) throws InterruptedException {
        List<String> found = awaitMessages(pushAction, 1, timeoutMillis);
        return found.isEmpty() ? null : found.get(0);
    }

    private List<String> messages(String pushAction) {
        List<String> found = new ArrayList<>();
        for (String message : getMessages()) {
            if (pushAction.equals(actionOf(message))) {
                found.add(message);
            }
        }
        return found;
    }

    private static String actionOf(String message) {
        try {
            JsonElement json = JsonParser.parseString(message);
            if (json.isJsonObject() && json.getAsJsonObject().has("pushAction")) {
                return json.getAsJsonObject().get("pushAction").getAsString();
            }
        } catch (RuntimeException e) {
            // not JSON: the body itself, as "ping"
        }
        return message;
    }

    private void read(Socket current) {
        try {
            DataInputStream in = new DataInputStream(current.getInputStream());
            byte[] head = new byte[4];
            while (true) {
                in.readFully(head);
                int length = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN).getInt();
                if (length < 0 || length > 64 * 1024 * 1024) {
                    throw new IOException("bad frame length " + length);
                }
                byte[] body = new byte[length];
                in.readFully(body);
                synchronized (this) {
                    messages.add(new String(body, StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            try {
                current.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /**
     * The discovery a TV does: a datagram to the app's UDP port (UdpReceiver: 9001), then waits on replyPort (9002)
     * for the app's answer. Returns the answer's text ("9956") or null when none came in time.
     */
    public static String discover(String host, int udpPort, int replyPort, int timeoutMillis) throws IOException {
        try (DatagramSocket listen = new DatagramSocket(null)) {
            listen.setReuseAddress(true);
            listen.bind(new InetSocketAddress(replyPort));
            listen.setSoTimeout(timeoutMillis);
            byte[] hello = "tv".getBytes(StandardCharsets.UTF_8);
            try (DatagramSocket send = new DatagramSocket()) {
                send.send(new DatagramPacket(hello, hello.length, InetAddress.getByName(host), udpPort));
            }
            DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
            try {
                listen.receive(packet);
            } catch (SocketTimeoutException e) {
                return null;
            }
            return new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
        }
    }

    /** Runs a TV by hand: --host 127.0.0.1 --port 8088 [--discover]; prints each message the app sends. */
    public static void main(String[] args) throws Exception {
        String host = "127.0.0.1";
        int port = 8088;
        boolean discover = false;
        for (int i = 0; i < args.length; i++) {
            if ("--host".equals(args[i])) {
                host = args[++i];
            } else if ("--port".equals(args[i])) {
                port = Integer.parseInt(args[++i]);
            } else if ("--discover".equals(args[i])) {
                discover = true;
            }
        }
        if (discover) {
            System.out.println("discovery answer: " + discover(host, 9001, 9002, 5000));
        }
        TvClient tv = new TvClient(host, port);
        tv.connect();
        System.out.println("TV client stand-in connected to " + host + ":" + port);
        int seen = 0;
        for (boolean connected = true; connected; Thread.sleep(200)) {
            connected = tv.isConnected();
            List<String> all = tv.getMessages();
            for (; seen < all.size(); seen++) {
                System.out.println(all.get(seen));
            }
        }
        System.out.println("disconnected");
    }
}
