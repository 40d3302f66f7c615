package com.server.auditor.ssh.client.fragments.loginregistration

import android.os.Bundle
import app.ui.binding.LoginActivityLayoutBinding
import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity

/**
 * The activity that hosts the sign-in and sign-up screens. Its callers choose the flow by the
 * intent's action ("loginFlowAction", "registrationFlowAction") and pass the chooser's arguments as
 * extras; it answers with the sign-in's result code.
 */
class LoginActivity : TransparentStatusBarActivity() {

    private lateinit var binding: LoginActivityLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginActivityLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
