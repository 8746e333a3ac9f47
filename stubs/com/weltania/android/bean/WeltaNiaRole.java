// Stand-in for the game SDK's role bean: the id and name that the SDK fills.
package com.weltania.android.bean;

public class WeltaNiaRole {
    private final String id;
    private final String name;

    public WeltaNiaRole(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
