/*
 * Loads the brand catalogue and the no-fly list once in the constructor, then registers handlers
 * that share the registrations and declarations lists with audit and registrationsOf. A single seq
 * counter numbers aircraft, declarations and photo files, so each number is used once per
 * instance. Handlers look up a record by its aircraft number together with its user id. An
 * aircraft must be registered and then audited to "1" before a declaration is accepted;
 * updateFxqdj puts it back to "0", so it has to be audited again. The overlap check ignores
 * declarations whose sqzt is "2".
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Paths of aircraft registration, log-off, flight declarations and no-fly zones (8198-8201, 8208-8212).
 * Brands, models (aircraft_brands.json) and no-fly zones (aircraft_nofly.json) are seed data. A
 * registration is stored for its user with an aircraft number (fxqbh) given here and the audit
 * state zczt "0" (under review); staff audit it on the server side, which tests do through
 * {@link #audit}. Its photo is served at the URL in fxqsczp. A declaration is accepted only for an
 * approved aircraft of the same user whose other declarations do not overlap in time.
 */
public class AircraftRoutes {

    /** Part name of the photo in the registration and update uploads. */
    static final String PHOTO_PART = "handheld_aircraft_img";

    /** Registrations of every user, oldest first (logged-off ones removed). */
    public final List<JSONObject> registrations = new CopyOnWriteArrayList<>();
    /** Flight declarations of every user, oldest first. */
    public final List<JSONObject> declarations = new CopyOnWriteArrayList<>();

    private final BackendServer server;
    private final AtomicInteger seq = new AtomicInteger(100000);

