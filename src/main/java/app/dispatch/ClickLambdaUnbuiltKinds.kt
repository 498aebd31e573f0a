package app.dispatch

/*
 * First-commit lines that were taken out of ClickLambda with nothing in their place (kinds 0, 7, 9, 10, 11,
 * 12, 13, 17, 18, 19, 20 and 21 among them, with the members and imports that went with them). No build needs
 * them: they stand here unchanged, in their order, each under the first-commit line range it came from, and
 * stay out of the build (build/excludes.txt, README).
 */
// ClickLambda.kt, first-commit lines 5-7
import Ee.d0_2
import L6.Y5_2
import M6.Q3_2
// ClickLambda.kt, first-commit lines 62-65
			0 -> {
				(first as A2.g_2).e().execute(A.c_2(6, first, second as s2.q_2))
				return Unit
			}
// ClickLambda.kt, first-commit lines 135-187
			7 -> {
				val scope = (first as L0.e_2).a
				val table = scope.c
				val reader = table.e()
				var location: L0.j? = null
				try {
					var group = 0
					// Finds the first group whose node or one of whose slots holds the target
					search@ while (group < table.d) {
						if (reader.l(group)) {
							val node = reader.n(group)
							if (node === second || (node as? B0_2)?.a === second) {
								location = L0.j(group, null)
								break
							}
						}
						val groups = reader.b
						val dataStart = I0_2.c(groups, group)
						val next = group + 1
						// A group's slot count runs from its data start to the next group's start
						// (field 4 of its five-int record), or to the reader's end for the last
						// group.
						val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - dataStart
						for (slot in 0 until slotCount) {
							val data = reader.h(group, slot)
							if (data === second || (data as? B0_2)?.a === second) {
								location = L0.j(group, slot)
								break@search
							}
						}
						group = next
					}
				} finally {
					// The reader is closed even when a lookup throws, so the table is not left
					// with an open reader.
					reader.c()
				}
				// With no match the result wraps an empty path instead of failing.
				val path: List<Any?> = if (location != null) {
					val pathReader = table.e()
					val slots = try {
						Y5_2.c(pathReader, location.a, location.b)
					} finally {
						pathReader.c()
					}
					// The scope's own path comes first, followed by the slots leading to the
					// match.
					scope.I() + slots
				} else {
					emptyList()
				}
				return L0.a_2(path)
			}
// ClickLambda.kt, first-commit lines 224-281
			9 -> {
				if (!(first as ArrayList<*>).isEmpty()) {
					val url = second as Mc.I_2
					// The path starts at the first '/' after "<protocol>://"
					val length = url.y.indexOf('/', url.M.a.length + 3)
					if (length != -1) {
						val string = url.y
						// The path ends at the first '?' or '#', giving "/p" for the example URL;
						// without either it runs to the end.
						var length2 = string.indexOfAny(charArrayOf('?', '#'), length, false)
						val correctHostUri = if (length2 != -1) {
							string.substring(length, length2)
						} else {
							string.substring(length)
						}
						return correctHostUri
					}
				}
				// An empty list or a URL with no path gives an empty string.
				return ""
			}
			10 -> {
				return Q3_2.c(first as String, bf.c_2.c, arrayOf<bf.g_2>(), Ze.e_2(second as Ze.f_2, 0))
			}
			11 -> {
				val values: Array<Enum<*>> = (first as df.z_2).a
				val descriptor: df.e0_2 = df.y(second as String, values.size)
				for (value in values) {
					descriptor.j(value.name, false)
				}
				return descriptor
			}
			12 -> {
				val suggestedNamesByIndex = LinkedHashMap<String, Int>()
				val json = second as ef.d_2
				val descriptor = first as bf.g_2
				ff.s_2.p(descriptor, json)
				for (index in 0 until descriptor.e()) {
					val namesFromElement = descriptor.g(index).filterIsInstance<w_2>().firstOrNull()?.names
					if (namesFromElement != null) {
						for (name in namesFromElement) {
							val kind = if (descriptor.kind == bf.j.b) "enum value" else "property"
							// A name already claimed by another element throws, so each
							// alternative name maps to exactly one index.
							if (suggestedNamesByIndex.containsKey(name)) {
								throw Ze.k_2("The suggested name '" + name + "' for " + kind + " " + descriptor.f(index) + " is already one of the names for " + kind + " " + descriptor.f(suggestedNamesByIndex.getValue(name)) + " in " + descriptor)
							}
							suggestedNamesByIndex.put(name, index)
						}
					}
				}
				// An empty result returns the shared empty map instead of the builder.
				return if (suggestedNamesByIndex.isEmpty()) emptyMap<String, Int>() else suggestedNamesByIndex
			}
			13 -> {
				((first as h4.b_2).c as i4.a_2).a(second as B.e_2)
				return Unit
			}
// ClickLambda.kt, first-commit lines 298-345
			17 -> {
				if ((first as k1_2).d.d.invoke(l1_2.PartiallyExpanded) as Boolean) {
					E_2.z(second as B_2, null, null, y0_2(first, null), 3)
				}
				// This kind always reports true, whether or not the launch ran.
				return true
			}
			18 -> {
				E_2.z(first as B_2, null, null, v0.v_2(second as C1_2, null), 3)
				return true
			}
			19 -> {
				if (((first as app.security.W_2).d as G0.a_2).get() == 0) {
					(second as r0).invoke()
				}
				return Unit
			}
			20 -> {
				val itemSet = first as V.I_2
				val elements = itemSet.b
				val metadata = itemSet.a
				val lastIndex = metadata.size - 2
				if (lastIndex >= 0) {
					for (i in 0..lastIndex) {
						var ctrl = metadata[i]
						// Groups whose control bytes are all empty or deleted are skipped
						val special = (ctrl.inv() shl 7) and ctrl and -0x7f7f7f7f7f7f7f80L
						if (special != -0x7f7f7f7f7f7f7f80L) {
							// The last control word only covers 7 slots
							val range = if (i == lastIndex) 7 else 8
							for (slot in 0 until range) {
								if ((ctrl and 0xFF) < 128L) {
									val element = elements[(i shl 3) + slot]
									(second as y0.x_2).z(element)
								}
								ctrl = ctrl shr 8
							}
							if (range != 8) return Unit
						}
						if (i == lastIndex) return Unit
					}
				}
				return Unit
			}
			21 -> {
				(first as Executor).execute(C2.a_2(second as s2.h_2, 11))
				return Unit
			}
