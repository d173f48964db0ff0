/*
 * Chains several transformations into one, applying each in list order to the previous result.
 * Equality, hashing and the disk-cache key all come from the ordered member list.
 */
package app.image;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import engine.Resource;

public final class MultiTransformation implements Transformation {
    public final List<Transformation> transformations;

    public MultiTransformation(Transformation... transformationArr) {
        // An empty array is rejected, so transform always returns a result produced by at least
        // one member.
        if (transformationArr.length != 0) {
            this.transformations = Arrays.asList(transformationArr);
            return;
        }
        throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MultiTransformation)) {
            return false;
        }
        // List equality depends on order, so [A, B] and [B, A] are different chains.
        return this.transformations.equals(((MultiTransformation) obj).transformations);
    }

    @Override
    public final int hashCode() {
        return this.transformations.hashCode();
    }

    @Override
    public final Resource transform(com.bumptech.glide.g_2 glideContext, Resource resource, int width, int height) {
        Resource current = resource;
        for (Transformation transformation : this.transformations) {
            Resource transformed = transformation.transform(glideContext, current, width, height);
            // Recycle intermediate results that are neither the input nor the new output.
            if (current != null && !current.equals(resource) && !current.equals(transformed)) {
                // For example, if A returns r1 and B returns r2, r1 is recycled after B runs,
                // while the caller's resource and r2 survive.
                current.recycle();
            }
            current = transformed;
        }
        return current;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Every member writes into the same digest in list order, so reordering the members
        // changes the key.
        for (Transformation transformation : this.transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }
}
