package collection

import androidx.collection.ArrayMap

/** The shrunk build's name of the string map a message's data is rebuilt into: androidx.collection.ArrayMap. */
typealias SimpleMap = ArrayMap<String, String>
