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
        // Null while the layout is not attached to a window.
        return snackbarBaseLayout.rootWindowInsets
    }

    @JvmStatic
    fun createFileSystemException(str: String?): FileSystemException {
        return FileSystemException(str)
    }

    @JvmStatic
    fun createFileSystemException(str: String?, str2: String?, str3: String?): FileSystemException {
        // Arguments are, in order, the file, the other file and the reason, and any may be null.
        return FileSystemException(str, str2, str3)
    }

    @JvmStatic
    fun createFileSystemLoopException(str: String?): FileSystemLoopException {
        // The string is the file where the loop was detected.
        return FileSystemLoopException(str)
    }

    @JvmStatic
    fun createNoSuchFileException(str: String?, str2: String?, str3: String?): NoSuchFileException {
        // Same argument order as the FileSystemException factory: file, other file, reason.
        return NoSuchFileException(str, str2, str3)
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
