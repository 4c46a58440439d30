/*
 * Stand-in for the Cocos2d-x engine's Lua bridge, which is not rebuilt here: instead of calling
 * into the Lua scripts it keeps what each Lua function id was handed and which ids were
 * released, so that a test playing the Lua script can read them.
 */
package org.cocos2dx.lib;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Cocos2dxLuaJavaBridge {

    public static final Map<Integer, String> handed = new HashMap<Integer, String>();
    public static final Set<Integer> released = new HashSet<Integer>();

    public static synchronized int callLuaFunctionWithString(int luaFunctionId, String value) {
        handed.put(luaFunctionId, value);
        return 0;
    }

    public static synchronized int releaseLuaFunction(int luaFunctionId) {
        released.add(luaFunctionId);
        return 0;
    }
}
