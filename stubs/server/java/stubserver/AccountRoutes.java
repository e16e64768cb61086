/*
 * Registers the account handlers on the server. Each handler reads its request parameters, checks
 * them and answers with BackendServer.ok() (extended with fields where there are any) or
 * fail(message). Users are JSONObjects held in the shared Store and changed in place, so a later
 * login reply carries the new values. Phone, password and ID number checks run through isPhone,
 * isPassword and isIdCard. Registration goes through checkAccount and newUser; real-name
 * authentication and certificate completion go through checkIdentity and then setIdentity.
 * checkCode fails until getCode has stored a code for that phone in smsCodes.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * Paths of login, registration, passwords, phone binding and real-name authentication
 * (4097-4099, 8193, 8213-8217, 8224, 8227, 8228, 8241, 8242).
 */
public class AccountRoutes {

    /** The fields of a user that the login reply's loginResult carries. */
    static final String[] LOGIN_FIELDS = {"userId", "name", "idCard", "telPhone", "userType", "smzrz", "zlbq",
            "userSex", "userBirth", "czbs", "sjhbs"};

    /** The fields of a user that the real-name record (8224) carries. */
    static final String[] RECORD_FIELDS = {"name", "idCard", "userSex", "userBirth", "telPhone", "userType"};

    /**
     * SMS codes issued by getCode, by phone: the SMS gateway is the outside part, so the code is
     * printed to the console and kept here, where tests read it.
     */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    /** The companies the unit registration searches (account_companies.json). */
    final JSONArray companies = JSON.parseArray(new String(BackendServer.data("account_companies.json"), StandardCharsets.UTF_8));

    private final SecureRandom random = new SecureRandom();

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

