/*
 * Mutable pair of a session index and a channel index, both -1 until set; only the channel index
 * has a getter.
 */
package app.session3;

public class SessionIndexHolder {
    private int sessionIndex = -1;
    private int channelIndex = -1;

    public int getChannelIndex() {
        return this.channelIndex;
    }

    public void setChannelIndex(int value) {
        this.channelIndex = value;
    }

    public void setSessionIndex(int value) {
        this.sessionIndex = value;
    }
}
