// Stand-in for the speed library's speed settings that the host app supplies.
package com.lqua.speedlib.style;

public interface CustomSpeedInterface {
    float stepping();

    int maxSpeed();

    String notice();
}
