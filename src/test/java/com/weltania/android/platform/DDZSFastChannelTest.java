package com.weltania.android.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lqua.speedlib.api.AiShouYou;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.bean.WeltaNiaUser;
import com.weltania.android.utils.BRLogger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DDZSFastChannelTest {
    private ActivityController<Activity> controller;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String> sdkConfig = new HashMap<>();

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(Activity.class).setup();
    }

    private DDZSFastChannel attached() {
        DDZSFastChannel channel = new DDZSFastChannel();
        channel.attach(controller.get(), params, sdkConfig);
        return channel;
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void initSendsTheConfigRequest() {
        attached().onInit(new WeltaNiaState(true));
        params.put("ApiAddress", "http://localhost:8080/speed/config");
        sdkConfig.put("AppId", "1001");
        attached().onInit(new WeltaNiaState(true));

        assertEquals(List.of("config request: ?appId=",
                "config request: http://localhost:8080/speed/config?appId=1001"), logs(AiShouYou.TAG));
    }

    @Test
    public void speedSettingsClampAndDefault() {
        DDZSFastChannel.FastConfig config = attached().new FastConfig();
        assertEquals(0.5f, config.stepping(), 0f);
        assertEquals(50, config.maxSpeed());
        assertEquals("部分游戏使用加速器会封号卡顿闪退没有加速效果，请酌情使用", config.notice());
        params.put("Stepping", "3");
        assertEquals(1f, config.stepping(), 0f);
        params.put("Stepping", "0.05");
        assertEquals(0.1f, config.stepping(), 0f);
    }

    @Test
    public void floatingShowsTheSpeedViewAfterItsDelay() {
        params.put("SpeedHint", "Use with care");
        DDZSFastChannel channel = attached();
        channel.onInit(new WeltaNiaState(true));
        channel.onFloating(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AiShouYou.FLOATING_VIEW_DELAY_MS));
        assertNull(ShadowDialog.getLatestDialog());

        channel.onFloating(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AiShouYou.FLOATING_VIEW_DELAY_MS));
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertEquals("Use with care\nstepping: 0.5\nmax speed: 50", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void callbacksLogTheirBeanAndOutcome() {
        DDZSFastChannel channel = attached();
        channel.onLogin(new WeltaNiaState(true), new WeltaNiaUser("u1", "Ann"));
        channel.onLogin(new WeltaNiaState(false), new WeltaNiaUser("u2", "Bob"));

        assertEquals(List.of("onLogin...start...{\"id\":\"u1\",\"name\":\"Ann\"}", "onLogin....end....",
                "onLogin...start...{\"id\":\"u2\",\"name\":\"Bob\"}", "onLogin....not...."),
                logs(BRLogger.TAG).subList(1, 5));
    }

    @Test
    public void activityLifecycleReachesTheChannel() {
        attached();
        controller.pause();

        assertEquals("onActivityPaused...start..." + controller.get(), logs(BRLogger.TAG).get(1));
    }
}
