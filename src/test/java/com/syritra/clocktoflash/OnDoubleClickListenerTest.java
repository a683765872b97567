/*
 * Checks how OnDoubleClickListener sorts taps by gap, rewinding its lastClickTime field instead of
 * waiting.
 */
package com.syritra.clocktoflash;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

public class OnDoubleClickListenerTest {
	private final StringBuilder taps = new StringBuilder();
	private final OnDoubleClickListener listener = new OnDoubleClickListener() {
		@Override
		public void onSingleClick(View v) {
			taps.append('S');
		}

		@Override
		public void onDoubleClick(View v) {
			taps.append('D');
		}
	};

	/** Taps as if the last tap came gap ms before. */
	private void tapAfter(long gap) {
		listener.lastClickTime -= gap;
		listener.onClick(null);
	}

	@Test
	public void tapsUnder300MsApartAreDouble() {
		tapAfter(0);
		tapAfter(200);
		tapAfter(200);
		tapAfter(300);
		// The first tap is single, 200 ms gaps give doubles and a 300 ms gap is single again, so
		// the cutoff lies below 300.
		assertEquals("SDDS", taps.toString());
	}
}
