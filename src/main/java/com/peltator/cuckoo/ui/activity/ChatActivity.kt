/*
 * Shows a chat screen inside this activity's container. It builds the fragment's arguments from
 * the current session's user data and connection values from string resources. If the back stack
 * already holds an entry named after ChatFragment, the existing fragment is shown by tag.
 * Otherwise every visible fragment is hidden and the new one is added under that tag and pushed
 * onto the back stack.
 */
package com.peltator.cuckoo.ui.activity

import android.os.Bundle
import app.binding.ContainerBinding
import app.cuckoo.inject.BaseActivity
import chat.ChatFragment
import com.lanvafen.core.extension.showFragmentByTag
import com.peltator.cuckoo.R
import listeners.ChatCloseListener
import session.UserSessionHelper
import java.util.HashMap

class ChatActivity: BaseActivity<ContainerBinding>(R.layout.activity_chat), ChatFragment.ChatHost {
    override fun onPostCreated() {
        binding.apply {
            setupViews()

            // Missing user data turns each profile value into "". A HashMap is Serializable, which
            // putSerializable needs.
            val profile = HashMap<String, Any>()
            profile["full_name"] = UserSessionHelper.getSession().getUserData()?.displayName ?: ""
            profile["phone_number"] = UserSessionHelper.getSession().getUserData()?.contactNo ?: ""
            profile["email"] = UserSessionHelper.getSession().getUserData()?.email ?: ""
            profile["gender"] = UserSessionHelper.getSession().getUserData()?.gender ?: ""

            val hostname = getString(R.string.chatbot_host)
            val clientId = getString(R.string.chatbot_client_id)
            val clientAccessToken = getString(R.string.chatbot_client_access_token)
            val userIdentifier = UserSessionHelper.getUserIdentifier()

            val fragment = ChatFragment().apply {
                arguments = Bundle().apply {
                    putString("hostname", hostname)
                    putString("clientId", clientId)
                    putString("clientAccessToken", clientAccessToken)
                    putString("userIdentifier", userIdentifier)
                    putSerializable("profile", profile)
                    // "say" and "sub_bot_id" are always passed as empty strings.
                    putString("say", "")
                    putString("sub_bot_id", "")
                }
                setCloseButtonVisible(true)
                chatListener = ChatCloseListener(this@ChatActivity)
            }

            val id = container.id
            val tag = ChatFragment::class.java.simpleName
            try {
                var isExists = false
                // Back-stack entries are matched by name, which addToBackStack below sets to the
                // class's simple name. isExists takes showFragmentByTag's result, so a false
                // result still leads to adding a new fragment.
                for (i in 0 until supportFragmentManager.backStackEntryCount) {
                    if (supportFragmentManager.getBackStackEntryAt(i).name == tag) {
                        isExists = showFragmentByTag(tag)
                        break
                    }
                }

                if (!isExists) {
                    val fm = supportFragmentManager
                    val transaction = fm.beginTransaction()

                    // The hiding runs in its own transaction, committed before the add
                    // transaction. The two are queued in that order, so the old fragments are
                    // hidden before the chat fragment appears.
                    fm.fragments.forEach { existingFragment ->
                        if (existingFragment.isVisible) {
                            transaction.hide(existingFragment)
                        }
                    }

                    transaction.commit()

                    val newTransaction = fm.beginTransaction().apply {
                        add(id, fragment, tag)
                        addToBackStack(tag)
                    }
                    newTransaction.commit()
                }
            } catch (_: Exception) {}
        }
    }
}
