/*
 * Answers UDP datagrams on port 9001: run() loops on a blocking receive and starts a new
 * UdpBroadcaster thread for each datagram, whatever it contains. close() closes the socket from
 * another thread, which makes the pending receive throw and ends the loop through the catch.
 */
package cn.com.pelribex.queue.push.manager;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public class UdpReceiver extends Thread {
    private DatagramSocket socket;

    public void close() {
        try {
            if (null != socket) {
                socket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        try {
            // 需要一个常开端口
            socket = new DatagramSocket(null);
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(9001));
            byte[] buf = new byte[1024];
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            while (true) {
                //开启数据接收
                Log.e("UdpReceive", "开启数据接收");
                socket.receive(packet);//此方法在接收到数据报前一直阻塞
                Log.e("UdpReceive", packet.toString());
                // The reply goes out from a separate thread, so receiving resumes at once.
                new UdpBroadcaster().start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
