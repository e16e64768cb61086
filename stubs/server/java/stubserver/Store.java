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

    /** The user of that type whose bound phone (telPhone) is the given number. */
    public JSONObject userByPhone(String phone, int userType) {
        for (JSONObject u : users) {
            if (phone.equals(u.getString("telPhone")) && u.getIntValue("userType") == userType) {
                return u;
            }
        }
        return null;
    }

    /** Adds a new account under the next free id ("u" personal, "c" company) and returns it. */
    public synchronized JSONObject addUser(JSONObject user) {
        String prefix = user.getIntValue("userType") == 1 ? "c" : "u";
        int next = 3001;
        while (userById(prefix + next) != null) {
            next++;
        }
        user.put("userId", prefix + next);
        users.add(user);
        return user;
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
