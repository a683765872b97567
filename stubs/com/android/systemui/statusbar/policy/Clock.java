package com.android.systemui.statusbar.policy;

import android.content.Context;
import android.widget.TextView;

import de.robv.android.xposed.XposedHelpers;

/** Stand-in for SystemUI's status bar clock; the hooks on onAttachedToWindow run after it. */
public class Clock extends TextView {
	public Clock(Context context) {
		super(context);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		XposedHelpers.runAfterHooks(this, "onAttachedToWindow");
	}
}
