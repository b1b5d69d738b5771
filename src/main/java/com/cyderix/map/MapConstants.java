package com.cyderix.map;

/**
 * com.cyderix.map.MapConstants
 */

public final class MapConstants {
}
