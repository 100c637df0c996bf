// Stands in for the device's MediaStore (the "media" content provider), which Robolectric does not
// have: it serves the video files of one folder (and its subfolders) as MediaStore.Video rows.
package com.zenlavex.hdvideoplayer.allformat.stubs

import android.app.PendingIntent
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import java.io.File
import java.io.RandomAccessFile

/**
 * The folder is [root]: set it with [setRoot], or with the system property
 * "hdvideoplayer.media.dir" before the first query. Register the provider under the authority
 * "media" ([MediaStore.AUTHORITY]), e.g. `Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")`.
 *
 * Queries on content://media/<volume>/video/media[/<id>] answer only the projection's columns,
 * computed from the files: _id (stable per path, as MediaStore keeps it), _data, _display_name,
 * title, _size, date_added / date_modified (seconds, from the file's time), mime_type,
 * bucket_display_name / bucket_id (the file's folder), relative_path, duration (ms, read from an
 * MP4/MOV/3GP header, else 0), width / height / resolution (from the same header, else 0),
 * artist / album (null), orientation (0), volume_name. Selections of `col = ?` / `col LIKE ?`
 * terms joined by AND, and sort orders of `col [ASC|DESC]` terms, are honoured.
 * Inserts into other collections (e.g. a saved picture) create the file <root>/<relative_path>/<_display_name>.
 * delete removes the file, update renames it (_display_name or _data) keeping its id, and
 * MediaStore.createDeleteRequest / createWriteRequest get a PendingIntent carrying the uris (the
 * test plays the system: it does the delete or write, then delivers the result).
 */
class MediaStoreStandIn : ContentProvider() {

    companion object {
        const val ROOT_PROPERTY = "hdvideoplayer.media.dir"

        private val EXTENSIONS = setOf(
            "mp4", "m4v", "mkv", "webm", "avi", "mov", "3gp", "3gpp", "flv", "wmv", "ts", "mpg", "mpeg"
        )

        private val ALL_COLUMNS = arrayOf(
            MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.TITLE, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.RELATIVE_PATH, MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT, MediaStore.Video.Media.RESOLUTION,
            MediaStore.Video.Media.ARTIST, MediaStore.Video.Media.ALBUM, MediaStore.Video.Media.ORIENTATION,
            MediaStore.Video.Media.VOLUME_NAME
        )

        @Volatile
        private var rootDir: File? = null

        /** _id per absolute path; a path keeps its id while the process lives. */
        private val ids = HashMap<String, Long>()
        private var nextId = 1L

        /** Serves the videos under [dir] from now on; ids start again at 1. */
        @JvmStatic
        fun setRoot(dir: File?) {
            synchronized(ids) {
                rootDir = dir
                ids.clear()
                nextId = 1L
            }
        }

        @JvmStatic
        fun root(): File? = rootDir ?: System.getProperty(ROOT_PROPERTY)?.let { File(it) }
    }

    override fun onCreate(): Boolean = true

    override fun getType(uri: Uri): String? =
        if (idOf(uri) != null) "vnd.android.cursor.item/video" else "vnd.android.cursor.dir/video"

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor {
        // Projection columns outside ALL_COLUMNS still become cursor columns and read as null in
        // every row, whereas MediaStore rejects a column it does not know.
        val columns = projection?.map { it }?.toTypedArray() ?: ALL_COLUMNS
        val cursor = MatrixCursor(columns)
        // Images, audio and other collections always give an empty cursor here, while MediaStore
        // serves rows for them as well.
        if (!isVideoUri(uri)) {
            return cursor
        }
        var rows = select(uri, selection, selectionArgs)
        rows = sort(rows, sortOrder)
        for (row in rows) {
            cursor.addRow(columns.map { row[it] })
        }
        context?.let { cursor.setNotificationUri(it.contentResolver, uri) }
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        if (!isVideoUri(uri) && values?.containsKey(MediaStore.MediaColumns.DISPLAY_NAME) == true) {
            val dir = File(root(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: "").apply { mkdirs() }
            val file = File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).apply { createNewFile() }
            return ContentUris.withAppendedId(uri, idFor(file))
        }
        val path = values?.getAsString(MediaStore.Video.Media.DATA) ?: return null
        val file = File(path)
        return if (file.isFile) ContentUris.withAppendedId(collection(uri), idFor(file)) else null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        if (!isVideoUri(uri)) {
            return 0
        }
        var count = 0
        for (row in select(uri, selection, selectionArgs)) {
            val file = File(row[MediaStore.Video.Media.DATA] as String)
            if (file.delete()) {
                synchronized(ids) { ids.remove(file.absolutePath) }
                count++
            }
        }
        if (count > 0) notifyChange(uri)
        return count
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?
    ): Int {
        if (!isVideoUri(uri) || values == null) {
            return 0
        }
        var count = 0
        for (row in select(uri, selection, selectionArgs)) {
            val file = File(row[MediaStore.Video.Media.DATA] as String)
            val target = when {
                values.containsKey(MediaStore.Video.Media.DATA) ->
                    File(values.getAsString(MediaStore.Video.Media.DATA))
                values.containsKey(MediaStore.Video.Media.DISPLAY_NAME) ->
                    File(file.parentFile, values.getAsString(MediaStore.Video.Media.DISPLAY_NAME))
                else -> file
            }
            if (target.path == file.path) {
                count++
            } else if (file.renameTo(target)) {
                synchronized(ids) {
                    ids.remove(file.absolutePath)?.let { ids[target.absolutePath] = it }
                }
                count++
            }
        }
        if (count > 0) notifyChange(uri)
        return count
    }

