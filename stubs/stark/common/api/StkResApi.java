// Stand-in for the maker's content service, which can't be had. It answers from a JSON file (the
// system property stk.content, stubs/content.json by default) that maps a hash, the request URL's
// last path segment, to its list, and returns the requested page of it later on the main thread.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stark.common.bean.StkResBean;
import stark.common.bean.StkResBeanExtraData;
import stark.common.bean.StkTagResBean;
import v3.a_2;

public class StkResApi extends StkApi {
    private static final Gson GSON = new Gson();

    public static void getChildTagList(LifecycleOwner owner, String url, Map<String, String> params, a_2 callback) {
        answer(url, params, StkTagResBean.class, callback);
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params, boolean cache, a_2 callback) {
        answer(url, params, StkResBean.class, callback);
    }

    public static void getTagResourceListWithExtraData(LifecycleOwner owner, String url, Map<String, String> params, boolean cache, Class<?> extraClass, a_2 callback) {
        answer(url, params, TypeToken.getParameterized(StkResBeanExtraData.class, extraClass).getType(), callback);
    }

    private static void answer(String url, Map<String, String> params, Type type, a_2 callback) {
        String hash = url.substring(url.lastIndexOf('/') + 1);
        int size = Integer.parseInt(params.get("pageSize"));
        int from = (Math.max(1, Integer.parseInt(params.get("page"))) - 1) * size;
        new Handler(Looper.getMainLooper()).post(() -> {
            JsonArray all = null;
            try {
                all = GSON.fromJson(Files.readString(Paths.get(System.getProperty("stk.content", "stubs/content.json"))), JsonObject.class).getAsJsonArray(hash);
            } catch (IOException e) {
                // answered below as a hash without content
            }
            if (all == null) {
                callback.onResult(false, "no content for " + hash, null);
                return;
            }
            List<Object> page = new ArrayList<>();
            for (int i = from; i < Math.min(all.size(), from + size); i++) {
                page.add(GSON.fromJson(all.get(i), type));
            }
            callback.onResult(true, "success", page);
        });
    }
}
