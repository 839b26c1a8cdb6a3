// Stand-in for SMSSDK's send listener type (the callers pass none).
package cn.smssdk;

public interface OnSendMessageHandler {
}
