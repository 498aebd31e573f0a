/*
 * Each branch of this `when` on a kind number casts the argument `p1` and a captured value to the
 * types its kind expects, then acts on them. Most branches return `Unit`. Kind 2 assembles a hello
 * message: version, prefix bytes, cipher list and compression, then extensions. Each extension is
 * built in its own buffer so their combined length can be written before any of them. Other kinds
 * close resources, post to LiveData, describe serial elements, render collections and maps, open
 * account bottom sheets, and update plugin or scope state. If `p1` or the captured value has the
 * wrong type, the cast throws `ClassCastException`.
 */
package app.auth.flow

/*
 * First-commit lines that were taken out of LambdaDispatcher with nothing in their place (kinds 2, 3, 4, 5, 6,
 * 7, 8, 9, 10, 11, 12, 13, 14, 15, 19, 20, 24, 25, 26, 27 and 28 among them, with the members and imports that
 * went with them). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// LambdaDispatcher.kt, first-commit lines 24-29
import com.zoho.accounts.lannovo.v2.database.DaoStatement
import com.zoho.accounts.lannovo.v2.database.DatabaseHelper
import com.zoho.accounts.lannovo.v2.scoreapp.ScoreLandingPage
import com.zoho.accounts.lannovo.v2.scoreapp.ScorecardDao_Impl
import com.zoho.accounts.lannovo.v2.scoreapp.SecurityScoreViewModel
import com.zoho.accounts.lannovo.v2.scoreapp.ZoholicsCountryConfig
// LambdaDispatcher.kt, first-commit line 33
import u0.C1_2
import androidx.lifecycle.MediatorLiveData
// LambdaDispatcher.kt, first-commit lines 72-277
            2 -> {
                // Both casts fail with `ClassCastException` unless the dispatcher was built for
                // kind 2 with matching arguments.
                val ab = p1 as We.a_2
                val clientHello = captured as Tc.K_2
                val ch = clientHello.a

                // Start writing the handshake message to the packet.
                ab.q0(Tc.f0_2.TLS12.code.toShort())
                // The whole of `clientHello.x` is written, from index 0 to its size.
                id.a_2.g(ab, clientHello.x, 0, clientHello.x.size)
                ab.h0(32.toByte()) // 0x20 -> length of 32.
                id.a_2.g(ab, ByteArray(32), 0, 32)

                // The cipher list length is twice the entry count because each entry is written as
                // one short. For example, 5 entries give 10.
                ab.q0((ch.r.size * 2).toShort())
                for (c in ch.r) {
                    ab.q0(c.a)
                }
                ab.h0(1.toByte()) // the length of the compression method is 1.
                ab.h0(0.toByte()) // set no compression as the byte value.

                // Create the list of hello extensions here, because we will need to know the
                //  length before writing the extensions to the packet.
                val extensions: MutableList<We.i> = ArrayList()

                // create the sig algs extension -------------------------------------------------
                val sigAlgs = Vc.k_2.a
                val sigAlgsExt = We.a_2()

                sigAlgsExt.q0(Vc.n_2.SIGNATURE_ALGORITHMS.code.toShort())
                // Each signature algorithm contributes two single-byte values, so 3 algorithms
                // make `sigAlgsLength` 6. The outer length is then 8, the extra 2 covering the
                // inner length short that follows.
                val sigAlgsLength: Int = 2 * sigAlgs.size
                sigAlgsExt.q0((sigAlgsLength + 2).toShort())
                sigAlgsExt.q0(sigAlgsLength.toShort())

                for (sigAlg in sigAlgs) {
                    // Each algorithm is written as its `a` code followed by its `b` code, one byte
                    // each, in list order.
                    sigAlgsExt.h0(sigAlg.a.code.toByte())
                    sigAlgsExt.h0(sigAlg.b.code.toByte())
                }

                extensions.add(sigAlgsExt)

                val namedCurves = Vc.f_2.a
                val elCurvesExt = We.a_2()

                // The limit keeps the outer length within a signed `Short`: 2 × 16382 + 2 = 32766,
                // which fits, while one more curve would reach 32768 and wrap negative in
                // `toShort()`.
                if (namedCurves.size > 16382) {
                    throw IllegalArgumentException("Too many named curves provided: at most 16382 could be provided")
                }

                elCurvesExt.q0(Vc.n_2.ELLIPTIC_CURVES.code.toShort())
                // Each curve is one short, so 4 curves give 8 for the list and 10 for the
                // extension length.
                val elCurvesSize: Int = 2 * namedCurves.size
                elCurvesExt.q0((elCurvesSize + 2).toShort())
                elCurvesExt.q0((elCurvesSize).toShort())
                for (namedCurve in namedCurves) {
                    elCurvesExt.q0(namedCurve.code.toShort())
                }
                extensions.add(elCurvesExt)

                val pointFormatsFlat = Vc.h_2.a
                val pointFormatsExt = We.a_2()

                pointFormatsExt.q0(Vc.n_2.EC_POINT_FORMAT.code.toShort())
                // With 1 point format, the extension length is 2: one byte for the count and one
                // for the format.
                pointFormatsExt.q0((1 + pointFormatsFlat.size).toShort()) // 1 byte for array length always given before list
                pointFormatsExt.h0(pointFormatsFlat.size.toByte())

                for (pointFormat in pointFormatsFlat) {
                    pointFormatsExt.h0(pointFormat.code.toByte())
                }

                extensions.add(pointFormatsExt)

                val hostname = ch.x
                // The server name extension is added only for a non-null hostname. An empty
                // hostname is still written, with lengths 5, 3 and 0.
                if (hostname != null) {
                    val sniExt = We.a_2()

                    // 32762 + 5 = 32767, the largest signed `Short`, so the outer length cannot
                    // wrap for any accepted hostname.
                    if (hostname.length > 32762) {
                        throw IllegalArgumentException("Server name length limit exceeded: at most 32762 characters allowed")
                    }

                    // For "example.com" (11 characters), the values written are 16, 14, 0 and 11,
                    // followed by the 11 characters.
                    sniExt.q0(Vc.n_2.SERVER_NAME.code.toShort())
                    sniExt.q0((hostname.length + 5).toShort())  // 2 bytes for length, 1 byte for list item name type, 2 bytes for name length
                    sniExt.q0((hostname.length + 3).toShort())
                    sniExt.h0(0.toByte())
                    sniExt.q0(hostname.length.toShort())
                    id.a_2.i(sniExt, hostname, 0, hostname.length)

                    extensions.add(sniExt)
                }

                // The total comes from what `id.a_2.c` returns for each buffer. It must be written
                // before the buffers themselves so the length precedes the data it covers.
                var length = 0
                for (i in extensions) {
                    val size: Int = id.a_2.c(i).toInt()
                    length += size
                }
                ab.q0((length).toShort())

                for (i in extensions) {
                    // Extensions go out in the order they were added: signature algorithms,
                    // curves, point formats, then the server name when present.
                    id.a_2.h(ab, i)
                }
                return Unit
            }

            /**
             * Kind 3 closes the `d` member of the captured object and hands nothing back.
             */
            3 -> {
                (captured as Tc.d0_2).d.close()
                return Unit
            }

            4 -> {
                val frame = p1 as We.a_2
                // The captured object's `c.iv` array is written in full to the frame.
                val iv = (captured as Uc.a_2).c.iv
                id.a_2.g(frame, iv, 0, iv.size)
                return Unit
            }

            5 -> {
                val classSerialDescriptor = p1 as bf.a_2
                // The descriptor gets two elements, "type" and "value". The value's serial name
                // wraps the captured class's `a.e()` text in
                // `kotlinx.serialization.Polymorphic<…>`.
                classSerialDescriptor.a("type", df.r0.b)
                classSerialDescriptor.a(
                    "value",
                    Q3_2.d(
                        "kotlinx.serialization.Polymorphic<" + (captured as Ze.d_2).a.e() + '>',
                        bf.i.b, emptyArray<bf.g_2>()
                    )
                )
                return Unit
            }

            6 -> {
                (captured as MediatorLiveData).postValue(p1)
                return Unit
            }

            7 -> {
                val zoholicsCountryConfig = p1 as ZoholicsCountryConfig
                // The result is whatever the static `onCountryConfig` returns for this page and
                // config.
                return ScoreLandingPage.onCountryConfig(captured as ScoreLandingPage, zoholicsCountryConfig)
            }

            8 -> {
                val list = p1 as N3.a_2
                return ScorecardDao_Impl.runOnConnection(captured as ScorecardDao_Impl, list)
            }

            9 -> {
                val result = p1 as Boolean
                // `p1` must be a `Boolean`; a null or other type fails the cast.
                return SecurityScoreViewModel.onResult(captured as SecurityScoreViewModel, result)
            }

            10 -> {
                val result = p1 as V.r_2
                (captured as dc.m0_2).a(result)
                return Unit
            }

            11 -> {
                // Kind 11 only checks the captured type and returns `Unit`; `p1` is not used.
                captured as df.Z_2
                return Unit
            }

            12 -> {
                val position = p1 as Int

                // The text joins the result of `f(position)` and the `a()` of `h(position)` with
                // ": " between them.
                return (captured as bf.g_2).f(position) + ": " + (captured as bf.g_2).h(position).a()
            }

            13 -> {
                val elem = p1 as bf.a_2
                val cls = captured as df.s0_2
                // Three elements are added in fixed order, "first", "second" and "third", taken
                // from the captured `a`, `b` and `c` descriptors.
                elem.a("first", cls.a.descriptor)
                elem.a("second", cls.b.descriptor)
                elem.a("third", cls.c.descriptor)
                return Unit
            }

            14 -> {
                val state = p1 as ef.n_2
                val v8ConnectStateLambda = captured as ff.v_2
                // The last element of `a` is cast to `String`. An empty `a` makes `last()` throw
                // `NoSuchElementException`.
                v8ConnectStateLambda.L(v8ConnectStateLambda.a.last() as String, state)
                return Unit
            }

            15 -> {
                val state = p1 as ef.n_2
                val ref = captured as Cd.y
                // Storing the state in `ref.a` keeps it available to the holder of `ref` after
                // this call returns.
                ref.a = state
                return Unit
            }
