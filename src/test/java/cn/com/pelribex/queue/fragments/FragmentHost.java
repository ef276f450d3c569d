package cn.com.pelribex.queue.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.util.CommonUtils;
import java.lang.reflect.Field;
import org.robolectric.Robolectric;

/** Shows one settings page, as the settings shell does, until the shell hosts it in the tests. */
public class FragmentHost extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }

    /** Starts a host showing the page; the page is the first fragment of the host. */
    public static <F extends Fragment> F show(F page) {
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return page;
    }

    public static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The dialog that a fragment opened under this tag, or null. */
    public static DialogFragment dialog(Fragment owner, String tag) {
        return (DialogFragment) owner.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Lets a dialog open at once, however soon after the last one (CommonUtils.isRapidClick). */
    public static void allowRapidClick() throws ReflectiveOperationException {
        Field last = CommonUtils.class.getDeclaredField("lastThrottleTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }
}