    /**
     * MediaStore's create*Request methods: a PendingIntent whose intent carries the method as
     * its action and the uris under MediaStore.EXTRA_URI_LIST.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (!method.startsWith("create_")) {
            return super.call(method, arg, extras)
        }
        val intent = Intent(method).setPackage(context!!.packageName)
        extras?.let { intent.putExtras(it) }
        val pendingIntent = PendingIntent.getActivity(
            context, method.hashCode(), intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        return Bundle().apply { putParcelable("result", pendingIntent) }
    }

    private fun notifyChange(uri: Uri) {
        context?.contentResolver?.notifyChange(uri, null)
    }

    private fun isVideoUri(uri: Uri): Boolean {
        val segments = uri.pathSegments
        return segments.size >= 3 && segments[1] == "video" && segments[2] == "media"
    }

    private fun idOf(uri: Uri): Long? = uri.pathSegments.getOrNull(3)?.toLongOrNull()

    private fun collection(uri: Uri): Uri =
        MediaStore.Video.Media.getContentUri(uri.pathSegments.firstOrNull() ?: MediaStore.VOLUME_EXTERNAL)

    private fun idFor(file: File): Long = synchronized(ids) {
        ids.getOrPut(file.absolutePath) { nextId++ }
    }

    /** The video files under the root, parents before children, names in order. */
    private fun videoFiles(): List<File> {
        val root = root() ?: return emptyList()
        return root.walkTopDown()
            .filter { it.isFile && it.extension.lowercase() in EXTENSIONS }
            .sortedBy { it.absolutePath }
            .toList()
    }

