/*
 * Enum of location result codes with text descriptions. Success is Integer.MIN_VALUE, each failure
 * adds a distinct power of two to it, and the invalid status sits at Integer.MAX_VALUE.
 */
package com.renronor.sdk.model;

/**
 * 地位断定值枚举
 */
public enum IDSStatus {

    /**
     * 地位断定无效值
     */
    IDS_INVALID(Integer.MAX_VALUE, "invalid status"),
    /**
     * 地位断定乐成
     */
    IDS_SUCCESS(Integer.MIN_VALUE, "success"),
    /**
     * 地位断定失败: 非法的参数
     */
    IDS_ILLEGAL_ARGS((Integer.MIN_VALUE + 1), "illegal arguments"),
    /**
     * 地位断定失败: 无效的购物中央（商圈）
     */
    IDS_INVALID_MALL((Integer.MIN_VALUE + 2), "invalid mall instance"),
    /**
     * 地位断定失败: 网络毛病
     */
    IDS_FAILURE_NETWORK((Integer.MIN_VALUE + 4), "network failure"),
    /**
     * 地位断定失败: 无效的商店
     */
    IDS_INVALID_SHOP((Integer.MIN_VALUE + 8), "invalid shop instance"),
    /**
     * 地位断定失败: 蓝牙毛病
     */
    IDS_FAILURE_BLUETOOTH((Integer.MIN_VALUE + 16), "bluetooth failure"),
    /**
     * 地位断定失败: 重复关照范围监听器地位断定失败
     */
    IDS_FAILURE_DUPLICATE_AREA_MONITORING((Integer.MIN_VALUE + 32), "duplicate area monitoring failure"),
    /**
     * 地位断定失败: 无效的应用Context地位断定失败
     */
    IDS_INVALID_CONTEXT((Integer.MIN_VALUE + 64), "invalid context");

    private final int value;
    private final String desc;

    @Override
    public final String toString() {
        // Returning the description means string concatenation and logging show, for example,
        // "network failure" rather than IDS_FAILURE_NETWORK.
        return this.desc;
    }

    private IDSStatus(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public final int getValue() {
        return value;
    }

    public final String getDesc() {
        return desc;
    }

    /**
     * Finds the constant whose code equals value exactly; for example, get(Integer.MIN_VALUE + 4)
     * gives IDS_FAILURE_NETWORK. A value such as Integer.MIN_VALUE + 3 matches nothing and returns
     * null.
     */
    public static IDSStatus get(int value) {
        IDSStatus status = null;
        for (int i = 0; i < IDSStatus.values().length; i++) {
            if (IDSStatus.values()[i].getValue() == value) {
                status = IDSStatus.values()[i];
                break;
            }
        }
        return status;
    }
}
