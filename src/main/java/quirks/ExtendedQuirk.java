/*
 * Marker interface that extends the camera Quirk type without adding any members.
 */
package quirks;

import androidx.camera.core.impl.Quirk;

public interface ExtendedQuirk extends Quirk {}
