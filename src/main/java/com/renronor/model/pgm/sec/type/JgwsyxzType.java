/*
 * Enumerates building-use categories with codes 1 to 18 and 99, each labeled in Chinese. Besides
 * the usual lookup by code, it converts an integer category from MallType into one of these
 * constants. That conversion first resolves the integer through MallType.get, then maps groups of
 * MallType constants onto a single constant here.
 */
package com.renronor.model.pgm.sec.type;

import com.renronor.model.map.type.MallType;

/**
 * 建筑物使用性质
 */
public enum JgwsyxzType {

	FDLG(1, "饭店、旅馆"),
	GYZZ(2, "公寓、住宅"),
	TYCG(3, "体育场馆"),
	JLB(4, "俱乐部、夜总会、歌舞厅"),
	DYY(5, "电影院、剧院、礼堂"),
	BGSW(6, "办公、商务"),
	KY(7, "科研(包括实验室等)"),
	YY(8, "医院"),
	JX(9, "教学"),
	SY(10, "商业(包括商店、商场、集贸市场等)"),
	JR(11, "金融"),
	JT(12, "交通"),
	WBG(13, "文博馆(包括展览馆、博物馆、图书馆、档案馆、文化馆等)"),
	TXSN(14, "通信枢纽、电视广播发射、中转"),
	CF(15, "厂房"),
	KF(16, "库房"),
	YQGZGX(17, "油气罐站、管线"),
	ZHJZ(18, "综合建筑"),
	QT(99, "其他");

    private final int value;
    private final String label;

    private JgwsyxzType(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public final int getValue() {
        return this.value;
    }

    public final String getName() {
        return this.label;
    }

    @Override
    public final String toString() {
        return this.label;
    }

    /**
     * Returns the constant whose code equals the argument, or null; get(10) gives SY, while
     * get(19) gives null.
     */
    public static JgwsyxzType get(int value) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].getValue() == value) {
                return values()[i];
            }
        }
        return null;
    }

    /**
     * Returns null both when the integer matches no MallType and when the matched MallType has no
     * case below, so a null result does not show which of the two happened.
     */
    public static JgwsyxzType fromMallType(int type) {
        final MallType dbType;
        // The null check must come before the switch, because switching on a null enum reference
        // throws NullPointerException.
        if ((dbType = MallType.get(type)) != null) {
            JgwsyxzType pgmType = null;
            switch (dbType) {
                // Airport, subway, station and parking all collapse into the single transport
                // category JT.
                case AIRPORT:
                case SUBWAY:
                case STATION:
                case PARKING:
                    pgmType = JgwsyxzType.JT;
                    break;
                case MALL:
                case FURNITURE:
                    pgmType = JgwsyxzType.SY;
                    break;
                case HOTEL:
                    pgmType = JgwsyxzType.FDLG;
                    break;
                // Law-enforcement sites have no dedicated category and fall back to QT, the
                // code-99 catch-all.
                case SECURE:// 执法
                    pgmType = JgwsyxzType.QT;
                    break;
                case FINANCE:
                    pgmType = JgwsyxzType.JR;
                    break;
                case OFFICE:
                    pgmType = JgwsyxzType.BGSW;
                    break;
                case MUSEUM:
                case LIBRARY:
                    pgmType = JgwsyxzType.WBG;
                    break;
                case HOSPITAL:
                    pgmType = JgwsyxzType.YY;
                    break;
                case UNIVERSITY:
                    pgmType = JgwsyxzType.JX;
                    break;
                // Any other MallType leaves pgmType null, so the method returns null rather than
                // QT.
                default:
                    break;
            }
            return pgmType;
        }
        return null;
    }

}
