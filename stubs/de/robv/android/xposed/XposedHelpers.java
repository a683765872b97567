package de.robv.android.xposed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the Xposed framework's helpers: it keeps the hooks that the stand-in hosts run. */
public final class XposedHelpers {
	private static final Map<Method, List<XC_MethodHook>> hooks = new HashMap<>();

	public static void findAndHookMethod(String className, ClassLoader classLoader, String methodName,
			Object... parameterTypesAndCallback) {
		int n = parameterTypesAndCallback.length - 1;
		try {
			Method method = Class.forName(className, false, classLoader)
					.getDeclaredMethod(methodName, Arrays.copyOf(parameterTypesAndCallback, n, Class[].class));
			hooks.computeIfAbsent(method, m -> new ArrayList<>()).add((XC_MethodHook) parameterTypesAndCallback[n]);
		} catch (ReflectiveOperationException e) {
			throw new LinkageError(className + "#" + methodName, e);
		}
	}

	public static void runAfterHooks(Object thisObject, String methodName) {
		XC_MethodHook.MethodHookParam param = new XC_MethodHook.MethodHookParam();
		param.thisObject = thisObject;
		try {
			// The framework goes on to later hooks when one throws, but here a throwing hook skips
			// every hook after it.
			for (XC_MethodHook hook : hooks.getOrDefault(thisObject.getClass().getDeclaredMethod(methodName), List.of())) {
				hook.afterHookedMethod(param);
			}
		} catch (Throwable t) {
			// The framework logs a failing hook and goes on.
			t.printStackTrace();
		}
	}
}
