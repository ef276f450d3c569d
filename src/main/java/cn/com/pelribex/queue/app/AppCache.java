package cn.com.pelribex.queue.app;

import cn.com.pelribex.queue.config.Settings;

/**
 * The tablet screens' name for Settings: AppCache.count is Settings.count.
 */
public class AppCache extends Settings {
}
