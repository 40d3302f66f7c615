package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The host selector step of the port forwarding wizard talks to its screen through
 * PortForwardingHostSelectorViewState: a screen that attaches late, or is recreated, gets its set-up
 * again, while the move to the host selector is delivered once and never repeated.
 */
public class SetUpPortForwardingRuleViewStateTest {

    private static final class RecordingView implements PortForwardingHostSelectorView {
        final List<String> calls = new ArrayList<>();

        @Override
        public void showHostSelectorScreen() {
            calls.add("showHostSelectorScreen");
        }

        @Override
        public void initView() {
            calls.add("initView");
        }
    }

    @Test
    public void callsMadeBeforeTheScreenAttachesReachItOnceAndOnlyTheSetUpIsReplayed() {
        PortForwardingHostSelectorViewState state = new PortForwardingHostSelectorViewState();
        state.initView();
        state.showHostSelectorScreen();

        RecordingView first = new RecordingView();
        state.attachView(first);
        assertEquals(List.of("initView", "showHostSelectorScreen"), first.calls);

        state.detachView(first);
        RecordingView recreated = new RecordingView();
        state.attachView(recreated);
        assertEquals(List.of("initView"), recreated.calls);
    }

    @Test
    public void callsMadeWhileTheScreenIsAttachedReachItDirectly() {
        PortForwardingHostSelectorViewState state = new PortForwardingHostSelectorViewState();
        RecordingView view = new RecordingView();
        state.attachView(view);

        state.initView();
        state.initView();
        state.showHostSelectorScreen();
        assertEquals(List.of("initView", "initView", "showHostSelectorScreen"), view.calls);

        state.detachView(view);
        RecordingView recreated = new RecordingView();
        state.attachView(recreated);
        assertEquals(List.of("initView"), recreated.calls);
    }
}
