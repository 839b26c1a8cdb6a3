// Stand-in for MobSDK's operation callback type (the callers pass none).
package com.mob;

public abstract class OperationCallback<T> {
}
