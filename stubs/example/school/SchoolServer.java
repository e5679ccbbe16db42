// Stand-in for the school server (https://school.example/api/student/live/, not reachable here): a
// small server on the JDK's HTTP server. It answers the POSTs that HttpRequest sends, with the form
// fields that it sends, from the rooms, teachers, students and tokens in school.json, and keeps real
// state: sign-ins, answers and hand-up notices. Replies are {"code":"1","msg":..,"data":..} or
// {"code":"0","msg":"<reason>"}.
package example.school;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SchoolServer {
    private static final String PATH = "/api/student/live/";

    private final HttpServer server;
    private final JSONObject data;
    private final long startedAt = System.currentTimeMillis() / 1000;
    /** room/account -> sign-in time, answer, hand-ups */
    private final Map<String, Long> signIns = new HashMap<>();
    private final Map<String, String> answers = new HashMap<>();
    private final Map<String, Integer> handsUps = new HashMap<>();

    /** Runs alone: java example.school.SchoolServer [port] (8080 by default). */
    public static void main(String[] args) throws IOException {
        SchoolServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("school server at " + server.baseUrl());
    }

    /** Starts on this machine's loopback address; port 0 takes a free one. */
    public static SchoolServer start(int port) throws IOException {
        return new SchoolServer(port);
    }

    private SchoolServer(int port) throws IOException {
        try (InputStream in = SchoolServer.class.getResourceAsStream("school.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    /** The address to give Param.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject reply;
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply = refuse("只接受POST");
        } else {
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String name = exchange.getRequestURI().getPath().substring(PATH.length());
            synchronized (this) {
                reply = answer(name, form);
            }
        }
        byte[] body = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(String name, Map<String, String> form) {
        JSONObject student = find("students", "token", form.get("token"));
        if (student == null) {
            return refuse("登录已失效，请重新登录");
        }
        String account = student.getString("account");
        // Every call but loadRoom names an account, which has to be the token's own.
        String named = form.containsKey("studentId") ? form.get("studentId") : form.get("account");
        if (!name.equals("loadRoom") && !account.equals(named)) {
            return refuse("账号与登录不符");
        }
        JSONObject room = find("rooms", "roomId", form.get("roomId"));
        if (room == null || !room.getJSONArray("students").contains(account)) {
            return refuse("没有这个课堂");
        }
        String key = room.getString("roomId") + "/" + account;
        switch (name) {
            case "loadRoom":
                if (!room.getString("classType").equals(form.get("class_type"))) {
                    return refuse("课程类型不符");
                }
                return ok("ok", loadRoom(room));
            case "getUserSig":
                if (form.containsKey("notice")) {
                    // SendGroupMsg: a hand-up notice for the teacher.
                    handsUps.merge(key, 1, Integer::sum);
                    JSONObject notice = new JSONObject();
                    notice.put("notice", form.get("notice"));
                    notice.put("count", handsUps.get(key));
                    return ok("已通知老师", notice);
                }
                if (!room.getString("classId").equals(form.get("classId"))) {
                    return refuse("课程不符");
                }
                return ok("ok", userSig(room, student, key));
            case "getClassMates":
                return ok("ok", classMates(room, account));
            case "signIn":
                if (signIns.containsKey(key)) {
                    return refuse("已经签到过了");
                }
                signIns.put(key, System.currentTimeMillis());
                return ok("签到成功", null);
            case "answerQuestion":
                String answer = form.get("answer");
                if (answer == null || !answer.matches("[A-D](\\|[A-D])*")) {
                    return refuse("答案无效");
                }
                answers.put(key, answer);
                return ok("答案已提交：" + answer, null);
            default:
                return refuse("没有这个接口");
        }
    }

    private JSONObject loadRoom(JSONObject room) {
        JSONObject out = new JSONObject();
        for (String field : new String[]{"teacherName", "teacherId", "roomId", "classId", "teacherAvatar",
                "score", "signStatus", "teacherAccount"}) {
            out.put(field, room.get(field));
        }
        int began = room.getIntValue("beganMinutesAgo");
        // 0 while the class has not begun; else the start, in seconds, that many minutes before this server started.
        out.put("startTime", began == 0 ? 0 : startedAt - began * 60L);
        return out;
    }

    private JSONObject userSig(JSONObject room, JSONObject student, String key) {
        JSONObject out = new JSONObject();
        String account = student.getString("account");
        out.put("userName", student.getString("name"));
        out.put("account", account);
        out.put("sdkAppId", data.getString("sdkAppId"));
        out.put("userSig", sign(account));
        out.put("roomId", room.getString("roomId"));
        out.put("isSign", signIns.containsKey(key) ? 1 : 0);
        for (String flag : new String[]{"isShutUp", "isOffBlack", "isOffOnline"}) {
            out.put(flag, room.getIntValue(flag));
        }
        return out;
    }

    private JSONArray classMates(JSONObject room, String asker) {
        JSONArray out = new JSONArray();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        for (Object account : room.getJSONArray("students")) {
            if (account.equals(asker)) {
                continue;
            }
            JSONObject student = find("students", "account", (String) account);
            Long signedAt = signIns.get(room.getString("roomId") + "/" + account);
            JSONObject mate = new JSONObject();
            mate.put("roomId", room.getString("roomId"));
            mate.put("userId", account);
            mate.put("account", account);
            mate.put("userName", student.getString("name"));
            mate.put("avatar", student.getString("avatar"));
            mate.put("sdkAppId", data.getString("sdkAppId"));
            mate.put("signTime", signedAt == null ? "" : format.format(new Date(signedAt)));
            out.add(mate);
        }
        return out;
    }

    /** The user signature: an HMAC of the account, app and expiry under this server's key. */
    private String sign(String account) {
        long expire = System.currentTimeMillis() / 1000 + 86400;
        String content = account + ":" + data.getString("sdkAppId") + ":" + expire;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(data.getString("secretKey").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] hmac = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString((content + ":" + Base64.getEncoder().encodeToString(hmac))
                    .getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The entry of school.json's list whose field is value, or null. */
    private JSONObject find(String list, String field, String value) {
        for (Object entry : data.getJSONArray(list)) {
            if (((JSONObject) entry).getString(field).equals(value)) {
                return (JSONObject) entry;
            }
        }
        return null;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static JSONObject ok(String msg, Object data) {
        JSONObject reply = new JSONObject();
        reply.put("code", "1");
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    private static JSONObject refuse(String reason) {
        JSONObject reply = new JSONObject();
        reply.put("code", "0");
        reply.put("msg", reason);
        return reply;
    }
}
