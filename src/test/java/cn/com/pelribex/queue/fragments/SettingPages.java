package cn.com.pelribex.queue.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import cn.com.pelribex.queue.activities.SettingActivity;
import cn.com.pelribex.queue.activities.SettingActivityPortrait;
import cn.com.pelribex.queue.util.CommonUtils;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens a settings page the way users reach it: the tablet shell's menu, or the phone shell's page. */
public final class SettingPages {
    private static final List<ActivityController<?>> shells = new ArrayList<>();

    /** SettingActivity, then its menu item; returns the page shown. */
    public static <F extends Fragment> F tablet(int menuItem, Class<F> page) {
        ActivityController<SettingActivity> shell = Robolectric.buildActivity(SettingActivity.class).setup();
        shells.add(shell);
        // Idles before the menu click so the shell's posted setup work has run.
        idle();
        click(shell.get().getWindow().getDecorView(), menuItem);
        return page(shell.get(), page);
    }

    /** SettingActivityPortrait opened on a page, as the phone's drawer does (key_title). */
    public static <F extends Fragment> F phone(int keyTitle, Class<F> page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivityPortrait.class).putExtra("key_title", keyTitle);
        ActivityController<SettingActivityPortrait> shell = Robolectric.buildActivity(SettingActivityPortrait.class, intent).setup();
        shells.add(shell);
        idle();
        return page(shell.get(), page);
    }

    /** The shell's page of this type. */
    public static <F extends Fragment> F page(FragmentActivity shell, Class<F> page) {
        // Searches only top-level fragments; pages nested deeper are not found. The AssertionError
        // names the missing page type.
        for (Fragment fragment : shell.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return page.cast(fragment);
            }
        }
        throw new AssertionError("no " + page.getSimpleName() + " shown");
    }

    /** Closes the shells a test opened. */
    public static void closeAll() {
        for (ActivityController<?> shell : shells) {
            // Steps through pause, stop and destroy in lifecycle order.
            shell.pause().stop().destroy();
        }
        shells.clear();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    public static void type(View root, int id, String text) {
        TextView field = root.findViewById(id);
        // A wrong id that points at a plain TextView fails here instead of silently taking the
        // text.
        assertTrue(field + " takes no typing", field.onCheckIsTextEditor());
        field.setText(text);
    }

    /** The dialog that a fragment opened under this tag, or null. */
    public static DialogFragment dialog(Fragment owner, String tag) {
        // Returns null if no fragment has this tag, and throws ClassCastException if the tagged
        // fragment is not a DialogFragment.
        return (DialogFragment) owner.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Lets a dialog open at once, however soon after the last one (CommonUtils.isRapidClick). */
    public static void allowRapidClick() throws ReflectiveOperationException {
        // The field name must match CommonUtils, or getDeclaredField throws NoSuchFieldException.
        // Zero makes the next click count as not rapid.
        Field last = CommonUtils.class.getDeclaredField("lastThrottleTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }
}
