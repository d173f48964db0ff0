/*
 * Camera quirk marker with no members; DeviceQuirks registers it on every device.
 */
package quirks;

import androidx.camera.core.impl.Quirk;

public final class DefaultQuirk implements Quirk {}
