package de.robv.android.xposed;

/** Stand-in for the Xposed framework's method hook callback. */
public abstract class XC_MethodHook {
	protected void afterHookedMethod(MethodHookParam param) throws Throwable {
	}

	public static class MethodHookParam {
		public Object thisObject;
	}
}
