/*
 * Supplies the CreationExtras for a ViewModelLazy: the producer's extras when a producer exists
 * and returns non-null, otherwise the activity's default view-model creation extras.
 */
package com.server.auditor.ssh.client.ui.enterprise.presentation;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasProvider implements Function0 {
    final Function0 extrasProducer;
    final ComponentActivity activity;

    public CreationExtrasProvider(Function0 producer, ComponentActivity componentActivity) {
        this.extrasProducer = producer;
        this.activity = componentActivity;
    }

    @Override // zv.Function0
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.extrasProducer;
        // A null producer, as EnterpriseContinueOnDesktopScreen passes, goes straight to the
        // activity defaults.
        return (producer == null || (extras = (CreationExtras) producer.invoke()) == null) ? this.activity.getDefaultViewModelCreationExtras() : extras;
    }
}
