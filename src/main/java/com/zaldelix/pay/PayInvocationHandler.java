/*
 * Logs every PayHandler call by method name, swaps the third argument for a logging proxy when it
 * is a PayListener, then forwards the call to the wrapped target with reflection.
 */
package com.zaldelix.pay;

import com.tortazo.log.Logger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class PayInvocationHandler implements InvocationHandler {

    PayHandler target;
    public PayInvocationHandler(PayHandler target){
        this.target =target;
    }
    @Override
    public Object invoke(Object proxy, Method method, final Object[] args) throws Throwable {
        Logger.e("Pay",method.getName());
        // Both pay methods take the listener third; the guard skips calls without one, and a null
        // listener fails instanceof, so it is passed through unwrapped.
        if(args !=null && args.length>2 && args[2] instanceof PayListener ) {
            // 包装回调，记录每次回调的方法名和第一个参数
            Object newListener = Proxy.newProxyInstance(this.getClass().getClassLoader(), new Class[]{PayListener.class}, new InvocationHandler() {
                // Captured when the wrapper is built, so it keeps the original listener after
                // args[2] is replaced by the proxy.
                PayListener listener = (PayListener) args[2];

                @Override
                public Object invoke(Object proxy, Method method, Object[] listenerArgs) throws Throwable {
                    Logger.e("PayListener","{0},{1}", new Object[]{method.getName() ,listenerArgs!=null && listenerArgs.length>0?listenerArgs[0]:"null"});
                    return method.invoke(listener, listenerArgs);
                }
            });
            // Overwrites the caller's argument array in place, so the target receives the wrapped
            // listener instead of the original.
            args[2] = newListener;
        }
        return method.invoke(target,args);
    }
}
