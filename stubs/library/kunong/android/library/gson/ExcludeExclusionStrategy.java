// Stand-in for kunong.android.library (not served): only the members that the app calls.
package kunong.android.library.gson;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import java.util.Arrays;

import kunong.android.library.gson.annotations.Exclude;

/**
 * Skips the fields marked @Exclude for this strategy's direction.
 */
public class ExcludeExclusionStrategy implements ExclusionStrategy {

    private final Exclude.Type mType;

    public ExcludeExclusionStrategy(Exclude.Type type) {
        mType = type;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        Exclude exclude = f.getAnnotation(Exclude.class);
        return exclude != null && Arrays.asList(exclude.value()).contains(mType);
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
