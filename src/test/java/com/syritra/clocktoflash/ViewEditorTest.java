/*
 * Runs HostExample twice with two immediate taps. Loaded into the settings package, no service
 * starts. In SystemUI, the second tap starts FlashlightService and turns the torch on.
 */
package com.syritra.clocktoflash;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewEditorTest {
	@Test
	public void doubleTapOnSystemUiClockStartsFlashlightService() throws Throwable {
		String none = "no request, FLASH_STATUS false, flash mode off\n";
		assertEquals(none + none, HostExample.tap("com.android.settings", "0,0"));
		assertEquals(none + "start .FlashlightService, FLASH_STATUS true, flash mode torch\n",
				HostExample.tap("com.android.systemui", "0,0"));
	}
}