    private fun select(uri: Uri, selection: String?, selectionArgs: Array<out String>?): List<Map<String, Any?>> {
        val onlyId = idOf(uri)
        val rows = videoFiles().map { rowOf(it) }.filter { onlyId == null || it[MediaStore.Video.Media._ID] == onlyId }
        if (selection.isNullOrBlank()) {
            return rows
        }
        val args = selectionArgs?.toMutableList() ?: mutableListOf()
        // Only `col = ?` and `col LIKE ?` terms joined by AND parse. Any other SQL, such as OR,
        // IN, comparisons or inline literals, throws UnsupportedOperationException, where
        // MediaStore would run it as SQL.
        val terms = selection.split(Regex("\\s+AND\\s+", RegexOption.IGNORE_CASE)).map { term ->
            val match = Regex("^\\(?\\s*([A-Za-z_]+)\\s*(=|LIKE)\\s*\\?\\s*\\)?$", RegexOption.IGNORE_CASE)
                .find(term.trim())
                ?: throw UnsupportedOperationException("MediaStore stand-in: selection '$term'")
            // Each term takes the next selection argument in order, so fewer arguments than terms
            // fail in removeAt rather than with the bind error SQLite gives.
            Triple(match.groupValues[1], match.groupValues[2].uppercase(), args.removeAt(0))
        }
        return rows.filter { row ->
            terms.all { (column, op, value) ->
                val actual = row[column]?.toString() ?: return@all false
                if (op == "=") {
                    actual == value
                } else {
                    Regex(Regex.escape(value).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q"), RegexOption.IGNORE_CASE)
                        .matches(actual)
                }
            }
        }
    }

    private fun sort(rows: List<Map<String, Any?>>, sortOrder: String?): List<Map<String, Any?>> {
        if (sortOrder.isNullOrBlank()) {
            return rows
        }
        var comparator: Comparator<Map<String, Any?>>? = null
        for (term in sortOrder.split(",")) {
            val words = term.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
            // Sort terms naming a column outside ALL_COLUMNS, or an expression, are skipped
            // silently; MediaStore would sort by them or reject the order.
            if (words.isEmpty() || words[0] !in ALL_COLUMNS) continue
            val column = words[0]
            val noCase = words.any { it.equals("NOCASE", true) }
            var next = Comparator<Map<String, Any?>> { a, b -> compareValues(a[column], b[column], noCase) }
            if (words.any { it.equals("DESC", true) }) next = next.reversed()
            comparator = comparator?.then(next) ?: next
        }
        return if (comparator == null) rows else rows.sortedWith(comparator)
    }

    private fun compareValues(a: Any?, b: Any?, noCase: Boolean): Int = when {
        a == null && b == null -> 0
        a == null -> -1
        b == null -> 1
        a is Number && b is Number -> a.toLong().compareTo(b.toLong())
        noCase -> a.toString().compareTo(b.toString(), ignoreCase = true)
        else -> a.toString().compareTo(b.toString())
    }

    private fun rowOf(file: File): Map<String, Any?> {
        val header = Mp4Header.read(file)
        val parent = file.parentFile
        // Both date_added and date_modified come from the file's modification time, whereas
        // MediaStore sets date_added when the row is first added.
        val seconds = file.lastModified() / 1000
        val relative = root()?.let { root ->
            parent?.relativeTo(root)?.path?.let { if (it.isEmpty()) "" else "$it/" }
        } ?: ""
        return mapOf(
            MediaStore.Video.Media._ID to idFor(file),
            MediaStore.Video.Media.DATA to file.absolutePath,
            MediaStore.Video.Media.DISPLAY_NAME to file.name,
            MediaStore.Video.Media.TITLE to file.nameWithoutExtension,
            MediaStore.Video.Media.SIZE to file.length(),
            MediaStore.Video.Media.DATE_ADDED to seconds,
            MediaStore.Video.Media.DATE_MODIFIED to seconds,
            MediaStore.Video.Media.MIME_TYPE to mimeOf(file),
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME to parent?.name,
            MediaStore.Video.Media.BUCKET_ID to (parent?.absolutePath?.lowercase()?.hashCode()?.toLong() ?: 0L),
            MediaStore.Video.Media.RELATIVE_PATH to relative,
            MediaStore.Video.Media.DURATION to header.durationMs,
            MediaStore.Video.Media.WIDTH to header.width,
            MediaStore.Video.Media.HEIGHT to header.height,
            MediaStore.Video.Media.RESOLUTION to
                if (header.width > 0 && header.height > 0) "${header.width}\u00d7${header.height}" else null,
            MediaStore.Video.Media.ARTIST to null,
            MediaStore.Video.Media.ALBUM to null,
            MediaStore.Video.Media.ORIENTATION to 0,
            MediaStore.Video.Media.VOLUME_NAME to MediaStore.VOLUME_EXTERNAL_PRIMARY
        )
    }

    private fun mimeOf(file: File): String = when (file.extension.lowercase()) {
        "mp4", "m4v" -> "video/mp4"
        "mkv" -> "video/x-matroska"
        "webm" -> "video/webm"
        "avi" -> "video/avi"
        "mov" -> "video/quicktime"
        "3gp", "3gpp" -> "video/3gpp"
        "flv" -> "video/x-flv"
        "wmv" -> "video/x-ms-wmv"
        "ts" -> "video/mp2t"
        else -> "video/mpeg"
    }

    /** Duration and video size from an ISO base media file (MP4, MOV, 3GP): moov/mvhd and trak/tkhd. */
    private class Mp4Header(val durationMs: Long, val width: Int, val height: Int) {
        companion object {
            private val CONTAINERS = setOf("moov", "trak")

            fun read(file: File): Mp4Header = try {
                RandomAccessFile(file, "r").use { raf ->
                    val found = LongArray(3)
                    walk(raf, 0L, raf.length(), found)
                    Mp4Header(found[0], found[1].toInt(), found[2].toInt())
                }
            } catch (e: Exception) {
                Mp4Header(0, 0, 0)
            }

            /** found = [duration ms, width, height]; the first track with a size gives it. */
            private fun walk(raf: RandomAccessFile, start: Long, end: Long, found: LongArray) {
                var pos = start
                while (pos + 8 <= end) {
                    raf.seek(pos)
                    var size = raf.readInt().toLong() and 0xffffffffL
                    val type = ByteArray(4).also { raf.readFully(it) }.toString(Charsets.US_ASCII)
                    var header = 8L
                    if (size == 1L) {
                        size = raf.readLong()
                        header = 16L
                    } else if (size == 0L) {
                        size = end - pos
                    }
                    if (size < header) return
                    val body = pos + header
                    when {
                        type in CONTAINERS -> walk(raf, body, pos + size, found)
                        type == "mvhd" -> {
                            raf.seek(body)
                            val version = raf.readUnsignedByte()
                            raf.skipBytes(3)
                            val timescale: Long
                            val duration: Long
                            if (version == 1) {
                                raf.skipBytes(16)
                                timescale = raf.readInt().toLong() and 0xffffffffL
                                duration = raf.readLong()
                            } else {
                                raf.skipBytes(8)
                                timescale = raf.readInt().toLong() and 0xffffffffL
                                duration = raf.readInt().toLong() and 0xffffffffL
                            }
                            if (timescale > 0) found[0] = duration * 1000 / timescale
                        }
                        type == "tkhd" && found[1] == 0L -> {
                            raf.seek(body)
                            val version = raf.readUnsignedByte()
                            // flags, times, track id, reserved, duration, reserved, layer,
                            // group, volume, reserved, matrix
                            raf.skipBytes(3 + (if (version == 1) 32 else 20) + 8 + 8 + 36)
                            val width = raf.readInt() ushr 16
                            val height = raf.readInt() ushr 16
                            if (width > 0 && height > 0) {
                                found[1] = width.toLong()
                                found[2] = height.toLong()
                            }
                        }
                    }
                    pos += size
                }
            }
        }
    }
}
