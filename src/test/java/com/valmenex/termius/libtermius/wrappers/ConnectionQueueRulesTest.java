package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hostinfo.request.RequestController;

import kotlin.Unit;

/**
 * The rules the connection flow rests on: one connection attempt of a kind runs at
 * a time and the next starts when it ends, and a prompt of the engine goes to the flow screen only
 * when one listens.
 */
public class ConnectionQueueRulesTest {
    private final NewConnectionFlowQueue queue = NewConnectionFlowQueue.INSTANCE;
    private final List<Long> started = new ArrayList<>();

    @After
    public void clear() {
        queue.onCancelAllPortForwarding();
    }

    private void startRule(long id) {
        queue.startPortForwarding(id, null, () -> {
            started.add(id);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void portForwardingRulesStartOneAfterAnother() {
        startRule(1);
        startRule(2);
        startRule(3);
        assertEquals(Arrays.asList(1L), started);
        assertTrue(queue.isPortForwardingInQueue(3));
        assertEquals(Arrays.asList(7, 1, 2, 3), queue.getPortForwardingQueuedIds(Arrays.asList(7)));

        // A waiting rule that is cancelled is dropped without starting anything.
        queue.onDisconnectPortForwardingConnecting(2);
        assertEquals(Arrays.asList(1L), started);
        assertFalse(queue.isPortForwardingInQueue(2));

        queue.onFinishPortForwardingConnecting();
        assertEquals(Arrays.asList(1L, 3L), started);
        queue.onDisconnectPortForwardingConnecting(3);
        assertEquals(0, queue.portForwardingQueueSize());
    }

    @Test
    public void aPromptReachesTheFlowOnlyWhenItListens() {
        RequestController controller = new RequestController();
        InfoActivityRequest request = new InfoActivityRequest(NewConnectionFlowActivity.ACTION_PROMPT_PASSWORD, "", true, null);
        assertTrue(controller.isEmpty());
        assertFalse(controller.startRequest(request));
        assertEquals(new RequestController.RequestStatus.Initiated(request), controller.getStatus());

        int[] calls = {0};
        controller.setListener(() -> {
            calls[0]++;
            return Unit.INSTANCE;
        });
        assertTrue(controller.isEnabled());
        assertTrue(controller.startRequest(request));
        assertEquals(1, calls[0]);
        controller.resetStatus();
        assertTrue(controller.isEmpty());
    }
}
