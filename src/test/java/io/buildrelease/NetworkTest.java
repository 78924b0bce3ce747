/*
 * Checks the exact requests that the app's Retrofit interface builds. It points the HTTP client at
 * an in-process server, which records each request's method, path and decoded query and answers
 * each one with status 200 and an empty JSON object. startServer builds the server, points the
 * JVM's HTTP proxy properties at it and only then creates api, so calls made through api reach the
 * handler. Each assertion goes through sent, which runs one call synchronously and reads back the
 * line the handler appended last. The requests list is shared between handler and test, and
 * stopServer frees the port after each test.
 */
package io.buildrelease;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.models.AccountCreationPayload;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The request lines Retrofit builds from APIInterface, as a local server receives them. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * The server's handler fills this list and sent reads it after each synchronous call; it holds
     * one entry per request, in arrival order.
     */
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;
    private APIInterface api;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which getAddress reports later; a backlog of
        // 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Stores "METHOD path?query" with percent escapes decoded, so filter%5Bstatus%5D=3 is
            // recorded as filter[status]=3, which is how the expected strings are written. The
            // entry is added before the response is sent, so it is already in the list when
            // call.execute returns.
            requests.add(exchange.getRequestMethod() + " " + URLDecoder.decode(exchange.getRequestURI().getRawPath() + "?" + exchange.getRequestURI().getRawQuery(), "UTF-8"));
            byte[] body = "{}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // With the JVM proxy properties set to this server, plain HTTP requests are sent here
        // whatever host the client's base URL names. The recorded path and query are still the
        // ones the client built.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // The api is created after the server is running and the proxy properties are set.
        api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(APIInterface.class);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Returns the newest recorded line. It belongs to this call because execute blocks until the
     * response arrives, and the handler adds its entry before responding.
     */
    private String sent(retrofit2.Call<?> call) throws Exception {
        call.execute();
        return requests.get(requests.size() - 1);
    }

    @Test
    public void pathsAndQueriesReachTheServerWhole() throws Exception {
        // Each expected string compares the whole decoded query, so the order and any repetition
        // of pairs matter. For example, the closed list asked for page 2 with 10 per page is
        // expected to carry a page=1&per-page=50 pair that the arguments did not supply, then
        // vr=android.8, then page=2&per-page=10.
        String base = "/api/index.php/v1/";
        assertEquals("GET " + base + "complaint?filter[status]=3&expand=priority_lbl,created_by_lbl,operator_lbl,location_lbl,sublocation_lbl,category_lbl,subcategory_lbl,smartcard_lbl,stb_lbl,status_lbl,reply_lbl,name_lbl&page=1&per-page=50&vr=android.8&page=2&per-page=10",
                sent(api.getClosedComplaintlist("t", 2, 10)));
        assertEquals("GET " + base + "complaint?filter[status]=2&expand=priority_lbl,created_by_lbl,operator_lbl,location_lbl,sublocation_lbl,category_lbl,subcategory_lbl,smartcard_lbl,stb_lbl,status_lbl,reply_lbl,name_lbl&vr=android.8&page=1&per-page=20",
                sent(api.getOpenComplaintlist("t", 1, 20)));
        assertEquals("POST " + base + "account?vr=android.8", sent(api.createAccount("t", new AccountCreationPayload())));
        assertEquals("GET " + base + "recharge-period/5-6/appmultiview?allowmultibase=1&vr=android.8", sent(api.getRechargePeriodBulkAccount("t", "5-6")));
        // Only the tail is compared here. The operator and brand arguments 4 and 2 become filter
        // pairs, followed by the paging arguments 1 and 50; for getSchemeList the tail ends at the
        // filters.
        assertEquals(true, sent(api.getBaseList("t", 4, 2, 1, 50)).endsWith("&filter[operator_id]=4&filter[brand_id]=2&page=1&per-page=50"));
        assertEquals(true, sent(api.getSchemeList("t", 1, 50, 4, 2)).endsWith("&filter[operator_id]=4&filter[brand_id]=2"));
    }
}
