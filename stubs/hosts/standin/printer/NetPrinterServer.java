// Stand-in for a network ESC/POS ticket printer (raw TCP, one job per connection), keeping each job's text lines, images, QR codes and cuts.
package standin.printer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class NetPrinterServer {
    private static final Charset GBK = Charset.forName("GBK");

    /** One print job: what one connection sent. */
    public static class Job {
        public final List<String> lines = new ArrayList<>();
        public final List<String> qrCodes = new ArrayList<>();
        public int images;
        public int cuts;

        @Override
        public String toString() {
            return "Job{lines=" + lines + ", qrCodes=" + qrCodes + ", images=" + images + ", cuts=" + cuts + "}";
        }
    }

    private int port;
    private ServerSocket serverSocket;
    private final List<Job> jobs = new ArrayList<>();

    /** port 0 picks a free port (real printers listen on 9100). */
    public NetPrinterServer(int port) {
        this.port = port;
    }

    public synchronized void start() throws IOException {
        if (serverSocket != null) {
            return;
        }
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new java.net.InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        serverSocket = socket;
        port = socket.getLocalPort();
        Thread acceptor = new Thread(() -> accept(socket), "net-printer-" + port);
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Takes the printer off line; start() puts it back on the same port. */
    public synchronized void stop() throws IOException {
        if (serverSocket != null) {
            serverSocket.close();
            serverSocket = null;
        }
    }

    public int getPort() {
        return port;
    }

    public synchronized List<Job> getJobs() {
        return new ArrayList<>(jobs);
    }

    private void accept(ServerSocket server) {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                Thread reader = new Thread(() -> read(client), "net-printer-job");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void read(Socket client) {
        Job job = new Job();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (Socket socket = client) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            OutputStream out = socket.getOutputStream();
            int b;
            while ((b = in.read()) >= 0) {
                if (b == 0x0A) {
                    job.lines.add(new String(text.toByteArray(), GBK));
                    text.reset();
                } else if (b == 0x1B) {
                    escape(in, job);
                } else if (b == 0x1D) {
                    group(in, out, job);
                } else if (b == 0x1C) {
                    // FS & and FS . switch the Chinese mode; FS p takes two bytes, the others one
                    int c = in.readUnsignedByte();
                    skip(in, c == '&' || c == '.' ? 0 : c == 'p' ? 2 : 1);
                } else if (b == 0x10) {
                    // DLE EOT n: real-time status request; 0x12 is "on line, no error, paper present"
                    if (in.readUnsignedByte() == 0x04) {
                        in.readUnsignedByte();
                        out.write(0x12);
                        out.flush();
                    }
                } else if (b >= 0x20) {
                    text.write(b);
                }
            }
        } catch (EOFException e) {
            // a command cut short by the end of the job
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (text.size() > 0) {
            job.lines.add(new String(text.toByteArray(), GBK));
        }
        // a connection that only asked for the status or only reset the printer printed nothing
        if (!job.lines.isEmpty() || !job.qrCodes.isEmpty() || job.images > 0 || job.cuts > 0) {
            synchronized (this) {
                jobs.add(job);
            }
        }
    }

    private static void skip(DataInputStream in, int count) throws IOException {
        in.readFully(new byte[count]);
    }

    /** ESC commands: counts the ESC i / ESC m cuts, skips each one's parameters. */
    private static void escape(DataInputStream in, Job job) throws IOException {
        int c = in.readUnsignedByte();
        switch (c) {
            case 'i': case 'm':
                job.cuts++;
                break;
            case '@': case '2': case '<':
                break;
            case '$': case '\\':
                skip(in, 2);
                break;
            case '*': {
                int m = in.readUnsignedByte();
                int n = in.readUnsignedByte() + 256 * in.readUnsignedByte();
                skip(in, m >= 32 ? n * 3 : n);
                break;
            }
            case 'p':
                skip(in, 3);
                break;
            case 'B': case 'c':
                skip(in, 2);
                break;
            case 'D':
                while (in.readUnsignedByte() != 0) {
                    // NUL-terminated tab positions
                }
                break;
            default:
                skip(in, 1);
        }
    }

    /** GS commands: counts cuts, raster images and QR codes, skips the rest. */
    private static void group(DataInputStream in, OutputStream out, Job job) throws IOException {
        int c = in.readUnsignedByte();
        switch (c) {
            case 'V': {
                int m = in.readUnsignedByte();
                if (m == 65 || m == 66) {
                    skip(in, 1);
                }
                job.cuts++;
                break;
            }
            case 'v': {
                skip(in, 2);
                int width = in.readUnsignedByte() + 256 * in.readUnsignedByte();
                int height = in.readUnsignedByte() + 256 * in.readUnsignedByte();
                skip(in, width * height);
                job.images++;
                break;
            }
            case '(': {
                int fn = in.readUnsignedByte();
                int len = in.readUnsignedByte() + 256 * in.readUnsignedByte();
                byte[] body = new byte[len];
                in.readFully(body);
                // GS ( k with cn 49, fn 80 stores the QR code's data
                if (fn == 'k' && len > 3 && body[0] == 49 && body[1] == 80) {
                    job.qrCodes.add(new String(body, 3, len - 3, GBK));
                }
                break;
            }
            case 'k': {
                int m = in.readUnsignedByte();
                if (m <= 6) {
                    while (in.readUnsignedByte() != 0) {
                        // NUL-terminated bar code data
                    }
                } else {
                    skip(in, in.readUnsignedByte());
                }
                break;
            }
            case 'L': case 'W': case 'P': case '$':
                skip(in, 2);
                break;
            case 'r': // GS r n: status request; 0 = paper present, drawer closed
                skip(in, 1);
                out.write(0);
                out.flush();
                break;
            default:
                skip(in, 1);
        }
    }

    /** Runs a printer by hand: --port 9100; prints each job as it arrives. */
    public static void main(String[] args) throws Exception {
        int port = 9100;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if ("--port".equals(args[i])) {
                port = Integer.parseInt(args[i + 1]);
            }
        }
        NetPrinterServer printer = new NetPrinterServer(port);
        printer.start();
        System.out.println("network printer stand-in listening on 127.0.0.1:" + printer.getPort());
        for (int seen = 0; ; ) {
            List<Job> all = printer.getJobs();
            for (; seen < all.size(); seen++) {
                System.out.println(all.get(seen));
            }
            Thread.sleep(200);
        }
    }
}
