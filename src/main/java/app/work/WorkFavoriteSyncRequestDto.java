/*
 * Wraps the list of favorites for a sync request. The constructor rejects a null list, and equals,
 * hashCode and toString all delegate to that list.
 */
package app.work;

import java.util.List;

public final class WorkFavoriteSyncRequestDto {
    /**
     * A raw List; nothing here checks its element type.
     */
    public final List favorites;

    public WorkFavoriteSyncRequestDto(List favorites) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favorites, "favorites");
        this.favorites = favorites;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkFavoriteSyncRequestDto)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.favorites, ((WorkFavoriteSyncRequestDto) obj).favorites);
    }

    @Override
    public final int hashCode() {
        return this.favorites.hashCode();
    }

    @Override
    public final String toString() {
        return "WorkFavoriteSyncRequestDto(favorites=" + this.favorites + ")";
    }
}
