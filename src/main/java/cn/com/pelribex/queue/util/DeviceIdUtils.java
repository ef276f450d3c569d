/*
 * Gives the device a lasting identifier kept in a file under external storage, and caches it in
 * memory after the first read. When the file is missing, the directory and file are created and
 * filled with a random UUID as 32 hex digits without dashes. The method is synchronized, so
 * concurrent first calls don't both create the file, and any I/O failure is rethrown as a
 * RuntimeException.
 */
package cn.com.pelribex.queue.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class DeviceIdUtils {
    private static String uuid;
    static String storageDir = Environment.getExternalStorageDirectory() + "/tcsl_queue";

    public synchronized static String getDeviceId() {
        if (uuid == null) {
            File uuidFile = new File(storageDir, "UUID");
            try {
                File storageDirFile = new File(storageDir);
                if (!storageDirFile.exists()) {
                    storageDirFile.mkdirs();
                }

                if (!uuidFile.exists()) {
                    createUuidFile(uuidFile);
                }
                // The file's whole contents become the ID, decoded with the platform default
                // charset; an existing empty file gives "" and that is cached.
                uuid = readUuidFile(uuidFile);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return uuid;
    }

    private static String readUuidFile(File uuidFile) throws IOException {
        String uuid = "";
        if (uuidFile.exists()) {
            RandomAccessFile randomAccessFile = new RandomAccessFile(uuidFile, "r");
            byte[] buff = new byte[(int) randomAccessFile.length()];
            randomAccessFile.readFully(buff);
            uuid = new String(buff);
            randomAccessFile.close();
        }
        return uuid;
    }

    private static void createUuidFile(File uuidFile) throws IOException {
        if (!uuidFile.exists()) {
            uuidFile.createNewFile();
        }
        if (uuidFile.exists()) {
            FileOutputStream fileOutputStream = new FileOutputStream(uuidFile);
            fileOutputStream.write(UUID.randomUUID().toString().replaceAll("-", "").getBytes());
            fileOutputStream.close();
        }
    }
}
