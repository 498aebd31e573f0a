package app.tpa

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment

/**
 * The screen of the group member options and picker: it hosts the group_member_navigation graph,
 * whose start is OptionsFragment and whose action leads on to GroupMemberPickerFragment. Each
 * option tells it through capturing which of them opened the picker.
 */
class GroupMemberActivity : AppCompatActivity() {

    /**
     * The option the member picker was last opened for: 0 transfer, 1 delete mode, 2 back; -1
     * until one is chosen.
     */
    var captureMode = -1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this)
        container.id = R.id.fragment_container_view
        setContentView(container)
        // On recreation the fragment manager puts the host and its back stack back itself.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.group_member_navigation)
            supportFragmentManager.beginTransaction()
                .replace(container.id, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }

    /**
     * Records the option (0 transfer, 1 delete mode, 2 back) before the member picker opens.
     */
    fun capturing(mode: Int) {
        captureMode = mode
    }
}
