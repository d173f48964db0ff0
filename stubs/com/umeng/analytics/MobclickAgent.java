// Stand-in for Umeng's com.umeng.analytics.MobclickAgent (not served by the registry): keeps the
// page-collection mode the app chooses. No data leaves the device.
package com.umeng.analytics;

/**
 * Only stored here, and nothing reads it; in Umeng's SDK this mode decides how pages are
 * collected.
 */
public class MobclickAgent {

    public enum PageMode {
        AUTO,
        MANUAL
    }

    private static PageMode pageMode = PageMode.MANUAL;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
