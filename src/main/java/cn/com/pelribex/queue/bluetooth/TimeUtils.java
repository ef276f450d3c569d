package cn.com.pelribex.queue.bluetooth;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Base64;

import cn.com.pelribex.queue.util.PreferenceStore;

import print.ticket.template.layout.element.PrintElement;
import printer.sdk.lib.core.printable.Printable;
import printer.sdk.lib.core.printable.TextPrintable;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Shared helpers: times as the queue tables store them, cursors and streams, paths, screen sizes,
 * phone numbers, print lines and bitmaps, and the request codec.
 * <p>
 * Queue times are stored as "yyyy-MM-dd HH:mm:ss.SSS" text, so they sort as text and keep the
 * millisecond that reordering and uploads add; dates as "yyyy-MM-dd". Durations are whole minutes.
 */
public class TimeUtils {

    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    /**
     * Patterns tried in turn when a time is read back, longest first.
     */
    private static final String[] PARSE_PATTERNS = {TIME_PATTERN, DATE_TIME_PATTERN, "yyyy-MM-dd HH:mm", DATE_PATTERN};
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    // ---------------------------- times ----------------------------

    private static String format(String pattern, long millis) {
        // A new SimpleDateFormat per call, since one instance is not thread-safe. It uses the
        // default time zone and locale.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public static String formatTime(long millis) {
        return format(TIME_PATTERN, millis);
    }

    /**
     * These format and getNow names all give the same TIME_PATTERN text.
     */
    public static String formatMillis(long millis) {
        return formatTime(millis);
    }

    public static String formatUploadTime(long millis) {
        return formatTime(millis);
    }

    public static String formatPrintTime(long millis) {
        return formatTime(millis);
    }

    public static String getCurrentTime() {
        return formatTime(System.currentTimeMillis());
    }

    public static String getNowTime() {
        return getCurrentTime();
    }

    public static String getNowMillTime() {
        return getCurrentTime();
    }

    /**
     * The old database's DATETIME text, to the second.
     */
    public static String getCurrentDateTime() {
        return format(DATE_TIME_PATTERN, System.currentTimeMillis());
    }

    public static String getCurrentDate() {
        return format(DATE_PATTERN, System.currentTimeMillis());
    }

    /**
     * Reads a time in any of the stored shapes; 0 when it is empty or cannot be read.
     */
    public static long parseMillis(String time) {
        // Null or blank gives 0, the same as unreadable text, so callers cannot tell them apart.
        if (time == null || time.trim().isEmpty()) {
            return 0;
        }
        // The order matters because parse reads only a leading part of the text. Tried first, the
        // date-only pattern would read a full time as that day's midnight.
        for (String pattern : PARSE_PATTERNS) {
            try {
                // Lenient by default, so an out-of-range field such as month 13 rolls over instead
                // of failing.
                return new SimpleDateFormat(pattern).parse(time.trim()).getTime();
            } catch (ParseException e) {
                // try the next, shorter shape
            }
        }
        return 0;
    }

    public static long parseTime(String time) {
        return parseMillis(time);
    }

    public static long toMillis(String time) {
        return parseMillis(time);
    }

    public static long dateToMillis(String date) {
        return parseMillis(date);
    }

    /**
     * Whole minutes from start to now, as text: "12".
     */
    public static String getDuration(String now, String start) {
        // Integer division truncates: 119999 ms gives "1". An unreadable time reads as 0, so the
        // count then runs from or to the epoch. A start after now gives a negative value.
        return String.valueOf((parseMillis(now) - parseMillis(start)) / 60000L);
    }

    public static String calculateDuration(String now, String start) {
        return getDuration(now, start);
    }

    /**
     * Whole minutes from the earlier time to the later one, as text.
     */
    public static String getTimeDifference(String later, String earlier) {
        // Later time first, as in getDuration.
        return getDuration(later, earlier);
    }

    /**
     * What a ticket prints where a time is missing.
     */
    public static String getEmptyTimeText() {
        return "";
    }

    /**
     * This device's LAN address, which tells its own LAN messages apart and names its NSD service.
     */
    public static String getTimeTag() {
        return getIpAddress();
    }

    // ---------------------------- cursors, streams, files ----------------------------

