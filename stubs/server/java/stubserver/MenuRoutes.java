package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Paths of home, menus and messages: the visit log (8226,
 * /fwpt/appUser/userVisit) that each menu action sends. The version check is in VersionRoutes.
 */
public class MenuRoutes {

    /** The fields of a visit as the app sends them (VisitLogModel). */
    static final String[] VISIT_FIELDS = {"userId", "userName", "visitModel", "longitude", "lay", "AppVersion",
            "MobileBrand"};

    /** Every visit recorded, in arrival order: the fields above plus the time it arrived. */
    public final List<JSONObject> visits = new CopyOnWriteArrayList<>();

    MenuRoutes(BackendServer server) {
        server.route("/fwpt/appUser/userVisit", req -> {
            if (req.get("visitModel").isEmpty()) {
                return BackendServer.fail("访问模块不能为空");
            }
            String userId = req.get("userId");
            if (!userId.isEmpty() && server.store.userById(userId) == null) {
                return BackendServer.fail("用户不存在");
            }
            JSONObject visit = new JSONObject();
            for (String field : VISIT_FIELDS) {
                visit.put(field, req.get(field));
            }
            visit.put("visitTime", System.currentTimeMillis());
            visits.add(visit);
            return BackendServer.ok();
        });
    }

    /** The visits recorded for one menu name, in arrival order. */
    public List<JSONObject> visitsOf(String visitModel) {
        List<JSONObject> found = new CopyOnWriteArrayList<>();
        for (JSONObject v : visits) {
            if (visitModel.equals(v.getString("visitModel"))) {
                found.add(v);
            }
        }
        return found;
    }
}
