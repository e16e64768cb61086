package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The users of the backend stand-in, seeded from users.json: account (userName, passWord,
 * userType), the record the login reply carries, and the responsibility areas (zrq) of police
 * users. Routes change the records in place.
 */
public class Store {

    public final List<JSONObject> users = new CopyOnWriteArrayList<>();

    Store() {
        JSONArray seed = JSON.parseArray(new String(BackendServer.data("users.json"), StandardCharsets.UTF_8));
        for (int i = 0; i < seed.size(); i++) {
            users.add(seed.getJSONObject(i));
        }
    }

    public JSONObject userByName(String userName, int userType) {
        for (JSONObject u : users) {
            if (u.getString("userName").equals(userName) && u.getIntValue("userType") == userType) {
                return u;
            }
        }
        return null;
    }

    public JSONObject userById(String userId) {
        for (JSONObject u : users) {
            if (u.getString("userId").equals(userId)) {
                return u;
            }
        }
        return null;
    }
}
