/*
 * Static helpers for Android views and simple arithmetic: throttled click streams, a
 * range-limiting text watcher, and BigDecimal sums over loosely typed operands converted to Float.
 * Two separate static timestamps each back one rapid-click check, so the two checks never affect
 * each other.
 */
package cn.com.pelribex.queue.util;

import android.view.View;
import android.widget.EditText;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class CommonUtils {
    private static long lastThrottleTime = 0L;
    private static long lastThrottleTimeAlt = 0L;

    /**
     * Emits the first click and then ignores clicks for 500 ms; events are observed on the
     * scheduler returned by AndroidSchedulers.mainThread().
     */
    public static Observable<Object> clicksThrottled(View view) {
        // The first click in each 500 ms window is emitted and any others in that window are
        // dropped.
        return RxView.clicks(view).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Object> clicksThrottledWithin(View view, long ms) {
        return RxView.clicks(view).throttleFirst(ms, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Object> throttleClicks(View view, long ms) {
        return clicksThrottledWithin(view, ms);
    }

    public static void addDecimalRangeWatcher(EditText view, int min, int max) {
        // The watcher's constructor takes max before min, so the arguments are swapped here to
        // match its order.
        view.addTextChangedListener(new DecimalRangeWatcher(max, min, null));
    }

    public static Float divide2(Object dividend, Object divisor) {
        // Worked example: divide2(1, 8) gives 0.125 at scale 2 with rounding mode 5, which is
        // ROUND_HALF_DOWN, so the result is 0.12.
        String[] operands = toOperandStrings(dividend, divisor);
        // a zero divisor yields 0 instead of an ArithmeticException
        return new BigDecimal(operands[1]).signum() != 0
                ? Float.valueOf(new BigDecimal(operands[0]).divide(new BigDecimal(operands[1]), 2, 5).toString())
                : Float.valueOf(0.0F);
    }

    /**
     * Results are unrounded; a non-numeric String operand makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    public static float multiply2(Object dividend, Object divisor) {
        String[] operands = toOperandStrings(dividend, divisor);
        BigDecimal left = new BigDecimal(operands[0]);
        BigDecimal right = new BigDecimal(operands[1]);
        return Float.valueOf((left.multiply(right)).toString());
    }

    public static Float subtract2(Object dividend, Object divisor) {
        String[] operands = toOperandStrings(dividend, divisor);
        BigDecimal left = new BigDecimal(operands[0]);
        BigDecimal right = new BigDecimal(operands[1]);
        return Float.valueOf((left.subtract(right)).toString());
    }

    private static String[] toOperandStrings(Object a, Object b) {
        // Defaults to "0": if either argument is null, both operands stay "0", and an empty string
        // also reads as "0".
        String[] operands = new String[]{"0", "0"};
        if (a != null && b != null) {
            if (a instanceof String) {
                if (!"".equals(a)) {
                    operands[0] = (String)a;
                }
            } else if (!(a instanceof Integer) && !(a instanceof Float) && !(a instanceof Double)) {
                operands[0] = "0";
            } else {
                operands[0] = String.valueOf(a);
            }

            if (b instanceof String) {
                if (!"".equals(b)) {
                    operands[1] = (String)b;
                }
            } else if (!(b instanceof Integer) && !(b instanceof Float) && !(b instanceof Double)) {
                operands[1] = "0";
            } else {
                operands[1] = String.valueOf(b);
            }

            return operands;
        } else {
            return operands;
        }
    }

    /**
     * 快速点击检测
     * @param duration 毫秒
     */
    public static boolean isRapidClick(long duration) {
        long now = System.currentTimeMillis();
        long elapsed = now - lastThrottleTime;
        // The stored time moves only when a click is accepted. With duration 500 and an accepted
        // click at t=1000, a call at 1300 is rapid, but one at 1600 is not and resets the time; a
        // call in the same millisecond (elapsed 0) also counts as not rapid.
        if (0L < elapsed && elapsed < duration) {
            return true;
        } else {
            lastThrottleTime = now;
            return false;
        }
    }

    public static boolean isRapidClickSecondary(long duration) {
        long now = System.currentTimeMillis();
        long elapsed = now - lastThrottleTimeAlt;
        if (0L < elapsed && elapsed < duration) {
            return true;
        } else {
            lastThrottleTimeAlt = now;
            return false;
        }
    }
}
