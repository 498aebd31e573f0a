/*
 * Pairs a group with its secrets and a selection flag. Equality and hash use only the group's
 * uniqueId, ignoring secrets and selected.
 */
package account

data class TPAGroupWithSecrets(@JvmField val group : TPAGroup, @JvmField val secrets : List<TPASecrets>)
{
    var selected:Boolean=false

    override fun equals(other : Any?) : Boolean {
        val valueToMatch = other as TPAGroupWithSecrets
        return group.uniqueId == valueToMatch.group.uniqueId
    }

    override fun hashCode() : Int
    {
        var result = group.uniqueId.hashCode()
        return result
    }
}
