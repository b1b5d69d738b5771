package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The behaviour of the back-end stand-in: the app's server in small. It keeps what the app sends
 * (accounts, customers, follow-ups, demands, evaluations and car drafts, staff, company data,
 * contacts, albums, sign-ins, websocket messages, ...) and answers the app's queries from it, in the
 * app's two envelopes: {"status", "msg", "data"} for the Retrofit API (status 0 ok, -2 token refused)
 * and {"Status", "Msg", "Result"} for the dealer API of ReqManager (Status "100" ok, "-2" token
 * refused). Values only a server makes come from stubs/backend/data/server.json. Sign-in is a plain
 * stand-in: the SMS code it issues (GET /__standin/sms?mobile=...) logs in; payments stay unpaid.
 * Paths under /__standin/ are the stand-in's own, for runs and tests.
 */
final class Backend {
    private static final int OK = 0;
    private static final int TOKEN_ERROR = -2;
    private static final int BAD_REQUEST = 400001;
    private static final int WRONG_CODE = 500001;
    private static final int NOT_FOUND = 404001;
    private static final int UNPAID = 500015;
    private static final Pattern DEALER_PATH = Pattern.compile("/dealerapp/maichetong/(.+)");

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);
    /** Collections of what the app sent, by name. */
    private final Map<String, List<JsonObject>> store = new LinkedHashMap<>();
    /** SMS codes issued, by mobile number: {code, uuid}. */
    private final Map<String, JsonObject> sms = new LinkedHashMap<>();
    /** Signed-in users by token (token-p, also token-t). */
    private final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    private final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
    private final List<String> received = new CopyOnWriteArrayList<>();
    /** "METHOD host path" of every request, in order. */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /** The file of each uploaded picture, by the name in its address. */
    private final Map<String, byte[]> pictureFiles = new LinkedHashMap<>();
    /** The file the request in hand uploads: its multipart body's file part, else the whole body. */
    private byte[] upload;

    Backend() {
        String dir = System.getProperty("standin.data", "stubs/backend/data");
        try (Reader in = Files.newBufferedReader(Paths.get(dir, "server.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data not found in " + dir, e);
        }
    }

    synchronized MockResponse handle(String scheme, String method, String host, String target, RecordedRequest req) {
        String path = target.replaceFirst("^https?://[^/]+", "");
        String query = path.contains("?") ? path.substring(path.indexOf('?') + 1) : "";
        path = path.replaceFirst("[?#].*$", "");
        byte[] raw = req.getBody().readByteArray();
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = String.valueOf(req.getHeader("Content-Type"));
        Map<String, String> files = type.startsWith("multipart/form-data")
                ? formParts(type, new String(raw, StandardCharsets.ISO_8859_1), true) : new LinkedHashMap<>();
        upload = files.isEmpty() ? raw : files.values().iterator().next().getBytes(StandardCharsets.ISO_8859_1);
        if (!path.startsWith("/__standin/")) {
            String token = req.getHeader("x-access-token");
            requests.add(method + " " + host + path + (token == null ? "" : sessions.containsKey(token) ? " token=known" : " token=unknown"));
        }
        if (path.startsWith("/__standin/")) {
            return own(method, path.substring("/__standin/".length()), form(query), body);
        }
        Matcher dealer = DEALER_PATH.matcher(path);
        if (dealer.matches()) {
            // uploads are multipart: their form parts are read as fields
            Map<String, String> p = type.startsWith("application/x-www-form-urlencoded") ? form(body)
                    : type.startsWith("multipart/form-data") ? formParts(type, body, false) : new LinkedHashMap<>();
            p.putAll(form(query));
            return dealer(dealer.group(1).toLowerCase(), p, body);
        }
        if (path.startsWith("/img/") && data.toString().contains("\"" + scheme + "://" + host + path + "\"")) {
            // a picture that the data file names at this address (banners, auction photos, share covers)
            return path.equals("/img/share-banner.png") ? shareBanner() : namedPicture(path.substring("/img/".length()));
        }
        if (host.startsWith("biz.carshop") && path.startsWith("/pic/")) {
            return pictureFile(path.substring("/pic/".length()));
        }
        if (host.startsWith("biz.carmarket") || host.startsWith("api.dealer")) {
            return api(method, path.replaceFirst("^/+", ""), form(query), body, req);
        }
        if (host.startsWith("appdealerapi")) {
            // the dealer host serves no files beside its API (no hot-fix patch is published)
            return new MockResponse().setResponseCode(404);
        }
        if (path.equals("/dealerapp/web/WBReport.aspx")) {
            return maintenanceReport(form(query).getOrDefault("vin", ""));
        }
        // the H5 hosts: the pages themselves are the web team's; a plain page that names the address
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><head><title>" + host + "</title></head><body>" + host + path + "</body></html>");
    }

    // region the stand-in's own paths

    private MockResponse own(String method, String name, Map<String, String> q, String body) {
        switch (name) {
            case "ping":
                return text("pong");
            case "sms":
                JsonObject issued = sms.get(q.get("mobile"));
                return issued == null ? new MockResponse().setResponseCode(404) : json(issued);
            case "store":
                return json(gson.toJsonTree(list(q.get("name"))));
            case "received":
                return json(gson.toJsonTree(received));
            case "requests":
                return json(gson.toJsonTree(requests));
            case "data":
                // a run may set a server-made value for itself, e.g. a newer app version
                data.add(q.get("key"), new JsonParser().parse(body));
                return text("ok");
            case "expire":
                // the server forgets every token of a number, as when a login runs out
                JsonObject who = find(list("users"), "mobile", q.get("mobile"));
                sessions.values().removeIf(u -> u == who);
                return text(who == null ? "0" : "1");
            case "push":
                for (WebSocket s : sockets) {
                    s.send(body);
                }
                return text(String.valueOf(sockets.size()));
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    /** The push socket (base info's pushserver), for a token the server knows; else refused. */
    synchronized MockResponse upgrade(String target) {
        String query = target.contains("?") ? target.substring(target.indexOf('?') + 1) : "";
        boolean known = sessions.containsKey(form(query).get("x-access-token"));
        requests.add("UPGRADE " + target.replaceFirst("\\?.*", "") + (known ? " token=known" : " token=unknown"));
        if (!known) {
            return new MockResponse().setResponseCode(401);
        }
        return new MockResponse().withWebSocketUpgrade(pushListener());
    }

    private WebSocketListener pushListener() {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                sockets.add(webSocket);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                received.add(text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                sockets.remove(webSocket);
                webSocket.close(code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                sockets.remove(webSocket);
            }
        };
    }

    // endregion

    // region Retrofit API (ApiClient, ApiClient2)

    private MockResponse api(String method, String path, Map<String, String> q, String body, RecordedRequest req) {
        JsonObject user = sessions.get(req.getHeader("x-access-token"));
        // public: sign-in, registration, and the values every screen reads before login
        switch (path) {
            case "v1/send_sms_captcha":
            case "v1/company/sendregistrationsmscaptcha":
            case "v1/company/sendRegistrationSmsCaptcha":
            case "v1/send-bind-sms":
            case "v1/staff/modify-mobile-sms":
                return sendSms(form(body).get("mobile"));
            case "v1/unify-login":
                return login(decrypt(body));
            case "v1/company/simple-register":
                return register(decrypt(body));
            case "v1/base/info":
                return ok(data.get("baseInfo"));
            case "v1/version-manage/app-version":
                return ok(data.get("version"));
            case "auction/v1/advertisement/query":
                return ok(data.get("adInfo"));
            case "v1/base/advertising":
                return ok(data.get("ads"));
            case "auction/v1/home/popular-options":
                return ok(data.get("popularOptions"));
            case "auction/v1/home/rush-to-buy":
                return ok(rushToBuy(obj(body)));
            case "auction/v1/app/car/home-top":
                return ok(data.get("indexTime"));
            case "auction/v1/event-collect":
                // locations and events are collected before sign-in too
                add("events", obj(body));
                return ok(null);
            case "v1/base/business-list":
                return ok(data.get("businessList"));
            case "v1/base/duty":
                return ok(data.get("duties"));
            case "v1/base/province":
                return ok(areas(null));
            case "city/getGroupProList":
                JsonObject group = new JsonObject();
                group.addProperty("spell", "");
                group.add("pros", areas(null));
                JsonArray groups = new JsonArray();
                groups.add(group);
                return ok(groups);
            case "city/getCityListByProIds":
                return ok(areas(q.get("proid")));
            case "city/getDistrictListByCityIds":
                return ok(areas(q.get("cityid")));
            case "v1/base/city":
                Map<String, JsonArray> bySpell = new LinkedHashMap<>();
                for (JsonElement e : data.getAsJsonArray("auctionCities")) {
                    JsonObject c = new JsonObject();
                    c.addProperty("cityCode", str(e.getAsJsonObject(), "cityCode"));
                    c.add("cityName", e.getAsJsonObject().get("cityName"));
                    bySpell.computeIfAbsent(str(e.getAsJsonObject(), "spell"), k -> new JsonArray()).add(c);
                }
                JsonArray cityGroups = new JsonArray();
                for (Map.Entry<String, JsonArray> g : bySpell.entrySet()) {
                    JsonObject spellGroup = new JsonObject();
                    spellGroup.addProperty("spell", g.getKey());
                    spellGroup.add("citys", g.getValue());
                    cityGroups.add(spellGroup);
                }
                return ok(cityGroups);
            case "auction/v1/base/filter-by-province":
                return ok(auctionCities(false));
            case "auction/v1/base/filter-by-letter":
                return ok(auctionCities(true));
            case "v1/base/brand":
                return ok(brandGroups(data.getAsJsonArray("brands"), "series"));
            default:
                break;
        }
        Matcher m;
        if (path.equals("pic/uploadPic") || path.equals("v1/file/upload/registerPicture")) {
            return ok(picModel(picture(upload, "", "")));
        }
        if ((m = match("v1/file/upload/(\\w+)/(\\w+)", path)) != null) {
            return ok(picModel(picture(upload, m.group(1), m.group(2))));
        }
        if ((m = match("v1/file/query/(\\w+)/(\\w+)", path)) != null) {
            JsonArray infos = new JsonArray();
            for (JsonObject pic : filter(list("pictures"), "key", m.group(1))) {
                if (str(pic, "type").equals(m.group(2))) {
                    JsonObject info = new JsonObject();
                    info.addProperty("id", Long.parseLong(str(pic, "id")));
                    info.add("cdnName", pic.get("url"));
                    info.add("url", pic.get("url"));
                    info.addProperty("pictureInfo", 0);
                    infos.add(info);
                }
            }
            return ok(infos);
        }
        if ((m = match("v1/base/(city|area)/(\\w+)", path)) != null) {
            return ok(areas(m.group(2)));
        }
        if ((m = match("v1/base/series/(\\w+)", path)) != null) {
            JsonObject brand = find(data.getAsJsonArray("brands"), "brandid", m.group(1));
            return ok(brand == null ? new JsonArray() : brandGroups(brand.getAsJsonArray("series"), "models"));
        }
        if ((m = match("v1/base/motorcycletype/(\\w+)", path)) != null) {
            for (JsonElement b : data.getAsJsonArray("brands")) {
                JsonObject series = find(b.getAsJsonObject().getAsJsonArray("series"), "brandid", m.group(1));
                if (series != null) {
                    return ok(brandGroups(series.getAsJsonArray("models"), "models"));
                }
            }
            return ok(new JsonArray());
        }
        if (user == null) {
            return envelope(TOKEN_ERROR, "登录已失效，请重新登录", null);
        }
        String company = str(user, "companyId");
        switch (path) {
            case "car/getCarDetail":
            case "car/getShareCarInfo":
                JsonObject pkg = find(data.getAsJsonArray("auctionPackages"), "pkno", q.get("auid"));
                if (pkg == null) {
                    return envelope(NOT_FOUND, "拍品不存在", null);
                }
                return ok(path.endsWith("getShareCarInfo") ? pkg.get("share") : pkg);
            case "login/getBidInfo":
                JsonObject auction = find(data.getAsJsonArray("auctionPackages"), "pkno", q.get("id"));
                if (auction == null) {
                    return envelope(NOT_FOUND, "拍品不存在", null);
                }
                return ok(bidInfo(auction, user));
            case "login/userBid":
                // a bid needs the deposit in the wallet (payments stay unpaid, so the answer asks
                // for it); once covered, it must top the highest price, within the bids left
                JsonObject lot = find(data.getAsJsonArray("auctionPackages"), "pkno", q.get("pkgcode"));
                if (lot == null) {
                    return envelope(NOT_FOUND, "拍品不存在", null);
                }
                JsonObject wallet = data.getAsJsonObject("wallet");
                double need = data.get("bidDeposit").getAsDouble() - Double.parseDouble(str(wallet, "accessible"));
                JsonObject deposit = new JsonObject();
                deposit.addProperty("status", need > 0 ? "0" : "1");
                deposit.addProperty("needmoney", String.format("%.2f", Math.max(need, 0)));
                deposit.add("totalmoney", wallet.get("balance"));
                deposit.add("leftmoney", wallet.get("accessible"));
                if (need > 0) {
                    return ok(deposit);
                }
                JsonObject state = bidInfo(lot, user);
                double price;
                try {
                    price = Double.parseDouble(q.get("price"));
                } catch (RuntimeException e) {
                    return envelope(BAD_REQUEST, "请输入您的报价金额", null);
                }
                if (price <= Double.parseDouble(str(state, "topprice"))) {
                    return envelope(BAD_REQUEST, "出价须高于当前最高价", null);
                }
                if ("0".equals(str(state, "leftcount"))) {
                    return envelope(BAD_REQUEST, "出价次数已用完", null);
                }
                JsonObject bid = new JsonObject();
                bid.addProperty("pkgcode", q.get("pkgcode"));
                bid.addProperty("price", q.get("price"));
                bid.addProperty("userId", str(user, "id"));
                bid.addProperty("name", str(user, "staffName"));
                bid.addProperty("phone", str(user, "mobile"));
                bid.addProperty("date", now());
                add("bids", bid);
                return ok(deposit);
            case "login/gjQuery":
                // the auction car's valuation by the dealer valuation's rule, from its model id
                Map<String, String> car = form(body);
                for (JsonElement b : data.getAsJsonArray("brands")) {
                    for (JsonElement s : b.getAsJsonObject().getAsJsonArray("series")) {
                        if (find(s.getAsJsonObject().getAsJsonArray("models"), "brandid", car.get("carid")) != null) {
                            car.put("brandid", str(b.getAsJsonObject(), "brandid"));
                            car.put("serialid", str(s.getAsJsonObject(), "brandid"));
                        }
                    }
                }
                car.put("licensedtime", car.get("bugcardate"));
                if (!"100".equals(str(obj(valuation(car, str(user, "id")).getBody().readUtf8()), "Status"))) {
                    return envelope(BAD_REQUEST, "未找到该车型的估值", null);
                }
                JsonObject valued = list("valuations").get(list("valuations").size() - 1);
                JsonObject evaluation = new JsonObject();
                evaluation.add("name", valued.get("carname"));
                evaluation.add("onsaleyear", valued.get("onsaledate"));
                evaluation.add("meliage", valued.get("drivingmileage"));
                evaluation.addProperty("exhaust", "");
                evaluation.add("goodprice", valued.getAsJsonObject("shouche").get("highprice"));
                evaluation.add("normalprice", valued.getAsJsonObject("shouche").get("recommendprce"));
                evaluation.add("badprice", valued.getAsJsonObject("shouche").get("lowprice"));
                return ok(evaluation);
            case "v1/logout":
                sessions.values().remove(user);
                return ok(null);
            case "v1/base/account-info/integrity":
                JsonObject integrity = new JsonObject();
                integrity.addProperty("staffId", str(user, "staffId"));
                integrity.addProperty("personalInfo", has(user, "staffName") ? "1" : "0");
                integrity.addProperty("shopInfo", has(user, "companyName") ? "1" : "0");
                integrity.addProperty("preferenceInfo", filter(list("preference"), "companyId", company).isEmpty() ? "0" : "1");
                integrity.add("remindCycle", data.get("preferenceRemindCycle"));
                return ok(integrity);
            case "v1/staff/baseinfo":
            case "v1/staff/baseInfo":
                return ok(staffSummary(user));
            case "v1/base/assessor":
                JsonArray appraisers = new JsonArray();
                for (JsonObject s : staff(company)) {
                    JsonObject a = new JsonObject();
                    a.add("id", s.get("id"));
                    a.addProperty("name", staffName(str(s, "id")));
                    a.addProperty("status", "1");
                    appraisers.add(a);
                }
                return ok(appraisers);
            case "v1/staff/query":
                return ok(gson.toJsonTree(staff(company)));
            case "v1/staff/save":
                JsonObject member = obj(body);
                member.addProperty("companyId", company);
                member.addProperty("companyName", str(user, "companyName"));
                return ok(idOf(add("staff", member)));
            case "v1/staff/update":
            case "v1/staff/primaryaccount/update":
            case "v1/staff/primaryAccount/update":
            case "v1/staff/childAccount/update":
                JsonObject changes = obj(body);
                if (changes.has("staffInfoVO")) {
                    // the primary account's profile: its person and its company, kept flat on the user
                    JsonObject companyVO = changes.getAsJsonObject("companyVO");
                    changes = changes.getAsJsonObject("staffInfoVO");
                    changes.add("companyType", companyVO.remove("type"));
                    keepUnsentPictures(companyVO, user);
                    merge(user, companyVO);
                    user.addProperty("regionName", districtName(str(companyVO, "region")));
                    user.addProperty("cityName", cityName(str(companyVO, "region").replaceFirst("\\d\\d$", "00")));
                    changes.remove("companyId");
                    changes.remove("companyName");
                    changes.remove("adminType");
                    merge(user, changes);
                    changes.add("id", user.get("staffId"));
                }
                JsonObject target = has(changes, "id") ? find("staff", str(changes, "id")) : user;
                merge(target == null ? user : target, changes);
                if (path.endsWith("childAccount/update")) {
                    // an employee's own profile (type 2): kept on her account too, which her profile and her staff row read
                    changes.remove("id");
                    merge(user, changes);
                }
                return ok(null);
            case "v1/crm/customers":
                return ok(idOf(addCustomer(obj(body), user)));
            case "v1/crm/customers/list":
                return ok(page(withBrands(customers(obj(body), company))));
            case "v1/crm/customers/baseinfo":
                JsonObject base = obj(body);
                JsonObject customer = find("customers", str(base, "id"));
                if (customer == null) {
                    return envelope(NOT_FOUND, "客户不存在", null);
                }
                merge(customer.getAsJsonObject("base"), base);
                followRecord(new JsonObject(), str(customer, "id"), "3", user);
                return ok(null);
            case "v1/crm/followups/followup":
                JsonObject follow = obj(body);
                JsonObject followed = find("customers", str(follow, "customerId"));
                if (followed != null) {
                    followed.add("followStatus", follow.get("followStatus"));
                    followed.add("customerLevel", follow.get("customerLevel"));
                }
                return ok(idOf(followRecord(follow, str(follow, "customerId"), "2", user)));
            case "v1/crm/sell-demands":
                return ok(idOf(demand("sellDemands", obj(body), user)));
            case "v1/crm/purchase-demands":
                return ok(idOf(demand("purchaseDemands", obj(body), user)));
            case "v1/assess/save":
            case "v1/car/save":
                JsonObject assess = obj(body);
                assess.addProperty("companyId", company);
                assess.addProperty("createTime", now());
                JsonElement inventory = assess.get("inventory");
                if (inventory != null && inventory.isJsonObject() && has(inventory.getAsJsonObject(), "inventoryState")) {
                    // a car source goes on sale at once; the form's inventory state is its stock status
                    stockStatus(assess, str(inventory.getAsJsonObject(), "inventoryState"));
                    assess.addProperty("state", "1");
                }
                if (!has(assessPart(assess), "staffId")) {
                    // the evaluation is its maker's until it is handed to another appraiser
                    assessPart(assess).addProperty("staffId", str(user, "staffId"));
                }
                carPictures(assess);
                return ok(idOf(add("assess", assess)));
            case "v1/assess/query":
            case "v1/car/query":
                JsonObject filterBody = obj(body);
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject a : path.equals("v1/car/query") ? stock(company) : filter(list("assess"), "companyId", company)) {
                    JsonObject item = evaluateItem(a);
                    boolean keep = true;
                    for (String f : new String[] {"purchaseStatus", "staffId", "brandId", "seriesId", "motorcycleTypeId", "bodyColorId", "state"}) {
                        if (f.equals("state") && path.equals("v1/assess/query")) {
                            continue; // the stock list's sale state, which tab 2 leaves in the shared body, is not the evaluation list's
                        }
                        String wanted = str(filterBody, f);
                        String have = f.endsWith("Id") && !f.equals("staffId") ? str(a.getAsJsonObject("basicInfo"), f) : str(item, f);
                        keep &= wanted.isEmpty() || wanted.equals(have);
                    }
                    if (path.equals("v1/car/query")) {
                        // 下单's 采购类型 (the car's purchase part's purchaseType) and 行驶里程 (its odographNum, in 万公里, within odographNumMin/Max)
                        String purchaseType = str(filterBody, "purchaseType");
                        keep &= purchaseType.isEmpty() || purchaseType.equals(str(a.get("assess") instanceof JsonObject ? a.getAsJsonObject("assess") : null, "purchaseType"));
                        keep &= within(str(item, "odographNum"), str(filterBody, "odographNumMin"), str(filterBody, "odographNumMax"));
                        // 库存 → 状态: the car's stock status, and one of the promotions kept for it
                        keep &= str(filterBody, "inventoryState").isEmpty() || str(filterBody, "inventoryState").equals(str(item, "inventoryStatus"));
                        keep &= str(filterBody, "promotionState").isEmpty()
                                || java.util.Arrays.asList(str(item, "promotionState").split(",")).contains(str(filterBody, "promotionState"));
                    }
                    keep &= screened(filterBody, a, path.equals("v1/car/query"));
                    if (keep) {
                        items.add(item);
                    }
                }
                JsonObject evaluations = page(items);
                evaluations.addProperty("pagesize", 1);
                return ok(evaluations);
            case "v1/assess/status/count":
                JsonArray counts = new JsonArray();
                for (String status : new String[] {"1", "2", "3", "4"}) {
                    int n = 0;
                    for (JsonObject a : filter(list("assess"), "companyId", company)) {
                        n += status.equals(str(evaluateItem(a), "purchaseStatus")) ? 1 : 0;
                    }
                    JsonObject kv = new JsonObject();
                    kv.addProperty("name", status);
                    kv.addProperty("value", String.valueOf(n));
                    counts.add(kv);
                }
                return ok(counts);
            case "v1/assess/follow-ups":
                JsonObject followUp = obj(body);
                JsonObject followed1 = find("assess", str(followUp, "assessId"));
                if (followed1 == null) {
                    return envelope(NOT_FOUND, "评估单不存在", null);
                }
                assessPart(followed1).add("purchaseStatus", followUp.get("purchaseStatus"));
                add("assessFollowups", followUp);
                return ok(null);
            case "v1/assess/follow-up-purchase":
                JsonObject purchase = obj(body);
                JsonObject terms = purchase.has("assess") && purchase.get("assess").isJsonObject() ? purchase.getAsJsonObject("assess") : new JsonObject();
                JsonObject bought = find("assess", str(terms, "assessId"));
                if (bought == null) {
                    return envelope(NOT_FOUND, "评估单不存在", null);
                }
                for (JsonObject done : list("purchaseOrders")) {
                    if (str(terms, "assessId").equals(str(done.getAsJsonObject("assess"), "assessId"))) {
                        return envelope(BAD_REQUEST, "该车辆已采购", null);
                    }
                }
                merge(assessPart(bought), terms);
                assessPart(bought).addProperty("purchaseStatus", "4");
                bought.addProperty("state", "1");
                if (!has(assessPart(bought), "inventoryStatus")) {
                    // a bought car enters stock as the form enters it: 未入库
                    stockStatus(bought, "3");
                }
                purchase.addProperty("companyId", company);
                JsonObject orderId = new JsonObject();
                orderId.add("orderId", add("purchaseOrders", purchase).get("id"));
                // the seller, and the owner the evaluation names, find the customer the car is bought from
                orderRecord(purchase, "1", str(terms, "purchasePrice"), bought, "", java.util.Arrays.asList(
                        str(purchase.get("proprietary") instanceof JsonObject ? purchase.getAsJsonObject("proprietary") : null, "mobile"),
                        str(bought.get("proprietary") instanceof JsonObject ? bought.getAsJsonObject("proprietary") : null, "mobile")), user);
                return ok(orderId);
            case "v1/assess/assess-belong":
                JsonObject belong = obj(body);
                JsonObject assessed = find("assess", str(belong, "assessId"));
                if (assessed != null) {
                    assessPart(assessed).add("staffId", belong.get("staffId"));
                }
                return ok(null);
            case "v1/platform/publish":
                // the stock car is sent to the dealer platform as its publish screen sends a car, and reviewed there
                JsonObject synced = find("assess", str(obj(body), "carId"));
                if (synced == null) {
                    return envelope(NOT_FOUND, "车辆不存在", null);
                }
                JsonObject basic = synced.has("basicInfo") ? synced.getAsJsonObject("basicInfo") : new JsonObject();
                Map<String, String> toPublish = new LinkedHashMap<>();
                toPublish.put("carname", str(evaluateItem(synced), "brandDescription"));
                toPublish.put("carid", str(basic, "motorcycleTypeId"));
                toPublish.put("masterbrandid", str(basic, "brandId"));
                toPublish.put("carserialid", str(basic, "seriesId"));
                toPublish.put("vin", str(basic, "vinCode"));
                toPublish.put("islicensed", String.valueOf(has(basic, "firstLicenseTag")));
                toPublish.put("licensedtime", str(basic, "firstLicenseTag"));
                toPublish.put("color", baseName("bodyColor", str(basic, "bodyColorId")));
                toPublish.put("drivingmileage", str(basic, "odographNum"));
                toPublish.put("saleprice", str(synced.has("saleInfo") ? synced.getAsJsonObject("saleInfo") : null, "networkPrice"));
                toPublish.put("isdraft", "0");
                List<String> carPics = new ArrayList<>(); // the stock car's photos, as the publish screen's piclist
                for (JsonElement pic : synced.has("carPicture") ? synced.getAsJsonArray("carPicture") : new JsonArray()) {
                    carPics.add(str(pic.getAsJsonObject(), "url"));
                }
                toPublish.put("piclist", String.join(",", carPics));
                JsonArray licencePics = synced.get("licensePicture") instanceof JsonArray ? synced.getAsJsonArray("licensePicture") : new JsonArray();
                toPublish.put("drivelicensepic", licencePics.size() == 0 ? "" : str(licencePics.get(0).getAsJsonObject(), "url"));
                int before = list("cars").size();
                publish(toPublish, user);
                if (list("cars").size() == before) {
                    return envelope(BAD_REQUEST, "请先选择车型", null);
                }
                JsonObject platformCar = list("cars").get(before);
                boolean onPlatform = platformCar.get("uCarType").getAsInt() == 1;
                synced.addProperty("syncState", onPlatform ? "2" : "3");
                synced.add("platformCarId", platformCar.get("id"));
                synced.add("syncId", platformCar.get("id"));
                JsonObject publishedCar = find(list("published"), "carId", str(platformCar, "id"));
                if (publishedCar != null) {
                    publishedCar.add("assessId", synced.get("id"));
                }
                return ok(idOf(platformCar));
            case "v1/company/save":
            case "v1/company/fillbasicinfo":
            case "v1/company/fillBasicInfo":
            case "v1/company/editAuditData":
                JsonObject companyInfo = obj(body);
                keepUnsentPictures(companyInfo, user);
                merge(user, companyInfo);
                if (has(companyInfo, "type")) {
                    user.add("companyType", companyInfo.get("type"));
                }
                if (path.equals("v1/company/editAuditData")) {
                    user.addProperty("status", "1"); // the authentication is checked
                }
                companyInfo.addProperty("companyId", company);
                add("companies", companyInfo);
                return ok(null);
            case "v1/company/preference":
                JsonObject preference = obj(body);
                preference.addProperty("companyId", company);
                add("preference", preference);
                JsonObject saved = new JsonObject();
                saved.addProperty("preferenceInfo", "1");
                saved.add("remindCycle", data.get("preferenceRemindCycle"));
                return ok(saved);
            case "v1/message/list":
                JsonArray messages = data.getAsJsonArray("messages").deepCopy();
                messages.addAll(gson.toJsonTree(list("messages")).getAsJsonArray());
                return ok(messages);
            case "v1/auction/deposit/query-bank-info":
                // a card bound on the bank's H5 page is server-made (bankCards); binding it needed the identity
                JsonObject card = find(data.getAsJsonArray("bankCards"), "mobile", str(user, "mobile"));
                JsonObject bank = card == null ? new JsonObject() : card.deepCopy();
                bank.addProperty("identityFlag", has(user, "identityName") || card != null ? "1" : "0");
                bank.addProperty("bindBankCardFlag", card == null ? "0" : "1");
                return ok(new JsonPrimitive(encrypt(bank.toString())));
            case "v1/staff/verify-identity":
                JsonObject identity = decrypt(body);
                String name = str(identity, "name");
                String number = str(identity, "identityNo");
                if (name.isEmpty() || !number.matches("\\d{17}[0-9Xx]")) {
                    return envelope(BAD_REQUEST, "请输入正确的姓名和身份证号", null);
                }
                user.addProperty("identityName", name);
                user.addProperty("identityNo", number);
                JsonObject verified = new JsonObject();
                verified.addProperty("desensitizedName", "*" + name.substring(1));
                verified.addProperty("desensitizedIdentityNo", number.substring(0, 3) + "***********" + number.substring(14));
                verified.addProperty("identityFlag", "1");
                return ok(verified);
            case "v1/auction/deposit/statistic-deposit":
                return ok(walletOf(user));
            case "auction/v1/coupon/count":
                return ok(data.get("couponCount"));
            case "auction/v1/orders/query/transaction-statistics":
                return ok(data.get("orderStatus"));
            case "v1/auction/deposit/recharge":
                JsonObject order = obj(body);
                order.addProperty("orderNo", "R" + ids.incrementAndGet());
                order.addProperty("paid", false);
                add("recharges", order);
                JsonObject confirm = new JsonObject();
                confirm.add("orderNo", order.get("orderNo"));
                // base info's system.cashier is not "0": the app opens the web cashier at this address
                confirm.addProperty("result", str(data, "cashierPage") + "?orderNo=" + str(order, "orderNo")
                        + "&amount=" + str(order, "rechargeMoney"));
                return ok(confirm);
            case "v1/auction/deposit/recharge-callback-app":
                // payments stay unpaid: no money ever reaches the account here
                return envelope(UNPAID, "未到账", null);
            case "v1/auction/deposit/withdraw":
                JsonObject withdrawal = decrypt(body);
                JsonObject toCard = find(data.getAsJsonArray("bankCards"), "mobile", str(user, "mobile"));
                double amount = str(withdrawal, "withdrawMoney").matches("\\d+(\\.\\d{1,2})?") ? Double.parseDouble(str(withdrawal, "withdrawMoney")) : 0;
                if (toCard == null || !str(toCard, "bankAccountNo").equals(str(withdrawal, "bankAccountNo"))) {
                    return envelope(BAD_REQUEST, "请先绑定银行卡", null);
                }
                if (amount <= 0 || amount > Double.parseDouble(str(walletOf(user), "accessible"))) {
                    return envelope(UNPAID, "余额不足", null);
                }
                withdrawal.addProperty("mobile", str(user, "mobile"));
                withdrawal.addProperty("amount", String.format("%.2f", amount));
                withdrawal.addProperty("no", "W" + ids.incrementAndGet());
                withdrawal.addProperty("time", String.valueOf(System.currentTimeMillis()));
                withdrawal.addProperty("typeType", "30");
                withdrawal.addProperty("typeDesc", "30");
                withdrawal.add("reason", withdrawal.get("withdrawReason"));
                withdrawal.addProperty("typeDescValue", "审核中");
                add("withdrawals", withdrawal);
                return ok(idOf(withdrawal));
            case "v1/auction/deposit/access-deposit-record":
                // type 30: the user's withdrawals; recharges stay unpaid and nothing is spent here
                return ok(page("30".equals(str(obj(body), "type")) ? filter(list("withdrawals"), "mobile", str(user, "mobile")) : new ArrayList<>()));
            case "v1/bind-account":
                JsonObject login = decrypt(body);
                JsonObject account = find(data.getAsJsonArray("memberAccounts"), "username", str(login, "username"));
                if (account == null || !str(login, "password").equals(str(account, "password"))) {
                    return envelope(WRONG_CODE, "账号或密码错误", null);
                }
                JsonObject tct = new JsonObject();
                for (String k : new String[] {"tctLoginId", "tctLoginName", "tctAddress", "tctStatus"}) {
                    tct.add(k, account.get(k));
                }
                return ok(tct);
            case "v1/bind-mobile":
            case "v1/staff/modify-self-mobile":
                // bind-mobile sends the login body (username = mobile, password = code), the other a form
                JsonObject sent = path.equals("v1/bind-mobile") ? decrypt(body) : gson.toJsonTree(form(body)).getAsJsonObject();
                String mobile = has(sent, "username") ? str(sent, "username") : str(sent, "mobile");
                JsonObject issued = sms.get(mobile);
                if (issued == null || !str(issued, "code").equals(has(sent, "captcha") ? str(sent, "captcha") : str(sent, "password"))) {
                    return envelope(WRONG_CODE, "验证码错误", null);
                }
                sms.remove(mobile);
                user.addProperty("mobile", mobile);
                JsonObject self = find("staff", str(user, "staffId"));
                if (self != null) {
                    self.addProperty("mobile", mobile);
                }
                return ok(path.equals("v1/bind-mobile") ? bound(user) : null);
            default:
                break;
        }
        if ((m = match("v1/confirm-bind-account/(\\w+)", path)) != null) {
            JsonObject account = find(data.getAsJsonArray("memberAccounts"), "tctLoginId", m.group(1));
            if (account == null) {
                return envelope(NOT_FOUND, "会员账号不存在", null);
            }
            user.add("tctLoginId", account.get("tctLoginId"));
            user.remove("unbound");
            return ok(bound(user));
        }
        if ((m = match("v1/confirm-bind-mobile/(\\w+)", path)) != null) {
            return m.group(1).equals(str(user, "mobile")) ? ok(bound(user)) : envelope(NOT_FOUND, "手机号未绑定", null);
        }
        if ((m = match("v1/crm/customers/(\\w+)/detail", path)) != null) {
            JsonObject c = find("customers", m.group(1));
            return c == null ? envelope(NOT_FOUND, "客户不存在", null) : ok(customerDetail(c));
        }
        if ((m = match("v1/crm/customers/(\\w+)/followup", path)) != null) {
            // the timeline, newest first
            List<JsonObject> timeline = filter(list("followups"), "customerId", m.group(1));
            java.util.Collections.reverse(timeline);
            return ok(gson.toJsonTree(timeline));
        }
        if ((m = match("v1/crm/customers/(\\w+)/purchase-demand", path)) != null) {
            JsonObject r = new JsonObject();
            r.add("purchase", demandOf("purchaseDemands", m.group(1)));
            return ok(r);
        }
        if ((m = match("v1/crm/customers/(\\w+)/sell-demand-cars", path)) != null) {
            JsonObject r = new JsonObject();
            r.add("saleDemand", demandOf("sellDemands", m.group(1)));
            // the company's evaluations of the customer's cars: their owner (proprietary) has the customer's mobile
            JsonObject c = find("customers", m.group(1));
            JsonArray cars = new JsonArray();
            for (JsonObject a : c == null ? new ArrayList<JsonObject>() : filter(list("assess"), "companyId", str(c, "companyId"))) {
                JsonObject basic = a.get("basicInfo") instanceof JsonObject ? a.getAsJsonObject("basicInfo") : new JsonObject();
                if (str(c.getAsJsonObject("base"), "mobile").equals(str(a.get("proprietary") instanceof JsonObject ? a.getAsJsonObject("proprietary") : null, "mobile"))) {
                    JsonObject car = evaluateItem(a);
                    car.add("id", a.get("id"));
                    for (String name : new String[] {"brandName", "seriesName", "motorcycleTypeName"}) {
                        car.addProperty(name, str(basic, name));
                    }
                    car.add("firstRegistrationDate", car.get("firstLicenseTag"));
                    car.add("mileage", car.get("odographNum"));
                    cars.add(car);
                }
            }
            r.add("assessCars", cars);
            return ok(r);
        }
        if ((m = match("v1/crm/customers/(\\w+)/change-follower", path)) != null) {
            JsonObject c = find("customers", m.group(1));
            if (c == null) {
                return envelope(NOT_FOUND, "客户不存在", null);
            }
            JsonObject to = find("staff", str(obj(body), "belongId"));
            c.add("saleBelongUserId", obj(body).get("belongId"));
            c.addProperty("saleBelongName", to == null ? "" : str(to, "staffName"));
            followRecord(new JsonObject(), m.group(1), "4", user).add("followerName", c.get("saleBelongName"));
            return ok(null);
        }
        if ((m = match("v1/crm/customers/(\\w+)/(\\w+)/mobileStatus", path)) != null) {
            JsonObject status = new JsonObject();
            JsonObject same = null;
            for (JsonObject c : filter(list("customers"), "companyId", m.group(1))) {
                if (m.group(2).equals(str(c.getAsJsonObject("base"), "mobile"))) {
                    same = c;
                }
            }
            status.addProperty("exist", same != null ? "1" : "0");
            status.addProperty("customerId", same == null ? "" : str(same, "id"));
            return ok(status);
        }
        if ((m = match("v1/(assess|car)/(\\w+)", path)) != null) {
            JsonObject a = find("assess", m.group(2));
            return a == null ? envelope(NOT_FOUND, "评估单不存在", null) : ok(a);
        }
        if ((m = match("v1/(?:assess|car)/update(?:/platform)?/(\\w+)", path)) != null) {
            JsonObject a = find("assess", m.group(1));
            if (a == null) {
                return envelope(NOT_FOUND, "评估单不存在", null);
            }
            JsonObject keptAssess = assessPart(a).deepCopy();
            JsonObject sent = obj(body);
            merge(a, sent);
            // the form's assess part over the kept one: what it does not send stays
            merge(keptAssess, assessPart(a));
            a.add("assess", keptAssess);
            if (sent.get("inventory") instanceof JsonObject && has(sent.getAsJsonObject("inventory"), "inventoryState")) {
                // the form's inventory state is its stock status, as the save keeps it
                stockStatus(a, str(sent.getAsJsonObject("inventory"), "inventoryState"));
            }
            carPictures(a);
            a.addProperty("state", q.getOrDefault("type", str(a, "state")));
            return ok(null);
        }
        if ((m = match("v1/inventory/stock-summary/(\\w+)", path)) != null) {
            List<JsonObject> cars = stock(m.group(1));
            JsonObject summary = new JsonObject();
            summary.addProperty("all", String.valueOf(cars.size()));
            String[][] states = {{"onSale", "1"}, {"book", "2"}, {"sold", "3"}, {"unStorage", "4"}};
            for (String[] st : states) {
                summary.addProperty(st[0], String.valueOf(filter(cars, "state", st[1]).size()));
            }
            summary.addProperty("published", String.valueOf(filter(list("published"), "companyId", m.group(1)).size()));
            return ok(summary);
        }
        if ((m = match("v1/car/car-detail/(\\w+)", path)) != null) {
            JsonObject car = find("assess", m.group(1));
            if (car == null) {
                return envelope(NOT_FOUND, "车辆不存在", null);
            }
            JsonObject detail = car.deepCopy();
            JsonObject carInfo = car.has("basicInfo") && car.get("basicInfo").isJsonObject() ? car.getAsJsonObject("basicInfo").deepCopy() : new JsonObject();
            carInfo.add("state", car.get("state"));
            carInfo.add("carId", car.get("id"));
            // "0" not synced to the platform, "2" on sale there, "3" refused by its review (v1/platform/publish)
            carInfo.addProperty("syncState", has(car, "syncState") ? str(car, "syncState") : "0");
            for (String k : new String[] {"platformCarId", "syncId"}) {
                carInfo.addProperty(k, str(car, k));
            }
            for (String k : new String[] {"firstLicenseTag", "odographNum", "vinCode"}) {
                carInfo.addProperty(k, str(carInfo, k));
            }
            carInfo.addProperty("carNumber", str(carInfo, "licencePlateNum"));
            carInfo.addProperty("brandDescription", str(evaluateItem(car), "brandDescription"));
            carInfo.addProperty("companyName", companyName(user));
            carInfo.addProperty("emissionStandardName", baseName("blowdown", str(carInfo.get("configuration") instanceof JsonObject ? carInfo.getAsJsonObject("configuration") : null, "emissionStandard")));
            detail.add("carInfo", carInfo);
            // the evaluation's purchase part with its sale state, and the seller it names
            JsonObject assessInfo = assessPart(car).deepCopy();
            assessInfo.add("assessId", car.get("id"));
            saleFields(car, assessInfo);
            carInfo.add("promotionState", assessInfo.get("promotionState"));
            detail.add("assess", assessInfo);
            JsonObject seller = car.has("proprietary") ? car.getAsJsonObject("proprietary").deepCopy() : new JsonObject();
            JsonObject purchaseOrder = new JsonObject();
            for (JsonObject bought : list("purchaseOrders")) {
                // the seller as the purchase named it; the purchase stays unpaid ("1")
                if (m.group(1).equals(str(bought.getAsJsonObject("assess"), "assessId"))) {
                    merge(seller, bought.get("proprietary") instanceof JsonObject ? bought.getAsJsonObject("proprietary") : new JsonObject());
                    purchaseOrder.addProperty("orderStatus", "1");
                    purchaseOrder.addProperty("orderStatusName", "待付款");
                }
            }
            detail.add("purchaseOrder", purchaseOrder);
            seller.addProperty("name", str(seller, "name"));
            seller.addProperty("mobile", str(seller, "mobile"));
            seller.addProperty("sourceName", baseName("customerSource", str(seller, "source")));
            seller.addProperty("sellCarGradeName", baseName("sellCarGrade", str(seller, "sellCarGrade")));
            seller.addProperty("heartPrice", str(seller, "heartPriceMin") + (has(seller, "heartPriceMax") ? "-" + str(seller, "heartPriceMax") : ""));
            detail.add("customer", seller);
            JsonObject followed = new JsonObject();
            followed.addProperty("assessStatusName", baseName("purchaseStatus", str(assessInfo, "purchaseStatus")));
            List<JsonObject> follows = filter(list("assessFollowups"), "assessId", m.group(1));
            followed.addProperty("remark", follows.isEmpty() ? str(assessInfo, "remark") : str(follows.get(follows.size() - 1), "remark"));
            detail.add("carFollowup", followed);
            // the prices set, with the purchase price, the preparation cost as the evaluation estimated it
            // ("0" when it sent none) and the total cost (the purchase price: no costs paid are kept)
            JsonObject prices = car.has("saleInfo") ? car.getAsJsonObject("saleInfo").deepCopy() : new JsonObject();
            prices.addProperty("purchasePrice", str(assessInfo, "purchasePrice"));
            prices.addProperty("overhaulPrice", has(assessInfo, "estimateHostlingCost") ? str(assessInfo, "estimateHostlingCost") : "0");
            prices.addProperty("totalPrice", str(assessInfo, "purchasePrice"));
            detail.add("saleInfo", prices);
            List<JsonObject> orders = filter(list("salesOrders"), "carId", m.group(1));
            detail.add("salesOrder", orders.isEmpty() ? new JsonObject() : orders.get(orders.size() - 1));
            detail.addProperty("hasSalesInfo", orders.isEmpty() ? "0" : "1");
            boolean published = false;
            for (JsonObject pub : filter(list("published"), "companyId", company)) {
                published |= pub.toString().contains("\"" + m.group(1) + "\"");
            }
            detail.addProperty("hasPublish", published ? "1" : "0");
            detail.addProperty("hasLicenseCertificate", "0");
            detail.addProperty("syncSuccessNum", published ? "1" : "0");
            detail.addProperty("syncFailNum", "0");
            // no maintenance (hostling) records are kept for a car yet: the count is 0
            JsonObject hostling = new JsonObject();
            hostling.addProperty("name", "0");
            hostling.addProperty("value", "0");
            detail.add("hostlingSummary", hostling);
            JsonObject urls = new JsonObject();
            String h5 = "https://h5-biz.carshop.example/#/car/";
            for (String u : new String[] {"carBasicInfoUrl", "carDescriptionUrl", "carPictureUrl", "purchaseInfoUrl",
                    "carFollowRecordUrl", "carTraceUrl", "overhaulDetailUrl"}) {
                urls.addProperty(u, h5 + u.replace("Url", "") + "?carId=" + m.group(1));
            }
            detail.add("urlInfo", urls);
            return ok(detail);
        }
        if ((m = match("v1/inventory/(unstorage|re-storage|change-inventory-state)/(\\w+)", path)) != null) {
            JsonObject car = find("assess", m.group(2));
            if (car == null) {
                return envelope(NOT_FOUND, "车辆不存在", null);
            }
            if (m.group(1).startsWith("change")) {
                // the stock status (base info's inventoryStatus) is the purchase part's, beside the sale state
                stockStatus(car, str(obj(body), "inventoryState"));
            } else {
                car.addProperty("state", m.group(1).equals("unstorage") ? "4" : "1");
            }
            return ok(null);
        }
        if ("v1/inventory/retired".equals(path) || "v1/inventory/set-price".equals(path)) {
            JsonObject sent = obj(body);
            JsonObject car = find("assess", str(sent, "carId"));
            if (car == null) {
                return envelope(NOT_FOUND, "车辆不存在", null);
            }
            if (path.endsWith("retired")) {
                car.addProperty("state", "1");
                add("retired", sent);
            } else {
                car.add("saleInfo", sent);
            }
            return ok(null);
        }
        if ((m = match("v1/sales-order/(add|update)/(\\w+)", path)) != null) {
            JsonObject order = obj(body);
            JsonObject kept;
            if (m.group(1).equals("add")) {
                order.addProperty("carId", m.group(2));
                kept = add("salesOrders", order);
                kept.add("salesOrderId", kept.get("id"));
            } else {
                kept = find("salesOrders", m.group(2));
                if (kept == null) {
                    return envelope(NOT_FOUND, "订单不存在", null);
                }
                merge(kept, order);
            }
            JsonObject car = find("assess", str(kept, "carId"));
            if (car != null) {
                // the sale screen sends operationType inside its salesOrder part ("2" booked, "1" sold)
                JsonObject part = kept.has("salesOrder") && kept.get("salesOrder").isJsonObject() ? kept.getAsJsonObject("salesOrder") : kept;
                car.addProperty("state", "2".equals(str(part, "operationType")) ? "2" : "3");
                if (m.group(1).equals("add")) {
                    // the buyer: the customer the order screen was opened for (its id), else by the mobile typed
                    JsonObject buyer = kept.get("customer") instanceof JsonObject ? kept.getAsJsonObject("customer") : new JsonObject();
                    orderRecord(kept, "2", str(part, "strikePriceDouble"), car, str(buyer, "id"), java.util.Arrays.asList(str(buyer, "mobile")), user);
                }
            }
            JsonObject orderAnswer = new JsonObject();
            orderAnswer.add("salesOrderId", kept.get("id"));
            return ok(orderAnswer);
        }
        if ((m = match("v1/share/(\\w+)/auto/(\\w+)", path)) != null || "v1/share-manager/share/list".equals(path)) {
            // a share of the cars in stock that the filter picks (state "1" on sale), or of one car
            List<JsonObject> cars = new ArrayList<>();
            String state = str(obj(body), "state");
            for (JsonObject a : filter(list("assess"), "companyId", company)) {
                if (m != null ? m.group(2).equals(str(a, "id")) : state.isEmpty() || state.equals(str(a, "state"))) {
                    cars.add(evaluateItem(a));
                }
            }
            if (cars.isEmpty()) {
                return envelope(NOT_FOUND, "暂无可分享的车源", null);
            }
            JsonObject share = new JsonObject();
            share.addProperty("name", cars.size() == 1 ? str(cars.get(0), "brandDescription") : companyName(user) + "在售车源");
            share.addProperty("content", "共" + cars.size() + "辆车，欢迎咨询");
            StringBuilder ids = new StringBuilder();
            for (JsonObject c : cars) {
                ids.append(ids.length() == 0 ? "" : ",").append(str(c, "carId"));
            }
            share.addProperty("linkurl", "https://h5-biz.carshop.example/#/share/" + (m != null ? m.group(1) : "list") + "?carIds=" + ids);
            share.addProperty("pic", str(cars.get(0), "headImage"));
            add("shares", share);
            return ok(share);
        }
        if ((m = match("v1/order/purchase/(update/)?(\\w+)", path)) != null && (m.group(1) != null || "GET".equals(method))) {
            JsonObject order = find("purchaseOrders", m.group(2));
            if (order == null) {
                return envelope(NOT_FOUND, "采购单不存在", null);
            }
            if (m.group(1) != null) {
                // the edit screen sends the whole order back: its parts are kept on the order
                JsonObject sent = obj(body);
                String[][] parts = {{"assessInfo", "assess"}, {"customer", "customer"}, {"accountRelation", "accountRelation"}};
                for (String[] part : parts) {
                    if (sent.has(part[0]) && sent.get(part[0]).isJsonObject()) {
                        if (!order.has(part[1]) || !order.get(part[1]).isJsonObject()) {
                            order.add(part[1], new JsonObject());
                        }
                        merge(order.getAsJsonObject(part[1]), sent.getAsJsonObject(part[0]));
                    }
                }
                for (String key : new String[] {"picIds", "customerType"}) {
                    if (sent.has(key)) {
                        order.add(key, sent.get(key));
                    }
                }
                JsonObject car = find("assess", str(order.getAsJsonObject("assess"), "assessId"));
                if (car != null) {
                    merge(assessPart(car), order.getAsJsonObject("assess"));
                }
                return ok(null);
            }
            JsonObject info = new JsonObject();
            JsonObject terms = order.has("assess") ? order.getAsJsonObject("assess").deepCopy() : new JsonObject();
            JsonObject car = find("assess", str(terms, "assessId"));
            JsonObject carRow = car == null ? new JsonObject() : evaluateItem(car);
            // the evaluation's appraiser (as the car detail names it), not the viewer
            terms.addProperty("staffId", str(carRow, "staffId"));
            terms.addProperty("staffName", str(carRow, "staffName"));
            info.add("assessInfo", terms);
            // the seller: as the edit screen last sent it, else as the purchase follow-up named it
            info.add("customer", order.has("customer") ? order.get("customer") : order.has("proprietary") ? order.get("proprietary") : new JsonObject());
            info.add("accountRelation", order.has("accountRelation") ? order.get("accountRelation") : new JsonObject());
            // the customer type as the edit screen last sent it, else as the follow-up kept it with the seller
            info.addProperty("customerType", has(order, "customerType") ? str(order, "customerType")
                    : str(order.get("proprietary") instanceof JsonObject ? order.getAsJsonObject("proprietary") : null, "customerType"));
            // the screen shows the licence date as it was sent ("yyyy-MM"), not as the lists' milliseconds
            carRow.addProperty("firstLicenseTag", car == null ? "" : str(car.get("basicInfo") instanceof JsonObject ? car.getAsJsonObject("basicInfo") : null, "firstLicenseTag"));
            info.add("carInfo", carRow);
            info.add("materialPicture", new JsonArray());
            return ok(info);
        }
        if ((m = match("v1/sales-order/(car/)?(\\w+)", path)) != null) {
            List<JsonObject> orders = m.group(1) != null ? filter(list("salesOrders"), "carId", m.group(2))
                    : filter(list("salesOrders"), "id", m.group(2));
            JsonObject car = find("assess", m.group(1) != null ? m.group(2) : orders.isEmpty() ? null : str(orders.get(0), "carId"));
            if (car == null) {
                return envelope(NOT_FOUND, m.group(1) != null ? "车辆不存在" : "订单不存在", null);
            }
            return ok(saleDetail(orders.isEmpty() ? new JsonObject() : orders.get(orders.size() - 1), car));
        }
        if ((m = match("v1/company/(\\w+)/fillBasicRegisterInfo", path)) != null) {
            JsonObject info = decrypt(body);
            if (!has(info, "companyName") || !has(info, "staffName")) {
                return envelope(BAD_REQUEST, "请填写公司名称和联系人", null);
            }
            merge(user, info);
            user.addProperty("regionName", districtName(str(info, "region")));
            JsonObject me = find("staff", str(user, "staffId"));
            if (me != null) {
                merge(me, staffOf(user));
            }
            return ok(null);
        }
        if ((m = match("auction/v1/base/query-referees-by-mobile/(\\d+)", path)) != null) {
            // the platform's referees (data file) and the named users kept, whose mobile starts so
            JsonArray candidates = data.getAsJsonArray("referees").deepCopy();
            for (JsonObject u : list("users")) {
                if (has(u, "staffName")) {
                    JsonObject named = new JsonObject();
                    named.add("mobile", u.get("mobile"));
                    named.add("name", u.get("staffName"));
                    candidates.add(named);
                }
            }
            JsonArray referees = new JsonArray();
            for (JsonElement e : candidates) {
                if (str(e.getAsJsonObject(), "mobile").startsWith(m.group(1))) {
                    referees.add(e);
                }
            }
            return ok(referees);
        }
        if ((m = match("v1/company/(\\w+)/preference", path)) != null) {
            List<JsonObject> prefs = filter(list("preference"), "companyId", m.group(1));
            return ok(prefs.isEmpty() ? new JsonObject() : prefs.get(prefs.size() - 1));
        }
        if ((m = match("v1/staff/delete/(\\w+)", path)) != null) {
            return list("staff").remove(find("staff", m.group(1))) ? ok(null) : envelope(NOT_FOUND, "员工不存在", null);
        }
        // any other write of the API is kept under its path, and a read of that path lists it
        if ("POST".equals(method)) {
            JsonElement sent = body.trim().startsWith("{") ? obj(body) : new JsonPrimitive(body);
            JsonObject kept = new JsonObject();
            kept.add("body", sent);
            add(path, kept);
            return ok(null);
        }
        // a read of a path nothing was kept under has no data yet
        return ok(list(path).isEmpty() ? null : gson.toJsonTree(list(path)));
    }

    /** The company's cars in stock: its evaluations with a sale state (server.json "saleStates"), as a purchase or a car source's save gives them. */
    private List<JsonObject> stock(String company) {
        List<JsonObject> cars = new ArrayList<>();
        for (JsonObject a : filter(list("assess"), "companyId", company)) {
            if (data.getAsJsonObject("saleStates").has(str(a, "state"))) {
                cars.add(a);
            }
        }
        return cars;
    }

    /**
     * The rush-to-buy cars of the cities asked (region: city codes; none, or only "" for the whole
     * country: every city), and the count-down in milliseconds to the next daily start
     * (rushToBuy.startsAt, "HH:mm").
     */
    private JsonObject rushToBuy(JsonObject asked) {
        JsonObject rush = data.getAsJsonObject("rushToBuy");
        List<String> region = new ArrayList<>();
        for (JsonElement e : asked.has("region") && asked.get("region").isJsonArray() ? asked.getAsJsonArray("region") : new JsonArray()) {
            if (!e.isJsonNull() && !e.getAsString().isEmpty()) {
                region.add(e.getAsString());
            }
        }
        JsonArray cars = new JsonArray();
        for (JsonElement e : rush.getAsJsonArray("carlist")) {
            if (region.isEmpty() || region.contains(str(e.getAsJsonObject(), "cityCode"))) {
                cars.add(e);
            }
        }
        java.util.Calendar start = java.util.Calendar.getInstance();
        String[] at = str(rush, "startsAt").split(":");
        start.set(java.util.Calendar.HOUR_OF_DAY, Integer.parseInt(at[0]));
        start.set(java.util.Calendar.MINUTE, Integer.parseInt(at[1]));
        start.set(java.util.Calendar.SECOND, 0);
        start.set(java.util.Calendar.MILLISECOND, 0);
        if (start.getTimeInMillis() <= System.currentTimeMillis()) {
            start.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("rushBuyCars", String.valueOf(cars.size()));
        answer.addProperty("startTime", String.valueOf(start.getTimeInMillis()));
        answer.addProperty("countDown", String.valueOf(start.getTimeInMillis() - System.currentTimeMillis()));
        answer.add("carlist", cars);
        return answer;
    }

    private MockResponse sendSms(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return envelope(BAD_REQUEST, "请输入正确的手机号", null);
        }
        int length = data.get("smsCodeLength").getAsInt();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(random.nextInt(10));
        }
        JsonObject issued = new JsonObject();
        issued.addProperty("code", code.toString());
        issued.addProperty("uuid", Long.toHexString(random.nextLong()));
        sms.put(mobile, issued);
        JsonObject uuid = new JsonObject();
        uuid.add("uuid", issued.get("uuid"));
        return ok(uuid);
    }

    /**
     * Login type 2: the account's password; any other type: the SMS code last issued to the number
     * with its uuid. Anything else is refused.
     */
    private MockResponse login(JsonObject body) {
        String mobile = str(body, "username");
        String secret = str(body, "password");
        JsonObject user = find(list("users"), "mobile", mobile);
        boolean accepted;
        if ("2".equals(str(body, "loginType"))) {
            JsonObject account = find(data.getAsJsonArray("memberAccounts"), "username", mobile);
            if (user == null && account != null && secret.equals(str(account, "password"))) {
                // a member account without a phone: its user is kept under its login id
                user = find(list("users"), "tctLoginId", str(account, "tctLoginId"));
                if (user == null) {
                    user = newUser("");
                    user.add("tctLoginId", account.get("tctLoginId"));
                }
                return ok(session(user));
            }
            accepted = user != null && has(user, "password") && secret.equals(str(user, "password"));
        } else {
            JsonObject issued = sms.get(mobile);
            accepted = issued != null && secret.equals(str(issued, "code")) && str(body, "uuid").equals(str(issued, "uuid"));
            if (accepted) {
                sms.remove(mobile);
            }
        }
        if (!accepted) {
            return envelope(WRONG_CODE, mobile.isEmpty() ? "请输入手机号"
                    : "2".equals(str(body, "loginType")) ? "账号或密码错误" : "验证码错误", null);
        }
        if (user == null) {
            // a number a company added as staff signs in to that company as that staff member
            JsonObject added = find(list("staff"), "mobile", mobile);
            user = added == null ? newUser(mobile) : staffUser(added);
        }
        return ok(session(user));
    }

    /** The account of an added staff member: the adding company's id and name, the entry's id and name, not admin. */
    private JsonObject staffUser(JsonObject added) {
        JsonObject user = new JsonObject();
        user.add("mobile", added.get("mobile"));
        user.add("companyId", added.get("companyId"));
        user.addProperty("companyName", companyName(added));
        user.add("staffName", added.get("staffName"));
        user.addProperty("isAdmin", "0");
        user.addProperty("status", "0");
        user.add("staffId", added.get("id"));
        user.add("dutyIds", added.get("dutyIds"));
        user.add("dutyNames", added.get("dutyNames"));
        return add("users", user);
    }

    private MockResponse register(JsonObject body) {
        String mobile = str(body, "mobile");
        JsonObject issued = sms.get(mobile);
        if (issued == null || !str(body, "captcha").equals(str(issued, "code"))) {
            return envelope(WRONG_CODE, "验证码错误", null);
        }
        sms.remove(mobile);
        JsonObject user = find(list("users"), "mobile", mobile);
        if (user == null) {
            user = newUser(mobile);
            // the simple registration: the company's info is still to be filled in (CompleteInfoActivity)
            user.addProperty("simpleRegistered", true);
        }
        JsonObject answer = session(user);
        answer.add("companyId", user.get("companyId"));
        answer.add("token", answer.get("token-p"));
        return ok(answer);
    }

    private JsonObject newUser(String mobile) {
        JsonObject user = new JsonObject();
        user.addProperty("mobile", mobile);
        user.addProperty("companyId", "C" + ids.incrementAndGet());
        user.addProperty("companyName", "");
        user.addProperty("staffName", "");
        user.addProperty("isAdmin", "1");
        user.addProperty("status", "0");
        for (JsonElement e : data.getAsJsonArray("unboundMobiles")) {
            if (e.getAsString().equals(mobile)) {
                user.addProperty("unbound", true);
            }
        }
        add("users", user);
        user.addProperty("staffId", str(user, "id"));
        add("staff", staffOf(user));
        return user;
    }

    private JsonObject staffOf(JsonObject user) {
        JsonObject s = new JsonObject();
        s.add("id", user.get("staffId"));
        s.add("staffName", user.get("staffName"));
        s.add("mobile", user.get("mobile"));
        s.add("companyId", user.get("companyId"));
        s.addProperty("companyName", companyName(user));
        s.addProperty("dutyIds", "1");
        s.addProperty("dutyNames", "店长");
        s.addProperty("adminType", "1");
        return s;
    }

    private JsonObject session(JsonObject user) {
        String tokenP = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        String tokenT = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        // a user with no member account bound gets no token-t (bindStatus 4); one without a phone, 2
        boolean unbound = user.has("unbound");
        sessions.put(tokenP, user);
        if (!unbound) {
            sessions.put(tokenT, user);
        }
        JsonObject token = new JsonObject();
        token.addProperty("token-t", unbound ? "" : tokenT);
        token.addProperty("token-p", tokenP);
        token.addProperty("bindStatus", !has(user, "mobile") ? 2 : unbound ? 4 : 3);
        return token;
    }

    /** The answer of a confirmed binding: type 1 and a new token pair. */
    private JsonObject bound(JsonObject user) {
        JsonObject token = session(user);
        token.addProperty("type", 1);
        return token;
    }

    /**
     * The company's current name, as its admin last saved it, for each user of that company; a bound
     * shop's with none, its member account's.
     */
    private String companyName(JsonObject user) {
        JsonObject admin = find(filter(list("users"), "companyId", str(user, "companyId")), "isAdmin", "1");
        JsonObject owner = admin == null ? user : admin;
        JsonObject account = find(data.getAsJsonArray("memberAccounts"), "tctLoginId", str(owner, "tctLoginId"));
        return str(owner, "companyName").isEmpty() && account != null ? str(account, "tctLoginName") : str(owner, "companyName");
    }

    /**
     * A profile or authentication sends the pictures of the kinds it changed (the profile the shop
     * picture, 7; the authentication 4, 3 and 20): the company's pictures of the other kinds stay.
     */
    private void keepUnsentPictures(JsonObject sent, JsonObject user) {
        if (has(sent, "picIds") && has(user, "picIds")) {
            List<String> sentKinds = new ArrayList<>();
            for (JsonElement id : sent.getAsJsonArray("picIds")) {
                sentKinds.add(str(find("pictures", id.getAsString()), "type"));
            }
            for (JsonElement id : user.getAsJsonArray("picIds")) {
                if (!sentKinds.contains(str(find("pictures", id.getAsString()), "type"))) {
                    sent.getAsJsonArray("picIds").add(id);
                }
            }
        }
    }

    private JsonObject staffSummary(JsonObject user) {
        JsonObject info = new JsonObject();
        JsonObject vo = new JsonObject();
        for (String k : new String[] {"staffId", "staffName", "companyId", "companyName", "isAdmin", "address", "contact",
                "tel", "region", "regionName", "scale", "parkingSpace"}) {
            vo.addProperty(k, str(user, k));
        }
        vo.addProperty("companyName", companyName(user));
        vo.addProperty("staffPhone", str(user, "mobile"));
        vo.addProperty("status", str(user, "status"));
        vo.addProperty("dutyNames", has(user, "dutyNames") ? str(user, "dutyNames") : "店长");
        vo.addProperty("dutyIds", has(user, "dutyIds") ? str(user, "dutyIds") : "1");
        vo.addProperty("companyType", str(user, "companyType"));
        vo.addProperty("merchantType", baseName("merchantType", str(user, "companyType")));
        vo.addProperty("cityName", str(user, "cityName"));
        vo.addProperty("identityCertification", has(user, "identityName"));
        if (has(user, "identityName")) {
            vo.addProperty("desensitizedName", "*" + str(user, "identityName").substring(1));
            vo.addProperty("desensitizedIdentityNo", str(user, "identityNo").substring(0, 3) + "***********" + str(user, "identityNo").substring(14));
        }
        info.add("staffBaseInfoVO", vo);
        info.add("certificatePics", new JsonArray());
        // the company's pictures as its last authentication or profile sent them (picIds), by kind, and
        // the avatar the profile saved (staffPicture, kind 8)
        JsonArray avatarId = new JsonArray();
        if (has(user, "staffPicture")) {
            avatarId.add(str(user, "staffPicture"));
        }
        String[][] kinds = {{"headPicture", "4"}, {"businessLicense", "3"}, {"other", "20"}, {"logo", "7"}, {"staffPicture", "8"}};
        for (String[] kind : kinds) {
            JsonArray pics = new JsonArray();
            for (JsonElement id : kind[1].equals("8") ? avatarId : user.has("picIds") ? user.getAsJsonArray("picIds") : new JsonArray()) {
                JsonObject pic = find("pictures", id.getAsString());
                if (pic != null && kind[1].equals(str(pic, "type"))) {
                    JsonObject shown = new JsonObject();
                    shown.addProperty("id", Long.parseLong(str(pic, "id")));
                    shown.add("cdnName", pic.get("url"));
                    pics.add(shown);
                }
            }
            info.add(kind[0], pics);
        }
        // "0" until a simple registration's company info is saved (fillBasicRegisterInfo)
        info.addProperty("registerReady", user.has("simpleRegistered") && !has(user, "companyName") ? "0" : "1");
        return info;
    }

    private List<JsonObject> staff(String company) {
        List<JsonObject> result = filter(list("staff"), "companyId", company);
        // a staff member's name and avatar (image, its picture's address) follow what the account's owner sets on the
        // account itself, the company's name its admin's
        for (JsonObject s : result) {
            s.addProperty("companyName", companyName(s));
            for (JsonObject u : list("users")) {
                if (str(u, "staffId").equals(str(s, "id")) && has(u, "staffName")) {
                    s.add("staffName", u.get("staffName"));
                }
                JsonObject avatar = str(u, "staffId").equals(str(s, "id")) ? find("pictures", str(u, "staffPicture")) : null;
                if (avatar != null) {
                    s.add("image", avatar.get("url"));
                }
            }
        }
        return result;
    }

    /** A staff member's name as the staff list shows it; one kept without a name goes by the mobile number. */
    private String staffName(String id) {
        for (JsonObject u : list("users")) {
            if (str(u, "staffId").equals(id) && has(u, "staffName")) {
                return str(u, "staffName");
            }
        }
        JsonObject s = find("staff", id);
        return s == null ? "" : has(s, "staffName") ? str(s, "staffName") : str(s, "mobile");
    }

    private JsonObject addCustomer(JsonObject info, JsonObject user) {
        JsonObject c = new JsonObject();
        JsonObject base = info.has("baseInfo") && info.get("baseInfo").isJsonObject() ? info.getAsJsonObject("baseInfo") : new JsonObject();
        // the list row reads the creation time as milliseconds
        base.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        c.add("base", base);
        c.addProperty("companyId", has(info, "companyId") ? str(info, "companyId") : str(user, "companyId"));
        String follower = has(info, "followUserId") ? str(info, "followUserId") : str(user, "staffId");
        c.addProperty("saleBelongUserId", follower);
        // 筛选's 创建人 picks a staff member: the one who added the customer
        c.addProperty("creatorId", str(user, "staffId"));
        JsonObject belong = find("staff", follower);
        c.addProperty("saleBelongName", belong == null ? str(user, "staffName") : str(belong, "staffName"));
        JsonObject followUp = info.has("followUp") && info.get("followUp").isJsonObject() ? info.getAsJsonObject("followUp") : new JsonObject();
        c.addProperty("customerLevel", str(followUp, "customerLevel"));
        c.addProperty("followStatus", str(followUp, "followStatus"));
        c.addProperty("status", "1");
        add("customers", c);
        base.add("id", c.get("id"));
        String id = str(c, "id");
        if (info.has("purchaseDemand") && info.get("purchaseDemand").isJsonObject()) {
            JsonObject d = info.getAsJsonObject("purchaseDemand");
            d.addProperty("customerId", id);
            created("purchaseDemands", add("purchaseDemands", d), user);
        }
        if (info.has("sellDemand") && info.get("sellDemand").isJsonObject()) {
            JsonObject d = info.getAsJsonObject("sellDemand");
            d.addProperty("customerId", id);
            created("sellDemands", add("sellDemands", d), user);
        }
        followRecord(followUp, id, "1", user);
        return c;
    }

    /**
     * Keeps a record of a customer's timeline as CustomerDetailAdapter reads it: followWay "1"
     * created, "2" followed up (its followType and remark), "3" edited, "4" given to another
     * follower, "6" an order (below); ctime in milliseconds.
     */
    private JsonObject followRecord(JsonObject record, String customerId, String way, JsonObject user) {
        record.addProperty("customerId", customerId);
        record.addProperty("followWay", way);
        record.addProperty("followType", str(record, "followType"));
        record.addProperty("ctime", String.valueOf(System.currentTimeMillis()));
        record.addProperty("createUserName", str(user, "staffName"));
        record.addProperty("followerName", str(user, "staffName"));
        return add("followups", record);
    }

    /**
     * Keeps an order's card (followWay "6", orderType "1" purchase, "2" sale, orderStatus "1" 产生订单)
     * on the timeline of each of the company's customers it names, by id or by one of the mobiles.
     */
    private void orderRecord(JsonObject order, String type, String price, JsonObject car, String customerId, List<String> mobiles, JsonObject user) {
        for (JsonObject c : filter(list("customers"), "companyId", str(car, "companyId"))) {
            if (str(c, "id").equals(customerId) || mobiles.contains(str(c.getAsJsonObject("base"), "mobile"))) {
                JsonObject record = new JsonObject();
                record.addProperty("orderType", type);
                record.add("orderId", order.get("id"));
                record.add("orderNo", order.get("id"));
                record.addProperty("orderStatus", "1");
                record.addProperty("transactionPrice", price);
                JsonObject card = evaluateItem(car);
                // the card shows the licence month as it was sent ("yyyy-MM")
                card.addProperty("firstLicenseTag", str(car.get("basicInfo") instanceof JsonObject ? car.getAsJsonObject("basicInfo") : null, "firstLicenseTag"));
                record.add("carCard", card);
                followRecord(record, str(c, "id"), "6", user);
            }
        }
    }

    /**
     * The company's customers, narrowed by the query's level, follow state, follower, source, visits
     * (followUp "1" one visit, "2" more, "3" none) and orders (orderType "1" 销售订单: a sale card on
     * the timeline, "2" 采购订单: a purchase card), creator and creation date (server.json baseInfo
     * customerCreateDate). The filter sends "0" for 不限: no filter.
     */
    private List<JsonObject> customers(JsonObject request, String company) {
        List<JsonObject> result = filter(list("customers"), "companyId", company);
        JsonObject query = request.has("query") && request.get("query").isJsonObject() ? request.getAsJsonObject("query") : new JsonObject();
        for (String[] f : new String[][] {{"customerLevel", "customerLevel"}, {"followStatus", "followStatus"},
                {"followId", "saleBelongUserId"}, {"creatorId", "creatorId"}}) {
            String wanted = str(query, f[0]);
            if (!wanted.isEmpty() && !"0".equals(wanted)) {
                result = filter(result, f[1], wanted);
            }
        }
        // 创建时间: a count of days, today among them (base.createTime in milliseconds)
        String days = str(query, "createDate");
        if (days.matches("[1-9]\\d*")) {
            long since = java.time.LocalDate.now().minusDays(Integer.parseInt(days) - 1)
                    .atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            List<JsonObject> recent = new ArrayList<>();
            for (JsonObject c : result) {
                if (Long.parseLong(str(c.getAsJsonObject("base"), "createTime")) >= since) {
                    recent.add(c);
                }
            }
            result = recent;
        }
        String visits = str(query, "followUp");
        if (visits.matches("[123]")) {
            List<JsonObject> visited = new ArrayList<>();
            for (JsonObject c : result) {
                int n = filter(filter(list("followups"), "customerId", str(c, "id")), "followType", "3").size();
                if (visits.equals(n == 0 ? "3" : n == 1 ? "1" : "2")) {
                    visited.add(c);
                }
            }
            result = visited;
        }
        String source = str(query, "source");
        String orders = str(query, "orderType");
        if (!source.isEmpty() && !"0".equals(source) || orders.matches("[12]")) {
            List<JsonObject> kept = new ArrayList<>();
            for (JsonObject c : result) {
                // the cards keep orderType "2" for a sale and "1" for a purchase
                List<JsonObject> cards = filter(filter(list("followups"), "customerId", str(c, "id")), "followWay", "6");
                if ((source.isEmpty() || "0".equals(source) || source.equals(str(c.getAsJsonObject("base"), "source")))
                        && (!orders.matches("[12]") || !filter(cards, "orderType", "1".equals(orders) ? "2" : "1").isEmpty())) {
                    kept.add(c);
                }
            }
            result = kept;
        }
        String keyword = str(query, "keyword");
        if (!keyword.isEmpty()) {
            List<JsonObject> matching = new ArrayList<>();
            for (JsonObject c : result) {
                JsonObject base = c.getAsJsonObject("base");
                if (str(base, "name").contains(keyword) || str(base, "mobile").contains(keyword)) {
                    matching.add(c);
                }
            }
            result = matching;
        }
        return result;
    }

    private JsonObject customerDetail(JsonObject c) {
        JsonObject detail = new JsonObject();
        JsonObject info = new JsonObject();
        info.add("base", c.get("base"));
        // the sale form opened from here shows the identity number as it comes: "" when he gave none
        c.getAsJsonObject("base").addProperty("identityNo", str(c.getAsJsonObject("base"), "identityNo"));
        info.add("customerLevel", c.get("customerLevel"));
        info.add("saleBelongName", c.get("saleBelongName"));
        detail.add("customerInfo", info);
        List<JsonObject> follows = filter(list("followups"), "customerId", str(c, "id"));
        JsonObject summary = new JsonObject();
        summary.add("status", c.get("followStatus"));
        summary.addProperty("follow", String.valueOf(filter(follows, "followWay", "2").size()));
        // visits: records of the follow type "到店" (3)
        summary.addProperty("visit", String.valueOf(filter(follows, "followType", "3").size()));
        detail.add("followupsSummary", summary);
        // the dates of the customer's last purchase and sale orders, as their timeline records keep them
        JsonObject orders = new JsonObject();
        for (JsonObject order : filter(follows, "followWay", "6")) {
            orders.add("2".equals(str(order, "orderType")) ? "saleDate" : "purchaseDate", order.get("ctime"));
        }
        detail.add("orderSummary", orders);
        return detail;
    }

    // endregion

    // region dealer API (ReqManager)

    private MockResponse dealer(String path, Map<String, String> p, String body) {
        if (path.equals("ucarbasic/uploadpic.api") || path.equals("album/uploadalbumpic.api")) {
            JsonObject pic = picture(upload, p.getOrDefault("albumid", ""), "");
            int order = p.getOrDefault("order", "").matches("\\d+") ? Integer.parseInt(p.get("order")) : 0;
            pic.addProperty("order", order);
            // a picture sent with an album's id joins that album's pictures, in the order sent
            JsonObject album = find("albums", p.get("albumid"));
            if (album != null) {
                JsonArray pics = album.has("pics") ? album.getAsJsonArray("pics") : new JsonArray();
                JsonObject joined = new JsonObject();
                joined.add("PictureUrl", pic.get("url"));
                joined.addProperty("order", order);
                pics.add(joined);
                for (int i = pics.size() - 1; i > 0 && pics.get(i - 1).getAsJsonObject().has("order")
                        && pics.get(i - 1).getAsJsonObject().get("order").getAsInt() > order; i--) {
                    pics.set(i, pics.get(i - 1));
                    pics.set(i - 1, joined);
                }
                album.add("pics", pics);
                album.add("firstpic", pics.get(0).getAsJsonObject().get("PictureUrl"));
            }
            JsonObject result = new JsonObject();
            result.add("PictureName", pic.get("name"));
            result.add("PictureUrl", pic.get("url"));
            result.add("PictureMd5", pic.get("md5"));
            return entity("100", "", result);
        }
        JsonObject user = sessions.get(p.get("userid"));
        if (user == null) {
            user = sessions.get(p.get("cookie"));
        }
        if (user == null) {
            return entity("-2", "登录已失效，请重新登录", null);
        }
        String uid = str(user, "id");
        switch (path) {
            case "account/getprofile.api":
                // the token of this session, which the dealer's web pages take (FragmentBunching)
                String token = sessions.containsKey(p.get("userid")) ? p.get("userid") : p.get("cookie");
                return entity("100", "", new JsonPrimitive(encrypt(gson.toJson(profile(user, token)))));
            case "account/updateprofile.api":
                user.addProperty("staffName", p.getOrDefault("name", str(user, "staffName")));
                user.addProperty("address", p.getOrDefault("address", str(user, "address")));
                if (!p.getOrDefault("picture", "").isEmpty()) {
                    user.addProperty("staffPicture", p.get("picture")); // the avatar (kind 8), as the company profile keeps it
                }
                return entity("100", "", null);
            case "account/modifyfiled.api":
                if (p.getOrDefault("field", "").isEmpty()) {
                    return entity("-1", "参数错误", null);
                }
                user.addProperty(p.get("field"), p.getOrDefault("content", ""));
                return entity("100", "", null);
            case "qiandao/signin.api":
                JsonObject rule = data.getAsJsonObject("signRule");
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                List<JsonObject> mine = filter(list("signins"), "userId", uid);
                if (!filter(mine, "day", today).isEmpty()) {
                    return entity("-1", "今天已签到", null);
                }
                JsonObject sign = new JsonObject();
                sign.addProperty("userId", uid);
                sign.addProperty("day", today);
                sign.addProperty("locId", p.get("locid"));
                add("signins", sign);
                JsonObject signed = rule.deepCopy();
                signed.addProperty("isrule", mine.size() + 1 >= rule.get("ruledays").getAsInt() ? "1" : "0");
                return entity("100", "", signed);
            case "qiandao/signinhistory.api":
                JsonObject history = data.getAsJsonObject("signRule").deepCopy();
                JsonArray days = new JsonArray();
                for (JsonObject s : filter(list("signins"), "userId", uid)) {
                    days.add(s.get("day"));
                }
                history.add("checks", days);
                history.addProperty("signedday", String.valueOf(days.size()));
                history.add("ruleday", history.get("ruledays"));
                history.addProperty("isrule", "0");
                return entity("100", "", history);
            case "qiandao/signinreward.api":
                JsonArray rewards = new JsonArray();
                for (JsonObject s : filter(list("signins"), "userId", uid)) {
                    JsonObject r = new JsonObject();
                    r.add("day", s.get("day"));
                    r.add("count", data.getAsJsonObject("signRule").get("currency"));
                    rewards.add(r);
                }
                return entity("100", "", rewards);
            case "linkman/getlist.api":
            case "share/linkmanlist.api":
                return entity("100", "", gson.toJsonTree(filter(list("linkmen"), "userId", uid)));
            case "linkman/edit.api":
                if (p.getOrDefault("name", "").isEmpty() || p.getOrDefault("phone", "").isEmpty()) {
                    return entity("-1", "请填写联系人姓名和电话", null);
                }
                JsonObject man = find(filter(list("linkmen"), "userId", uid), "DVLId", p.get("linkmanid"));
                if (man == null) {
                    man = new JsonObject();
                    man.addProperty("userId", uid);
                    man.addProperty("DVLId", (int) ids.incrementAndGet());
                    man.addProperty("IsDefaultLinkMan", filter(list("linkmen"), "userId", uid).isEmpty() ? 1 : 0);
                    add("linkmen", man);
                }
                man.addProperty("LinkmanName", p.get("name"));
                man.addProperty("LinkmanMobile", p.get("phone"));
                return entity("100", "", null);
            case "note/getnotelist.api":
                JsonObject notes = new JsonObject();
                // the server's own notices (data file), then any kept for this user
                JsonArray noteList = data.getAsJsonArray("notes").deepCopy();
                noteList.addAll(gson.toJsonTree(filter(list("notes"), "userId", uid)).getAsJsonArray());
                notes.add("UCarList", noteList);
                notes.addProperty("PageCount", 1);
                notes.addProperty("ServerTime", now());
                return entity("100", "", notes);
            case "album/albumlist.api":
                JsonObject albums = new JsonObject();
                albums.add("UCarList", gson.toJsonTree(filter(list("albums"), "userId", uid)));
                albums.addProperty("PageCount", 1);
                return entity("100", "", albums);
            case "album/addalbum.api":
                JsonObject album = new JsonObject();
                album.addProperty("userId", uid);
                album.addProperty("name", p.get("albumname"));
                album.addProperty("count", p.getOrDefault("piccount", "0"));
                add("albums", album);
                JsonObject added = new JsonObject();
                added.add("albumid", album.get("id"));
                return entity("100", "", added);
            case "album/rename.api":
                JsonObject renamed = find("albums", p.get("albumid"));
                if (renamed == null) {
                    return entity("-1", "相册不存在", null);
                }
                renamed.addProperty("name", p.get("albumname"));
                return entity("100", "", null);
            case "album/deletealbum.api":
                return list("albums").remove(find("albums", p.get("albumid"))) ? entity("100", "", null) : entity("-1", "相册不存在", null);
            case "album/addalbumok.api":
                // the album's uploaded pictures, "name,md5,order;..." as the app sends them
                JsonObject filled = find("albums", p.get("albumid"));
                if (filled == null) {
                    return entity("-1", "相册不存在", null);
                }
                JsonArray albumPics = new JsonArray();
                for (String one : p.getOrDefault("pics", "").split(";")) {
                    String[] f = (one + ",,").split(",");
                    JsonObject uploaded = find(list("pictures"), "name", f[0]);
                    uploaded = uploaded != null ? uploaded : find(list("pictures"), "md5", f[1]);
                    if (uploaded != null) {
                        JsonObject pic = new JsonObject();
                        pic.add("PictureUrl", uploaded.get("url"));
                        albumPics.add(pic);
                    }
                }
                filled.add("pics", albumPics);
                filled.addProperty("count", String.valueOf(albumPics.size()));
                if (albumPics.size() > 0) {
                    filled.add("firstpic", albumPics.get(0).getAsJsonObject().get("PictureUrl"));
                }
                JsonObject ok = new JsonObject();
                ok.add("albumid", filled.get("id"));
                return entity("100", "", ok);
            case "album/piclist.api":
                JsonObject shown = find("albums", p.get("albumid"));
                if (shown == null) {
                    return entity("-1", "相册不存在", null);
                }
                JsonObject picPage = new JsonObject();
                picPage.add("PicList", shown.has("pics") ? shown.get("pics") : new JsonArray());
                return entity("100", "", picPage);
            case "sj/sjquery.api":
                List<JsonObject> leads = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("leads")) {
                    JsonObject lead = e.getAsJsonObject().deepCopy();
                    JsonObject taken = find(filter(list("leadsTaken"), "userId", uid), "sjid", str(lead, "id"));
                    if (taken != null) {
                        lead.add("sjstatus", taken.get("sjstatus"));
                    } else {
                        lead.addProperty("phone", str(lead, "phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                    }
                    // the query's source is the pool, 4: the dealer's private leads, 3: the public ones
                    boolean wanted = (p.getOrDefault("type", "").isEmpty() || p.get("type").equals(str(lead, "type")))
                            && (p.getOrDefault("source", "").isEmpty() || p.get("source").equals(str(lead, "pool")))
                            && (p.getOrDefault("sjstatus", "").isEmpty() || p.get("sjstatus").equals(str(lead, "sjstatus")));
                    // 品牌 sends the picked car's ids (a lead naming no model fits each of its series), 筛选 the lead's city (area)
                    for (String key : new String[] {"brandid", "serialid", "carid", "area"}) {
                        String asked = p.getOrDefault(key, "");
                        wanted &= asked.isEmpty() || "0".equals(asked) || "不限".equals(asked) || asked.equals(str(lead, key))
                                || "carid".equals(key) && str(lead, key).isEmpty();
                    }
                    // and how many days back it came in at most (time: 1 today, 7 the week)
                    if (wanted && p.getOrDefault("time", "").matches("[1-9]\\d*")) {
                        try {
                            long daysBack = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd").parse(str(lead, "createdate")).getTime()) / 86400000L;
                            wanted = daysBack < Integer.parseInt(p.get("time"));
                        } catch (java.text.ParseException ex) {
                            wanted = false;
                        }
                    }
                    if (wanted) {
                        leads.add(lead);
                    }
                }
                JsonObject leadPage = new JsonObject();
                leadPage.add("UCarList", gson.toJsonTree(leads));
                leadPage.addProperty("PageCount", 1);
                leadPage.addProperty("leadsid", p.getOrDefault("leadsid", ""));
                leadPage.addProperty("tel400count", "0");
                return entity("100", "", leadPage);
            case "sj/sjoptions.api":
                return entity("100", "", data.get("leadFilters"));
            case "sj/operation.api":
                JsonObject lead = find(data.getAsJsonArray("leads"), "id", p.get("sjid"));
                if (lead == null) {
                    return entity("-1", "商机不存在", null);
                }
                JsonObject done = new JsonObject();
                done.addProperty("userId", uid);
                done.addProperty("sjid", str(lead, "id"));
                done.addProperty("sjstatus", "30".equals(p.get("type")) ? 3 : 2);
                add("leadsTaken", done);
                JsonObject operated = new JsonObject();
                operated.addProperty("status", 1);
                operated.add("phone", lead.get("phone"));
                operated.addProperty("is400phone", "0");
                operated.addProperty("sjstatus", done.get("sjstatus").getAsInt());
                operated.addProperty("processdate", now());
                return entity("100", "", operated);
            case "weibao/wbcarinfo.api":
                JsonObject repeat = new JsonObject();
                boolean known = false;
                for (JsonObject a : filter(list("assess"), "companyId", str(user, "companyId"))) {
                    known |= p.getOrDefault("vin", "").equalsIgnoreCase(str(a.getAsJsonObject("basicInfo"), "vinCode"));
                }
                repeat.addProperty("repeat", known ? 1 : 0);
                return entity("100", "", repeat);
            case "weibao/wbquery.api":
                // a maintenance-record query: kept and answered at once (the record is ready)
                String vin = p.getOrDefault("vin", "").trim().toUpperCase();
                if (!vin.matches("[A-HJ-NPR-Z0-9]{17}")) {
                    return entity("-1", "请输入正确的17位VIN码", null);
                }
                JsonObject record = new JsonObject();
                record.addProperty("userId", uid);
                record.addProperty("vincode", vin);
                // the records the server finds for a VIN come from the data file; none found: nothing to show
                JsonObject wbFound = find(data.getAsJsonArray("maintenance"), "vin", vin);
                record.addProperty("status", wbFound == null ? 2 : 3);
                record.addProperty("startdate", now());
                record.addProperty("brandname", wbFound == null ? "" : str(wbFound, "brandname"));
                record.addProperty("wbcount", "0");
                record.addProperty("wbtype", 1);
                record.addProperty("showmr", wbFound == null ? 2 : 0);
                record.addProperty("listmessage", wbFound == null ? "暂无保养记录" : "有" + str(wbFound, "count") + "条保养记录");
                if (wbFound != null) {
                    record.addProperty("reporturl", "https://appdealer.cardealer-cn.example/dealerapp/web/WBReport.aspx?vin=" + vin);
                }
                add("wbrecords", record);
                // the user is told that the record is ready (a notice of type 3)
                JsonObject ready = new JsonObject();
                ready.addProperty("userId", uid);
                ready.addProperty("notetype", "3");
                ready.addProperty("notedate", now());
                ready.addProperty("notemsg", "VIN码" + vin + "的维保记录已查询完成");
                ready.addProperty("vincode", vin);
                add("notes", ready);
                JsonObject queried = new JsonObject();
                queried.addProperty("status", 1);
                queried.addProperty("message", "查询成功");
                return entity("100", "", queried);
            case "weibao/existwb.api":
                boolean exists = find(filter(list("wbrecords"), "userId", uid), "vincode",
                        p.getOrDefault("vin", "").trim().toUpperCase()) != null;
                return entity("100", "", new JsonPrimitive(exists ? "1" : "0"));
            case "weibao/wbhistory.api":
                List<JsonObject> wb = filter(list("wbrecords"), "userId", uid);
                String like = p.getOrDefault("vin", "").trim().toUpperCase();
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject r : wb) {
                    if (str(r, "vincode").contains(like)) {
                        found.add(r);
                    }
                }
                JsonObject wbPage = new JsonObject();
                wbPage.add("UCarList", gson.toJsonTree(found));
                wbPage.addProperty("PageCount", 1);
                return entity("100", "", wbPage);
            case "weibao/wbdetail.api":
                JsonObject detail = find(filter(list("wbrecords"), "userId", uid), "vincode", p.getOrDefault("vin", "").toUpperCase());
                return detail == null ? entity("-1", "记录不存在", null) : entity("100", "", detail);
            case "weibao/wbdelete.api":
                return list("wbrecords").remove(find("wbrecords", p.get("id"))) ? entity("100", "", null) : entity("-1", "记录不存在", null);
            case "weibao/getcarinfo.api":
                // the dealer's cars with this VIN, to show the report on
                JsonArray withVin = new JsonArray();
                for (JsonObject a : filter(list("assess"), "companyId", str(user, "companyId"))) {
                    JsonObject basic = a.getAsJsonObject("basicInfo");
                    if (basic != null && p.getOrDefault("vin", "").equalsIgnoreCase(str(basic, "vinCode"))) {
                        JsonObject car = new JsonObject();
                        car.add("ucarid", a.get("id"));
                        car.add("ucarserialnumber", a.get("id"));
                        car.addProperty("showtitle", (str(basic, "brandName") + " " + str(basic, "seriesName") + " " + str(basic, "motorcycleTypeName")).trim());
                        car.add("showtime", a.get("createTime"));
                        withVin.add(car);
                    }
                }
                return entity("100", "", withVin);
            case "weibao/publishwbshow.api":
            case "weibao/cancelwbshow.api":
                JsonObject wbShown = find(filter(list("wbrecords"), "userId", uid), "id", p.get("id"));
                if (wbShown == null) {
                    return entity("-1", "记录不存在", null);
                }
                JsonObject onCar = path.endsWith("publishwbshow.api") ? find(filter(list("assess"), "companyId", str(user, "companyId")), "id", p.get("ucarserialnumber")) : null;
                if (path.endsWith("publishwbshow.api") && onCar == null) {
                    return entity("-1", "请选择车源", null);
                }
                wbShown.addProperty("showmr", onCar == null ? 0 : 1);
                wbShown.addProperty("ucarid", onCar == null ? "" : str(onCar, "id"));
                wbShown.addProperty("carname", onCar == null ? "" : str(onCar.getAsJsonObject("basicInfo"), "brandName"));
                wbShown.addProperty("carcount", onCar == null ? 0 : 1);
                return entity("100", "", null);
            case "weibao/wbcostinfo.api":
                JsonObject cost = new JsonObject();
                cost.addProperty("cost", "0");
                cost.addProperty("left", String.valueOf(Math.max(0, 10 - filter(list("wbrecords"), "userId", uid).size())));
                cost.addProperty("type", 1);
                return entity("100", "", cost);
            case "ucarbasic/publish30.api":
                return publish(p, user);
            case "ucarbasic/iscanpublishcaranddefault.api":
            case "ucarbasic/publishdraft.api":
                // a draft of the dealer's own company goes on sale; it needs its pictures
                JsonObject draft = find(filter(list("cars"), "companyId", str(user, "companyId")), "id", p.get("ucarid"));
                if (draft == null) {
                    return entity("-1", "车源不存在", null);
                }
                if (!draft.has("picList")) {
                    return entity("-1", "请先添加车辆图片", null);
                }
                if (path.endsWith("iscanpublishcaranddefault.api")) {
                    return entity("100", "", new JsonObject());
                }
                Map<String, String> again = new LinkedHashMap<>();
                again.put("ucarid", str(draft, "id"));
                again.put("isdraft", "0");
                return publish(again, user);
            case "ucarbasic/getcardetail.api":
            case "ucarbasic/getcarreadonlydetail.api":
                JsonObject car = find("cars", p.get("ucarid"));
                return car == null ? entity("-1", "车源不存在", null) : entity("100", "", car);
            case "share/brands.api":
            case "carbrand/getmasterbrandlist.api":
                // the brands of the data file; the share screen's pick reads them by its own names, with their series
                JsonArray masters = new JsonArray();
                for (JsonElement b : data.getAsJsonArray("brands")) {
                    JsonObject brand = new JsonObject();
                    brand.add("Bs_Id", b.getAsJsonObject().get("brandid"));
                    brand.add("Bs_Name", b.getAsJsonObject().get("brandname"));
                    brand.add("Spell", b.getAsJsonObject().get("spell"));
                    brand.add("GroupName", b.getAsJsonObject().get("spell"));
                    brand.add("brandid", b.getAsJsonObject().get("brandid"));
                    brand.add("brandname", b.getAsJsonObject().get("brandname"));
                    brand.add("groupName", b.getAsJsonObject().get("spell"));
                    brand.add("list", serials(b.getAsJsonObject()));
                    masters.add(brand);
                }
                return entity("100", "", masters);
            case "carbrand/getseriallistbybrandid.api":
                return entity("100", "", serials(find(data.getAsJsonArray("brands"), "brandid", p.get("brandid"))));
            case "carbrand/getcarbasicslist.api":
                JsonArray models = new JsonArray();
                for (JsonElement b : data.getAsJsonArray("brands")) {
                    JsonObject series = find(b.getAsJsonObject().getAsJsonArray("series"), "brandid", p.get("serialid"));
                    for (JsonElement e : series == null ? new JsonArray() : series.getAsJsonArray("models")) {
                        JsonObject model = new JsonObject();
                        model.add("Cs_Id", series.get("brandid"));
                        model.add("Car_Id", e.getAsJsonObject().get("brandid"));
                        model.add("Car_Name", e.getAsJsonObject().get("brandname"));
                        models.add(model);
                    }
                }
                return entity("100", "", models);
            case "city/getall.api":
                JsonArray provinces = new JsonArray();
                for (JsonElement pe : data.getAsJsonArray("provinces")) {
                    JsonObject prov = new JsonObject();
                    prov.add("pid", pe.getAsJsonObject().get("id"));
                    prov.add("pname", pe.getAsJsonObject().get("name"));
                    JsonArray citys = new JsonArray();
                    for (JsonElement ce : pe.getAsJsonObject().getAsJsonArray("cities")) {
                        JsonObject city = new JsonObject();
                        city.add("city_Id", ce.getAsJsonObject().get("id"));
                        city.add("city_Name", ce.getAsJsonObject().get("name"));
                        citys.add(city);
                    }
                    prov.add("citys", citys);
                    provinces.add(prov);
                }
                return entity("100", "", provinces);
            case "vane/getcitys.api":
                // first the whole province ("不限"), then its cities
                JsonArray cities = new JsonArray();
                JsonObject whole = new JsonObject();
                whole.addProperty("id", p.getOrDefault("proid", ""));
                whole.addProperty("name", "不限");
                cities.add(whole);
                for (JsonElement c : areas(p.get("proid"))) {
                    JsonObject city = c.getAsJsonObject();
                    city.add("spell", city.get("name"));
                    cities.add(city);
                }
                return entity("100", "", cities);
            case "vane/countrycountrate.api":
            case "vane/levelcountrate.api":
            case "vane/pricecountrate.api":
            case "vane/agecountrate.api":
                // the country's counts of the data file, for the area and month asked
                JsonArray rates = new JsonArray();
                double scale = statisticsScale(p.get("areaid"), p.get("date"));
                for (JsonElement e : data.getAsJsonObject("statistics").getAsJsonArray(path.replaceAll("vane/|countrate.api", ""))) {
                    JsonObject rate = e.getAsJsonObject().deepCopy();
                    rate.addProperty("count", String.valueOf(Math.round(rate.get("count").getAsDouble() * scale)));
                    rates.add(rate);
                }
                return entity("100", "", rates);
            case "vane/othercountrate.api":
                return entity("100", "", statisticsShares(data.getAsJsonObject("statistics").getAsJsonObject("other"),
                        p, "exhaustcount", "mileagecount"));
            case "account/getmemberassetnew.api":
                // coins come from sign-in rewards only (payments stay unpaid), less the promotions set; each maintenance query uses one of 10
                JsonObject asset = data.getAsJsonObject("memberAsset").deepCopy();
                List<JsonObject> wbUsed = filter(list("wbrecords"), "userId", uid);
                asset.addProperty("currency", new java.math.BigDecimal(String.valueOf(coins(user))).stripTrailingZeros().toPlainString());
                asset.addProperty("wbremain", String.valueOf(Math.max(0, 10 - wbUsed.size())));
                return entity("100", "", asset);
            case "report/buyrecord30.api":
            case "report/consumelist30.api":
                // nothing is bought here (payments stay unpaid); states 1 to 3 list the user's promotions paid in coins
                // (all of them, the set tops, the refreshes), state 5 its maintenance queries
                JsonArray used = new JsonArray();
                String recordState = p.getOrDefault("state", "");
                for (JsonObject plan : path.startsWith("report/consume") && recordState.matches("[123]")
                        ? filter(list("promotions"), "userId", uid) : new ArrayList<JsonObject>()) {
                    String kind = str(plan, "kind");
                    if (!recordState.equals("1") && !kind.equals(recordState.equals("2") ? "top" : "refresh")) {
                        continue;
                    }
                    String spent = new java.math.BigDecimal(plan.get("cost").getAsString()).stripTrailingZeros().toPlainString();
                    String[] cars = str(plan, "ucarids").split(",");
                    List<String> names = new ArrayList<>();
                    for (String id : cars) {
                        names.add(find("cars", id) == null ? id : str(find("cars", id), "carName"));
                    }
                    // 车源币消耗's detail: the cost under its kind (精准推广, 置顶, 刷新; 发车, 维保, 过期 spend none here);
                    // 置顶统计's and 刷新统计's: the days or times the package gave, those bought, and their coins
                    JsonObject usage = new JsonObject();
                    String[] kinds = recordState.equals("1") ? new String[] {"market", "top", "refresh", "", "", ""} : new String[0];
                    for (int i = 0; i < kinds.length; i++) {
                        usage.addProperty("DetailTitle" + (i + 1), kinds[i].equals(kind) ? spent : "0");
                    }
                    if (!recordState.equals("1")) {
                        usage.addProperty("DetailTitle1", str(plan, "deduction"));
                        usage.addProperty("DetailTitle2", String.valueOf(plan.get("count").getAsInt() - plan.get("deduction").getAsInt()));
                        usage.addProperty("DetailTitle3", spent);
                    }
                    JsonObject rec = new JsonObject();
                    rec.addProperty("RecordTitle", promotionName(kind) + " " + String.join("、", names));
                    rec.add("RecordDate", plan.get("date"));
                    rec.addProperty("RecordContent", recordState.equals("1") ? spent : recordState.equals("2") ? String.valueOf(cars.length) : str(plan, "count"));
                    rec.add("RecordDetail", usage);
                    used.add(rec);
                }
                for (JsonObject r : path.startsWith("report/consume") && "5".equals(p.get("state"))
                        ? filter(list("wbrecords"), "userId", uid) : new ArrayList<JsonObject>()) {
                    JsonObject usage = new JsonObject();
                    usage.addProperty("DetailTitle1", "1");
                    usage.addProperty("DetailTitle2", "0");
                    usage.addProperty("DetailTitle3", "0");
                    JsonObject rec = new JsonObject();
                    rec.addProperty("RecordTitle", "维保查询 " + str(r, "vincode"));
                    rec.add("RecordDate", r.get("startdate"));
                    rec.addProperty("RecordContent", "1");
                    rec.add("RecordDetail", usage);
                    used.add(rec);
                }
                JsonObject records = new JsonObject();
                records.add("List", used);
                records.addProperty("PageCount", used.size() > 0 ? 1 : 0);
                return entity("100", "", records);
            case "share/storeqrcode.api":
                // the shop's QR code (zxing), a PNG in Base64 as the app decodes it
                java.awt.image.BufferedImage code = new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
                try {
                    com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(
                            "https://h5-biz.carshop.example/#/shop/" + str(user, "companyId"), com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
                    for (int x = 0; x < 200; x++) {
                        for (int y = 0; y < 200; y++) {
                            code.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                        }
                    }
                } catch (com.google.zxing.WriterException e) {
                    throw new IllegalStateException(e);
                }
                java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                try {
                    javax.imageio.ImageIO.write(code, "png", png);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                return entity("100", "", new JsonPrimitive(Base64.getEncoder().encodeToString(png.toByteArray())));
            case "vane/procarcount.api":
                JsonArray provinceCounts = new JsonArray();
                for (JsonElement e : data.getAsJsonObject("statistics").getAsJsonArray("proCarCount")) {
                    JsonObject province = e.getAsJsonObject().deepCopy();
                    province.addProperty("num", String.valueOf(Math.round(province.get("num").getAsDouble()
                            * statisticsScale("", p.get("date")))));
                    provinceCounts.add(province);
                }
                return entity("100", "", provinceCounts);
            case "vane/brandcountrate.api":
                return entity("100", "", statisticsShares(data.getAsJsonObject("statistics"),
                        p, "brandcount", "brandrate", "seriescount", "seriesrate"));
            case "vane/getprolist.api":
                return entity("100", "", areasAsEntity());
            case "gj/gjquery.api":
                return valuation(p, uid);
            case "gj/gjdetail.api":
                JsonObject valued = find(filter(list("valuations"), "userId", uid), "id", p.get("id"));
                return valued == null ? entity("-1", "估价记录不存在", null) : entity("100", "", valued);
            case "gj/gjhistory.api":
                JsonObject valuations = new JsonObject();
                valuations.add("UCarList", gson.toJsonTree(filter(list("valuations"), "userId", uid)));
                valuations.addProperty("PageCount", 1);
                return entity("100", "", valuations);
            case "share/getnewslist.api":
                JsonObject newsPage = new JsonObject();
                newsPage.add("List", gson.toJsonTree(filter(list("news"), "userId", uid)));
                newsPage.addProperty("PageCount", 1);
                return entity("100", "", newsPage);
            case "share/newsoperate.api":
                return campaign(p, uid);
            case "share/newsdelete.api":
                return list("news").remove(find(filter(list("news"), "userId", uid), "dniid", p.get("dniid")))
                        ? entity("100", "", null) : entity("-1", "活动不存在", null);
            case "share/newseditucars.api":
                // type 1 adds the cars to the campaign, type 2 takes them out
                JsonObject edited = find(filter(list("news"), "userId", uid), "dniid", p.get("dniid"));
                if (edited == null || p.getOrDefault("ucarids", "").isEmpty()) {
                    return entity("-1", edited == null ? "活动不存在" : "请选择车源", null);
                }
                JsonArray inCampaign = edited.getAsJsonArray("ucarids");
                for (String id : p.get("ucarids").split(",")) {
                    inCampaign.remove(new JsonPrimitive(id));
                    if ("1".equals(p.get("type"))) {
                        inCampaign.add(id);
                    }
                }
                return entity("100", "", null);
            case "share/getnewscarslist.api":
            case "share/carlist.api":
                // a campaign's cars, or the dealer's cars on sale (of a brand or series) not in the campaign yet
                JsonObject campaign = find(filter(list("news"), "userId", uid), "dniid", p.getOrDefault("dniid", ""));
                JsonArray chosen = campaign == null ? new JsonArray() : campaign.getAsJsonArray("ucarids");
                JsonArray carList = new JsonArray();
                for (JsonObject c : filter(filter(list("cars"), "companyId", str(user, "companyId")), "state", "onsale")) {
                    boolean wanted = path.endsWith("getnewscarslist.api") ? chosen.contains(c.get("id"))
                            : !chosen.contains(c.get("id"))
                            && (p.getOrDefault("brandid", "").isEmpty() || p.get("brandid").equals(str(c, "masterBrandId")))
                            && (p.getOrDefault("serialid", "").isEmpty() || p.get("serialid").equals(str(c, "carSerialId")));
                    if (wanted) {
                        JsonObject item = new JsonObject();
                        item.add("ucarid", c.get("id"));
                        item.add("ucarserialnumber", c.get("id"));
                        item.add("showtitle", c.get("carName"));
                        item.addProperty("showtitle2", str(c, "salePrice").isEmpty() ? "" : str(c, "salePrice") + "万");
                        item.add("showtime", c.get("licensedTime"));
                        if (c.has("picList")) {
                            item.add("showpic", c.getAsJsonArray("picList").get(0).getAsJsonObject().get("PictureUrl"));
                        }
                        carList.add(item);
                    }
                }
                JsonObject carPage = new JsonObject();
                carPage.add("UCarList", carList);
                carPage.addProperty("PageCount", 1);
                return entity("100", "", carPage);
            case "share/getsharead.api":
                // the micro-marketing banner (data file), its share link naming the dealer's company
                JsonObject shareAd = data.getAsJsonObject("shareAd").deepCopy();
                shareAd.addProperty("shareurl", str(shareAd, "jumpurl") + "?companyId=" + str(user, "companyId"));
                return entity("100", "", shareAd);
            case "share/cartemplate.api":
                return shareStyles(p, user);
            case "share/checkonsalecar.api":
                JsonObject state = new JsonObject();
                int onSale = filter(list("published"), "companyId", str(user, "companyId")).size();
                state.addProperty("count", onSale);
                state.addProperty("message", onSale > 0 ? "" : "您还没有在售车源，发车后才能使用微营销");
                return entity("100", "", state);
            case "ucarbasic/updateucarstate.api":
            case "ucarbasic/iscanreappeal.api":
            case "ucarbasic/appeal.api":
            case "ucarbasic/viewstatistics.api":
                return carState(path, p, user);
            case "ucarbasic/ucarinfodetail.api":
            case "ucarbasic/getmarketinfobyucar.api":
            case "ec/getrefreshpayinfo.api":
            case "ec/getsettoppayinfo.api":
            case "ec/getextendtpypayinfo.api":
            case "ec/getdeductionlist.api":
            case "ec/getmarketinglist.api":
            case "ec/cancelad.api":
                return promotion(path, p, user);
            case "ec/setmarket.api":
            case "ec/settop.api":
            case "ec/setrefresh.api":
                return promotion(path, p, user);
            case "ucarbasic/modifyprice.api":
                JsonObject repriced = find(filter(list("cars"), "companyId", str(user, "companyId")), "id", p.get("ucarid"));
                if (repriced == null) {
                    return entity("-1", "车源不存在", null);
                }
                if (!p.getOrDefault("price", "").matches("\\d+(\\.\\d+)?")) {
                    return entity("-1", "请输入正确的价格", null);
                }
                repriced.addProperty("salePrice", p.get("price"));
                return entity("100", "", null);
            default:
                // other calls are kept; a read of the same path hands back what was kept there
                JsonObject kept = new JsonObject();
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (!e.getKey().matches("clientid|cookie|userid|equipmentnumber|timestamp")) {
                        kept.addProperty(e.getKey(), e.getValue());
                    }
                }
                kept.addProperty("userId", uid);
                add(path, kept);
                return entity("100", "", null);
        }
    }

    /** A brand's series (none for no brand), by the dealer API's names and the share screen's. */
    private JsonArray serials(JsonObject ofBrand) {
        JsonArray serials = new JsonArray();
        for (JsonElement e : ofBrand == null ? new JsonArray() : ofBrand.getAsJsonArray("series")) {
            JsonObject serial = new JsonObject();
            serial.add("Bs_Id", ofBrand.get("brandid"));
            serial.add("Cs_Id", e.getAsJsonObject().get("brandid"));
            serial.add("Cs_Name", e.getAsJsonObject().get("brandname"));
            serial.add("Cs_ShowName", e.getAsJsonObject().get("brandname"));
            serial.add("brandId", ofBrand.get("brandid"));
            serial.add("serieid", e.getAsJsonObject().get("brandid"));
            serial.add("seriename", e.getAsJsonObject().get("brandname"));
            serials.add(serial);
        }
        return serials;
    }

    /** A micro-marketing campaign, new (dniid "0") or edited: title, dates and text, with its pages. */
    private MockResponse campaign(Map<String, String> p, String uid) {
        if (p.getOrDefault("title", "").isEmpty() || p.getOrDefault("starttime", "").isEmpty()) {
            return entity("-1", "请填写活动标题和时间", null);
        }
        JsonObject act = find(filter(list("news"), "userId", uid), "dniid", p.getOrDefault("dniid", ""));
        if (act == null) {
            act = add("news", new JsonObject());
            act.addProperty("userId", uid);
            act.add("dniid", act.get("id"));
            act.addProperty("previewurl", "https://h5-biz.carmarket.example/news/preview?dniid=" + str(act, "id"));
            act.addProperty("shareurl", "https://h5-biz.carmarket.example/news/share?dniid=" + str(act, "id"));
            act.add("ucarids", new JsonArray());
        }
        for (String key : new String[] {"title", "content", "starttime", "endtime"}) {
            act.addProperty(key, p.getOrDefault(key, ""));
        }
        return entity("100", "", act);
    }

    /**
     * The maintenance report of a queried VIN (its reporturl), a PNG as KeepFitReportActivity shows
     * it: a QR code of the record's VIN, brand, count and query date, over one bar per maintenance.
     */
    private MockResponse maintenanceReport(String vin) {
        List<JsonObject> queried = filter(list("wbrecords"), "vincode", vin.toUpperCase());
        JsonObject found = find(data.getAsJsonArray("maintenance"), "vin", vin.toUpperCase());
        if (queried.isEmpty() || found == null) {
            return new MockResponse().setResponseCode(404);
        }
        JsonObject record = queried.get(queried.size() - 1);
        int count = Integer.parseInt(str(found, "count"));
        java.awt.image.BufferedImage report = new java.awt.image.BufferedImage(300, 320 + 30 * count, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = report.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, report.getWidth(), report.getHeight());
        try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(
                    "VIN:" + vin + ";" + str(record, "brandname") + ";" + count + ";" + str(record, "startdate"),
                    com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    report.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
        } catch (com.google.zxing.WriterException e) {
            throw new IllegalStateException(e);
        }
        g.setColor(new java.awt.Color(0x4399E6));
        for (int i = 0; i < count; i++) {
            g.fillRect(20, 310 + 30 * i, 260, 20);
        }
        g.dispose();
        return png(report);
    }

    /** The micro-marketing share banner (server.json shareAd.imgpath): the stand-in's plain placeholder, one blue band. */
    private MockResponse shareBanner() {
        return solidPicture(0x4399E6);
    }

    /**
     * Another picture that the data file names under /img/: a plain placeholder of one colour of its
     * own, the names spread over the colour wheel in the order that the file first names them.
     */
    private MockResponse namedPicture(String name) {
        List<String> names = new ArrayList<>();
        Matcher named = Pattern.compile("/img/([^\"/?#]+)\"").matcher(data.toString());
        while (named.find()) {
            if (!names.contains(named.group(1))) {
                names.add(named.group(1));
            }
        }
        return solidPicture(java.awt.Color.HSBtoRGB(names.indexOf(name) * 0.618034f % 1, 0.55f, 0.85f));
    }

    /** A plain placeholder picture, one band of one colour. */
    private static MockResponse solidPicture(int rgb) {
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(720, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = picture.createGraphics();
        g.setColor(new java.awt.Color(rgb));
        g.fillRect(0, 0, picture.getWidth(), picture.getHeight());
        g.dispose();
        return png(picture);
    }

    /**
     * The cover styles of a share (data file shareStyles) with the share's title, subtitle and link,
     * made from what is shared: the car of ucarid, else the contact of linkmanid, else the dealer's
     * shop; each style's page address carries what is shared.
     */
    private MockResponse shareStyles(Map<String, String> p, JsonObject user) {
        JsonObject share = new JsonObject();
        String shared;
        if (!p.getOrDefault("ucarid", "").isEmpty()) {
            JsonObject car = find("cars", p.get("ucarid"));
            if (car == null) {
                return entity("-1", "车源不存在", null);
            }
            share.add("title", car.get("carName"));
            share.addProperty("subtitle", str(car, "salePrice").isEmpty() ? "" : str(car, "salePrice") + "万");
            shared = "ucarid=" + str(car, "id");
        } else if (!p.getOrDefault("linkmanid", "").isEmpty()) {
            JsonObject man = find(filter(list("linkmen"), "userId", str(user, "id")), "DVLId", p.get("linkmanid"));
            if (man == null) {
                return entity("-1", "联系人不存在", null);
            }
            share.addProperty("title", str(man, "LinkmanName") + "的名片");
            share.add("subtitle", man.get("LinkmanMobile"));
            shared = "linkmanid=" + str(man, "DVLId");
        } else {
            share.addProperty("title", companyName(user));
            share.addProperty("subtitle", "在售车源"
                    + filter(filter(list("cars"), "companyId", str(user, "companyId")), "state", "onsale").size() + "辆");
            shared = "companyid=" + str(user, "companyId");
        }
        share.addProperty("shareh5", "https://h5-biz.carmarket.example/share?" + shared);
        JsonArray styles = data.getAsJsonArray("shareStyles").deepCopy();
        for (JsonElement style : styles) {
            style.getAsJsonObject().addProperty("h5src", str(style.getAsJsonObject(), "h5src") + "?" + shared);
        }
        share.add("list", styles);
        return entity("100", "", share);
    }

    /** An uploaded picture's address: the file sent, typed as its bytes show; a name never uploaded is not found. */
    private MockResponse pictureFile(String name) {
        // a thumbnail (the app inserts "_210x140" before the extension) is answered with its picture
        byte[] file = pictureFiles.getOrDefault(name, pictureFiles.get(name.replaceFirst("_210x140(\\.[^.]*)$", "$1")));
        if (file == null) {
            return new MockResponse().setResponseCode(404);
        }
        String type;
        try {
            type = java.net.URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(file));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setHeader("Content-Type", type == null ? "application/octet-stream" : type)
                .setBody(new okio.Buffer().write(file));
    }

    private static MockResponse png(java.awt.image.BufferedImage image) {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(png.toByteArray()));
    }

    /**
     * What part of the data file's statistics (the whole country's in statistics.baseMonth) an area
     * holds in a month "yyyyMM": a province its share of proCarCount, a city an even part of its
     * province's, no area ("" or "0") the whole country; each month since the base month grows by
     * statistics.monthlyGrowth (a month before it shrinks).
     */
    private double statisticsScale(String areaId, String date) {
        JsonObject stats = data.getAsJsonObject("statistics");
        double all = 0;
        double area = 0;
        for (JsonElement e : stats.getAsJsonArray("proCarCount")) {
            double num = e.getAsJsonObject().get("num").getAsDouble();
            JsonObject province = find(data.getAsJsonArray("provinces"), "id", str(e.getAsJsonObject(), "proid"));
            all += num;
            if (province != null && province.get("id").getAsString().equals(areaId)) {
                area = num;
            } else if (province != null && find(province.getAsJsonArray("cities"), "id", areaId) != null) {
                area = num / province.getAsJsonArray("cities").size();
            }
        }
        double share = areaId == null || areaId.isEmpty() || "0".equals(areaId) ? 1 : all == 0 ? 0 : area / all;
        String base = str(stats, "baseMonth");
        int months = date == null || !date.matches("\\d{6}") ? 0
                : Integer.parseInt(date.substring(0, 4)) * 12 + Integer.parseInt(date.substring(4))
                - Integer.parseInt(base.substring(0, 4)) * 12 - Integer.parseInt(base.substring(4));
        return share * Math.pow(1 + stats.get("monthlyGrowth").getAsDouble(), months);
    }

    /**
     * The data file's shares in the lists named, each percent as statisticsScale gives it for the
     * area and month asked (areaid, date); none for an area without cars.
     */
    private JsonObject statisticsShares(JsonObject shares, Map<String, String> p, String... lists) {
        double scale = statisticsScale(p.get("areaid"), p.get("date"));
        JsonObject scaled = new JsonObject();
        for (String name : scale > 0 ? lists : new String[0]) {
            JsonArray list = new JsonArray();
            for (JsonElement e : shares.getAsJsonArray(name)) {
                JsonObject share = e.getAsJsonObject().deepCopy();
                share.addProperty("percent", String.valueOf(Math.round(share.get("percent").getAsDouble() * scale * 10) / 10.0));
                list.add(share);
            }
            scaled.add(name, list);
        }
        return scaled;
    }

    /** The login info that HomeActivity decrypts: the account and its staff record. */
    private JsonObject profile(JsonObject user, String token) {
        JsonObject info = new JsonObject();
        info.addProperty("Token", token);
        // a shop of the dealer platform (a member account bound) is type 3, the company's admin type 1, its other staff type 2
        info.addProperty("AccountType", has(user, "tctLoginId") ? "3" : "1".equals(str(user, "isAdmin")) ? "1" : "2");
        info.add("PaiAccountDetail", staffSummary(user));
        JsonObject content = new JsonObject();
        content.addProperty("CompanyFullName", companyName(user));
        content.addProperty("Phone", str(user, "mobile"));
        content.addProperty("CompanyAddress", str(user, "address"));
        List<JsonObject> signins = filter(list("signins"), "userId", str(user, "id"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        content.addProperty("IsSigned", filter(signins, "day", today).isEmpty() ? "0" : "1");
        content.addProperty("SignedDays", String.valueOf(signins.size()));
        content.addProperty("cansigned", "1");
        content.addProperty("CompanyIntroduction", str(user, "introduction"));
        JsonObject shopPicture = find(list("pictures"), "name", str(user, "image"));
        content.addProperty("companyimage", shopPicture == null ? "" : str(shopPicture, "url"));
        content.add("B2BUrl", data.get("b2bUrl"));
        // the shop's page, as its QR code (share/storeqrcode.api) names it
        content.addProperty("StoreUrl", "https://h5-biz.carshop.example/#/shop/" + str(user, "companyId"));
        // the shop's id (Mine tab, shop share): the company's, a bound shop's its member account's
        content.addProperty("DVAId", has(user, "tctLoginId") ? str(user, "tctLoginId") : str(user, "companyId"));
        info.add("AccountContent", content);
        return info;
    }

    /**
     * A price from the brand's new-car price in the data file, less a share a year since the
     * licence date and per 10,000 km, never below the floor share.
     */
    private MockResponse valuation(Map<String, String> p, String uid) {
        JsonObject brand = find(data.getAsJsonArray("brands"), "brandid", p.getOrDefault("brandid", ""));
        if (brand == null) {
            return entity("-1", "请选择车型", null);
        }
        JsonObject rule = data.getAsJsonObject("valuation");
        double years = 0;
        Matcher y = Pattern.compile("(\\d{4})").matcher(p.getOrDefault("licensedtime", ""));
        if (y.find()) {
            years = Math.max(0, Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - Integer.parseInt(y.group(1)));
        }
        double km;
        try {
            km = Double.parseDouble(p.getOrDefault("mileage", "0"));
        } catch (NumberFormatException e) {
            return entity("-1", "请输入正确的里程", null);
        }
        double share = Math.max(rule.get("floor").getAsDouble(),
                1 - years * rule.get("yearlyLoss").getAsDouble() - km * rule.get("lossPer10000km").getAsDouble());
        String price = String.format("%.2f", brand.get("price").getAsDouble() * share);
        JsonObject kept = new JsonObject();
        kept.addProperty("userId", uid);
        JsonObject series = find(brand.getAsJsonArray("series"), "brandid", p.getOrDefault("serialid", ""));
        JsonObject model = series == null ? null : find(series.getAsJsonArray("models"), "brandid", p.getOrDefault("carid", ""));
        if (model == null) {
            return entity("-1", "请选择车型", null);
        }
        kept.addProperty("carname", str(brand, "brandname") + " " + str(series, "brandname") + " " + str(model, "brandname"));
        kept.addProperty("cityname", cityName(p.getOrDefault("cityid", "")));
        kept.addProperty("queryday", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        JsonObject range = new JsonObject();
        range.addProperty("lowprice", String.format("%.2f", Double.parseDouble(price) * 0.9));
        range.addProperty("recommendprce", price);
        range.addProperty("highprice", String.format("%.2f", Double.parseDouble(price) * 1.1));
        kept.add("shouche", range);
        kept.addProperty("drivingmileage", p.get("mileage"));
        kept.addProperty("onsaledate", p.get("licensedtime"));
        kept.addProperty("querydate", now());
        kept.addProperty("price", price);
        add("valuations", kept);
        return entity("100", "", kept.get("id"));
    }

    // endregion

    // region data helpers

    /** Keeps an uploaded picture: its size and checksum, and its file, which its address serves back. */
    private JsonObject picture(byte[] file, String key, String type) {
        JsonObject pic = new JsonObject();
        pic.addProperty("key", key);
        pic.addProperty("type", type);
        pic.addProperty("size", file.length);
        add("pictures", pic);
        pic.addProperty("name", "pic" + str(pic, "id") + ".jpg");
        pic.addProperty("url", "https://biz.carshop.example/pic/" + str(pic, "name"));
        pictureFiles.put(str(pic, "name"), file);
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(file);
            pic.addProperty("md5", String.format("%032x", new java.math.BigInteger(1, digest)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return pic;
    }

    /**
     * Keeps the pictures an evaluation or car source names by id in "pics" (the app sends the ids, its three
     * lists left out) as those lists of PicModels, each by the kind it was uploaded as (1 car, 2 licence, 20
     * other). No "pics" is kept: a form that loads the car then sends the ids of the lists it holds.
     */
    private void carPictures(JsonObject car) {
        if (!(car.get("pics") instanceof JsonArray)) {
            return;
        }
        Map<String, JsonArray> kinds = new LinkedHashMap<>();
        for (String kind : new String[] {"carPicture", "licensePicture", "otherPicture"}) {
            kinds.put(kind, new JsonArray());
        }
        // the form adds its ids to those it sent before, so a second save names a picture again
        java.util.Set<String> named = new java.util.LinkedHashSet<>();
        for (JsonElement id : car.getAsJsonArray("pics")) {
            JsonObject pic = named.add(id.getAsString()) ? find("pictures", id.getAsString()) : null;
            if (pic != null) {
                String type = str(pic, "type");
                kinds.get(type.equals("1") ? "carPicture" : type.equals("2") ? "licensePicture" : "otherPicture").add(picModel(pic));
            }
        }
        kinds.forEach(car::add);
        car.remove("pics");
    }

    private static JsonObject picModel(JsonObject pic) {
        JsonObject m = new JsonObject();
        m.addProperty("id", Long.parseLong(str(pic, "id")));
        m.add("name", pic.get("name"));
        m.add("url", pic.get("url"));
        return m;
    }

    /** The auction cities with the cars each offers, by province or by first letter. */
    private JsonArray auctionCities(boolean byLetter) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement pe : data.getAsJsonArray("auctionCities")) {
            JsonObject city = pe.getAsJsonObject();
            String key = str(city, byLetter ? "spell" : "provinceName");
            JsonObject vo = new JsonObject();
            vo.add("cityCode", city.get("cityCode"));
            vo.add("num", city.get("num"));
            vo.add("cityName", city.get("cityName"));
            groups.computeIfAbsent(key, k -> new JsonArray()).add(vo);
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty(byLetter ? "spell" : "provinceName", g.getKey());
            group.add("cityVOList", g.getValue());
            result.add(group);
        }
        return result;
    }

    /** The purchase part of a kept evaluation ("assess"), made when missing. */
    private static JsonObject assessPart(JsonObject evaluation) {
        if (!evaluation.has("assess") || !evaluation.get("assess").isJsonObject()) {
            evaluation.add("assess", new JsonObject());
        }
        return evaluation.getAsJsonObject("assess");
    }

    /** Sets a car's stock status (base info's inventoryStatus) with its name, beside its sale state, and the inventory part's state that its form shows. */
    private void stockStatus(JsonObject car, String status) {
        JsonObject named = find(data.getAsJsonObject("baseInfo").getAsJsonArray("inventoryStatus"), "value", status);
        assessPart(car).addProperty("inventoryStatus", status);
        assessPart(car).addProperty("inventoryStatusName", named == null ? "" : str(named, "name"));
        if (!(car.get("inventory") instanceof JsonObject)) {
            car.add("inventory", new JsonObject());
        }
        car.getAsJsonObject("inventory").addProperty("inventoryState", status);
    }

    /** A sale order as the sale screens read it (none yet: an empty one), with its car's header and its codes by name. */
    private JsonObject saleDetail(JsonObject order, JsonObject car) {
        JsonObject detail = order.deepCopy();
        JsonObject basic = car.get("basicInfo") instanceof JsonObject ? car.getAsJsonObject("basicInfo") : new JsonObject();
        JsonObject row = evaluateItem(car);
        JsonObject carInfo = new JsonObject();
        carInfo.add("carId", car.get("id"));
        for (String k : new String[] {"brandDescription", "odographNum", "headImage", "staffName", "salesManName"}) {
            carInfo.addProperty(k, str(row, k));
        }
        carInfo.addProperty("firstLicenseTag", str(basic, "firstLicenseTag"));
        carInfo.addProperty("motormaster", str(car.get("proprietary") instanceof JsonObject ? car.getAsJsonObject("proprietary") : null, "name"));
        detail.add("carInfo", carInfo);
        if (!(detail.get("salesOrder") instanceof JsonObject)) {
            detail.add("salesOrder", new JsonObject());
        }
        JsonObject part = detail.getAsJsonObject("salesOrder");
        JsonObject names = data.getAsJsonObject("salesOrderNames");
        part.add("salesOrderId", order.get("id"));
        part.addProperty("salesTypeName", baseName("saleType", str(part, "salesType")));
        part.addProperty("salesManName", has(part, "salesManName") ? str(part, "salesManName") : staffName(str(part, "salesMan")));
        part.addProperty("saleDateStr", str(part, "saleDateStr"));
        part.addProperty("payTypeName", str(names.getAsJsonObject("payType"), str(part, "payType")));
        part.addProperty("transferName", str(names.getAsJsonObject("transfer"), str(part, "transfer")));
        part.addProperty("payStatus", "0");
        part.addProperty("payStatusName", str(data.getAsJsonObject("payStatus"), "0"));
        if (!(detail.get("customer") instanceof JsonObject)) {
            detail.add("customer", new JsonObject());
        }
        JsonObject buyer = detail.getAsJsonObject("customer");
        buyer.addProperty("customerTypeName", str(names.getAsJsonObject("customerType"), str(buyer, "customerType")));
        buyer.addProperty("sourceName", baseName("customerSource", str(buyer, "source")));
        detail.add("salesOrderId", order.get("id"));
        return detail;
    }

    /** The mileage bands (万公里, min and max, "" open) of customerMileage's values, as RespBaseInfo.getMinMaxMileage gives them. */
    private static final String[][] MILEAGE_BANDS = {{"", ""}, {"", "1"}, {"", "3"}, {"0", "5"}, {"0", "8"}, {"8", ""}};

    /**
     * The 筛选 pages' picks (库存, 评估查询) against what is kept for the car: price, mileage band,
     * emission, body and gearbox of the form's config, the years of its first licence ("yyyy-yyyy"),
     * and on the stock list its sync state. A field sent empty (不限) narrows nothing.
     */
    private boolean screened(JsonObject filterBody, JsonObject a, boolean stock) {
        JsonObject basic = a.get("basicInfo") instanceof JsonObject ? a.getAsJsonObject("basicInfo") : new JsonObject();
        JsonObject config = basic.get("configuration") instanceof JsonObject ? basic.getAsJsonObject("configuration") : new JsonObject();
        String sync = has(a, "syncState") ? str(a, "syncState") : "0";
        boolean keep = !stock || !has(filterBody, "reviewState") || str(filterBody, "reviewState").equals(sync);
        for (String f : new String[] {"emissionStandard", "bodyId", "gearboxType"}) {
            keep &= !has(filterBody, f) || str(filterBody, f).equals(str(config, f));
        }
        String price = str(a.get("saleInfo") instanceof JsonObject ? a.getAsJsonObject("saleInfo") : null, "networkPrice");
        keep &= within(price, str(filterBody, "networkPriceMin"), str(filterBody, "networkPriceMax"));
        keep &= within(str(a.get("assess") instanceof JsonObject ? a.getAsJsonObject("assess") : null, "purchasePrice"), str(filterBody, "purchasePriceMin"), str(filterBody, "purchasePriceMax"));
        String band = str(filterBody, "fixedRangeMileage");
        String[] mileage = band.matches("[1-5]") ? MILEAGE_BANDS[Integer.parseInt(band)] : MILEAGE_BANDS[0];
        keep &= within(str(basic, "odographNum"), mileage[0], mileage[1]);
        String[] years = str(filterBody, "firstLicenseTag").split("-");
        String year = str(basic, "firstLicenseTag").replaceFirst("-.*", "");
        return keep && (years.length != 2 || year.length() == 4 && year.compareTo(years[0]) >= 0 && year.compareTo(years[1]) <= 0);
    }

    /** Whether a kept number lies within min and max, each end kept ("" open); with both open, any car does. */
    private static boolean within(String have, String min, String max) {
        if (min.isEmpty() && max.isEmpty()) {
            return true;
        }
        try {
            double v = Double.parseDouble(have);
            return (min.isEmpty() || v >= Double.parseDouble(min)) && (max.isEmpty() || v <= Double.parseDouble(max));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The promotion kinds that ec/set*.api keeps (setmarket, setrefresh, settop) and base info's promotionState ids of them. */
    private static final String[][] PROMOTION_KINDS = {{"market", "2"}, {"refresh", "3"}, {"top", "4"}};

    /** Base info's name of a kept promotion kind (精准推广, 刷新, 置顶). */
    private String promotionName(String kind) {
        for (String[] k : PROMOTION_KINDS) {
            if (k[0].equals(kind)) {
                return baseName("promotionState", k[1]);
            }
        }
        return "";
    }

    /** One row of the evaluation list, from a kept evaluation (EvaluationModel's parts). */
    private JsonObject evaluateItem(JsonObject a) {
        JsonObject basic = a.has("basicInfo") && a.get("basicInfo").isJsonObject() ? a.getAsJsonObject("basicInfo") : new JsonObject();
        JsonObject assess = a.has("assess") && a.get("assess").isJsonObject() ? a.getAsJsonObject("assess") : new JsonObject();
        JsonObject item = new JsonObject();
        item.add("assessId", a.get("id"));
        item.add("carId", a.get("id"));
        item.addProperty("brandDescription", (str(basic, "brandName") + " " + str(basic, "seriesName") + " "
                + str(basic, "motorcycleTypeName")).trim());
        item.addProperty("firstLicenseTag", millis(str(basic, "firstLicenseTag")));
        item.addProperty("odographNum", str(basic, "odographNum"));
        item.addProperty("vinCode", str(basic, "vinCode"));
        item.addProperty("manufactureDate", str(basic, "manufactureDate"));
        item.addProperty("assessPrice", str(assess, "assessPrice"));
        item.addProperty("purchaseStatus", has(assess, "purchaseStatus") ? str(assess, "purchaseStatus") : "1");
        item.addProperty("carNumber", str(basic, "licencePlateNum"));
        item.addProperty("staffId", str(assess, "staffId"));
        saleFields(a, item);
        item.add("ctime", a.get("createTime"));
        item.add("companyId", a.get("companyId"));
        JsonElement pics = a.get("carPicture");
        if (pics != null && pics.isJsonArray() && pics.getAsJsonArray().size() > 0 && pics.getAsJsonArray().get(0).isJsonObject()) {
            item.add("headImage", pics.getAsJsonArray().get(0).getAsJsonObject().get("url"));
        }
        return item;
    }

    /**
     * What the stock list and the car detail show of a car: its sale state and stock status by name,
     * purchase type, days in stock (since its purchase, else its evaluation), appraiser, price set,
     * and the price and salesman of its last sale order (payments stay unpaid).
     */
    private void saleFields(JsonObject a, JsonObject into) {
        JsonObject assess = a.has("assess") && a.get("assess").isJsonObject() ? a.getAsJsonObject("assess") : new JsonObject();
        into.add("state", a.get("state"));
        into.addProperty("stateName", str(data.getAsJsonObject("saleStates"), str(a, "state")));
        into.addProperty("inventoryStatus", str(assess, "inventoryStatus"));
        into.addProperty("inventoryStatusName", str(assess, "inventoryStatusName"));
        into.addProperty("purchaseTypeName", baseName("purchaseType", str(assess, "purchaseType")));
        // the promotions set for the car on the platform (ec/set*.api): base info's promotionState ids, and their names
        List<String> promoted = new ArrayList<>();
        List<String> promotedNames = new ArrayList<>();
        for (String[] kind : PROMOTION_KINDS) {
            for (JsonObject plan : filter(list("promotions"), "kind", kind[0])) {
                if (has(a, "platformCarId") && !promoted.contains(kind[1])
                        && java.util.Arrays.asList(str(plan, "ucarids").split(",")).contains(str(a, "platformCarId"))) {
                    promoted.add(kind[1]);
                    promotedNames.add(baseName("promotionState", kind[1]));
                }
            }
        }
        into.addProperty("promotionState", String.join(",", promoted));
        into.addProperty("promotionStateName", String.join(" ", promotedNames));
        String since = has(assess, "purchaseTime") ? str(assess, "purchaseTime") : str(a, "createTime");
        try {
            long days = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd").parse(since).getTime()) / 86400000L;
            into.addProperty("storageDuration", String.valueOf(Math.max(0, days)));
        } catch (java.text.ParseException e) {
            into.addProperty("storageDuration", "0");
        }
        into.addProperty("staffName", staffName(str(assess, "staffId")));
        into.addProperty("networkPrice", str(a.get("saleInfo") instanceof JsonObject ? a.getAsJsonObject("saleInfo") : null, "networkPrice"));
        List<JsonObject> orders = filter(list("salesOrders"), "carId", str(a, "id"));
        JsonObject order = orders.isEmpty() ? new JsonObject() : orders.get(orders.size() - 1);
        JsonObject part = order.get("salesOrder") instanceof JsonObject ? order.getAsJsonObject("salesOrder") : order;
        into.addProperty("salesPrice", str(part, "strikePriceDouble"));
        into.addProperty("salesMan", str(part, "salesMan"));
        into.addProperty("salesManName", has(part, "salesManName") ? str(part, "salesManName") : staffName(str(part, "salesMan")));
        into.addProperty("payStatus", "0");
        into.addProperty("payStatusName", str(data.getAsJsonObject("payStatus"), "0"));
    }

    /** The name of a code in one of base info's lists ("" when unknown). */
    private String baseName(String list, String value) {
        JsonObject named = find(data.getAsJsonObject("baseInfo").getAsJsonArray(list), "value", value);
        return named == null ? "" : str(named, "name");
    }

    /** "yyyy-MM" (as the app sends a licence date) as epoch milliseconds, as the lists answer it. */
    private static long millis(String yearMonth) {
        try {
            return new SimpleDateFormat("yyyy-MM").parse(yearMonth).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** The review of a published car: a VIN must have 17 characters, else the car is refused (-16). */
    private void review(JsonObject car) {
        boolean vinOk = !has(car, "vin") || str(car, "vin").length() == 17;
        car.addProperty("problem", !vinOk);
        if (!vinOk) {
            car.addProperty("carMsg", "车架号应为17位");
            car.addProperty("carmsgdate", now());
        }
        carType(car, vinOk ? 1 : -16, vinOk ? "审核通过，在售" : "审核未通过：车架号应为17位");
    }

    /** Sets a published car's type (EntityCarStatusType) and writes it into the car's history. */
    private void carType(JsonObject car, int type, String record) {
        car.addProperty("uCarType", type);
        if (!car.has("history")) {
            car.add("history", new JsonArray());
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("createtime", now());
        entry.addProperty("visrecord", record);
        car.getAsJsonArray("history").add(entry);
    }

    /** A published car's state: sold or deleted, an appeal of a refused review, its history. */
    private MockResponse carState(String path, Map<String, String> p, JsonObject user) {
        JsonObject car = find(filter(list("cars"), "companyId", str(user, "companyId")), "id", p.get("ucarid"));
        if (car == null) {
            return entity("-1", "车源不存在", null);
        }
        int type = car.get("uCarType").getAsInt();
        JsonObject result = new JsonObject();
        switch (path) {
            case "ucarbasic/updateucarstate.api":
                // 4 sold; 0 and 5 delete
                if ("4".equals(p.get("type"))) {
                    carType(car, 4, "已售出");
                } else {
                    list("cars").remove(car);
                }
                return entity("100", "", new JsonPrimitive(1));
            case "ucarbasic/iscanreappeal.api":
                return type == -16 && !car.has("appeal") ? entity("100", "", new JsonPrimitive(1)) : entity("-1", "该车源不能申诉", null);
            case "ucarbasic/appeal.api":
                if (type != -16 || p.getOrDefault("reason", "").isEmpty() || p.getOrDefault("pics", "").isEmpty()) {
                    return entity("-1", "请填写申诉理由并上传证据", null);
                }
                JsonObject appeal = new JsonObject();
                try {
                    // the screen sends the reason URL-encoded once more than the form does
                    appeal.addProperty("reason", URLDecoder.decode(p.get("reason"), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalArgumentException(e);
                }
                appeal.addProperty("pics", p.get("pics"));
                car.add("appeal", appeal);
                car.addProperty("problem", false);
                carType(car, 3, "已申诉，审核中");
                return entity("100", "", new JsonPrimitive(1));
            default:
                JsonArray history = car.getAsJsonArray("history");
                result.add("ucarserialnumber", car.get("id"));
                result.add("ucarstatus", history.get(history.size() - 1).getAsJsonObject().get("visrecord"));
                result.add("list", history);
                return entity("100", "", result);
        }
    }

    /** The card of a published car that the promotion screens show. */
    private static JsonObject promotedCar(JsonObject car) {
        JsonObject info = new JsonObject();
        info.add("ucarid", car.get("id"));
        info.addProperty("carname", str(car, "carName"));
        info.addProperty("carpic", car.has("picList") ? str(car.getAsJsonArray("picList").get(0).getAsJsonObject(), "PictureUrl") : "");
        info.addProperty("cartitle1", (str(car, "licensedTime") + " " + str(car, "drivingMileage")).trim());
        info.addProperty("cartitle2", has(car, "salePrice") ? str(car, "salePrice") + "万" : "");
        return info;
    }

    /**
     * Promotion of published cars: what a car's promotion shows, and the price of a plan (refresh,
     * set top) from the data file's prices, less what the member's package still holds, against
     * its coins; a plan (or an ad's budget) is set only when the coins cover it.
     */
    private MockResponse promotion(String path, Map<String, String> p, JsonObject user) {
        JsonObject prices = data.getAsJsonObject("promotion");
        JsonObject asset = data.getAsJsonObject("memberAsset");
        List<JsonObject> mine = filter(list("cars"), "companyId", str(user, "companyId"));
        if (path.equals("ec/getdeductionlist.api")) {
            return entity("100", "", prices.get("setTopDiscounts"));
        }
        if (path.equals("ec/getmarketinglist.api")) {
            JsonArray onSale = new JsonArray();
            for (JsonObject c : mine) {
                if (c.get("uCarType").getAsInt() == 1) {
                    onSale.add(promotedCar(c));
                }
            }
            JsonObject page = new JsonObject();
            page.add("UCarList", onSale);
            page.addProperty("PageCount", 1);
            return entity("100", "", page);
        }
        String[] ids = p.getOrDefault(p.containsKey("ucarids") ? "ucarids" : "ucarid", "").split(",");
        JsonObject car = find(mine, "id", ids[0]);
        if (car == null) {
            return entity("-1", "车源不存在", null);
        }
        JsonObject info = promotedCar(car);
        JsonObject r = new JsonObject();
        switch (path) {
            case "ec/cancelad.api":
                return entity("-1", "该车源未开启此推广", null);
            case "ucarbasic/getmarketinfobyucar.api":
                r.add("carinfo", info);
                r.addProperty("ismaiche", "0");
                r.addProperty("isfirst", "0");
                r.addProperty("timepoint", "");
                r.addProperty("MarketBudget", "");
                r.addProperty("PromotePrice", str(prices, "clickPrice") + "车源币/次");
                return entity("100", "", r);
            case "ucarbasic/ucarinfodetail.api":
                for (String k : new String[] {"ucarid", "carname", "carpic"}) {
                    r.add(k, info.get(k));
                }
                r.add("carinfo1", info.get("cartitle1"));
                r.add("carinfo2", info.get("cartitle2"));
                r.addProperty("displayprice", str(car, "salePrice"));
                r.addProperty("maxclick", "0");
                r.addProperty("maxpv", "0");
                JsonObject state = new JsonObject();
                for (String k : new String[] {"market", "refresh", "settop"}) {
                    // on once a plan of its kind was set (and paid in coins) for the car
                    boolean on = false;
                    for (JsonObject plan : filter(list("promotions"), "kind", k.replace("settop", "top"))) {
                        on |= java.util.Arrays.asList(str(plan, "ucarids").split(",")).contains(str(car, "id"));
                    }
                    state.addProperty("is" + k, on ? "1" : "0");
                    state.addProperty(k, on ? "已开启" : "未开启");
                }
                r.add("tuiguang", state);
                // no exposure or clicks are counted here: the daily list is empty
                JsonObject daily = new JsonObject();
                daily.add("list", new JsonArray());
                daily.addProperty("PageCount", 0);
                r.add("infolist", daily);
                r.addProperty("lastdate", "");
                return entity("100", "", r);
            default:
                boolean refresh = path.equals("ec/getrefreshpayinfo.api") || path.equals("ec/setrefresh.api");
                int days = p.getOrDefault("days", "").matches("\\d+") ? Integer.parseInt(p.get("days")) : 1;
                String times = p.getOrDefault("times", "");
                int count = ids.length * (refresh ? ("1".equals(p.get("type")) ? 1 : days * Math.max(1, times.split(",").length)) : days);
                int remain = Integer.parseInt(str(asset, refresh ? "refreshremain" : "topremain"));
                int deduction = Math.min(count, remain);
                int price = Integer.parseInt(str(prices, refresh ? "refreshPrice" : "topPrice"));
                int pay = (count - deduction) * price;
                r.add("carinfo", info);
                r.addProperty("Deduction", String.valueOf(deduction));
                r.addProperty("RealPay", String.valueOf(pay));
                r.addProperty("ShouldPay", String.valueOf(count * price));
                r.addProperty("RefreshCount", String.valueOf(count));
                r.addProperty("RemainingSum", String.valueOf(remain - deduction));
                r.addProperty("ReserveDays", String.valueOf(days));
                r.addProperty("Days", String.valueOf(days));
                r.addProperty("SetTopDays", String.valueOf(days));
                r.addProperty("Refreshtime", times);
                r.addProperty("ValidDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L)));
                r.addProperty("moneynotenough", coins(user) >= pay ? "0" : "1");
                if (!path.startsWith("ec/set")) {
                    return entity("100", "", r);
                }
                // a plan is set when the member's coins cover it (an ad: its budget); else it stays unpaid
                double cost = pay;
                if (path.equals("ec/setmarket.api")) {
                    if (!p.getOrDefault("budget", "").matches("\\d+(\\.\\d+)?")) {
                        return entity("-1", "请输入推广预算", null);
                    }
                    cost = Double.parseDouble(p.get("budget"));
                }
                if (cost > coins(user)) {
                    return entity("-1", "余额不足，请充值", null);
                }
                JsonObject plan = new JsonObject();
                plan.addProperty("userId", str(user, "id"));
                plan.addProperty("kind", path.replaceAll("ec/set|\\.api", ""));
                plan.addProperty("ucarids", String.join(",", ids));
                plan.addProperty("cost", cost);
                plan.addProperty("count", count);
                plan.addProperty("deduction", deduction);
                plan.addProperty("date", now());
                add("promotions", plan);
                return entity("100", "", null);
        }
    }

    /** The member's coins: its sign-in rewards (payments stay unpaid) less what its promotions cost. */
    private double coins(JsonObject user) {
        double coins = filter(list("signins"), "userId", str(user, "id")).size() * data.getAsJsonObject("signRule").get("currency").getAsDouble();
        for (JsonObject plan : filter(list("promotions"), "userId", str(user, "id"))) {
            coins -= plan.get("cost").getAsDouble();
        }
        return coins;
    }

    /** Keeps a car sent by the publish screen: a new one, or changes to one the dealer has. */
    private MockResponse publish(Map<String, String> p, JsonObject user) {
        if (p.getOrDefault("carname", "").isEmpty() && p.getOrDefault("ucarid", "").isEmpty()) {
            return entity("-1", "请选择车型", null);
        }
        JsonObject car = find("cars", p.get("ucarid"));
        if (car == null) {
            car = new JsonObject();
            car.addProperty("companyId", str(user, "companyId"));
            add("cars", car);
            car.add("ucarserialnumber", car.get("id"));
            car.addProperty("createtime", now());
        }
        String[][] names = {{"carid", "carId"}, {"carname", "carName"}, {"masterbrandid", "masterBrandId"},
                {"carserialid", "carSerialId"}, {"color", "color"}, {"licensecityid", "licenseCityId"},
                {"licensecityname", "licenseCityName"}, {"licenseproviceid", "licenseProviceId"},
                {"licensedtime", "licensedTime"}, {"drivingmileage", "drivingMileage"}, {"vin", "vin"},
                {"saleprice", "salePrice"}, {"b2bprice", "b2BPrice"}, {"carintroduction", "carIntroduction"},
                {"linkman", "linkMan"}, {"mobilephone", "mobilePhone"}, {"islicensed", "isLicensed"},
                {"nocardreason", "noCardReason"}, {"examineexpiredate", "examineExpireDate"},
                {"insuranceexpiredate", "insuranceExpireDate"}, {"carpurpose", "carPurpose"},
                {"maintainrecord", "maintainRecord"}, {"gearboxtype", "gearBoxType"}, {"exhaust", "exhaust"},
                {"tranferagent", "tranferagent"}, {"ensure", "ensure"}, {"warranty", "warranty"},
                {"exwarranty", "exWarranty"}, {"checkreportjson", "checkReportJson"}};
        for (String[] n : names) {
            if (p.containsKey(n[0])) {
                car.addProperty(n[1], p.get(n[0]));
            }
        }
        // the assist pictures: the licence photo (driveLicensePic) and the car at the shop
        for (String[] n : new String[][]{{"drivelicensepic", "driveLicensePic"}, {"carpicture", "carPicture"}}) {
            if (!p.getOrDefault(n[0], "").isEmpty()) {
                JsonObject pic = new JsonObject();
                pic.addProperty("PictureUrl", p.get(n[0]));
                car.add(n[1], pic);
            }
        }
        car.add("carTitle", car.get("carName"));
        JsonArray pics = new JsonArray();
        for (String url : p.getOrDefault("piclist", "").split(",")) {
            if (!url.isEmpty()) {
                JsonObject pic = new JsonObject();
                pic.addProperty("PictureUrl", url);
                pics.add(pic);
            }
        }
        if (pics.size() > 0) {
            car.add("picList", pics);
        }
        car.addProperty("state", "1".equals(p.get("isdraft")) ? "draft" : "onsale");
        if ("1".equals(p.get("isdraft"))) {
            carType(car, -2, "存为草稿");
        } else {
            review(car);
        }
        if (car.has("carName")) {
            car.add("carTitle", car.get("carName"));
        }
        if (car.get("uCarType").getAsInt() == 1) {
            // on sale (a draft, or a car the review refused, is not)
            JsonObject published = new JsonObject();
            published.add("companyId", car.get("companyId"));
            published.add("carId", car.get("id"));
            add("published", published);
        }
        JsonObject result = new JsonObject();
        result.add("UcarID", car.get("id"));
        result.add("UcarStatus", car.get("state"));
        result.addProperty("Repeat", 0);
        return entity("100", "", result);
    }

    private JsonArray areas(String parent) {
        JsonArray result = new JsonArray();
        for (JsonElement pe : data.getAsJsonArray("provinces")) {
            JsonObject prov = pe.getAsJsonObject();
            if (parent == null) {
                result.add(area(prov));
                continue;
            }
            for (JsonElement ce : prov.getAsJsonArray("cities")) {
                JsonObject city = ce.getAsJsonObject();
                if (parent.equals(str(prov, "id"))) {
                    result.add(area(city));
                } else if (parent.equals(str(city, "id"))) {
                    for (JsonElement de : city.getAsJsonArray("districts")) {
                        result.add(area(de.getAsJsonObject()));
                    }
                }
            }
        }
        return result;
    }

    /** The name of a city of the data file, by id ("" when unknown). */
    private String districtName(String id) {
        for (JsonElement pe : data.getAsJsonArray("provinces")) {
            for (JsonElement ce : pe.getAsJsonObject().getAsJsonArray("cities")) {
                JsonObject district = find(ce.getAsJsonObject().getAsJsonArray("districts"), "id", id);
                if (district != null) {
                    return str(district, "name");
                }
            }
        }
        return "";
    }

    private String cityName(String id) {
        for (JsonElement pe : data.getAsJsonArray("provinces")) {
            JsonObject city = find(pe.getAsJsonObject().getAsJsonArray("cities"), "id", id);
            if (city != null) {
                return str(city, "name");
            }
        }
        return "";
    }

    private JsonObject area(JsonObject a) {
        JsonObject r = new JsonObject();
        r.add("id", a.get("id"));
        r.add("name", a.get("name"));
        return r;
    }

    /** The provinces grouped by the first letter of their pinyin: [{spell, list: [{id, name}]}]. */
    private JsonArray areasAsEntity() {
        Map<String, JsonArray> groups = new java.util.TreeMap<>();
        for (JsonElement pe : data.getAsJsonArray("provinces")) {
            JsonObject r = new JsonObject();
            r.add("id", pe.getAsJsonObject().get("id"));
            r.add("name", pe.getAsJsonObject().get("name"));
            groups.computeIfAbsent(str(pe.getAsJsonObject(), "spell"), k -> new JsonArray()).add(r);
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("spell", g.getKey());
            group.add("list", g.getValue());
            result.add(group);
        }
        return result;
    }

    /** Brand groups as CarTypeGroupModel reads them: {spell, brands: [{brandid, brandname}]}. */
    private JsonArray brandGroups(JsonArray items, String childKey) {
        JsonArray groups = new JsonArray();
        JsonObject group = new JsonObject();
        group.addProperty("spell", "");
        JsonArray children = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = new JsonObject();
            item.add("brandid", e.getAsJsonObject().get("brandid"));
            item.add("brandname", e.getAsJsonObject().get("brandname"));
            children.add(item);
        }
        group.add("brands", children);
        groups.add(group);
        return groups;
    }

    /** The deposit of the user's bound card (bankCards), less what was withdrawn; else the plain wallet. */
    private JsonObject walletOf(JsonObject user) {
        JsonObject card = find(data.getAsJsonArray("bankCards"), "mobile", str(user, "mobile"));
        if (card == null) {
            return data.getAsJsonObject("wallet");
        }
        double out = 0;
        for (JsonObject w : filter(list("withdrawals"), "mobile", str(user, "mobile"))) {
            out += Double.parseDouble(str(w, "amount"));
        }
        double left = Double.parseDouble(str(card, "deposit")) - out;
        JsonObject wallet = data.getAsJsonObject("wallet").deepCopy();
        wallet.addProperty("balance", String.format("%.2f", left));
        wallet.addProperty("accessible", String.format("%.2f", left));
        wallet.addProperty("withdrawing", String.format("%.2f", out));
        return wallet;
    }

    private JsonObject page(List<JsonObject> records) {
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", 1);
        page.addProperty("pagesize", records.size());
        page.add("record", gson.toJsonTree(records));
        return page;
    }

    /** The bid state of one auction package: the highest bid, the count, the user's own. */
    private JsonObject bidInfo(JsonObject auction, JsonObject user) {
        List<JsonObject> bids = filter(list("bids"), "pkgcode", str(auction, "pkno"));
        JsonObject top = null;
        for (JsonObject b : bids) {
            top = top == null || Double.parseDouble(str(b, "price")) > Double.parseDouble(str(top, "price")) ? b : top;
        }
        List<JsonObject> mine = filter(bids, "userId", str(user, "id"));
        JsonObject info = new JsonObject();
        info.addProperty("pricenum", String.valueOf(bids.size()));
        info.addProperty("topprice", top == null ? str(auction, "startprice") : str(top, "price"));
        info.addProperty("topname", top == null ? "" : str(top, "name"));
        info.addProperty("topphone", top == null ? "" : str(top, "phone"));
        info.addProperty("topdate", top == null ? "" : str(top, "date"));
        info.addProperty("myprice", mine.isEmpty() ? "" : str(mine.get(mine.size() - 1), "price"));
        info.addProperty("mypricecount", String.valueOf(mine.size()));
        info.addProperty("leftcount", String.valueOf(Math.max(0, 3 - mine.size())));
        return info;
    }

    private List<JsonObject> list(String name) {
        return store.computeIfAbsent(name == null ? "" : name, k -> new ArrayList<>());
    }

    /** A customer's one buy or sell demand: a new one, or changes to the one the customer has. */
    private JsonObject demand(String collection, JsonObject d, JsonObject user) {
        List<JsonObject> held = filter(list(collection), "customerId", str(d, "customerId"));
        if (!held.isEmpty()) {
            merge(held.get(0), d);
            d = held.get(0);
        }
        return created(collection, held.isEmpty() ? add(collection, d) : d, user);
    }

    /** A kept demand gets its maker and time when first filled, here or on the customer form; the detail reads the time as milliseconds. */
    private JsonObject created(String collection, JsonObject d, JsonObject user) {
        if (!has(d, "createTime") && str(demandOf(collection, str(d, "customerId")), "isEmpty").equals("0")) {
            d.addProperty("createName", str(user, "staffName"));
            d.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        }
        return d;
    }

    /** The demand as the detail reads it: isEmpty "0" with its fields, or "1" with the customer's id. */
    private JsonObject demandOf(String collection, String customerId) {
        List<JsonObject> held = filter(list(collection), "customerId", customerId);
        JsonObject d = held.isEmpty() ? new JsonObject() : held.get(0).deepCopy();
        boolean filled = false;
        for (Map.Entry<String, JsonElement> e : d.entrySet()) {
            filled |= !e.getKey().matches("id|customerId|createName|createTime") && has(d, e.getKey());
        }
        d.addProperty("customerId", customerId);
        d.addProperty("isEmpty", filled ? "0" : "1");
        JsonObject assessor = find("staff", str(d, "assessor"));
        d.addProperty("assessorName", assessor == null ? "" : str(assessor, "staffName"));
        // the app sends the picked car's ids only: its names come from the data file's brands
        JsonObject brand = find(data.getAsJsonArray("brands"), "brandid", str(d, "brandId"));
        JsonObject series = brand == null ? null : find(brand.getAsJsonArray("series"), "brandid", str(d, "seriesId"));
        JsonObject model = series == null ? null : find(series.getAsJsonArray("models"), "brandid", str(d, "motorcycleTypeId"));
        d.addProperty("brandName", str(brand, "brandname"));
        d.addProperty("seriesName", str(series, "brandname"));
        d.addProperty("serialName", str(series, "brandname"));
        d.addProperty("motorcycleTypeName", str(model, "brandname"));
        return d;
    }

    /** The list rows with their 意向车辆: the cars that the customer's buy ("forPurchase" 1) and sell demands name. */
    private List<JsonObject> withBrands(List<JsonObject> customers) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : customers) {
            JsonObject row = c.deepCopy();
            JsonArray brands = new JsonArray();
            for (String collection : new String[] {"purchaseDemands", "sellDemands"}) {
                JsonObject d = demandOf(collection, str(c, "id"));
                if (has(d, "brandName")) {
                    JsonObject car = new JsonObject();
                    for (String name : new String[] {"brandId", "brandName", "seriesId", "serialName", "motorcycleTypeId", "motorcycleTypeName"}) {
                        car.add(name, d.get(name));
                    }
                    car.addProperty("forPurchase", collection.equals("purchaseDemands") ? "1" : "0");
                    brands.add(car);
                }
            }
            row.add("brands", brands);
            rows.add(row);
        }
        return rows;
    }

    private JsonObject add(String collection, JsonObject item) {
        if (!has(item, "id")) {
            item.addProperty("id", String.valueOf(ids.incrementAndGet()));
        }
        list(collection).add(item);
        return item;
    }

    private JsonObject find(String collection, String id) {
        return find(list(collection), "id", id);
    }

    private static JsonObject find(Iterable<?> items, String key, String value) {
        for (Object o : items) {
            JsonObject item = o instanceof JsonElement ? ((JsonElement) o).getAsJsonObject() : null;
            if (item != null && value != null && value.equals(str(item, key))) {
                return item;
            }
        }
        return null;
    }

    private static List<JsonObject> filter(List<JsonObject> items, String key, String value) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : items) {
            if (value != null && value.equals(str(item, key))) {
                result.add(item);
            }
        }
        return result;
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    private static JsonObject idOf(JsonObject item) {
        JsonObject r = new JsonObject();
        r.add("id", item.get("id"));
        return r;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean has(JsonObject o, String key) {
        return !str(o, key).isEmpty();
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private JsonObject obj(String body) {
        try {
            JsonElement e = new JsonParser().parse(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty() || s.trim().startsWith("{")) {
            return map;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return map;
    }

    /** The parts of a multipart form body by name: its fields (parts without a file name), or its files. */
    private static Map<String, String> formParts(String type, String body, boolean files) {
        Map<String, String> map = new LinkedHashMap<>();
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : body.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(end < 0 ? "" : part.substring(0, end));
            if (name.find() && part.substring(0, end).contains("filename=") == files) {
                map.put(name.group(1), part.substring(end + 4).replaceFirst("\r\n$", ""));
            }
        }
        return map;
    }

    /** The app encrypts some bodies (sign-in, registration) with AES/CBC and sends them as Base64. */
    private JsonObject decrypt(String body) {
        try {
            Cipher c = cipher(Cipher.DECRYPT_MODE);
            String text = body.trim().replaceAll("^\"|\"$", "");
            return obj(new String(c.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    private String encrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Cipher cipher(int mode) throws Exception {
        JsonObject aes = data.getAsJsonObject("aes");
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding", "SunJCE");
        c.init(mode, new SecretKeySpec(str(aes, "key").getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(str(aes, "iv").getBytes(StandardCharsets.US_ASCII)));
        return c;
    }

    private MockResponse ok(JsonElement payload) {
        return envelope(OK, "成功", payload);
    }

    private MockResponse envelope(int status, String msg, JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", payload == null ? JsonNull.INSTANCE : payload);
        return json(o);
    }

    private MockResponse entity(String status, String msg, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Msg", msg);
        o.add("Result", result == null ? JsonNull.INSTANCE : result);
        return json(o);
    }

    private MockResponse json(JsonElement o) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(o));
    }

    private static MockResponse text(String s) {
        return new MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8").setBody(s);
    }

    // endregion
}
