// Stand-in for the game SDK's user bean: the id and name that the SDK fills.
package com.weltania.android.bean;

public class WeltaNiaUser {
    private final String id;
    private final String name;

    public WeltaNiaUser(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
