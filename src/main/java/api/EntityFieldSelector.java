/*
 * Maps one input to one value for callers that need a function object, with selector, fixed at
 * construction, choosing the projection. Selector 0 decodes a string through KeyHolder and 1 tests
 * a string for being non-empty. Selectors 2 to 3, and any unlisted selector, read a MovieEntity.
 * Selectors 4 to 6 read a SeriesEntity, and 7 to 9 read a ContinueTile.
 */
package api;

import app.home2.ContinueTile;
import com.selvabex.saas.data.db.entities.MovieEntity;
import com.selvabex.saas.data.db.entities.SeriesEntity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EntityFieldSelector implements Function1 {
    public final int selector;

    public EntityFieldSelector(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object value) {
        // Returned by cases 2 and 5 when the display name or title is null, so those selectors
        // never yield null.
        String fallback = "";
        // In each case the cast comes before the null check, so an argument of the wrong type
        // throws ClassCastException, while a null argument passes the cast and then fails
        // checkNotNullParameter.
        switch (this.selector) {
            case 0: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                return security.KeyHolder.decode(text);
            }
            case 1: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                // An empty string gives false, and the result is boxed to Boolean because invoke
                // returns Object.
                return text.length() > 0;
            }
            case 2: {
                MovieEntity entity = (MovieEntity) value;
                Intrinsics.checkNotNullParameter(entity, "it");
                String displayName = entity.getDisplayName();
                return displayName != null ? displayName : fallback;
            }
            case 3: {
                MovieEntity entity = (MovieEntity) value;
                Intrinsics.checkNotNullParameter(entity, "it");
                return entity.getStreamIcon();
            }
            case 4: {
                SeriesEntity entity = (SeriesEntity) value;
                Intrinsics.checkNotNullParameter(entity, "it");
                return entity.getId();
            }
            case 5: {
                SeriesEntity entity = (SeriesEntity) value;
                Intrinsics.checkNotNullParameter(entity, "it");
                String title = entity.getTitle();
                return title != null ? title : fallback;
            }
            case 6: {
                SeriesEntity entity = (SeriesEntity) value;
                Intrinsics.checkNotNullParameter(entity, "it");
                return entity.getIcon();
            }
            case 7: {
                ContinueTile tile = (ContinueTile) value;
                Intrinsics.checkNotNullParameter(tile, "it");
                return tile.origin + tile.id;
            }
            case 8: {
                ContinueTile tile = (ContinueTile) value;
                Intrinsics.checkNotNullParameter(tile, "it");
                return tile.title;
            }
            case 9: {
                ContinueTile tile = (ContinueTile) value;
                Intrinsics.checkNotNullParameter(tile, "it");
                return tile.posterUrl;
            }
            // Every selector outside 0 to 9, negatives included, lands here and returns the
            // movie's id.
            default: {
                MovieEntity entity = (MovieEntity) value;
                Intrinsics.checkNotNullParameter(entity, "it");
                return entity.getId();
            }
        }
    }
}