        // 发送短信验证码
        server.route("/fwpt/appUser/getCode", req -> {
            String phone = req.get("telPhone");
            if (!isPhone(phone)) {
                return BackendServer.fail("手机号码格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("[backend stand-in] SMS code for " + phone + ": " + code);
            return BackendServer.ok();
        });

        // 校验短信验证码
        server.route("/fwpt/appUser/checkCode", req -> {
            String code = smsCodes.get(req.get("telPhone"));
            if (code == null) {
                return BackendServer.fail("请先获取验证码");
            }
            if (!code.equals(req.get("smscode"))) {
                return BackendServer.fail("验证码错误");
            }
            return BackendServer.ok();
        });

        // 个人注册
        server.route("/fwpt/appUser/register", req -> {
            String phone = req.get("userName");
            int userType = req.getInt("userType", 2);
            String error = checkAccount(store, phone, req.get("passWord"), userType);
            if (error != null) {
                return BackendServer.fail(error);
            }
            JSONObject user = newUser(phone, req.get("passWord"), userType);
            // 未填的姓名、身份证号不保存，登录应答里即为 null（"未补全证件"）
            if (!isEmpty(req.get("name"))) {
                user.put("name", req.get("name"));
            }
            if (!isEmpty(req.get("idCard"))) {
                user.put("idCard", req.get("idCard"));
            }
            store.addUser(user);
            return BackendServer.ok();
        });

        // 单位注册：param 为 RegisterModel 的 JSON
        server.route("/fwpt/appUser/unitRegister", req -> {
            JSONObject model = JSON.parseObject(req.get("param"));
            if (model == null) {
                return BackendServer.fail("注册信息不能为空");
            }
            String phone = model.getString("userName");
            String error = checkAccount(store, phone, model.getString("passWord"), 1);
            if (error == null && !isIdCard(model.getString("frsfz"))) {
                error = "法人身份证号码有误";
            } else if (error == null && !isIdCard(model.getString("id_card"))) {
                error = "经办人身份证号码有误";
            } else if (error == null && (isEmpty(model.getString("dwmc")) || isEmpty(model.getString("zzjgdm"))
                    || isEmpty(model.getString("frdb")) || isEmpty(model.getString("jbrxm")))) {
                error = "单位信息不完整";
            }
            if (error != null) {
                return BackendServer.fail(error);
            }
            JSONObject user = newUser(phone, model.getString("passWord"), 1);
            user.put("name", model.getString("dwmc"));
            user.put("idCard", model.getString("id_card"));
            user.put("companyName", model.getString("dwmc"));
            user.put("companyCode", model.getString("zzjgdm"));
            user.put("frdb", model.getString("frdb"));
            user.put("frsfz", model.getString("frsfz"));
            user.put("jbrxm", model.getString("jbrxm"));
            store.addUser(user);
            return BackendServer.ok();
        });

        // 工商单位查询：param 为 CompanyModel 的 JSON，各条件按包含匹配，page 从 0 起
        server.route("/fwpt/appGsdw/queryGsdw", req -> {
            JSONObject param = JSON.parseObject(req.get("param"));
            if (param == null) {
                param = new JSONObject();
            }
            int page = Math.max(req.getInt("page", 0), 0);
            int limit = req.getInt("limit", 10);
            if (limit <= 0) {
                limit = 10;
            }
            JSONArray found = new JSONArray();
            for (int i = 0; i < companies.size(); i++) {
                JSONObject c = companies.getJSONObject(i);
                if (matches(c, "dwmc", param.getString("company_name"))
                        && matches(c, "zzjgdm", param.getString("company_code"))
                        && matches(c, "frdb", param.getString("cfr_name"))
                        && matches(c, "frsfz", param.getString("cfr_cardid"))) {
                    found.add(c);
                }
            }
            if (found.isEmpty()) {
                return BackendServer.fail("未查询到相关单位信息");
            }
            JSONArray rows = new JSONArray();
            for (int i = page * limit; i < found.size() && i < (page + 1) * limit; i++) {
                rows.add(found.get(i));
            }
            JSONObject reply = BackendServer.ok();
            reply.put("gsdwModelList", rows);
            return reply;
        });

        // 找回/修改密码：userName 为登录名或已绑定的手机号
        server.route("/fwpt/appUser/forgot", req -> {
            String name = req.get("userName");
            String password = req.get("passWord");
            JSONObject user = null;
            for (JSONObject u : store.users) {
                boolean typeOk = req.get("userType").isEmpty() || u.getIntValue("userType") == req.getInt("userType", 0);
                boolean nameOk = name.equals(u.getString("userName"))
                        || (name.equals(u.getString("telPhone")) && "1".equals(u.getString("sjhbs")));
                if (typeOk && nameOk) {
                    user = u;
                    break;
                }
            }
            if (user == null) {
                return BackendServer.fail("用户名不存在或未绑定手机号");
            }
            if (!isPassword(password)) {
                return BackendServer.fail("密码只能由6-16位字母和数字组成");
            }
            user.put("passWord", password);
            user.put("czbs", "1");
            return BackendServer.ok();
        });

        // 补全（绑定）手机号
        server.route("/fwpt/appUser/updateUserMobile", req -> {
            JSONObject user = store.userById(req.get("userId"));
            String phone = req.get("userMobile");
            if (user == null) {
                return BackendServer.fail("用户不存在");
            }
            if (!isPhone(phone)) {
                return BackendServer.fail("手机号码格式不正确");
            }
            JSONObject other = store.userByPhone(phone, user.getIntValue("userType"));
            if (other != null && other != user) {
                return BackendServer.fail("该手机号已绑定其他帐号");
            }
            user.put("telPhone", phone);
            user.put("sjhbs", "1");
            return BackendServer.ok();
        });

        // 身份证实名认证（此请求的用户字段为 userID）
        server.route("/fwpt/appUser/registerConform", req -> {
            JSONObject user = store.userById(req.get("userID"));
            String idCard = req.get("idCard");
            String error = checkIdentity(store, user, req.get("userName"), idCard);
            if (error == null && user.getIntValue("userType") == 1
                    && (isEmpty(req.get("companyName")) || isEmpty(req.get("companyCode")))) {
                error = "请输入单位名称和统一社会信用代码";
            }
            if (error != null) {
                return BackendServer.fail(error);
            }
            setIdentity(user, req.get("userName"), idCard);
            user.put("smzrz", 1);
            if (user.getIntValue("userType") == 1) {
                user.put("companyName", req.get("companyName"));
                user.put("companyCode", req.get("companyCode"));
            }
            return BackendServer.ok();
        });

        // 实名认证记录
        server.route("/fwpt/appUser/getConform", req -> {
            JSONObject user = store.userById(req.get("userID"));
            if (user == null) {
                return BackendServer.fail("用户不存在");
            }
            if (user.getIntValue("smzrz") == 0) {
                return BackendServer.fail("该用户尚未实名认证");
            }
            JSONObject reply = BackendServer.ok();
            for (String field : RECORD_FIELDS) {
                reply.put(field, user.get(field));
            }
            return reply;
        });

        // 证件补全
        server.route("/fwpt/appUser/updateUserMsg", req -> {
            JSONObject user = store.userById(req.get("userId"));
            String idCard = req.get("sfzh");
            String error = checkIdentity(store, user, req.get("userName"), idCard);
            if (error != null) {
                return BackendServer.fail(error);
            }
            setIdentity(user, req.get("userName"), idCard);
            user.put("zlbq", 1);
            return BackendServer.ok();
        });

        // 按手机号取用户身份信息
        server.route("/fwpt/appUser/getMessage", req -> {
            String phone = req.get("telPhone");
            for (JSONObject u : store.users) {
                if (!phone.isEmpty() && phone.equals(u.getString("telPhone"))) {
                    JSONObject reply = BackendServer.ok();
                    reply.put("idCard", u.getString("idCard"));
                    reply.put("name", u.getString("name"));
                    return reply;
                }
            }
            return BackendServer.fail("未查询到该手机号的用户信息");
        });

        // 注册前检测身份信息：号码未注册，身份证号有效，且未被他人以其他姓名使用
        server.route("/fwpt/appUser/check", req -> {
            String phone = req.get("telPhone");
            String idCard = req.get("idCard");
            String name = req.get("name");
            if (!isPhone(phone)) {
                return BackendServer.fail("手机号码格式不正确");
            }
            if (!isIdCard(idCard)) {
                return BackendServer.fail("身份证号码有误");
            }
            if (isEmpty(name)) {
                return BackendServer.fail("姓名不能为空");
            }
            for (JSONObject u : store.users) {
                if (phone.equals(u.getString("userName")) || phone.equals(u.getString("telPhone"))) {
                    return BackendServer.fail("该手机号已注册");
                }
                if (idCard.equalsIgnoreCase(u.getString("idCard")) && !name.equals(u.getString("name"))) {
                    return BackendServer.fail("身份证号码与姓名不符");
                }
            }
            return BackendServer.ok();
        });

        // 流动人口登记的字典代码表
        server.route("/fwpt/appPopulation/getAppPopulationRegister", req -> {
            JSONObject reply = BackendServer.ok();
            reply.putAll(BackendServer.dataJson("account_population.json"));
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

    /** A new account: bound phone, no forced password change, not yet authenticated. */
    private static JSONObject newUser(String phone, String password, int userType) {
        JSONObject user = new JSONObject();
        user.put("userName", phone);
        user.put("passWord", password);
        user.put("userType", userType);
        user.put("telPhone", phone);
        user.put("smzrz", 0);
        user.put("zlbq", 0);
        user.put("czbs", "1");
        user.put("sjhbs", "1");
        user.put("userSex", 0);
        user.put("userBirth", "");
        return user;
    }

    /** Why a new account cannot be made, or null. */
    private static String checkAccount(Store store, String phone, String password, int userType) {
        if (!isPhone(phone)) {
            return "手机号码格式不正确";
        }
        if (!isPassword(password)) {
            return "密码只能由6-16位字母和数字组成";
        }
        if (store.userByName(phone, userType) != null || store.userByPhone(phone, userType) != null) {
            return "该手机号已注册";
        }
        return null;
    }

    /** Why a name and ID number cannot be recorded for the user, or null. */
    private static String checkIdentity(Store store, JSONObject user, String name, String idCard) {
        if (user == null) {
            return "用户不存在";
        }
        if (isEmpty(name)) {
            return "姓名不能为空";
        }
        if (!isIdCard(idCard)) {
            return "身份证号码有误";
        }
        for (JSONObject u : store.users) {
            if (u != user && idCard.equalsIgnoreCase(u.getString("idCard"))
                    && u.getIntValue("userType") == user.getIntValue("userType")) {
                return "该身份证号已被其他帐号使用";
            }
        }
        return null;
    }

    /** Records name and ID number, and the sex and birth date the number holds. */
    private static void setIdentity(JSONObject user, String name, String idCard) {
        user.put("name", name);
        user.put("idCard", idCard.toUpperCase());
        String birth = idCard.length() == 18 ? idCard.substring(6, 14) : "19" + idCard.substring(6, 12);
        user.put("userBirth", birth.substring(0, 4) + "-" + birth.substring(4, 6) + "-" + birth.substring(6, 8));
        int sexDigit = idCard.charAt(idCard.length() == 18 ? 16 : 14) - '0';
        user.put("userSex", sexDigit % 2 == 1 ? 1 : 2);
    }

    private static boolean matches(JSONObject company, String field, String wanted) {
        return isEmpty(wanted) || (company.getString(field) != null && company.getString(field).contains(wanted.trim()));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static boolean isPhone(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    static boolean isPassword(String password) {
        return password != null && Pattern.matches("^[A-Za-z0-9]{6,16}$", password);
    }

    /** 15 digits, or 17 digits and a valid check character. */
    static boolean isIdCard(String card) {
        if (card == null) {
            return false;
        }
        if (Pattern.matches("^\\d{15}$", card)) {
            return true;
        }
        if (!Pattern.matches("^\\d{17}[0-9Xx]$", card)) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(card.charAt(17)) == checks.charAt(sum % 11);
    }
}
