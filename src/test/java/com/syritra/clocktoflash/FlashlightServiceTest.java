/*
 * Drives FlashlightService under Robolectric and reads the torch state in three places: the static
 * camera's flash mode, the shadow camera's preview and release flags, and FLASH_STATUS in PREF_KEY
 * preferences. turnOn runs the first start and asserts the on state, and each test then reaches
 * off by a different path.
 */
package com.syritra.clocktoflash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class FlashlightServiceTest {
	/**
	 * JUnit builds a new instance for each test, so each test gets its own created service.
	 */
	private final ServiceController<FlashlightService> controller = Robolectric.buildService(FlashlightService.class).create();
	private final FlashlightService service = controller.get();

	private boolean flashStatus() {
		return service.getSharedPreferences("PREF_KEY", 0).getBoolean("FLASH_STATUS", false);
	}

	private ShadowCamera turnOn() {
		controller.startCommand(0, 1);
		assertEquals("torch", FlashlightService.cam.getParameters().getFlashMode());
		assertTrue(shadowOf(FlashlightService.cam).isPreviewing() && flashStatus());
		return shadowOf(FlashlightService.cam);
	}

	@Test
	public void startTurnsTorchOnAndNextStartTurnsItOff() {
		ShadowCamera cam = turnOn();
		assertEquals(R.drawable.clock_to_flash, shadowOf(service).getLastForegroundNotification().getSmallIcon().getResId());
		// The second start toggles off by having the service stop itself, and the camera release
		// is checked only after destroy() runs.
		controller.startCommand(0, 2);
		assertTrue(shadowOf(service).isStoppedBySelf());
		controller.destroy();
		assertTrue(cam.isReleased() && !flashStatus());
	}

	@Test
	public void stopServiceTurnsTorchOff() {
		ShadowCamera cam = turnOn();
		service.stopService(new Intent(service, FlashlightService.class));
		assertTrue(cam.isReleased() && !flashStatus());
	}
}
