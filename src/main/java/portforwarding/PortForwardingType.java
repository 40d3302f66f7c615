package portforwarding;

/**
 * The kind of a port forwarding rule.
 */
public enum PortForwardingType {
    Local,
    Remote,
    Dynamic
}
