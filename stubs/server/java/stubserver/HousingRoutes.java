package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Paths of house patrol, door plates, buildings, photos and certificates (8225, 8229-8233, 8240,
 * 8243, 8245, 8247-8249, 8256, 73765). The addresses come from housing.json: door plates of each
 * responsibility area (zrqId), the buildings of some plates and their rooms (units x floors x
 * rooms per floor), and the residents of some rooms with their ID numbers. Ids are given here in
 * seed order: door plates MP001.., buildings JZW001.., rooms FJ0001... Photos (zmZp, zbZp, ybZp:
 * base64 images) and their position are stored on the plate, building or room; one that has photos
 * counts as photographed. A patrol (xczt "1") needs the ID number of a resident of the room, a
 * cancel (xczt "2") takes the room off the patrol list; both only by a police user of its area.
 */
public class HousingRoutes {

    /** Rows of a list page when the request gives none (FwxcRequest sends no rows). */
    static final int PAGE_ROWS = 20;
    static final String[][] CERTIFICATES = {{"qszm", "亲属关系证明"}, {"bgzm", "变更证明"}, {"zxzm", "注销户口证明"}};

    public final List<JSONObject> plates = new CopyOnWriteArrayList<>();
    public final List<JSONObject> buildings = new CopyOnWriteArrayList<>();
    public final List<JSONObject> rooms = new CopyOnWriteArrayList<>();

    private final Store store;

