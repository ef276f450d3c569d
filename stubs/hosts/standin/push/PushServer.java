// Stand-in for the vendor's cloud push server: a websocket server that keeps the shops connected by ?mcid=queueup_<mcId>.
package standin.push;

import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PushServer {
    private final String path;
    private final long xtPeriodMillis;
    private int port;
    private Server server;
    private ScheduledExecutorService timer;

    /** port 0 picks a free port; path is the pushParam the login hands out; xtPeriodMillis 0 sends no xt. */
    public PushServer(int port, String path, long xtPeriodMillis) {
        this.port = port;
        this.path = path;
        this.xtPeriodMillis = xtPeriodMillis;
    }

    public synchronized void start() throws InterruptedException {
        if (server != null) {
            return;
        }
        server = new Server(new InetSocketAddress("127.0.0.1", port));
        server.setReuseAddr(true);
        server.start();
        if (!server.started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("push server did not start on port " + port);
        }
        port = server.getPort();
        if (xtPeriodMillis > 0) {
            timer = Executors.newSingleThreadScheduledExecutor();
            timer.scheduleAtFixedRate(this::sendKeepAlive, xtPeriodMillis, xtPeriodMillis, TimeUnit.MILLISECONDS);
        }
    }

    /** Closes every connection (the app sees the push host go away); start() opens the same port again. */
    public synchronized void stop() throws InterruptedException {
        if (timer != null) {
            timer.shutdownNow();
            timer = null;
        }
        if (server != null) {
            server.stop(1000);
            server = null;
        }
    }

    public int getPort() {
        return port;
    }

    public String getPath() {
        return path;
    }

    /** Open connections of the shop with this mcId. */
    public synchronized int connections(String mcId) {
        return sockets(mcId).size();
    }
    /** Sends {pushAction, pcCode, msg, type} to every connection of the shop; returns how many got it. */
    public synchronized int send(String mcId, String pushAction, String pcCode, String msg, int type) {
        List<WebSocket> targets = sockets(mcId);
        for (WebSocket socket : targets) {
            socket.send(message(pushAction, pcCode, msg, type));
        }
        return targets.size();
    }

    private static String message(String pushAction, String pcCode, String msg, int type) {
        JsonObject json = new JsonObject();
        json.addProperty("pushAction", pushAction);
        json.addProperty("pcCode", pcCode == null ? "" : pcCode);
        json.addProperty("msg", msg == null ? "" : msg);
        json.addProperty("type", type);
        return json.toString();
    }

    /** Sends the xt keep-alive prompt to every connected shop; returns how many connections got it. */
    public synchronized int sendKeepAlive() {
        int sent = 0;
        for (WebSocket socket : sockets(null)) {
            socket.send(message("xt", null, null, 0));
            sent++;
        }
        return sent;
    }

    /** Open connections of one shop, or of all shops when mcId is null. */
    private List<WebSocket> sockets(String mcId) {
        List<WebSocket> list = new ArrayList<>();
        if (server != null) {
            for (WebSocket socket : server.getConnections()) {
                if (socket.isOpen() && socket.getAttachment() != null
                        && (mcId == null || ("queueup_" + mcId).equals(socket.getAttachment()))) {
                    list.add(socket);
                }
            }
        }
        return list;
    }

    /** The mcid query value of a descriptor such as /push?mcid=queueup_1001, or null when the path or the mcid is wrong. */
    String shopOf(String descriptor) {
        int q = descriptor.indexOf('?');
        if (q < 0 || !descriptor.substring(0, q).equals(path)) {
            return null;
        }
        for (String pair : descriptor.substring(q + 1).split("&")) {
            if (pair.startsWith("mcid=queueup_") && pair.length() > "mcid=queueup_".length()) {
                return pair.substring("mcid=".length());
            }
        }
        return null;
    }

    private class Server extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Server(InetSocketAddress address) {
            super(address);
        }

        @Override
        public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake request) throws InvalidDataException {
            if (shopOf(request.getResourceDescriptor()) == null) {
                throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "unknown path or mcid: " + request.getResourceDescriptor());
            }
            return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            conn.setAttachment(shopOf(handshake.getResourceDescriptor()));
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}
