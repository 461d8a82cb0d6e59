package google.architecture.common.util;

import com.google.gson.Gson;

/**
 * One Gson instance shared by every GsonUtils.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public Gson getGson() {
        return GSON;
    }
}
