package com.renronor.model.map.view;

/**
 * 视图级别定义
 */
public enum ViewLevel {
    /**
     * Values and names are looked up by get; keep each value unique or get returns only the first
     * match.
     */
    LEVEL0(0, "LEVEL0"), LEVEL1(1, "LEVEL1"), LEVEL2(2, "LEVEL2");

    private final int value;
    private final String name;
    
    /**
     * 构造后不能改变值
     * @param vl value
     * @param nm  name
     */
    private ViewLevel(final int vl, final String nm) {
        this.value = vl;
        this.name = nm;
    }
    /**
     * @return vl
     */
    public final int getValue() {
        return value;
    }

    /* (non-Javadoc)
     * @see java.lang.Enum#toString()
     */
    @Override
    public final String toString(){
        return name;
    }
    /**
     * @return name
     */
    public final String getName() {
        return name;
    }
    
    /**
     * 全局获取方法
     * @param id id
     * @return ViewLevel
     */
    public static final ViewLevel get(final int id) {
        for (int i = 0; i < ViewLevel.values().length; i++) {
            if (ViewLevel.values()[i].value == id) {
                return ViewLevel.values()[i];
            }
        }
        return null;
    }
    
}