    public static void close(Cursor cursor) {
        // Null and already closed cursors are skipped, so this can run unconditionally in a
        // finally block.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    public static void closeCursors(Cursor... cursors) {
        for (Cursor cursor : cursors) {
            close(cursor);
        }
    }

    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                // Each close is tried on its own. An IOException from one is printed, and the rest
                // still close.
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Makes sure the database folder and the shared storage folder exist.
     */
    public static void initPaths(String dbDir, String storageDir) throws IOException {
        for (String dir : new String[]{dbDir, storageDir}) {
            File file = new File(dir);
            // An existing folder passes. A path that is a file, or a failed mkdirs, throws.
            if (!file.isDirectory() && !file.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
        }
    }

    /**
     * Unpacks every entry of the zip under destDir, keeping the folders of the zip.
     */
    public static void unzipFile(File zipFile, String destDir) throws IOException {
        ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile));
        try {
            byte[] buffer = new byte[4096];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(destDir, entry.getName());
                // Canonical paths resolve ".." and links, so an entry that would land outside
                // destDir is refused before it is written. Entries already unpacked stay on disk.
                String outPath = out.getCanonicalPath();
                String destPath = new File(destDir).getCanonicalPath();
                if (!outPath.equals(destPath) && !outPath.startsWith(destPath + File.separator)) {
                    throw new IOException("entry outside destination: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // A zip need not list a folder before its files, so the parent is made here.
                out.getParentFile().mkdirs();
                // An existing file of the same name is overwritten.
                OutputStream os = new FileOutputStream(out);
                try {
                    int len;
                    // read stops at the end of the current entry, and getNextEntry then moves on.
                    while ((len = in.read(buffer)) > 0) {
                        os.write(buffer, 0, len);
                    }
                } finally {
                    os.close();
                }
            }
        } finally {
            // Also closes the FileInputStream underneath.
            in.close();
        }
    }

    // ---------------------------- device and screen ----------------------------

    public static int dp2px(int dp) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, which gives 5 px.
        // The density comes from the system resources.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(int dp) {
        return dp2px(dp);
    }

    /**
     * The first IPv4 address of this device that is not the loopback one; empty when there is none.
     */
    public static String getIpAddress() {
        try {
            // The first match in the order the system lists interfaces, so with several networks
            // the choice follows that order.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Empty when the package is not found.
            return "";
        }
    }

    /**
     * Whether the voice settings measure the length of each prompt file.
     */
    public static boolean isAudioDurationEnabled() {
        return true;
    }

    /**
     * Shows fragment to in the container in place of from, keeping from for later.
     */
    public static void switchFragment(FragmentManager manager, Fragment to, Fragment from, int containerId) {
        // The same fragment needs nothing, and hiding it would leave it hidden.
        if (to == from) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (from != null) {
            transaction.hide(from);
        }
        // Adding a fragment that is already added throws, so it is only shown.
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(containerId, to);
        }
        // Allowed after onSaveInstanceState; the switch can then be lost when the state is
        // restored.
        transaction.commitAllowingStateLoss();
    }

    // ---------------------------- phone numbers ----------------------------

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileNumber(String phone) {
        // matches needs the whole string, so spaces, dashes or a country prefix fail. 12345678901
        // passes and 22345678901 fails.
        return phone != null && phone.matches("1\\d{10}");
    }

    public static boolean isValid(String phone) {
        return isMobileNumber(phone);
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobileNumber(phone);
    }

    // ---------------------------- bitmaps for printing ----------------------------

    public static Bitmap loadBitmap(Context context, String path) throws FileNotFoundException {
        InputStream in = new FileInputStream(path);
        try {
            // Null when BitmapFactory cannot decode the file.
            return BitmapFactory.decodeStream(in);
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Fits the bitmap into a white square of size pixels, margin pixels inside each edge, so
     * transparent parts print white.
     */
    public static Bitmap toPrintBitmap(Bitmap bitmap, int size, int margin) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        int inner = size - 2 * margin;
        // The smaller ratio keeps the aspect ratio and fits both sides, so small images are scaled
        // up. Example: size 200, margin 10, a 360x240 bitmap: inner 180, scale 0.5, 180x120 drawn
        // at left 10, top 40.
        float scale = Math.min((float) inner / bitmap.getWidth(), (float) inner / bitmap.getHeight());
        int w = Math.round(bitmap.getWidth() * scale);
        int h = Math.round(bitmap.getHeight() * scale);
        int left = (size - w) / 2;
        int top = (size - h) / 2;
        canvas.drawBitmap(bitmap, null, new Rect(left, top, left + w, top + h), null);
        return result;
    }

    /**
     * A dashed line across the paper: 32 characters on 58 mm paper (width setting 1), else 48.
     */
    public static Printable getDividerLine() {
        // Any width setting other than 1 gets 48.
        char[] dashes = new char[PreferenceStore.getPrintPaperWidth() == 1 ? 32 : 48];
        Arrays.fill(dashes, '-');
        return new TextPrintable(0, 0, new String(dashes));
    }

    public static Printable createLineItem() {
        return getDividerLine();
    }

    /**
     * An empty line of a template ticket.
     */
    public static PrintElement blankLine() {
        return new PrintElement();
    }

    // ---------------------------- request codec ----------------------------

    public static String encodeData(String data) {
        // NO_WRAP keeps the output on one line. UTF-8 is used both ways, so non-ASCII text
        // round-trips.
        return Base64.encodeToString(data.getBytes(UTF_8), Base64.NO_WRAP);
    }

    public static String decodeData(String data) {
        // Text that is not valid Base64 makes decode throw IllegalArgumentException.
        return new String(Base64.decode(data, Base64.NO_WRAP), UTF_8);
    }

    /**
     * Same Base64 as encodeData and decodeData, so both directions change together.
     */
    public static String encodeRequest(String data) {
        return encodeData(data);
    }

    public static String decodeResponse(String data) {
        return decodeData(data);
    }

    public static String encodeKey(byte[] key) {
        return bytesToString(key);
    }

    public static String bytesToString(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
