// Stand-in for the maker's base library (stark.common.basic, not served).
package stark.common.basic.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Keeps one object per Type in SharedPreferences, as Gson JSON under the type's name.
 */
public class SPUtil {

    private static final String NAME = "stk_sp_util";
    private static final Gson sGson = new Gson();

    public static <T> T getObject(Context context, Type type) {
        String json = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(type.toString(), null);
        return json == null ? null : sGson.fromJson(json, type);
    }

    public static void putObject(Context context, Object object, Type type) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putString(type.toString(), sGson.toJson(object, type)).apply();
    }
}
