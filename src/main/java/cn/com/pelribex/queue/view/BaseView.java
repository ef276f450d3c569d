package cn.com.pelribex.queue.view;

/**
 * What every presenter's view can do: tell the user a short message.
 */
public interface BaseView {

    /**
     * The one method every view must implement; presenters report results to the user through it.
     */
    void showToast(String msg);
}
