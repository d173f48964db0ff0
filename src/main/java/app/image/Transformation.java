/*
 * A cache key that also converts a resource to a target width and height.
 */
package app.image;

import engine.Resource;

public interface Transformation extends Key {
    Resource transform(com.bumptech.glide.g_2 glideContext, Resource resource, int width, int height);
}
