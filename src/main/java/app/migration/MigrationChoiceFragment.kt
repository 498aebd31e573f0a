/*
 * Shows a screen where the user picks how a migration step continues. The user, the callbacks and
 * the question flag are filled in by the creating code before the fragment is added, and each
 * button gets its own listener.
 */
package app.migration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.callbacks2.ResponseCallback
import app.callbacks2.LifecycleListener

class MigrationChoiceFragment : Fragment()  {
    @JvmField
    var user:ZohoUser?=null
    @JvmField
    var listener:ResponseCallback?=null
    @JvmField
    var lifecycleListener:LifecycleListener?=null
    @JvmField
    var isPreSetQuestion:Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no user, the back stack is popped down to the "migrationScreen" entry; flag 0 keeps
        // that entry itself.
        if (user==null)
        parentFragmentManager.popBackStack("migrationScreen", 0)
        val view = inflater.inflate(R.layout.migration_choice_fragment, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val buttonMigrate = view.findViewById<AppCompatButton>(R.id.button_migrate)
        // All three buttons share one listener class, told apart only by the index 0, 1 or 2.
        buttonMigrate.setOnClickListener(MigrationClickListener2(this,0))

        val buttonTrust = view.findViewById<TextView>(R.id.trust_this_device)
        buttonTrust.setOnClickListener(MigrationClickListener2(this,1))

        val buttonBack = view.findViewById<ImageButton>(R.id.btn_back)
        buttonBack.setOnClickListener(MigrationClickListener2(this,2))
    }
}
