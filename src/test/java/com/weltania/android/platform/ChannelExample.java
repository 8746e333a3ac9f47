package com.weltania.android.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lqua.speedlib.api.AiShouYou;
import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.bean.WeltaNiaUser;
import com.weltania.android.data.BRLoginResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Map;

/**
 * Does the game SDK's part: creates the channel, hands it its inputs and calls its callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelExample {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        DDZSFastChannel channel = new DDZSFastChannel();
        channel.attach(controller.get(),
                Map.of("ApiAddress", "http://localhost:8080/speed/config", "Stepping", "0.2",
                        "MaxSpeed", "20", "SpeedHint", "Speeding up may make some games unstable"),
                Map.of("AppId", "1001"));

        channel.onInit(new WeltaNiaState(true));
        channel.onRegister(new BRLoginResult("u1", "Ann"));
        channel.onLogin(new WeltaNiaState(true), new WeltaNiaUser("u1", "Ann"));
        channel.onLogin(new WeltaNiaState(false), new WeltaNiaUser("u2", "Bob"));
        channel.onUpRole(new WeltaNiaState(true), new WeltaNiaRole("r1", "Knight"));
        channel.onPayment(new WeltaNiaState(false), new WeltaNiaPay("o1", "100 gems", 600));
        channel.onRequestPermissionsResult(1, new String[] {"android.permission.CAMERA"}, new int[] {0});
        channel.onActivityResult(2, Activity.RESULT_OK, new Intent("pick"));
        channel.onConfiguration(new Configuration());
        channel.onLogout(new WeltaNiaState(true));
        channel.onExit(new WeltaNiaState(true));
        channel.onFloating(true);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AiShouYou.FLOATING_VIEW_DELAY_MS));
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        System.out.println("floating view: " + ((TextView) content.getChildAt(0)).getText());

        controller.pause().stop().destroy();
    }
}
