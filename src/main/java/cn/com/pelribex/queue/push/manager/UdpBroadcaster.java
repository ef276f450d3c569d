package cn.com.pelribex.queue.push.manager;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * This thread sends one datagram to the limited broadcast address on port 9002, then ends.
 */
public class UdpBroadcaster extends Thread {
    /** Where the discovery answer goes: the LAN's broadcast address, or this machine where no LAN may be reached. */
    public static final String SETTING = "queue.lan.broadcast";

    @Override
    public void run() {
        try (DatagramSocket socket = new DatagramSocket(null)) {
            socket.setReuseAddress(true);
            String content = String.valueOf(9956);
            // The payload is the text "9956", encoded with the platform default charset.
            byte[] data = content.getBytes();
            // 广播到端口9002
            DatagramPacket packet = new DatagramPacket(data, data.length);
            packet.setAddress(InetAddress.getByName(System.getProperty(SETTING, "255.255.255.255")));
            packet.setPort(9002);
            //发送数据报
            Log.e("UdpSend", "发送数据");
            socket.send(packet);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
