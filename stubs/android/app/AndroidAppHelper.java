package android.app;

/** Stand-in for the Xposed framework's helper for the process's application. */
public final class AndroidAppHelper {
	public static Application currentApplication() {
		return ActivityThread.currentApplication();
	}
}