    HousingRoutes(BackendServer server) {
        store = server.store;
        reset();

        // 8249 房屋巡查列表: the area's rooms not cancelled, filtered by the address parts given
        server.route("/fwpt/appUser/selectSyfwMsg", req -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject r : rooms) {
                if (r.getString("zrqId").equals(req.get("zrqId")) && !"2".equals(r.getString("xczt"))
                        && r.getString("jlx").contains(req.get("jlx")) && same(req.get("mph"), r.getString("mph"))
                        && same(req.get("dh"), r.getString("dh")) && same(req.get("dyh"), r.getString("dyh"))
                        && same(req.get("lch"), r.getString("lch")) && same(req.get("fjh"), r.getString("fjh"))) {
                    found.add(r);
                }
            }
            JSONObject reply = BackendServer.ok();
            reply.put("syfwList", page(found, req.getInt("page", 1), PAGE_ROWS, "residents", "sfzh", "zp"));
            return reply;
        });
        // 8256 巡查 (xczt "1", with a resident's ID number) or 注销 (xczt "2") of a room
        server.route("/fwpt/appUser/updateSyfwZt", req -> {
            JSONObject room = byId(rooms, "fjId", req.get("fj_id"));
            JSONObject user = store.userByName(req.get("user_id"), 2);
            String xczt = req.get("xczt");
            if (room == null) {
                return BackendServer.fail("没有该房屋");
            }
            if (user == null || !inAreas(user, room.getString("zrqId"))) {
                return BackendServer.fail("该房屋不在您的责任区内");
            }
            if ("1".equals(xczt)) {
                if (byId(room.getJSONArray("residents"), "sfzh", req.get("sfzh").toUpperCase()) == null) {
                    return BackendServer.fail("该人员不是此房屋的实有人口");
                }
                room.put("sfzh", req.get("sfzh").toUpperCase());
            } else if (!"2".equals(xczt)) {
                return BackendServer.fail("巡查状态不正确");
            }
            room.put("xczt", xczt);
            room.put("xcsj", now());
            room.put("userId", user.getString("userId"));
            return BackendServer.ok();
        });
        // 8229 门牌 (falg "1") and 8230 建筑物 (falg "2") share one path: falg "1" (附近) keeps the
        // area, "2" (全部) every area; the page holds both lists
        server.route("/fwpt/appUser/fwMsg/getMpMsg", req -> {
            if (!"1".equals(req.get("falg")) && !"2".equals(req.get("falg"))) {
                return BackendServer.fail("查询标识不正确");
            }
            boolean nearby = "1".equals(req.get("falg"));
            int page = req.getInt("page", 1);
            int rows = req.getInt("rows", PAGE_ROWS);
            JSONObject reply = BackendServer.ok();
            reply.put("mpList", page(match(plates, req, nearby), page, rows, "zp"));
            reply.put("jzwList", page(match(buildings, req, nearby), page, rows, "zp"));
            return reply;
        });
        // 8240 the buildings of a door plate
        server.route("/fwpt/appUser/fwMsg/getjzwMessage", req -> {
            if (byId(plates, "mpId", req.get("mpId")) == null) {
                return BackendServer.fail("没有该门牌");
            }
            JSONObject reply = BackendServer.ok();
            reply.put("jzwList", page(childrenOf(req.get("mpId")), 1, Integer.MAX_VALUE, "zp"));
            return reply;
        });
        // 8231 / 8233 the photos of a door plate or building (empty list: none yet)
        server.route("/fwpt/appUser/fwMsg/showZp", req -> {
            JSONObject place = place(req.get("dzid"));
            if (place == null) {
                return BackendServer.fail("没有该地址");
            }
            JSONObject reply = BackendServer.ok();
            reply.put("zpList", place.containsKey("zp") ? place.getJSONArray("zp") : new JSONArray());
            return reply;
        });
        // 73765 photos of a door plate (dzlb "1"), building ("2", with jd 经度 / wd 纬度) or room ("3")
        server.route("/fwpt/appUser/fwMsg/savePicMsg", req -> {
            JSONObject place = place(req.get("dzlb"), req.get("dzid"));
            if (place == null) {
                return BackendServer.fail("没有该地址");
            }
            String[] parts = "3".equals(req.get("dzlb")) ? new String[]{"zmZp"} : new String[]{"zmZp", "zbZp", "ybZp"};
            JSONArray zp = new JSONArray();
            for (String part : parts) {
                if (!isImage(req.get(part))) {
                    return BackendServer.fail("照片不完整或不是图片");
                }
                zp.add(req.get(part));
            }
            if ("2".equals(req.get("dzlb"))) {
                double jd = number(req.get("jd"));
                double wd = number(req.get("wd"));
                if (!(Math.abs(jd) <= 180 && Math.abs(wd) <= 90)) {
                    return BackendServer.fail("位置不正确：经度" + req.get("jd") + "，纬度" + req.get("wd"));
                }
                place.put("jd", jd);
                place.put("wd", wd);
            }
            place.put("zp", zp);
            place.put("pzsj", now());
            return BackendServer.ok();
        });
        // 8243 / 8248 whether a place is photographed yet: state "1" not yet, "0" already
        server.route("/fwpt/appUser/fwMsg/getFjPicMsg", req -> {
            JSONObject place = place(req.get("dzlb"), req.get("fwId"));
            if (place == null) {
                return BackendServer.fail("没有该地址");
            }
            JSONObject reply = BackendServer.ok();
            reply.put("state", place.containsKey("zp") ? "0" : "1");
            reply.put("xz", place.getString("xz"));
            reply.put("zrqId", place.getString("zrqId"));
            return reply;
        });
        // 8247 buildings for a scanned QR code: of the door plate (typeBh "1") or of the room's building ("2")
        server.route("/fwpt/wx/ewmmp/getJzw", req -> {
            List<JSONObject> found = new ArrayList<>();
            if ("1".equals(req.get("typeBh")) && byId(plates, "mpId", req.get("id")) != null) {
                found = childrenOf(req.get("id"));
            } else if ("2".equals(req.get("typeBh")) && byId(rooms, "fjId", req.get("id")) != null) {
                found.add(byId(buildings, "jzwId", byId(rooms, "fjId", req.get("id")).getString("jzwId")));
            } else {
                return BackendServer.fail("二维码不正确，没有该地址");
            }
            JSONObject reply = BackendServer.ok();
            reply.put("total", found.size());
            reply.put("rows", page(found, 1, Integer.MAX_VALUE, "zp"));
            return reply;
        });
        // 8245 户籍证明: an image of the certificate of the kind asked, for the ID number edpid
        server.route("/fwpt/comm/reviewHjzm", req -> {
            String title = null;
            for (String[] c : CERTIFICATES) {
                if (c[0].equals(req.get("ywlx"))) {
                    title = c[1];
                }
            }
            if (title == null) {
                return BackendServer.fail("证明类型不正确");
            }
            JSONObject person = person(req.get("edpid"));
            JSONObject hjzm = new JSONObject();
            hjzm.put("pid", req.get("edpid"));
            hjzm.put("name", person == null ? "" : person.getString("name"));
            hjzm.put("yw_TYPE", req.get("ywlx"));
            hjzm.put("print_DATE", System.currentTimeMillis());
            hjzm.put("nid", "HJZM" + Math.abs((req.get("ywlx") + req.get("edpid")).hashCode()));
            hjzm.put("zm_PDF", certificate(title, req, person));
            JSONObject reply = BackendServer.ok();
            reply.put("flag", "1");
            reply.put("hjzm", hjzm);
            return reply;
        });
        // 8225 同名查询: how many people (users and residents) bear the name
        server.route("/fwpt//comm/searchName", req -> {
            String name = req.get("userName").trim();
            if (name.isEmpty()) {
                return BackendServer.fail("请输入姓名");
            }
            int count = 0;
            for (JSONObject p : people()) {
                if (name.equals(p.getString("name"))) {
                    count++;
                }
            }
            JSONObject reply = BackendServer.ok();
            reply.put("content", "与“" + name + "”同名的有" + count + "人");
            return reply;
        });
    }

    /** A room of the seed by the end of its address, e.g. "胜利街8号1栋1单元101室". */
    public JSONObject room(String address) {
        for (JSONObject r : rooms) {
            if (r.getString("xz").endsWith(address)) {
                return r;
            }
        }
        return null;
    }

    /** Back to the seed: no photos, patrols or cancels. */
    public void reset() {
        plates.clear();
        buildings.clear();
        rooms.clear();
        JSONObject data = BackendServer.dataJson("housing.json");
        JSONArray ps = data.getJSONArray("plates");
        for (int i = 0; i < ps.size(); i++) {
            JSONObject s = ps.getJSONObject(i);
            for (int n = s.getIntValue("from"); n <= s.getIntValue("to"); n++) {
                JSONObject p = new JSONObject(true);
                p.put("mpId", String.format("MP%03d", plates.size() + 1));
                p.put("toPonym", s.getString("toPonym"));
                p.put("mph", n + "号");
                p.put("zrqId", s.getString("zrqId"));
                p.put("mp", s.getString("qx") + s.getString("toPonym") + n + "号");
                p.put("xz", p.getString("mp"));
                plates.add(p);
            }
        }
        JSONArray bs = data.getJSONArray("buildings");
        for (int i = 0; i < bs.size(); i++) {
            JSONObject b = bs.getJSONObject(i);
            JSONObject plate = null;
            for (JSONObject p : plates) {
                if ((p.getString("toPonym") + p.getString("mph")).equals(b.getString("plate"))) {
                    plate = p;
                }
            }
            for (Object dh : b.getJSONArray("dh")) {
                JSONObject j = new JSONObject(true);
                j.put("jzwId", String.format("JZW%03d", buildings.size() + 1));
                j.put("mpId", plate.getString("mpId"));
                j.put("toPonym", plate.getString("toPonym"));
                j.put("mph", plate.getString("mph"));
                j.put("dh", dh);
                j.put("zrqId", plate.getString("zrqId"));
                j.put("jzw", plate.getString("mp") + dh + "栋");
                j.put("xz", j.getString("jzw"));
                buildings.add(j);
                for (int u = 1; u <= b.getIntValue("units"); u++) {
                    for (int f = 1; f <= b.getIntValue("floors"); f++) {
                        for (int k = 1; k <= b.getIntValue("rooms"); k++) {
                            JSONObject r = new JSONObject(true);
                            r.put("fjId", String.format("FJ%04d", rooms.size() + 1));
                            r.put("jzwId", j.getString("jzwId"));
                            r.put("mpId", plate.getString("mpId"));
                            r.put("zrqId", plate.getString("zrqId"));
                            r.put("jlx", plate.getString("toPonym"));
                            r.put("mph", plate.getString("mph"));
                            r.put("dh", String.valueOf(dh));
                            r.put("dyh", String.valueOf(u));
                            r.put("lch", String.valueOf(f));
                            r.put("fjh", String.valueOf(f * 100 + k));
                            r.put("xz", j.getString("jzw") + u + "单元" + (f * 100 + k) + "室");
                            r.put("xczt", "0");
                            r.put("residents", new JSONArray());
                            rooms.add(r);
                        }
                    }
                }
            }
        }
        JSONArray rs = data.getJSONArray("residents");
        for (int i = 0; i < rs.size(); i++) {
            JSONObject p = rs.getJSONObject(i);
            room(p.getString("room") + "室").getJSONArray("residents").add(p);
        }
    }

    /** Plates or buildings of the area (nearby) or of all, by street (part) and number. */
    private static List<JSONObject> match(List<JSONObject> places, BackendServer.Req req, boolean nearby) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject p : places) {
            if ((!nearby || p.getString("zrqId").equals(req.get("zrqId")))
                    && p.getString("toPonym").contains(req.get("toPonym")) && same(req.get("mph"), p.getString("mph"))) {
                found.add(p);
            }
        }
        return found;
    }

    private List<JSONObject> childrenOf(String mpId) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject b : buildings) {
            if (b.getString("mpId").equals(mpId)) {
                found.add(b);
            }
        }
        return found;
    }

    /** Page (1-based) of rows, each copied without the fields named. */
    private static JSONArray page(List<JSONObject> all, int page, int rows, String... hidden) {
        JSONArray out = new JSONArray();
        int from = (int) Math.min((long) Math.max(page - 1, 0) * rows, all.size());
        for (JSONObject o : all.subList(from, (int) Math.min((long) from + rows, all.size()))) {
            JSONObject copy = new JSONObject(true);
            copy.putAll(o);
            for (String h : hidden) {
                copy.remove(h);
            }
            out.add(copy);
        }
        return out;
    }

    /** An empty filter matches all; numbers match with or without their unit (8 = 8号). */
    private static boolean same(String filter, String value) {
        String f = filter.replaceAll("[号栋单元层室\\s]", "");
        return f.isEmpty() || f.equals(value.replaceAll("[号栋单元层室]", ""));
    }

    private static JSONObject byId(List<?> list, String key, String id) {
        for (Object o : list) {
            if (((JSONObject) o).getString(key).equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** A door plate, building or room by its id. */
    private JSONObject place(String id) {
        JSONObject p = byId(plates, "mpId", id);
        if (p == null) {
            p = byId(buildings, "jzwId", id);
        }
        return p != null ? p : byId(rooms, "fjId", id);
    }

    /** A place of the kind dzlb names: "1" door plate, "2" building, "3" room. */
    private JSONObject place(String dzlb, String id) {
        switch (dzlb) {
            case "1":
                return byId(plates, "mpId", id);
            case "2":
                return byId(buildings, "jzwId", id);
            case "3":
                return byId(rooms, "fjId", id);
            default:
                return null;
        }
    }

    private static boolean inAreas(JSONObject user, String zrqId) {
        JSONArray zrq = user.getJSONArray("zrq");
        return zrq != null && byId(zrq, "zrqDm", zrqId) != null;
    }

    /** Users and residents, with the address of the residents' rooms. */
    private List<JSONObject> people() {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject u : store.users) {
            JSONObject p = new JSONObject();
            p.put("name", u.getString("name"));
            p.put("sfzh", u.getString("idCard"));
            all.add(p);
        }
        for (JSONObject r : rooms) {
            for (Object o : r.getJSONArray("residents")) {
                JSONObject p = new JSONObject();
                p.putAll((JSONObject) o);
                p.put("xz", r.getString("xz"));
                all.add(p);
            }
        }
        return all;
    }

    private JSONObject person(String sfzh) {
        for (JSONObject p : people()) {
            if (!sfzh.isEmpty() && sfzh.equalsIgnoreCase(p.getString("sfzh"))) {
                return p;
            }
        }
        return null;
    }

    private static boolean isImage(String base64) {
        try {
            return !base64.isEmpty() && ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64))) != null;
        } catch (Exception e) {
            return false;
        }
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * The certificate as a PNG, base64: its lines (kind, holder, ID number, unit, purpose, date)
     * written out and also held in a QR code, so they can be read back without fonts.
     */
    private static String certificate(String title, BackendServer.Req req, JSONObject person) throws Exception {
        List<String> lines = new ArrayList<>();
        Collections.addAll(lines, title,
                "姓名：" + (person == null ? "" : person.getString("name")),
                "公民身份号码：" + req.get("edpid"),
                "住址：" + (person == null || person.getString("xz") == null ? "" : person.getString("xz")),
                "查询单位：" + req.get("cxdw"),
                "查询用途：" + req.get("cxyt"),
                "出具日期：" + new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
        String text = String.join("\n", lines);
        BufferedImage img = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 800);
        g.setColor(Color.BLACK);
        g.setStroke(new BasicStroke(4));
        g.drawRect(20, 20, 560, 760);
        java.util.Map<EncodeHintType, Object> hints = new java.util.HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, hints);
        int module = 300 / qr.getWidth();
        for (int x = 0; x < qr.getWidth() * module; x++) {
            for (int y = 0; y < qr.getHeight() * module; y++) {
                if (qr.get(x / module, y / module)) {
                    img.setRGB(60 + x, 440 + y, 0);
                }
            }
        }
        try {
            g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 22));
            for (int i = 0; i < lines.size(); i++) {
                g.drawString(lines.get(i), 50, 80 + i * 48);
            }
        } catch (Error noFonts) {
            // a machine without fonts still gets the lines in the QR code
        }
        g.setColor(Color.RED);
        g.drawOval(420, 520, 120, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
