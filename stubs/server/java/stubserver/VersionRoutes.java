package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Version check (4100, /fwpt/appUser/versionUpdate) and the update package it points at.
 * version.json holds the newest version per platform; whatever version the app sends, the reply
 * carries that platform's upType (0 none, 1 normal, 2 forced), sVersion, upDescribe, upMode and
 * the package's address, and the app compares sVersion with its own version.
 */
public class VersionRoutes {

    /** The newest version per platform; tests may change it. */
    public final JSONObject versions = BackendServer.dataJson("version.json");

    VersionRoutes(BackendServer server) {
        server.route("/fwpt/appUser/versionUpdate", req -> {
            JSONObject v = versions.getJSONObject(req.get("platform"));
            if (v == null || !"1".equals(req.get("appId"))) {
                return BackendServer.fail("未知的应用");
            }
            String apk = v.getString("apk");
            if (server.getFile(apk) == null) {
                server.putFile(apk, BackendServer.data(apk));
            }
            JSONObject reply = BackendServer.ok();
            reply.put("upType", v.getIntValue("upType"));
            reply.put("sVersion", v.getString("sVersion"));
            reply.put("upDescribe", v.getString("upDescribe"));
            reply.put("upMode", v.getIntValue("upMode"));
            reply.put("url", req.base + "/files/" + apk);
            return reply;
        });
    }
}
