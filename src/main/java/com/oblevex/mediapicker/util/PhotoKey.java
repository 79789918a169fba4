/*
 * Holds integer keys and a gallery folder path, which is resolved once from the external storage
 * state when the interface initializes.
 */
package com.oblevex.mediapicker.util;

import android.os.Environment;

import com.dream.life.library.throwable.ThrowableLogger;

public interface PhotoKey {
	int REFRESH_PHOTO_KEY = 0x110;
	int REFRESH_SUCESS_KEY = 0x111;
	int REFRESH_FAIL_KEY = 0x112;
	String PATH_NAME = "z_pic";
	String FOLDER_NAME = "/" + PATH_NAME + "/pic";
	String mSDCardRootPath = Environment.getExternalStorageDirectory().getPath();
	/**
	 * This must stay below mSDCardRootPath, because interface fields initialize in order and an
	 * earlier position would build the path from a null root.
	 */
	String GALLERY_PICTRUES = buildGalleryPicturesPath();
	String CAMERA_KEY = "iscamera";


	/**
	 * build gallery path
	 */
	private static String buildGalleryPicturesPath() {
		// Mounted storage gives the SD root plus "/z_pic/pic"; in any other state the same folder
		// goes under the logger's data root path.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
				mSDCardRootPath + FOLDER_NAME :
				ThrowableLogger.getInstance().getmDataRootPath() + FOLDER_NAME;
	}
}
