/*
 * Describes one credential by id and type, read from JSON keys of the same names. The id can be
 * replaced through setId, while type keeps its deserialized value, and equals and hashCode need
 * both fields set.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class ExcludeCredential {
    @SerializedName("id")
    private lateinit var id: String

    @SerializedName("type")
    private lateinit var type: String

    fun getId(): String {
        return id
    }

    fun setId(id: String) {
        this.id = id
    }

    override fun toString(): String {
        return "ExcludeCredential(id=$id, type=$type)"
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExcludeCredential) return false

        if (id != other.id) return false
        if (type != other.type) return false

        return true
    }
}
