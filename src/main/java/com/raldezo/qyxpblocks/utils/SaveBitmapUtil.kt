/*
 * Saves a bitmap to the shared image collection as a JPEG. saveBitmap asks for the storage-write
 * permission, and its callback passes the same bitmap to saveBitmapPhoto, which does the writing
 * on the UI thread.
 */
package com.raldezo.qyxpblocks.utils

import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.MediaStore
import com.hjq.permissions.XXPermissions
import com.raldezo.qyxpblocks.R
import com.raldezo.qyxpblocks.base.BaseActivity

object SaveBitmapUtil {

    fun saveBitmap(context: BaseActivity, bm: Bitmap) {
        XXPermissions.with(context)
            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .request { _, _ ->
                saveBitmapPhoto(context, bm)
            }
    }

    private fun saveBitmapPhoto(context: BaseActivity, bm: Bitmap) {
        context.runOnUiThread {
            val contentResolver = context.contentResolver
            val values = ContentValues()
            // The name is "qy_" plus the current time in milliseconds, so saves made in different
            // milliseconds get different names.
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "qy_${System.currentTimeMillis()}")
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // If the insert returns no uri or no stream opens, nothing is written and no toast
            // appears.
            uri?.let {
                // use closes the stream after compression at the highest JPEG quality, 100.
                contentResolver.openOutputStream(it)?.use { os ->
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, os)
                    context.toastMessage(R.string.bccg)
                }
            }
        }
    }

}
