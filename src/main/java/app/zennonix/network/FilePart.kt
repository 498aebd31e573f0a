package app.zennonix.network

import java.io.File

/**
 * A file sent as the multipart part of a request: the part's name, the file name the server is
 * given, the part's content type and the file read for its bytes.
 */
class FilePart(
    val name: String,
    val fileName: String,
    val contentType: String,
    val file: File
)
