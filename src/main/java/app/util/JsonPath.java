/*
 * Models a JSON location as a node chained to its parent by a key, with mutable value and type
 * slots; toString rebuilds the path from the root and caches it.
 */
package app.util;

import java.lang.reflect.Type;

public final class JsonPath {
    public Type type;
    public final JsonPath parent;
    public final Object key;
    public Object value;

    public transient String cachedString;

    public JsonPath(JsonPath parent, Object value, Object key) {
        this.parent = parent;
        this.value = value;
        this.key = key;
    }

    /**
     * Renders the path as "$" followed by ".key" or "[index]" segments, caching the result.
     */
    @Override
    public final String toString(){
        if(cachedString==null){
            if(this.parent==null){
                cachedString = "$";
            } else {
                // Integer keys become array indexes: root, then key "a", then key 0 gives $.a[0].
                if(this.key instanceof Integer){
                    cachedString = parent.toString() + "[" + this.key + "]";
                } else {
                    cachedString = parent.toString() + "." + this.key;
                }
            }
        }
        return cachedString;
    }
}
