/*
 * Declares an open DialogFragment subclass with no members of its own, for other fragments to
 * extend.
 */
package app.biometric

import androidx.fragment.app.DialogFragment

open class BaseBiometricFragment : DialogFragment()
