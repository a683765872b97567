package de.robv.android.xposed.callbacks;

/** Stand-in for the Xposed framework's package load callback. */
public abstract class XC_LoadPackage {
	public static class LoadPackageParam {
		public String packageName;
		public ClassLoader classLoader;
	}
}
