/*
 * Holds the outcome of a completed request: the drawable, the request, the data source, the memory
 * cache key, the image key and the isSampled and isPlaceholder flags. Every field is final and set
 * once by the constructor, and only the request, data source and drawable have getters here;
 * equals and hashCode use all seven fields, so two results match only when each one does.
 */
package image.request;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import coil.memory.MemoryCache;

import coil.decode.DataSource;
import coil.request.ImageRequest;

public final class SuccessResult extends ImageResult {

    private final Drawable drawable;
    private final ImageRequest request;
    private final DataSource dataSource;
    private final MemoryCache.Key memoryCacheKey;
    private final String imageKey;
    private final boolean isSampled;
    private final boolean isPlaceholder;

    public SuccessResult(Drawable drawable, ImageRequest request, DataSource dataSource, MemoryCache.Key memoryCacheKey, String imageKey, boolean isSampled, boolean isPlaceholder) {
        super(null);
        this.drawable = drawable;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.imageKey = imageKey;
        this.isSampled = isSampled;
        this.isPlaceholder = isPlaceholder;
    }

    @Override
    public ImageRequest getRequest() {
        return this.request;
    }

    public final DataSource getDataSource() {
        return this.dataSource;
    }

    public Drawable getDrawable() {
        return this.drawable;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof SuccessResult) {
                SuccessResult it = (SuccessResult) other;
                // dataSource is compared by reference, the other objects through
                // Intrinsics.areEqual, which accepts null on either side.
                if (Intrinsics.areEqual(this.getDrawable(), it.getDrawable()) && Intrinsics.areEqual(this.getRequest(), it.getRequest()) && this.dataSource == it.dataSource && Intrinsics.areEqual(this.memoryCacheKey, it.memoryCacheKey) && Intrinsics.areEqual(this.imageKey, it.imageKey) && this.isSampled == it.isSampled && this.isPlaceholder == it.isPlaceholder) {
                    return true;
                }
            }

            return false;
        }
    }

    public int hashCode() {
        // Fields are folded in the same order as equals, multiplying by 31 between steps;
        // drawable, request and dataSource are dereferenced directly, so they must be non-null
        // here.
        int result = ((getDrawable().hashCode() * 31 + getRequest().hashCode()) * 31 + this.dataSource.hashCode()) * 31;
        MemoryCache.Key key = this.memoryCacheKey;
        // A null key adds 0, so that step only multiplies by 31.
        result = (result + (key != null ? key.hashCode() : 0)) * 31;
        String imageKey = this.imageKey;
        result = (result + (imageKey != null ? imageKey.hashCode() : 0)) * 31;
        // Boolean.hashCode yields 1231 for true and 1237 for false, so flipping either flag
        // changes the hash.
        result = (result + Boolean.hashCode(this.isSampled)) * 31;
        return result + Boolean.hashCode(this.isPlaceholder);
    }
}