    AircraftRoutes(BackendServer server) {
        this.server = server;
        JSONObject catalogue = BackendServer.dataJson("aircraft_brands.json");
        JSONArray noFly = BackendServer.dataJson("aircraft_nofly.json").getJSONArray("noFlyList");

        server.route("/fwpt/AppFlight/getAircraftbrand", req -> {
            JSONObject reply = BackendServer.ok();
            reply.put("brandList", catalogue.getJSONArray("brandList"));
            return reply;
        });
        server.route("/fwpt/AppFlight/getAircraftVersion", req -> {
            String brandId = req.get("brandId");
            if (find(catalogue.getJSONArray("brandList"), "brandId", brandId) == null) {
                return BackendServer.fail("没有该飞行器品牌");
            }
            JSONArray versions = new JSONArray();
            for (int i = 0; i < catalogue.getJSONArray("versionList").size(); i++) {
                JSONObject v = catalogue.getJSONArray("versionList").getJSONObject(i);
                if (brandId.equals(v.getString("brandId"))) {
                    versions.add(v);
                }
            }
            JSONObject reply = BackendServer.ok();
            reply.put("versionList", versions);
            return reply;
        });
        server.route("/fwpt/register/registerfxq", req -> {
            JSONObject record = parse(req.get("param"));
            if (record == null || server.store.userById(record.getString("userid")) == null) {
                return BackendServer.fail("飞行器登记数据有误");
            }
            if (isEmpty(record.getString("pinpai")) || isEmpty(record.getString("xh"))) {
                return BackendServer.fail("请填写飞行器品牌和型号");
            }
            byte[] photo = req.files.get(PHOTO_PART);
            if (photo == null || photo.length == 0) {
                return BackendServer.fail("请上传飞行器照片");
            }
            record.put("fxqbh", "FXQ" + seq.incrementAndGet());
            record.put("zczt", "0");
            record.remove("failureCause");
            record.put("zcsj", System.currentTimeMillis());
            record.put("fxqsczp", savePhoto(req, record.getString("fxqbh"), photo));
            registrations.add(record);
            return BackendServer.ok();
        });
        server.route("/fwpt/register/updateFxqdj", req -> {
            JSONObject edited = parse(req.get("param"));
            JSONObject record = edited == null ? null : registration(edited.getString("fxqbh"), edited.getString("userid"));
            if (record == null) {
                return BackendServer.fail("未找到该飞行器");
            }
            for (String key : new String[]{"pinpai", "xh", "xhsj", "xhlc", "syny", "fSize", "bz"}) {
                if (edited.containsKey(key)) {
                    record.put(key, edited.get(key));
                }
            }
            byte[] photo = req.files.get(PHOTO_PART);
            if (photo != null && photo.length > 0) {
                record.put("fxqsczp", savePhoto(req, record.getString("fxqbh"), photo));
            }
            // 修改后重新审核
            record.put("zczt", "0");
            record.remove("failureCause");
            return BackendServer.ok();
        });
        server.route("/fwpt/AppFlight/AircraftRegisterList", req -> {
            if (server.store.userById(req.get("userId")) == null) {
                return BackendServer.fail("用户不存在");
            }
            JSONArray list = new JSONArray();
            for (JSONObject r : registrations) {
                if (req.get("userId").equals(r.getString("userid"))) {
                    list.add(r);
                }
            }
            JSONObject reply = BackendServer.ok();
            reply.put("aerocraftList", list);
            return reply;
        });
        server.route("/fwpt/register/logOff", req -> {
            JSONObject record = registration(req.get("fxqbh"), req.get("userId"));
            if (record == null) {
                return BackendServer.fail("未找到该飞行器");
            }
            registrations.remove(record);
            return BackendServer.ok();
        });
        server.route("/fwpt/AppFlight/flightDeclaration", req -> {
            JSONObject form = parse(req.get("FlightDeclaration"));
            JSONObject aircraft = form == null ? null : registration(form.getString("fxqbh"), form.getString("userId"));
            if (aircraft == null) {
                return BackendServer.fail("未找到该飞行器");
            }
            if (!"1".equals(aircraft.getString("zczt"))) {
                return BackendServer.fail("飞行器登记未审核通过");
            }
            long start = form.getLongValue("kssj");
            long end = form.getLongValue("jssj");
            if (start <= 0 || end <= start) {
                return BackendServer.fail("飞行时间有误");
            }
            for (JSONObject d : declarations) {
                if (d.getString("fxqbh").equals(form.getString("fxqbh")) && !"2".equals(d.getString("sqzt"))
                        && d.getLongValue("kssj") < end && start < d.getLongValue("jssj")) {
                    return BackendServer.fail("该飞行器已经申报");
                }
            }
            form.put("lsh", "SB" + seq.incrementAndGet());
            form.put("sqsj", System.currentTimeMillis());
            form.put("sqzt", "0");
            declarations.add(form);
            return BackendServer.ok();
        });
        server.route("/fwpt/AppFlight/AircraftDeclaratList", req -> {
            if (server.store.userById(req.get("userId")) == null) {
                return BackendServer.fail("用户不存在");
            }
            JSONArray list = new JSONArray();
            for (JSONObject d : declarations) {
                if (req.get("userId").equals(d.getString("userId"))) {
                    list.add(0, d);
                }
            }
            JSONObject reply = BackendServer.ok();
            reply.put("flightList", list);
            return reply;
        });
        server.route("/fwpt/AppFlight/noFlyArea", req -> {
            JSONObject reply = BackendServer.ok();
            reply.put("noFlyList", noFly);
            return reply;
        });
    }

    /**
     * The staff's audit of a registration: zczt "1" approved, "2" rejected (with failureCause),
     * "0" back under review. Returns the record, or null when no registration has that number.
     */
    public JSONObject audit(String fxqbh, String zczt, String failureCause) {
        for (JSONObject r : registrations) {
            if (r.getString("fxqbh").equals(fxqbh)) {
                r.put("zczt", zczt);
                r.put("failureCause", failureCause);
                return r;
            }
        }
        return null;
    }

    /** The registrations of one user, oldest first. */
    public List<JSONObject> registrationsOf(String userId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : registrations) {
            if (userId.equals(r.getString("userid"))) {
                list.add(r);
            }
        }
        return list;
    }

    private JSONObject registration(String fxqbh, String userId) {
        for (JSONObject r : registrations) {
            if (r.getString("fxqbh").equals(fxqbh) && r.getString("userid").equals(userId)) {
                return r;
            }
        }
        return null;
    }

    private String savePhoto(BackendServer.Req req, String fxqbh, byte[] photo) {
        return req.base + server.putFile("aircraft_" + fxqbh + "_" + seq.incrementAndGet() + ".jpg", photo);
    }

    private static JSONObject find(JSONArray array, String key, String value) {
        for (int i = 0; i < array.size(); i++) {
            if (array.getJSONObject(i).getString(key).equals(value)) {
                return array.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject parse(String json) {
        try {
            return isEmpty(json) ? null : JSON.parseObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
