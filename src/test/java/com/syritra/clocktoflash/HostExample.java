/*
 * Plays the Xposed host under Robolectric. It reads the module's entry class from the xposed_init
 * asset, instantiates it and calls handleLoadPackage for the given package. It then attaches a
 * Clock to an activity, so the hooks on onAttachedToWindow run. For each comma-separated gap it
 * sleeps, clicks the clock, and runs any service start that the click asked for through a
 * FlashlightService controller. That controller is kept across taps until the service stops
 * itself. Each tap adds one line giving the request, FLASH_STATUS and flash mode.
 */
package com.syritra.clocktoflash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.android.systemui.statusbar.policy.Clock;

import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

/** The start (see the README): the Xposed framework's part, under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
	@Test
	public void run() throws Throwable {
		// The pkg and taps system properties pick the host package and timings without editing
		// code.
		System.out.print(tap(System.getProperty("pkg", "com.android.systemui"), System.getProperty("taps", "0,100")));
	}

	/** Loads the module into the package, then taps a shown Clock after each gap (ms). */
	static String tap(String packageName, String gaps) throws Throwable {
		Application app = RuntimeEnvironment.getApplication();
		XC_LoadPackage.LoadPackageParam lpparam = new XC_LoadPackage.LoadPackageParam();
		lpparam.packageName = packageName;
		lpparam.classLoader = HostExample.class.getClassLoader();
		String start = new Scanner(app.getAssets().open("xposed_init")).next();
		((IXposedHookLoadPackage) Class.forName(start).newInstance()).handleLoadPackage(lpparam);
		Clock clock = new Clock(app);
		Robolectric.buildActivity(Activity.class).setup().get().setContentView(clock);
		ServiceController<FlashlightService> service = null;
		String out = "";
		for (String gap : gaps.split(",")) {
			Thread.sleep(Long.parseLong(gap));
			clock.performClick();
			Intent request = shadowOf(app).getNextStartedService();
			if (request != null) {
				if (service == null) {
					service = Robolectric.buildService(FlashlightService.class, request).create();
				}
				// A service that stopped itself is destroyed and dropped, so the next request
				// builds and creates a fresh one.
				if (shadowOf(service.startCommand(0, 0).get()).isStoppedBySelf()) {
					service.destroy();
					service = null;
				}
			}
			out += (request == null ? "no request" : "start " + request.getComponent().getShortClassName())
					+ ", FLASH_STATUS " + app.getSharedPreferences("PREF_KEY", 0).getBoolean("FLASH_STATUS", false)
					+ ", flash mode " + (FlashlightService.cam == null ? "off" : FlashlightService.cam.getParameters().getFlashMode()) + "\n";
		}
		return out;
	}
}
