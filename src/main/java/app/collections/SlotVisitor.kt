package app.collections

/**
 * Visits every full slot of the owner's open-addressed table in index order, calling action once
 * per element.
 */
class SlotVisitor(val owner: SlotTable) {

	suspend operator fun invoke(action: suspend (Any?) -> Unit) {
		val metadata = owner.items
		val keys = metadata.a
		val values = metadata.b
		// The final metadata word is a sentinel, so only size - 2 words hold real control bytes;
		// an empty or one-word table visits nothing.
		val lastCtrlIdx = keys.size - 2
		if (lastCtrlIdx < 0) return
		for (groupIdx in 0..lastCtrlIdx) {
			val ctrl = keys[groupIdx]
			// Groups whose control bytes are all empty or deleted hold no element to visit
			val specialMask = ctrl.inv() shl 7 and ctrl and -0x7f7f7f7f7f7f7f80L
			if (specialMask != -0x7f7f7f7f7f7f7f80L) {
				// The last control word only covers 7 slots
				val slotsInGroup = if (groupIdx == lastCtrlIdx) 7 else 8
				var ctrlBits = ctrl
				for (i in 0 until slotsInGroup) {
					// A control byte below 0x80 marks a full slot
					if (ctrlBits and 0xFF < 128L) action(values[(groupIdx shl 3) + i])
					ctrlBits = ctrlBits shr 8
				}
				if (slotsInGroup != 8) break
			}
			if (groupIdx == lastCtrlIdx) break
		}
	}
}