// LambdaDispatcher.kt, first-commit lines 317-328
            19 -> {
                // An element that is the collection itself prints as "(this Collection)" rather
                // than calling its own `toString`, which would recurse without end.
                return if (p1 === captured as od.a_2) "(this Collection)" else p1.toString()
            }

            20 -> {
                val entry = p1 as Map.Entry<*, *>
                val map = captured as od.f_2
                // A key or value that is the map itself prints as "(this Map)", for the same
                // reason; other entries print as key=value.
                return (if (entry.key === map) "(this Map)" else entry.key.toString()) +
                        '=' + (if (entry.value !== map) entry.value.toString() else "(this Map)")
            }
// LambdaDispatcher.kt, first-commit lines 368-448
                val data = clicked.selection as J9.d_2?
                val pos = data?.d ?: -1
                /**
                 * Action code 27 builds the sheet for a `ManagedAccountsFragment`; any other code
                 * treats `action.d` as an `AccountsFragment`.
                 */
                when (action.a) {
                    27 -> {
                        val frag = action.d as ManagedAccountsFragment
                        frag.mBottomSheetDialog = h7.e_2(
                            frag.requireActivity(),
                            R.style.TITLE_SUB1_THEME_AUTO_SIZE
                        )
                        val view = frag.layoutInflater.inflate(
                            R.layout.enterprise_managed_oms_acc_dialog,
                            null
                        )
                        frag.mBottomSheetDialog.setContentView(view)
                        frag.mBottomSheetDialog.g().I(BottomSheetBehavior.STATE_EXPANDED)
                        // The user line shows the primary label when it is not blank, otherwise
                        // the secondary label. When both are blank, the line is hidden.
                        if (!user.primaryLabel().isBlank()) {
                            view.findViewById<TextView>(R.id.user_id)
                                .setText(user.primaryLabel())
                        } else if (!user.secondaryLabel().isBlank()) {
                            view.findViewById<TextView>(R.id.user_id)
                                .text =
                                user.secondaryLabel()
                        } else {
                            view.findViewById<TextView>(R.id.user_id).visibility =
                                View.GONE
                        }
                        // Both buttons get a `ManagedAccountClickListener` with the same fragment,
                        // user and positions, differing only in kind: 0 for close and 1 for open.
                        // `pos` is -1 when no selection data was attached.
                        view.findViewById<LinearLayout>(R.id.close_acc_btn)
                            .setOnClickListener(
                                ManagedAccountClickListener(
                                    frag,
                                    user,
                                    position,
                                    pos,
                                    0
                                )
                            )
                        view.findViewById<LinearLayout>(R.id.open_acc_btn)
                            .setOnClickListener(
                                ManagedAccountClickListener(
                                    frag,
                                    user,
                                    position,
                                    pos,
                                    1
                                )
                            )
                        // The sheet is shown only while the activity is not finishing; otherwise
                        // it stays built but hidden.
                        if (!frag.requireActivity().isFinishing) {
                            frag.mBottomSheetDialog.show()
                        }
                    }

                    else -> {
                        val frag = action.d as AccountsFragment
                        Ra.f_2.b(frag.requireActivity())
                        val dialog = h7.e_2(
                            frag.requireActivity(),
                            R.style.TITLE_SUB1_THEME_AUTO_SIZE
                        )
                        val view = frag.layoutInflater.inflate(
                            R.layout.enterprise_managed_oms_acc_dialog,
                            null
                        )
                        dialog.g().I(BottomSheetBehavior.STATE_EXPANDED)
                        dialog.setContentView(view)
                        // Unlike the managed branch, this one always shows the secondary label and
                        // never hides the line.
                        view.findViewById<AppCompatTextView>(R.id.user_id).text =
                            user.secondaryLabel()
                        view.findViewById<LinearLayout>(R.id.close_acc_btn)
                            .setOnClickListener(AccountClickListener(user, frag, dialog, 0))
                        view.findViewById<LinearLayout>(R.id.open_acc_btn)
                            .setOnClickListener(AccountClickListener(user, frag, dialog, 1))
                        if (!frag.requireActivity().isFinishing) {
                            dialog.show()
                        }
                    }
                }
