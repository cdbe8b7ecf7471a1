package com.prisator.calendar.weather.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.lanlavo.core.SignResponse;
import com.rvhqaabcdis.zpwfg.ucdcwn.sqfak.jqvwbjd.WeatherAlertResponse;

import common.HttpCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class WeatherApiTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final WeatherApi api = WeatherApi.getInstance();
    private MockWebServer server;
    private String host;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        host = server.url("").toString().replaceAll("/$", "");
        api.setConfigApiHost(host);
        api.setWeatherApiHost(host);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        api.isDebugHost(false);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void getsWithParametersAndAnswersParsedOnMainThread() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        Answer<HomeLayoutResponse> answer = new Answer<>();
        api.requestCesuan(context, "pkg", answer);
        await(answer);
        assertEquals(0, answer.code);
        assertNotNull(answer.data);
        assertTrue(answer.onMainThread);
        assertEquals("/page/layout?type=1", server.takeRequest().getPath());
    }

    @Test
    public void failedRequestAnswersCodeAndMessage() {
        server.enqueue(new MockResponse().setResponseCode(500));
        Answer<HolidayResponse> answer = new Answer<>();
        api.requestHoliday(context, "pkg", null, answer);
        await(answer);
        assertEquals(500, answer.code);
        assertEquals("Server Error", answer.message);
        assertNull(answer.data);
    }

    @Test
    public void unparsableBodyIsParsingError() {
        server.enqueue(new MockResponse().setBody("not json"));
        Answer<CommonConfigResponse> answer = new Answer<>();
        api.requestCommonConfig(context, "pkg", "", answer);
        await(answer);
        assertEquals(-991002, answer.code);
        assertEquals("parsing_error", answer.message);
        assertNull(answer.data);
    }

    @Test
    public void signPicksPathByPackageName() throws Exception {
        for (String[] c : new String[][]{{"wongtaisin", "/calendar/sign/master"}, {"dailysign", "/calendar/daysign"}}) {
            server.enqueue(new MockResponse().setBody("{}"));
            Answer<SignResponse> answer = new Answer<>();
            api.requestSign(context, c[0], answer);
            await(answer);
            assertEquals(c[1], server.takeRequest().getPath());
            assertNotNull(answer.data);
        }
        Answer<SignResponse> other = new Answer<>();
        api.requestSign(context, "other", other);
        await(other);
        assertNotEquals(0, other.code);
        assertNotNull(other.message);
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void weatherHostSetterReachesWeatherRequests() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));
        Answer<WeatherResponse> weather = new Answer<>();
        api.requestWeather(context, "pkg", Map.of("city", "1"), weather);
        await(weather);
        Answer<WeatherAlertResponse> alert = new Answer<>();
        api.requestWeatherAlert(context, "pkg", null, alert);
        await(alert);
        assertNotNull(weather.data);
        assertNotNull(alert.data);
        assertEquals("/weather/sdk?city=1", server.takeRequest().getPath());
        assertEquals("/weather/alert", server.takeRequest().getPath());
    }

    @Test
    public void postsBodyToFixedUrlAndAnswersBodyAsMessage() throws Exception {
        // The fixed hosts reach the local server through the JVM's HTTP proxy setting.
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        server.enqueue(new MockResponse().setBody("answer"));
        Answer<String> answer = new Answer<>();
        api.requestTest(context, "pkg", "client-1", 0L, answer);
        await(answer);
        assertEquals("answer", answer.message);
        RecordedRequest request = server.takeRequest();
        assertEquals("POST http://preview.appservice.example/assess/xinli/preview/list HTTP/1.1", request.getRequestLine());
        assertEquals("client-1", request.getBody().readUtf8());

        api.isDebugHost(true);
        server.enqueue(new MockResponse().setBody("{}"));
        api.requestGua(context, "pkg", new Answer<>());
        assertEquals("GET http://weather-test.appservice.example/calendar/divination/zhouyi HTTP/1.1",
                server.takeRequest(10, TimeUnit.SECONDS).getRequestLine());
    }

    private static void await(Answer<?> answer) {
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        while (!answer.done && System.currentTimeMillis() < end) {
            looper.poll(100);
            looper.idle();
        }
        assertTrue("no answer", answer.done);
    }

    private static class Answer<T> implements HttpCallback<T> {
        boolean done;
        boolean onMainThread;
        int code;
        String message;
        T data;

        @Override
        public void onCallback(int code, String message, T data) {
            this.done = true;
            this.onMainThread = Looper.getMainLooper().isCurrentThread();
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }
}
