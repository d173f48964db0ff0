/*
 * Builds the shared quirk registry once, when the class loads. HuaweiQuirk is added for two
 * specific brand and model pairs, and DefaultQuirk is added for all devices.
 */
package quirks;

import android.os.Build;

import camera.QuirkRegistry;

import java.util.ArrayList;
import java.util.List;

public abstract class DeviceQuirks {
    public static final QuirkRegistry quirks;
    static {
        List arrayList;
        arrayList = new ArrayList();
        // Only these two device models need the extra quirk
        int flag = ("HUAWEI".equalsIgnoreCase(Build.BRAND) && "SNE-LX1".equalsIgnoreCase(Build.MODEL)
                || "HONOR".equalsIgnoreCase(Build.BRAND) && "STK-LX1".equalsIgnoreCase(Build.MODEL)) ? 1 : 0;
        if (flag != 0) {
            arrayList.add(new HuaweiQuirk());
        }
        // Added unconditionally after any HuaweiQuirk, so the list holds one or two entries.
        arrayList.add(new DefaultQuirk());
        quirks = new QuirkRegistry(1, arrayList);
    }
}
