package com.anythink.network;

import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.BaseAd;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listeners that record each call (its name and String arguments), keep the ads and the bid they get,
 * and keep each call's last arguments; and the fields that an SDK object keeps.
 */
public class Recorder {
    public final List<String> calls = new ArrayList<>();
    public final List<BaseAd> ads = new ArrayList<>();
    public final Map<String, Object[]> last = new HashMap<>();
    public ATBiddingResult bid;

    public <T> T of(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(calls, args);
            }
            StringBuilder call = new StringBuilder(method.getName());
            for (Object arg : args == null ? new Object[0] : args) {
                if (arg instanceof String) {
                    call.append(' ').append(arg);
                } else if (arg instanceof BaseAd[]) {
                    ads.addAll(Arrays.asList((BaseAd[]) arg));
                } else if (arg instanceof ATBiddingResult) {
                    bid = (ATBiddingResult) arg;
                } else if (arg instanceof BaseAd) {
                    ads.add((BaseAd) arg);
                }
            }
            calls.add(call.toString());
            last.put(method.getName(), args);
            return null;
        }));
    }

    /** A field of an SDK object, as the SDK keeps it (declared by its class or one it extends). */
    public static Object field(Object target, String name) throws Exception {
        for (Class<?> type = target.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }
}
