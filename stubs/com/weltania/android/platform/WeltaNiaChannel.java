// Stand-in for the game SDK's channel base class (a sign-in and billing SDK that loads channels):
// only the members its channels call, plus attach(), the one way the SDK hands a channel its inputs.
package com.weltania.android.platform;

import android.app.Activity;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.bean.WeltaNiaUser;
import com.weltania.android.data.BRLoginResult;
import com.weltania.android.event.BRLifecycleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeltaNiaChannel {
    protected Activity activity;
    private Map<String, String> params = new HashMap<>();
    private Map<String, String> sdkConfig = new HashMap<>();
    private final List<BRLifecycleListener> lifecycleListeners = new ArrayList<>();

    /**
     * Hands the channel the game's activity, its channel params and the SDK config; the lifecycle
     * listeners added so far are registered with the activity.
     */
    public void attach(Activity activity, Map<String, String> params, Map<String, String> sdkConfig) {
        this.activity = activity;
        this.params = params;
        this.sdkConfig = sdkConfig;
        for (BRLifecycleListener listener : lifecycleListeners) {
            activity.registerActivityLifecycleCallbacks(listener);
        }
    }

    public String getParams(String key, String defaultValue) {
        return params.getOrDefault(key, defaultValue);
    }

    public String getSdkConfig(String key, String defaultValue) {
        return sdkConfig.getOrDefault(key, defaultValue);
    }

    public void addOnLifecycleListener(BRLifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    protected void setSdkCode(String clazz, String name) {
    }

    public void onInit(WeltaNiaState state) {
    }

    public void onRegister(BRLoginResult info) {
    }

    public void onLogin(WeltaNiaState state, WeltaNiaUser user) {
    }

    public void onUpRole(WeltaNiaState state, WeltaNiaRole role) {
    }

    public void onPayment(WeltaNiaState state, WeltaNiaPay pay) {
    }

    public void onLogout(WeltaNiaState state) {
    }

    public void onExit(WeltaNiaState state) {
    }

    public void onFloating(boolean show) {
    }
}
