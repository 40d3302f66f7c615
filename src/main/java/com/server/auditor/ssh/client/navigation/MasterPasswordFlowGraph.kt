package com.server.auditor.ssh.client.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavType
import androidx.navigation.activity
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.loginregistration.VerificationByEmailScreen
import com.server.auditor.ssh.client.navigation.account.MasterPasswordEnterPasswordScreen
import com.server.auditor.ssh.client.navigation.totp.MasterPasswordRequireTwoFactorCode

/**
 * The master password flow that MasterPasswordNavActivity hosts (made in code: Debian's aapt
 * compiles no navigation resources): the email step first, with the account's email, then the
 * password step, and the two-factor code step for an account that asks for one; a sign-in held for
 * its approval from the email goes on to the verification by email step. The email step's logout
 * opens the logout flow that NavigationPopUpWhenLargeActivity hosts.
 */
fun NavController.masterPasswordFlow(): NavGraph =
    createGraph(startDestination = R.id.masterPasswordEnterEmailScreen) {
        fragment<MasterPasswordEnterEmailScreen>(R.id.masterPasswordEnterEmailScreen) {
            argument("email") { type = NavType.StringType }
            action(R.id.action_masterPasswordEnterEmailScreen_to_masterPasswordEnterPasswordScreen) {
                destinationId = R.id.masterPasswordEnterPasswordScreen
            }
            action(R.id.action_masterPasswordEnterEmailScreen_to_accountLogoutFlow) {
                destinationId = R.id.accountLogoutFlow
            }
        }
        fragment<MasterPasswordEnterPasswordScreen>(R.id.masterPasswordEnterPasswordScreen) {
            action(R.id.action_masterPasswordEnterPasswordScreen_to_masterPasswordRequireTwoFactorCode) {
                destinationId = R.id.masterPasswordRequireTwoFactorCode
            }
            action(R.id.action_masterPasswordEnterPasswordScreen_to_masterPasswordUnlockVerificationByEmailScreen) {
                destinationId = R.id.masterPasswordUnlockVerificationByEmailScreen
            }
            action(R.id.action_masterPasswordEnterPasswordScreen_to_masterPasswordEnterEmailScreen) {
                destinationId = R.id.masterPasswordEnterEmailScreen
            }
        }
        fragment<MasterPasswordRequireTwoFactorCode>(R.id.masterPasswordRequireTwoFactorCode) {
            action(R.id.action_masterPasswordRequireTwoFactorCode_to_masterPasswordUnlockVerificationByEmailScreen) {
                destinationId = R.id.masterPasswordUnlockVerificationByEmailScreen
            }
        }
        fragment<VerificationByEmailScreen>(R.id.masterPasswordUnlockVerificationByEmailScreen)
        activity(R.id.accountLogoutFlow) {
            activityClass = NavigationPopUpWhenLargeActivity::class
            argument(NavigationPopUpWhenLargeActivity.EXTRA_DESTINATION) {
                type = NavType.ParcelableType(NavigationPopUpWhenLargeActivity.NavigationDestination::class.java)
                defaultValue = NavigationPopUpWhenLargeActivity.NavigationDestination.AccountLogoutFlow
            }
        }
    }
