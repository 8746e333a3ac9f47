// Stand-in for the game SDK's result of a call: whether it succeeded.
package com.weltania.android.bean;

public class WeltaNiaState {
    private final boolean success;

    public WeltaNiaState(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
