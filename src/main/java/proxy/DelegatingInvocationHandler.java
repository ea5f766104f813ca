/*
 * Dynamic-proxy handler that forwards each call on the proxy to a ReflectiveTarget. It loads the
 * invoked method's declaring class by name through the class loader of ReflectiveTarget, then
 * finds a method with the same name and parameter types there and invokes it on the target. The
 * method is therefore resolved against that loader's view of the class, even if the proxy's
 * interface came from another loader.
 */
package proxy;

import delegate.ReflectiveTarget;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DelegatingInvocationHandler implements InvocationHandler {
    public final ReflectiveTarget target;

    public DelegatingInvocationHandler(ReflectiveTarget target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        ReflectiveTarget target = this.target;
        ClassLoader classLoader = ReflectiveTarget.class.getClassLoader();
        try {
            // Resolve the same method on the target's side and forward the call
            Class<?> targetClass = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
            Class[] parameterTypes = method.getParameterTypes();
            // getDeclaredMethod sees only methods declared on that exact class, not inherited
            // ones; a missing match throws NoSuchMethodException, handled below.
            return targetClass.getDeclaredMethod(method.getName(), parameterTypes).invoke(target, args);
        } catch (InvocationTargetException e) {
            // Rethrows the target's own exception so callers see it rather than the reflection
            // wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            // Other reflection failures, such as a class that cannot be found, a method with no
            // match, or denied access, become an unchecked exception that names the method.
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
