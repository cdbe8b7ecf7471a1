/*
 * Checks WeatherApi against a MockWebServer. Both configurable hosts point at the server, each
 * request is made with an Answer callback, and the main looper is pumped until that callback runs.
 * The tests cover request paths and parameters, failure codes, the choice of sign path by package
 * name, and a POST to a fixed host. That last request reaches the server through the JVM proxy
 * properties, which tearDown clears along with shutting the server down.
 */
package com.prisator.calendar.weather.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import common.HttpCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.Map;
import java.util.function.Consumer;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class WeatherApiTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * The API object comes from getInstance, so setUp points both hosts at this test's server
     * every time.
     */
    private final WeatherApi api = WeatherApi.getInstance();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() {
        // The server's root URL ends in a slash, which is stripped so the host ends at the port.
        String host = server.url("").toString().replaceAll("/$", "");
        api.setConfigApiHost(host);
        api.setWeatherApiHost(host);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // The proxy properties are cleared so they do not carry over to later tests.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void getsWithParametersAndAnswersParsed() throws Exception {
        // requestCesuan is a GET to /page/layout?type=1, and its parsed body arrives as data.
        Answer answer = call(a -> api.requestCesuan(context, "pkg", a), "{}");
        assertNotNull(answer.data);
        assertEquals("/page/layout?type=1", server.takeRequest().getPath());
    }

    @Test
    public void failedOrUnparsableAnswersCodeAndMessage() {
        server.enqueue(new MockResponse().setResponseCode(500));
        // The body is null, so only the 500 response is queued, and its code and status text
        // become the answer.
        Answer failed = call(a -> api.requestHoliday(context, "pkg", null, a), null);
        assertEquals(500, failed.code);
        assertEquals("Server Error", failed.message);
        Answer bad = call(a -> api.requestCommonConfig(context, "pkg", "", a), "not json");
        // A body that cannot be parsed gives this code with "parsing_error" and no data.
        assertEquals(-991002, bad.code);
        assertEquals("parsing_error", bad.message);
        assertNull(bad.data);
    }

    @Test
    public void signPicksPathByPackageName() throws Exception {
        assertEquals(0, call(a -> api.requestSign(context, "wongtaisin", a), "{}").code);
        assertEquals("/calendar/sign/master", server.takeRequest().getPath());
        assertEquals(0, call(a -> api.requestSign(context, "dailysign", a), "{}").code);
        assertEquals("/calendar/daysign", server.takeRequest().getPath());
        // An unknown package gets -1 and no response is queued, yet the callback still sets a
        // message.
        assertEquals(-1, call(a -> api.requestSign(context, "other", a), null).code);
    }

    @Test
    public void valuesTheApiEncodesArriveDecodedOnce() throws Exception {
        call(a -> api.requestTag(context, "330100", "rain,snow", "1", "ad", a), "[]");
        HttpUrl url = server.takeRequest().getRequestUrl();
        // The comma in tags arrives as "rain,snow", which shows it was encoded exactly once.
        assertEquals("rain,snow", url.queryParameter("tags"));
        assertEquals("330100", url.queryParameter("adcode"));
        assertEquals(0, call(a -> api.requestTag(context, "330100", null, "1", "ad", a), "[]").code);
        // A null tags value leaves the parameter out of the request.
        assertNull(server.takeRequest().getRequestUrl().queryParameter("tags"));
    }

    @Test
    public void weatherHostSetterReachesWeatherRequests() throws Exception {
        assertNotNull(call(a -> api.requestWeather(context, "pkg", Map.of("city", "1"), a), "{}").data);
        assertEquals("/weather/sdk?city=1", server.takeRequest().getPath());
    }

    @Test
    public void postsBodyToFixedUrlAndAnswersBodyAsMessage() throws Exception {
        // the fixed hosts: through the JVM's HTTP proxy setting
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        // The raw response body comes back as the message.
        assertEquals("answer", call(a -> api.requestTest(context, "pkg", "client-1", 0L, a), "answer").message);
        RecordedRequest post = server.takeRequest();
        // Going through the proxy, the request line carries the full URL, which shows the fixed
        // host and path.
        assertEquals("POST http://preview.appservice.example/assess/xinli/preview/list HTTP/1.1", post.getRequestLine());
        assertEquals("client-1", post.getBody().readUtf8());
    }

    /**
     * Queues the body when it is non-null, starts the request and then pumps the main looper until
     * the callback has set a message.
     */
    private Answer call(Consumer<Answer> request, String body) {
        if (body != null) {
            server.enqueue(new MockResponse().setBody(body));
        }
        Answer answer = new Answer();
        request.accept(answer);
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        // Each pass waits up to 100 ms for a posted message and then runs everything due. With 100
        // passes the wait is about 10 s at most.
        for (int i = 0; answer.message == null && i < 100; i++) {
            looper.poll(100);
            looper.idle();
        }
        assertNotNull(answer.message);
        return answer;
    }

    private static class Answer implements HttpCallback {
        int code;
        String message;
        Object data;

        @Override
        public void onCallback(int code, String message, Object data) {
            // The callback must arrive on the main thread.
            assertTrue(Looper.getMainLooper().isCurrentThread());
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }
}
