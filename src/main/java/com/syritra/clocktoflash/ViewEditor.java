/*
 * Hooks the system UI clock as an Xposed module: after Clock.onAttachedToWindow runs, the clock
 * TextView gets a double-click listener that starts FlashlightService. The module's package
 * context is created when system UI loads. It is kept in a field for the listener's intent.
 */
package com.syritra.clocktoflash;

import android.app.AndroidAppHelper;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XposedHelpers;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

public class ViewEditor implements IXposedHookLoadPackage {
	private Context context;
	
	@Override
	public void handleLoadPackage(final XC_LoadPackage.LoadPackageParam lpparam) throws Throwable {
		// Every other package returns here, so only system UI is hooked.
		if (!lpparam.packageName.equals("com.android.systemui")) {
			return;
		}
		// The intent needs this package's context to name FlashlightService from inside the system
		// UI process.
		context = AndroidAppHelper.currentApplication().createPackageContext("com.syritra.clocktoflash", Context.CONTEXT_IGNORE_SECURITY);
		XposedHelpers.findAndHookMethod("com.android.systemui.statusbar.policy.Clock", lpparam.classLoader, "onAttachedToWindow",
				new XC_MethodHook() {
					@Override
					protected void afterHookedMethod(final MethodHookParam param) throws Throwable {
						// this will be called after com.android.systemui.statusbar.policy.Clock.onAttachedToWindow
						// I need that method so that I can set the Click Listener to the Clock ...
						TextView clockTV = (TextView) param.thisObject;
						
						// This replaces the clock's click listener. Single taps do nothing, and
						// each double tap starts the service, which switches the torch.
						clockTV.setOnClickListener(new OnDoubleClickListener(){

							@Override
							public void onSingleClick(View v) {
								// Do nothing
							}

							@Override
							public void onDoubleClick(View v) {
								Intent service = new Intent(context, FlashlightService.class);
								context.startService(service);
								
							}
							
						});
					}
				});

	}
}
