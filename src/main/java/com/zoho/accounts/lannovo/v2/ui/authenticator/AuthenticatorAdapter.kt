/*
 * Binds a list of external authenticator accounts to rows that show the account's name, its email
 * and a time-based one-time code. The list arrives only through updateAuthenticatorExternalList.
 * Each bind starts a repeating Handler loop on the row's holder. The loop recomputes the code from
 * the account's Base32 secret and the current time. It stops when the row is recycled, when its
 * position is no longer valid, or when the activity is destroyed.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.AuthDeleteClickListener
import com.zoho.accounts.lannovo.v2.model.AuthenticatorExternal
import com.zoho.accounts.lannovo.v2.utils.auth.TotpGenerator
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import org.apache.commons.codec.binary.Base32

class AuthenticatorAdapter(var activity: AppCompatActivity, var listener: AuthDeleteClickListener): RecyclerView.Adapter<ViewHolder>() {
    internal lateinit var authenticatorExternalList: MutableList<AuthenticatorExternal>

    override fun getItemCount(): Int {
        // Reports zero rows until the first list update, so no bind runs while the lateinit list
        // is still uninitialized.
        return if (::authenticatorExternalList.isInitialized) authenticatorExternalList.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_authenticator_external, parent, false)
        return ViewHolder(v)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.authName?.text = authenticatorExternalList[position].displayName
        holder.authEmail?.text = authenticatorExternalList[position].email

        // Refreshes the TOTP shown for this item every 3 seconds
        holder.handler?.removeCallbacksAndMessages(null)
        // The earlier loop on this holder was cancelled just above, so a rebound row runs one loop
        // and not two. The no-argument Handler uses the calling thread's looper.
        holder.handler = Handler()
        // The first refresh runs after 10 ms so a code appears almost at once, and each later run
        // is rescheduled from inside run.
        holder.handler!!.postDelayed(object : Runnable {
            override fun run() {
                    // Returning without posting again ends this row's loop for good.
                    if (activity.lifecycle.currentState == Lifecycle.State.DESTROYED) return
                    // Reads the holder's position at run time instead of the bound position, so a
                    // moved row shows its new item. A position past the end of a shrunk list stops
                    // the loop.
                    val pos = holder.position
                    if (pos == RecyclerView.NO_POSITION || pos >= authenticatorExternalList.size) return

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        val v = holder.authTotp.parent
                        TransitionManager.beginDelayedTransition(v as ViewGroup)
                    }
                holder.authTotp.text = doSomethingUseful(authenticatorExternalList[pos])

                holder.handler!!.postDelayed(this, 3000)
                }

        }, 10)

    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Stops the loop so a recycled holder stops writing codes for an item it no longer shows.
        holder.handler?.removeCallbacksAndMessages(null)
        super.onViewRecycled(holder)
    }

    /**
     * The end listener restarts the same animation, so the circle repeats its 3000 ms cycle with
     * no stop inside this method.
     */
    private fun circleLayout(circle: CircleView) {
        val anim = CircleAnimation(circle, 360)
        anim.duration = 3000
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                circle.startAnimation(animation)
            }
        })
        circle.startAnimation(anim)
    }

    /**
     * Wraps the Base32-decoded account secret in a SecretKey and asks TotpGenerator for the
     * password at a fresh Date. Because the Date is new on each call, every 3-second refresh uses
     * the current time.
     */
    internal fun doSomethingUseful(authenticatorExternal: AuthenticatorExternal): String {
        val totpGenerator = TotpGenerator()
        val keyGenerator = KeyGenerator.getInstance(totpGenerator.getAlgorithm())

        keyGenerator.init(512)

        keyGenerator.generateKey()
        val d = Date()
        val base32 = Base32()
        val keyBytes = base32.decode(authenticatorExternal.secret)

        // Key backed by the account's Base32-decoded secret
        val secretKey = object : SecretKey {
            override fun getAlgorithm(): String {

                return totpGenerator.getAlgorithm()
            }

            override fun getFormat(): String? {
                return null
            }

            override fun getEncoded(): ByteArray {
                return keyBytes
            }
        }

         return totpGenerator.generateOneTimePassword(secretKey, d)

    }

    /**
     * Copies the incoming list so later changes to the caller's list do not reach the adapter. It
     * then rebinds every visible row, which restarts each row's loop.
     */
    fun updateAuthenticatorExternalList(authenticatorExternalList: List<AuthenticatorExternal>){
        this.authenticatorExternalList = authenticatorExternalList.toMutableList()
        notifyDataSetChanged()
    }
}
