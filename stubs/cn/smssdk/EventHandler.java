// Stand-in for SMSSDK's event handler: SMSSDK calls afterEvent on a background thread.
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
