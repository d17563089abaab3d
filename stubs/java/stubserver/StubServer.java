/*
 * Stub backend server: a small working replacement, on loopback only, for the social insurance
 * backend that the app's network jobs talk to (no such server can be had here). Every answer is
 * computed from the request and the state kept in memory. The persons the population register
 * knows, the latest app version per package id and the autograph settings come from a data file:
 * system property stub.data, default stubs/server-data.json (relative to the working directory).
 *
 * Start: StubServer.start(port) (0 = a free port), or main with the port as argument (default 8080).
 * Point the app at it with -Dsi.server=http://127.0.0.1:<port>.
 */
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer implements HttpHandler {

    private static final String AI = "/payserver/ai210500/";
    private static final Pattern EXIST = Pattern.compile("/passport/exist/([^/]+)/([^/]+)\\.action");
    private static final Pattern CHECK_UPDATE = Pattern.compile("/passport/app/udp/chk/([^/]+)\\.action");
    private static final Pattern PDF = Pattern.compile("/payserver/pdf/qry/([^/]+)/([^/]+)/([^/]+)");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";
    /**
     * 登记时必填的字段（与 app 的必填项一致，条件必填项除外）
     */
    private static final String[] REQUIRED = {"mId", "relation", "idno", "name", "sex", "birthday",
            "districtCode", "streetCode", "communityCode", "tel", "accountAddress", "peopleType",
            "nowAddress", "workState", "idnoManager", "sn"};

    private final ObjectMapper mapper = new ObjectMapper();
    private final JsonNode data;
    private final long tokenSeconds;
    private HttpServer server;
    private ExecutorService executor;

    /** 已激活的人员：身份证号 -> 人脸 */
    private final Map<String, byte[]> faces = new HashMap<>();
    /** access token -> 会话 */
    private final Map<String, Session> sessions = new HashMap<>();
    /** refresh token -> 身份证号 */
    private final Map<String, String> refreshTokens = new HashMap<>();
    /** mId -> 代办人员记录（含 operator：上传者的身份证号） */
    private final Map<String, ObjectNode> agents = new HashMap<>();
    /** 已签发、尚未使用的签名流水号 sn -> 签发给的身份证号 */
    private final Map<String, String> issuedSns = new HashMap<>();
    /** 登记记录，按提交先后 */
    private final List<ObjectNode> registrations = new ArrayList<>();
    private int seq;

    private static class Session {
        final String idno;
        final long expiresAt;

        Session(String idno, long expiresAt) {
            this.idno = idno;
            this.expiresAt = expiresAt;
        }
    }

    /** 以非 2xx 状态返回，消息放在 Error 头里 */
    private static class HttpError extends Exception {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private StubServer(JsonNode data) {
        this.data = data;
        this.tokenSeconds = data.path("tokenExpiresIn").asLong(7200);
    }

    public static StubServer start(int port) throws IOException {
        File file = new File(System.getProperty("stub.data", "stubs/server-data.json"));
        StubServer stub = new StubServer(new ObjectMapper().readTree(file));
        stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        stub.server.createContext("/", stub);
        stub.executor = Executors.newCachedThreadPool();
        stub.server.setExecutor(stub.executor);
        stub.server.start();
        return stub;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer stub = start(port);
        System.out.println("Stub server listening on http://" + stub.server.getAddress().getHostString()
                + ":" + stub.getPort() + " (app setting: -Dsi.server=http://127.0.0.1:" + stub.getPort() + ")");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            Object reply;
            synchronized (this) {
                reply = route(exchange.getRequestMethod(), exchange.getRequestURI(),
                        exchange.getRequestHeaders(), body);
            }
            if (reply instanceof byte[]) {
                send(exchange, 200, "application/pdf", (byte[]) reply);
            } else {
                send(exchange, 200, "application/json; charset=UTF-8", mapper.writeValueAsBytes(reply));
            }
        } catch (HttpError e) {
            sendError(exchange, e.status, e.getMessage());
        } catch (RuntimeException e) {
            sendError(exchange, 500, "服务器内部错误：" + e);
        } finally {
            exchange.close();
        }
    }

    private Object route(String method, URI uri, Headers headers, byte[] body) throws HttpError, IOException {
        String path = uri.getPath();
        Matcher m;
        if ("GET".equals(method)) {
            if ((m = EXIST.matcher(path)).matches()) {
                return exist(m.group(2));
            }
            if ("/passport/refresh.action".equals(path)) {
                return refresh(queryParam(uri.getRawQuery(), "refresh_token"));
            }
            if ((m = CHECK_UPDATE.matcher(path)).matches()) {
                return checkUpdate(m.group(1));
            }
            if ((m = PDF.matcher(path)).matches()) {
                return pdf(m.group(3));
            }
        } else if ("POST".equals(method)) {
            if ("/passport/aiActivate.action".equals(path)) {
                return activate(json(body));
            }
            if (path.startsWith(AI)) {
                String operator = sessionIdno(headers);
                switch (path.substring(AI.length())) {
                    case "uploadFaceAndPhoto":
                        return uploadFaceAndPhoto(operator, json(body));
                    case "agentPersonnelUpdate":
                        return agentPersonnelUpdate(operator, json(body));
                    case "authPeople":
                        return authPeople(json(body));
                    case "autograph":
                        return autograph(operator);
                    case "addPeople":
                        return addPeople(json(body));
                    case "addPeopleList":
                        return addPeopleList(json(body));
                    default:
                        break;
                }
            }
        }
        throw new HttpError(404, "找不到 " + method + " " + path);
    }

    // ---------------------------------------------------------------- passport

    /** 该身份证号是否已有人脸（已激活） */
    private Object exist(String idno) {
        return object("res", faces.containsKey(idno.toUpperCase()) ? "OK" : "NOT_ACTIVATED");
    }

    /** 操作员激活：核对身份证号、人脸和身份证照片，保存人脸，签发令牌 */
    private Object activate(JsonNode req) throws HttpError {
        String idno = text(req, "username").toUpperCase();
        if (!"password".equals(text(req, "grant_type"))) {
            throw new HttpError(400, "不支持的授权方式");
        }
        if (!validId(idno)) {
            throw new HttpError(400, "身份证号码不正确");
        }
        if (person(idno) == null) {
            throw new HttpError(400, "人口信息库中没有该身份证号码");
        }
        byte[] face = image(text(req, "password").getBytes(StandardCharsets.UTF_8));
        if (face.length == 0) {
            throw new HttpError(400, "未采集到人脸照片");
        }
        if (image(binary(req, "idCardImg")).length == 0) {
            throw new HttpError(400, "请拍摄身份证正面照片");
        }
        faces.put(idno, face);
        String refreshToken = newToken();
        refreshTokens.put(refreshToken, idno);
        return issueToken(idno, refreshToken);
    }

    private Object refresh(String refreshToken) throws HttpError {
        String idno = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (idno == null) {
            throw new HttpError(401, "refresh_token 无效");
        }
        return issueToken(idno, refreshToken);
    }

    private ObjectNode issueToken(String idno, String refreshToken) {
        String accessToken = newToken();
        sessions.put(accessToken, new Session(idno, System.currentTimeMillis() + tokenSeconds * 1000));
        ObjectNode token = object("access_token", accessToken);
        token.put("refresh_token", refreshToken);
        token.put("token_type", "bearer");
        token.put("expires_in", tokenSeconds);
        return token;
    }

    /** Cookie access_token 对应的有效会话的身份证号；没有、未知或过期时 403 */
    private String sessionIdno(Headers headers) throws HttpError {
        List<String> cookies = headers.get("Cookie");
        boolean present = false;
        if (cookies != null) {
            for (String header : cookies) {
                for (String pair : header.split(";")) {
                    pair = pair.trim();
                    if (pair.startsWith("access_token=")) {
                        present = true;
                        String token = pair.substring("access_token=".length());
                        Session session = sessions.get(token);
                        if (session != null && session.expiresAt > System.currentTimeMillis()) {
                            return session.idno;
                        }
                        sessions.remove(token);
                    }
                }
            }
        }
        throw new HttpError(403, present ? "登录已过期，请重新登录" : "未登录");
    }

    private Object checkUpdate(String pkgid) throws HttpError {
        JsonNode app = data.path("apps").get(pkgid);
        if (app == null) {
            throw new HttpError(404, "没有该应用的版本信息");
        }
        return app;
    }

    // ---------------------------------------------------------------- /payserver/ai210500/

    /** 代办人员即令牌所属人员：信息取自人口库和身份证号，人脸与激活时的一致时 state 为 true */
    private Object uploadFaceAndPhoto(String operator, JsonNode req) throws HttpError {
        if (image(binary(req, "photoFront")).length == 0 || image(binary(req, "photoBack")).length == 0) {
            throw new HttpError(400, "请上传身份证正反面照片");
        }
        JsonNode person = person(operator);
        if (person == null) {
            throw new HttpError(400, "人口信息库中没有该人员");
        }
        byte[] face = image(binary(req, "face"));
        String mId = "M" + String.format("%06d", ++seq);
        ObjectNode agent = object("mId", mId);
        agent.put("name", text(person, "name"));
        agent.put("idno", operator);
        agent.put("sex", sexOf(operator));
        agent.put("birthday", birthdayOf(operator));
        agent.put("address", text(person, "address"));
        agent.put("nation", text(person, "nation"));
        ObjectNode kept = agent.deepCopy();
        kept.put("operator", operator);
        agents.put(mId, kept);
        agent.put("state", String.valueOf(face.length > 0 && Arrays.equals(face, faces.get(operator))));
        return agent;
    }

    /** 核对并保存修正后的代办人员信息 */
    private Object agentPersonnelUpdate(String operator, JsonNode req) throws HttpError {
        String mId = text(req, "mId");
        ObjectNode agent = agents.get(mId);
        if (agent == null || !operator.equals(text(agent, "operator"))) {
            throw new HttpError(400, "代办人员记录不存在");
        }
        String[] fields = {"name", "idno", "sex", "nation", "birthday", "address"};
        for (String field : fields) {
            if (text(req, field).isEmpty()) {
                throw new HttpError(400, "代办人员信息不完整");
            }
        }
        String idno = text(req, "idno").toUpperCase();
        if (!validId(idno)) {
            throw new HttpError(400, "身份证号码不正确");
        }
        if (!sexOf(idno).equals(text(req, "sex")) || !birthdayOf(idno).equals(text(req, "birthday"))) {
            throw new HttpError(400, "性别或出生日期与身份证号码不符");
        }
        String nation = text(req, "nation");
        if (!nation.matches("\\d{2}") || Integer.parseInt(nation) < 1 || Integer.parseInt(nation) > 56) {
            throw new HttpError(400, "民族代码不正确");
        }
        for (String field : fields) {
            agent.put(field, field.equals("idno") ? idno : text(req, field));
        }
        ObjectNode result = object("state", "true");
        result.put("mid", mId);
        return result;
    }

    /** 参保人校验：身份证号格式错误时报错；已登记过的要求确认 */
    private Object authPeople(JsonNode req) throws HttpError {
        String idno = text(req, "idno").toUpperCase();
        if (!validId(idno)) {
            throw new HttpError(400, "身份证号码格式不正确");
        }
        String msg = "";
        for (ObjectNode reg : registrations) {
            if (idno.equalsIgnoreCase(text(reg, "idno"))) {
                msg = "该人员已于" + text(reg, "registerTime") + "登记过，是否重新登记？";
            }
        }
        ObjectNode result = object("state", "true");
        result.put("msg", msg);
        return result;
    }

    /** 签名参数：关键词、偏移量、渠道取自服务器设置，另发一个新的流水号 */
    private Object autograph(String operator) {
        JsonNode settings = data.path("autograph");
        String sn = "210500" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", ++seq % 10000);
        issuedSns.put(sn, operator);
        ObjectNode result = object("state", "true");
        result.put("keyword", text(settings, "keyword"));
        result.put("keywordOffset", text(settings, "keywordOffset"));
        result.put("bussinessChannel", text(settings, "bussinessChannel"));
        result.put("sn", sn);
        return result;
    }

    /** 参保登记：必填项齐全、sn 已签发且未用过、有签名数据时保存 */
    private Object addPeople(JsonNode req) throws HttpError {
        boolean ok = req.isObject() && validId(text(req, "idno").toUpperCase())
                && issuedSns.containsKey(text(req, "sn")) && binary(req, "autograph").length > 0;
        for (String field : REQUIRED) {
            ok = ok && !text(req, field).isEmpty();
        }
        if (ok) {
            ObjectNode reg = ((ObjectNode) req).deepCopy();
            reg.put("registerTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            registrations.add(reg);
            issuedSns.remove(text(req, "sn"));
        }
        return object("state", String.valueOf(ok));
    }

    /** 该身份证号（操作员）办理的登记，最新的在前 */
    private Object addPeopleList(JsonNode req) {
        String idno = text(req, "idno");
        ArrayNode list = mapper.createArrayNode();
        for (int i = registrations.size() - 1; i >= 0; i--) {
            ObjectNode reg = registrations.get(i);
            if (!idno.isEmpty() && idno.equalsIgnoreCase(text(reg, "idnoManager"))) {
                ObjectNode row = list.addObject();
                for (String field : new String[]{"name", "idno", "sex", "registerTime"}) {
                    row.put(field, text(reg, field));
                }
            }
        }
        return list;
    }

    private Object pdf(String sn) throws HttpError {
        for (ObjectNode reg : registrations) {
            if (sn.equals(text(reg, "sn"))) {
                return RegistrationPdf.build(text(reg, "name"), text(reg, "idno"), sn);
            }
        }
        throw new HttpError(404, "登记记录不存在");
    }

    // ---------------------------------------------------------------- helpers

    private JsonNode person(String idno) {
        for (JsonNode p : data.path("persons")) {
            if (idno.equalsIgnoreCase(text(p, "idno"))) {
                return p;
            }
        }
        return null;
    }

    /** 居民身份证号码：18 位（GB 11643 校验码）或 15 位，出生日期真实且不晚于今天 */
    static boolean validId(String idno) {
        String birth;
        if (idno.matches("\\d{15}")) {
            birth = "19" + idno.substring(6, 12);
        } else if (idno.matches("\\d{17}[0-9X]")) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (idno.charAt(i) - '0') * ID_WEIGHTS[i];
            }
            if (ID_CHECK.charAt(sum % 11) != idno.charAt(17)) {
                return false;
            }
            birth = idno.substring(6, 14);
        } else {
            return false;
        }
        try {
            return !LocalDate.parse(birth, DateTimeFormatter.BASIC_ISO_DATE).isAfter(LocalDate.now());
        } catch (RuntimeException e) {
            return false;
        }
    }

    static String sexOf(String idno) {
        return (idno.charAt(idno.length() == 18 ? 16 : 14) - '0') % 2 == 1 ? "男" : "女";
    }

    static String birthdayOf(String idno) {
        String birth = idno.length() == 18 ? idno.substring(6, 14) : "19" + idno.substring(6, 12);
        return birth.substring(0, 4) + "-" + birth.substring(4, 6) + "-" + birth.substring(6, 8);
    }

    /** 图片数据：app 里的图片常是 Base64 文本的字节，这里还原成原始字节 */
    private static byte[] image(byte[] bytes) {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (text.matches("[A-Za-z0-9+/=\\r\\n]+")) {
            try {
                return Base64.getMimeDecoder().decode(text);
            } catch (IllegalArgumentException e) {
                return bytes;
            }
        }
        return bytes;
    }

    /** JSON 里的 byte[]（Jackson 写成 Base64 字符串） */
    private static byte[] binary(JsonNode node, String field) throws HttpError {
        try {
            return Base64.getMimeDecoder().decode(text(node, field));
        } catch (IllegalArgumentException e) {
            throw new HttpError(400, field + " 不是有效的 Base64 数据");
        }
    }

    private static String text(JsonNode node, String field) {
        JsonNode value = node == null ? null : node.get(field);
        return value == null || value.isNull() ? "" : value.asText().trim();
    }

    private ObjectNode object(String field, String value) {
        ObjectNode node = mapper.createObjectNode();
        node.put(field, value);
        return node;
    }

    private JsonNode json(byte[] body) throws HttpError {
        if (body.length == 0) {
            return mapper.createObjectNode();
        }
        try {
            return mapper.readTree(body);
        } catch (IOException e) {
            throw new HttpError(400, "请求不是有效的 JSON");
        }
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** 查询参数的最后一个值（refresh.action 的参数可能重复） */
    private static String queryParam(String rawQuery, String name) throws IOException {
        String value = null;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && name.equals(URLDecoder.decode(pair.substring(0, eq), "UTF-8"))) {
                    value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        return value;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendError(HttpExchange exchange, int status, String message) throws IOException {
        exchange.getResponseHeaders().set("Error", URLEncoder.encode(message, "UTF-8"));
        send(exchange, status, "text/plain; charset=UTF-8", message.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
