package com.anythink.network.ks;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Listeners that record each call (its name and String arguments) and keep each call's last arguments. */
class Recorder {
    final List<String> calls = new ArrayList<>();
    final Map<String, Object[]> last = new HashMap<>();

    <T> T of(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(calls, args);
            }
            StringBuilder call = new StringBuilder(method.getName());
            for (Object arg : args == null ? new Object[0] : args) {
                if (arg instanceof String) {
                    call.append(' ').append(arg);
                }
            }
            calls.add(call.toString());
            last.put(method.getName(), args);
            return null;
        }));
    }
}
