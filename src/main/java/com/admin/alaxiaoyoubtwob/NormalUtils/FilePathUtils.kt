/*
 * Picks the app's cache directory, preferring external storage, creates it if absent and returns
 * its absolute path.
 */
package com.admin.alaxiaoyoubtwob.NormalUtils

import android.content.Context
import android.os.Environment

import java.io.File

object FilePathUtils {

    fun getCachePath(applicationContext: Context): String {
        val cacheDir: File?
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED || !Environment.isExternalStorageRemovable()) {
            cacheDir = applicationContext.externalCacheDir
        } else {
            cacheDir = applicationContext.cacheDir
        }
        if (!cacheDir!!.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir.absolutePath
    }
}
