package app.biometric

import androidx.fragment.app.x_2

open class BaseBiometricFragment : x_2()
