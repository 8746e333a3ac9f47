/*
 * Game channel plugin that extends WeltaNiaChannel and hooks the AiShouYou speed library into
 * initialisation and the floating-window switch. The constructor registers the instance as its own
 * lifecycle listener. onInit calls the base class first, then gives the library a FastRequest for
 * the config address and appId query, and a FastConfig for speed settings read from channel
 * params. The remaining game-event overrides pass through to the base class and log their start
 * and outcome, while the activity callbacks only log.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.bean.WeltaNiaUser;
import com.weltania.android.data.BRLoginResult;
import com.weltania.android.event.BRLifecycleListener;
import com.weltania.android.utils.BRJson;
import com.weltania.android.utils.BRLogger;
import com.weltania.android.utils.BRUtils;
import com.lqua.speedlib.api.AiShouYou;
import com.lqua.speedlib.api.InitConfigCallback;
import com.lqua.speedlib.style.CustomSpeedInterface;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DDZSFastChannel extends WeltaNiaChannel implements BRLifecycleListener {
    static final String TAG = "插件名";

    /**
     * Builds the query once at construction, so the appId is read when onInit runs, and getParams
     * returns the same map on every call.
     */
    class FastRequest implements InitConfigCallback {
        private Map<String, String> query = new HashMap<>();

        FastRequest() {
            query.put("appId", getSdkConfig("AppId", ""));
        }

        @Override
        public String getConfigUrl() {
            // Qualified with the outer instance because this class's own getParams, though it
            // takes no arguments, shadows the two-argument lookup by name.
            return DDZSFastChannel.this.getParams("ApiAddress", "");
        }

        @Override
        public Map<String, String> getParams() {
            return query;
        }

    }

    /**
     * Speed settings read from channel params on each call, with the given defaults.
     */
    class FastConfig implements CustomSpeedInterface {

        @Override
        public float stepping() {
            // Clamped to 0.1 through 1: a param of 2 gives 1, 0.05 gives 0.1, and the default 0.5
            // passes through.
            return Math.min(Math.max(BRUtils.fmtFloat(getParams("Stepping", "0.5")), 0.1f), 1f);
        }

        @Override
        public int maxSpeed() {
            // Defaults to 50, and unlike stepping, no range limit is applied here.
            return BRUtils.fmtInt(getParams("MaxSpeed", "50"));
        }

        @Override
        public String notice() {
            // The default notice warns that some games may ban accounts, stutter, crash or see no
            // effect under the accelerator.
            return getParams("SpeedHint", "部分游戏使用加速器会封号卡顿闪退没有加速效果，请酌情使用");
        }

    }

    public DDZSFastChannel() {
        // Registers this instance as a BRLifecycleListener with the base channel.
        addOnLifecycleListener(this);
        BRLogger.d("WELTANIA.CHANNEL: %s", TAG);
    }

    @Override
    protected void setSdkCode(String clazz, String name) {
        super.setSdkCode(clazz, name);
    }

    @Override
    public void onInit(WeltaNiaState state) {
        BRLogger.d("onInit...start...");
        // The base class runs first. activity is inherited from it and passed to AiShouYou.init,
        // and the speed interface is set only after the library is initialised.
        super.onInit(state);
        AiShouYou.init(activity, new FastRequest());
        AiShouYou.setCustomSpeedInterface(new FastConfig());
        BRLogger.d("onInit....end....");
    }

    @Override
    public void onRegister(BRLoginResult info) {
        BRLogger.d("onRegister...start...%s", BRJson.toJson(info));
        super.onRegister(info);
        BRLogger.d("onRegister....end....");
    }

    @Override
    public void onLogin(WeltaNiaState state, WeltaNiaUser user) {
        BRLogger.d("onLogin...start...%s", BRJson.toJson(user));
        super.onLogin(state, user);
        // Only the log line depends on the outcome, since the base call has already run either
        // way.
        if (state.isSuccess()) {
            BRLogger.d("onLogin....end....");
        } else {
            BRLogger.d("onLogin....not....");
        }
    }

    @Override
    public void onUpRole(WeltaNiaState state, WeltaNiaRole role) {
        BRLogger.d("onUpRole...start...%s", BRJson.toJson(role));
        super.onUpRole(state, role);
        BRLogger.d("onUpRole....end....");
    }

    @Override
    public void onPayment(WeltaNiaState state, WeltaNiaPay pay) {
        BRLogger.d("onPayment...start...%s", BRJson.toJson(pay));
        super.onPayment(state, pay);
        if (state.isSuccess()) {
            BRLogger.d("onPayment....end....");
        } else {
            BRLogger.d("onPayment....not....");
        }
    }

    @Override
    public void onLogout(WeltaNiaState state) {
        BRLogger.d("onLogout...start...");
        super.onLogout(state);
        if (state.isSuccess()) {
            BRLogger.d("onLogout....end....");
        } else {
            BRLogger.d("onLogout....not....");
        }
    }

    @Override
    public void onExit(WeltaNiaState state) {
        BRLogger.d("onExit...start...");
        super.onExit(state);
        state.isSuccess();
        BRLogger.d("onExit....end....");
    }

    @Override
    public void onFloating(boolean show) {
        BRLogger.d("onFloating...start...%s", String.valueOf(show));
        super.onFloating(show);
        // Only a show request reaches the library; a hide request goes no further than the base
        // class.
        if (show) {
            AiShouYou.showFloatingViewDelay(activity);
        }
    }

    /**
     * These activity and result callbacks only log their arguments and change no state.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        BRLogger.d("onActivityCreated...start...%s...%s", activity, bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        BRLogger.d("onActivityStarted...start...%s", activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        BRLogger.d("onActivityResumed...start...%s", activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        BRLogger.d("onActivityPaused...start...%s", activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        BRLogger.d("onActivityStopped...start...%s", activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        BRLogger.d("onActivitySaveInstanceState...start...%s...%s", activity, bundle);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        BRLogger.d("onActivityDestroyed...start...%s", activity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        BRLogger.d("onRequestPermissionsResult...start...%d...%s...%s", requestCode, Arrays.toString(permissions), Arrays.toString(grantResults));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BRLogger.d("onActivityResult...start...%d...%d...%s", requestCode, resultCode, data);
    }

    @Override
    public void onConfiguration(Configuration configuration) {
        BRLogger.d("onConfiguration...start...%s", configuration);
    }

}
