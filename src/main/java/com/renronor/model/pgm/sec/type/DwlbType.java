/*
 * Lists unit categories with numeric codes and long Chinese labels; getValue gives the code, while
 * getName and toString give the label.
 */
package com.renronor.model.pgm.sec.type;

/**
 * 单位类别
 */
public enum DwlbType {

	/**
	 * Codes run 1 through 12 without gaps, then jump to 99 for the catch-all QT; several constants
	 * share one source line.
	 */
	SCBG(1, "商场、宾馆、公共娱乐场所等公众聚集场所"), JTSN(2, "交通枢纽、新闻单位、邮电、通信枢纽等重要场所"), DZJG(3, "党政首脑机关"), KYDW(4,
			"重要的科研单位、院校、医院"), GCGGJZ(5, "高层公共建筑"), TSG(6, "图书馆、博物馆、展览馆、档案馆等重要的文物古建筑"), DXGGJZ(7, "地下公共建筑"), DXCK(
			8, "大型仓库、堆场"), FDC(9, "发电场(站)、地区供电系统变电站"), YRYBWP(10, "易燃易爆物品"), DXGC(11,
			"大型工程及施工现场"), QTZYCS(12, "其他重要场所和工业企业"), QT(99, "其他");

    private final int value;
    private final String label;

    private DwlbType(int value, String label) {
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
     * Returns the constant with the matching code, or null; get(12) gives QTZYCS, while get(13)
     * gives null.
     */
    public final static DwlbType get(int value) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].getValue() == value) {
                return values()[i];
            }
        }
        return null;
    }

}
