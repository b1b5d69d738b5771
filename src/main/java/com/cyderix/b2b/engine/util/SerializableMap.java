/*
 * Wraps a Map in a Serializable holder; serialization succeeds only when the held map and all its
 * keys and values are serializable too.
 */
package com.cyderix.b2b.engine.util;

import java.io.Serializable;
import java.util.Map;

public class SerializableMap<K, V> implements Serializable {
    private static final long serialVersionUID = -3814784036589604699L;
    private Map<K, V> map;

    public SerializableMap(Map<K, V> map) {
        this.map = map;
    }

    public Map<K, V> getMap() {
        return map;
    }

    public void setMap(Map<K, V> map) {
        this.map = map;
    }
}
