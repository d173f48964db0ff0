/*
 * Camera quirk marker with no members, registered by DeviceQuirks only on two device models.
 */
package quirks;

import androidx.camera.core.impl.Quirk;

public final class HuaweiQuirk implements Quirk {}
