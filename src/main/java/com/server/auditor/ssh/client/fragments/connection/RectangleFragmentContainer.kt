package com.server.auditor.ssh.client.fragments.connection

import androidx.fragment.app.Fragment

/**
 * Base of the fragments shown in the connection flow's rounded panel.
 */
open class RectangleFragmentContainer : Fragment()
