/*
 * Static helpers build java.nio.file exceptions from a file name, with an optional other path and
 * reason, and read a snackbar layout's root window insets; nothing is stored, and three methods
 * have empty bodies. The suppression lets a public method take a parameter type whose visibility
 * would otherwise be rejected.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package kotlin.io.path

import android.view.WindowInsets
import com.google.android.material.snackbar.BaseTransientBottomBar
import java.nio.file.FileSystemException
import java.nio.file.FileSystemLoopException
import java.nio.file.NoSuchFileException

object PathTreeWalkExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun getRootWindowInsets(snackbarBaseLayout: BaseTransientBottomBar.SnackbarBaseLayout): WindowInsets? {
        // Null when the layout is not attached to a window.
        return snackbarBaseLayout.rootWindowInsets
    }

    @JvmStatic
    fun createFileSystemException(file: String?): FileSystemException {
        return FileSystemException(file)
    }

    @JvmStatic
    fun createFileSystemException(file: String?, other: String?, reason: String?): FileSystemException {
        return FileSystemException(file, other, reason)
    }

    @JvmStatic
    fun createFileSystemLoopException(file: String?): FileSystemLoopException {
        return FileSystemLoopException(file)
    }

    @JvmStatic
    fun createNoSuchFileException(file: String?, other: String?, reason: String?): NoSuchFileException {
        return NoSuchFileException(file, other, reason)
    }

    @JvmStatic
    fun noOp() {
    }

    @JvmStatic
    fun doNothing() {
    }

    @JvmStatic
    fun ignore() {
    }
}
