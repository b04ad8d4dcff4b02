/*
 * Holds one static map from a module class to its implementation, so any caller can fetch a
 * registered module by its class.
 */
package com.dorrivel.lib.callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 模块管理器
 */
@SuppressWarnings("all")
public class ModuleManager {
    private static Map<Class<? extends Module>, Module> modules = new HashMap<>();

    public static <T extends Module> T getModule(Class<T> tClass) {
        return tClass == null ? null : (T) modules.get(tClass);
    }

    public static <T extends Module> void registerModule(Class<T> tClass, Module module) {
        // The first registration wins, and later ones for the same class are ignored until it is
        // unregistered.
        if (module != null && !modules.containsKey(tClass)) {
            modules.put(tClass, module);
        }
    }

    public static <T extends Module> void unregisterModule(Class<T> classOfModule) {
        if (classOfModule != null) {
            modules.remove(classOfModule);
        }
    }
}
