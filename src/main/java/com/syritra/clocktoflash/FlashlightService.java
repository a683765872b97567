/*
 * Runs a foreground service that switches the camera torch, with the boolean "FLASH_STATUS" in the
 * "PREF_KEY" preferences as the only state kept between starts. Each start posts the notification
 * and reads that flag. A start that turns the torch on opens camera 0, sets torch mode, attaches a
 * preview texture, stores true and starts the preview. Any other start calls stopSelf, and
 * onDestroy releases the camera and stores false.
 */
package com.syritra.clocktoflash;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

/**
 * Each start toggles the torch: it turns on when FLASH_STATUS is false and the camera opens,
 * otherwise the service stops and onDestroy turns it off.
 */
public class FlashlightService extends Service {

	/**
	 * These are static, so the open camera and its texture are held at class level; only
	 * releaseCamera sets cam back to null.
	 */
	static Camera cam = null;
	static Parameters p = null;
	static SurfaceTexture mPreviewTexture = null;
	SharedPreferences prefs;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		releaseCamera();
		// Storing false here means the next start turns the torch on instead of stopping.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("FLASH_STATUS", false);
		editor.commit();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startid) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
		builder.setSmallIcon(R.drawable.clock_to_flash).setContentTitle("ClockToFlash")
				.setContentText("Tap the clock twice to toggle the torch");
		Notification notification = builder.build();
		// Every start posts the notification, even a start that only stops the service.
		startForeground(259, notification);

		prefs = getSharedPreferences("PREF_KEY", Context.MODE_PRIVATE);
		boolean flash = prefs.getBoolean("FLASH_STATUS", false);

		// The flag is checked first, so when it is true no camera is opened. If the open fails,
		// the service also stops.
		if (flash == false && safeCameraOpen(0)) {
			Parameters p = cam.getParameters();
			p.setFlashMode(Parameters.FLASH_MODE_TORCH);
			cam.setParameters(p);

			// The camera gets an offscreen SurfaceTexture as its preview target, so startPreview
			// runs with no visible view.
			mPreviewTexture = new SurfaceTexture(0);
			try {
				cam.setPreviewTexture(mPreviewTexture);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// True is committed before the preview starts, so the next start takes the stop path.
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("FLASH_STATUS", true);
			editor.commit();

			cam.startPreview();
		} else {
			stopSelf();
		}
		return START_STICKY;
	}

	@Override
	public boolean stopService(Intent name) {
		super.onDestroy();
		releaseCamera();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("FLASH_STATUS", false);
		editor.commit();
		return super.stopService(name);
	}

	private boolean safeCameraOpen(int id) {
		boolean qOpened = false;
		try {
			// A camera still held from an earlier start is released before opening again. If
			// Camera.open throws, cam stays null and false is returned.
			releaseCamera();
			cam = Camera.open(id);
			qOpened = (cam != null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return qOpened;
	}

	private void releaseCamera() {
		if (cam != null) {
			cam.release();
			cam = null;
			mPreviewTexture.release();
		}
	}
}
