/*
 * Copies a bundled MP4 asset into the cache directory and stores version 14 in AppPreference,
 * which isVideoRight checks before accepting the cached file.
 */
package net.duohuo.magappx.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import net.duohuo.core.ioc.Ioc;

public class LoginVideoHelper {
	/**
	 * Computed at class load, so Ioc must already hold the application.
	 */
	public static String loginbgVideoPath = Ioc.getApplication().getCacheDir() + "/" + "bg_style_video.mp4";
	
	// A cached video from an older version is deleted and reported as invalid
	public static boolean isVideoRight() {
		File file = new File(loginbgVideoPath);
		if (!file.exists()) {
			return false;
		} else if (14 > Ioc.get(AppPreference.class).loginBgVideoVersion) {
			file.delete();
			return false;
		} else {
			return true;
		}
	}

	public static void copyVideo() {
		isVideoRight();
		File file = new File(loginbgVideoPath);
		InputStream in = null;
		FileOutputStream out = null;
		try {
			in = Ioc.getApplication().getAssets().open("bg_style_video.mp4");
            out = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
            in.close();
            out.close();
		    AppPreference appPreference = Ioc.get(AppPreference.class);
		    // Reached only after a full copy; an exception skips it, leaving the stored version
		    // unchanged.
		    appPreference.loginBgVideoVersion = 14;
		    appPreference.commit();
		} catch (Exception e) {
		} finally {
			// Closes streams left open when an exception interrupts the copy.
			try { if (in != null) in.close(); } catch (Exception e) {}
			try { if (out != null) out.close(); } catch (Exception e) {}
		};
	}
}
