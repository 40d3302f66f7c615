package terminaltype;

/**
 * The protocol a terminal transport speaks.
 */
public enum TransportProtocol {
    SSH,
    Telnet,
    MOSH,
    Local,
    Serial
}
