package files

/** The base of the app's file helpers (Kotlin's file-function facade). */
open class FileUtils
