/*
 * Wraps a target object in a dynamic proxy of one interface so every interface call passes through
 * a ProxyCallback, which calls the same method on the target. isProxy recognises only proxies
 * built here, because it checks for the private Handler type.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

// Makes proxies of an interface whose every call goes to a ProxyCallback with the target.
final class ProxyFactory {

    static Object create(Class type, Object target, ProxyCallback callback) {
        // The proxy implements only the given interface and is defined in that interface's class
        // loader, so it can be cast to that type alone.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new Handler(target, callback));
    }

    static boolean isProxy(Object object) {
        // A null, an ordinary object, or a proxy with some other handler all answer false.
        return object != null && Proxy.isProxyClass(object.getClass())
                && Proxy.getInvocationHandler(object) instanceof Handler;
    }

    private static final class Handler implements InvocationHandler {
        private final Object target;
        private final ProxyCallback callback;

        Handler(Object target, ProxyCallback callback) {
            this.target = target;
            this.callback = callback;
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Every method, including equals, hashCode and toString reached through the interface
            // type, is forwarded to the target via the callback.
            return this.callback.invoke(this.target, method, args);
        }
    }
}
