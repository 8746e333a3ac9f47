// Stand-in for the game SDK's registered account bean: the id and name that the SDK fills.
package com.weltania.android.data;

public class BRLoginResult {
    private final String id;
    private final String name;

    public BRLoginResult(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
