package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Paths of login, registration, passwords, phone binding and real-name authentication
 * (4097-4099, 8193, 8213-8217, 8224, 8227, 8228, 8241, 8242).
 */
public class AccountRoutes {

    /** The fields of a user that the login reply's loginResult carries. */
    static final String[] LOGIN_FIELDS = {"userId", "name", "idCard", "telPhone", "userType", "smzrz", "zlbq",
            "userSex", "userBirth", "czbs", "sjhbs"};

    AccountRoutes(BackendServer server) {
        Store store = server.store;
        server.route("/fwpt/appUser/login", req -> {
            JSONObject user = store.userByName(req.get("userName"), req.getInt("userType", 0));
            if (user == null || !user.getString("passWord").equals(req.get("passWord"))) {
                return BackendServer.fail("用户名或密码错误");
            }
            JSONObject reply = BackendServer.ok();
            reply.put("loginResult", loginResult(user));
            if (user.containsKey("zrq")) {
                JSONObject tModel = new JSONObject();
                tModel.put("zrq", user.get("zrq"));
                reply.put("tModel", tModel);
            }
            return reply;
        });
    }

    static JSONObject loginResult(JSONObject user) {
        JSONObject result = new JSONObject();
        for (String field : LOGIN_FIELDS) {
            result.put(field, user.get(field));
        }
        return result;
    }
}
