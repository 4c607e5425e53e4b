package base

import android.view.View
import android.widget.AdapterView
import com.peltator.cuckoo.ui.activity.settings.EditProfileActivity

/**
 * The edit-profile gender spinner: the picked entry of genderList (the adapter's own list) is
 * shown in the gender field, from where the save button maps it to its code.
 */
class GenderSpinnerListener(
    val genderList: ArrayList<String>,
    val activity: EditProfileActivity
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.binding.genderText.text = genderList[position]
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