// LambdaDispatcher.kt, first-commit lines 461-516
            24 -> {
                val container = p1 as tc.c_2
                val simpletons = container.Q.a(
                    Ac.I_2.a, P3.b_2(24)
                ) as ad.i
                val plugin = captured as Ac.H_2
                // The `!!` throws `NullPointerException` when the plugin's key has no entry in the
                // map.
                val key =
                    (container.Y.r as LinkedHashMap<*, *>)[plugin.key]!!
                @Suppress("UNCHECKED_CAST")
                val prepared = plugin.b(key as (Any?) -> Any?)
                plugin.c(prepared, container)
                // The prepared value is stored under the plugin's key only after `plugin.c` has
                // run with the container.
                simpletons.f(plugin.key, prepared)

                return Unit
            }

            25 -> {
                (captured as wc.c_2).close()
                return Unit
            }

            26 -> {
                val scope = p1 as T0.J_2
                val value = ((captured as Y.d_2).e() as Number).toFloat()
                val numerator = u0.C0_2.d(scope, value)
                val denominator = u0.C0_2.e(scope, value)
                // A zero denominator yields 1.0f instead of a division. For example, numerator 3
                // over denominator 0 gives 1.0f, while 3 over 2 gives 1.5f.
                scope.k(if (denominator == 0.0f) 1.0f else numerator / denominator)
                scope.q(u0.C0_2.c)
                return Unit
            }

            27 -> {
                val scope = p1 as y0.I_2
                val dialog = captured as u0.h0_2
                // The dialog is shown before the result object is built around it.
                dialog.show()
                return O1.a_2(dialog, 7)
            }

            28 -> {
                val scope = p1 as y0.I_2
                // `scope` is cast but not used; only the captured value reaches `O1.a_2`.
                return O1.a_2(captured as C1_2, 8)
            }

            else -> {
                val it = p1 as m1.G0_2
                val vStatusState = it as v0.V_2
                // `j0` is set to true before `i0` runs with the captured value, and `m1.f_2.n`
                // follows. This branch returns `false` rather than `Unit`.
                vStatusState.j0 = true
                vStatusState.i0.invoke(captured as u1.y)
                m1.f_2.n(vStatusState)
                return false
            }
