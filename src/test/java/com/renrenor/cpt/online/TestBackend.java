/*
 * Gives tests one shared local backend server per JVM and points the app at it through the
 * api.base.url system property. start is synchronized and creates the server only once. signIn
 * goes through the server's SMS code flow over plain HTTP and writes the result into the userInfo
 * preferences. await drives the Robolectric main looper until a condition holds.
 */
package com.renrenor.cpt.online;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrenor.cpt.online.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helper: the backend stand-in on a free 127.0.0.1 port, with the app pointed at it.
 */
public class TestBackend {
    /**
     * Created by the first start call and kept for the rest of the JVM; it is never stopped here.
     */
    private static BackendServer server;

    public static synchronized BackendServer start() {
        if (server == null) {
            // Port 0 lets the server choose a port, which port() then reports for the URL. The URL
            // ends in a slash, so callers append bare paths.
            server = BackendServer.start(0);
            System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    public static BackendServer server() {
        return start();
    }

    /**
     * Runs the main looper until cond holds; fails after 10 s.
     */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs pending main-thread work, such as posted results of background requests,
            // before each check. The 10 ms sleep gives background threads time between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Makes the member by SMS code on the stand-in and stores memberId and phone as login does.
     */
    public static String signIn(String phone) {
        start();
        get("member/sendSMSCode?phone=" + phone);
        // The code is read back from the server with lastCode, so the send request must come
        // first.
        JsonObject reply = get("member/checkSMSCode?phone=" + phone + "&authcode=" + server.lastCode(phone));
        String memberId = reply.getAsJsonObject("data").getAsJsonObject("member").get("id").getAsString();
        // Stores memberId and phone under the userInfo preferences, so screens that read them from
        // there see this member.
        SPUtils sp = new SPUtils(RuntimeEnvironment.getApplication(), "userInfo");
        sp.putString("memberId", memberId);
        sp.putString("phone", phone);
        return memberId;
    }

    /**
     * Paths are relative to api.base.url. Any network or parse failure becomes an AssertionError,
     * which fails the calling test.
     */
    private static JsonObject get(String path) {
        try (Reader in = new InputStreamReader(new URL(System.getProperty("api.base.url") + path).openStream(),
                StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
