// Stand-in for the maker's content service client, which can't be had: builds a request's paging.
package stark.common.api;

import java.util.HashMap;
import java.util.Map;

public class StkApi {
    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }
}
