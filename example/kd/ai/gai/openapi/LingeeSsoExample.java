// Plays the BOS platform: holds the users and codes, serves the controller over HTTP.
package kd.ai.gai.openapi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.net.InetSocketAddress;

import kd.bos.cache.DistributeCache;
import kd.bos.servicehelper.user.UserServiceHelper;

/** 灵基 ERP-SSO 示例，扮演 BOS 平台 */
public class LingeeSsoExample {

    /** 启动示例平台 */
    public static void main(String[] args) throws Exception {
        // args[0] names a JSON file whose "users" object is copied into the in-memory user table,
        // keyed by user id as a string, and whose "cache" object seeds the code entries; every
        // cache value must be a string, or the cast throws ClassCastException.
        JSONObject platform = JSON.parseObject(new FileInputStream(args[0]), JSONObject.class);
        UserServiceHelper.USERS.putAll(platform.getJSONObject("users"));
        platform.getJSONObject("cache").forEach((key, value) -> DistributeCache.put(key, (String) value));
        // Backlog 0 leaves the queue length to the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(8080), 0);
        // The request body is parsed as JSON and handed to a new controller. The result is
        // serialized back with status 200 even when validation fails, so callers must read
        // errorCode in the body.
        server.createContext("/lingee/sso/validate", exchange -> {
            JSONObject body = JSON.parseObject(exchange.getRequestBody(), JSONObject.class);
            byte[] reply = JSON.toJSONBytes(new LingeeSsoController().validateCode(body));
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
    }
}
