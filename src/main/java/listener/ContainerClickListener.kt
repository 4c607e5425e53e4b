package listener

import android.view.View
import app.binding.ProfileFormBaseBinding

/**
 * A tap on the address form's "set as default" row flips the row's switch (whose own listener
 * then stores the flag). kind is the form row it was made for (3, the default row).
 */
class ContainerClickListener(val binding: ProfileFormBaseBinding, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.toggle.toggle()
    }
}
