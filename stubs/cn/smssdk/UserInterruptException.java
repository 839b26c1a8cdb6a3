// Stand-in for SMSSDK's "user interrupted" failure.
package cn.smssdk;

public class UserInterruptException extends Exception {
}
