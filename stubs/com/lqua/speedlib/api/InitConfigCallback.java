// Stand-in for the speed library's config request: where to fetch the config and its query.
package com.lqua.speedlib.api;

import java.util.Map;

public interface InitConfigCallback {
    String getConfigUrl();

    Map<String, String> getParams();
}
