package app.home;

import account.TPAGroupWithSecrets;

import app.paywall.ResultHelpers;

import core.UnitValue;

import lambdas.Lambda2;

import resume.ResumeHandle;

import suspendable.SuspendBody;

/**
 * Counts the account groups whose secrets are all loaded and reports each one to the view model.
 */
public final class PendingCountCollector extends SuspendBody implements Lambda2 {
    public final AccountListViewModel viewModel;

    public PendingCountCollector(AccountListViewModel viewModel, ResumeHandle completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final ResumeHandle create(Object value, ResumeHandle completion) {
        return new PendingCountCollector(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh copy is created per call so each run gets its own completion handle.
        PendingCountCollector collector = (PendingCountCollector) create(scope, (ResumeHandle) completion);
        UnitValue unit = UnitValue.VALUE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultHelpers.throwOnFailure(obj);
        AccountListViewModel viewModel = this.viewModel;
        for (TPAGroupWithSecrets groupWithSecrets : viewModel.accounts) {
            // A group counts only when its secret list size equals its expected count exactly.
            if (groupWithSecrets.group.expectedCount == groupWithSecrets.secrets.size()) {
                // Each complete group advances the count by one, so a full pass can reach the
                // account total.
                viewModel.advanceCount(1);
            }
        }
        return UnitValue.VALUE;
    }
}
