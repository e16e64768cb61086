package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Random;

/**
 * Paths of the app shop and its download files (8244, 8246).
 * shop_categories.json holds the categories (8246) and whether the shop is open; shop_apps.json
 * the apps of each category (8244). Each app's file is made at start (its seeded size, bytes from a
 * generator seeded by the file name, so every run serves the same bytes) and served under
 * /files/<file> with HTTP Range. The shop screens name fixed addresses (http://download.haozip.com/<file>);
 * with the JDK's proxy settings pointing at this stand-in, those requests arrive here and get the
 * file of that name.
 */
public class ShopRoutes {

    /** Category id whose apps are all apps (the app shows no tab for it). */
    static final int ALL = 1;

    /** The categories, each {id, name}; tests may change them, reset() restores the seed. */
    public volatile JSONArray categories;
    /** false: the shop is closed for maintenance and both paths fail. */
    public volatile boolean open;
    /** The apps, each {appid, typeId, appName, file, apkSize, versionCode, versionLog}. */
    public final JSONArray apps = BackendServer.dataJson("shop_apps.json").getJSONArray("apps");

    ShopRoutes(BackendServer server) {
        reset();
        for (int i = 0; i < apps.size(); i++) {
            JSONObject app = apps.getJSONObject(i);
            server.putFile(app.getString("file"), fileBytes(app.getString("file"), app.getIntValue("apkSize")));
        }

        // 8246 应用分类
        server.route("/fwpt/appUser/appApplyList", req -> {
            if (!open) {
                return BackendServer.fail("应用市场维护中，请稍后再试");
            }
            JSONObject reply = BackendServer.ok();
            reply.put("categorys", categories);
            return reply;
        });

        // 8244 分类下的应用: typeId 为空或"全部"给出所有应用; 应用列表以 JSON 文本放在 content 中
        server.route("/fwpt/appUser/appApplyMsg", req -> {
            if (!open) {
                return BackendServer.fail("应用市场维护中，请稍后再试");
            }
            String typeId = req.get("typeId").trim();
            int type = typeId.isEmpty() ? ALL : req.getInt("typeId", -1);
            if (!typeId.isEmpty() && category(type) == null) {
                return BackendServer.fail("没有该应用分类");
            }
            JSONArray list = new JSONArray();
            for (int i = 0; i < apps.size(); i++) {
                JSONObject app = apps.getJSONObject(i);
                if (type != ALL && app.getIntValue("typeId") != type) {
                    continue;
                }
                JSONObject item = new JSONObject();
                item.put("appid", app.getIntValue("appid"));
                item.put("appName", app.getString("appName"));
                item.put("apkSrc", req.base + "/files/" + app.getString("file"));
                item.put("apkSize", app.getIntValue("apkSize"));
                item.put("versionCode", app.getIntValue("versionCode"));
                item.put("apkMessge", app.getString("versionLog"));
                item.put("originOrUpdate", 1);
                list.add(item);
            }
            JSONObject reply = BackendServer.ok();
            reply.put("content", list.toJSONString());
            return reply;
        });
    }

    /** Restores the seeded categories and opens the shop. */
    public void reset() {
        JSONObject seed = BackendServer.dataJson("shop_categories.json");
        categories = seed.getJSONArray("categories");
        open = seed.getBooleanValue("open");
    }

    private JSONObject category(int id) {
        JSONArray list = categories;
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getIntValue("id") == id) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** The bytes of a shop file: size bytes from java.util.Random seeded by the name (same on every run). */
    static byte[] fileBytes(String name, int size) {
        byte[] data = new byte[size];
        new Random(name.hashCode()).nextBytes(data);
        return data;
    }
}
