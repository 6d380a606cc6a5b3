/*
 * Serves as the target of ProxyFactory's handler: invoke optionally logs the call as name plus
 * method name at info level under the context's tag, then calls the method reflectively on the
 * target. With name "Listener" and a call to onClick, the logged text is "Listener.onClick".
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Calls each proxied method on the target, logging the call when asked to.
final class ProxyCallback {
    private final String name;
    private final boolean logCalls;
    private final BridgeContext context;

    ProxyCallback(ListenerBridge owner, String name, boolean logCalls, BridgeContext context) {
        this.name = name;
        this.logCalls = logCalls;
        this.context = context;
    }

    final Object invoke(Object target, Method method, Object[] args) throws Throwable {
        if (this.logCalls) {
            Logger.log(this.context.getTag(), this.name + "." + method.getName());
        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwrapping InvocationTargetException makes the proxy's caller see the target's own
            // exception, just as if it had called the target directly.
            throw e.getCause();
        }
    }
}
