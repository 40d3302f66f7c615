package com.server.auditor.ssh.client.presenters.account

/**
 * The account start screen's presenter: no file holds more of it than the plan selection that
 * AccountStartScreenView.showPlanPicker takes.
 */
class AccountStartScreenPresenter {

    /** The plan the plan picker opens with. */
    interface PlanSelection
}
